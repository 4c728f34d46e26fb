/*
 * Checks and deducts an admin's user credits before a regular user is created. a receives the
 * admin record; a missing record or a "limiteUsuarios" below the requested amount ends with a
 * toast. Otherwise the value read is cached on Admin and a transaction runs on adminRef. Inside
 * the transaction the handler reads limiteUsuarios again and subtracts the amount only if the
 * value still covers it. A commit calls Admin.createUser with type "users", and an aborted
 * transaction shows the same shortage toast.
 */
package app.admin;

import com.zendebex.tvonline.Admin;

import app.auth.internal.t;

import db.tree.Node;
import db.tree.NodeUtilities;

import java.time.Duration;

import q3.r_2;
import q3.s_2;

import v3.v0_2;

public final class UserLimitCheckListener implements s_2 {
    public final Admin admin;
    public final int limit;
    public final q3.f_2 adminRef;
    public final String email;
    public final String password;
    public final Duration duration;
    public final String idv;

    public UserLimitCheckListener(Admin admin, int limit, q3.f_2 adminRef, String email, String password, Duration duration, String idv) {
        this.admin = admin;
        this.limit = limit;
        this.adminRef = adminRef;
        this.email = email;
        this.password = password;
        this.duration = duration;
        this.idv = idv;
    }

    @Override
    public final void a(q3.a_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            Long userLimit = dataSnapshot.a("limiteUsuarios").c(Long.class);
            // A missing limiteUsuarios counts as 0, so any positive request is refused.
            if (userLimit == null) {
                userLimit = 0L;
            }
            // Cached on Admin so CreateUserErrorRunnable can use it if the creation later fails.
            admin.cachedLimit = userLimit;
            // An equal balance is enough: a balance of 3 with a request of 3 proceeds and leaves
            // 0.
            if (userLimit.longValue() >= limit) {
                LimitTransactionHandler handler = new LimitTransactionHandler();
                y3.k_2.d(adminRef.b);
                q3.e_2 transaction = new q3.e_2(adminRef, handler);
                adminRef.a.m(transaction);
                return;
            }
            admin.showToast("No hay suficientes usuarios disponibles.");
            return;
        }
        admin.showToast("No se encontró el administrador en la base de datos.");
    }

    @Override
    public final void b(q3.b_2 databaseError) {
        admin.showToast("Error al obtener el límite de usuarios del administrador: " + databaseError.b);
    }

    // Subtracts the requested amount from limiteUsuarios inside a transaction
    public class LimitTransactionHandler implements q3.q_2 {
        @Override
        public final r_2 a(q3.k_2 mutableData) {
            y3.k_2.a("limiteUsuarios");
            v3.k_2 childPath = new v3.k_2("limiteUsuarios");
            v3.k_2 prefix = mutableData.b;
            v3.k_2 limitPath = prefix.u(childPath);
            t holder = mutableData.a;
            // Reads limiteUsuarios below the transaction's prefix path in the node tree kept by
            // holder.
            Object value = ((Node) holder.b).A(limitPath).getValue();
            new v0_2(limitPath).e(value);
            Long current = z3.a_2.b(((Node) holder.b).A(limitPath).getValue(), Long.class);
            // A missing value or a balance below the requested amount falls through and aborts the
            // transaction.
            if (current != null) {
                if (current >= limit) {
                    y3.k_2.a("limiteUsuarios");
                    v3.k_2 updatePath = prefix.u(new v3.k_2("limiteUsuarios"));
                    Object previous = ((Node) holder.b).A(updatePath).getValue();
                    new v0_2(updatePath).e(previous);
                    // Example: a current value of 10 and a request of 3 leave 7, which is written
                    // into the tree at the same path.
                    Long remaining = current - limit;
                    new v0_2(updatePath).e(remaining);
                    Object converted = z3.a_2.f(remaining);
                    y3.k_2.c(converted);
                    Node newNode = NodeUtilities.a(converted);
                    // Replaces holder's tree with the updated one and returns the subtree at
                    // prefix as the data to commit.
                    holder.b = ((Node) holder.b).b(updatePath, newNode);
                    return new r_2(true, ((Node) holder.b).A(prefix));
                }
            }
            // Returning false aborts without writing, which leads to b(false) and the shortage
            // toast.
            return new r_2(false, null);
        }

        @Override
        public final void b(boolean committed) {
            // The account is created only after the deduction has been committed, so the credits
            // are spent before the new user exists.
            if (committed) {
                Admin.createUser(limit, admin, "users", email, password, idv, duration);
            } else {
                admin.showToast("No hay suficientes usuarios disponibles.");
            }
        }
    }
}
