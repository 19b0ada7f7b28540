/*
 * Connects the coupon screen to CouponModel. loadCoupons asks the model for the list and sends its
 * success, error and start callbacks to the matching CouponView methods. The model and view fields
 * come from BasePresenter. The casts assume they hold the CouponModel from createModel and the
 * CouponView passed to the constructor.
 */
package com.selledex.shopc.application.my.coupon.presenter;

import com.selledex.shopc.application.my.coupon.contract.CouponView;
import com.selledex.shopc.application.my.coupon.model.CouponModel;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.HashMap;
import java.util.List;

public class CouponPresenter extends BasePresenter {


    @Override
    public LogUploader createModel() {
        // Must return a CouponModel, because loadCoupons casts the model to that type.
        return createCouponModel();
    }

    public CouponPresenter(CouponView view) {
        super(view);
    }

    /**
     * Kept apart from createModel so a caller can get a CouponModel without a cast.
     */
    public CouponModel createCouponModel() {
        return new CouponModel();
    }

    public void loadCoupons() {
        ((CouponModel) model).requestCouponList(new DataListener<HashMap<Integer, List<CouponItemBean>>>() {
            @Override
            public void onSuccess(HashMap<Integer, List<CouponItemBean>> couponBeans) {
                ((CouponView) view).showCoupons(couponBeans);
            }

            @Override
            public void onError(String error) {
                ((CouponView) view).showError(error);
            }

            @Override
            public void onStart() {
                ((CouponView) view).showLoading5();
            }
        });
    }
}
