/*
 * Exercises the Realm-backed address store under Robolectric. A saved address is stamped with the
 * user name read from preferences, and a second save replaces the first. A lookup made after the
 * stored user name changes finds nothing. Saved locations collapse duplicate names, and
 * clearLocations empties them.
 */
package com.selledex.shopc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selledex.shopc.application.home.location.pojo.LocPojo;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.RealmAddressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** RealmAddressStore: one saved address, found only for the user who saved it; location history unique by name. */
@RunWith(RobolectricTestRunner.class)
public class RealmAddressStoreTest {

    /**
     * Sets only the id, so any user name the store later reports was filled in by the store
     * itself.
     */
    private static AddressBean address(String id) {
        AddressBean bean = new AddressBean();
        bean.setId(id);
        return bean;
    }

    private static LocPojo location(String name) {
        LocPojo loc = new LocPojo();
        loc.setName(name);
        return loc;
    }

    @Test
    public void addressIsFoundForItsUserOnlyAndReplacedBySave() {
        RealmAddressStore store = RealmAddressStore.getInstance();
        // Set before saving, because the saved address comes back carrying this exact value as its
        // user name.
        PreferenceUtils.putString2("userName", "13900001111");
        store.saveAddress(address("a1"));
        assertEquals("a1", store.getAddress().getId());
        assertEquals("13900001111", store.getAddress().getUserName());

        store.saveAddress(address("a2"));
        assertEquals("a2", store.getAddress().getId());
        // Counting every AddressBean row in the default Realm shows the second save overwrote the
        // first instead of adding a row.
        assertEquals(1, Realm.getDefaultInstance().where(AddressBean.class).findAll().size());

        // Only the stored user name changes here, yet the same store now returns null, so lookups
        // are filtered by user.
        PreferenceUtils.putString2("userName", "13900002222");
        assertNull(store.getAddress());
    }

    @Test
    public void locationsAreUniqueByName() {
        RealmAddressStore store = RealmAddressStore.getInstance();
        store.saveLocation(location("人民广场"));
        store.saveLocation(location("人民广场"));
        store.saveLocation(location("火车站"));
        // Three saves with two distinct names leave two entries.
        assertEquals(2, store.getLocations().size());
        store.clearLocations();
        assertEquals(0, store.getLocations().size());
    }
}
