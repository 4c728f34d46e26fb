/*
 * Runs once user data has been saved for the given UID. It logs the UID, opens the Login screen,
 * and finishes the Register activity so that back navigation does not return to the registration
 * form.
 */
package app.admin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zendebex.tvonline.Login;
import com.zendebex.tvonline.Register;

public final class RegistrationSuccessListener implements OnSuccessListener<Void> {
    public final Register register;
    public final String uid;

    public RegistrationSuccessListener(Register register, String uid) {
        this.register = register;
        this.uid = uid;
    }

    @Override
    public final void onSuccess(Void unused) {
        Log.d("TAG", "Datos del usuario guardados en Realtime Database para UID: " + uid);
        // Ir a la pantalla de inicio de sesión después del registro completo
        Intent intent = new Intent(register.getApplicationContext(), Login.class);
        register.startActivity(intent);
        register.finish();
    }
}
