/*
 * Places bill payments through the fixed-line/broadband, fuel card and utility screens. It checks
 * the recharge order stored on the server for the user and the amount on the pay sheet. The order
 * helper switches a ViewPager page, fills its number field, picks the first grid item and submits.
 * Utilities take two screens: WegActivity passes the number and company by intent to Weg2Activity,
 * where the amount is typed and the order is placed. seedItemName reads expected names from the
 * server's seed data, and popupList reaches the list in the latest popup to pick a city and
 * company.
 */
package com.selledex.shopc.conv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.application.my.convenienceservices.view.FixedlineBroadbandActivity;
import com.selledex.shopc.application.my.convenienceservices.view.FuelCardActivity;
import com.selledex.shopc.application.my.convenienceservices.view.Weg2Activity;
import com.selledex.shopc.application.my.convenienceservices.view.WegActivity;
import com.selledex.shopc.mall.MallAppTest;

import org.junit.Test;

import stubserver.User;

/** Fixed line and broadband, fuel cards, utilities in two steps. */
public class ConvBillsTest extends MallAppTest {

    /** The page's view: types the number, picks the first item and orders it. */
    static void order(ViewPager pager, int page, int numberId, String number) {
        pager.setCurrentItem(page);
        // The page is switched and settled first, so the fragment fetched through the adapter
        // already has a view to search.
        idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        View v = f.getView();
        ((EditText) v.findViewById(numberId)).setText(number);
        GridView grid = v.findViewById(R.id.gridview_cs_tel_bill);
        // Builds item 0's view with getView and clicks its background, which selects the first
        // offer without the grid being laid out.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_cs_item_bg).performClick();
        v.findViewById(R.id.btn_cs_ok).performClick();
        idle();
    }

    @Test
    public void fixedLineAndBroadbandOrders() {
        User u = user("13800004101");
        FixedlineBroadbandActivity a = start(FixedlineBroadbandActivity.class, intent(FixedlineBroadbandActivity.class));
        ViewPager pager = a.findViewById(R.id.viewPager_cs);
        order(pager, 0, R.id.et_fixedline_number, "05368888888");
        // Read at index 0 here and again after the second order, whose number is then at index 0,
        // so new orders go to the front of the list.
        assertEquals("03", u.list("rechargeOrders").get(0).getString("orderType"));
        assertEquals("5201", u.list("rechargeOrders").get(0).getString("itemId"));
        assertEquals("100", u.list("rechargeOrders").get(0).getString("acturalAmount"));
        // The sheet shows the same 100 that the order carries as acturalAmount.
        assertEquals("100元", ConvRechargeTest.payOnSheet());
        order(pager, 1, R.id.et_broadband_number, "wf0536001");
        assertEquals(2, u.list("rechargeOrders").size());
        assertEquals("wf0536001", u.list("rechargeOrders").get(0).getString("mobileNo"));
        assertEquals("100元", ConvRechargeTest.payOnSheet());
    }

    @Test
    public void fuelCardOrders() {
        User u = user("13800004102");
        FuelCardActivity a = start(FuelCardActivity.class, intent(FuelCardActivity.class));
        ViewPager pager = a.findViewById(R.id.viewPager_cs);
        order(pager, 0, R.id.et_petrochina_number, "9030001");
        // Fuel cards use order type "07" and record the amount as rechargeAmount.
        assertEquals("07", u.list("rechargeOrders").get(0).getString("orderType"));
        assertEquals("100", u.list("rechargeOrders").get(0).getString("rechargeAmount"));
        assertEquals("100元", ConvRechargeTest.payOnSheet());
        order(pager, 1, R.id.et_sinopec_number, "1000113");
        assertEquals("1000113", u.list("rechargeOrders").get(0).getString("mobileNo"));
    }

    @Test
    public void utilityBillInTwoSteps() {
        User u = user("13800004103");
        // "data" 0 picks the first of the utility kinds, the same value the hub's fourth tile
        // sends; the area starts as 济南.
        WegActivity a = start(WegActivity.class, intent(WegActivity.class).putExtra("data", 0));
        assertEquals("济南", text(a, R.id.area_tv));
        ((EditText) a.findViewById(R.id.num_et)).setText("0012345");
        Intent next = clicked(a, a.findViewById(R.id.btn_cs_ok));
        assertEquals("0012345", next.getStringExtra("NUMBER"));
        // The default company for that area is item 5404, carried as a serialized WegCompanyBean.
        assertEquals("5404", ((WegCompanyBean) next.getSerializableExtra("COMPANY")).getItemId());

        Weg2Activity b = start(Weg2Activity.class, next);
        assertEquals("0012345", text(b, R.id.numb_tv));
        ((EditText) b.findViewById(R.id.money_et)).setText("50");
        b.findViewById(R.id.btn_cs_ok).performClick();
        idle();
        assertEquals("01", u.list("rechargeOrders").get(0).getString("orderType"));
        // Typing 50 gives a rechargeAmount of 50, but an orderAmount of 51, and the pay sheet also
        // shows 51.
        assertEquals("51", u.list("rechargeOrders").get(0).getString("orderAmount"));
        assertEquals("50", u.list("rechargeOrders").get(0).getString("rechargeAmount"));
        // The expected name comes from the seed data, not a literal, so it follows whatever the
        // server lists for item 5404.
        assertEquals(seedItemName("5404"), u.list("rechargeOrders").get(0).getString("itemName"));
        assertEquals("51元", ConvRechargeTest.payOnSheet());
    }

    /** The server's own name of a utility item (what an order must send). */
    static String seedItemName(String itemId) {
        // Scans the seed's convenience.utilities array. It returns null when no itemId matches,
        // which fails the comparison unless the order also has no name.
        for (Object o : server.state.seed.getJSONObject("convenience").getJSONArray("utilities")) {
            if (itemId.equals(((com.alibaba.fastjson.JSONObject) o).getString("itemId"))) {
                return ((com.alibaba.fastjson.JSONObject) o).getString("itemName");
            }
        }
        return null;
    }

    static android.support.v7.widget.RecyclerView popupList() {
        // Only the most recently shown popup is returned, so it must be read right after the tap
        // that opens it.
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView().findViewById(R.id.recycler_view);
    }

    @Test
    public void cityAndCompanyArePickedFromTheirLists() {
        user("13800004104");
        WegActivity a = start(WegActivity.class, intent(WegActivity.class).putExtra("data", 0));
        a.findViewById(R.id.area_layout).performClick();
        // Row 6 of the city list is 潍坊; its company list then holds exactly one entry, item 5401.
        row(popupList(), 6).findViewById(R.id.item_view).performClick();
        idle();
        assertEquals("潍坊", text(a, R.id.area_tv));
        a.findViewById(R.id.firm_layout).performClick();
        assertEquals(1, popupList().getAdapter().getItemCount());
        row(popupList(), 0).findViewById(R.id.item_view).performClick();
        idle();
        ((EditText) a.findViewById(R.id.num_et)).setText("0099");
        Intent next = clicked(a, a.findViewById(R.id.btn_cs_ok));
        assertEquals("5401", ((WegCompanyBean) next.getSerializableExtra("COMPANY")).getItemId());
    }
}
