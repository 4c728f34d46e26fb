/*
 * Leaf node that holds a string value and passes a priority node to its superclass. String leaves
 * are ordered with String.compareTo, and s() returns the fixed number 4. The hash text is
 * u(version), then "string:", then the value, which version ordinal 1 first passes through y3.j.f.
 * Equality and the hash code combine the value with the inherited field a.
 */
package db.tree;

public final class StringNode extends LeafNode {
    public final String value;

    public StringNode(Node priority, String value) {
        super(priority);
        this.value = value;
    }

    @Override
    public int r(LeafNode leafNode) {
        // The cast assumes the other leaf is also a StringNode; any other leaf type throws
        // ClassCastException.
        return this.value.compareTo(((StringNode) leafNode).value);
    }

    @Override
    public String B(Node.HashVersion version) {
        StringBuilder sb;
        int ordinal = version.ordinal();
        // Ordinal 0 appends the raw value, ordinal 1 appends y3.j.f of it, and any other ordinal
        // throws IllegalArgumentException. For the value "ab", ordinal 0 gives u(version) followed
        // by "string:ab".
        if (ordinal != 0) {
            if (ordinal == 1) {
                sb = new StringBuilder();
                sb.append(u(version));
                sb.append("string:");
                sb.append(y3.j.f(value));
                return sb.toString();
            }
            throw new IllegalArgumentException("Invalid hash version for string node: " + version);
        }
        sb = new StringBuilder();
        sb.append(u(version));
        sb.append("string:");
        sb.append(value);
        return sb.toString();
    }

    @Override
    public int s() {
        return 4;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Node v(Node priority) {
        // Builds a new node with the same string and the given priority and leaves this node
        // unchanged.
        return new StringNode(priority, this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StringNode)) {
            return false;
        }
        StringNode stringNode = (StringNode) obj;
        // Both the string and the inherited field a must match; an object of another class is
        // never equal, even with the same text.
        if (!this.value.equals(stringNode.value) || !this.a.equals(stringNode.a)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.a.hashCode() + this.value.hashCode();
    }
}
