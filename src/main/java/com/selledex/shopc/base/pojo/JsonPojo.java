/*
 * Response whose result has the type given by T, such as a list or an object.
 */
package com.selledex.shopc.base.pojo;

/**
 * 通用接口数据 {success, error, result}
 */
public class JsonPojo<T> extends BasePojo {
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
