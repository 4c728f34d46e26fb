/*
 * Tests the Login and Register screens and the logout of Admin, using FirebaseAuth.getInstance()
 * and the database read through Wait. Each test starts after auth.e(). account() makes users for
 * this class and for AdminTest, and signIn() opens Login and presses its button. Wait then polls
 * the main looper until toasts, started activities or database values show the result. Tests that
 * save credentials in the "UserData" preferences clear them again at their end.
 */
package com.zendebex.tvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signOut() {
        // The same call account() makes after creating a user, run here before every test.
        auth.e();
    }

    /** Creates an account, signed out, and returns its uid. */
    static String account(String email, String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = new m3.i0_2(auth, email, password).b(auth, auth.i, auth.m).getResult().r().n();
        auth.e();
        return uid;
    }

    /**
     * Returns right after the click; callers wait for the result themselves.
     */
    private Login signIn(String email, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    @Test
    public void emptyFieldsAreMarkedAndNobodySignsIn() throws Exception {
        Login login = signIn("", "");
        // A condition that is already true just runs the main looper once, letting the work posted
        // by the click finish.
        Wait.until(() -> true);
        assertEquals("Error", login.emailInput.getError().toString());
        assertEquals("Error", login.passwordInput.getError().toString());
        assertNull(auth.f);
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() throws Exception {
        account("wrong@login.es", "right");
        signIn("wrong@login.es", "bad");
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the service's error text unchanged.
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherReachesAdminAndCredentialsAreSaved() throws Exception {
        String uid = account("teacher@login.es", "secret");
        // isTeacher "1" is what sends this user on to Admin; the next test writes "0" and is
        // denied.
        Wait.put("Admin/" + uid, Map.of("isTeacher", "1"));
        Login login = signIn("teacher@login.es", "secret");
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Admin.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Login stores the email and password in "UserData" on the way to Admin.
        SharedPreferences prefs = login.getSharedPreferences("UserData", 0);
        assertEquals("teacher@login.es", prefs.getString("email", ""));
        assertEquals("secret", prefs.getString("password", ""));
        prefs.edit().clear().apply();
    }

    @Test
    public void adminWithoutAccessIsDenied() throws Exception {
        String uid = account("pupil@login.es", "secret");
        Wait.put("Admin/" + uid, Map.of("isTeacher", "0"));
        Login login = signIn("pupil@login.es", "secret");
        Wait.until(() -> "Access Denied.".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started for a denied user.
        assertNull(shadowOf(login).getNextStartedActivity());
        login.getSharedPreferences("UserData", 0).edit().clear().apply();
    }

    @Test
    public void registerCreatesAccountAndAdminNodeThenReturnsToLogin() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.registerButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Register is started with the intent Login fired, as the app would start it.
        Register register = Robolectric.buildActivity(Register.class, intent).setup().get();
        register.emailInput.setText("new@register.es");
        register.passwordInput.setText("pass1");
        register.registerButton.performClick();
        Wait.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        String uid = auth.i.get("new@register.es").n();
        // The admin node of a registered account holds exactly uid and email, with no isTeacher or
        // limit fields.
        assertEquals(Map.of("uid", uid, "email", "new@register.es"), Wait.value("Admin/" + uid));
    }

    @Test
    public void logoutClearsUserDataSignsOutAndOpensLogin() throws Exception {
        account("out@login.es", "secret");
        auth.d("out@login.es", "secret");
        Admin admin = Robolectric.buildActivity(Admin.class).setup().get();
        // An email is saved first so the test can see logout remove it.
        admin.getSharedPreferences("UserData", 0).edit().putString("email", "out@login.es").apply();
        admin.findViewById(R.id.logoutBtn).performClick();
        // Logout asks for confirmation; pressing the positive button carries it out, and Login is
        // started next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> auth.f == null);
        assertNull(auth.f);
        assertEquals("", admin.getSharedPreferences("UserData", 0).getString("email", ""));
        assertEquals(Login.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
    }
}
