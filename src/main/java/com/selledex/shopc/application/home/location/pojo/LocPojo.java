/*
 * Holds one search-history entry (name, address and coordinates) as a Realm object. The public
 * getters and setters go through the realmGet$ and realmSet$ accessors rather than the fields, and
 * those accessors read and write the plain fields. LocSeekActivity builds entries through the
 * setters before saving them via RealmAddressStore.
 */
package com.selledex.shopc.application.home.location.pojo;

import io.realm.RealmObject;
import io.realm.l;

public class LocPojo extends RealmObject implements l {

    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Together with the other realmGet$ and realmSet$ methods, this overrides a member of l, and
     * these accessors are the only code in this class that touches the fields directly.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
