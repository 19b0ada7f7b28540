/*
 * Holds one delivery address as entered on the add screen, as a Realm model that is also
 * Serializable. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method instead of touching the field. Those accessor methods are the only code here that reads
 * or writes the fields, so a subclass that overrides them changes what every getter and setter
 * sees. The add screen fills all nine fields on each save tap and then passes the bean to its
 * presenter.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

import io.realm.RealmObject;
import io.realm.b_2;

import java.io.Serializable;

/**
 * 添加收货地址后，保存到本地信息集合
 */
public class AddAddressBean extends RealmObject implements b_2, Serializable {
    /**
     * Street detail typed by the user; the add screen stores it trimmed, and only after checking
     * it is non-empty and at most 100 characters.
     */
    private String address;
    /**
     * Filled from the add screen's cityCode, which in edit mode comes from AddressBean's cityId.
     */
    private String cityIdStr;
    private String cityNameStr;
    private String consigneeName;
    /**
     * Empty string when creating a new address; carries the existing id when an address is being
     * edited.
     */
    private String id;
    /**
     * Coordinates are kept as text and copied unchanged from preferences or picker results;
     * nothing here parses or range-checks them.
     */
    private String latitudeStr;
    private String locationName;
    private String longitudeStr;
    /**
     * Digits only: the add screen strips the display separators before storing it.
     */
    private String phone;

    /**
     * Fields start null until the setters run.
     */
    public AddAddressBean() {
    }

    public String getId() {
        return this.realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getConsigneeName() {
        return this.realmGet$consigneeName();
    }

    public void setConsigneeName(String consigneeName) {
        this.realmSet$consigneeName(consigneeName);
    }

    public String getPhone() {
        return this.realmGet$phone();
    }

    public void setPhone(String phone) {
        this.realmSet$phone(phone);
    }

    public String getAddress() {
        return this.realmGet$address();
    }

    public void setAddress(String address) {
        this.realmSet$address(address);
    }

    public String getLocationName() {
        return this.realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        this.realmSet$locationName(locationName);
    }

    public String getCityIdStr() {
        return this.realmGet$cityIdStr();
    }

    public void setCityIdStr(String cityIdStr) {
        this.realmSet$cityIdStr(cityIdStr);
    }

    public String getCityNameStr() {
        return this.realmGet$cityNameStr();
    }

    public void setCityNameStr(String cityNameStr) {
        this.realmSet$cityNameStr(cityNameStr);
    }

    public String getLongitudeStr() {
        return this.realmGet$longitudeStr();
    }

    public void setLongitudeStr(String longitudeStr) {
        this.realmSet$longitudeStr(longitudeStr);
    }

    public String getLatitudeStr() {
        return this.realmGet$latitudeStr();
    }

    public void setLatitudeStr(String latitudeStr) {
        this.realmSet$latitudeStr(latitudeStr);
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public String realmGet$cityIdStr() {
        return this.cityIdStr;
    }

    @Override
    public String realmGet$cityNameStr() {
        return this.cityNameStr;
    }

    @Override
    public String realmGet$consigneeName() {
        return this.consigneeName;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$latitudeStr() {
        return this.latitudeStr;
    }

    @Override
    public String realmGet$locationName() {
        return this.locationName;
    }

    @Override
    public String realmGet$longitudeStr() {
        return this.longitudeStr;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$cityIdStr(String cityIdStr) {
        this.cityIdStr = cityIdStr;
    }

    @Override
    public void realmSet$cityNameStr(String cityNameStr) {
        this.cityNameStr = cityNameStr;
    }

    @Override
    public void realmSet$consigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitudeStr(String latitudeStr) {
        this.latitudeStr = latitudeStr;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$longitudeStr(String longitudeStr) {
        this.longitudeStr = longitudeStr;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }
}
