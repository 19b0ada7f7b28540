/*
 * Opens the detail page of an order paid online and checks its number, status, delivery time,
 * amount, buttons and status steps, then confirms receipt from that page. The steps are read from
 * the RecyclerView inside the OrderStatusFragment, found among the activity's fragments.
 */
package com.selledex.shopc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.view.OrderDetailActivity;
import com.selledex.shopc.application.my.allorder.view.OrderStatusFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailTest extends OrderTest {

    @Test
    public void detailStatusAndReceipt() {
        String id = place("10");
        // Once paid, the order waits for receipt, so confirm is shown and go-pay is hidden.
        paid(id);
        // as a list row or the push receiver opens it
        OrderDetailActivity a = start(OrderDetailActivity.class, new Intent().putExtra("data", id));
        assertEquals(id, text(a, R.id.tv_order_detail_no));
        assertEquals("待收货", text(a, R.id.tv_btn_order_detail_status));
        // The delivery time echoes the postTime that place sends.
        assertEquals("立即配送", text(a, R.id.tv_order_detail_delivery_time));
        // 59.80 of goods plus 5.00 freight.
        assertEquals("￥ 64.80", text(a, R.id.tv_order_detail_true_pay));
        assertTrue(shown(a.findViewById(R.id.btn_order_detail_confirm_receive)));
        assertFalse(shown(a.findViewById(R.id.btn_order_detail_go_pay)));

        RecyclerView steps = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderStatusFragment) steps = f.getView().findViewById(R.id.content_view);
        }
        // A paid order shows four status steps; if no status fragment is found, steps stays null
        // and this line throws.
        assertEquals(4, steps.getAdapter().getItemCount());

        a.findViewById(R.id.btn_order_detail_confirm_receive).performClick();
        idle();
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves the code to 90 and brings up the evaluate button.
        assertEquals(90, order(id).getIntValue("orderCode"));
        assertTrue(shown(a.findViewById(R.id.btn_order_detail_evaluate)));
    }
}
