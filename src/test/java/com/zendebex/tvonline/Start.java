/*
 * Launches the app's launcher activity with "stubs.server" pointing at a local HTTP server. It
 * follows each activity the app starts and prints the last screen's class name and visible text.
 * The loop opens every started intent as a new activity, for at most five hops. It stops early
 * when Wait.until gives up after 10 seconds with nothing new started.
 */
package com.zendebex.tvonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import localserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the host does: the manifest's launcher activity, with the HTTP client pointed
 * at the local stand-in server, and prints the screen it ends on. Run it with the README's start
 * command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = open(launch);
            // Caps the chain at five activities after the first, so two screens that start each
            // other cannot loop forever.
            for (int screens = 0; screens < 5; screens++) {
                // A final copy of the loop variable for use in the lambda.
                Activity current = activity;
                try {
                    Wait.until(() -> shadowOf(current).peekNextStartedActivity() != null);
                } catch (AssertionError settled) {
                    break;
                }
                activity = open(shadowOf(current).getNextStartedActivity());
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            System.clearProperty("stubs.server");
            server.stop(0);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Visibility is checked on each view alone, so a visible TextView inside a hidden parent
        // is still printed; Buttons and EditTexts print too, being TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
