/*
 * Response base holding the success flag and error message; subclasses add a typed result.
 */
package com.selledex.shopc.base.pojo;

/**
 * 接口返回的公共字段 {success, error}
 */
public class BasePojo {
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
