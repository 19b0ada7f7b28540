/*
 * Holds a list of DetailBean items as its single data field, with only a getter and setter and no
 * other logic.
 */
package com.selledex.shopc.application.detail.goods.pojo;

import com.selledex.shopc.application.detail.pojo.DetailBean;
import java.util.List;

/**
 * 猜你喜欢
 */
public class LikePojo {

    private List<DetailBean> data;

    public List<DetailBean> getData() {
        return data;
    }

    public void setData(List<DetailBean> data) {
        this.data = data;
    }
}
