/*
 * Exercises the points-mall exchange, from goods detail through the exchange form to the points
 * log, and also the refusal paths. Each test signs in its own phone number through user(). It sets
 * that user's points, addresses or log rows directly in the server state, drives the screens, then
 * reads back both the screen and the server state. On the exchange screen, ok deducts points only
 * after an address is set and the code sent to the phone is entered.
 */
package com.selledex.shopc.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.application.my.mall.view.ExchangeGoodsActivity;
import com.selledex.shopc.application.my.mall.view.IntegralActivity;
import com.selledex.shopc.application.my.mall.view.MallActivity;
import com.selledex.shopc.application.my.mall.view.MallDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Goods detail, exchange for points and the points log. */
public class MallExchangeTest extends MallAppTest {

    /**
     * Starts the detail screen with the goods id in data1 and the user's points as text in data2,
     * the same extras the mall home passes.
     */
    static MallDetailActivity detail(String id, String points) {
        Intent i = intent(MallDetailActivity.class).putExtra("data1", id).putExtra("data2", points);
        return start(MallDetailActivity.class, i);
    }

    /**
     * Adds one default address to the user's server-side list. The exchange screen joins city,
     * location and address with no separators, as in "潍坊市万达广场1号楼".
     */
    static void address(User u) {
        JSONObject a = new JSONObject();
        a.put("id", server.state.nextId());
        a.put("consigneeName", "张三");
        a.put("phone", "13900000000");
        a.put("cityName", "潍坊市");
        a.put("locationName", "万达广场");
        a.put("address", "1号楼");
        a.put("isDefault", "1");
        u.list("addresses").add(a);
    }

    @Test
    public void detailThenExchangeLowersPointsAndLogsIt() {
        User u = user("13800003101");
        u.points = 500;
        address(u);
        // The mall home is held through a controller so it can be paused here and brought back
        // after the exchange, to check that it reloads the points.
        ActivityController<MallActivity> mall = Robolectric.buildActivity(MallActivity.class, intent(MallActivity.class)).setup();
        idle();
        assertEquals("500", text(mall.get(), R.id.score_tv));
        mall.pause().stop();
        MallDetailActivity d = detail("9002", "500");
        assertEquals("抽纸一提", text(d, R.id.name_tv));
        assertEquals("3层120抽 6包", text(d, R.id.desc_tv));
        assertEquals("100", text(d, R.id.score_tv));
        // With enough points, ok starts the exchange screen with the goods id in data and finishes
        // the detail screen.
        Intent next = clicked(d, d.findViewById(R.id.ok_btn));
        assertEquals(ExchangeGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9002", next.getStringExtra("data"));
        assertTrue(d.isFinishing());

        ExchangeGoodsActivity e = start(ExchangeGoodsActivity.class, next);
        assertEquals("抽纸一提", text(e, R.id.name_tv));
        assertEquals("潍坊市万达广场1号楼", text(e, R.id.address_tv));
        // Asks for a code, then reads the code the server state recorded for this phone, so the
        // real code is entered.
        e.findViewById(R.id.oauth_btn).performClick();
        idle();
        String code = server.state.codeSentTo("13800003101");
        ((EditText) e.findViewById(R.id.oauth_et)).setText(code);
        e.findViewById(R.id.ok_btn).performClick();
        idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
        // 500 minus the item's 100 leaves 400. The record also keeps the default address's
        // consignee and the joined address.
        assertEquals(400, u.points);
        assertEquals("张三", u.list("mallRecords").get(0).getString("custName"));
        assertEquals("潍坊市万达广场1号楼", u.list("mallRecords").get(0).getString("address"));
        // restart then resume brings the stopped mall home back, and its score must show the new
        // total.
        mall.restart().resume();
        idle();
        assertEquals("400", text(mall.get(), R.id.score_tv));

        IntegralActivity log = start(IntegralActivity.class, intent(IntegralActivity.class));
        RecyclerView list = log.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("兑换消耗积分", text(row(list, 0), R.id.title_tv));
        // The log row shows the points spent, with a minus sign.
        assertEquals("-100", text(row(list, 0), R.id.integral_tv));
    }

    @Test
    public void notEnoughPointsShowsTheMessage() {
        user("13800003102");
        // With only 50 points passed in, ok starts nothing and shows the shortage message.
        MallDetailActivity d = detail("9001", "50");
        assertNull(clicked(d, d.findViewById(R.id.ok_btn)));
        assertEquals("抱歉，当前积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okWhileTheDetailIsNotLoaded() {
        user("13800003103");
        // Goods id 8888 fails to load and shows a toast. Even with 500 points passed in, ok then
        // gives the shortage message instead of opening the exchange screen.
        MallDetailActivity d = detail("8888", "500");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertNull(clicked(d, d.findViewById(R.id.ok_btn)));
        assertEquals("抱歉，当前积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeKeepsThePoints() {
        User u = user("13800003104");
        u.points = 500;
        // No address is saved for this user, so the address line shows the prompt.
        ExchangeGoodsActivity e = start(ExchangeGoodsActivity.class, intent(ExchangeGoodsActivity.class).putExtra("data", "9002"));
        assertEquals("请选择收货地址", text(e, R.id.address_tv));
        e.findViewById(R.id.address_layout).performClick();
        idle();
        // The address row must start the address list for a result, with data set to true.
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("data", false));
        AddressBean chosen = new AddressBean();
        chosen.setConsigneeName("李四");
        chosen.setPhone("13900000001");
        chosen.setCityName("潍坊市");
        chosen.setLocationName("奎文区");
        chosen.setAddress("2号楼");
        // Returns the chosen address as result code 2, with the bean under "key", and the address
        // line must then show its joined fields.
        shadowOf(e).receiveResult(pick.intent, 2, new Intent().putExtra("key", chosen));
        assertEquals("潍坊市奎文区2号楼", text(e, R.id.address_tv));
        ((EditText) e.findViewById(R.id.oauth_et)).setText("000000");
        e.findViewById(R.id.ok_btn).performClick();
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(500, u.points);
    }

    @Test
    public void pointsLogShowsSignAndShopping() {
        User u = user("13800003105");
        // Adds two log rows of the same type that differ only in order id. The screen shows "000"
        // as a sign-in and "123" as shopping, and lists the later-added row first.
        for (String order : new String[]{"000", "123"}) {
            JSONObject row = new JSONObject();
            row.put("integralType", "0");
            row.put("orderId", order);
            row.put("integral", 5);
            row.put("integralDate", "2026-12-01 10:00:00");
            u.list("pointsLog").add(row);
        }
        IntegralActivity log = start(IntegralActivity.class, intent(IntegralActivity.class));
        RecyclerView list = log.findViewById(R.id.recycler_view);
        assertEquals("购物获得积分", text(row(list, 0), R.id.title_tv));
        assertEquals("签到获得积分", text(row(list, 1), R.id.title_tv));
        assertEquals("+5", text(row(list, 1), R.id.integral_tv));
    }
}
