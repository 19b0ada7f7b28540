/*
 * Holds one SKU option: its display text, the goodsId it maps to and a selected flag. It is
 * Serializable so it can travel inside a serialized DetailBean.
 */
package com.selledex.shopc.application.detail.pojo;

import java.io.Serializable;

/**
 * 商品规格
 */
public class SkuBean implements Serializable {

    private String text;
    private String goodsId;
    /**
     * selected is a primitive boolean, so it starts false until set.
     */
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
