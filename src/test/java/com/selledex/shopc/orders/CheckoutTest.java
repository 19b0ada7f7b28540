/*
 * Walks the order-confirmation page from a one-item cart of shop 2001 to a placed order. It checks
 * the totals, the order the server records and the screen that follows. JUnit runs OrderTest's
 * @Before before this class's, so the user and its default address exist before this class clears
 * the locally saved address and fills the cart. Each test opens the page through checkout, changes
 * delivery, payment, time, coupon or address, presses the confirm button and reads the user's
 * orders list. Coupon and address picks are fed back with receiveResult, as the picker pages would
 * return them.
 */
package com.selledex.shopc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.view.CreatOrderActivity;
import com.selledex.shopc.application.my.allorder.view.OrderPayActivity;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.utils.RealmAddressStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CheckoutTest extends OrderTest {

    @Before
    public void noSavedAddress() {
        // With no locally saved address the page falls back to the server's default address,
        // unless a test saves one first.
        RealmAddressStore.getInstance().clearAddress();
        cart();
    }

    CreatOrderActivity checkout() {
        // as the cart tab opens it for the shop being bought from
        CreatOrderActivity a = start(CreatOrderActivity.class, new Intent().putExtra("data", "2001"));
        // The content view is shown only once the page has loaded its data.
        assertTrue(shown(a.findViewById(R.id.content_view)));
        return a;
    }

    /** An unused coupon of the user's, as the checkout's coupon load finds it. */
    JSONObject coupon() {
        // The returned object is the one stored in the user's list, so a later read of isused sees
        // what the server wrote into it.
        JSONObject coupon = new JSONObject();
        coupon.put("id", "9001");
        coupon.put("couponid", "4001");
        coupon.put("isused", "0");
        user.list("coupons").add(coupon);
        return coupon;
    }

    @Test
    public void placeOrderPaidOnline() {
        CreatOrderActivity a = checkout();
        assertEquals("张三", text(a, R.id.name_tv));
        assertEquals("59.80", text(a, R.id.total_tv));
        // Two apples come to 59.80, and the 5.00 delivery freight makes the amount to pay 64.80.
        assertEquals("64.80", text(a, R.id.pay_tv));
        a.findViewById(R.id.ok_btn).performClick();
        idle();

        // Paying online opens the pay page, with the new order's id in "data".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        JSONObject o = order(next.getStringExtra("data"));
        // 10 is the order code of a freshly placed order that is not yet paid.
        assertEquals(10, o.getIntValue("orderCode"));
        assertEquals("64.80", o.getString("acturalAmount"));
        assertEquals("张三", o.getString("consigneeName"));
        // Ordered goods leave the cart.
        assertTrue(user.list("cart").isEmpty());
        // closed, so going back from the pay page cannot submit the order again
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickUpAndPayOnDelivery() {
        CreatOrderActivity a = checkout();
        // Pickup drops the freight, so the amount to pay equals the goods total of 59.80.
        a.findViewById(R.id.take_rb).performClick();
        a.findViewById(R.id.pay_offline_rb).performClick();
        assertEquals("59.80", text(a, R.id.pay_tv));
        a.findViewById(R.id.ok_btn).performClick();
        idle();

        // Paying on delivery skips the pay page: the page shows a toast and closes.
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JSONObject o = user.list("orders").get(0);
        // 20 is pay on delivery and 30 is pickup.
        assertEquals(20, o.getIntValue("payTypeCode"));
        assertEquals(30, o.getIntValue("deliveryTypeCode"));
        assertEquals("59.80", o.getString("acturalAmount"));
    }

    @Test
    public void deliverTomorrowWithACoupon() {
        JSONObject coupon = coupon();
        CreatOrderActivity a = checkout();
        // The single unused coupon is counted as available.
        assertEquals("您有1张可用", text(a, R.id.coupon_tv));

        a.findViewById(R.id.time_layout).performClick();
        // The time picker is a popup window, reached through the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tomorrow_rb).performClick();
        popup.findViewById(R.id.ok_btn).performClick();
        // The chosen time starts with the label for tomorrow.
        assertTrue(text(a, R.id.time_tv).startsWith("明天"));
        idle();

        a.findViewById(R.id.coupon_layout).performClick();
        // Peeking leaves the started request in place; its intent is kept so the coupon page's
        // result can be addressed back to this page.
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity coupons = next(a);
        ListView list = coupons.findViewById(R.id.content_view);
        // Clicking the first coupon row sets the coupon page's result code and intent.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(a).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 5.00 coupon cancels the freight: 64.80 - 5.00 = 59.80.
        assertEquals("59.80", text(a, R.id.pay_tv));
        a.findViewById(R.id.ok_btn).performClick();
        idle();

        JSONObject o = user.list("orders").get(0);
        assertEquals("5.00", o.getString("couponAmount"));
        assertEquals("59.80", o.getString("acturalAmount"));
        // The stored time has its seconds set to ":00".
        assertTrue(o.getString("postTime").endsWith(":00"));
        // Placing the order marks the coupon used on the server.
        assertEquals("1", coupon.getString("isused"));
    }

    @Test
    public void cancelledCouponPickKeepsThePickedAddress() {
        coupon();
        CreatOrderActivity a = checkout();
        a.findViewById(R.id.address_layout).performClick();
        Intent pickAddress = shadowOf(a).getNextStartedActivity();
        AddressBean other = new AddressBean();
        other.setConsigneeName("李四");
        other.setPhone(PHONE);
        other.setCityName("潍坊市");
        other.setAddress("2号楼");
        // Result code 2, with the chosen AddressBean under "key", is how the address pick is
        // delivered; the page then shows the new consignee.
        shadowOf(a).receiveResult(pickAddress, 2, new Intent().putExtra("key", other));
        idle();
        assertEquals("李四", text(a, R.id.name_tv));

        a.findViewById(R.id.coupon_layout).performClick();
        Intent pickCoupon = shadowOf(a).getNextStartedActivity();
        // A cancelled coupon pick comes back with no data and must not replace the picked address
        // with the default one.
        shadowOf(a).receiveResult(pickCoupon, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("李四", text(a, R.id.name_tv));
    }

    @Test
    public void savedAddressShowsThePage() {
        AddressBean saved = new AddressBean();
        saved.setConsigneeName("李四");
        saved.setPhone(PHONE);
        saved.setCityName("潍坊市");
        saved.setLocationName("火车站");
        saved.setAddress("2号楼");
        // An address saved locally takes the place of the server's default one when the page
        // opens.
        RealmAddressStore.getInstance().saveAddress(saved);

        CreatOrderActivity a = checkout();
        assertEquals("李四", text(a, R.id.name_tv));
    }
}
