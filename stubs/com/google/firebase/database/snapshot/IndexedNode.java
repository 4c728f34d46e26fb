// Stand-in for the Realtime Database's IndexedNode: a node whose children can be walked.
package com.google.firebase.database.snapshot;

import java.util.Iterator;
import java.util.stream.StreamSupport;

public final class IndexedNode implements Iterable<NamedNode> {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return StreamSupport.stream(node.n.spliterator(), false).map(c -> new NamedNode(c.a, new Node(c.b))).iterator();
    }
}
