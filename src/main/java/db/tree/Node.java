package db.tree;

/**
 * A node of the database tree: a leaf value with a priority, or children by key.
 */
public interface Node extends Iterable<NamedNode> {

    enum HashVersion { V1, V2 }

    /** The node at a path below this one; an empty node where there is none. */
    Node A(v3.k_2 path);

    /** This node with the node at a path below it replaced. */
    Node b(v3.k_2 path, Node node);

    /** The immediate child under a key. */
    Node k(ChildKey key);

    /** This node with the immediate child under a key replaced. */
    Node z(ChildKey key, Node node);

    /** Whether this node is a leaf. */
    boolean n();

    /** Whether this node holds no value and no children. */
    boolean isEmpty();

    /** The priority. */
    Node e();

    Object getValue();

    /** This node with another priority. */
    Node v(Node priority);

    /** The text that the node's hash is made from. */
    String B(HashVersion version);
}
