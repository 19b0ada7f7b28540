/*
 * Tests ApiClient against a stub ShopServer. An echo route returns the posted parameters so the
 * test can check what was sent, and a slow route lets a cancel arrive before the answer. The
 * shared listener stores the data, or the message with an "error:" prefix, in reply[0]; null there
 * means no callback ran. Each test calls idle() after posting and before asserting.
 */
package com.selledex.shopc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;

import stubserver.ShopServer;

/** ApiClient: each post carries the caller's params plus the common ones and the sign; cancel(tag) drops the answer. */
public class ApiClientTest extends AppTest {

    private static ShopServer routed;
    private final String[] reply = new String[1];
    private final ResultListener listener = new ResultListener() {
        @Override
        public void onSuccess(String data) {
            reply[0] = data;
        }

        @Override
        public void onError(String message) {
            reply[0] = "error:" + message;
        }
    };

    @Before
    public void setUp() {
        // Routes are registered once per server instance; when server() returns a new instance,
        // they are registered on it again.
        if (routed != server()) {
            routed = server();
            routed.open("/test/echo.json", r -> ShopServer.ok(r.params()));
            // The 300 ms delay leaves time for cancel to run before the reply comes back.
            routed.open("/test/slow.json", r -> {
                Thread.sleep(300);
                return ShopServer.ok("late");
            });
        }
    }

    @Test
    public void postAddsCommonParamsAndSignThenClearsParams() {
        String token = login("13900002222");
        PreferenceUtils.putString2("lontitude", "119.1");
        PreferenceUtils.putString2("city_code", "370700");
        ApiClient.getInstance().putParam("goodsId", "g1");
        ApiClient.getInstance().postUrl("https://api.shop.example/test/echo.json", listener);
        idle();
        JSONObject p = JSON.parseObject(reply[0]).getJSONObject("result");
        assertEquals("g1", p.getString("goodsId"));
        assertEquals(token, p.getString("token"));
        assertEquals("119.1", p.getString("longitude"));
        assertEquals("36.712059", p.getString("latitude"));
        assertEquals("370700", p.getString("cityId"));
        assertEquals("1011113", p.getString("appVersion"));
        String s = "YOUR_SIGN_SECRET";
        // The expected sign is the uppercase MD5 hex of the secret interleaved with the echoed
        // app_key and timestamp, so it is recomputed from the values the client actually sent.
        String sign = DigestUtils.md5Hex(s + p.getString("app_key") + s + p.getString("timestamp") + s).toUpperCase();
        assertEquals(sign, p.getString("sign"));

        // This post makes no putParam call, so a missing goodsId shows that parameters are cleared
        // after each request.
        ApiClient.getInstance().postUrl("https://api.mall.example/test/echo.json", listener);
        idle();
        assertFalse(JSON.parseObject(reply[0]).getJSONObject("result").containsKey("goodsId"));
    }

    @Test
    public void cancelByTagDropsTheAnswer() {
        ApiClient.getInstance().postRequest("DETAIL", "https://api.shop.example/test/slow.json", listener);
        ApiClient.getInstance().cancel("DETAIL");
        idle();
        // null means neither callback ran after the cancel.
        assertNull(reply[0]);
    }

    @Test
    public void unknownPathReportsError() {
        ApiClient.getInstance().postUrl("https://api.shop.example/test/none.json", listener);
        idle();
        // A path with no route reaches onError.
        assertTrue(reply[0].startsWith("error:"));
    }
}
