/*
 * Talks to a fresh ShopServer through plain HttpURLConnection, without the app, to check which
 * tokens a path that needs a login accepts. post sends a URL-encoded form and parses the whole
 * reply as JSON. The test first tries an empty and an unknown token, then logs the same phone in
 * twice and checks that only the newer token still works.
 */
package com.selledex.shopc.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server stand-in's token rule: a path that needs a login refuses a missing, unknown or replaced token. */
public class ServerTokenTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = new ShopServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setDoOutput(true) makes HttpURLConnection send a POST. form must already be URL-encoded,
     * since it is written as given.
     */
    private JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        // getInputStream throws on an HTTP error status, so every refusal checked here must arrive
        // as a normal reply with success false in its JSON body.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // All bytes are collected before decoding as UTF-8, so multi-byte Chinese characters in
        // the reply are never split.
        for (int b; (b = in.read()) >= 0; ) {
            body.write(b);
        }
        return JSON.parseObject(body.toString("UTF-8"));
    }

    @Test
    public void loginPathsRefuseMissingUnknownAndReplacedTokens() throws Exception {
        // An empty token and an unknown one get different errors: 请先登录 here, and 登录已失效，请重新登录
        // below.
        JSONObject missing = post("/shopc/user/info/get.json", "token=");
        assertFalse(missing.getBooleanValue("success"));
        assertEquals("请先登录", missing.getString("error"));
        assertEquals("登录已失效，请重新登录", post("/shopc/shoppingCart/getCount.json", "token=nosuchtoken").getString("error"));

        // The getCode reply is not read; the code comes from the server's state instead.
        post("/shopc/nologin/user/getCode.json", "mobilePhone=13900001111");
        String code = server.state.codeSentTo("13900001111");
        // The token is the "result" string of the login reply.
        String first = post("/shopc/nologin/user/login.json", "mobilePhone=13900001111&captcha=" + code).getString("result");
        assertTrue(post("/shopc/user/info/get.json", "token=" + first).getBooleanValue("success"));

        post("/shopc/nologin/user/getCode.json", "mobilePhone=13900001111");
        code = server.state.codeSentTo("13900001111");
        String second = post("/shopc/nologin/user/login.json", "mobilePhone=13900001111&captcha=" + code).getString("result");
        // After the second login the first token is refused, even though it was accepted above.
        assertFalse(post("/shopc/user/info/get.json", "token=" + first).getBooleanValue("success"));
        assertEquals("13900001111", post("/shopc/user/info/get.json", "token=" + second).getJSONObject("result").getString("mobilePhone"));
    }
}
