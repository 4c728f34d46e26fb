package app.auth.internal;

/** Holds the node that a transaction reads and changes. */
public final class t {
    public Object b;

    public t(Object node) {
        this.b = node;
    }
}
