/*
 * Lets a user search entries by uid prefix and submit a new account limit. onCreate fetches or
 * creates the "(default)" FirebaseFirestore in the component's map, wires the inputs and calls
 * loadDocuments at once with the uid field's current text. buscarPorUid and updateAccountLimit are
 * view handlers; results go to AdmintotalTaskListener, and the update to
 * AccountLimitUpdateListener.
 */
package com.zendebex.tvonline;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import app.admin.AdmintotalTaskListener;

import i4.g_2;
import i4.i_2;

import k4.l_2;
import k4.AccountLimitUpdateListener;

public class Admintotal extends d.d_2 {

    public static final int DEFAULT_CODE = 0;

    public FirebaseFirestore firestore;

    public EditText cuentasInput;
    public LinearLayout documentsContainer;
    public EditText uidInput;

    public TextView documentsText;

    /**
     * Rejects an empty or all-blank uid with a toast; a non-empty one reloads the list limited to
     * that prefix.
     */
    public void buscarPorUid(View view) {
        String searchUid = uidInput.getText().toString().trim();

        if (searchUid.isEmpty()) {
            Toast.makeText(this, "Ingrese un UID para realizar la búsqueda", Toast.LENGTH_SHORT).show();
            return;
        }

        loadDocuments(searchUid);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_total);

        // Obtener la instancia por defecto de Firestore desde el componente de la app
        i3.e_2 firebaseApp = i3.e_2.d();
        firebaseApp.b();
        i_2 component = firebaseApp.d.a(i_2.class);
        m1.a_2.A(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // The lookup and the put share component's lock, so two callers cannot both find no
        // instance and create separate ones for "(default)".
        synchronized (component) {
            instance = (FirebaseFirestore) component.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.b(component.c, component.b, component.d, component.e, component.f);
                component.a.put("(default)", instance);
            }
        }
        firestore = instance;

        EditText documentIdInput = findViewById(R.id.etDocumentId);

        cuentasInput = findViewById(R.id.etCuentas);

        documentsContainer = findViewById(R.id.llDocumentos);
        uidInput = findViewById(R.id.etUid);

        documentsText = findViewById(R.id.tvDocumentos);

        loadDocuments(uidInput.getText().toString().trim());
    }

    /**
     * Only the new value is checked for emptiness; searchUid may be empty and is passed on as is.
     * firestore.a() is requested without the uid conditions, and AccountLimitUpdateListener gets
     * the uid, the value and collectionRef.
     */
    public void updateAccountLimit(View view) {
        String newCuentas = cuentasInput.getText().toString().trim();

        if (newCuentas.isEmpty()) {
            Toast.makeText(this, "Ingrese un nuevo valor para cuentas", Toast.LENGTH_SHORT).show();
            return;
        }

        String searchUid = uidInput.getText().toString().trim();

        com.google.firebase.firestore.e_2 collectionRef = firestore.a();
        collectionRef.a().addOnCompleteListener(new AccountLimitUpdateListener(this, searchUid, newCuentas, collectionRef));
    }




    public final void loadDocuments(String searchUid) {
        documentsContainer.removeAllViews();
        documentsText.setText("");

        com.google.firebase.firestore.e_2 collectionRef = firestore.a();
        if (!searchUid.isEmpty()) {
            collectionRef = collectionRef.e(new com.google.firebase.firestore.b_2.a_2(g_2.a("uid"), l_2.a_2.GREATER_THAN_OR_EQUAL, searchUid));
            String upperLimit = searchUid + "\uf8ff";
            collectionRef = collectionRef.e(new com.google.firebase.firestore.b_2.a_2(g_2.a("uid"), l_2.a_2.LESS_THAN, upperLimit));
        }
        collectionRef.a().addOnCompleteListener(new AdmintotalTaskListener(this));
    }

}
