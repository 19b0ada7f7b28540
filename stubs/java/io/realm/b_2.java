// Stands in for Realm's generated proxy interface io.realm.b_2 (AddAddressBeanRealmProxyInterface): the field accessors that
// AddAddressBean implements.
package io.realm;

public interface b_2 {

    String realmGet$address();
    String realmGet$cityIdStr();
    String realmGet$cityNameStr();
    String realmGet$consigneeName();
    String realmGet$id();
    String realmGet$latitudeStr();
    String realmGet$locationName();
    String realmGet$longitudeStr();
    String realmGet$phone();
    void realmSet$address(String address);
    void realmSet$cityIdStr(String cityIdStr);
    void realmSet$cityNameStr(String cityNameStr);
    void realmSet$consigneeName(String consigneeName);
    void realmSet$id(String id);
    void realmSet$latitudeStr(String latitudeStr);
    void realmSet$locationName(String locationName);
    void realmSet$longitudeStr(String longitudeStr);
    void realmSet$phone(String phone);
}
