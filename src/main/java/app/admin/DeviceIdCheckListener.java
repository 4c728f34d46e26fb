/*
 * Clears the deviceID field of each user record returned by an email query, after checking that
 * the field is present. For every matching child, it builds a reference and validates the child
 * key. It then either deletes the field with a completion handler or reports through the users
 * activity that the field is missing. An empty result gets its own message.
 */
package app.admin;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.zendebex.tvonline.UsuariosCreados;

import listeners.CompleteHandler;

public final class DeviceIdCheckListener implements ValueEventListener {
    public final UsuariosCreados usersActivity;
    public final String email;

    public DeviceIdCheckListener(UsuariosCreados activity, String email) {
        this.usersActivity = activity;
        this.email = email;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // Every child of the query result is handled, so several users sharing the email each
            // get their own deletion.
            for (NamedNode childNode : snapshot.node) {
                // Referencia directa al usuario
                String userId = childNode.name.key;
                final DatabaseReference userRef = snapshot.query.child(userId);
                IndexedNode userNode = IndexedNode.from(childNode.node);

                // verificar si el campo 'deviceID' existe antes de eliminarlo
                Path parentPath = userRef.path.getParent();
                // The key is checked under root-path rules when the user reference has no parent,
                // and under ordinary path rules otherwise.
                if ((parentPath != null ? new DatabaseReference(userRef.repo, parentPath) : null) == null) {
                    Validation.validateRootPathString("deviceID");
                } else {
                    Validation.validatePathString("deviceID");
                }
                // A missing child reads as an empty node, so only a stored deviceID triggers the
                // write of null that removes it.
                if (!userNode.node.getChild(new Path("deviceID")).isEmpty()) {
                    // Eliminar el campo 'deviceID'
                    userRef.child("deviceID").setValue(null).addOnCompleteListener(new CompleteHandler(6, this, email));
                } else {
                    usersActivity.showMessage("El usuario no tiene un campo 'deviceID'");
                }

            }
        } else {
            usersActivity.showMessage("No se encontró ningún usuario con el correo específico");
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        usersActivity.showMessage("Error al eliminar deviceID: " + databaseError.message);
    }
}
