/*
 * Drives OrderPayActivity through each payment path and checks three things: the toast, the
 * orderCode that order(id) reports, and the screen opened next. Each test places an order with
 * place first. pay then opens the pay screen, requests an SMS code, types the code the server
 * recorded for PHONE and taps a payment row. wrongCodeIsRefused repeats those steps by hand so it
 * can type a wrong code.
 */
package com.selledex.shopc.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.OrderPayActivity;

import org.junit.Test;

public class PayTest extends OrderTest {

    /** Opens the pay page of a new online order, gets the SMS code, enters it and taps a payment. */
    OrderPayActivity pay(String orderId, int way) {
        OrderPayActivity a = start(OrderPayActivity.class, new Intent().putExtra("data", orderId));
        // Every order these tests place, with "10" or "20", shows ￥64.80 on this screen.
        assertEquals("￥64.80", text(a, R.id.tv_order_pay_money));
        a.findViewById(R.id.oauth_btn).performClick();
        idle();
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(server.state.codeSentTo(PHONE));
        // way is the view id of the payment row to tap, for example R.id.alipay_layout or
        // R.id.weixin_pay_layout.
        a.findViewById(way).performClick();
        idle();
        return a;
    }

    @Test
    public void alipayLeftUnpaid() throws InterruptedException {
        String id = place("10");
        pay(id, R.id.alipay_layout);
        assertEquals("支付取消", nextToast());
        assertEquals(10, order(id).getIntValue("orderCode"));
    }

    @Test
    public void alipayPaid() throws InterruptedException {
        String id = place("10");
        // Called before pay so the payment reports success. Without it, as in alipayLeftUnpaid,
        // the toast is 支付取消 and orderCode stays 10.
        PayTask.payForTest(true);
        OrderPayActivity a = pay(id, R.id.alipay_layout);
        assertEquals("支付成功", nextToast());
        assertEquals(30, order(id).getIntValue("orderCode"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After a successful payment the screen hands MainActivity the route orderpay_waitreceive
        // in its "data" extra.
        assertEquals("orderpay_waitreceive", next.getStringExtra("data"));
    }

    @Test
    public void cashOrderPaidAtReceipt() throws InterruptedException {
        // Placed with "20" instead of "10", yet the same payment still moves the order to
        // orderCode 30.
        String id = place("20");
        PayTask.payForTest(true);
        pay(id, R.id.alipay_layout);
        assertEquals("支付成功", nextToast());
        assertEquals(30, order(id).getIntValue("orderCode"));
        assertEquals(10, order(id).getIntValue("payTypeCode"));   // paid: receipt asks no payment again
    }

    @Test
    public void wrongCodeIsRefused() {
        String id = place("10");
        // Repeats pay's steps by hand so that a fixed wrong code, "000000x", is typed in place of
        // the one sent.
        OrderPayActivity a = start(OrderPayActivity.class, new Intent().putExtra("data", id));
        a.findViewById(R.id.oauth_btn).performClick();
        idle();
        ((EditText) a.findViewById(R.id.et_auth_code)).setText("000000x");
        a.findViewById(R.id.weixin_pay_layout).performClick();
        idle();
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weixinNeedsTheApp() {
        String id = place("10");
        pay(id, R.id.weixin_pay_layout);
        // Tapping the WeChat row stops at this toast without paying, so orderCode stays 10.
        assertEquals("请先安装微信！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(10, order(id).getIntValue("orderCode"));
    }
}
