/*
 * Exercises AddrAddActivity in add and edit mode against the server state. The add test fills name
 * and phone, picks a city from OpenedCityListActivity and a place from LocationActivity, hands
 * each picker's result back by hand, then saves and checks the stored fields. A second test shows
 * that the name is checked before the phone and that nothing is saved while a check fails. The
 * third edits a seeded address and checks that the same server record changes in place.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.view.AddrAddActivity;
import com.selledex.shopc.application.my.deliveryaddr.view.LocationActivity;
import com.selledex.shopc.application.my.deliveryaddr.view.OpenedCityListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.User;

/** Delivery addresses: add or edit one, with the city list and the map picker. */
public class AddrAddTest extends MyAppTest {

    @Test
    public void addWithCityAndPlace() {
        User u = user("13800002003");
        // A null bean starts the screen in add mode; editSavesOnServer passes a bean for edit
        // mode.
        AddrAddActivity a = start(AddrAddActivity.class, AddrAddActivity.newIntent(RuntimeEnvironment.getApplication(), null));
        ((TextView) a.findViewById(R.id.addradd_name)).setText("赵六");
        ((TextView) a.findViewById(R.id.addradd_phone)).setText("13912345678");

        // the city list, then the map picker, as the user picks them
        Intent city = clicked(a, a.findViewById(R.id.ll_city_now));
        OpenedCityListActivity cities = start(OpenedCityListActivity.class, city);
        RecyclerView grid = cities.findViewById(R.id.mRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping the second city sets result 200, and the screen shows that city's name once the
        // result is delivered.
        row(grid, 1).findViewById(R.id.tv_opened_city_name).performClick();
        assertEquals(200, shadowOf(cities).getResultCode());
        shadowOf(a).receiveResult(city, 200, shadowOf(cities).getResultIntent());
        assertEquals("济南市", text(a, R.id.tv_city_now_desc));

        Intent map = clicked(a, a.findViewById(R.id.addradd_area));
        // After the city pick, the map intent must carry the expected value in data1.
        assertEquals("117.000923", map.getStringExtra("data1"));
        LocationActivity picker = start(LocationActivity.class, map);
        RecyclerView places = picker.findViewById(R.id.recyclerView);
        assertTrue(places.getAdapter().getItemCount() > 0);
        // The first place's name is read before the tap so it can be compared with the screen and
        // the saved record.
        String place = text(row(places, 0), R.id.tv_nearby_address_name);
        row(places, 0).findViewById(R.id.rl_nearby_address).performClick();
        assertEquals(200, shadowOf(picker).getResultCode());
        shadowOf(a).receiveResult(map, 200, shadowOf(picker).getResultIntent());
        assertEquals(place, text(a, R.id.addradd_area_desc));

        a.findViewById(R.id.addradd_save).performClick();
        idle();
        // Result code 1 is what a successful save sets, in add mode here and in edit mode below.
        assertEquals(1, shadowOf(a).getResultCode());
        List<JSONObject> saved = u.list("addresses");
        assertEquals(1, saved.size());
        assertEquals("赵六", saved.get(0).getString("consigneeName"));
        assertEquals("13912345678", saved.get(0).getString("phone"));
        assertEquals("济南市", saved.get(0).getString("cityName"));
        assertEquals(place, saved.get(0).getString("locationName"));
    }

    @Test
    public void addChecksFieldsFirst() {
        User u = user("13800002004");
        AddrAddActivity a = start(AddrAddActivity.class, AddrAddActivity.newIntent(RuntimeEnvironment.getApplication(), null));
        ((TextView) a.findViewById(R.id.addradd_phone)).setText("13912345678");
        a.findViewById(R.id.addradd_save).performClick();
        idle();
        assertEquals("请填写收货人姓名！", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.addradd_name)).setText("赵六");
        ((TextView) a.findViewById(R.id.addradd_phone)).setText("1391234567");
        a.findViewById(R.id.addradd_save).performClick();
        idle();
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(u.list("addresses").isEmpty());
    }

    @Test
    public void editSavesOnServer() {
        User u = user("13800002005");
        JSONObject old = AddressListTest.address(u, "张三", "1");
        // The JSON round trip turns the server record into the bean the screen takes.
        AddressBean bean = JSON.parseObject(old.toJSONString(), AddressBean.class);
        AddrAddActivity a = start(AddrAddActivity.class, AddrAddActivity.newIntent(RuntimeEnvironment.getApplication(), bean));
        assertEquals("张三", text(a, R.id.addradd_name));
        ((TextView) a.findViewById(R.id.addradd_addrdetails)).setText("2号楼");
        a.findViewById(R.id.addradd_save).performClick();
        idle();
        assertEquals(1, shadowOf(a).getResultCode());
        // old is the object held in the server list, so this checks an in-place update, and a
        // count of one shows no new address was added.
        assertEquals("2号楼", old.getString("address"));
        assertEquals(1, u.list("addresses").size());
    }
}
