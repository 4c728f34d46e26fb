// Stand-in for the Realtime Database's public NamedNode: a child with its key.
package com.google.firebase.database.snapshot;

import db.tree.ChildKey;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
