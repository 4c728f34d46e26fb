// Stand-in for a Realtime Database query: a location, optionally the children whose given child
// equals a value. It also answers under the com.google.firebase.database names.
package q3;

import com.google.firebase.database.ValueEventListener;

import db.tree.ChildKey;
import db.tree.NamedNode;
import db.tree.Node;

import java.util.Objects;

public class m_2 {
    public final h_2 a;
    public final v3.k_2 b;
    private final String orderBy;
    private final Object equalTo;

    public m_2(h_2 database, v3.k_2 path) {
        this(database, path, null, null);
    }

    private m_2(h_2 database, v3.k_2 path, String orderBy, Object equalTo) {
        this.a = database;
        this.b = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /** Orders by a child. */
    public m_2 e(String child) {
        return new m_2(a, b, child, null);
    }

    /** Keeps the children whose ordering child equals the value. */
    public m_2 d(String value) {
        return new m_2(a, b, orderBy, value);
    }

    Node filter(Node node) {
        if (orderBy == null || equalTo == null) {
            return node;
        }
        Node result = node;
        for (NamedNode child : node) {
            if (!Objects.equals(child.b.k(new ChildKey(orderBy)).getValue(), equalTo)) {
                result = result.z(child.a, db.tree.EmptyNode.e);
            }
        }
        return result;
    }

    /** Reads the data once. */
    public void b(s_2 listener) {
        a.once(this, listener);
    }

    /** Reads the data now and each time it changes. */
    public void c(s_2 listener) {
        a.add(this, listener);
    }

    public void f(s_2 listener) {
        a.remove(b, listener);
    }

    public m_2 orderByChild(String child) {
        return e(child);
    }

    public m_2 equalTo(String value) {
        return d(value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        b(listener);
    }

    public void addValueEventListener(ValueEventListener listener) {
        c(listener);
    }
}
