// Stand-in for a Firestore document reference: writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore store;
    private final String id;

    DocumentReference(FirebaseFirestore store, String id) {
        this.store = store;
        this.id = id;
    }

    public Task<Void> set(Map<String, Object> fields) {
        synchronized (store) {
            store.documents.put(id, new HashMap<>(fields));
        }
        return Task.forResult(null);
    }

    /** Changes one field of an existing document. */
    public Task<Void> update(String field, Object value) {
        synchronized (store) {
            Map<String, Object> fields = store.documents.get(id);
            if (fields == null) {
                return Task.forException(new Exception("NOT_FOUND: No document to update: " + id));
            }
            fields.put(field, value);
        }
        return Task.forResult(null);
    }
}
