/*
 * Extends BasePojo with a result list of BannerBean.
 */
package com.selledex.shopc.application.login.pojo;

import com.selledex.shopc.base.pojo.BasePojo;
import java.util.ArrayList;
import java.util.List;

public class BannerPojo extends BasePojo {
    /**
     * The list starts as an empty ArrayList rather than null, though setResult can replace it with
     * null.
     */
    private List<BannerBean> result = new ArrayList<>();

    public List<BannerBean> getResult() {
        return result;
    }

    public void setResult(List<BannerBean> result) {
        this.result = result;
    }
}
