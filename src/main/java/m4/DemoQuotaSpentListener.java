/*
 * Creates the demo account once the quota write succeeds, filling blank fields with random values.
 */
package m4;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zendebex.tvonline.Admin;

import java.time.Duration;

/**
 * Kind 3: limiteDemos was spent, so the demo account is created; empty fields get a random e-mail
 * and password.
 */
public final class DemoQuotaSpentListener implements OnSuccessListener<Object> {
    public final Admin admin;
    public final String email;
    public final String password;
    public final int kind;

    public DemoQuotaSpentListener(Admin admin, String email, String password, int kind) {
        this.admin = admin;
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // email and password must not be null; each empty one is replaced on its own, so typing
        // only a password keeps it and generates just the e-mail.
        String email = this.email.isEmpty() ? Admin.generateRandomEmail() : this.email;
        String password = this.password.isEmpty() ? Admin.generateRandomPassword() : this.password;
        // The demo account lasts two hours and is tied to admin.adminUid.
        Admin.createUser(1, admin, "demo", email, password, admin.adminUid, Duration.ofHours(2));
    }
}
