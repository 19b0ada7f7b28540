package com.selledex.shopc.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

/** Helpers for the home area's tests: the server stand-in, intents, list rows, clicks, pulls. */
public abstract class HomeAppTest extends AppTest {

    @Before
    public void setUp() {
        server();
    }

    /**
     * Extras come as key, value pairs; an odd count throws on the last key.
     */
    static Intent intent(Class<?> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /** The manifest's launcher, with its permissions granted as a user would. */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        try {
            // Grants every permission the manifest requests, so no permission prompt blocks the
            // launcher.
            shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Android returns null here when the package declares no launcher activity.
        return pm.getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> launcher() {
        try {
            return (Class<Activity>) Class.forName(launchIntent().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the phone in and saves the user as the app does after user/info/get.json. */
    static User user(String phone) {
        login(phone);
        User u = server.state.userByPhone(phone);
        PersonalInfoBean info = new PersonalInfoBean();
        // Saves the server's user id as the app's own user info, for screens that read the stored
        // user.
        info.setId(u.id);
        PreferenceUtils.saveUserInfo(info);
        return u;
    }

    static View row(RecyclerView list, int position) {
        // Laid out at 1080×5000 on every call so view holders exist. A position outside those 5000
        // px has no holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The texts of the given view in each row of the list, space-separated. */
    static String names(RecyclerView list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s.append(' ').append(text(row(list, i), id));
        // The leading space is trimmed; an empty list gives "".
        return s.toString().trim();
    }

    /** Taps the view and waits (ButterKnife's click debounce is released on the main looper). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the view and returns the screen it opened. */
    static Intent click(Activity a, View v) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        click(v);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Pulls the refresh layout down from its top. */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // The finger moves down 600 px, from y = 100 through 400 to 700.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 700, 0));
        idle();
    }
}
