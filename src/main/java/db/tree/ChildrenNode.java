/*
 * Immutable node: every change copies the TreeMap and returns a new node, so nodes already handed
 * out stay valid. Reads and writes by path recurse one key at a time through k and z. A node left
 * without children collapses to EmptyNode.e, and the ".priority" key reaches the priority instead
 * of a child.
 */
package db.tree;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A node with children by key, in key order. */
public class ChildrenNode implements Node {
    public final TreeMap<ChildKey, Node> children;
    public final Node priority;

    public ChildrenNode(TreeMap<ChildKey, Node> children, Node priority) {
        this.children = children;
        this.priority = priority;
    }

    @Override
    public Node A(v3.k_2 path) {
        // Each step takes the front key and recurses on the rest; a missing child yields
        // EmptyNode.e, and its own A keeps returning empty.
        return path.isEmpty() ? this : k(path.getFront()).A(path.popFront());
    }

    @Override
    public Node b(v3.k_2 path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey front = path.getFront();
        // The child is rebuilt first and then put back through z, so removals and collapses carry
        // upward.
        return z(front, k(front).b(path.popFront(), node));
    }

    @Override
    public Node k(ChildKey key) {
        return key.equals(ChildKey.d) ? e() : children.getOrDefault(key, EmptyNode.e);
    }

    @Override
    public Node z(ChildKey key, Node node) {
        if (key.equals(ChildKey.d)) {
            return v(node);
        }
        // Copying keeps this node unchanged for anyone who still holds it; an empty node removes
        // the key instead of storing it.
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        if (node.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, node);
        }
        // Passing e() rather than the field matters for EmptyNode: its field is null but its e()
        // returns itself, so a node grown from empty gets EmptyNode.e as its priority.
        return updated.isEmpty() ? EmptyNode.e : new ChildrenNode(updated, e());
    }

    @Override
    public boolean n() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Node e() {
        return priority;
    }

    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        // The priority is left out, and children become nested maps: a child a holding number 1
        // gives {a=1}.
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            values.put(child.getKey().key, child.getValue().getValue());
        }
        return values;
    }

    @Override
    public Node v(Node priority) {
        // Without children the priority is dropped and EmptyNode.e is returned.
        return children.isEmpty() ? EmptyNode.e : new ChildrenNode(children, priority);
    }

    @Override
    public String B(Node.HashVersion version) {
        StringBuilder sb = new StringBuilder();
        if (!e().isEmpty()) {
            sb.append("priority:").append(e().B(version)).append(":");
        }
        // Each child adds ":key:" plus its own text, in key order: with no priority, a child a
        // holding 5 gives ":a:number:5".
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            sb.append(":").append(child.getKey().key).append(":").append(child.getValue().B(version));
        }
        return sb.toString();
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return children.entrySet().stream().map(c -> new NamedNode(c.getKey(), c.getValue())).iterator();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof ChildrenNode && children.equals(((ChildrenNode) obj).children) && e().equals(((ChildrenNode) obj).e());
    }

    @Override
    public int hashCode() {
        // Only the children are hashed; equal nodes have equal children, so this agrees with
        // equals.
        return children.hashCode();
    }

    @Override
    public String toString() {
        return children.toString();
    }
}
