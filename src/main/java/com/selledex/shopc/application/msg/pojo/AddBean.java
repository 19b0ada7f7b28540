/*
 * Plain data holder for a friend-search entry, with a status, a name, an added flag and
 * SHOPPICPATH; it has no logic beyond getters and setters.
 */
package com.selledex.shopc.application.msg.pojo;

public class AddBean {
    private String INSTANT_STATUS;//好友状态
    private String NAME;//好友名称
    /**
     * Held as a double rather than a boolean, so callers must compare the number; an unset
     * instance reads 0.0.
     */
    private double ISADDED;//是否已添加
    private String SHOPPICPATH;

    public String getINSTANT_STATUS() {
        return INSTANT_STATUS;
    }

    public void setINSTANT_STATUS(String INSTANT_STATUS) {
        this.INSTANT_STATUS = INSTANT_STATUS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public double getISADDED() {
        return ISADDED;
    }

    public void setISADDED(double ISADDED) {
        this.ISADDED = ISADDED;
    }

    public String getSHOPPICPATH() {
        return SHOPPICPATH;
    }

    public void setSHOPPICPATH(String SHOPPICPATH) {
        this.SHOPPICPATH = SHOPPICPATH;
    }
}
