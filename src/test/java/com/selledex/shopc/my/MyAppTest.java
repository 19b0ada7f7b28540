package com.selledex.shopc.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.User;

/** Helpers for the my-tab tests: a logged-in user on the server stand-in, list rows, texts. */
public abstract class MyAppTest extends AppTest {

    /** ToastUtils keeps one Toast made with the first test's app; each test needs its own. */
    @Before
    public void freshToast() throws Exception {
        // Clears the static field by its name. If ToastUtils renames it, every test fails here
        // with NoSuchFieldException.
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Logs the phone in (as the app's login does) and returns the server's user. */
    static User user(String phone) {
        login(phone);
        return server.state.userByPhone(phone);
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // An exact measure and layout make the RecyclerView bind rows. Without them,
        // findViewHolderForAdapterPosition returns null. A height of 5000 leaves room for the rows
        // these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Throws if the position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * idle() runs posted work before the check. The started intent is taken, so a later call sees
     * only newer starts; the result is null when nothing started.
     */
    static Intent clicked(Activity a, View v) {
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }
}
