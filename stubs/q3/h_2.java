// Stand-in for the Firebase Realtime Database: one in-memory tree of db.tree nodes. Writes apply
// at once; value listeners and transactions run on the main looper, as on a device.
package q3;

import android.os.Handler;
import android.os.Looper;

import app.auth.internal.t;

import com.google.android.gms.tasks.Task;

import db.tree.EmptyNode;
import db.tree.Node;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    private Node root = EmptyNode.e;
    private final List<Registration> registrations = new ArrayList<>();

    public static h_2 a() {
        return INSTANCE;
    }

    public f_2 b(String path) {
        return new f_2(this, new v3.k_2(path));
    }

    /** Runs a transaction later, on the main looper. */
    public void m(Runnable transaction) {
        post(transaction);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    synchronized a_2 snapshot(m_2 query) {
        return new a_2(new f_2(this, query.b), query.filter(root.A(query.b)));
    }

    Task<Void> write(v3.k_2 path, Node node) {
        synchronized (this) {
            root = root.b(path, node);
            for (Registration registration : registrations) {
                a_2 snapshot = snapshot(registration.query);
                if (!snapshot.data.equals(registration.last)) {
                    registration.last = snapshot.data;
                    post(() -> registration.listener.a(snapshot));
                }
            }
        }
        return Task.forResult(null);
    }

    void once(m_2 query, s_2 listener) {
        post(() -> listener.a(snapshot(query)));
    }

    synchronized void add(m_2 query, s_2 listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        a_2 snapshot = snapshot(query);
        registration.last = snapshot.data;
        post(() -> listener.a(snapshot));
    }

    synchronized void remove(v3.k_2 path, s_2 listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.b.compareTo(path) == 0);
    }

    /** Runs the handler on the data at the path, then writes what it returns if it commits. */
    void transact(v3.k_2 path, q_2 handler) {
        r_2 result;
        synchronized (this) {
            result = handler.a(new k_2(new t(root.A(path)), new v3.k_2("")));
            if (result.a) {
                write(path, result.b);
            }
        }
        handler.b(result.a);
    }

    private static final class Registration {
        final m_2 query;
        final s_2 listener;
        Node last;

        Registration(m_2 query, s_2 listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
