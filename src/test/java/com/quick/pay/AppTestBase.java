/*
 * Base for Robolectric tests that talk to a local LoanApiServer. Before each test it starts the
 * server, seeded from the TSV file and writing uploads to a temporary folder, then sets the system
 * property that RestClient reads, so every RestClient built during the test uses that server.
 * Helpers open activities through their full lifecycle and fill and read text fields. They also
 * run the main looper until Retrofit replies, delivered there from network threads, have been
 * handled.
 */
package com.quick.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import loanapi.LoanApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against a fresh API server stand-in on a free port, which RestClient is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected LoanApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is then read back through port().
        server = new LoanApiServer(0, Paths.get("stubs/loanapi/seed.tsv"), tmp.newFolder("uploads").toPath());
        server.start();
        // Must be set before any screen builds a RestClient, because the URL is read in its
        // constructor.
        System.setProperty("quickpay.base.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through create, start and resume, so any request made in
        // onCreate is already enqueued on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    /** Lets the main looper run, with time passing, until no progress dialog shows. */
    protected static void settle() {
        // Screens dismiss their progress dialog in the reply callbacks, so an empty set of showing
        // progress dialogs means those replies were handled; without any progress dialog it
        // returns after the first round.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    protected static void waitUntil(BooleanSupplier done) {
        // Up to 200 rounds, each running 50 ms of looper time and sleeping 20 ms of real time so
        // network threads can post their replies; that is about 10 s of looper time before the
        // test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Taps the button, leaves the screen before the reply comes, then waits for the screen that the reply opens. */
    protected static void leaveWhilePending(ActivityController<? extends Activity> screen, int button,
            Class<? extends Activity> next) {
        screen.get().findViewById(button).performClick();
        // The screen is destroyed while its request is still pending, and the next assertion
        // checks that leaving closed the latest dialog.
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The reply still arrives after destruction and starts the next screen; waiting polls for
        // that start.
        waitUntil(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        started(screen.get(), next);
    }

    /** The screen this one started last, checked to be of the given class. */
    protected static Intent started(Activity screen, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // following start or null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
