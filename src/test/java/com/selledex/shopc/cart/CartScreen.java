/*
 * Shared base for the cart tests. startMain brings up the server and MainActivity, and cart hands
 * an intent to that running activity and returns the CartFragment's view. The row helpers index
 * the nested RecyclerViews by child position. serverCart writes items straight into a user's
 * server cart and returns that live list, so tests can both seed and inspect it. startMain, or
 * openCart, must run before cart, because cart uses main.
 */
package com.selledex.shopc.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.view2.CartFragment;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The main screen's cart tab (CartFragment) over the server stand-in: how tests open it and reach its rows. */
public abstract class CartScreen extends AppTest {

    /**
     * Set by startMain and read by cart, and by subclasses for broadcasts, toasts and lifecycle
     * calls.
     */
    ActivityController<MainActivity> main;

    void startMain() {
        server();
        PreferenceUtils.putBoolean2("isfirst_in", false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    /** The cart tab as MainActivity shows it for "data"="CART". */
    View cart(Intent intent) {
        // newIntent delivers the intent to the already running activity, so the cart tab is
        // reached the way the app routes an incoming intent.
        main.newIntent(intent);
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) return f.getView();
        }
        // Fails the test when no CartFragment is attached after the intent is handled.
        throw new AssertionError("no cart tab");
    }

    View openCart() {
        startMain();
        return cart(new Intent().putExtra("data", "CART"));
    }

    static List<JSONObject> serverCart(String phone, Object... shopGoodsCount) {
        List<JSONObject> cart = server().state.userByPhone(phone).list("cart");
        // Arguments come in triples of shop, goods and count, so ("2001", "3001", 1) makes one
        // item. A length that is not a multiple of three throws on the last partial triple. Every
        // item starts selected as "1".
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
        // The index counts rows currently laid out, not adapter positions, so it matches only
        // while the list is unscrolled.
        return ((RecyclerView) cart.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    static View goodsRow(View cart, int shop, int i) {
        return ((RecyclerView) shopRow(cart, shop).findViewById(R.id.recycler_view)).getChildAt(i);
    }

    static View amountPart(View row, int part) {
        // Child 0 opens the count dialog, child 1 is the count field and child 2 is plus, as the
        // cart tests use them.
        return ((ViewGroup) row.findViewById(R.id.amountView)).getChildAt(part);
    }
}
