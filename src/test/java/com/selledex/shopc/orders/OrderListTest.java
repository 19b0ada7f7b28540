/*
 * Checks the order list's four tabs (all, wait pay, wait receive and wait evaluate) against three
 * orders set up before each test: an unpaid online order, a cash-on-delivery order and a paid
 * order checked in as received. Each test opens the order list on a tab index, then reads a tab's
 * RecyclerView through list, which looks up the fragment of that class. Actions on rows, the
 * search box or the refresh layout are followed by idle(), so the server reply updates the
 * adapters before rows are counted.
 */
package com.selledex.shopc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.view.AllOrderActivity;
import com.selledex.shopc.application.my.allorder.view.AllOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitEvaluateOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitPayOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitReceiveOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderListTest extends OrderTest {
    String unpaid;
    String cashOnDelivery;
    String received;
    /**
     * Set by open, which must run before list, rows or row.
     */
    AllOrderActivity a;

    @Before
    public void orders() {
        unpaid = place("10");
        cashOnDelivery = place("20");
        received = place("10");
        paid(received);
        // Check-in makes the paid order received, so it lands on the wait-evaluate tab.
        post("/shopc/order/manager/checkIn.json", "orderId", received, "deliveryPayType", "1");
    }

    /** As the My tab opens it: the int "data" is the tab. */
    void open(int tab) {
        a = start(AllOrderActivity.class, new Intent().putExtra("data", tab));
    }

    RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        // Fails with the tab's class name when the activity holds no fragment of that class.
        throw new AssertionError(tab.getSimpleName());
    }

    int rows(Class<? extends Fragment> tab) {
        return list(tab).getAdapter().getItemCount();
    }

    View row(Class<? extends Fragment> tab) {
        // Child 0 is the first laid-out row, which is the newest order, as the last test relies
        // on.
        return list(tab).getChildAt(0);
    }

    @Test
    public void eachTabListsItsOrders() {
        open(1);
        // All three orders show on the all tab, and exactly one on each of the others.
        assertEquals(3, rows(AllOrderFragment.class));
        assertEquals(1, rows(WaitPayOrderFragment.class));
        assertEquals(1, rows(WaitReceiveOrderFragment.class));
        assertEquals(1, rows(WaitEvaluateOrderFragment.class));
        View row = row(WaitPayOrderFragment.class);
        assertEquals(unpaid, text(row, R.id.tv_order_no));
        assertTrue(shown(row.findViewById(R.id.tv_btn_go_pay)));
        assertTrue(shown(row.findViewById(R.id.tv_btn_cancel_order)));
        assertFalse(shown(row.findViewById(R.id.tv_btn_confirm_receive)));
        assertTrue(shown(row(WaitEvaluateOrderFragment.class).findViewById(R.id.tv_btn_go_evaluate)));
    }

    /** A pull on the list's refresh layout: up (-1) loads the next page, down (1) reloads. */
    void pull(int direction) {
        // The refresh layout sits two levels above the RecyclerView.
        View swipy = (View) list(AllOrderFragment.class).getParent().getParent();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // With direction -1 the y values are 500, 400, 200 (the finger moves up); with 1 they
            // are 500, 600, 800.
            float y = 500 + (action == MotionEvent.ACTION_DOWN ? 0 : direction * (action == MotionEvent.ACTION_MOVE ? 100 : 300));
            swipy.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        }
        idle();
    }

    @Test
    public void pagesOfTen() {
        // 3 + 8 = 11 orders: a first page of 10, then 1 more on the first pull up, then the
        // no-more toast; pulling down reloads the first page of 10.
        for (int i = 0; i < 8; i++) place("10");
        open(0);
        assertEquals(10, rows(AllOrderFragment.class));
        pull(-1);
        assertEquals(11, rows(AllOrderFragment.class));
        pull(-1);
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows(AllOrderFragment.class));
        pull(1);
        assertEquals(10, rows(AllOrderFragment.class));
    }

    @Test
    public void searchByOrderId() {
        open(0);
        // The search icon opens the search box, and the IME search action submits it.
        a.findViewById(R.id.action_img_right).performClick();
        EditText search = a.findViewById(R.id.view_search);
        search.setText(cashOnDelivery);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, rows(AllOrderFragment.class));
        assertEquals(cashOnDelivery, text(row(AllOrderFragment.class), R.id.tv_order_no));
        // Leaving search through the right-hand action lists all three orders again.
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals(3, rows(AllOrderFragment.class));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        open(1);
        row(WaitPayOrderFragment.class).findViewById(R.id.tv_btn_cancel_order).performClick();
        idle();
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // 99 is the cancelled order code; the row leaves the wait-pay tab.
        assertEquals(99, order(unpaid).getIntValue("orderCode"));
        assertEquals(0, rows(WaitPayOrderFragment.class));
    }

    @Test
    public void receiveCashOnDeliverySettledOffline() {
        open(2);
        row(WaitReceiveOrderFragment.class).findViewById(R.id.tv_btn_confirm_receive).performClick();
        // A cash-on-delivery order asks how to settle, and the positive button settles offline.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("线下结算", choice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("收货成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(90, order(cashOnDelivery).getIntValue("orderCode"));
        assertEquals(0, rows(WaitReceiveOrderFragment.class));
        // The received order joins the one already waiting, making two to evaluate.
        assertEquals(2, rows(WaitEvaluateOrderFragment.class));
    }

    @Test
    public void receiveOnAllTabMovesTheOrderToEvaluate() {
        // The newly paid order is the newest, so it is the first row on the all tab.
        String paid = place("10");
        paid(paid);
        open(0);
        View row = row(AllOrderFragment.class);
        assertEquals(paid, text(row, R.id.tv_order_no));
        row.findViewById(R.id.tv_btn_confirm_receive).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("收货成功！", ShadowToast.getTextOfLatestToast());
        // The received order joins the one already waiting, making two to evaluate.
        assertEquals(2, rows(WaitEvaluateOrderFragment.class));
    }
}
