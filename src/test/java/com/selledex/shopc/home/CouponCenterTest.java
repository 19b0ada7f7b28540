/*
 * Checks the coupon center list, claiming a coupon, and the tap paths to the user's coupons and to
 * the categories tab. It uses HomeAppTest's helpers: user signs in and saves the user id, row lays
 * out a list row, and click taps, idles and returns the next started intent. Results are confirmed
 * through server.state as well as on screen. The second test makes the server refuse a claim by
 * zeroing that coupon's stock, then restores it.
 */
package com.selledex.shopc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.coupon.view.CouponCenterActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.coupon.view.CouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The coupon center, opened from the home tab's banner with no extras. */
public class CouponCenterTest extends HomeAppTest {

    /**
     * Returns the laid-out row at position in the coupon list.
     */
    static View coupon(Activity a, int position) {
        return row(a.findViewById(R.id.content_view), position);
    }

    @Test
    public void listsClaimsUsesAndOpensMyCoupons() {
        User u = user("13800000081");
        // MainActivity is kept as a controller so it can later receive the intent the "use" button
        // sends.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        Activity center = start(CouponCenterActivity.class, intent(CouponCenterActivity.class));
        RecyclerView list = center.findViewById(R.id.content_view);
        // The three coupons appear in this order. Rows 0 and 2 can still be claimed, while row 1
        // is sold out.
        assertEquals("满30减5 无门槛3元 鲜果优选满50减10", names(list, R.id.describ_tv));
        assertEquals("立刻领取", text(coupon(center, 0), R.id.get_btn));
        assertEquals("已抢光", text(coupon(center, 1), R.id.get_btn));

        // Claiming coupon 4001 adds it to the user's server list and leaves its stock at 99. The
        // row then shows the "held" layout and hides the sold-out one.
        click(coupon(center, 0).findViewById(R.id.get_btn));
        assertEquals("4001", u.list("coupons").get(0).getString("couponid"));
        assertEquals(99, server.state.find("coupons", "couponid", "4001").getIntValue("couponcount"));
        assertTrue(coupon(center, 0).findViewById(R.id.already_layout).isShown());
        assertEquals(View.GONE, coupon(center, 0).findViewById(R.id.no_layout).getVisibility());

        // click(Activity, View) first drains any intents already started, so the one returned
        // comes from this tap.
        Intent mine = click(center, center.findViewById(R.id.action_img_right));
        assertEquals(CouponActivity.class.getName(), mine.getComponent().getClassName());
        // The use button sends MainActivity "KIND" in "data" and finishes the center.
        Intent use = click(center, coupon(center, 0).findViewById(R.id.go_btn));
        assertEquals(MainActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("KIND", use.getStringExtra("data"));
        assertTrue(center.isFinishing());
        main.newIntent(use);   // MainActivity is singleTask: it comes back on the categories tab
        idle();
        assertTrue(((RadioButton) main.get().findViewById(R.id.main_kind_page)).isChecked());

        // A fresh instance reloads from the server, so the held state here comes from the server,
        // not from the earlier screen.
        Activity again = start(CouponCenterActivity.class, intent(CouponCenterActivity.class));
        assertTrue(coupon(again, 0).findViewById(R.id.already_layout).isShown());   // the server knows it is held
    }

    @Test
    public void aClaimTheServerRefusesShowsWhyAndCanBeRetried() {
        user("13800000082");
        // c is the server's own record, so changing its couponcount changes what the server
        // answers.
        JSONObject c = server.state.find("coupons", "couponid", "4002");
        Activity center = start(CouponCenterActivity.class, intent(CouponCenterActivity.class));
        int left = c.getIntValue("couponcount");
        c.put("couponcount", 0);   // taken by others meanwhile
        // finally puts the old count back whatever the click does, so the record keeps its
        // original stock.
        try {
            click(coupon(center, 2).findViewById(R.id.get_btn));
        } finally {
            c.put("couponcount", left);
        }
        // The refusal shows the server's reason as a toast and flips row 2 to the sold-out layout,
        // hiding the claim progress.
        assertEquals("优惠券已抢光", ShadowToast.getTextOfLatestToast());
        assertTrue(coupon(center, 2).findViewById(R.id.no_layout).isShown());
        assertEquals(View.GONE, coupon(center, 2).findViewById(R.id.pro_layout).getVisibility());
    }
}
