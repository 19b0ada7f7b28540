/*
 * Seeds a user's recharge orders on the server, then checks RechargeRecordActivity's list for one
 * phone number. It checks month header rows between groups, and each record's amount, description,
 * weekday and time. It also checks pull-up paging and pull-down refresh. Separately it checks the
 * help center's visible blocks, its dial intent and its close button.
 */
package com.selledex.shopc.conv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.view.HelpCenterActivity;
import com.selledex.shopc.application.my.convenienceservices.view.RechargeRecordActivity;
import com.selledex.shopc.mall.MallAppTest;

import org.junit.Test;

import stubserver.User;

/** Recharge records with month headers, refresh and paging; the help center. */
public class ConvRecordHelpTest extends MallAppTest {

    static void order(User u, String buyDate) {
        JSONObject o = new JSONObject();
        // Each order gets a fresh server id and has the same type, number and 28.0 amounts; only
        // the date varies.
        o.put("orderId", server.state.nextId());
        o.put("orderType", "02");
        o.put("mobileNo", "13912345678");
        o.put("acturalAmount", "28.0");
        o.put("rechargeAmount", "28.0");
        o.put("buyDate", buyDate);
        u.list("rechargeOrders").add(o);
    }

    @Test
    public void recordsWithMonthHeadersRefreshAndPaging() {
        User u = user("13800004201");
        order(u, "2026-01-02 09:30:00");
        order(u, "2026-01-01 09:30:00");
        for (int i = 0; i < 20; i++) {
            order(u, "2025-12-20 10:15:00");
        }
        order(u, "2026-01-03 09:30:00");
        // Index 22 is the last order added, the January 3 one, so 22 orders remain for the listed
        // number: 2 in January and 20 in December.
        u.list("rechargeOrders").get(22).put("mobileNo", "13700000000");   // another number's: not listed
        RechargeRecordActivity a = start(RechargeRecordActivity.class,
                intent(RechargeRecordActivity.class).putExtra("data1", "13912345678").putExtra("data2", ""));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // 22 rows are 20 records plus the 01月 and 12月 headers: row 0 is a header, rows 1 and 2 are
        // January records, and row 3 starts December.
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("01月", text(row(list, 0), R.id.tv_record_month));
        assertEquals("-28.0", text(row(list, 1), R.id.tv_record_money));
        assertEquals("充值28.0元—13912345678", text(row(list, 1), R.id.tv_record_desc));
        // Row 1 is the 2026-01-02 record, and that date is a Friday.
        assertEquals("周五", text(row(list, 1), R.id.tv_record_week));
        assertEquals("09:30", text(row(list, 1), R.id.tv_record_time));
        assertEquals("12月", text(row(list, 3), R.id.tv_record_month));

        list.scrollToPosition(21);
        pull(a.findViewById(R.id.mSwipyRefreshLayout), -400);
        // The upward pull loads the 2 remaining December records under the existing header, so 22
        // + 2 = 24.
        assertEquals(24, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        pull(a.findViewById(R.id.mSwipyRefreshLayout), 400);
        // Pulling down from the top reloads from the first page, so the count returns to 22.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void helpCenterShowsTheKeysBlocksAndDials() {
        // With "data" "ll", the phone block shows and the sdm block is hidden.
        HelpCenterActivity a = start(HelpCenterActivity.class, intent(HelpCenterActivity.class).putExtra("data", "ll"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cs_help_center_phone).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_cs_help_center_sdm).getVisibility());
        Intent dial = clicked(a, a.findViewById(R.id.tv_cs_help_center_ke_tel));
        // The help number opens the dialer with ACTION_DIAL, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        a.findViewById(R.id.btn_to_page).performClick();
        // The page button closes the help center.
        assertEquals(true, a.isFinishing());
    }
}
