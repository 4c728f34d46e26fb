// Stand-in for Cloud Firestore: one in-memory collection of documents, each a map of fields,
// kept in document ID order.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseFirestore {
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    /** Makes a store; the app, database and providers it is given are not needed in memory. */
    public static FirebaseFirestore b(Object context, Object app, Object authProvider, Object appCheckProvider, Object registry) {
        return new FirebaseFirestore();
    }

    /** The collection that the app reads. */
    public e_2 a() {
        return new e_2(this, java.util.List.of());
    }
}
