// Stand-in for a Firestore query over the collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class e_2 {
    private final FirebaseFirestore store;
    private final List<b_2.a_2> filters;

    e_2(FirebaseFirestore store, List<b_2.a_2> filters) {
        this.store = store;
        this.filters = filters;
    }

    /** This query with one more filter. */
    public e_2 e(b_2.a_2 filter) {
        List<b_2.a_2> all = new ArrayList<>(filters);
        all.add(filter);
        return new e_2(store, all);
    }

    /** Reads the documents that pass every filter. */
    public Task<i4.q_2> a() {
        List<n4.g_2> found = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<String, Map<String, Object>> document : store.documents.entrySet()) {
                if (filters.stream().allMatch(f -> f.matches(document.getValue()))) {
                    found.add(new n4.g_2(new n4.i_2(document.getKey()), new HashMap<>(document.getValue())));
                }
            }
        }
        // The task is already complete when returned in this stub, unlike Firestore, where a
        // query's task completes only after the read finishes.
        return Task.forResult(new i4.q_2(new k4.j0_2(found, false, Set.of()), store));
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, id);
    }
}
