/*
 * Response wrapper that adds a list of ActionBean results to BasePojo; the list starts empty
 * rather than null.
 */
package com.selledex.shopc.application.login.pojo;

import com.selledex.shopc.base.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

public class ActionPojo extends BasePojo {
    private List<ActionBean> result = new ArrayList<>();

    public List<ActionBean> getResult() {
        return result;
    }

    public void setResult(List<ActionBean> result) {
        this.result = result;
    }

}
