package com.selledex.shopc.orders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.a.a_2;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.User;

/**
 * The order tests' user with a cart and an address on the server stand-in, and orders placed and moved on
 * through the server's own routes (as the app or Alipay's server would post them).
 */
abstract class OrderTest extends AppTest {
    static final String PHONE = "13800000001";
    String token;
    User user;

    @Before
    public void user() {
        // Each test starts with an empty cart, no orders, no coupons and one default address, so
        // the counts asserted in the tests start from zero.
        token = login(PHONE);
        user = server().state.userByPhone(PHONE);
        user.list("cart").clear();
        user.list("orders").clear();
        user.list("addresses").clear();
        user.list("coupons").clear();
        JSONObject a = new JSONObject();
        a.put("id", "1");
        a.put("consigneeName", "张三");
        a.put("phone", PHONE);
        a.put("cityName", "潍坊市");
        a.put("locationName", "人民广场");
        a.put("address", "1号楼");
        a.put("isDefault", "1");
        user.list("addresses").add(a);
    }

    /** Two apples of shop 2001 in the cart, selected (59.80, freight 5.00). */
    void cart() {
        JSONObject item = new JSONObject();
        item.put("shopId", "2001");
        item.put("goodsId", "3001");
        item.put("goodsCount", 2);
        item.put("isSelected", "1");
        user.list("cart").add(item);
    }

    JSONObject post(String path, String... kv) {
        // The login token goes first on every call; kv holds name/value pairs, so an odd length
        // throws ArrayIndexOutOfBoundsException.
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try {
            String body = a_2.client().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build())
                    .execute().body().string();
            return JSON.parseObject(body);
        } catch (java.io.IOException e) {
            // An I/O failure stops the test as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Places the cart (and any more goods given as JSON) as a delivered order, paid online ("10") or cash on delivery ("20"); returns its id. */
    String place(String payTypeCode, String... moreGoods) {
        cart();
        // Written with single quotes that the replace below turns into double quotes, so moreGoods
        // must use single quotes too; an apostrophe inside a value is turned into a double quote
        // as well.
        String data = "{'shopId':'2001','deliveryTypeCode':'10','payTypeCode':'" + payTypeCode + "','postDate':'10',"
                + "'postTime':'立即配送','consigneeName':'张三','consigneePhone':'" + PHONE + "','consigneeAddress':'1号楼',"
                + "'goodsList':[{'goodsId':'3001','counts':2}" + String.join("", moreGoods) + "]}";
        return post("/shopc/order/create/submit.json", "data", data.replace('\'', '"')).getString("result");
    }

    /** Alipay's server tells the shop's server that the order was paid. */
    void paid(String orderId) {
        // Pays exactly the order's acturalAmount, as read from the server's copy of the order.
        post("/shopc/alipay/notify.json", "out_trade_no", orderId, "trade_status", "TRADE_SUCCESS",
                "total_amount", order(orderId).getString("acturalAmount"));
    }

    JSONObject order(String orderId) {
        for (JSONObject o : user.list("orders")) {
            if (o.getString("orderId").equals(orderId)) return o;
        }
        // null for an unknown id; callers that read from the result then throw.
        return null;
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lets a payment thread finish: waits until a new toast shows. */
    static String nextToast() throws InterruptedException {
        String old = ShadowToast.getTextOfLatestToast();
        // Polls every 20 ms for at most 250 rounds (5 s). A toast with the same text as the last
        // one is not seen as new, and after the time-out the old text is returned.
        for (int i = 0; i < 250 && java.util.Objects.equals(old, ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
