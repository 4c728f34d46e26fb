package db.tree;

import java.util.TreeMap;

/** The node with no value, no children and no priority. */
public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode e = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>(), null);
    }

    @Override
    public Node e() {
        return this;
    }
}
