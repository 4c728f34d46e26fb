/*
 * Lists the users whose "idv" equals this admin's uid and lets the admin act on the checked one. A
 * live query keeps userList in step with the database. Each row reads "Correo:
 * <e-mail>\nVencimiento: <date>", and selectedEmail parses the e-mail back out of the checked row.
 * deleteUser asks for confirmation first. extendUser and clearDeviceId look the user up once by
 * e-mail and hand the result to ExpirationUpdateListener or DeviceIdCheckListener.
 */
package com.zendebex.tvonline;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.NamedNode;

import app.admin.DeviceIdCheckListener;
import app.admin.DialogDismissListener;
import app.admin.ExpirationUpdateListener;
import app.admin.UserDeleteClickListener;

import java.util.ArrayList;

public class UsuariosCreados extends d.d_2 {

    public ArrayList<String> userList = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView userListView;
    public String adminUid;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usuarios_creados);

        // Read from "MyPrefs", this uid filters the query below, so the list holds only users
        // whose idv matches it.
        adminUid = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("adminUid", "");
        userListView = findViewById(R.id.userListView);
        // The single-choice row layout is what lets getCheckedItemPosition report a selection; the
        // adapter wraps userList itself, so a checked position is also an index into userList.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, userList);
        userListView.setAdapter(adapter);

        // Usuarios creados por este administrador; la lista sigue los cambios
        FirebaseDatabase.getInstance().getReference("usuarios").orderByChild("idv").equalTo(adminUid)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The listener fires on every change with the full result, so clearing
                        // first keeps rows from piling up.
                        userList.clear();
                        for (NamedNode childNode : snapshot.node) {
                            DataSnapshot user = snapshot.child(childNode.name.key);
                            // A missing field comes back as null, and string concatenation shows
                            // it as the text "null" in the row.
                            userList.add("Correo: " + user.child("email").getValue(String.class)
                                    + "\nVencimiento: " + user.child("vencimiento").getValue(String.class));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        showMessage("Error al cargar los usuarios: " + error.message);
                    }
                });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void deleteUser(View view) {
        int position = userListView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            showMessage("Seleccione un usuario");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.a;
        params.d = "Eliminar usuario";
        params.f = "¿Estás seguro de que quieres eliminar este usuario?";
        // The checked position is handed to UserDeleteClickListener, attached under the "Eliminar"
        // label.
        builder.c("Eliminar", new UserDeleteClickListener(this, position));
        builder.b(new DialogDismissListener());
        builder.a().show();
    }

    public void extendUser(View view) {
        String email = selectedEmail();
        if (email != null) {
            // A single-value read: this lookup runs once, unlike the live list query.
            FirebaseDatabase.getInstance().getReference("usuarios").orderByChild("email").equalTo(email)
                    .addListenerForSingleValueEvent(new ExpirationUpdateListener(this, adminUid));
        }
    }

    public void clearDeviceId(View view) {
        String email = selectedEmail();
        if (email != null) {
            FirebaseDatabase.getInstance().getReference("usuarios").orderByChild("email").equalTo(email)
                    .addListenerForSingleValueEvent(new DeviceIdCheckListener(this, email));
        }
    }

    /**
     * Returns null after showing "Seleccione un usuario" when no row is checked, so callers just
     * skip on null.
     */
    private String selectedEmail() {
        int position = userListView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            showMessage("Seleccione un usuario");
            return null;
        }
        return userList.get(position).split("\n")[0].replace("Correo: ", "");
    }
}
