// Stands in for Realm's generated proxy interface io.realm.d (AddressBeanRealmProxyInterface): the field accessors that
// AddressBean implements.
package io.realm;

public interface d {

    String realmGet$address();
    String realmGet$cityId();
    String realmGet$cityName();
    String realmGet$consigneeName();
    String realmGet$customerId();
    String realmGet$customerName();
    String realmGet$id();
    String realmGet$isDefault();
    String realmGet$latitude();
    String realmGet$locationName();
    String realmGet$longitude();
    String realmGet$operationTime();
    String realmGet$phone();
    String realmGet$provinceId();
    String realmGet$provinceName();
    String realmGet$userName();
    void realmSet$address(String address);
    void realmSet$cityId(String cityId);
    void realmSet$cityName(String cityName);
    void realmSet$consigneeName(String consigneeName);
    void realmSet$customerId(String customerId);
    void realmSet$customerName(String customerName);
    void realmSet$id(String id);
    void realmSet$isDefault(String isDefault);
    void realmSet$latitude(String latitude);
    void realmSet$locationName(String locationName);
    void realmSet$longitude(String longitude);
    void realmSet$operationTime(String operationTime);
    void realmSet$phone(String phone);
    void realmSet$provinceId(String provinceId);
    void realmSet$provinceName(String provinceName);
    void realmSet$userName(String userName);
}
