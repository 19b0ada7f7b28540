/*
 * Response wrapper that adds one NearShopBean result to BasePojo; the result stays null until
 * setResult is called.
 */
package com.selledex.shopc.application.login.pojo;

import com.selledex.shopc.base.pojo.BasePojo;

public class NearShopPojo extends BasePojo {
    private NearShopBean result;

    public NearShopBean getResult() {
        return result;
    }

    public void setResult(NearShopBean result) {
        this.result = result;
    }
}
