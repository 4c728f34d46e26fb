/*
 * Signs up an administrator. The button reads and trims both fields and refuses an empty one. It
 * then passes the e-mail and password to a call chained from i0_2 on the FirebaseAuth instance. If
 * that succeeds, it stores the uid from the result and the e-mail under "Admin" and that uid. The
 * outcome of the write goes to RegistrationSuccessListener or RegisterFailureListener, and both
 * get this activity.
 */
package com.zendebex.tvonline;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import app.admin.RegisterFailureListener;
import app.admin.RegistrationSuccessListener;

import java.util.HashMap;
import java.util.Map;

import m3.i0_2;

import q3.h_2;

public class Register extends d.d_2 {

    public EditText emailInput, passwordInput;
    public Button registerButton;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Set in onCreate, before any click can reach the listener that uses it.
        auth = FirebaseAuth.getInstance();
        emailInput = findViewById(R.id.registerEmail);
        passwordInput = findViewById(R.id.registerPassword);
        registerButton = findViewById(R.id.registerBtn);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, a password of only spaces counts as empty; the e-mail is
                // checked first, so with both blank only the e-mail field shows the error.
                String email = emailInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                if (email.isEmpty()) {
                    emailInput.setError("Error");
                    return;
                }
                if (password.isEmpty()) {
                    passwordInput.setError("Error");
                    return;
                }
                // Nothing is written unless this call succeeds; on failure the exception's message
                // is shown as a short toast.
                new i0_2(auth, email, password).b(auth, auth.i, auth.m)
                        .addOnSuccessListener(result -> {
                            // Guardar los datos del administrador en Realtime Database
                            String uid = result.r().b.a;
                            // Only the uid and e-mail go into the stored map; the password is not
                            // part of it.
                            Map<String, Object> adminData = new HashMap<>();
                            adminData.put("uid", uid);
                            adminData.put("email", email);
                            h_2.a().b("Admin").i(uid).k(adminData)
                                    .addOnSuccessListener(new RegistrationSuccessListener(Register.this, uid))
                                    .addOnFailureListener(new RegisterFailureListener(Register.this));
                        })
                        .addOnFailureListener(e -> Toast.makeText(Register.this, e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }
}
