/*
 * View contract for the goods page, covering the goods and its suggestions, a second message
 * channel for actions, and follow and cart success callbacks.
 */
package com.selledex.shopc.application.detail.goods.view;

import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.mvp.PageView;

import java.util.List;

public interface GoodsView extends PageView {

    void showGoods(DetailBean detailBean);

    void showLikeGoods(List<DetailBean> list);

    void showMessage2(String message);

    void onFollowSuccess();
    void onAddToCartSuccess();
}
