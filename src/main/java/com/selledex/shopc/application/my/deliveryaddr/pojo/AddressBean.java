/*
 * Holds a saved delivery address with customer, province, city, coordinate and status fields, all
 * as text, in a Realm model that is also Serializable. Being Serializable lets the add screen pass
 * a whole instance as the "info" intent extra and cast it back out, and the presence of that extra
 * is what switches the screen into edit mode. Public getters and setters delegate to the realmGet$
 * and realmSet$ methods, which alone touch the fields, so overriding those accessors changes every
 * read and write. Field names differ from AddAddressBean's (cityId versus cityIdStr, longitude
 * versus longitudeStr), so data is moved between the two by hand, field by field.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

import io.realm.RealmObject;
import io.realm.d;

import java.io.Serializable;

/**
 * 收货地址详情
 */
public class AddressBean extends RealmObject implements d, Serializable {
    /**
     * Street detail; when editing, it fills the detail box and is saved back as AddAddressBean's
     * address after trimming and the 100-character limit.
     */
    private String address;
    /**
     * Read by the add screen as its cityCode, which becomes AddAddressBean's cityIdStr on save.
     */
    private String cityId;
    /**
     * Shown in the add screen's current-city label and saved as cityNameStr.
     */
    private String cityName;
    /**
     * Shown in the name field; on save the trimmed text must be 1 to 6 characters long.
     */
    private String consigneeName;
    /**
     * customerId, customerName, isDefault, operationTime, provinceId, provinceName and userName
     * are not read by the add screen; only the other nine of the sixteen fields are copied into
     * AddAddressBean.
     */
    private String customerId;
    private String customerName;
    private String id;
    /**
     * Stored as text rather than a boolean; no code in this class interprets its value.
     */
    private String isDefault;
    /**
     * Read by the add screen, kept as text and passed unchanged to the location picker as its
     * starting point.
     */
    private String latitude;
    /**
     * Displayed as the add screen's area text; saving is refused while that text is empty, so a
     * null or blank value here forces the user to pick an area.
     */
    private String locationName;
    private String longitude;
    private String operationTime;
    /**
     * Placed into the phone field, which regroups it with spaces; the digits read back on save
     * have those spaces removed.
     */
    private String phone;
    private String provinceId;
    private String provinceName;
    private String userName;

    public AddressBean() {
    }

    public String getId() {
        return this.realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getCustomerId() {
        return this.realmGet$customerId();
    }

    public void setCustomerId(String customerId) {
        this.realmSet$customerId(customerId);
    }

    public String getCustomerName() {
        return this.realmGet$customerName();
    }

    public void setCustomerName(String customerName) {
        this.realmSet$customerName(customerName);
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

    public String getProvinceId() {
        return this.realmGet$provinceId();
    }

    public void setProvinceId(String provinceId) {
        this.realmSet$provinceId(provinceId);
    }

    public String getProvinceName() {
        return this.realmGet$provinceName();
    }

    public void setProvinceName(String provinceName) {
        this.realmSet$provinceName(provinceName);
    }

    public String getCityId() {
        return this.realmGet$cityId();
    }

    public void setCityId(String cityId) {
        this.realmSet$cityId(cityId);
    }

    public String getCityName() {
        return this.realmGet$cityName();
    }

    public void setCityName(String cityName) {
        this.realmSet$cityName(cityName);
    }

    public String getAddress() {
        return this.realmGet$address();
    }

    public void setAddress(String address) {
        this.realmSet$address(address);
    }

    public String getIsDefault() {
        return this.realmGet$isDefault();
    }

    public void setIsDefault(String isDefault) {
        this.realmSet$isDefault(isDefault);
    }

    public String getOperationTime() {
        return this.realmGet$operationTime();
    }

    public void setOperationTime(String operationTime) {
        this.realmSet$operationTime(operationTime);
    }

    public String getLocationName() {
        return this.realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        this.realmSet$locationName(locationName);
    }

    public String getLongitude() {
        return this.realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        this.realmSet$longitude(longitude);
    }

    public String getLatitude() {
        return this.realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        this.realmSet$latitude(latitude);
    }

    public String getUserName() {
        return this.realmGet$userName();
    }

    public void setUserName(String userName) {
        this.realmSet$userName(userName);
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public String realmGet$cityId() {
        return this.cityId;
    }

    @Override
    public String realmGet$cityName() {
        return this.cityName;
    }

    @Override
    public String realmGet$consigneeName() {
        return this.consigneeName;
    }

    @Override
    public String realmGet$customerId() {
        return this.customerId;
    }

    @Override
    public String realmGet$customerName() {
        return this.customerName;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$isDefault() {
        return this.isDefault;
    }

    @Override
    public String realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public String realmGet$locationName() {
        return this.locationName;
    }

    @Override
    public String realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public String realmGet$operationTime() {
        return this.operationTime;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$provinceId() {
        return this.provinceId;
    }

    @Override
    public String realmGet$provinceName() {
        return this.provinceName;
    }

    @Override
    public String realmGet$userName() {
        return this.userName;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$cityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void realmSet$consigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void realmSet$customerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$operationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$provinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public void realmSet$provinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
