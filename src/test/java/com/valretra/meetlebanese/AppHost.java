package com.valretra.meetlebanese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import library.DatabaseHandler;
import server.ApiServer;

/**
 * The Android host's part, as Robolectric plays it: the server stand-in on loopback with the app's
 * server setting pointed at it, the main looper run while the app's background tasks work, and each
 * activity the app starts created in turn.
 */
public final class AppHost {

    /**
     * One server for the whole run; each startServer replaces it.
     */
    private static ApiServer server;

    private AppHost() {
    }

    /** A fresh server stand-in (seed state) on a free loopback port, with the app pointed at it. */
    public static ApiServer startServer() {
        // Stopping the previous server first keeps one test's server state out of the next.
        if (server != null) {
            server.stop();
        }
        try {
            // Port 0 lets the system pick a free port.
            server = ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // The app takes its server address from this property, so its requests reach this server.
        System.setProperty("meetlebanese.server", server.url());
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in session as LoginActivity does. */
    public static void session(String username, String uid, String iduser, String language) {
        // logOut(language) empties any earlier session but keeps the language; updateUser then
        // fills in the member.
        DatabaseHandler db = new DatabaseHandler(app());
        db.logOut(language);
        db.updateUser(username, username, username + "@example.com", uid, iduser);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s of real time. */
    public static void await(BooleanSupplier condition) {
        // The deadline is in real time, not looper time, so a condition that never holds fails
        // after 20 s instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            idle(50);
        }
    }

    /** Lets the app's background tasks and the main looper run for a moment. */
    public static void idle(long millis) {
        // Advancing the paused main looper runs posted and delayed work due within millis; the
        // short real sleep gives the app's background threads time to reach the server and post
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt for the caller instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass aims the intent at screen whatever it held before; setup() creates, starts and
        // resumes the activity and makes it visible.
        return Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get();
    }

    /** Waits for the next activity the app starts, and creates it as the host would. */
    public static Activity follow() {
        return open(started());
    }

    /** Waits for the next activity the app starts and gives its intent, not yet created. */
    public static Intent started() {
        // A one-element array lets the lambda hand the intent out, as a lambda can only read
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call sees the next one.
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started activity of that screen, skipping any other. */
    public static Intent started(Class<?> screen) {
        Intent[] hit = new Intent[1];
        await(() -> {
            // Intents of other screens are taken off the queue and lost.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with everything it holds.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
