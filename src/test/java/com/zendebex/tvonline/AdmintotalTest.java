/*
 * Checks the Admintotal screen, which lists documents with uid and cuentas fields, searches them
 * by uid prefix, copies a uid on click and updates the cuentas of one document. Setup creates a
 * store object, puts it into a map under "(default)", writes three documents and opens the screen.
 * It then waits until the screen shows one row per document. Tests drive the input fields and
 * handlers, then read the store back through cuentas().
 */
package com.zendebex.tvonline;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmintotalTest {
    private FirebaseFirestore store;
    private Admintotal screen;

    @Before
    public void threeDocuments() throws Exception {
        store = FirebaseFirestore.b(null, null, null, null, null);
        i3.e_2.d().d.a(i4.i_2.class).a.put("(default)", store);
        // Three documents: uidA1 with 5, uidA2 with 7 and uidB1 with 9; the two uidA ones share
        // the prefix the search test uses.
        store.a().document("uidA1").set(Map.of("uid", "uidA1", "cuentas", 5L));
        store.a().document("uidA2").set(Map.of("uid", "uidA2", "cuentas", 7L));
        store.a().document("uidB1").set(Map.of("uid", "uidB1", "cuentas", 9L));
        screen = Robolectric.buildActivity(Admintotal.class).setup().get();
        Wait.until(() -> screen.documentsContainer.getChildCount() == 3);
    }

    /**
     * Collects each stored document's cuentas value into a map, keyed as the expected map in
     * updateSetsCuentasOfThatDocumentAlone shows.
     */
    private Map<String, Object> cuentas() throws Exception {
        Map<String, Object> values = new HashMap<>();
        store.a().a().getResult().forEach(d -> values.put(d.b(), d.a(i4.g_2.a("cuentas"))));
        return values;
    }

    @Test
    public void listsAllDocuments() {
        // Each document adds three lines and a blank line, in the order uidA1, uidA2, uidB1, and
        // the rows in the container follow the same order.
        assertEquals("Documento ID: uidA1\nUID: uidA1\nCuentas: 5\n\nDocumento ID: uidA2\nUID: uidA2\nCuentas: 7\n\n"
                + "Documento ID: uidB1\nUID: uidB1\nCuentas: 9\n\n", screen.documentsText.getText().toString());
        assertEquals("uidB1", ((TextView) screen.documentsContainer.getChildAt(2)).getText().toString());
    }

    @Test
    public void prefixSearchListsOnlyMatchingDocuments() throws Exception {
        // The prefix "uidA" matches uidA1 and uidA2 but not uidB1, leaving 2 rows; an empty input
        // only shows a toast.
        screen.uidInput.setText("uidA");
        screen.buscarPorUid(null);
        Wait.until(() -> screen.documentsContainer.getChildCount() == 2);
        assertEquals("uidA2", ((TextView) screen.documentsContainer.getChildAt(1)).getText().toString());
        screen.uidInput.setText("");
        screen.buscarPorUid(null);
        assertEquals("Ingrese un UID para realizar la búsqueda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickingARowCopiesItsUid() {
        screen.documentsContainer.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("uidA2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateSetsCuentasOfThatDocumentAlone() throws Exception {
        screen.uidInput.setText("uidA2");
        // Without a value in cuentasInput nothing is written, and a toast asks for one.
        screen.updateAccountLimit(null);
        assertEquals("Ingrese un nuevo valor para cuentas", ShadowToast.getTextOfLatestToast());
        screen.cuentasInput.setText("12");
        screen.updateAccountLimit(null);
        Wait.until(() -> "Valor de cuentas actualizado correctamente".equals(ShadowToast.getTextOfLatestToast()));
        // The new value is stored as the string "12" typed in the input, while the other two
        // documents keep their Long values 5 and 9.
        assertEquals(Map.of("uidA1", 5L, "uidA2", "12", "uidB1", 9L), cuentas());
    }
}
