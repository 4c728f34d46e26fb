// Stand-in for Firebase Auth's account creation with e-mail and password.
package m3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;
import java.util.UUID;

public final class i0_2 {
    private final String email;
    private final String password;

    public i0_2(FirebaseAuth auth, String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Creates the account and, as the service does, makes it the current user. */
    public Task<c> b(FirebaseAuth auth, Map<String, i_2> accounts, Map<String, String> passwords) {
        synchronized (auth) {
            if (accounts.containsKey(email)) {
                return Task.forException(new Exception("The email address is already in use by another account."));
            }
            i_2 user = new i_2(UUID.randomUUID().toString().replace("-", ""), email);
            accounts.put(email, user);
            passwords.put(email, password);
            auth.f = user;
            return Task.forResult(new c(user));
        }
    }
}
