// Stand-in for DataSnapshot: q3.a_2 under its public names.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot extends q3.a_2 {
    public final IndexedNode node;
    public final DatabaseReference query;

    public DataSnapshot(DatabaseReference query, IndexedNode node) {
        super(query, node.node.n);
        this.node = node;
        this.query = query;
    }

    public boolean exists() {
        return b();
    }

    public DataSnapshot child(String child) {
        return new DataSnapshot(query.child(child), IndexedNode.from(node.node.getChild(new Path(child))));
    }

    public <T> T getValue(Class<T> type) {
        return c(type);
    }
}
