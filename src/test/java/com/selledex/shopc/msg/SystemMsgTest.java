/*
 * Opens the message centre, whose default list shows system messages, and checks the first page of
 * ten, newest first. A pull-up then loads the last two. Of the item taps, one opens
 * SystemWebActivity with title and HTML extras, and the others only show a toast and start
 * nothing. pullUp simulates the finger drag on the list's parent.
 */
package com.selledex.shopc.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.pojo.SystemBean;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.application.msg.view.fragment.SystemWebActivity;

import org.junit.Test;

/** Message centre, system messages tab: newest first, paged by pull-up, a row opens its HTML. */
public class SystemMsgTest extends MsgAppTest {

    @Test
    public void listPagesAndOpensDetail() {
        user("13900000101");
        MsgActivity a = start(MsgActivity.class, intent(MsgActivity.class));
        ListView list = a.findViewById(R.id.list_view);
        assertEquals(10, list.getCount());
        assertEquals("系统通知 12", ((SystemBean) list.getItemAtPosition(0)).getTitle());

        // The list's parent is the view that receives the drag.
        pullUp((View) list.getParent(), list);
        assertEquals(12, list.getCount());
        assertEquals("系统通知 1", ((SystemBean) list.getItemAtPosition(11)).getTitle());

        list.performItemClick(null, 0, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(SystemWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("系统通知 12", web.getStringExtra("data1"));
        assertEquals("<p>系统消息 12 的详情</p>", web.getStringExtra("data2"));
        SystemWebActivity page = start(SystemWebActivity.class, web);
        assertEquals("系统通知 12", text(page.findViewById(R.id.title_center)));

        list.performItemClick(null, 1, 0);
        assertEquals("内容为空", toast());
        list.performItemClick(null, 11, 0);
        assertEquals("消息已过期", toast());
        // The two toast-only taps must leave no started activity queued after the first one was
        // taken.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Drags the refresh layout's content up at its bottom, as a finger does. */
    private static void pullUp(View refresh, ListView list) {
        // Selecting the last row puts the list at its end before the drag starts.
        list.setSelection(list.getCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        // All four events share down time t; the finger moves from y 600 through 400 to 100, a 500
        // pixel drag upward over 150 ms, then lifts.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        // Lets the load started by the release finish before the count is read.
        idle();
    }
}
