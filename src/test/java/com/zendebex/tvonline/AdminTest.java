/*
 * Drives the Admin screen under Robolectric against a local HTTP server and checks what account
 * creation does to the admin's counters in the database. Each setup starts a server and points the
 * "stubs.server" property at it. It then creates an admin account with limiteUsuarios 10 and
 * limiteDemos 1, opens Admin, and waits until the screen has read that limit of 10. Tests fill the
 * inputs, call a handler and confirm its dialog through create(). They then poll the database,
 * toasts and clipboard with Wait, which runs the main looper between checks. Teardown clears the
 * property and stops the server.
 */
package com.zendebex.tvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.function.Consumer;

import localserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    private static int count;
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private HttpServer server;
    private String email;
    private String uid;
    private Admin admin;

    @Before
    public void signInAdmin() throws Exception {
        server = StubServer.start(0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        email = "admin" + (++count) + "@admin.es";
        uid = LoginTest.account(email, "secret");
        // Numbers written here come back from Wait.value as Long, which is why the tests compare
        // against 10L, 7L and so on.
        Wait.put("Admin/" + uid, Map.of("isTeacher", "1", "limiteUsuarios", 10, "limiteDemos", 1));
        auth.d(email, "secret");
        admin = Robolectric.buildActivity(Admin.class).setup().get();
        admin.userPrefs.edit().putString("email", email).putString("password", "secret").apply();
        // Waiting for accountLimit to reach 10 ensures Admin has read the admin node written above
        // before any test acts.
        Wait.until(() -> admin.accountLimit == 10);
    }

    @After
    public void tearDown() {
        System.clearProperty("stubs.server");
        server.stop(0);
    }

    /**
     * Fills both inputs, runs the given handler and presses the positive button of the latest
     * dialog, so each handler passed in must show a confirmation dialog before it does its work.
     */
    private void create(Consumer<Admin> button, String email, String password) {
        admin.emailInput.setText(email);
        admin.passwordInput.setText(password);
        button.accept(admin);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> userByEmail(String email) throws Exception {
        for (Object user : Wait.map("usuarios").values()) {
            Map<String, Object> fields = (Map<String, Object>) user;
            if (email.equals(fields.get("email")) && fields.containsKey("password")) {
                return fields;
            }
        }
        return null;
    }

    private void assertToast(String text) throws Exception {
        // Polls for up to 10 seconds until the latest toast has exactly this text; otherwise
        // Wait.until throws AssertionError.
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsUidEmailAndLimitAndCopiesUid() throws Exception {
        TextView uidView = admin.findViewById(R.id.uidTextView);
        assertEquals("Admin UID: " + uid, uidView.getText().toString());
        assertEquals("Correo: " + email, ((TextView) admin.findViewById(R.id.correoTextView)).getText().toString());
        assertEquals("Límite de cuentas: 10", ((TextView) admin.findViewById(R.id.tvAccountLimit)).getText().toString());
        // A long click on the UID label puts the bare uid on the clipboard.
        uidView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) admin.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void opensWithNoUserSignedInAndTheSavedUid() {
        // Even with nobody signed in, a fresh Admin shows the uid of the admin from setup, while
        // the email label is left as "Correo: ".
        auth.signOut();
        Admin screen = Robolectric.buildActivity(Admin.class).setup().get();
        assertEquals("Admin UID: " + uid, ((TextView) screen.findViewById(R.id.uidTextView)).getText().toString());
        assertEquals("Correo: ", ((TextView) screen.findViewById(R.id.correoTextView)).getText().toString());
    }

    @Test
    public void adminWithoutStoredLimitsGetsNoUsersOrDemos() throws Exception {
        // Replacing the admin node with one that has no limits makes accountLimit drop to 0, so
        // both addFixedUser and addUser are refused, each with its own message, and no user is
        // written.
        Wait.put("Admin/" + uid, Map.of("isTeacher", "1"));
        Wait.until(() -> admin.accountLimit == 0);
        assertEquals("Límite de cuentas: 0", ((TextView) admin.findViewById(R.id.tvAccountLimit)).getText().toString());
        create(a -> a.addFixedUser(null), "nolimit" + count + "@user.es", "clave");
        assertToast("No hay suficientes usuarios disponibles.");
        create(a -> a.addUser(null), "nodemo" + count + "@user.es", "clave");
        assertToast("Has alcanzado el límite máximo de cuentas para este administrador.");
        assertEquals(null, userByEmail("nolimit" + count + "@user.es"));
    }

    @Test
    public void threeMonthUserSpendsThreeAndExpiresAfterClockPlus93Days() throws Exception {
        String user = "three" + count + "@user.es";
        // Worked numbers: addSixMonthsUser takes 3 from limiteUsuarios (10 becomes 7) and sets
        // vencimiento about 93 days ahead, in dd/MM/yyyy HH:mm:ss.
        create(a -> a.addSixMonthsUser(null), user, "clave123");
        Wait.until(() -> userByEmail(user) != null && userByEmail(user).containsKey("vencimiento"));
        assertEquals(7L, Wait.value("Admin/" + uid + "/limiteUsuarios"));
        Map<String, Object> fields = userByEmail(user);
        assertEquals(uid, fields.get("idv"));
        assertEquals("clave123", fields.get("password"));
        LocalDateTime expiry = LocalDateTime.parse((String) fields.get("vencimiento"), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        // Allows under 60 seconds between now plus 93 days and the stored expiry, in either
        // direction, for the time the test itself takes.
        assertTrue(Duration.between(LocalDateTime.now().plusDays(93), expiry).abs().getSeconds() < 60);
        ClipboardManager clipboard = (ClipboardManager) admin.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the email, a space, the password and a trailing space.
        assertEquals(user + " clave123 ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The admin is signed back in after the new account became the current user
        Wait.until(() -> auth.f != null && email.equals(auth.f.d()));
    }

    @Test
    public void emptyFieldsGetRandomEmailAndPassword() throws Exception {
        // With both fields empty, addFixedUser still creates an account and spends one unit,
        // taking the counter from 10 to 9.
        create(a -> a.addFixedUser(null), "", "");
        Wait.until(() -> Long.valueOf(9).equals(Wait.value("Admin/" + uid + "/limiteUsuarios")));
        String clip = null;
        ClipboardManager clipboard = (ClipboardManager) admin.getSystemService(Context.CLIPBOARD_SERVICE);
        Wait.until(clipboard::hasPrimaryClip);
        clip = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The pattern expects 3 to 7 letters or digits 1 to 9 before @tv.es, then an 8-character
        // password of the same characters and a trailing space; the clip itself is the failure
        // message.
        assertTrue(clip, clip.matches("[a-zA-Z1-9]{3,7}@tv\\.es [a-zA-Z1-9]{8} "));
    }

    @Test
    public void requestLargerThanQuotaChangesNothing() throws Exception {
        // With 5 left, a request larger than that is refused before anything is spent: the counter
        // stays 5 and no user appears.
        Wait.put("Admin/" + uid + "/limiteUsuarios", 5);
        create(a -> a.addNinetyDaysUser(null), "six" + count + "@user.es", "clave");
        assertToast("No hay suficientes usuarios disponibles.");
        assertEquals(5L, Wait.value("Admin/" + uid + "/limiteUsuarios"));
        assertEquals(null, userByEmail("six" + count + "@user.es"));
    }

    @Test
    public void existingEmailIsRefused() throws Exception {
        // An entry that only carries this email is enough for the handler to refuse it, and the
        // counter stays at 10.
        Wait.put("usuarios/someone", Map.of("email", "taken@user.es"));
        create(a -> a.addFixedUser(null), "taken@user.es", "clave");
        assertToast("El usuario ya existe.");
        assertEquals(10L, Wait.value("Admin/" + uid + "/limiteUsuarios"));
    }

    @Test
    public void demoSpendsOneDemoThenShowsTheLimit() throws Exception {
        String user = "demo" + count + "@user.es";
        // addUser spends the single demo (1 becomes 0), so the following addRandomUser is refused
        // with the account limit message.
        create(a -> a.addUser(null), user, "demo1");
        Wait.until(() -> userByEmail(user) != null && userByEmail(user).containsKey("vencimiento"));
        assertEquals(0L, Wait.value("Admin/" + uid + "/limiteDemos"));
        create(a -> a.addRandomUser(null), "", "");
        assertToast("Has alcanzado el límite máximo de cuentas para este administrador.");
    }

    @Test
    public void failedCreationGivesTheQuotaBack() throws Exception {
        // Makes the email already exist as an account, then calls auth.d with the admin's
        // credentials again before creating the same email through Admin.
        LoginTest.account("inauth" + count + "@user.es", "x");
        auth.d(email, "secret");
        create(a -> a.addSixMonthsUser(null), "inauth" + count + "@user.es", "clave");
        // The toast ends after the colon with no further text.
        assertToast("Error al crear el usuario: ");
        // The spent quota comes back asynchronously, so the test polls until limiteUsuarios is 10
        // again; the demo path likewise returns limiteDemos to 1.
        Wait.until(() -> Long.valueOf(10).equals(Wait.value("Admin/" + uid + "/limiteUsuarios")));
        create(a -> a.addUser(null), "inauth" + count + "@user.es", "clave");
        Wait.until(() -> "Error al crear el usuario: ".equals(ShadowToast.getTextOfLatestToast())
                && Long.valueOf(1).equals(Wait.value("Admin/" + uid + "/limiteDemos")));
    }
}
