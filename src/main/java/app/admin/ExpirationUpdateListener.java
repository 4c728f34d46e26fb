/*
 * Extends each matched user's expiration by 30 days, then takes one from the admin's user limit.
 * For every child in the snapshot, it reads the vencimiento text in dd/MM/yyyy HH:mm:ss form and
 * writes the shifted date back. Only then does it start a single read of the admin record under
 * Admin/adminUid to decrement limiteUsuarios. Messages, including read failures on either query,
 * go to the users activity.
 */
package app.admin;

import android.annotation.SuppressLint;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.zendebex.tvonline.UsuariosCreados;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ExpirationUpdateListener implements ValueEventListener {
    public final UsuariosCreados usersActivity;
    public final String adminUid;

    public ExpirationUpdateListener(UsuariosCreados activity, String adminUid) {
        this.usersActivity = activity;
        this.adminUid = adminUid;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        for (NamedNode childNode : snapshot.node) {
            String userId = childNode.name.key;
            final DatabaseReference userRef = snapshot.query.child(userId);
            IndexedNode userNode = IndexedNode.from(childNode.node);

            // Obtener la fecha de vencimiento actual del usuario
            final Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat")
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            DatabaseReference vencimientoRef = userRef.child("vencimiento");
            Node vencimientoNode = userNode.node.getChild(new Path("vencimiento"));
            // The stored value comes from the child node already held in memory, not from a new
            // fetch; it is wrapped in a snapshot only to convert it to String.
            String fechaActual = new DataSnapshot(vencimientoRef, IndexedNode.from(vencimientoNode)).getValue(String.class);
            try {
                // Parsear la fecha actual y añadir 30 días
                calendar.getTime();
                calendar.setTime(sdf.parse(fechaActual));//establecemos la fecha de vencimiento guardada
                // Calendar rolls over months and years, so day 15 of a 31-day month becomes day 14
                // of the next month at the same time.
                calendar.add(Calendar.DATE, 30);//agregamos 30 dias a la fecha de vencimiento
                String nuevaFechaVencimiento = sdf.format(calendar.getTime());//damos formato a la fecha de vencimiento

                // Actualizar el vencimiento del usuario
                userRef.child("vencimiento").setValue(nuevaFechaVencimiento);
                usersActivity.showMessage("Vencimiento de usuario actualizado");
                // Disminuir el límite de usuarios del admin
                DatabaseReference adminRef = FirebaseDatabase.getInstance().getReference("Admin").child(adminUid);
                adminRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public final void onDataChange(DataSnapshot adminSnapshot) {
                        if (adminSnapshot.exists()) {
                            Long storedLimit = adminSnapshot.child("limiteUsuarios").getValue(Long.class);
                            // A missing limiteUsuarios counts as zero, which leads to the limit
                            // message instead of a write; a stored 5 becomes 4.
                            long limiteUsuarios = storedLimit != null ? storedLimit : 0;
                            if (limiteUsuarios > 0) {
                                adminRef.child("limiteUsuarios").setValue(limiteUsuarios - 1);
                            } else {
                                usersActivity.showMessage("Has alcanzado el límite máximo de usuarios para este administrador.");
                            }
                        }
                    }

                    @Override
                    public final void onCancelled(DatabaseError databaseError) {
                        usersActivity.showMessage("Error al verificar el límite de usuarios: " + databaseError.message);
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        usersActivity.showMessage("Error al actualizar el vencimiento del usuario: " + databaseError.message);
    }
}
