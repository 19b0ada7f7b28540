/*
 * Checks the place picker LocActivity and the place search LocSeekActivity, each started with the
 * intent the home tab would send. The picker finishes with result code 1 after a pick, a return
 * from search or the go button. The search finishes with result code 2. The chosen place is read
 * back through PreferenceUtils ("site_name", "area_name", "latitude", "lontitude"). Saved
 * addresses come from the user's list on the server, filled in before the picker starts.
 */
package com.selledex.shopc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.view.LocActivity;
import com.selledex.shopc.application.home.location.view.LocSeekActivity;
import com.selledex.shopc.application.my.deliveryaddr.view.OpenedCityListActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The location picker and the place search, started as the home tab starts them. */
public class LocTest extends HomeAppTest {

    /**
     * setFlags replaces all flags with exactly 1.
     */
    static Intent picker() {
        Intent i = intent(LocActivity.class);
        i.setFlags(1);
        return i;
    }

    @Test
    public void showsTheSiteAddressesAndNearbyAndPicksOne() {
        // Builds the saved address field by field. It is added to the user's server list before
        // the picker starts, so the picker loads it.
        JSONObject a = new JSONObject();
        for (String[] kv : new String[][]{{"id", "1"}, {"consigneeName", "张三"}, {"phone", "13800000071"}, {"address", "3号楼"},
                {"locationName", "潍坊站"}, {"cityName", "潍坊市"}, {"latitude", "36.70395"}, {"longitude", "119.09973"}, {"isDefault", "1"}}) {
            a.put(kv[0], kv[1]);
        }
        user("13800000071").list("addresses").add(a);
        Activity loc = start(LocActivity.class, picker());
        assertEquals("北京市", text(loc, R.id.city_tv));
        assertEquals("山东省潍坊市奎文区胜利东街与四平路交叉口", text(loc, R.id.address_tv));
        // The address row joins city, location name and address, with no separators.
        assertEquals("潍坊市潍坊站3号楼", names(loc.findViewById(R.id.addr_rv), R.id.address_tv));
        assertEquals("人民广场", text(row(loc.findViewById(R.id.near_rv), 0), R.id.near_tv));

        // Picking the saved address finishes with code 1 and stores its site name and district in
        // preferences.
        row(loc.findViewById(R.id.addr_rv), 0).findViewById(R.id.item_layout).performClick();
        idle();
        assertEquals(1, shadowOf(loc).getResultCode());
        assertTrue(loc.isFinishing());
        assertEquals("潍坊站", PreferenceUtils.getString3("site_name", ""));
        assertEquals("潍城区", PreferenceUtils.getString3("area_name", ""));
    }

    @Test
    public void relocatesWhereTheDeviceIs() {
        Activity loc = start(LocActivity.class, picker());
        // The two properties are set only around the click and cleared in finally, so no later
        // code in the run sees them.
        System.setProperty("shopc.lat", "36.70395");   // the device is at 潍坊站
        System.setProperty("shopc.lng", "119.09973");
        try {
            click(loc.findViewById(R.id.loc_layout));
        } finally {
            System.clearProperty("shopc.lat");
            System.clearProperty("shopc.lng");
        }
        // After relocating, the button reads 重新定位, the nearby list starts at 潍坊站, and the city
        // follows the new coordinates.
        assertEquals("重新定位", text(loc, R.id.loc_tv));
        assertEquals("潍坊站", text(row(loc.findViewById(R.id.near_rv), 0), R.id.near_tv));
        assertEquals("潍坊站", text(loc, R.id.address_tv));
        assertEquals("36.70395", PreferenceUtils.getString3("latitude", ""));
        assertEquals("119.09973", PreferenceUtils.getString3("lontitude", ""));
        assertEquals("潍坊市", text(loc, R.id.city_tv));
    }

    @Test
    public void choosesACityOpensTheSearchAndKeepsTheSite() {
        Activity loc = start(LocActivity.class, picker());
        // The city list's result, code 200 with "cityName", sets the city label.
        Intent city = click(loc, loc.findViewById(R.id.city_layout));
        assertEquals(OpenedCityListActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(loc).receiveResult(city, 200, new Intent().putExtra("cityName", "青岛市"));
        assertEquals("青岛市", text(loc, R.id.city_tv));

        // The search gets the chosen city in "data". Its code 2 result makes the picker finish
        // with code 1.
        Intent seek = click(loc, loc.findViewById(R.id.seek_layout));
        assertEquals("青岛市", seek.getStringExtra("data"));
        shadowOf(loc).receiveResult(seek, 2, null);
        assertEquals(1, shadowOf(loc).getResultCode());
        assertTrue(loc.isFinishing());

        // A new picker's go button also finishes with code 1 without choosing a place.
        Activity again = start(LocActivity.class, picker());
        click(again.findViewById(R.id.go_layout));
        assertEquals(1, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void searchesPicksKeepsAndClearsHistory() {
        Activity seek = start(LocSeekActivity.class, intent(LocSeekActivity.class, "data", "潍坊市"));
        // Searching with an empty key only shows a toast.
        click(seek.findViewById(R.id.seek_layout));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) seek.findViewById(R.id.key_et)).setText("广场");
        click(seek.findViewById(R.id.seek_layout));
        RecyclerView found = seek.findViewById(R.id.content_view);
        assertEquals("人民广场", names(found, R.id.name_tv));   // 五四广场 is in 青岛市
        row(found, 0).findViewById(R.id.item_layout).performClick();
        idle();
        // A pick in the search finishes with code 2 and stores the site name.
        assertEquals(2, shadowOf(seek).getResultCode());
        assertEquals("人民广场", PreferenceUtils.getString3("site_name", ""));

        // A new search screen lists the earlier pick as history. Clearing empties the list, and
        // another new screen confirms the history stays cleared.
        seek = start(LocSeekActivity.class, intent(LocSeekActivity.class, "data", "潍坊市"));
        assertEquals("人民广场", names(seek.findViewById(R.id.hostory_rv), R.id.name_tv));
        click(seek.findViewById(R.id.clear_layout));
        assertEquals("", names(seek.findViewById(R.id.hostory_rv), R.id.name_tv));
        seek = start(LocSeekActivity.class, intent(LocSeekActivity.class, "data", "潍坊市"));
        assertEquals(0, ((RecyclerView) seek.findViewById(R.id.hostory_rv)).getAdapter().getItemCount());
    }
}
