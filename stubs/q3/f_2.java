// Stand-in for a Realtime Database reference: a location that can be written.
package q3;

import com.google.android.gms.tasks.Task;

import db.tree.NodeUtilities;

public class f_2 extends m_2 {

    public f_2(h_2 database, v3.k_2 path) {
        super(database, path);
    }

    public f_2 i(String child) {
        y3.k_2.a(child);
        return new f_2(a, b.u(new v3.k_2(child)));
    }

    /** Writes a value here; null removes it. */
    public Task<Void> k(Object value) {
        y3.k_2.d(b);
        y3.k_2.c(value);
        return a.write(b, NodeUtilities.a(z3.a_2.f(value)));
    }
}
