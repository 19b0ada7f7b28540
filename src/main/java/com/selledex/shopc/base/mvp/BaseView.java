package com.selledex.shopc.base.mvp;

/**
 * 视图基类
 */
public interface BaseView {

}
