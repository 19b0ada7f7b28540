/*
 * Robolectric tests for ShopDetailActivity, opened by shop id or by a ShopBean extra against the
 * test server, covering its header and three tab fragments. text, clicked and assertStarts are
 * taken from GoodsDetailTest. tab finds a fragment's view by class. tap, tapOn and pullUp build
 * MotionEvents by hand and idle afterwards, so server replies and UI updates have landed before
 * the assertions. Follow and cart actions are checked both on screen and in the server's user
 * state.
 */
package com.selledex.shopc.detail;

import static com.selledex.shopc.detail.GoodsDetailTest.assertStarts;
import static com.selledex.shopc.detail.GoodsDetailTest.clicked;
import static com.selledex.shopc.detail.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.DetailFragment;
import com.selledex.shopc.application.detail.shop.view.EvaluateFragment;
import com.selledex.shopc.application.detail.shop.view.GoodsFragment;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** ShopDetailActivity ("data"=shopId) and its goods, evaluation and info tabs over the server stand-in. */
public class ShopDetailTest extends AppTest {

    static ShopDetailActivity open(String shopId) {
        // The server is prepared before start, so the requests the activity makes while starting
        // get answered.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        intent.putExtra("data", shopId);
        return start(ShopDetailActivity.class, intent);
    }

    static View tab(ShopDetailActivity a, Class<? extends Fragment> type) {
        // The first fragment of the given class wins. If none is attached, the test fails with
        // that class's simple name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    static void tap(View button, float x) {
        long t = SystemClock.uptimeMillis();
        // Only an UP event is sent, straight to the view's onTouchEvent, so which part of the
        // button is hit depends on x alone. In the cart test, x = width - 1 raises goodsCount from
        // 1 to 2, and x = 1 lowers it back to 1.
        button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    @Test
    public void headerAndShopInfo() {
        ShopDetailActivity a = open("2001");
        assertEquals("鲜果优选", text(a.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("配送到家,到店自提", text(a.getWindow().getDecorView(), R.id.type_tv));
        View info = tab(a, DetailFragment.class);
        assertEquals("05368880001", text(info, R.id.phone_tv));
        assertEquals("08:00 - 22:00", text(info, R.id.time_tv));
        // The contact row starts an intent whose data is a tel: URI built from the shop's phone
        // number.
        assertEquals("tel:05368880001", clicked(a, a.findViewById(R.id.contact_layout)).getData().toString());
        assertStarts(clicked(a, info.findViewById(R.id.chat_layout)),
                com.selledex.shopc.application.msg.view.activity.ChatActivity.class, "data", "2001");
    }

    @Test
    public void newIntentShowsTheOtherShopsInfo() {
        server();
        ActivityController<ShopDetailActivity> c = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("data", "2001")).setup();
        idle();
        // The same activity instance gets a second intent, for shop 2002. The header and info tab
        // must then show 2002's data instead of 2001's.
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("data", "2002"));
        idle();
        ShopDetailActivity a = c.get();
        assertEquals("便利生活超市", text(a.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("05368880002", text(tab(a, DetailFragment.class), R.id.phone_tv));
    }

    @Test
    public void opensFromHomeShopRow() {
        ShopBean shop = new ShopBean();
        shop.setShopId("2003");
        shop.setShopName("零食小铺");
        // With distribution mode "1", only "到店自提" is shown, whereas shop 2001 shows both modes.
        // The bean has no address or hours, so the ones checked below have to come from the
        // server.
        shop.setDistributionMode("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        intent.putExtra("Serializable", shop);
        server();
        ShopDetailActivity a = start(ShopDetailActivity.class, intent);
        assertEquals("到店自提", text(a.getWindow().getDecorView(), R.id.type_tv));
        assertEquals("潍坊市潍城区和平路 20 号", text(a.getWindow().getDecorView(), R.id.addr_tv));
        assertEquals("09:30 - 21:00", text(tab(a, DetailFragment.class), R.id.time_tv));
    }

    @Test
    public void followIsKeptByServer() {
        login("13900000011");
        ShopDetailActivity a = open("2002");
        a.findViewById(R.id.collect_view).findViewById(R.id.click_layout).performClick();
        idleFor(1000);
        // The follow is checked in the server's favShops list for this user, not only on the
        // button text.
        assertEquals("2002", server.state.userByPhone("13900000011").list("favShops").get(0).getString("shopId"));
        assertEquals("已收藏", text(a.findViewById(R.id.collect_view), R.id.text));
    }

    @Test
    public void goodsTabAddsToCartAndBuys() {
        login("13900000012");
        ShopDetailActivity a = open("2001");
        View goods = tab(a, GoodsFragment.class);
        RecyclerView categories = goods.findViewById(R.id.recycler_view);
        RecyclerView list = goods.findViewById(R.id.list_view);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount());
        Button buy = goods.findViewById(R.id.buy_btn);
        // Before anything is added, the buy button shows the amount still missing to reach the
        // minimum order.
        assertEquals("差20.0起送", buy.getText().toString());

        // The amount control is looked up before the add tap and used afterwards, for the plus and
        // minus taps on its right and left edges.
        View plus = list.getChildAt(0).findViewById(R.id.amount_btn);
        // The tap goes to the row at the add button's position, so the row's own touch handling
        // decides what receives it.
        tapOn(list.getChildAt(0), list.getChildAt(0).findViewById(R.id.add_btn));
        assertEquals("去结算(1)", buy.getText().toString());
        tap(plus, plus.getWidth() - 1);
        List<JSONObject> cart = server.state.userByPhone("13900000012").list("cart");
        assertEquals(2, cart.get(0).getIntValue("goodsCount"));
        assertEquals("去结算(2)", buy.getText().toString());
        tap(plus, 1);
        assertEquals(1, cart.get(0).getIntValue("goodsCount"));
        assertEquals("去结算(1)", buy.getText().toString());

        buy.performClick();
        // Buying starts order creation for a result, with the shop id as "data".
        assertStarts(shadowOf(a).getNextStartedActivityForResult().intent,
                com.selledex.shopc.application.my.allorder.view.CreatOrderActivity.class, "data", "2001");
        // Clicking a goods row opens its detail, with the shop id passed as "data1".
        assertStarts(clicked(a, list.getChildAt(1).findViewById(R.id.click_layout)), GoodsDetailActivity.class, "data1", "2001");
    }

    /** A finger on the middle of the target as it shows, dispatched to the row (whatever lies there gets it). */
    static void tapOn(View row, View target) {
        int[] r = new int[2], v = new int[2];
        row.getLocationInWindow(r);
        target.getLocationInWindow(v);
        // The target's centre is converted into row coordinates. For example, a row at (0, 200)
        // and a 40 × 40 target at (300, 240) give x = 320 and y = 60.
        float x = v[0] - r[0] + target.getWidth() / 2f, y = v[1] - r[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN followed 10 ms later by an UP at the same point forms a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void evaluationsFilterAndPage() {
        ShopDetailActivity a = open("2001");
        View ev = tab(a, EvaluateFragment.class);
        NestFullListView list = ev.findViewById(R.id.list_view);
        assertEquals("全部(12)", text(ev, R.id.all_rbtn));
        assertEquals("低分(2)", text(ev, R.id.low_rbtn));
        // Only the first page is shown: 10 rows out of 12.
        assertEquals(10, list.getChildCount());
        ev.findViewById(R.id.low_rbtn).performClick();
        idle();
        assertEquals(2, list.getChildCount());
        ev.findViewById(R.id.all_rbtn).performClick();
        idle();
        // Scrolling to the bottom first means the content can scroll no further, so the drag below
        // reaches the swipe layout.
        ev.findViewById(R.id.scroll_view).scrollTo(0, 100000);
        pullUp(ev.findViewById(R.id.swipy_layout));
        assertEquals(12, list.getChildCount());
    }

    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        // The finger moves up by 400 px and then by another 400 px before it lifts, a drag of 800
        // px in total toward the top.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        idle();
    }
}
