package com.selledex.shopc.cart;

import static com.selledex.shopc.detail.GoodsDetailTest.assertStarts;
import static com.selledex.shopc.detail.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.view2.CartFragment;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.CreatOrderActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.detail.GoodsDetailTest;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen's cart tab (CartFragment) over the server stand-in. */
public class CartTest extends AppTest {

    ActivityController<MainActivity> main;

    void startMain() {
        server();
        PreferenceUtils.putBoolean2("isfirst_in", false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    /** The cart tab as MainActivity shows it for "data"="CART". */
    View cart(Intent intent) {
        main.newIntent(intent);
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) return f.getView();
        }
        throw new AssertionError("no cart tab");
    }

    View openCart() {
        startMain();
        return cart(new Intent().putExtra("data", "CART"));
    }

    static List<JSONObject> serverCart(String phone, Object... shopGoodsCount) {
        List<JSONObject> cart = server().state.userByPhone(phone).list("cart");
        for (int i = 0; i < shopGoodsCount.length; i += 3) {
            JSONObject item = new JSONObject();
            item.put("shopId", shopGoodsCount[i]);
            item.put("goodsId", shopGoodsCount[i + 1]);
            item.put("goodsCount", shopGoodsCount[i + 2]);
            item.put("isSelected", "1");
            cart.add(item);
        }
        return cart;
    }

    static View shopRow(View cart, int i) {
        return ((RecyclerView) cart.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    static View goodsRow(View cart, int shop, int i) {
        return ((RecyclerView) shopRow(cart, shop).findViewById(R.id.recycler_view)).getChildAt(i);
    }

    static View amountPart(View row, int part) {
        return ((ViewGroup) row.findViewById(R.id.amountView)).getChildAt(part);
    }

    @Test
    public void withoutTokenShowsLoginPrompt() {
        View cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.login_layout).getVisibility());
        cart.findViewById(R.id.login_btn).performClick();
        assertEquals("com.selledex.shopc.application.login.view2.LoginActivity",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsAddedInDetailShowInCartTab() {
        login("13900000021");
        startMain();
        GoodsDetailActivity detail = GoodsDetailTest.open("2001", "3002");
        detail.findViewById(R.id.add_car_layout).performClick();
        ShadowApplication.getInstance().getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View cart = cart(shadowOf(detail).getNextStartedActivity());
        assertEquals(View.GONE, cart.findViewById(R.id.login_layout).getVisibility());
        assertEquals("鲜果优选", text(shopRow(cart, 0), R.id.name_tv));
        assertEquals("海南香蕉 1kg", text(goodsRow(cart, 0, 0), R.id.name_tv));
        assertEquals("7.8", text(shopRow(cart, 0), R.id.shop_price_tv));
        assertEquals("去结算(1)", text(shopRow(cart, 0), R.id.buy_btn));
    }

    @Test
    public void countChangesByPlusAndDialogClampedAt9999() {
        login("13900000022");
        List<JSONObject> items = serverCart("13900000022", "2001", "3001", 1);
        View cart = openCart();
        amountPart(goodsRow(cart, 0, 0), 2).performClick();
        idle();
        assertEquals(2, items.get(0).getIntValue("goodsCount"));
        assertEquals("59.8", text(shopRow(cart, 0), R.id.shop_price_tv));
        assertEquals("去结算(2)", text(shopRow(cart, 0), R.id.buy_btn));
        assertTrue(shadowOf(main.get().getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.refresh.main.shopcar.now".equals(i.getAction())));

        amountPart(goodsRow(cart, 0, 0), 0).performClick();
        setCount(12000);
        assertTrue(ShadowToast.showedToast(main.get().getString(R.string.storage)));
        assertEquals(2, items.get(0).getIntValue("goodsCount"));
        amountPart(goodsRow(cart, 0, 0), 0).performClick();
        setCount(5);
        assertEquals(5, items.get(0).getIntValue("goodsCount"));
        assertEquals("5", ((EditText) amountPart(goodsRow(cart, 0, 0), 1)).getText().toString());
    }

    static void setCount(int count) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.amount_btn)).getChildAt(1)).setText(String.valueOf(count));
        dialog.findViewById(R.id.ok_btn).performClick();
        idle();
    }

    @Test
    public void selectingGoodsAndShopUpdatesTotals() {
        login("13900000023");
        List<JSONObject> items = serverCart("13900000023", "2001", "3001", 1, "2001", "3003", 2);
        View cart = openCart();
        assertEquals("38.9", text(shopRow(cart, 0), R.id.shop_price_tv));
        goodsRow(cart, 0, 0).findViewById(R.id.scb).performClick();
        idle();
        assertEquals("0", items.get(0).getString("isSelected"));
        assertEquals("9.0", text(shopRow(cart, 0), R.id.shop_price_tv));
        shopRow(cart, 0).findViewById(R.id.shop_scb).performClick();
        idle();
        assertEquals("1", items.get(0).getString("isSelected"));
        assertEquals("去结算(3)", text(shopRow(cart, 0), R.id.buy_btn));
        shopRow(cart, 0).findViewById(R.id.shop_scb).performClick();
        idle();
        assertEquals("0", items.get(0).getString("isSelected"));
        assertEquals("0", items.get(1).getString("isSelected"));
        assertEquals("去结算(0)", text(shopRow(cart, 0), R.id.buy_btn));
    }

    @Test
    public void deletesGoodsBySwipeAndShopInEditMode() {
        login("13900000024");
        List<JSONObject> items = serverCart("13900000024", "2001", "3001", 1, "2001", "3003", 2, "2002", "3004", 1);
        View cart = openCart();
        goodsRow(cart, 0, 0).findViewById(R.id.del_btn).performClick();
        idle();
        assertEquals(2, items.size());
        assertEquals("9.0", text(shopRow(cart, 0), R.id.shop_price_tv));
        shopRow(cart, 1).findViewById(R.id.edit_tb).performClick();
        idleFor(500);
        assertEquals(View.VISIBLE, shopRow(cart, 1).findViewById(R.id.del_layout).getVisibility());
        shopRow(cart, 1).findViewById(R.id.del_btn).performClick();
        idle();
        assertEquals(1, items.size());
        assertEquals("3003", items.get(0).getString("goodsId"));
    }

    @Test
    public void buyAndRowsOpenTheirScreens() {
        login("13900000025");
        serverCart("13900000025", "2001", "3001", 1);
        View cart = openCart();
        MainActivity a = main.get();
        shopRow(cart, 0).findViewById(R.id.buy_btn).performClick();
        assertStarts(shadowOf(a).getNextStartedActivity(), CreatOrderActivity.class, "data", "2001");
        goodsRow(cart, 0, 0).findViewById(R.id.layout_view).performClick();
        assertStarts(shadowOf(a).getNextStartedActivity(), GoodsDetailActivity.class, "data2", "3001");
        shopRow(cart, 0).findViewById(R.id.shop_layout).performClick();
        assertStarts(shadowOf(a).getNextStartedActivity(), ShopDetailActivity.class, "data", "2001");
    }

    @Test
    public void refreshesOnPullAndOnBroadcasts() {
        login("13900000026");
        List<JSONObject> items = serverCart("13900000026", "2001", "3001", 1);
        View cart = openCart();
        serverCart("13900000026", "2002", "3004", 1);
        pullDown(cart.findViewById(R.id.swipy_layout));
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        items.remove(1);
        main.get().sendBroadcast(new Intent("com.refresh.shopcar.now"));
        idle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        serverCart("13900000026", "2002", "3004", 1);
        main.get().sendBroadcast(new Intent("com.refresh.shopcar"));
        idle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        main.pause().resume();
        idle();
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 20; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 800, 0));
        idleFor(1000);
    }
}
