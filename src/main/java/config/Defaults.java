package config;

public final class Defaults {
    /** The value a kind-25 CallbackWrapper starts with: no value given yet. */
    public static final Object DEFAULT_VALUE = new Object();
}
