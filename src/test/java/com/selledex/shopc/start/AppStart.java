/*
 * Starts the app the way a device launcher would and prints what the main screen shows, as a
 * runnable walkthrough: it makes no assertions. The launcher activity is looked up through the
 * package manager instead of being named, so it follows the manifest. After the splash's timers
 * run out, the activity the splash started is started in turn, and its visible views are walked to
 * list tab labels and non-empty texts.
 */
package com.selledex.shopc.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): the server stand-in, then the launcher activity under Robolectric with the
 * manifest's permissions granted, past the splash to the main screen; prints what that screen shows.
 * Not a test of its own (surefire runs it only when asked for by name).
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // server() starts the shared ShopServer and sets shopc.server before any activity runs, so
        // the splash's requests reach it.
        System.out.println("server stand-in: " + server().url());
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants every permission the manifest requests, so the screens' permission checks pass.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = start(launcher, launch);
        System.out.println("launcher: " + launcher.getSimpleName());
        // 50 steps of 100 ms. In StartTest the splash has opened MainActivity by 4500 ms.
        idleFor(5000);
        Activity main = next(splash);
        idle();
        System.out.println("now showing: " + main.getClass().getSimpleName());
        StringBuilder tabs = new StringBuilder();
        StringBuilder texts = new StringBuilder();
        collect(main.getWindow().getDecorView(), tabs, texts);
        System.out.println("tabs:" + tabs);
        System.out.println("on screen:" + texts);
    }

    /**
     * Returning before the child loop skips a hidden view together with everything inside it.
     */
    private static void collect(View view, StringBuilder tabs, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        // RadioButton is tested first because it is also a TextView; otherwise tab labels would
        // land among the texts.
        if (view instanceof RadioButton) {
            tabs.append(" [").append(((RadioButton) view).getText()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tabs, texts);
            }
        }
    }
}
