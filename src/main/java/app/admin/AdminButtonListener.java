/*
 * Handles the admin screen's dialog buttons, with the stored button type choosing the action.
 * Types 0 to 2 read the email and password fields, replace any blank one with a generated value
 * and call Admin.checkUserAndCreate with a count of 3, 1 or 6 and a duration of 93, 31 or 186
 * days. Type 3 queries the "usuarios" node by email and passes the result to
 * DemoLimitCheckListener. Any other type signs out, clears the saved "UserData" preferences and
 * returns to Login. The object given to the constructor must match the button type.
 */
package app.admin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.zendebex.tvonline.Admin;
import com.zendebex.tvonline.DemoLimitCheckListener;
import com.zendebex.tvonline.Login;
import com.zendebex.tvonline.R;

import java.time.Duration;

public final class AdminButtonListener implements DialogInterface.OnClickListener {
    public final int buttonType;
    /**
     * Holds an Admin for types 0 to 3 and an Admin.LogoutClickListener for any other type; onClick
     * casts it without checking, so a mismatched pair throws ClassCastException.
     */
    public final Object admin;

    public AdminButtonListener(Object admin, int buttonType) {
        this.buttonType = buttonType;
        this.admin = admin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.buttonType) {
            case 0: {
                Admin admin = (Admin) this.admin;
                // 93 days goes with the count 3 passed below; case 1 pairs 31 days with 1 and case
                // 2 pairs 186 days with 6, about 31 days per unit.
                Duration duration = Duration.ofDays(93L);
                String email = admin.readEmail();
                String password = ((EditText) admin.findViewById(R.id.passwordEditText)).getText().toString().trim();
                // A blank or whitespace-only password, empty after trim, is replaced with a
                // generated one instead of stopping the creation.
                if (password.isEmpty()) {
                    password = Admin.generateRandomPassword();
                }
                // An empty email is replaced with a generated address in the same way, and the
                // admin's uid goes along with the request.
                admin.checkUserAndCreate(3, duration, email.isEmpty() ? Admin.generateRandomEmail() : email, password, admin.adminUid);
                return;
            }
            case 1: {
                Admin admin = (Admin) this.admin;
                Duration duration = Duration.ofDays(31L);
                String email = admin.readEmail();
                String password = ((EditText) admin.findViewById(R.id.passwordEditText)).getText().toString().trim();
                if (password.isEmpty()) {
                    password = Admin.generateRandomPassword();
                }
                admin.checkUserAndCreate(1, duration, email.isEmpty() ? Admin.generateRandomEmail() : email, password, admin.adminUid);
                return;
            }
            case 2: {
                Admin admin = (Admin) this.admin;
                Duration duration = Duration.ofDays(186L);
                String email = admin.readEmail();
                String password = ((EditText) admin.findViewById(R.id.passwordEditText)).getText().toString().trim();
                if (password.isEmpty()) {
                    password = Admin.generateRandomPassword();
                }
                admin.checkUserAndCreate(6, duration, email.isEmpty() ? Admin.generateRandomEmail() : email, password, admin.adminUid);
                return;
            }
            case 3: {
                Admin admin = (Admin) this.admin;
                // Unlike cases 0 to 2, blank fields are not replaced here; the trimmed values go
                // to the demo check as typed.
                String email = admin.emailInput.getText().toString().trim();
                String password = admin.passwordInput.getText().toString().trim();
                // Selects users whose "email" child equals the entered email;
                // DemoLimitCheckListener receives the result together with the credentials.
                q3.h_2.a().b("usuarios").e("email").d(email).b(new DemoLimitCheckListener(admin, email, password));
                return;
            }
            default: {
                Admin.LogoutClickListener listener = (Admin.LogoutClickListener) this.admin;
                Admin admin = listener.outer;
                // Signs out first, then clears "UserData", then opens Login; finish removes the
                // admin screen from the back stack.
                FirebaseAuth.getInstance().signOut();
                admin.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().clear().apply();
                admin.startActivity(new Intent(admin.getApplicationContext(), Login.class));
                admin.finish();
                return;
            }
        }
    }
}
