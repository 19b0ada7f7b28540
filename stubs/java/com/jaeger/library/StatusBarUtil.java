// Stand-in for Jaeger's StatusBarUtil (com.jaeger.library), members under their obfuscated names as
// the app calls them: a(activity, color) = setColor; a(activity, view) = setTranslucentForImageView;
// b(activity) = setTransparent; b(activity, view) = setTransparentForImageView;
// c(activity, view) = setTranslucentForImageViewInFragment; d(activity, view) =
// setTransparentForImageViewInFragment. They colour the window's status bar; the translucent and
// transparent forms lay the content out under it (every caller passes no view to push down).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {
    private static final int TRANSLUCENT = Color.argb(112, 0, 0, 0);

    /** setColor */
    public static void a(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is applied exactly as given, unlike the library's setColor, which darkens it
        // with its default alpha of 112.
        activity.getWindow().setStatusBarColor(color);
    }

    /** setTranslucentForImageView */
    public static void a(Activity activity, View needOffsetView) {
        // needOffsetView is ignored, unlike the library, which pushes that view down by the status
        // bar's height.
        underStatusBar(activity, TRANSLUCENT);
    }

    /** setTransparent */
    public static void b(Activity activity) {
        underStatusBar(activity, Color.TRANSPARENT);
    }

    /** setTransparentForImageView */
    public static void b(Activity activity, View needOffsetView) {
        underStatusBar(activity, Color.TRANSPARENT);
    }

    /** setTranslucentForImageViewInFragment */
    public static void c(Activity activity, View needOffsetView) {
        underStatusBar(activity, TRANSLUCENT);
    }

    /** setTransparentForImageViewInFragment */
    public static void d(Activity activity, View needOffsetView) {
        underStatusBar(activity, Color.TRANSPARENT);
    }

    private static void underStatusBar(Activity activity, int color) {
        a(activity, color);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
