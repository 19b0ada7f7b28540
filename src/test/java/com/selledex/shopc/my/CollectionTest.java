/*
 * Tests the favourites screen's two fragments, followed shops and followed goods, seeded into the
 * user's favShops and favGoods lists. Rows open the shop or goods detail screen with the ids as
 * extras. The shop page reloads on the "com.refresh.shopcollect" broadcast, and the goods page
 * loads its second page on an upward drag of its refresh layout.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionActivity;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionGoodsFragment;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionShopFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

/** Favourites: followed shops and goods, open one, refreshed after an unfollow. */
public class CollectionTest extends MyAppTest {

    /**
     * Returns the view of the first attached fragment of the given type; the test fails with the
     * type's name if there is none.
     */
    static View page(MyCollectionActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    static void follow(User u, String list, String shopId, String goodsId) {
        JSONObject f = new JSONObject();
        f.put("shopId", shopId);
        // Shop follows carry only shopId; goods follows add goodsId.
        if (goodsId != null) f.put("goodsId", goodsId);
        u.list(list).add(f);
    }

    static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Each call sends a single event whose down time and event time are both now, at x 100.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    @Test
    public void shopsOpenAndRefreshAfterUnfollow() {
        User u = user("13800006001");
        follow(u, "favShops", "2001", null);
        MyCollectionActivity a = start(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        View shops = page(a, MyCollectionShopFragment.class);
        RecyclerView list = shops.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The expected name is read from the seeded shop record rather than written into the test.
        String name = server.state.find("shops", "shopId", "2001").getString("shopName");
        assertEquals(name, text(row(list, 0), R.id.tv_my_collection_shop_name));
        Intent open = clicked(a, row(list, 0).findViewById(R.id.rl_collection_shop));
        assertEquals(ShopDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2001", open.getStringExtra("data"));

        // the shop screen unfollows on the server and tells the list when it closes
        u.list("favShops").clear();
        // With the server list emptied, the broadcast makes the page reload, and with no shops it
        // hides the refresh layout.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.refresh.shopcollect"));
        idle();
        assertEquals(View.GONE, shops.findViewById(R.id.mSwipyRefreshLayout).getVisibility());
    }

    @Test
    public void goodsPagedByTen() {
        User u = user("13800006002");
        // Twelve identical follows, so paging is what is under test, not content.
        for (int i = 0; i < 12; i++) follow(u, "favGoods", "2001", "3001");
        MyCollectionActivity a = start(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        View goods = page(a, MyCollectionGoodsFragment.class);
        RecyclerView list = goods.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        Intent open = clicked(a, row(list, 0).findViewById(R.id.rl_collection_goods));
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3001", open.getStringExtra("data2"));

        View swipy = goods.findViewById(R.id.mSwipyRefreshLayout);
        // A drag from y 600 to 100 on the refresh layout requests the next page, taking the count
        // from 10 to 12.
        touch(swipy, MotionEvent.ACTION_DOWN, 600);
        touch(swipy, MotionEvent.ACTION_MOVE, 100);
        touch(swipy, MotionEvent.ACTION_UP, 100);
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
