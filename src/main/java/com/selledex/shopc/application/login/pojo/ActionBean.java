/*
 * Holds three strings for one market entry, a URL, a name and an image URL, with plain getters and
 * setters.
 */
package com.selledex.shopc.application.login.pojo;

public class ActionBean {
    /**
     * No URL is checked or parsed here, so each value is returned exactly as set.
     */
    private String marketurl;
    private String marketname;
    private String marketimgurl;

    public String getMarketurl() {
        return marketurl;
    }

    public void setMarketurl(String marketurl) {
        this.marketurl = marketurl;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public String getMarketimgurl() {
        return marketimgurl;
    }

    public void setMarketimgurl(String marketimgurl) {
        this.marketimgurl = marketimgurl;
    }
}
