// Stand-in for a Realtime Database snapshot: the data at a reference.
package q3;

import db.tree.Node;

public class a_2 {
    public final f_2 reference;
    public final Node data;

    public a_2(f_2 reference, Node data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean b() {
        return !data.isEmpty();
    }

    public a_2 a(String child) {
        return new a_2(reference.i(child), data.A(new v3.k_2(child)));
    }

    public <T> T c(Class<T> type) {
        return z3.a_2.b(data.getValue(), type);
    }
}
