/*
 * Starts MainActivity against a local HTTP server and checks where it goes. With the server up, it
 * finishes, disables logout and opens Anulado; with nothing listening, it starts no activity. The
 * "stubs.server" property carries the server address and is cleared after each test.
 */
package com.zendebex.tvonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import localserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("stubs.server");
        // Null when the test has already stopped its own server.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void refusedLicenceOpensAnulado() throws Exception {
        server = StubServer.start(0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The size check fails here (seguri belongs to the released package), and the rest of
        // onCreate still runs.
        assertTrue(activity.isFinishing());
        assertFalse(activity.logoutButton.isEnabled());
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Anulado.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerStaysPut() throws Exception {
        server = StubServer.start(0);
        // Takes a port that was just free; the server is stopped at once, so nothing listens there
        // when MainActivity connects.
        int port = server.getAddress().getPort();
        server.stop(0);
        server = null;
        System.setProperty("stubs.server", "http://127.0.0.1:" + port);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives work off the main thread half a second to fail before the looper is run and the
        // result checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
