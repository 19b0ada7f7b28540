/*
 * Checks the home tab of MainActivity: the location label, the shop list and its tabs and sorts,
 * the banners and action images, and the screens they open. main() starts or wraps a MainActivity
 * and stores HomeFragment's root view in home. shops() and the asserts read that view afterwards,
 * so each test calls main first. Location changes are made through the preferences or the place
 * picker and take effect when the tab reloads.
 */
package com.selledex.shopc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.home.coupon.view.CouponCenterActivity;
import com.selledex.shopc.application.home.homepage.view2.HomeFragment;
import com.selledex.shopc.application.home.location.view.LocActivity;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.kind.view.SeekActivity;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.activity.BaseWebActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;

/** The home tab of the main screen. */
public class HomeTest extends HomeAppTest {

    /**
     * Root view of HomeFragment, set by main(Activity). It is null until then.
     */
    View home;

    /**
     * Keeps the last HomeFragment's view. home stays unchanged if no HomeFragment is attached.
     */
    MainActivity main(Activity main) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = f.getView();
        return (MainActivity) main;
    }

    MainActivity main() {
        return main(start(MainActivity.class, intent(MainActivity.class)));
    }

    /**
     * Shop names of the shop list, in order and space-separated.
     */
    String shops() {
        return names(home.findViewById(R.id.shop_rv), R.id.name_tv);
    }

    @Test
    public void startShowsTheCacheAndPullReloads() {
        // Starts the manifest's launcher with its permissions granted. idleFor(5000) advances the
        // clock five seconds so it moves on, and next(splash) yields the MainActivity it opened.
        Activity splash = start(launcher(), launchIntent());
        idleFor(5000);
        main(next(splash));
        assertEquals("人民广场", text(home, R.id.loc_tv));
        assertEquals("鲜果优选 便利生活超市 零食小铺", shops());
        assertTrue(home.findViewById(R.id.banner1_iv).isShown() && home.findViewById(R.id.banner2_iv).isShown());
        assertTrue(home.findViewById(R.id.action_layout).isShown());

        // The "lontitude" key is used as spelled. The pull reloads with these coordinates, which
        // puts 零食小铺 first.
        PreferenceUtils.putString2("latitude", "36.70395");   // now near 潍坊站, in the west
        PreferenceUtils.putString2("lontitude", "119.09973");
        pull(home.findViewById(R.id.mSwipyRefreshLayout));
        assertEquals("零食小铺 鲜果优选 便利生活超市", shops());
        ViewGroup swipy = home.findViewById(R.id.mSwipyRefreshLayout);
        assertEquals(View.GONE, swipy.getChildAt(swipy.getChildCount() - 1).getVisibility());   // spinner stopped
    }

    @Test
    public void deliveryTabsAndSorts() {
        main();
        ViewGroup tabs = home.findViewById(R.id.stab);
        // The first tab shows two of the three shops. The sales sort then reverses them.
        tabs.getChildAt(0).performClick();   // 配送
        idle();
        assertEquals("鲜果优选 便利生活超市", shops());
        click(home.findViewById(R.id.sales_layout));
        assertEquals("便利生活超市 鲜果优选", shops());
        // The second tab lists all three and keeps the sales order, until the grade sort reorders
        // them.
        tabs.getChildAt(1).performClick();   // 全部, still by sales
        idle();
        assertEquals("便利生活超市 鲜果优选 零食小铺", shops());
        click(home.findViewById(R.id.grade_layout));
        assertEquals("鲜果优选 便利生活超市 零食小铺", shops());
    }

    @Test
    public void opensShopCategorySearchAndPicker() {
        MainActivity main = main();
        ((ViewGroup) home.findViewById(R.id.stab)).getChildAt(0).performClick();
        idle();
        Intent shop = click(main, row(home.findViewById(R.id.shop_rv), 1).findViewById(R.id.item_layout));
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2002", ((ShopBean) shop.getSerializableExtra("Serializable")).getShopId());

        // Category row 2 sends its name in "data" and a comma-separated list of category ids in
        // "data2".
        Intent kind = click(main, row(home.findViewById(R.id.kind_rv), 2).findViewById(R.id.item_layout));
        assertEquals(SearchResultActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("方便速食", kind.getStringExtra("data"));
        assertEquals("1118,1131,1132,1133,1134,1135", kind.getStringExtra("data2"));
        Intent snacks = click(main, row(home.findViewById(R.id.kind_rv), 3).findViewById(R.id.item_layout));   // 零食
        // Starting SearchResultActivity with the snacks row's intent lists the two shops that sell
        // them.
        assertEquals("便利生活超市 零食小铺", names(start(SearchResultActivity.class, snacks).findViewById(R.id.mRecyclerView), R.id.tv_search_shop_name));

        assertEquals(SeekActivity.class.getName(), click(main, home.findViewById(R.id.seek_layout)).getComponent().getClassName());
        assertEquals(LocActivity.class.getName(), click(main, home.findViewById(R.id.loc_layout)).getComponent().getClassName());
    }

    @Test
    public void bannersAndActionsOpenTheirLinks() throws InterruptedException {
        MainActivity main = main();
        // A guest's tap on the first banner opens login. After user() signs in, the same banner
        // opens a web page.
        pull(home.findViewById(R.id.mSwipyRefreshLayout));
        assertEquals(LoginActivity.class.getName(), click(main, home.findViewById(R.id.banner1_iv)).getComponent().getClassName());
        Intent category = click(main, home.findViewById(R.id.action0_iv));   // category:1141
        // A category action sends an empty "data1" and the category id in "data2". The search
        // action sends its word in "data1" instead.
        assertEquals("", category.getStringExtra("data1"));
        assertEquals("1141", category.getStringExtra("data2"));
        assertEquals("鲜果优选", names(start(SearchResultActivity.class, category).findViewById(R.id.mRecyclerView), R.id.tv_search_shop_name));
        Intent search = click(main, home.findViewById(R.id.action1_iv));   // search:牛奶
        assertEquals("牛奶", search.getStringExtra("data1"));
        Intent sale = click(main, home.findViewById(R.id.action2_iv));   // a guest opens the http page too
        assertEquals(BaseWebActivity.class.getName(), sale.getComponent().getClassName());
        // For a guest the userId parameter is empty. After sign-in it carries the server's user
        // id.
        assertTrue(sale.getStringExtra("data2").startsWith("http://wxactivity.mall.example/sale?activity=1&userId=&"));

        String id = user("13800000061").id;
        Intent web = click(main, home.findViewById(R.id.banner1_iv));
        assertEquals("乳品特惠", web.getStringExtra("data1"));
        assertTrue(web.getStringExtra("data2").startsWith("http://wxactivity.mall.example/milk?activity=1&userId=" + id + "&latitude="));
        // The web page URL also ends with a fixed fragment.
        assertTrue(web.getStringExtra("data2").endsWith("#customer"));
        assertEquals(CouponCenterActivity.class.getName(), click(main, home.findViewById(R.id.banner2_iv)).getComponent().getClassName());
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Carousel pages are tapped through the ViewPager's children, with the first page's title
        // in "data1".
        assertEquals("鲜果节", click(main, pager.getChildAt(0)).getStringExtra("data1"));
        Thread.sleep(600);   // past the carousel's double-tap guard (wall clock)
        assertTrue(click(main, pager.getChildAt(1)).getStringExtra("data2").startsWith("http://wxactivity.mall.example/newcomer?"));
    }

    @Test
    public void pickedPlaceReloadsTheTab() {
        MainActivity main = main();
        // The picker intent is started by hand, because Robolectric only records it.
        Intent pick = click(main, home.findViewById(R.id.loc_layout));
        Activity loc = start(LocActivity.class, pick);
        View near = null;
        // Scans rows by position until one reads 体育中心.
        for (int i = 0; near == null; i++) {
            View row = row(loc.findViewById(R.id.near_rv), i);
            if (text(row, R.id.near_tv).equals("体育中心")) near = row;
        }
        near.findViewById(R.id.item_layout).performClick();
        idle();
        // Picking a nearby place finishes the picker with result code 1.
        assertTrue(loc.isFinishing());
        assertEquals(1, shadowOf(loc).getResultCode());
        // The result is delivered to MainActivity by hand. The tab then shows the new place and
        // the shops in the order for it.
        shadowOf(main).receiveResult(pick, 1, null);
        idle();
        assertEquals("体育中心", text(home, R.id.loc_tv));
        assertEquals("便利生活超市 鲜果优选 零食小铺", shops());
    }
}
