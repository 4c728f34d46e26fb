/*
 * Handles a delete confirmation by finding the user row at the stored position and querying
 * usuarios by its email, handing any matches to UserDeleteListener.
 */
package app.admin;

import android.content.DialogInterface;

import com.google.firebase.database.FirebaseDatabase;
import com.zendebex.tvonline.UsuariosCreados;

public final class UserDeleteClickListener implements DialogInterface.OnClickListener {
    public final UsuariosCreados activity;
    public final int position;

    public UserDeleteClickListener(UsuariosCreados activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A position outside the list does nothing.
        if (position >= 0 && position < activity.userList.size()) {
            // The email is the row's first line with the leading label text removed.
            String userEmail = activity.userList.get(position).split("\n")[0].replace("Correo: ", "");
            FirebaseDatabase.getInstance().getReference("usuarios")
                    .orderByChild("email")
                    .equalTo(userEmail)
                    .addListenerForSingleValueEvent(new UserDeleteListener(activity));
        }
    }
}
