/*
 * Tests the UsuariosCreados screen, which lists the users whose idv matches the admin uid saved in
 * the "MyPrefs" preferences, and its delete, extend and clear-deviceID actions. Setup writes three
 * users, two with idv adm6 and one with another idv. It also writes a limiteUsuarios of 5 for adm6
 * and the adminUid, then opens the screen and waits for its two rows. Each test marks a row with
 * pick() before calling a handler, then polls toasts and database values through Wait.
 */
package com.zendebex.tvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsuariosCreadosTest {
    private UsuariosCreados screen;

    @Before
    public void twoUsersOfThisAdminAndOneOfAnother() throws Exception {
        Wait.put("usuarios", Map.of(
                "u1", Map.of("email", "a@u.es", "idv", "adm6", "vencimiento", "01/01/2030 10:00:00", "deviceID", "dev1"),
                "u2", Map.of("email", "b@u.es", "idv", "adm6", "vencimiento", "15/02/2030 08:30:00"),
                "u3", Map.of("email", "c@u.es", "idv", "other", "vencimiento", "01/01/2030 10:00:00")));
        // Written as 5 and read back as the Long 5, which extend lowers to 4.
        Wait.put("Admin/adm6/limiteUsuarios", 5);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MyPrefs", 0).edit().putString("adminUid", "adm6").apply();
        screen = Robolectric.buildActivity(UsuariosCreados.class).setup().get();
        // The user with idv other is left out, so two rows is the full list.
        Wait.until(() -> screen.userList.size() == 2);
    }

    private void pick(int position) {
        screen.userListView.setItemChecked(position, true);
    }

    @Test
    public void listsExactlyThisAdminsUsers() {
        assertEquals("Correo: a@u.es\nVencimiento: 01/01/2030 10:00:00", screen.userList.get(0));
        assertEquals("Correo: b@u.es\nVencimiento: 15/02/2030 08:30:00", screen.userList.get(1));
    }

    @Test
    public void deleteRemovesTheUserFromDatabaseAndList() throws Exception {
        pick(1);
        screen.deleteUser(null);
        // Deleting asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> screen.userList.size() == 1);
        assertEquals("Usuario eliminado correctamente", ShadowToast.getTextOfLatestToast());
        assertFalse(Wait.map("usuarios").containsKey("u2"));
        // Only u2 is removed; u1 and u3 remain.
        assertEquals(3 - 1, Wait.map("usuarios").size());
    }

    @Test
    public void extendMovesExpiryThirtyDaysAndSpendsOneUser() throws Exception {
        pick(0);
        screen.extendUser(null);
        Wait.until(() -> Long.valueOf(4).equals(Wait.value("Admin/adm6/limiteUsuarios")));
        // Worked number: 01/01/2030 10:00:00 plus 30 days is 31/01/2030 10:00:00, and the row text
        // is updated to match.
        assertEquals("31/01/2030 10:00:00", Wait.value("usuarios/u1/vencimiento"));
        assertEquals("Correo: a@u.es\nVencimiento: 31/01/2030 10:00:00", screen.userList.get(0));
    }

    @Test
    public void extendAtZeroOrNoStoredLimitShowsTheLimitMessage() throws Exception {
        String message = "Has alcanzado el límite máximo de usuarios para este administrador.";
        // At 0 the extension is refused and the counter stays 0; an admin node with no
        // limiteUsuarios at all gives the same message.
        Wait.put("Admin/adm6/limiteUsuarios", 0);
        pick(1);
        screen.extendUser(null);
        Wait.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, Wait.value("Admin/adm6/limiteUsuarios"));
        Wait.put("Admin/adm6", Map.of("uid", "adm6"));
        // Clears the recorded toasts so the next wait cannot pass on the first message.
        ShadowToast.reset();
        screen.extendUser(null);
        Wait.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearDeviceIdRemovesItOrSaysThereIsNone() throws Exception {
        pick(0);
        screen.clearDeviceId(null);
        Wait.until(() -> "deviceID eliminado para a@u.es".equals(ShadowToast.getTextOfLatestToast()));
        // Only deviceID goes; the user's other fields, such as email, stay.
        assertEquals(null, Wait.value("usuarios/u1/deviceID"));
        assertEquals("a@u.es", Wait.value("usuarios/u1/email"));
        pick(1);
        // u2 has no deviceID, so the handler reports that instead.
        screen.clearDeviceId(null);
        Wait.until(() -> "El usuario no tiene un campo 'deviceID'".equals(ShadowToast.getTextOfLatestToast()));
    }
}
