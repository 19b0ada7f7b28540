/*
 * Drives GoodsDetailActivity in Robolectric with a shop id in "data1" and a goods id in "data2",
 * then checks what the screen shows, which screens its taps start and what the server records. The
 * static helpers are shared by every test. open prepares the server and starts the screen, text
 * reads a TextView, clicked taps and returns the next started intent, and assertStarts checks that
 * intent's target and one extra. Tests that need a signed-in user call login before opening the
 * screen. Writes such as favourites and cart items are checked through server.state, not only on
 * screen.
 */
package com.selledex.shopc.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.DetailFragment;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.goods.view2.GraphicFragment;
import com.selledex.shopc.application.detail.goods.view2.ParameterFragment;
import com.selledex.shopc.application.main.contract.JsBridge;
import com.selledex.shopc.base.activity.PhotoActivity;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** GoodsDetailActivity (data1=shopId, data2=goodsId) over the server stand-in. */
public class GoodsDetailTest extends AppTest {

    /**
     * Calls server() before building the intent, so the data the screen asks for when it starts is
     * already there.
     */
    public static GoodsDetailActivity open(String shopId, String goodsId) {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("data1", shopId);
        intent.putExtra("data2", goodsId);
        return start(GoodsDetailActivity.class, intent);
    }

    /**
     * Casts to TextView, so an id that is missing or not a TextView fails here rather than at the
     * assertion.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs the work posted by the tap before the started intent is read.
     * getNextStartedActivity removes the intent it returns, so it yields null when the tap opened
     * nothing.
     */
    public static Intent clicked(Activity a, View v) {
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Compares class names, not Class objects, and checks a single string extra. A null intent
     * fails with a NullPointerException rather than an assertion error.
     */
    public static void assertStarts(Intent intent, Class<?> type, String key, String value) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void showsGoodsPromotionShopAndLikes() {
        // Shop 2001 and goods 3002 are used by most tests here. The strings asserted below are
        // what the server holds for them.
        GoodsDetailActivity a = open("2001", "3002");
        assertEquals("海南香蕉 1kg", text(a.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("7.80", text(a.getWindow().getDecorView(), R.id.price_tv));
        assertEquals("限时直降", text(a.getWindow().getDecorView(), R.id.limit_flag));
        assertEquals("9.8", text(a.getWindow().getDecorView(), R.id.original_ltv));
        assertEquals("鲜果优选", text(a.getWindow().getDecorView(), R.id.shop_tv));
        assertEquals("收藏", text(a.findViewById(R.id.collect_view), R.id.text));
        // The banner's first child holds the pages, and the first page is tapped to open the
        // picture viewer.
        ViewGroup pages = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        Intent photo = clicked(a, pages.getChildAt(0));
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The image URL is built from server.url(), so the picture list handed to PhotoActivity
        // under "key" points at the test server.
        assertEquals(server.url() + "/img/goods3002.png", photo.getStringArrayListExtra("key").get(0));
        RecyclerView like = a.findViewById(R.id.recycler_view);
        assertEquals(2, like.getAdapter().getItemCount());
        // A tap on the first recommended item reopens the detail screen for the same shop 2001
        // with goods 3001.
        Intent intent = clicked(a, like.getChildAt(0).findViewById(R.id.click_layout));
        assertStarts(intent, GoodsDetailActivity.class, "data1", "2001");
        assertEquals("3001", intent.getStringExtra("data2"));
    }

    @Test
    public void webPageBridgeOpensTheGoods() {
        // server() is called here because this test reaches the detail screen through the bridge,
        // not through open.
        server();
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // goodsDetail takes the goods id first and the shop id second, the reverse of the extras'
        // order. The screen showing goods 3002's name confirms that mapping.
        new JsBridge(web, null).goodsDetail("3002", "2001");
        assertEquals("海南香蕉 1kg", text(next(web).getWindow().getDecorView(), R.id.name_tv));
    }

    @Test
    public void favouriteNeedsLoginThenIsKeptByServer() {
        // Opened as a guest, so the first tap on the heart must lead to login instead of saving
        // anything.
        GoodsDetailActivity a = open("2001", "3001");
        View heart = a.findViewById(R.id.collect_view).findViewById(R.id.click_layout);
        assertEquals("com.selledex.shopc.application.login.view2.LoginActivity",
                clicked(a, heart).getComponent().getClassName());

        // The screen is opened again after login because the first instance was built while signed
        // out.
        login("13900000001");
        a = open("2001", "3001");
        heart = a.findViewById(R.id.collect_view).findViewById(R.id.click_layout);
        heart.performClick();
        // idleFor(1000) runs tasks posted up to one second ahead before the server's list is read.
        idleFor(1000);
        // Checks the server-side list first, then the label, so both the request and the on-screen
        // state change are proven.
        List<JSONObject> fav = server.state.userByPhone("13900000001").list("favGoods");
        assertEquals("3001", fav.get(0).getString("goodsId"));
        assertEquals("已收藏", text(a.findViewById(R.id.collect_view), R.id.text));
    }

    @Test
    public void addToCartThenGoToCart() {
        login("13900000002");
        GoodsDetailActivity a = open("2001", "3002");
        // The add-to-cart tap shows a popup. It is fetched as the latest popup window of the
        // application.
        a.findViewById(R.id.add_car_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView().findViewById(R.id.amountView)).getChildAt(2).performClick();
        // One tap on the third child of amountView, then confirm, leaves the cart item with
        // goodsCount 2, as asserted below.
        popup.getContentView().findViewById(R.id.ok_btn).performClick();
        idle();
        JSONObject item = server.state.userByPhone("13900000002").list("cart").get(0);
        assertEquals("3002", item.getString("goodsId"));
        assertEquals(2, item.getIntValue("goodsCount"));
        // Adding to the cart shows a dialog. Its positive button starts MainActivity with "CART"
        // in "data" and finishes this screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertStarts(shadowOf(a).getNextStartedActivity(), com.selledex.shopc.application.main.view.MainActivity.class, "data", "CART");
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherSkuIsShownAndAddedToCart() {
        login("13900000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("data1", "2002");
        intent.putExtra("data2", "3005");
        // Built through a controller instead of open, because a second intent is later delivered
        // to this same instance with newIntent.
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        idle();
        GoodsDetailActivity a = c.get();
        a.findViewById(R.id.add_car_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView skus = popup.findViewById(R.id.recycler_view);
        // The list in a popup is never laid out by the test window. The exact 1080×1000 measure
        // and layout make it create the rows that getChildAt reads.
        skus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        skus.layout(0, 0, 1080, 1000);
        // Shop 2002 offers two package sizes. The second is tapped to switch goods.
        assertEquals("250ml×16 250ml×24", text(skus.getChildAt(0), R.id.item_rb) + " " + text(skus.getChildAt(1), R.id.item_rb));
        skus.getChildAt(1).findViewById(R.id.item_rb).performClick();
        c.newIntent(shadowOf(a).getNextStartedActivity());   // singleTop: the same screen shows the other goods
        idle();
        assertEquals("纯牛奶 250ml×24", text(a.getWindow().getDecorView(), R.id.name_tv));
        // The popup's title follows the switch as well, so the popup stays open across the new
        // intent.
        assertEquals("纯牛奶 250ml×24", text(popup, R.id.title_tv));
        popup.findViewById(R.id.ok_btn).performClick();
        idle();
        // The confirm adds goods 3009, the id behind the second size, not the 3005 the screen was
        // opened with.
        assertEquals("3009", server.state.userByPhone("13900000004").list("cart").get(0).getString("goodsId"));
    }

    @Test
    public void contactAndShopOpenForTheGoodsShop() {
        login("13900000003");
        GoodsDetailActivity a = open("2001", "3002");
        // Both the chat and the shop screens get the goods' shop id, 2001, under "data".
        assertStarts(clicked(a, a.findViewById(R.id.contact_layout)),
                com.selledex.shopc.application.msg.view.activity.ChatActivity.class, "data", "2001");
        assertStarts(clicked(a, a.findViewById(R.id.merchant_layout)),
                com.selledex.shopc.application.detail.shop.view.ShopDetailActivity.class, "data", "2001");
    }

    @Test
    public void detailTabShowsPicturesAndParameters() {
        GoodsDetailActivity a = open("2001", "3001");
        // Keeps the last DetailFragment found. If none exists, detail stays null and the next loop
        // fails.
        DetailFragment detail = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetailFragment) detail = (DetailFragment) f;
        }
        // Idling after the lookup lets DetailFragment attach its child fragments before they are
        // listed.
        idle();
        // -1 marks "not found", so a missing GraphicFragment or ParameterFragment fails the count
        // check instead of passing as 0.
        int pictures = -1, params = -1;
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            ListView list = f.getView().findViewById(R.id.content_view);
            if (f instanceof GraphicFragment) pictures = list.getAdapter().getCount();
            if (f instanceof ParameterFragment) params = list.getAdapter().getCount();
        }
        // Goods 3001 has one picture and two parameter rows on the server.
        assertEquals(1, pictures);
        assertEquals(2, params);
    }

    @Test
    public void menuHomeOpensMainAndFinishes() {
        GoodsDetailActivity a = open("2001", "3001");
        // The menu popup's second child is the home entry. It starts MainActivity with "HOME" and
        // finishes the detail screen.
        a.findViewById(R.id.view_menu).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertStarts(clicked(a, menu.getChildAt(1)), com.selledex.shopc.application.main.view.MainActivity.class, "data", "HOME");
        assertTrue(a.isFinishing());
    }
}
