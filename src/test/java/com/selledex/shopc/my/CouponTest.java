/*
 * Checks CouponActivity's tab labels and the first unused card. The user gets two unused and one
 * used coupon, plus one whose seed copy has a past end time; that one is stored as unused yet
 * counted only under the expired tab, so expiry is judged from the seed coupon's end time.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.view.CouponActivity;
import com.selledex.shopc.application.my.coupon.view.CouponNotUseFragment;

import org.junit.Test;

import stubserver.User;

/** My coupons: the unused, used and expired tabs from the server. */
public class CouponTest extends MyAppTest {

    /**
     * couponid points at a seeded coupon; isused is the string "0" or "1".
     */
    static void give(User u, String couponId, String isUsed) {
        JSONObject c = new JSONObject();
        c.put("id", server.state.nextId());
        c.put("couponid", couponId);
        c.put("isused", isUsed);
        u.list("coupons").add(c);
    }

    static JSONObject seedCoupon(String id) {
        return server.state.find("coupons", "couponid", id);
    }

    @Test
    public void threeTabs() {
        User u = user("13800003001");
        give(u, "4001", "0");
        give(u, "4002", "0");
        give(u, "4001", "1");
        // Cloning leaves the seeded 4002 record as it was while the copy gets a new id and an end
        // time in the past.
        JSONObject expired = (JSONObject) seedCoupon("4002").clone();
        expired.put("couponid", "4999");
        expired.put("endtime", "2020-01-01 00:00:00");
        server.state.seedList("coupons").add(expired);
        give(u, "4999", "0");

        CouponActivity a = start(CouponActivity.class, intent(CouponActivity.class));
        ViewGroup tabs = a.findViewById(R.id.slidingTabLayout);
        assertEquals("未使用（2）", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("已使用（1）", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("已过期（1）", ((TextView) tabs.getChildAt(2)).getText().toString());

        RecyclerView unused = null;
        // If no CouponNotUseFragment is attached, unused stays null and the count check throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponNotUseFragment) unused = f.getView().findViewById(R.id.recyclerView);
        }
        assertEquals(2, unused.getAdapter().getItemCount());
        View card = row(unused, 0);
        assertEquals("满30减5", text(card, R.id.tv_coupon_name));
        assertEquals("满30元使用", text(card, R.id.tv_coupon_limit_money));
        assertEquals("有效期：2026-12-01~2027-01-31", text(card, R.id.tv_coupon_use_date));
    }
}
