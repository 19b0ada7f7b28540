/*
 * Keeps one delivery address and a list of located cities in the default Realm through a single
 * shared instance. Every method first calls openRealm, which reuses the cached Realm and opens a
 * new one only when none exists or the cached one was closed. Addresses are tagged with the user
 * name stored in preferences under "userName".
 */
package com.selledex.shopc.base.utils;

import com.selledex.shopc.application.home.location.pojo.LocPojo;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmAddressStore {
    private static RealmAddressStore instance;
    Realm realm;

    private RealmAddressStore(){}

    /**
     * Creates the single instance on first use. The synchronized block stops two threads from
     * building separate copies at the same time.
     */
    public static RealmAddressStore getInstance() {
        if(instance == null) {
            synchronized(RealmAddressStore.class) {
                if(instance == null) {
                    instance = new RealmAddressStore();

                }
            }
        }
        return instance;
    }

    private void openRealm() {
        if(realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public AddressBean getAddress() {
        openRealm();
        String userName = PreferenceUtils.getString3("userName", "");
        // Returns the first address tagged with the current user name, or null if there is none.
        // An empty name is matched when no user name is stored. The returned object is managed, so
        // it stays tied to the open Realm.
        return realm.where(AddressBean.class).equalTo("userName", userName).findFirst();
    }

    public void saveAddress(AddressBean addressBean) {
        //每次保存新地址的时候，都将旧地址删除，确保每个用户只有一个一样的收货地址
        clearAddress();
        String userName = PreferenceUtils.getString3("userName", "");
        openRealm();
        realm.beginTransaction();
        addressBean.setUserName(userName);
        realm.copyToRealm(addressBean);
        realm.commitTransaction();
    }

    public void deleteAddress(String addressId) {
        openRealm();
        // Only the first stored address is checked, and it is deleted only when its id equals
        // addressId. Otherwise nothing changes.
        AddressBean addressBean = realm.where(AddressBean.class).findFirst();
        if (addressBean != null && addressBean.getId().equals(addressId)){
            realm.beginTransaction();
            addressBean.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    public void clearAddress() {
        openRealm();
        RealmResults<AddressBean> realmResults = realm.where(AddressBean.class).findAll();
        realm.beginTransaction();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
    }

        /**
         * 保存定位城市，且存储的城市要是唯一的
         * @param locPojo
         */
    public void saveLocation(LocPojo locPojo) {
        openRealm();
        // A city whose name is already stored is skipped, which keeps names unique.
        LocPojo curPojo = realm.where(LocPojo.class).equalTo("name", locPojo.getName()).findFirst();
        if(curPojo == null) {
            realm.beginTransaction();
            realm.copyToRealm(locPojo);
            realm.commitTransaction();
        }
    }

    public void clearLocations() {
        openRealm();
        realm.beginTransaction();
        RealmResults<LocPojo> realmResults = realm.where(LocPojo.class).findAll();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public List<LocPojo> getLocations() {
        openRealm();
        RealmResults<LocPojo> realmResults = realm.where(LocPojo.class).findAll();
        // copyFromRealm returns detached copies, so the list stays usable after the Realm closes,
        // and edits to it are not saved.
        return realm.copyFromRealm(realmResults);
    }
}
