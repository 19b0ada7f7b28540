/*
 * Holds one goods parameter as a key string and a value string. DetailBean keeps a list of these,
 * and because this class is Serializable it can be serialized along with it.
 */
package com.selledex.shopc.application.detail.pojo;

import java.io.Serializable;

/**
 * 商品参数
 */
public class ParamListBean implements Serializable {

    private String parKey;
    private String parValue;

    public String getParKey() {
        return parKey;
    }

    public void setParKey(String parKey) {
        this.parKey = parKey;
    }

    public String getParValue() {
        return parValue;
    }

    public void setParValue(String parValue) {
        this.parValue = parValue;
    }
}
