/*
 * Base class for end-to-end tests: each test starts with the app's static state cleared and a
 * local backend serving stub replies, then drives real activities through Robolectric controllers.
 * Screens are opened with open or reached by follow from the intents a screen starts, and their
 * controllers are kept so the screen being left can be paused, stopped or destroyed. The waiting
 * helpers run the main looper in small steps against the wall clock, since network replies come
 * from real threads. Small lookups fetch views, text, toasts and dialogs for assertions.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import com.sydador.app.activity.SplashActivity;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.EventBusHolder;
import com.sydador.app.cache.ActivityStack;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.util.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Robolectric hosts it, against the backend replacement on strKey's port, and
 * walks from screen to screen the way the started intents lead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public abstract class AppHarness {
    /**
     * Serves stub replies from stubs/server on port 18089, the same port replaceBackend binds and
     * get calls.
     */
    protected BackendServer backend;
    /**
     * Set only by replaceBackend; stopBackend stops it when present.
     */
    private HttpServer replacement;
    /**
     * Lets follow find the controller of the screen being left; entries are never removed during a
     * test.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        // The app keeps these in statics, which outlive a test in Robolectric's sandbox.
        for (Class<?> owner : new Class<?>[]{ApiClient.class, EventBusHolder.class, ActivityStack.class, CacheManager.class, DialogHelper.class}) {
            for (Field field : owner.getDeclaredFields()) {
                // Object statics are set to null so singletons are rebuilt; primitives are skipped
                // because null cannot be stored in them, and synthetic fields are left alone.
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive() && !field.isSynthetic()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Reset on its own because it is a primitive boolean, which the loop above skips;
        // otherwise a value from an earlier test would carry over.
        Field exitPending = MainCustomActivity.class.getDeclaredField("exitPending");
        exitPending.setAccessible(true);
        exitPending.set(null, false);
        // Reports external storage as mounted, so code that checks it goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        backend = new BackendServer(Paths.get("stubs/server"), 18089);
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (replacement != null) {
            replacement.stop(0);
        }
    }

    /** Stops the backend and answers every request on its port with this status and body, announcing the given length. */
    protected void replaceBackend(int status, long length, String body) throws IOException {
        // The stub backend has to release the port before the replacement can bind it.
        backend.stop();
        replacement = HttpServer.create(new InetSocketAddress("localhost", 18089), 0);
        replacement.createContext("/", exchange -> {
            // The request body is read in full before replying, so the client finishes sending.
            exchange.getRequestBody().readAllBytes();
            // length is sent as given, so it can differ from the body's byte count; with
            // HttpServer, 0 means a chunked reply and -1 means no body.
            exchange.sendResponseHeaders(status, length);
            exchange.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        replacement.start();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity is on screen
        // when returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the app at the manifest's launcher and lets the splash move on. */
    protected Activity start() {
        SplashActivity splash = open(SplashActivity.class, null);
        // Moves the paused main looper 500 ms ahead, so anything the splash posted for up to that
        // delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return follow(splash, Activity.class);
    }

    /** Opens the activity that was started last, pausing the one that started it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Consumes one recorded start from the application-wide list; null means no screen was
        // started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // The empty body is deliberate: each call removes one entry until none are left.
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // The same starts, kept apart for results; a test reads only the ones after this.
        }
        // Null for a screen not opened through open, which then gets no lifecycle calls here.
        ActivityController<?> previous = controllers.get(from);
        if (previous != null) {
            // Pause and stop come first; destroy follows only when the screen called finish, as
            // login does once it succeeds.
            previous.pause().stop();
            if (from.isFinishing()) {
                previous.destroy();
            }
        }
        try {
            // The target is read from the intent's component class name and loaded by name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Passing Activity.class skips the type check, as start does because the splash may
            // lead to different screens.
            if (expected != Activity.class) {
                assertEquals(expected, type);
            }
            // The intent is passed on so the new screen sees the extras it was started with.
            return (T) open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds of real time, with the condition checked about every 40 ms.
        if (!idleUntil(10000, condition)) {
            fail("timed out waiting for " + what);
        }
    }

    /** Lets replies that nothing visible waits for arrive. */
    protected static void settle() {
        // Always runs the full 500 ms, since the condition never holds.
        idleUntil(500, () -> false);
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds or time is up. */
    private static boolean idleUntil(long millis, BooleanSupplier condition) {
        // Wall-clock time is used because replies come from network threads that the looper clock
        // does not drive.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper 20 ms forward, then sleeps 20 ms so background threads
            // can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after idling, so work a reply posted has already run when the test looks.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Logs in with the test button and opens the customer list that follows. */
    protected MainCustomActivity loggedIn() {
        Activity login = start();
        // Presses the login screen's test button; login is done once that screen is finishing.
        click(login.findViewById(R.id.test));
        waitFor("login", login::isFinishing);
        return follow(login, MainCustomActivity.class);
    }

    /** What the backend answers to a GET, e.g. "api/profile?token=…". */
    protected static String get(String pathAndQuery) {
        // Opens its own connection to the stub backend, apart from the app, so a test can compare
        // screen text with the raw reply; an error status makes openStream throw and the test
        // fail.
        try (java.io.InputStream in = new java.net.URL("http://localhost:18089/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        // Compares with the most recent toast only, so a matching toast that has since been
        // replaced does not count.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        // performClick runs the listeners at once; idle then runs whatever they posted to the main
        // looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of that type in the tree under the given view, itself included. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first in child order, so the first match in layout order wins; null when
        // nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list a row at a time to its end and back, checking each row shown on the way by its position. */
    protected static void scrollThrough(RecyclerView list, BiConsumer<Integer, View> check) {
        // First down while the list can still scroll down, then up while it can scroll up.
        for (int direction : new int[]{1, -1}) {
            while (list.canScrollVertically(direction)) {
                // Each step scrolls by the height of the first row shown, so it moves one row at a
                // time only when rows have equal height.
                list.scrollBy(0, direction * list.getChildAt(0).getHeight());
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Every attached row is checked after each step, so a row stays checked for as
                    // long as it remains on screen.
                    check.accept(list.getChildAdapterPosition(list.getChildAt(i)), list.getChildAt(i));
                }
            }
        }
    }

    protected static String text(View root, int id) {
        // The view with that id must be a TextView; its text is copied into a String.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Searches the whole window, so views outside the content area, such as the toolbar, are
        // found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static <T> T latestDialog(Class<T> type) {
        // The last dialog shown anywhere, cast to the type the test expects; a ClassCastException
        // means a different dialog was shown last.
        return type.cast(ShadowDialog.getLatestDialog());
    }
}
