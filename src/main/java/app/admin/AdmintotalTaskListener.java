/*
 * Handles a Firestore query for the Admintotal screen and shows toasts for the result of an update
 * to the "cuentas" value. When the query succeeds, onComplete writes each document's ID, UID and
 * "cuentas" field into documentsText. It then rebuilds the document list from the query's view
 * snapshot and adds one TextView per UID to documentsContainer, and tapping a row copies that UID.
 * A failed query is ignored without any message. onSuccess and onFailure only show toasts.
 */
package app.admin;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zendebex.tvonline.Admintotal;

import java.util.ArrayList;

import k4.j0_2;

public final class AdmintotalTaskListener implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final Admintotal activity;

    public AdmintotalTaskListener(Admintotal admintotal) {
        this.activity = admintotal;
    }

    @Override
    public final void onComplete(Task task) {
        String uid;
        if (task.isSuccessful()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each document adds a block of three lines followed by a blank line to the text.
            for (i4.d_2 document : (i4.q_2) task.getResult()) {
                String id = document.b.a.l();
                uid = document.b();
                Object cuentas = document.a(i4.g_2.a("cuentas"));
                stringBuilder.append("Documento ID: ").append(id).append("\n");
                stringBuilder.append("UID: ").append(uid).append("\n");
                stringBuilder.append("Cuentas: ").append(cuentas).append("\n\n");
            }
            String resultText = stringBuilder.toString();
            activity.documentsText.setText(resultText);
            i4.q_2 taskResult = (i4.q_2) task.getResult();
            // Build the document list from the query's view snapshot
            j0_2 taskResultData = taskResult.b;
            // Creates one document object per snapshot entry, carrying the firestore instance, the
            // cache flag and whether taskResultData.f contains the entry's key.
            ArrayList<i4.p_2> documentsList = new ArrayList<>(taskResultData.b.size());
            for (n4.g_2 entry : taskResultData.b) {
                FirebaseFirestore firestore = taskResult.c;
                boolean fromCache = taskResultData.e;
                n4.i_2 key = entry.getKey();
                boolean containsKey = taskResultData.f.contains(key);
                documentsList.add(new i4.p_2(firestore, entry.getKey(), entry, fromCache, containsKey));
            }
            for (i4.d_2 document : documentsList) {
                uid = document.b();
                // The loop only appends views and never clears documentsContainer, so running the
                // handler again adds each UID a second time.
                TextView textView = new TextView(activity);
                textView.setText(uid);
                CopyUidClickListener copyUidClickListener = new CopyUidClickListener(activity, uid);
                textView.setOnClickListener(copyUidClickListener);
                activity.documentsContainer.addView(textView);
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(activity, "Error al actualizar el valor de cuentas", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        Toast.makeText(activity, "Valor de cuentas actualizado correctamente", Toast.LENGTH_SHORT).show();
    }
}
