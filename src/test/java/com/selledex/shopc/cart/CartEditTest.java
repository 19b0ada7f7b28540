/*
 * Drives the cart tab's count controls, checkboxes and delete buttons. It reads back the live
 * server cart entries that serverCart returned to confirm each edit reached the server. The shop
 * row's price and buy-button text confirm the totals were recomputed. Counts change through the
 * plus button, by typing, and through a count dialog that refuses an over-limit value with a
 * toast.
 */
package com.selledex.shopc.cart;

import static com.selledex.shopc.detail.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart tab's edits: counts, selection and deletion, each kept by the server. */
public class CartEditTest extends CartScreen {

    @Test
    public void countChangesByPlusTypingAndDialogClampedAt9999() {
        login("13900000022");
        List<JSONObject> items = serverCart("13900000022", "2001", "3001", 1);
        View cart = openCart();
        // Child 2 of the amount view acts as plus: the count goes from 1 to 2 and the shop total
        // from 29.9 to 2 × 29.9 = 59.8.
        amountPart(goodsRow(cart, 0, 0), 2).performClick();
        idle();
        assertEquals(2, items.get(0).getIntValue("goodsCount"));
        assertEquals("59.8", text(shopRow(cart, 0), R.id.shop_price_tv));
        assertEquals("去结算(2)", text(shopRow(cart, 0), R.id.buy_btn));
        // The edit also sends the main screen's cart-refresh broadcast, found among the broadcasts
        // Robolectric recorded.
        assertTrue(shadowOf(main.get().getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.refresh.main.shopcar.now".equals(i.getAction())));

        ((EditText) amountPart(goodsRow(cart, 0, 0), 1)).setText("4");
        idle();
        // Typing into the middle child sets the count directly: 4 × 29.9 = 119.6.
        assertEquals(4, items.get(0).getIntValue("goodsCount"));
        assertEquals("119.6", text(shopRow(cart, 0), R.id.shop_price_tv));

        // Clicking child 0 opens the count dialog that setCount fills in.
        amountPart(goodsRow(cart, 0, 0), 0).performClick();
        // 12000 is refused with the storage toast, and the server count stays at 4.
        setCount(12000);
        assertTrue(ShadowToast.showedToast(main.get().getString(R.string.storage)));
        assertEquals(4, items.get(0).getIntValue("goodsCount"));
        amountPart(goodsRow(cart, 0, 0), 0).performClick();
        setCount(5);
        assertEquals(5, items.get(0).getIntValue("goodsCount"));
        assertEquals("5", ((EditText) amountPart(goodsRow(cart, 0, 0), 1)).getText().toString());
    }

    /**
     * Fills the middle child of the latest dialog's amount view and confirms it. The idle call
     * then lets the queued work run so the server update lands before the test asserts.
     */
    static void setCount(int count) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.amount_btn)).getChildAt(1)).setText(String.valueOf(count));
        dialog.findViewById(R.id.ok_btn).performClick();
        idle();
    }

    @Test
    public void selectingGoodsAndShopUpdatesTotals() {
        login("13900000023");
        // Two items in shop 2001: one of goods 3001 and two of goods 3003.
        List<JSONObject> items = serverCart("13900000023", "2001", "3001", 1, "2001", "3003", 2);
        View cart = openCart();
        assertEquals("38.9", text(shopRow(cart, 0), R.id.shop_price_tv));
        // Unchecking goods 3001 writes "0" to the server and removes its 29.9 from 38.9, leaving
        // 9.0 for the two pieces of 3003.
        goodsRow(cart, 0, 0).findViewById(R.id.scb).performClick();
        idle();
        assertEquals("0", items.get(0).getString("isSelected"));
        assertEquals("9.0", text(shopRow(cart, 0), R.id.shop_price_tv));
        // With one item unchecked, the shop box selects all items again; the buy button counts
        // pieces, 1 + 2 = 3.
        shopRow(cart, 0).findViewById(R.id.shop_scb).performClick();
        idle();
        assertEquals("1", items.get(0).getString("isSelected"));
        assertEquals("去结算(3)", text(shopRow(cart, 0), R.id.buy_btn));
        // A second tap on the shop box clears every item and the box itself.
        shopRow(cart, 0).findViewById(R.id.shop_scb).performClick();
        idle();
        assertEquals("0", items.get(0).getString("isSelected"));
        assertEquals("0", items.get(1).getString("isSelected"));
        assertFalse(((SmoothCheckBox) shopRow(cart, 0).findViewById(R.id.shop_scb)).isChecked());
    }

    @Test
    public void scrolledListUpdatesTheTappedShop() {
        login("13900000027");
        // Four items across shops 2001, 2002 (two items) and 2003. Once the list scrolls, child
        // indexes no longer match adapter positions, so the third shop row is fetched by position.
        List<JSONObject> items = serverCart("13900000027", "2001", "3001", 1, "2002", "3004", 1, "2002", "3005", 1, "2003", "3007", 1);
        View cart = openCart();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        list.scrollToPosition(2);
        idle();
        View last = list.getLayoutManager().findViewByPosition(2);
        // Shop 2003's button shows 休息中 instead of a checkout count.
        assertEquals("休息中", text(last, R.id.buy_btn));
        amountPart(((RecyclerView) last.findViewById(R.id.recycler_view)).getChildAt(0), 2).performClick();
        idle();
        // Plus in that shop raises items.get(3), the 2003 item, from 1 to 2, and the row total
        // becomes 178.0, that is 89.0 each.
        assertEquals(2, items.get(3).getIntValue("goodsCount"));
        assertEquals("178.0", text(last, R.id.shop_price_tv));
    }

    @Test
    public void deletesGoodsBySwipeAndShopInEditMode() {
        login("13900000024");
        List<JSONObject> items = serverCart("13900000024", "2001", "3001", 1, "2001", "3003", 2, "2002", "3004", 1);
        View cart = openCart();
        // Swipe-delete of goods 3001 removes it from the server and leaves 9.0 for 3003.
        goodsRow(cart, 0, 0).findViewById(R.id.del_btn).performClick();
        idle();
        assertEquals(2, items.size());
        assertEquals("9.0", text(shopRow(cart, 0), R.id.shop_price_tv));
        shopRow(cart, 1).findViewById(R.id.edit_tb).performClick();
        // idleFor lets the delayed work after the edit toggle run before the delete layout's
        // visibility is checked.
        idleFor(500);
        assertEquals(View.VISIBLE, shopRow(cart, 1).findViewById(R.id.del_layout).getVisibility());
        shopRow(cart, 1).findViewById(R.id.del_btn).performClick();
        idle();
        // The shop delete in edit mode removes shop 2002's single item and leaves only goods 3003.
        assertEquals(1, items.size());
        assertEquals("3003", items.get(0).getString("goodsId"));
    }
}
