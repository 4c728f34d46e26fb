/*
 * Runs the admin login check in two stages within one class. onSuccess takes the signed-in user's
 * id and registers a new LoginListener on adminRef's child with that id. That second instance
 * receives the record in a: only an existing record whose "isTeacher" value is the string "1"
 * opens Admin and closes Login. A missing record, any other value or a database error shows
 * "Access Denied."; onFailure shows the sign-in error's message.
 */
package app.admin;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zendebex.tvonline.Admin;
import com.zendebex.tvonline.Login;

import q3.s_2;

public final class LoginListener implements OnFailureListener, OnSuccessListener, s_2 {
    public final Login activity;

    public LoginListener(Login login) {
        this.activity = login;
    }

    @Override
    public final void a(q3.a_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            String isTeacher = dataSnapshot.a("isTeacher").c(String.class);
            // The match is on the exact string "1"; a null or any other text is denied.
            if (isTeacher != null && isTeacher.equals("1")) {
                activity.startActivity(new Intent(activity.getApplicationContext(), Admin.class));
                activity.finish();
                return;
            }
            Toast.makeText(activity, "Access Denied.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Access Denied.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void b(q3.b_2 databaseError) {
        // The database error is wrapped in an exception only so the log line includes its message
        // and a stack trace.
        q3.c databaseException = new q3.c("Firebase Database error: " + databaseError.b);
        Log.d("TAG", "Error al consultar el usuario en la base de datos", databaseException);
        Toast.makeText(this.activity, "Access Denied.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception exc) {
        Toast.makeText(this.activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        String uid = ((m3.c) obj).r().b.a;
        this.activity.adminRef.i(uid).b(new LoginListener(this.activity));
    }
}
