package com.selledex.shopc.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.testutil.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Helpers for the message tests: logged-in users on the server stand-in, friends, clicks, texts. */
public abstract class MsgAppTest extends AppTest {

    /**
     * Logs the app in as this phone, then returns that user's record on the server.
     */
    static User user(String phone) {
        login(phone);
        return server.state.userByPhone(phone);
    }

    /** Another registered user (the logged-in one stays). */
    static User other(String phone) {
        // Registers the user on the server only, without switching the app's login.
        server().state.loginForTest(phone);
        return server.state.userByPhone(phone);
    }

    /**
     * Adds the friend entry straight to the server's list. An empty remark means no remark.
     */
    static void befriend(User u, String id, String remark) {
        JSONObject f = new JSONObject();
        f.put("id", id);
        f.put("friendNickname", remark);
        u.list("friends").add(f);
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Clicks the view and returns the intent of the screen it started (null if none). */
    static Intent clicked(Activity a, View v) {
        v.performClick();
        // Runs the work the click posted, so the started screen is recorded before it is read.
        idle();
        // Each started intent is returned once. A second call without a new click gives null.
        return shadowOf(a).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
