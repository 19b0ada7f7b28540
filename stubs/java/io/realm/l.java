// Stands in for Realm's generated proxy interface io.realm.l (LocPojoRealmProxyInterface): the field accessors that
// LocPojo implements.
package io.realm;

public interface l {

    String realmGet$address();
    double realmGet$latitude();
    double realmGet$longitude();
    String realmGet$name();
    void realmSet$address(String address);
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
    void realmSet$name(String name);
}
