// Stand-in for Firebase Auth, a sign-in service: accounts kept in memory by e-mail, one current
// user, sign-in, sign-up (m3.i0_2) and sign-out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. */
    public volatile m3.i_2 f;
    /** Accounts by e-mail. */
    public final Map<String, m3.i_2> i = new HashMap<>();
    /** Passwords by e-mail. */
    public final Map<String, String> m = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs in with e-mail and password. */
    public synchronized Task<m3.c> d(String email, String password) {
        m3.i_2 user = i.get(email);
        if (user == null) {
            return Task.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        if (!m.get(email).equals(password)) {
            return Task.forException(new Exception("The password is invalid or the user does not have a password."));
        }
        f = user;
        return Task.forResult(new m3.c(user));
    }

    public void e() {
        f = null;
    }

    public void signOut() {
        e();
    }
}
