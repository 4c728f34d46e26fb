// Stand-in for ValueEventListener: a q3.s_2 that takes the public snapshot and error types.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public interface ValueEventListener extends q3.s_2 {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    @Override
    default void a(q3.a_2 snapshot) {
        DatabaseReference reference = new DatabaseReference(snapshot.reference.a, new Path(snapshot.reference.b.segments));
        onDataChange(new DataSnapshot(reference, IndexedNode.from(new Node(snapshot.data))));
    }

    @Override
    default void b(q3.b_2 error) {
        onCancelled(new DatabaseError(error.b));
    }
}
