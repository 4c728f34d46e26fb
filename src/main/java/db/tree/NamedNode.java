package db.tree;

/** A child node with its key. */
public final class NamedNode {
    public final ChildKey a;
    public final Node b;

    public NamedNode(ChildKey key, Node node) {
        this.a = key;
        this.b = node;
    }
}
