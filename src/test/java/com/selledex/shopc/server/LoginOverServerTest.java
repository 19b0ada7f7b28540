/*
 * Checks SMS login without any activity. A LoginPresenter drives a bare LoginView that only
 * records its callbacks, and results are read from the ShopServer's state and from
 * PreferenceUtils. start and stop wrap each test: they launch a new server and set, then clear,
 * the shopc.server system property that points the app at it. settle must follow every presenter
 * call, because the callbacks reach Screen only once the main looper has been idled.
 */
package com.selledex.shopc.server;

import android.os.Looper;

import com.selledex.shopc.application.login.presenter.LoginPresenter;
import com.selledex.shopc.application.login.view.LoginView;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS login through the app's LoginPresenter/LoginModel, the HTTP stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginOverServerTest {

    /**
     * The same number is used to request the code and to log in, so the server matches them.
     */
    private static final String PHONE = "13800138000";
    private ShopServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take a free port; url() then reports the one it got.
        server = new ShopServer(0).start();
        // Must be set before the presenter sends anything, or its requests would not reach this
        // server.
        System.setProperty("shopc.server", server.url());
    }

    @After
    public void stop() {
        // Cleared so a later test does not send requests to the URL of this stopped server.
        System.clearProperty("shopc.server");
        server.stop();
    }

    /**
     * Records what the presenter reports; the test reads these fields after settle.
     */
    private static class Screen implements LoginView {
        String error;
        boolean codeSent;
        boolean loggedIn;

        public void showError(String error) { this.error = error; }
        public void onLoginComplete() { loggedIn = true; }
        public void onCodeSent() { codeSent = true; }
        public void hideLoading() { }
    }

    /** Idles the main looper until no HTTP call is running and every answer has been delivered. */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls every 5 ms while a_2.runningCount() is above zero, idling the main looper again
        // each time.
        while (com.lzy.a.a_2.runningCount() > 0) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneGivesAWorkingToken() throws Exception {
        Screen screen = new Screen();
        LoginPresenter presenter = new LoginPresenter(screen);

        presenter.requestCode(PHONE);
        settle();
        assertTrue(screen.codeSent);
        String code = server.state.codeSentTo(PHONE);

        // Picks a code sure to differ from the one sent: "000000", unless the sent code is itself
        // "000000", in which case "111111".
        presenter.login(PHONE, code.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", screen.error);
        assertFalse(screen.loggedIn);
        // With default "", an empty result means no token was stored after the refused login.
        assertEquals("", PreferenceUtils.getString3("access_token", ""));

        // Cleared so that the message of the final assertTrue shows only an error from the correct
        // login.
        screen.error = null;
        presenter.login(PHONE, code);
        settle();
        String token = PreferenceUtils.getString3("access_token", "");
        // The stored token must map on the server to the same user as the phone.
        assertEquals(server.state.userByPhone(PHONE), server.state.userByToken(token));
        // user/info/get.json, sent with the stored token after the login, was accepted: the user is saved.
        assertEquals(server.state.userByPhone(PHONE).id, PreferenceUtils.getUserInfo().getId());
        assertTrue(screen.error, screen.loggedIn);
    }
}
