/*
 * Holds the four order counts parsed from the order count response; the fields are plain ints that
 * default to 0 until set, each with a getter and setter.
 */
package com.selledex.shopc.application.my.my.pojo;

public class OrderNumBean {

    /**
     * orderAllCount : 订单总数
     * orderWaitEval : 待评价
     * orderWaitPayCount : 待支付订单
     * orderWaitSign : 待签收
     */

    private int orderAllCount;
    /**
     * MyFragment.showOrderCount puts orderWaitPayCount, orderWaitSign and orderWaitEval into its
     * three badges; orderAllCount is not read there.
     */
    private int orderWaitEval;
    private int orderWaitPayCount;
    private int orderWaitSign;

    public int getOrderAllCount() {
        return orderAllCount;
    }

    public void setOrderAllCount(int orderAllCount) {
        this.orderAllCount = orderAllCount;
    }

    public int getOrderWaitEval() {
        return orderWaitEval;
    }

    public void setOrderWaitEval(int orderWaitEval) {
        this.orderWaitEval = orderWaitEval;
    }

    public int getOrderWaitPayCount() {
        return orderWaitPayCount;
    }

    public void setOrderWaitPayCount(int orderWaitPayCount) {
        this.orderWaitPayCount = orderWaitPayCount;
    }

    public int getOrderWaitSign() {
        return orderWaitSign;
    }

    public void setOrderWaitSign(int orderWaitSign) {
        this.orderWaitSign = orderWaitSign;
    }
}
