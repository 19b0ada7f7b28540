/*
 * Checks that the exchange records screen loads on a pull down and pages ten at a time on a pull
 * up, and that an empty first page is handled. It also checks that the rules screen closes from
 * its return view.
 */
package com.selledex.shopc.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.view.RecordActivity;
import com.selledex.shopc.application.my.mall.view.RulesActivity;

import org.junit.Test;

import stubserver.User;

/** Exchange records with paging, and the rules page. */
public class MallRecordTest extends MallAppTest {

    @Test
    public void recordsPageByTenOnPullUp() {
        User u = user("13800003201");
        for (int i = 1; i <= 12; i++) {
            JSONObject r = new JSONObject();
            r.put("goodsPic", "/img/mall9002.png");
            r.put("goodsName", "商品" + i);
            r.put("status", "待发货");
            r.put("integral", 100);
            r.put("createDate", "2026-12-01 10:00:00");
            u.list("mallRecords").add(r);
        }
        RecordActivity a = start(RecordActivity.class, intent(RecordActivity.class));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The list starts empty and loads its first page of ten when pulled down.
        pull(a.findViewById(R.id.content_view), 400);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("商品1", text(row(list, 0), R.id.name_tv));
        assertEquals("100积分", text(row(list, 0), R.id.integral_tv));
        // Scrolling to the last loaded row lets the pull up reach the end of the list, and page
        // two adds the last 2 of the 12 records.
        list.scrollToPosition(9);
        pull(a.findViewById(R.id.content_view), -400);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("商品12", text(row(list, 11), R.id.name_tv));
    }

    @Test
    public void pullUpAfterAnEmptyFirstPage() {
        user("13800003202");
        RecordActivity a = start(RecordActivity.class, intent(RecordActivity.class));
        // Pulling up with no records at all leaves the list empty.
        pull(a.findViewById(R.id.content_view), -400);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rulesCloseOnReturn() {
        RulesActivity a = start(RulesActivity.class, intent(RulesActivity.class));
        a.findViewById(R.id.view_return).performClick();
        assertTrue(a.isFinishing());
    }
}
