/*
 * Robolectric tests for the phone-credit and mobile-data screens, run against the test server.
 * Each test first sets up its own user, so the orders it creates are kept apart from those of
 * other tests. The usual flow is: type a number, idle so the operator's item list loads, pick a
 * grid item, confirm, then read the stored order through lastOrder and pay through payOnSheet. The
 * nested Contacts provider answers the contact and phone queries made in the number-picking test.
 */
package com.selledex.shopc.conv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.view.MobileTrafficActivity;
import com.selledex.shopc.application.my.convenienceservices.view.TelephoneBillActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.mall.MallAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.User;

/** Phone credit and mobile data, the number from Contacts, and the WeChat pay sheet. */
public class ConvRechargeTest extends MallAppTest {

    /** Taps the grid's item as the user does. */
    static void pick(Activity a, int position) {
        // getView builds a fresh item view, so the click reaches whatever listener the adapter
        // sets there; the GridView's own item-click path is never used.
        GridView grid = a.findViewById(R.id.gridview_cs_tel_bill);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.ll_cs_item_bg).performClick();
    }

    /** The pay sheet now shown: its price, then its pay button. */
    static String payOnSheet() {
        // The sheet is found as the most recently shown popup of the application.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The price is read before the pay click, so it is the value the sheet showed when it
        // opened.
        String price = ((android.widget.TextView) sheet.getContentView().findViewById(R.id.tv_cs_pay_money)).getText().toString();
        sheet.getContentView().findViewById(R.id.btn_cs_pay).performClick();
        // Idling lets the pay request and its callbacks finish before the caller checks
        // preferences or server state.
        idle();
        return price;
    }

    static JSONObject lastOrder(User u) {
        // Because each test has its own user, the first entry is the order that test just created.
        return u.list("rechargeOrders").get(0);
    }

    @Test
    public void phoneCreditOrderIsCreatedAndPaidByWeChat() {
        User u = user("13800004001");
        TelephoneBillActivity a = start(TelephoneBillActivity.class, intent(TelephoneBillActivity.class));
        ((EditText) a.findViewById(R.id.et_cs_telphone)).setText("13912345678");
        // Idling after setText lets the number's operator lookup and the item list that follows it
        // complete.
        idle();
        assertEquals(2, ((GridView) a.findViewById(R.id.gridview_cs_tel_bill)).getAdapter().getCount());   // 移动's items
        pick(a, 1);
        a.findViewById(R.id.btn_cs_ok).performClick();
        idle();
        assertEquals("5002", lastOrder(u).getString("itemId"));
        assertEquals("13912345678", lastOrder(u).getString("mobileNo"));
        // The user is charged 99.5 for a recharge of 100. The sheet below shows that charged
        // amount with 元 appended.
        assertEquals("99.5", lastOrder(u).getString("acturalAmount"));
        assertEquals("100", lastOrder(u).getString("rechargeAmount"));
        assertEquals("99.5元", payOnSheet());
        // The "isCs" flag is expected to be true once the pay button has been pressed.
        assertTrue(PreferenceUtils.getBoolean2("isCs", false));
    }

    @Test
    public void mobileDataOrderIsCreatedAndPaidByWeChat() {
        User u = user("13800004002");
        MobileTrafficActivity a = start(MobileTrafficActivity.class, intent(MobileTrafficActivity.class));
        ((EditText) a.findViewById(R.id.et_cs_telphone)).setText("13912345678");
        idle();
        pick(a, 1);
        a.findViewById(R.id.btn_cs_ok).performClick();
        idle();
        // Mobile-data orders carry orderType "02". Their amount is in orderAmount, which the sheet
        // shows as "28.0元".
        assertEquals("02", lastOrder(u).getString("orderType"));
        assertEquals("5102", lastOrder(u).getString("itemId"));
        assertEquals("28.0", lastOrder(u).getString("orderAmount"));
        assertEquals("28.0元", payOnSheet());
        assertTrue(PreferenceUtils.getBoolean2("isCs", false));
    }

    @Test
    public void packagePickedBeforeTheNumberIsPickedAgain() {
        User u = user("13800004005");
        MobileTrafficActivity a = start(MobileTrafficActivity.class, intent(MobileTrafficActivity.class));
        pick(a, 1);   // 移动 1G from every operator's items
        ((EditText) a.findViewById(R.id.et_cs_telphone)).setText("13012345678");   // 联通: its own list
        idle();
        a.findViewById(R.id.btn_cs_ok).performClick();
        idle();
        // Entering the number swaps in a new item list, so the earlier pick no longer counts and
        // confirming creates no order.
        assertEquals(0, u.list("rechargeOrders").size());
    }

    @Test
    public void unsellablePackageCannotBePicked() {
        user("13800004003");
        MobileTrafficActivity a = start(MobileTrafficActivity.class, intent(MobileTrafficActivity.class));
        GridView grid = a.findViewById(R.id.gridview_cs_tel_bill);
        // The list shrinks from 4 items to 1 once the number is known.
        assertEquals(4, grid.getAdapter().getCount());   // no number yet: every operator's items, without prices
        ((EditText) a.findViewById(R.id.et_cs_telphone)).setText("18912345678");   // 电信
        idle();
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_cs_item_bg);
        // This operator's only item is shown but cannot be clicked, so it can never be picked.
        assertEquals(false, item.isClickable());
    }

    /** Contacts as the phone holds them: contact 7 with one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * A query on the phone content URI returns a row only when the first selection argument is
         * "7". Any other URI returns one contact row whose _ID is the URI's last segment and which
         * has a phone number.
         */
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE});
                if ("7".equals(args[0])) c.addRow(new Object[]{"13912345678", 2});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            c.addRow(new Object[]{uri.getLastPathSegment(), 1});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void numberPickedFromContacts() {
        user("13800004004");
        // The provider is registered under the Contacts authority before the activity starts, so
        // its resolver queries reach this class.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MobileTrafficActivity a = start(MobileTrafficActivity.class, intent(MobileTrafficActivity.class));
        a.findViewById(R.id.address_layout).performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // The pick result points at contact 7. The activity then looks up that contact's phone and
        // fills in 13912345678.
        shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idle();
        assertEquals("13912345678", ((EditText) a.findViewById(R.id.et_cs_telphone)).getText().toString());
    }
}
