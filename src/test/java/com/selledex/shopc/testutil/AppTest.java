package com.selledex.shopc.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lzy.a.a_2;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.ShopServer;

/**
 * Test helpers: the server stand-in on a free port with the app pointed at it, a logged-in user, and
 * waiting until the HTTP stand-in and the main looper are quiet.
 * Subclasses run under Robolectric (the runner is inherited).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer server;

    /** Starts the server stand-in once per test class and points the app's HTTP stand-in at it. */
    protected static ShopServer server() {
        // Shared by all tests of a class and stopped after them; port 0 lets the system pick a
        // free port.
        if (server == null) {
            try {
                server = new ShopServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Set once per server; the app's HTTP calls go to this URL.
            System.setProperty("shopc.server", server.url());
        }
        return server;
    }

    /** ToastUtils keeps one Toast made with the first test's Application: drop it so each test sees its toasts. */
    @Before
    public void forgetToast() throws Exception {
        // Reached by field name, so renaming ToastUtils.toast breaks every test here.
        java.lang.reflect.Field toast = com.selledex.shopc.base.utils.ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so the next class starts a new server and sets the property again.
            server = null;
        }
    }

    /** Registers the phone on the server if new and stores its token as the app's login does. */
    protected static String login(String phone) {
        String token = server().state.loginForTest(phone);
        PreferenceUtils.putString2("access_token", token);
        PreferenceUtils.putString2("userName", phone);
        return token;
    }

    /** Runs the main looper until no HTTP call is in flight and nothing is due on the looper. */
    public static void idle() {
        // Gives up after 20 s without error, even if calls are still in flight.
        long end = System.currentTimeMillis() + 20000;
        do {
            while (a_2.runningCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // A final drain, then a recheck, because a looper task may have started a new HTTP
            // call.
            shadowOf(Looper.getMainLooper()).idle();
        } while (a_2.runningCount() > 0 && System.currentTimeMillis() < end);
    }

    /** Lets the given time pass on the main looper (timers, count-downs), answering HTTP on the way. */
    public static void idleFor(long millis) {
        // Steps of 100 ms, rounded up: 150 ms runs two steps, 200 ms in all.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    /** Starts a screen as its caller does (the given intent), through resume, and waits for its data. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The screen that the given one started last, started for real. */
    public static Activity next(Activity from) {
        // Consumes the started intent; returns null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
