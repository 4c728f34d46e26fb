/*
 * Admin screen for creating user accounts under a quota. onCreate checks the package size, wires
 * views and preferences, saves the current user's n() value as "adminUid" in MyPrefs, and passes
 * limitListener to c on the "Admin"/adminUid node, so the shown limit and the cached
 * "limiteUsuarios" preference are updated from each snapshot it receives. The add* handlers open
 * confirmation dialogs whose AdminButtonListener gets a numeric code. checkUserAndCreate and
 * createUser form the creation path: the first looks up the email under "usuarios" and hands off
 * to UserLimitCheckListener. adminListener goes to c in onCreate and onResume and to f in onPause;
 * limitListener goes to f in onDestroy.
 */
package com.zendebex.tvonline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import app.admin.AdminButtonListener;
import app.admin.DismissButtonListener;
import app.admin.UserCreationListener;
import app.admin.UserLimitCheckListener;

import g1.n_2;

import java.io.File;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.Random;

import m3.i0_2;

import q3.a_2;
import q3.b_2;
import q3.f_2;
import q3.h_2;
import q3.m_2;
import q3.s_2;

public class Admin extends d.d_2 {

    public static final int DEFAULT_CODE = 0;

    public EditText emailInput;
    public EditText passwordInput;
    public SharedPreferences userPrefs;
    /**
     * Starts at 0 and, like accountLimit, is set to the "limiteUsuarios" value whenever
     * limitListener gets an existing snapshot; demoLimit is written by DemoLimitCheckListener from
     * "limiteDemos".
     */
    public long cachedLimit = 0;
    public long accountLimit;
    public long demoLimit;
    public ClipboardManager clipboardManager;
    public SharedPreferences adminPrefs;
    public String adminUid;
    public FirebaseAuth auth;



    // Variable para almacenar el listener
    public EmptyAdminListener adminListener;
    /**
     * Kept in a field so onDestroy can hand f the very instance that onCreate registered.
     */
    public s_2 limitListener;

    public static String generateRandomEmail() {
        Random random = new Random();
        int usernameLength = random.nextInt(5) + 3; // De 3 a 7 caracteres
        StringBuilder username = new StringBuilder();
        String characters = "abcdefghjmnpqrstuvwxyzABCDEFGHJMNPQRSTUVWXYZ123456789";

        for (int i = 0; i < usernameLength; i++) {
            int index = random.nextInt(characters.length());
            username.append(characters.charAt(index));
        }

        String email = username.toString() + "@tv.es";
        return email;
    }


    /**
     * Draws eight characters from the same 53-symbol set with SecureRandom, giving 53^8, about 6.2
     * × 10^13, possible passwords.
     */
    public static String generateRandomPassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        String characters = "abcdefghjmnpqrstuvwxyzABCDEFGHJMNPQRSTUVWXYZ123456789";
        int length = 8; // Longitud deseada de la contraseña

        for (int i = 0; i < length; i++) {
            int index = random.nextInt(characters.length());
            password.append(characters.charAt(index));
        }

        return password.toString();
    }


    /**
     * Runs n_2.b on email and password before i0_2 is built with the shared FirebaseAuth and its i
     * and m fields. UserCreationListener receives every argument, including limit, userType and
     * duration, so the rest of the creation happens in that callback once the task completes.
     */
    public static void createUser(int limit, Admin admin, String userType, String email, String password, String adminUid, Duration duration) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // El correo y la contraseña no pueden estar vacíos
        n_2.b(email);
        n_2.b(password);
        new i0_2(auth, email, password).b(auth, auth.i, auth.m)
                .addOnCompleteListener(new UserCreationListener(limit, admin, email, adminUid, password, userType, duration));
    }

    /**
     * Needs admin.userPrefs, which onCreate assigns, or it throws NullPointerException. It reads
     * the pair that LoginSuccessListener stores in "UserData" and calls auth.d only when both
     * values are non-empty; admin.auth is reset to the shared instance either way.
     */
    public static void signInSavedUser(Admin admin) {

        String savedEmail = admin.userPrefs.getString("email", "");
        String savedPassword = admin.userPrefs.getString("password", "");
        admin.auth = FirebaseAuth.getInstance();


        if (!savedEmail.isEmpty() && !savedPassword.isEmpty()) {

            admin.auth.d(savedEmail, savedPassword)
                    .addOnSuccessListener(new p3.AdminSignInSuccessListener(17))
                    .addOnFailureListener(new j0.AdminTaskFailureListener(admin, 10));
        }

    }


    public final String readEmail() {
        EditText emailEdt = findViewById(R.id.emailEditText);
        return emailEdt.getText().toString().trim();
    }


    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fully asynchronous, in two stages. The lookup built from "usuarios", "email" and the email
     * gets an s_2 through b(). When the delivered snapshot's b() is true, only a toast is shown.
     * Otherwise UserLimitCheckListener is handed to the "Admin"/adminUid node and carries limit,
     * duration and the credentials forward. Callers learn the outcome only through toasts or later
     * callbacks.
     */
    public final void checkUserAndCreate(int limit, Duration duration, String email, String password, String adminUid) {
        f_2 usuariosRef = h_2.a().b("usuarios");
        m_2 userQuery = usuariosRef.e("email").d(email);

        userQuery.b(new s_2() {
            @Override
            public void a(a_2 snapshot) {
                if (snapshot.b()) {
                    // El usuario ya existe
                    showToast("El usuario ya existe.");
                } else {
                    // Obtener el límite de cuentas del administrador desde la base de datos
                    f_2 adminRef = h_2.a().b("Admin").i(adminUid);
                    adminRef.b(new UserLimitCheckListener(Admin.this, limit, adminRef, email, password, duration, adminUid));
                }
            }

            @Override
            public void b(b_2 error) {
                showToast("Error al verificar si el usuario ya existe: " + error.b);
            }
        });
    }

    /**
     * CLEAR_TOP with NEW_TASK plus finish() replaces this instance with a fresh Admin, so onCreate
     * runs again and reloads the uid, the email and the listeners.
     */
    public void actualizar(View view) {
        Intent intent = new Intent(this, Admin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Every add* handler shows the same message and differs only in the first string set on params
     * and in the code given to both AdminButtonListener and DismissButtonListener: 3 here, 1 for
     * addFixedUser, 0 for addSixMonthsUser, 2 for addNinetyDaysUser, and 4 for the logout dialog.
     */
    public void addUser(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.a;
        params.d = "Crear demo de usuario";
        params.f = "Deja los campos de correo y contraseña vacíos para crear automáticamente una cuenta, o ingresa tu propio correo y contraseña. ¿Quieres continuar?";
        builder.c("Crear", new AdminButtonListener(this,3));
        builder.b(new DismissButtonListener(3));
        builder.a().show();
    }

    /**
     * Same dialog and code 3 as addUser.
     */
    public void addRandomUser(View view){

        addUser(view);

    }

    public void addFixedUser(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.a;
        params.d = "Crear 1 mes de usuario";
        params.f = "Deja los campos de correo y contraseña vacíos para crear automáticamente una cuenta, o ingresa tu propio correo y contraseña. ¿Quieres continuar?";
        builder.c("Crear", new AdminButtonListener(this,1));
        builder.b(new DismissButtonListener(1));
        builder.a().show();
    }

    /**
     * Passes code 0 with the three-month wording.
     */
    public void addSixMonthsUser(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.a;
        params.d = "Crear 3 mes de usuario";
        params.f = "Deja los campos de correo y contraseña vacíos para crear automáticamente una cuenta, o ingresa tu propio correo y contraseña. ¿Quieres continuar?";
        builder.c("Crear", new AdminButtonListener(this,0));
        builder.b(new DismissButtonListener(0));
        builder.a().show();
    }

    /**
     * Passes code 2 with the six-month wording.
     */
    public void addNinetyDaysUser(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.a;
        params.d = "Crear 6 mes de usuario";
        params.f = "Deja los campos de correo y contraseña vacíos para crear automáticamente una cuenta, o ingresa tu propio correo y contraseña. ¿Quieres continuar?";
        builder.c("Crear", new AdminButtonListener(this,2));
        builder.b(new DismissButtonListener(2));
        builder.a().show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // Compares the first four decimal digits of the installed package file's length with
        // R.string.seguri; a length of 5,123,456 bytes gives "5123". On a mismatch finish() is
        // only requested, so the rest of onCreate still runs.
        ApplicationInfo app = getApplicationInfo();
        File filePath = new File(app.sourceDir);
        Long size = filePath.length();
        String fileSize = Long.valueOf(size).toString().substring(0, 4);
        Context context = getApplicationContext();
        String solucion = context.getResources().getString(R.string.seguri);

        if (!fileSize.equals(solucion)) {
            finish();
        }

        emailInput = findViewById(R.id.emailEditText);
        passwordInput = findViewById(R.id.passwordEditText);
        userPrefs = getSharedPreferences("UserData", Context.MODE_PRIVATE);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        adminPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The saved uid is read first so the screen still has one when firebaseAuth.f is null;
        // when a current user exists, its n() value replaces it and is saved for later launches.
        adminUid = adminPrefs.getString("adminUid", "");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        m3.i_2 currentUser = firebaseAuth.f;

        // Creación del listener
        adminListener = new EmptyAdminListener();


        if (currentUser != null) {
            adminUid = currentUser.n();
            SharedPreferences.Editor editor = adminPrefs.edit();
            editor.putString("adminUid", adminUid);
            editor.apply();
        }

        TextView tvAdminUid = findViewById(R.id.uidTextView);
        tvAdminUid.setText("Admin UID: " + adminUid);

        TextView correoTextView = findViewById(R.id.correoTextView);
        String correo = currentUser != null ? currentUser.d() : "";
        correoTextView.setText("Correo: " + correo);




        ImageView logoutBtn = findViewById(R.id.logoutBtn);
        logoutBtn.setOnClickListener(new LogoutClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                AlertController.AlertParams params = builder.a;
                params.d = "Cerrar sesión";
                params.f = "¿Estás seguro de que quieres cerrar sesión?";
                // Here this is the LogoutClickListener, not the activity, so AdminButtonListener
                // receives the listener; its outer field holds the enclosing Admin.
                builder.c("Si", new AdminButtonListener(this, 4));
                builder.b(new DismissButtonListener(4));
                builder.a().show();
            }
        });


        tvAdminUid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("UID", adminUid);
                clipboard.setPrimaryClip(clip);
                showToast("UID copiado al portapapeles");
                // Returning true marks the long press as handled, so no regular click follows it.
                return true;
            }
        });

        // Same path that onResume, onPause and onDestroy rebuild: the "Admin" key, then adminUid.
        m_2 adminRef = h_2.a().b("Admin").i(adminUid);

        adminRef.c(limitListener = new s_2() {
            @Override
            public void a(a_2 snapshot) {
                // For a stored 25, accountLimit, cachedLimit and the MyPrefs entry become 25 and
                // the label reads "Límite de cuentas: 25"; an absent value counts as 0. Errors are
                // ignored and keep the last values.
                if (snapshot.b()) {

                    Long cuentaslimit = snapshot.a("limiteUsuarios").c(Long.class);
                    if (cuentaslimit == null) {
                        cuentaslimit = 0L;
                    }


                    accountLimit = cuentaslimit;
                    cachedLimit = cuentaslimit;





                    SharedPreferences.Editor editor = adminPrefs.edit();
                    editor.putLong("limiteUsuarios", accountLimit);
                    editor.apply();

                    // Actualizar la interfaz de usuario con el límite obtenido
                    TextView tvAccountLimit = findViewById(R.id.tvAccountLimit);
                    tvAccountLimit.setText("Límite de cuentas: " + String.valueOf(accountLimit));
                }
            }

            @Override
            public void b(b_2 error) {
            }
        });
        // Registrar el listener en la referencia del nodo

        adminRef.c(adminListener);

    }

    /**
     * Abstract inner listener whose only addition is outer, the enclosing Admin, for code that
     * receives the listener instead of the activity.
     */
    public abstract class LogoutClickListener implements View.OnClickListener {
        public final Admin outer = Admin.this;
    }

    /**
     * Opens UsuariosCreados on top without finishing, so Back returns here.
     */
    public void openUserListActivity(View view) {
        Intent intent = new Intent(this, UsuariosCreados.class);
        startActivity(intent);
    }

    /**
     * Pairs with onPause: adminListener is passed to c on each return to the foreground and to f
     * whenever the screen is paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        f_2 adminRef = h_2.a().b("Admin").i(adminUid);
        // Registrar el listener nuevamente
        adminRef.c(adminListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Desregistrar el listener cuando la actividad ya no es visible
        f_2 adminRef = h_2.a().b("Admin").i(adminUid);
        adminRef.f(adminListener);
    }

    /**
     * Rebuilds the path from adminUid, which this file does not reassign after onCreate, so f gets
     * the same node that limitListener was registered on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        h_2.a().b("Admin").i(adminUid).f(limitListener);
    }



}
