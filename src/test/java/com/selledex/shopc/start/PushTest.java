/*
 * Checks how BindService reacts to the app's broadcasts and where notification taps lead. The
 * observable results are PreferenceUtils' jpush_key flag, EMClient's current user and the
 * activities started. BindService is created directly with Robolectric before MainActivity starts
 * or gets a new intent, so it is there for the broadcasts that follow. me logs a phone in on the
 * ShopServer and saves a user record holding only the server's id. tap sends a notification-opened
 * broadcast and returns the activity it started.
 */
package com.selledex.shopc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selledex.shopc.application.jpush.BindService;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.OrderDetailActivity;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

/** BindService (push alias and IM logout on the app's broadcasts) and MyReceiver (notification taps). */
public class PushTest extends AppTest {

    @Test
    public void bindServiceBindsAliasOnMainStartClearsOnLogoutAndLogsImOut() {
        Application app = RuntimeEnvironment.getApplication();
        PersonalInfoBean me = me("13900000301");
        // False keeps MainActivity from opening GuideActivity, which StartTest shows happens on a
        // first start.
        PreferenceUtils.putBoolean2("isfirst_in", false);
        Robolectric.buildService(BindService.class).create();

        start(MainActivity.class, new Intent(app, MainActivity.class));   // sends com.bingding.jpush
        // Starting MainActivity alone turns jpush_key on.
        assertTrue(PreferenceUtils.getBoolean("jpush_key", false));
        app.sendBroadcast(new Intent("com.bingding.jpushout"));
        idle();
        // Reading with default true proves the logout broadcast stored false, rather than just
        // removing the key.
        assertFalse(PreferenceUtils.getBoolean("jpush_key", true));

        // Logs EMClient in as this user so the imlogout broadcast has a current user to clear; the
        // callbacks are ignored.
        EMClient.getInstance().login(me.getId(), "pw", new EMCallBack() {
            public void onSuccess() { }
            public void onProgress(int progress, String status) { }
            public void onError(int code, String error) { }
        });
        idle();
        app.sendBroadcast(new Intent("com.bingding.imlogout"));
        idle();
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginInRunningAppBindsAlias() {
        Application app = RuntimeEnvironment.getApplication();
        server();
        PreferenceUtils.putBoolean2("isfirst_in", false);
        Robolectric.buildService(BindService.class).create();
        // MainActivity runs through resume before anyone is logged in, so the binding below comes
        // only from the new intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        me("13900000302");   // what LoginActivity saves, then it opens MainActivity again (singleTask)
        // A new intent to the running MainActivity is what makes it bind the alias for the user
        // saved just before.
        main.newIntent(new Intent(app, MainActivity.class));
        idle();
        assertTrue(PreferenceUtils.getBoolean("jpush_key", false));
    }

    /**
     * The saved PersonalInfoBean carries only the id of the server user for this phone.
     */
    static PersonalInfoBean me(String phone) {
        login(phone);
        PersonalInfoBean me = new PersonalInfoBean();
        me.setId(server.state.userByPhone(phone).id);
        PreferenceUtils.saveUserInfo(me);
        return me;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap sees only what its own
     * broadcast started, or null if nothing was started.
     */
    static Intent tap(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name, and the payload goes in EXTRA_EXTRA as a JSON
        // string.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationTapOpensOrderDetailOrMain() {
        // appshowtype 6 opens OrderDetailActivity with orderId as its "data" extra.
        Intent order = tap("{\"appshowtype\":6,\"orderId\":\"9001\"}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9001", order.getStringExtra("data"));
        // The activity is started from a broadcast, outside any activity, so
        // FLAG_ACTIVITY_NEW_TASK is set.
        assertTrue((order.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(MainActivity.class.getName(), tap("{\"appshowtype\":0}").getComponent().getClassName());
        // appshowtype 3 and text that is not JSON start nothing.
        assertNull(tap("{\"appshowtype\":3}"));
        assertNull(tap("not json"));
    }
}
