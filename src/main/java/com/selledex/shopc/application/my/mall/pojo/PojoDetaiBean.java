package com.selledex.shopc.application.my.mall.pojo;

/**
 * 积分商品详情: the same fields as a mall goods item.
 */
public class PojoDetaiBean extends MallGoodsBean {
}
