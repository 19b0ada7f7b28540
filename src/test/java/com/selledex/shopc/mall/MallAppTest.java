package com.selledex.shopc.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.User;

/** Helpers for the points-mall and convenience tests: a signed-in user as the my tab leaves it, rows, texts. */
public abstract class MallAppTest extends AppTest {
    /** ButterKnife's click debounce is one static flag that a click re-enables through the (then gone) looper of the test before. */
    @Before
    public void enableClicks() throws Exception {
        // Without this, a test's first click may be dropped while the flag is still off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the phone in and saves the user as the my tab does after user/info/get.json. */
    public static User user(String phone) {
        // The order matters: the user must exist on the server after login before it can be looked
        // up and saved.
        login(phone);
        User u = server.state.userByPhone(phone);
        // Only the id and the phone are saved; the my-tab info holds nothing else here.
        PersonalInfoBean info = new PersonalInfoBean();
        info.setId(u.id);
        info.setMobilePhone(phone);
        PreferenceUtils.saveUserInfo(info);
        return u;
    }

    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at the position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // The 20000 px height binds long lists at once. A position past the adapter still gives a
        // null holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike KindAppTest.click, earlier started screens are not drained first. Returns null if
     * nothing started.
     */
    public static Intent clicked(Activity a, View v) {
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** A finger pull on a refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (more). */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        // The drag moves in two steps, half of dy and then all of it. With dy = 600: y 1000, 1300,
        // 1600.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1000 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 1000 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
        idle();
    }
}
