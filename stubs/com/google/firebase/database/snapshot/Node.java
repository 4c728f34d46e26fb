// Stand-in for the Realtime Database's public Node: a db.tree node under its public names.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public final class Node {
    public final db.tree.Node n;

    public Node(db.tree.Node node) {
        this.n = node;
    }

    public Node getChild(Path path) {
        return new Node(n.A(path));
    }

    public boolean isEmpty() {
        return n.isEmpty();
    }
}
