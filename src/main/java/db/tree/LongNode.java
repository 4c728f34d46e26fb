/*
 * A leaf that holds a long and sorts as leaf type 3.
 */
package db.tree;

public final class LongNode extends LeafNode {
    public final long value;

    public LongNode(Node priority, long value) {
        super(priority);
        this.value = value;
    }

    @Override
    public int r(LeafNode leafNode) {
        // Expects another LongNode; any other leaf makes the cast throw ClassCastException.
        return Long.compare(value, ((LongNode) leafNode).value);
    }

    @Override
    public String B(Node.HashVersion version) {
        // A value of 5 with no priority gives "number:5".
        return u(version) + "number:" + value;
    }

    @Override
    public int s() {
        return 3;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node v(Node priority) {
        return new LongNode(priority, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Both the value and the priority must match.
        return obj instanceof LongNode && value == ((LongNode) obj).value && a.equals(((LongNode) obj).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() + Long.hashCode(value);
    }
}
