/*
 * Drives LoginActivity through its phone and code fields against the shared ShopServer. It checks
 * button states, toasts, what PreferenceUtils saves, and EMClient's current user. Before each
 * test, open makes sure the server is running, logs EMClient out and starts a fresh activity.
 * requestCode types a phone, taps the code button and reads back the code the server recorded for
 * that number.
 */
package com.selledex.shopc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.selledex.shopc.R;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** SMS-code login (LoginActivity, started with no extras when access_token is empty). */
public class LoginTest extends AppTest {
    /**
     * Set anew by open before every test.
     */
    LoginActivity a;
    EditText phone;
    EditText code;
    Button oauth;
    Button login;

    @Before
    public void open() {
        server();
        // Clears any EMClient user a previous test left, so the checks on getCurrentUser see only
        // this test's login.
        EMClient.getInstance().logout(true);
        a = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        phone = a.findViewById(R.id.et_phone_num);
        code = a.findViewById(R.id.et_auth_code);
        oauth = a.findViewById(R.id.oauth_btn);
        login = a.findViewById(R.id.login_btn);
    }

    /** Types the phone and taps "get code"; returns the code the server sent. */
    String requestCode(String number) {
        phone.setText(number);
        // An 11-digit number enables the code button; emptyOrShortPhoneKeepsButtonsDisabled shows
        // a 7-digit one does not.
        assertTrue(oauth.isEnabled());
        oauth.performClick();
        idle();
        return server.state.codeSentTo(number);
    }

    @Test
    public void loginWithSmsCodeSavesTokenUserAndImThenOpensMain() {
        String sent = requestCode("13900000201");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After the code is sent, the button is disabled and shows a 60-second countdown.
        assertEquals("60秒后重发", oauth.getText().toString());
        assertFalse(oauth.isEnabled());
        code.setText(sent);
        // Login is enabled only when both fields are filled; a code with a too-short phone keeps
        // it disabled.
        assertTrue(login.isEnabled());
        login.performClick();
        idle();

        User u = server.state.userByPhone("13900000201");
        // The token in access_token must map on the server to the user created for this phone.
        assertEquals(u, server.state.userByToken(PreferenceUtils.getString("access_token", "")));
        assertEquals("13900000201", PreferenceUtils.getString("userName", ""));
        assertEquals(u.id, PreferenceUtils.getUserInfo().getId());
        // EMClient is logged in as the server's user id in lower case.
        assertEquals(u.id.toLowerCase(), EMClient.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, a.findViewById(R.id.skip_btn).getVisibility());
        // MainActivity is not opened at once; the skip button shows while a timer runs.
        assertNull(shadowOf(a).getNextStartedActivity());
        // 4000 ms is enough for that timer to open MainActivity and finish LoginActivity.
        idleFor(4000);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerErrorAndClearsToken() {
        String sent = requestCode("13900000202");
        // Same choice as in LoginOverServerTest: "111111" only if the sent code is "000000",
        // otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        login.performClick();
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.splash_rl).getVisibility());
        // The null default shows the token is stored as an empty string, not left absent.
        assertEquals("", PreferenceUtils.getString("access_token", null));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void emptyOrShortPhoneKeepsButtonsDisabled() {
        // The code is filled first, so the two checks show that a code alone enables neither
        // button.
        code.setText("123456");
        assertFalse(oauth.isEnabled());
        assertFalse(login.isEnabled());
        // Seven digits still keep both buttons disabled.
        phone.setText("1390000");
        assertFalse(oauth.isEnabled());
        assertFalse(login.isEnabled());
    }
}
