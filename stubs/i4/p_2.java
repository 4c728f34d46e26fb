// Stand-in for a Firestore query document snapshot.
package i4;

import com.google.firebase.firestore.FirebaseFirestore;

public final class p_2 extends d_2 {
    public p_2(FirebaseFirestore store, n4.i_2 key, n4.g_2 document, boolean fromCache, boolean hasPendingWrites) {
        super(key, document);
    }
}
