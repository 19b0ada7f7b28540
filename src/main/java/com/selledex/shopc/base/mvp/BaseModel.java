package com.selledex.shopc.base.mvp;

/**
 * 数据模型基类
 */
public class BaseModel {
}
