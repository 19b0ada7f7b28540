/*
 * Covers AddressListActivity: listing server addresses, making one the default, deleting one
 * through a confirm dialog, and picking one when opened from checkout. address() returns the very
 * object kept in the server list, so changes the app makes can be asserted on it.
 * RealmAddressStore is checked alongside, as it holds the default address after each step.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.base.utils.RealmAddressStore;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;

/** Delivery addresses: the list, set default, delete, pick one for checkout. */
public class AddressListTest extends MyAppTest {

    /**
     * Each address gets a fresh server id and the same phone, city, place and detail; isDefault is
     * the string "1" or "0".
     */
    static JSONObject address(User u, String name, String isDefault) {
        JSONObject a = new JSONObject();
        a.put("id", server.state.nextId());
        a.put("consigneeName", name);
        a.put("phone", "13900000000");
        a.put("cityName", "潍坊市");
        a.put("locationName", "万达广场");
        a.put("address", "1号楼");
        a.put("isDefault", isDefault);
        u.list("addresses").add(a);
        return a;
    }

    /** As the my tab opens it: boolean "data"=false. */
    static AddressListActivity openList(boolean select) {
        // The boolean "data" extra picks the mode: false for managing, true for picking.
        return start(AddressListActivity.class, intent(AddressListActivity.class).putExtra("data", select));
    }

    @Test
    public void listSetDefaultAndDelete() {
        User u = user("13800002001");
        address(u, "张三", "1");
        JSONObject b = address(u, "李四", "0");
        AddressListActivity a = openList(false);
        RecyclerView list = a.findViewById(R.id.deliveryaddr_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三", text(row(list, 0), R.id.item_deliveryaddr_name));
        // The detail line joins city, place and detail with no separator.
        assertEquals("潍坊市万达广场1号楼", text(row(list, 0), R.id.item_deliveryaddr_addrdetails));
        assertEquals("张三", RealmAddressStore.getInstance().getAddress().getConsigneeName());

        // Making row 1 the default sets it on the server and re-sorts the list, so that address
        // moves to row 0 and becomes the stored default.
        row(list, 1).findViewById(R.id.item_deliveryaddr_default).performClick();
        idle();
        assertEquals("1", b.getString("isDefault"));
        assertEquals("李四", text(row(list, 0), R.id.item_deliveryaddr_name));
        assertEquals("李四", RealmAddressStore.getInstance().getAddress().getConsigneeName());

        // Row 0 is now the default; after the dialog's positive button it is gone from server and
        // list, and the store holds no address.
        row(list, 0).findViewById(R.id.item_deliveryaddr_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, u.list("addresses").size());
        assertEquals("张三", u.list("addresses").get(0).getString("consigneeName"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(RealmAddressStore.getInstance().getAddress());
    }

    @Test
    public void topAddressMadeDefault() {
        User u = user("13800002003");
        // With no default seeded, tapping the top row's default control checks its box and stores
        // it with isDefault "1".
        address(u, "张三", "0");
        address(u, "李四", "0");
        AddressListActivity a = openList(false);
        RecyclerView list = a.findViewById(R.id.deliveryaddr_list);
        row(list, 0).findViewById(R.id.item_deliveryaddr_default).performClick();
        idle();
        assertTrue(((SmoothCheckBox) row(list, 0).findViewById(R.id.item_deliveryaddr_default_cb)).isChecked());
        assertEquals("1", RealmAddressStore.getInstance().getAddress().getIsDefault());
    }

    /** From checkout: boolean "data"=true; a tap returns the address (result 2, "key"). */
    @Test
    public void pickFromCheckout() {
        User u = user("13800002002");
        address(u, "王五", "1");
        AddressListActivity a = openList(true);
        // In picking mode a tap on the card returns the address as a serializable "key" extra with
        // result 2 and finishes the screen.
        row((RecyclerView) a.findViewById(R.id.deliveryaddr_list), 0).findViewById(R.id.card_view).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("key");
        assertEquals("王五", picked.getConsigneeName());
        assertTrue(a.isFinishing());
    }
}
