package androidx.emoji2.text;

import app.admin.ApiResponseCallback;

/**
 * Kind 4: tells the admin that the user was created, with its e-mail and password.
 */
public final class UserCreatedRunnable implements Runnable {
    public final Object owner;
    public final String email;
    public final String password;
    public final int kind;

    public UserCreatedRunnable(Object owner, String email, String password, int kind) {
        this.owner = owner;
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ApiResponseCallback) owner).admin.showToast("Usuario creado: " + email + " Contraseña: " + password);
    }
}
