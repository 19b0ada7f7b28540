/*
 * Plain data holder for one friend record. It only stores and returns what is set: strings are
 * null and setPassword is false until assigned.
 */
package com.selledex.shopc.application.msg.pojo;

public class FriendBean {
    private String id;
    private String mobilePhone;
    private String shopName;
    private String friendNickname;
    private String instantStatus;
    /**
     * The boolean follows JavaBean naming, so its accessors are isSetPassword and setSetPassword
     * rather than a get-prefixed getter.
     */
    private boolean setPassword;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public String getInstantStatus() {
        return instantStatus;
    }

    public void setInstantStatus(String instantStatus) {
        this.instantStatus = instantStatus;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }
}
