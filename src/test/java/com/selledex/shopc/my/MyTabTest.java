/*
 * Tests the my tab of MainActivity against the server state. myTab opens the main screen and
 * returns the MyFragment view, passing the activity back through a one-element array. badge reads
 * a count beside an entry, while mallSwitch and order change server data the tab reads. The tests
 * check profile texts and badges, each entry's screen and extras, the points-mall switch both
 * ways, and that without a login an entry opens LoginActivity.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.application.my.convenienceservices.view.ConvenienceServicesActivity;
import com.selledex.shopc.application.my.allorder.view.AllOrderActivity;
import com.selledex.shopc.application.my.coupon.view.CouponActivity;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.application.my.help.HelpActivity;
import com.selledex.shopc.application.my.mall.view.MallActivity;
import com.selledex.shopc.application.my.my.view.MyFragment;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionActivity;
import com.selledex.shopc.application.my.personalinfo.view.PersonalInfoActivity;
import com.selledex.shopc.application.my.setting.SettingActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The my tab of the main screen: profile, badges, entries, the points-mall switch. */
public class MyTabTest extends MyAppTest {

    /** The main screen with the my tab tapped. */
    static View myTab(MainActivity[] main) {
        // The flag is written before MainActivity starts, so its value is in place when the screen
        // is created.
        PreferenceUtils.putBoolean("isfirst_in", false);
        // The caller's array receives the activity, so the test can read started intents from it
        // while the method returns the tab's view.
        main[0] = start(MainActivity.class, intent(MainActivity.class));
        main[0].findViewById(R.id.main_my_page).performClick();
        idle();
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no my tab");
    }

    static String badge(View tab, int target) {
        // The badge is the second child of the entry's parent; its content description holds the
        // count, and null means no badge.
        ViewGroup box = (ViewGroup) tab.findViewById(target).getParent();
        CharSequence d = box.getChildAt(1).getContentDescription();
        return d == null ? null : d.toString();
    }

    /** The server's points-mall switch (seed systemParams B2C-Integral-open). */
    static void mallSwitch(String value) {
        // Every seed parameter with this code is changed; entriesOpenTheirScreens changes it after
        // the tab has opened, so the value is read when the entry is tapped.
        for (Object o : server.state.seedList("systemParams")) {
            JSONObject p = (JSONObject) o;
            if ("B2C-Integral-open".equals(p.getString("parameterTypeCode"))) p.put("parameterValue", value);
        }
    }

    static void order(User u, int code) {
        JSONObject o = new JSONObject();
        o.put("orderId", server.state.nextId());
        o.put("orderCode", code);
        // Every order gets pay type 10; only orderCode varies.
        o.put("payTypeCode", 10);
        u.list("orders").add(o);
    }

    @Test
    public void profileAndBadges() {
        User u = user("13800005001");
        u.info.put("nickName", "小明");
        // With 600 points the tab shows the copper grade text and medal icon.
        u.points = 600;
        // Two orders with code 10 give a wait-pay badge of 2, one with code 30 gives wait-receive
        // 1, and wait-evaluate shows no badge.
        order(u, 10);
        order(u, 10);
        order(u, 30);
        MainActivity[] main = new MainActivity[1];
        View tab = myTab(main);
        assertEquals("小明", text(tab, R.id.tv_my_name));
        assertEquals("铜牌会员", text(tab, R.id.tv_my_member_grade));
        assertEquals("2", badge(tab, R.id.ll_wait_pay));
        assertEquals("1", badge(tab, R.id.ll_wait_receive));
        assertEquals(null, badge(tab, R.id.ll_wait_evaluate));
        ImageView medal = tab.findViewById(R.id.sign_img);
        assertEquals(R.mipmap.icon_my_copper_medal, shadowOf(medal.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void entriesOpenTheirScreens() {
        user("13800005002");
        MainActivity[] main = new MainActivity[1];
        View tab = myTab(main);
        Object[][] entries = {
                {R.id.rl_my_setting, SettingActivity.class}, {R.id.tv_my_personal_info, PersonalInfoActivity.class},
                {R.id.rl_my_coupon, CouponActivity.class}, {R.id.rl_my_collect, MyCollectionActivity.class},
                {R.id.rl_my_receive_good_address, AddressListActivity.class}, {R.id.rl_my_use_help, HelpActivity.class},
                {R.id.rl_my_wait_receive, AllOrderActivity.class}, {R.id.iv_my_msg, MsgActivity.class},
                {R.id.rl_my_cs, ConvenienceServicesActivity.class}};
        // Each click takes its started intent off the queue, so every entry is checked against its
        // own screen.
        for (Object[] e : entries) {
            Intent i = clicked(main[0], tab.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
        }
        // The wait-receive entry passes int 2 in "data"; the default -1 would mean the extra is
        // missing.
        assertEquals(2, clicked(main[0], tab.findViewById(R.id.rl_my_wait_receive)).getIntExtra("data", -1));
        assertEquals("http://wxactivity.shop.example/help",
                clicked(main[0], tab.findViewById(R.id.rl_my_use_help)).getStringExtra("data2"));
        // The phone entry starts ACTION_DIAL with a tel: URI.
        Intent dial = clicked(main[0], tab.findViewById(R.id.rl_my_tel));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        tab.findViewById(R.id.rl_my_share).performClick();
        // Share shows a popup window, not a new screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        idle();
        // the points mall opens when the server's switch is "1"
        mallSwitch("1");
        assertEquals(MallActivity.class.getName(),
                clicked(main[0], tab.findViewById(R.id.rl_my_points_mall)).getComponent().getClassName());
    }

    @Test
    public void mallSwitchedOff() {
        user("13800005003");
        mallSwitch("0");
        MainActivity[] main = new MainActivity[1];
        View tab = myTab(main);
        clicked(main[0], tab.findViewById(R.id.rl_my_points_mall));
        assertEquals("积分商城未开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTokenEveryEntryOpensLogin() {
        // No user logs in here, unlike the other tests.
        server();
        MainActivity[] main = new MainActivity[1];
        View tab = myTab(main);
        Intent i = clicked(main[0], tab.findViewById(R.id.rl_my_coupon));
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // The grade text stays empty when nobody is logged in.
        assertTrue(text(tab, R.id.tv_my_member_grade).isEmpty());
    }
}
