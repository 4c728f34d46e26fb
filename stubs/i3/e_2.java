// Stand-in for FirebaseApp: the default app and its components.
package i3;

import java.util.Map;

public final class e_2 {
    private static final e_2 DEFAULT = new e_2();

    public final Components d = new Components(Map.of(i4.i_2.class, new i4.i_2(this)));

    public static e_2 d() {
        return DEFAULT;
    }

    /** The default app is never deleted, so it is always usable. */
    public void b() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> components;

        Components(Map<Class<?>, Object> components) {
            this.components = components;
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
