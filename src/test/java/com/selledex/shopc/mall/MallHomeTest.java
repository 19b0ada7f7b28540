/*
 * Covers the points mall home for a signed-in user. It checks the points, signed days, today's
 * sign gift, banners and goods drawn from the server state, and the entries that open detail, log,
 * records and rules. It also checks that days and points reload when the sign-in page hands back
 * its result. The switch-off test changes a seeded system parameter and sets it back in finally,
 * so later tests see sign-in switched on again.
 */
package com.selledex.shopc.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.view.IntegralActivity;
import com.selledex.shopc.application.my.mall.view.MallActivity;
import com.selledex.shopc.application.my.mall.view.MallDetailActivity;
import com.selledex.shopc.application.my.mall.view.RecordActivity;
import com.selledex.shopc.application.my.mall.view.RulesActivity;
import com.selledex.shopc.application.my.mall.view.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.User;

/** Points mall home: banners, points, sign-in days and gift, goods, and its entries. */
public class MallHomeTest extends MallAppTest {

    @Test
    public void homeShowsPointsSignGiftGoodsAndOpensEntries() {
        User u = user("13800003001");
        u.points = 500;
        MallActivity a = start(MallActivity.class, intent(MallActivity.class));
        assertEquals("500", text(a, R.id.score_tv));
        assertEquals("0", text(a, R.id.day_tv));
        // The gift shown is the seeded entry at today's day of month minus one, since the list
        // starts at 0. On the 5th of a month it is entry 4.
        int today = Calendar.getInstance().get(Calendar.DATE);
        assertEquals(server.state.seedList("signGift").getString(today - 1), text(a, R.id.grade_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner2).getVisibility());
        RecyclerView goods = a.findViewById(R.id.recycler_view);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("抽纸一提", text(row(goods, 1), R.id.name_tv));
        assertEquals("100积分", text(row(goods, 1), R.id.price_tv));

        // A goods row opens detail with that row's id in data1 and the current points, as text, in
        // data2.
        android.content.Intent detail = clicked(a, row(goods, 1).findViewById(R.id.item_layout));
        assertEquals(MallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9002", detail.getStringExtra("data1"));
        assertEquals("500", detail.getStringExtra("data2"));
        assertEquals(IntegralActivity.class.getName(), clicked(a, a.findViewById(R.id.detail_layout)).getComponent().getClassName());
        assertEquals(RecordActivity.class.getName(), clicked(a, a.findViewById(R.id.record_layout)).getComponent().getClassName());
        assertEquals(RulesActivity.class.getName(), clicked(a, a.findViewById(R.id.rule_layout)).getComponent().getClassName());
    }

    @Test
    public void signOpensTheSignPageAndBackReloadsDaysAndPoints() {
        User u = user("13800003002");
        MallActivity a = start(MallActivity.class, intent(MallActivity.class));
        a.findViewById(R.id.sign_btn).performClick();
        idle();
        // The sign button starts the sign page for a result, and that same intent is used to start
        // it.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        SignInActivity sign = start(SignInActivity.class, sent.intent);
        WebView web = sign.findViewById(R.id.content_view);
        // The page address carries the user id twice, once as userId and once as customerId.
        assertEquals("http://wxactivity.mall.example/sign?activity=1&userId=" + u.id + "&customerId=" + u.id + "#customer",
                shadowOf(web).getLastLoadedUrl());

        // the sign-in page (a web page) signs the user in on the server
        JSONObject row = new JSONObject();
        row.put("integralType", "0");
        row.put("orderId", "000");
        row.put("integral", 5);
        // The log row is dated now, so the home counts it as one signed day.
        row.put("integralDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        u.list("pointsLog").add(row);
        u.points += 5;
        sign.onBackPressed();
        assertTrue(sign.isFinishing());
        // Back finishes the sign page with result code 400. Robolectric does not pass results
        // between activities, so the test hands that code to the mall home itself.
        assertEquals(400, shadowOf(sign).getResultCode());
        shadowOf(a).receiveResult(sent.intent, 400, null);
        idle();
        assertEquals("1", text(a, R.id.day_tv));
        // The user started with no points, so the 5 added show as "5", alongside one signed day.
        assertEquals("5", text(a, R.id.score_tv));
    }

    @Test
    public void signSwitchedOffShowsTheMessage() {
        user("13800003003");
        // Turns off the sign switch, held in the second seeded system parameter, by setting it to
        // "0".
        JSONObject param = (JSONObject) server.state.seedList("systemParams").get(1);
        param.put("parameterKey", "0");
        try {
            MallActivity a = start(MallActivity.class, intent(MallActivity.class));
            a.findViewById(R.id.sign_btn).performClick();
            idle();
            assertEquals("很遗憾，签到功能未开启", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            param.put("parameterKey", "1");
        }
    }
}
