/*
 * Extends BasePojo with a single String result field. The count stays text and is not parsed here.
 */
package com.selledex.shopc.application.main.pojo;

import com.selledex.shopc.base.pojo.BasePojo;

public class CartCountPojo extends BasePojo {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
