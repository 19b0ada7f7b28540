/*
 * Checks the cart tab's visible state and navigation. It covers the login prompt with no token and
 * goods added on the detail screen appearing after that screen's intent is replayed. It covers buy
 * and row taps starting the order, goods and shop screens with their ids, and reloads. Reloads
 * come from pull-to-refresh, the "com.refresh.shopcar.now" broadcast and pause/resume, while
 * "com.refresh.shopcar" alone leaves the list as it was. pullDown drives the swipe layout with
 * synthetic touches.
 */
package com.selledex.shopc.cart;

import static com.selledex.shopc.detail.GoodsDetailTest.assertStarts;
import static com.selledex.shopc.detail.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.CreatOrderActivity;
import com.selledex.shopc.detail.GoodsDetailTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main screen's cart tab: what it shows and opens, and when it reloads. */
public class CartTest extends CartScreen {

    @Test
    public void withoutTokenShowsLoginPrompt() {
        // No login is done here, so the tab shows its login layout and the button starts
        // LoginActivity.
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
        // The popup's ok button confirms the add, and the alert's positive button then leads the
        // detail screen to start an intent back to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // That started intent is replayed into the running MainActivity through newIntent, as real
        // navigation would deliver it.
        View cart = cart(shadowOf(detail).getNextStartedActivity());
        assertEquals(View.GONE, cart.findViewById(R.id.login_layout).getVisibility());
        assertEquals("鲜果优选", text(shopRow(cart, 0), R.id.name_tv));
        assertEquals("海南香蕉 1kg", text(goodsRow(cart, 0, 0), R.id.name_tv));
        // One piece of goods 3002 at 7.8.
        assertEquals("7.8", text(shopRow(cart, 0), R.id.shop_price_tv));
        assertEquals("去结算(1)", text(shopRow(cart, 0), R.id.buy_btn));
    }

    @Test
    public void buyAndRowsOpenTheirScreens() {
        login("13900000025");
        serverCart("13900000025", "2001", "3001", 1);
        View cart = openCart();
        MainActivity a = main.get();
        shopRow(cart, 0).findViewById(R.id.buy_btn).performClick();
        // Buy passes the shop id as "data", a goods row passes the goods id as "data2", and the
        // shop header passes the shop id as "data".
        assertStarts(shadowOf(a).getNextStartedActivity(), CreatOrderActivity.class, "data", "2001");
        goodsRow(cart, 0, 0).findViewById(R.id.layout_view).performClick();
        assertStarts(shadowOf(a).getNextStartedActivity(), GoodsDetailActivity.class, "data2", "3001");
        shopRow(cart, 0).findViewById(R.id.shop_layout).performClick();
        assertStarts(shadowOf(a).getNextStartedActivity(), ShopDetailActivity.class, "data", "2001");
    }

    @Test
    public void refreshesOnPullAndOnBroadcasts() {
        login("13900000026");
        View cart = openCart();
        // The server cart is empty at open, and items are added afterwards, so only a reload can
        // show them.
        assertEquals(View.GONE, cart.findViewById(R.id.recycler_view).getVisibility());
        List<JSONObject> items = serverCart("13900000026", "2001", "3001", 1, "2002", "3004", 1);
        pullDown(cart.findViewById(R.id.swipy_layout));
        // The adapter counts shop rows: shops 2001 and 2002 make 2.
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.recycler_view).getVisibility());

        // Removing from the live server list, then sending the "now" broadcast, reloads the list
        // to one shop.
        items.remove(1);
        main.get().sendBroadcast(new Intent("com.refresh.shopcar.now"));
        idle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        serverCart("13900000026", "2002", "3004", 1);
        // After shop 2002 is added back, this broadcast leaves the count at 1; only the
        // pause/resume that follows reloads it to 2.
        main.get().sendBroadcast(new Intent("com.refresh.shopcar"));
        idle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        main.pause().resume();
        idle();
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Touch starts at y=10 and moves in 40-pixel steps from 20 to 780, 20 moves in all, each
        // timed y ms after the start. It lifts at y=800 at 900 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 20; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 800, 0));
        // the spinner's settle animation ends (Robolectric does not call the view's own end hook), then it refreshes
        ViewGroup group = (ViewGroup) layout;
        // The spinner is taken as the swipe layout's last child.
        View spinner = group.getChildAt(group.getChildCount() - 1);
        try {
            // View.onAnimationEnd is protected, so it is reached by reflection; a failed lookup or
            // call becomes an IllegalStateException.
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }
}
