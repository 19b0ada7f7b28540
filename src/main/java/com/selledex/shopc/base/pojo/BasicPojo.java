/*
 * Response whose result is a plain string, alongside the inherited success flag and error.
 */
package com.selledex.shopc.base.pojo;

/**
 * 返回结果为字符串的接口数据 {success, error, result}
 */
public class BasicPojo extends BasePojo {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
