package com.selledex.shopc.base.manager;

/**
 * 网络请求方式
 */
public enum  HttpMethod {
    /**
     * ApiClient only ever passes POST.
     */
    GET, POST, PUT, PATCH, HEAD, DELETE, OBJECT, JSON, FILE
}
