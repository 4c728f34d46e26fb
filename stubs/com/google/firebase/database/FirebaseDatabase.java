// Stand-in for FirebaseDatabase: the same in-memory database as q3.h_2, under its public names.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(q3.h_2.a(), new Path(path));
    }
}
