/*
 * Holds update information: a content text, an isUpdate string, a download URL string and an int
 * appVersion, all with plain getters and setters.
 */
package com.selledex.shopc.application.main.pojo;

public class UpdataPojo {
    private String appContent;
    /**
     * isUpdate is a string, so its value is not interpreted in this class.
     */
    private String isUpdate;
    private String androidUrl;
    /**
     * appVersion is an int that reads 0 until set, so an unset version compares below any positive
     * version number.
     */
    private int appVersion;

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
}
