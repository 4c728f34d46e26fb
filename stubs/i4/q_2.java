// Stand-in for a Firestore query snapshot.
package i4;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Iterator;

public final class q_2 implements Iterable<p_2> {
    public final k4.j0_2 b;
    public final FirebaseFirestore c;

    public q_2(k4.j0_2 view, FirebaseFirestore store) {
        this.b = view;
        this.c = store;
    }

    @Override
    public Iterator<p_2> iterator() {
        return b.b.stream().map(d -> new p_2(c, d.getKey(), d, b.e, b.f.contains(d.getKey()))).iterator();
    }
}
