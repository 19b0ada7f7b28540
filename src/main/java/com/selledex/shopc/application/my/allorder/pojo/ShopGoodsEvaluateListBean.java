/*
 * One goods entry in an evaluation, shared by the evaluation detail and the edit parameters. It
 * holds the goods' name, price and picture for display, the rating both as a float and as text,
 * and the written content. The focus flag is transient, so Java serialization skips it.
 */
package com.selledex.shopc.application.my.allorder.pojo;

/**
 * 商品评价
 */
public class ShopGoodsEvaluateListBean {

    private String goodsId;
    private String goodsName;
    private String price;
    private String picPath;
    /**
     * goodsPoint and goodsPointStr are independent. Setting one does not update the other, so
     * callers must keep them in step.
     */
    private float goodsPoint;
    private String goodsPointStr;
    private String goodsEvaluateContent;
    /**
     * 输入框是否获得焦点，只用于界面，不提交
     */
    private transient boolean focus;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public float getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(float goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public String getGoodsPointStr() {
        return goodsPointStr;
    }

    public void setGoodsPointStr(String goodsPointStr) {
        this.goodsPointStr = goodsPointStr;
    }

    public String getGoodsEvaluateContent() {
        return goodsEvaluateContent;
    }

    public void setGoodsEvaluateContent(String goodsEvaluateContent) {
        this.goodsEvaluateContent = goodsEvaluateContent;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
