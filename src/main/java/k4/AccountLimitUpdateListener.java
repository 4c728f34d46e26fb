/*
 * Reads a finished collection query and writes newCuentas as "cuentas" into each document whose
 * "uid" matches searchUid. A single AdmintotalTaskListener reports both a failed read and the
 * outcome of every update.
 */
package k4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.e_2;
import com.zendebex.tvonline.Admintotal;

import app.admin.AdmintotalTaskListener;

/**
 * When the collection has been read, sets "cuentas" of the document whose uid is searchUid.
 */
public final class AccountLimitUpdateListener implements OnCompleteListener {
    public final Admintotal activity;
    public final String searchUid;
    public final String newCuentas;
    public final e_2 collectionRef;

    public AccountLimitUpdateListener(Admintotal activity, String searchUid, String newCuentas, e_2 collectionRef) {
        this.activity = activity;
        this.searchUid = searchUid;
        this.newCuentas = newCuentas;
        this.collectionRef = collectionRef;
    }

    @Override
    public final void onComplete(Task task) {
        AdmintotalTaskListener listener = new AdmintotalTaskListener(activity);
        // A failed read is passed on and nothing is written.
        if (!task.isSuccessful()) {
            listener.onFailure(task.getException());
            return;
        }
        for (i4.p_2 document : (i4.q_2) task.getResult()) {
            // Because equals is called on searchUid, a document without a uid simply doesn't
            // match. Several matches each get their own update, and no match gives no message at
            // all.
            if (searchUid.equals(document.a(i4.g_2.a("uid")))) {
                collectionRef.document(document.b()).update("cuentas", newCuentas)
                        .addOnSuccessListener(listener)
                        .addOnFailureListener(listener);
            }
        }
    }
}
