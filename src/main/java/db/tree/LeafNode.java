/*
 * The shared base of single-value nodes, with the priority kept in a. A leaf has no children, so
 * any child lookup other than ".priority" is empty.
 */
package db.tree;

import java.util.Collections;
import java.util.Iterator;

public abstract class LeafNode implements Node {
    /** The priority. */
    public final Node a;

    public LeafNode(Node priority) {
        this.a = priority;
    }

    /** Compares with a leaf of the same type. */
    public abstract int r(LeafNode leafNode);

    /** The leaf's type, in sort order. */
    public abstract int s();

    /** The priority's part of the hash text. */
    public String u(Node.HashVersion version) {
        // An empty priority adds nothing; otherwise the prefix matches the one ChildrenNode
        // writes.
        return a.isEmpty() ? "" : "priority:" + a.B(version) + ":";
    }

    @Override
    public Node A(v3.k_2 path) {
        return path.isEmpty() ? this : k(path.getFront()).A(path.popFront());
    }

    @Override
    public Node b(v3.k_2 path, Node node) {
        // Writing below a leaf builds the subtree from EmptyNode.e and attaches it with z, which
        // replaces the leaf's value with children.
        return path.isEmpty() ? node : z(path.getFront(), EmptyNode.e.b(path.popFront(), node));
    }

    @Override
    public Node k(ChildKey key) {
        return key.equals(ChildKey.d) ? a : EmptyNode.e;
    }

    @Override
    public Node z(ChildKey key, Node node) {
        if (key.equals(ChildKey.d)) {
            return v(node);
        }
        // Adding an empty child changes nothing; otherwise the result is a ChildrenNode holding
        // only that child, with this leaf's priority and without its value.
        return node.isEmpty() ? this : EmptyNode.e.z(key, node).v(a);
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Node e() {
        return a;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
