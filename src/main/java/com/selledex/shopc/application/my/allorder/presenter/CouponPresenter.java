/*
 * Loads the coupons for an order and keeps them in a list that the view reads through getCoupons.
 * A non-empty result replaces the stored list and hides loading. An empty or null result shows the
 * no-coupons state and leaves the earlier list as it was. An error shows its message, and onStart
 * shows the empty state.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.OrderProgressView;
import com.selledex.shopc.application.my.allorder.model.CouponModel;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter {

    /**
     * The same list instance is used for the presenter's whole life; loads clear and refill it, so
     * a reference taken from getCoupons sees later results.
     */
    List<CouponItemBean> coupons = new ArrayList<>();

    @Override
    public LogUploader createModel() {
        return createApi();
    }

    public CouponPresenter(OrderProgressView view) {
        super(view);
    }

    public CouponModel createApi() {
        return new CouponModel();
    }

    public void loadCoupons(String orderId) {
        ((CouponModel) model).loadCoupons(orderId, new DataListener<List<CouponItemBean>>() {
            @Override
            public void onSuccess(List<CouponItemBean> datas) {
                if (datas != null && datas.size() > 0) {
                    // The list is cleared only when new data is non-empty, so an empty response
                    // never wipes coupons already loaded.
                    coupons.clear();
                    coupons.addAll(datas);
                    ((OrderProgressView) view).hideLoading();
                } else {
                    ((OrderProgressView) view).showNoCoupons();
                }
            }

            @Override
            public void onError(String message) {
                ((OrderProgressView) view).showMessage(message);
            }

            @Override
            public void onStart() {
                ((OrderProgressView) view).showEmpty();
            }
        });
    }

    public List<CouponItemBean> getCoupons() {
        // Returns the live list rather than a copy, so a caller that changes it changes the
        // presenter's state.
        return coupons;
    }

}
