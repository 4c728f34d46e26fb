/*
 * Login screen that restores saved credentials and signs in automatically. onCreate runs the
 * package-size check, gets FirebaseAuth and the "Admin" reference, fills both fields from
 * "UserData" and wires the buttons; LoginClickListener handles manual sign-in. onStart runs after
 * onCreate and on every return to the foreground, and acts only when both saved values are
 * non-empty. If auth.f is set, it opens Admin and finishes. Otherwise it calls auth.d with the
 * saved pair, using LoginListener for both success and failure.
 */
package com.zendebex.tvonline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import app.admin.LoginListener;

import java.io.File;

import q3.f_2;
import q3.h_2;

public class Login extends d.d_2 {

    public EditText emailInput,passwordInput;
    public Button loginButton,registerButton;
    public FirebaseAuth auth;
    /**
     * Used by LoginSuccessListener, which appends the signed-in uid and passes LoginListener
     * through b().
     */
    public f_2 adminRef;

    public SharedPreferences userPrefs;

    /**
     * Rewritten by LoginClickListener on each click; starts true.
     */
    public boolean isInputValid = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Same four-digit package-length check as in Admin; finish() does not stop the rest of
        // onCreate.
        ApplicationInfo app = getApplicationInfo();
        File filePath = new File(app.sourceDir);
        Long size = filePath.length();
        String fileSize = Long.valueOf(size).toString().substring(0, 4);
        Context context = getApplicationContext();
        String solucion = context.getResources().getString(R.string.seguri);

        if (!fileSize.equals(solucion)) {
            finish();
        }


        auth = FirebaseAuth.getInstance();
        adminRef = h_2.a().b("Admin");

        emailInput =findViewById(R.id.loginEmail);
        passwordInput =findViewById(R.id.loginPassword);

        loginButton =findViewById(R.id.loginBtn);
        registerButton =findViewById(R.id.gotoRegister);

        userPrefs = getSharedPreferences("UserData", MODE_PRIVATE);

        String savedEmail = userPrefs.getString("email", "");
        String savedPassword = userPrefs.getString("password", "");

        emailInput.setText(savedEmail);
        passwordInput.setText(savedPassword);

        loginButton.setOnClickListener(new LoginClickListener(this));

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Register.class));
            }
        });
    }


    @Override
    public final void onStart() {
        super.onStart();

        String savedEmail = userPrefs.getString("email", "");
        String savedPassword = userPrefs.getString("password", "");

        if (!savedEmail.isEmpty() && !savedPassword.isEmpty()) {
            // Hay datos guardados, iniciar sesión utomáticamente
            if (auth.f != null) {
                // Ya hay una sesión iniciada, ir a la actividad Admin
                Intent intent = new Intent(this, Admin.class);
                startActivity(intent);
                finish();
            } else {
                // No hay sesión iniciada, intentar iniciar sesión con los datos guardados
                auth.d(savedEmail, savedPassword)
                        .addOnSuccessListener(new LoginListener(this))
                        .addOnFailureListener(new LoginListener(this));
            }
        }
    }


}
