/*
 * Runs the start-up screens under Robolectric against the shared ShopServer. It covers the
 * splash's data caching and countdown, MainActivity's tabs, intent routing, exit dialog and cart
 * badge, and GuideActivity on a first run. Tests that need MainActivity without the guide store
 * isfirst_in as false first. Splash time is moved forward with idleFor, and started activities and
 * services are read from each activity's shadow. item builds cart rows that go straight into the
 * server user's cart list, and badge reads the count back from the tab.
 */
package com.selledex.shopc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.application.main.view.GuideActivity;
import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.view2.CartFragment;
import com.selledex.shopc.application.jpush.BindService;
import com.selledex.shopc.application.login.view2.SplashActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.AllOrderActivity;
import com.selledex.shopc.application.my.help.HelpActivity;
import com.selledex.shopc.base.utils.FileUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Splash, main screen, first-run guide and cart badge, as the launcher starts them. */
public class StartTest extends AppTest {

    /**
     * An explicit intent for the given class in the test Application.
     */
    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void splashCachesHomeDataThenCountsDownToMain() {
        server();
        // Sent with ACTION_MAIN, as a launcher would.
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class).setAction(Intent.ACTION_MAIN));
        // The splash starts BindService before anything else is checked.
        assertEquals(BindService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertTrue(!PreferenceUtils.getString("city_name", "").isEmpty());   // located
        // The home data the server returns is cached in these files while the splash shows.
        assertTrue(FileUtils.readFile("sliding.txt").contains("鲜果节"));
        assertTrue(FileUtils.readFile("banner1.txt").contains("picPath") && FileUtils.readFile("banner2.txt").contains("picPath"));
        assertTrue(FileUtils.readFile("action.txt").contains("限时特惠"));
        assertTrue(FileUtils.readFile("near.txt").contains("鲜果优选"));
        View skip = splash.findViewById(R.id.skip_btn);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After 2000 ms the countdown text is running and MainActivity is not open yet.
        idleFor(2000);
        assertTrue(((android.widget.Button) skip).getText().toString().endsWith(": 跳过"));   // "N: 跳过"
        assertNull(shadowOf(splash).getNextStartedActivity());
        // By 4500 ms in all, the countdown has ended, MainActivity is open and the splash is
        // finishing.
        idleFor(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnce() {
        server();
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));
        // Skipping does not wait for the countdown: one idle is enough.
        splash.findViewById(R.id.skip_btn).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsNewIntentRoutingAndExit() {
        server();
        PreferenceUtils.putBoolean2("isfirst_in", false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        idle();
        MainActivity main = c.get();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.main_cart_page).performClick();
        idle();
        CartFragment cart = null;
        // CartFragment is found among the added fragments; cart stays null if the tab click added
        // none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) cart = (CartFragment) f;
        }
        assertTrue(cart.isVisible());

        // The "data" extra "HOME" switches to the home tab, which hides the cart.
        c.newIntent(intent(MainActivity.class).putExtra("data", "HOME"));
        idle();
        assertTrue(main.<android.widget.RadioButton>findViewById(R.id.main_home_page).isChecked());
        assertTrue(!cart.isVisible());
        // "orderpay_waitpay" opens AllOrderActivity with int 1 in "data". No idle is needed,
        // because the start happens during newIntent.
        c.newIntent(intent(MainActivity.class).putExtra("data", "orderpay_waitpay"));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("data", 0));

        // Back shows an exit dialog; its positive button stops BindService and finishes
        // MainActivity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(BindService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void guideShownOnceAndLastPageOpensHelp() {
        server();
        // isfirst_in is not set here, so this first MainActivity opens GuideActivity.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        Activity guide = next(main);
        assertEquals(GuideActivity.class, guide.getClass());
        // A second MainActivity opens nothing, so the guide shows only once.
        assertNull(shadowOf(start(MainActivity.class, intent(MainActivity.class))).getNextStartedActivity());

        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        guide.findViewById(R.id.ok_btn).performClick();
        // On the first page the button starts nothing.
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Index 2 is the last of the 3 pages, where the button opens HelpActivity titled 使用帮助 and
        // finishes the guide.
        pager.setCurrentItem(2);
        idle();
        guide.findViewById(R.id.ok_btn).performClick();
        idle();
        Intent help = shadowOf(guide).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("使用帮助", help.getStringExtra("data1"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void cartBadgeCountsServerCartAndReloadsOnBroadcast() {
        login("13900000101");
        PreferenceUtils.putBoolean2("isfirst_in", false);
        // The server user's own cart list: changes to it show up in the next cart request.
        java.util.List<JSONObject> cart = server.state.userByPhone("13900000101").list("cart");
        cart.add(item("3001", 2));
        cart.add(item("3002", 3));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        idle();
        MainActivity main = c.get();
        // The badge sums goodsCount rather than counting rows: 2 + 3 = 5 from two rows.
        assertEquals("5", badge(main));

        cart.add(item("3003", 1));
        main.sendBroadcast(new Intent("com.refresh.main.shopcar.now"));
        idle();
        // The ".now" broadcast reloads at once: 5 + 1 = 6.
        assertEquals("6", badge(main));
        cart.clear();
        main.sendBroadcast(new Intent("com.refresh.main.shopcar"));
        idle();
        // The plain broadcast leaves the badge at 6 even with the cart emptied.
        assertEquals("6", badge(main));
        c.pause().resume();
        idle();
        // Pause and resume reload the empty cart, and the badge then has no text.
        assertNull(badge(main));
    }

    static JSONObject item(String goodsId, int count) {
        // Every row shares shopId 2001 and isSelected "1". fastjson's parser accepts the unquoted
        // keys and single quotes, and fluentPut returns the object so calls chain.
        return JSONObject.parseObject("{shopId:'2001',isSelected:'1'}").fluentPut("goodsId", goodsId).fluentPut("goodsCount", count);
    }

    /** The badge drawn over the cart tab (the QBadgeView next to badge_layout). */
    static String badge(Activity main) {
        // The badge view is the second child of badge_layout's parent; a null description means no
        // badge is shown.
        ViewGroup box = (ViewGroup) main.findViewById(R.id.badge_layout).getParent();
        CharSequence d = box.getChildAt(1).getContentDescription();
        return d == null ? null : d.toString();
    }
}
