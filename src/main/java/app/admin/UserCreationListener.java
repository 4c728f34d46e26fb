/*
 * Completion handler for creating an account. On success it reads the new user's id and sends an
 * HTTP request to a time server, and ApiResponseCallback then computes the expiry and stores the
 * user record. On failure it posts CreateUserErrorRunnable to the UI thread with the user type and
 * amount so the admin's limit can be written back.
 */
package app.admin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zendebex.tvonline.Admin;

import j6.t;
import j6.v;

import java.time.Duration;

public final class UserCreationListener implements OnCompleteListener {
    public final Admin admin;
    public final Duration duration;
    public final String email;
    public final String idv;
    public final String password;
    public final String userType;
    public final int limit;

    public UserCreationListener(int limit, Admin admin, String email, String idv, String password, String userType, Duration duration) {
        this.admin = admin;
        this.duration = duration;
        this.email = email;
        this.idv = idv;
        this.password = password;
        this.userType = userType;
        this.limit = limit;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            String uid = ((m3.c) task.getResult()).r().b.a;
            t client = new t();
            v.a_2 builder = new v.a_2();
            builder.d("https://clock.example/hora.php");
            v request = builder.a();
            // Fetch the server time to compute the expiry date
            new n6.e_2(client, request, false).e(new ApiResponseCallback(admin, duration, uid, email, idv, password));
            return;
        }
        // The idv value goes into CreateUserErrorRunnable's uid slot, so the limit is written
        // under Admin/<idv>.
        admin.runOnUiThread(new CreateUserErrorRunnable(admin, userType, idv, limit, task));
    }
}
