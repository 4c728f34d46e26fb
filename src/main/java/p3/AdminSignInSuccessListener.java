package p3;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 17: the admin's session was signed in again after a user was created.
 */
public final class AdminSignInSuccessListener implements OnSuccessListener<Object> {
    public final int kind;

    public AdminSignInSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("TAG", "Sesión del administrador iniciada de nuevo");
    }
}
