/*
 * Failure handler used while saving a new user's data during registration. It logs the exception
 * as a warning under the tag "TAG" and shows a short "Error saving user data." toast on the
 * Register screen.
 */
package app.admin;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zendebex.tvonline.Register;

public final class RegisterFailureListener implements OnFailureListener {
    public final Register activity;

    public RegisterFailureListener(Register register) {
        this.activity = register;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.w("TAG", "Error al guardar los datos del usuario en Realtime Database", exc);
        Toast.makeText(this.activity, "Error saving user data.", Toast.LENGTH_SHORT).show();
    }
}
