package com.selledex.shopc.kind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Helpers for the categories tab and search tests: the server stand-in, intents, list rows, clicks. */
public abstract class KindAppTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        server();
        // The toast field is static, so a Toast made for an earlier test's application would
        // otherwise be reused.
        Field toast = ToastUtils.class.getDeclaredField("toast");   // one Toast per test's app
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /**
     * Extras go in key, value pairs. An odd count throws on the last key.
     */
    static Intent intent(Class<?> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /**
     * Measuring and laying out at 1080×5000 px binds the visible rows. A position past the
     * adapter, or below 5000 px, gives a null holder and fails.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shop names of the search results, in order. */
    static String shops(Activity a) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        StringBuilder s = new StringBuilder();
        // An empty list gives "".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s.append(' ').append(text(row(list, i), R.id.tv_search_shop_name));
        return s.toString().trim();
    }

    /** Taps the view and returns the screen it opened (idles: ButterKnife's click debounce is static). */
    static Intent click(Activity a, View v) {
        while (shadowOf(a).getNextStartedActivity() != null) ;   // e.g. the guide MainActivity opens first
        v.performClick();
        idle();
        // null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }
}
