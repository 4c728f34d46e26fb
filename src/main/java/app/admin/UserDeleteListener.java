/*
 * Deletes every user record matched by a query and reports each deletion through the activity.
 * Each child key becomes a reference that is set to null. The message is shown right after the
 * write is issued, before the database confirms it.
 */
package app.admin;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.NamedNode;
import com.zendebex.tvonline.UsuariosCreados;

public final class UserDeleteListener implements ValueEventListener {
    public final UsuariosCreados activity;

    public UserDeleteListener(UsuariosCreados activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // With no matches the loop never runs, so nothing is deleted and no message appears.
        for (NamedNode childNode : snapshot.node) {
            // Referencia directa al usuario
            String userId = childNode.name.key;
            final DatabaseReference userRef = snapshot.query.child(userId);
            userRef.setValue(null);
            activity.showMessage("Usuario eliminado correctamente");
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        activity.showMessage("Error al eliminar el usuario: " + error.message);
    }
}
