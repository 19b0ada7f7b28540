// Stands in for the Hyphenate IM SDK's com.hyphenate.util.EasyUtils: what the app's activities are doing,
// counted from the activity lifecycle once the SDK is initialised.
package com.hyphenate.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class EasyUtils {

    private static Application watched;
    private static int created;
    private static int resumed;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed--;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            created--;
        }
    };

    /** Counts the activities of this app from now on (called by EMClient.init). */
    public static synchronized void watch(Application app) {
        if (watched == app) {
            return;
        }
        if (watched != null) {
            watched.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        watched = app;
        created = 0;
        resumed = 0;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** Whether only one activity of the app is alive (e.g. a screen opened from a notification). */
    public static boolean isSingleActivity(Context context) {
        // These counts cover only activities created after watch ran, unlike the SDK, which asks
        // the ActivityManager.
        return created <= 1;
    }

    public static boolean isAppRunningForeground(Context context) {
        return resumed > 0;
    }
}
