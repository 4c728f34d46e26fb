/*
 * Completes a user creation once the time server answers. On a 2xx reply it reads the body as a
 * string, parses the "datetime" field and adds the purchased duration to get the expiry date. It
 * writes email, expiry, creation time, idv and password under "usuarios/<uid>", copies "email
 * password " to the clipboard, posts a success runnable and calls Admin.signInSavedUser. A network
 * failure, a parse failure and a non-2xx status each post their own error runnable through
 * runOnUiThread.
 */
package app.admin;

import android.content.ClipData;

import com.zendebex.tvonline.Admin;

import j6.x_2;
import j6.z_2;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;

public final class ApiResponseCallback implements j6.e_2 {
    public final Admin admin;
    public final Duration duration;
    public final String uid;
    public final String email;
    public final String idv;
    public final String password;

    public ApiResponseCallback(Admin admin, Duration duration, String uid, String email, String idv, String password) {
        this.admin = admin;
        this.duration = duration;
        this.uid = uid;
        this.email = email;
        this.idv = idv;
        this.password = password;
    }

    @Override
    public final void a(IOException exception) {
        exception.printStackTrace();
        HttpErrorRunnable errorRunnable = new HttpErrorRunnable(this, 0);
        admin.runOnUiThread(errorRunnable);
    }

    @Override
    public final void b(x_2 response) throws IOException {
        int code = response.d;
        // Any status from 200 through 299 counts as success; every other status goes to
        // ApiStatusErrorRunnable.
        if (code >= 200 && code <= 299) {
            z_2 body = response.n;
            v6.g_2 source = body.i();
            String jsonResponse;
            try {
                jsonResponse = source.f0(k6.c.q(source, body.a()));
            } catch (Throwable throwable) {
                // m1.a_2.H receives the throwable before it is rethrown, and receives null after a
                // successful read below, so it runs once on either path.
                m1.a_2.H(source, throwable);
                throw throwable;
            }
            m1.a_2.H(source, null);

            try {
                JSONObject json = new JSONObject(jsonResponse);
                String datetime = json.getString("datetime");
                // The server must send "datetime" as yyyy-MM-dd HH:mm:ss; any other format throws
                // and ends in the catch as error kind 1. With a 31-day duration, the stored expiry
                // is 31 days after the server time, written as dd/MM/yyyy HH:mm:ss.
                LocalDateTime dateTime = LocalDateTime.parse(datetime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                // Expiry is the server time plus the purchased duration
                dateTime = dateTime.plus(duration);
                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
                String formattedDate = dateTime.format(dateFormatter);
                // The creation time comes from the device clock while the expiry comes from server
                // time, so the two can disagree when the device clock is off.
                LocalDateTime now = LocalDateTime.now();
                String creationDate = now.format(dateFormatter);

                // The five fields are set as separate child writes under the new user's uid, not
                // as a single update.
                q3.f_2 ref = q3.h_2.a().b("usuarios").i(uid);
                ref.i("email").k(email);
                ref.i("vencimiento").k(formattedDate);
                ref.i("creacion").k(creationDate);
                ref.i("idv").k(idv);
                ref.i("password").k(password);

                // The clipboard gets the email, a space, the password and a trailing space.
                String statusMessage = email + " " + password;

                String clipText = statusMessage + " ";
                ClipData clip = ClipData.newPlainText("text", clipText);
                admin.clipboardManager.setPrimaryClip(clip);

                admin.runOnUiThread(new androidx.emoji2.text.UserCreatedRunnable(this, email, password, 4));
                Admin.signInSavedUser(admin);

            } catch (Exception exception) {
                // Catches JSON and date parse errors as well as anything thrown by the writes, the
                // clipboard or the sign-in, and reports all of them as kind 1.
                exception.printStackTrace();
                HttpErrorRunnable errorRunnable = new HttpErrorRunnable(this, 1);
                admin.runOnUiThread(errorRunnable);
            }
        } else {
            Runnable errorRunnable = new d.ApiStatusErrorRunnable(23, this, response);
            admin.runOnUiThread(errorRunnable);
        }
    }
}
