/*
 * Loads the coupon center for a user and claims single coupons, keeping the results in one list it
 * owns and returns from getCoupons. loadCoupons flattens the groups returned by the model into
 * that list and then tells the view to show it or the empty state; receiveCoupon updates one entry
 * by position and asks the view to redraw that row. The list must already hold an entry at that
 * position before receiveCoupon's callbacks run.
 */
package com.selledex.shopc.application.home.coupon.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.home.coupon.contract.CouponView;
import com.selledex.shopc.application.home.coupon.model.CouponModel;
import com.selledex.shopc.application.home.coupon.pojo.CouponCenterBean;
import com.selledex.shopc.application.home.coupon.pojo.CouponPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter {

    /**
     * The same object is returned by getCoupons and handed by the activity to the adapter, so it
     * is cleared and refilled in place, never replaced.
     */
    private List<CouponCenterBean> coupons;

    public CouponPresenter(CouponView baseView) {
        super(baseView);
        coupons = new ArrayList<>();
    }

    @Override
    public CouponModel createModel() {
        return new CouponModel();
    }

    //加载优惠券列表
    public void loadCoupons(String uId) {
        ((CouponModel)model).loadCoupons(uId,new DataListener<List<CouponPojo>>(){

            @Override
            public void onSuccess(List<CouponPojo> couponPojos) {
                //判断是否为空
                if(couponPojos==null||couponPojos.size()<=0){
                    ((CouponView)view).showEmpty3();
                    // An empty response returns before the list is cleared, so coupons from an
                    // earlier load stay in memory.
                    return;
                }
                //整理数据
                coupons.clear();
                for (CouponPojo couponPojo : couponPojos) {
                    // Groups that are null or hold no coupons are skipped; for example, groups of
                    // 3 and 0 coupons give a list of 3 and showList.
                    if(couponPojo!=null&&couponPojo.getB2CCouponCenter()!=null&&couponPojo.getB2CCouponCenter().size()>0){
                        coupons.addAll(couponPojo.getB2CCouponCenter());
                    }
                }
                //显示
                if(coupons.size()>0){
                    ((CouponView)view).showList();
                    ((CouponView)view).hideLoading();
                }else {
                    ((CouponView)view).showEmpty3();
                }
            }

            @Override
            public void onError(String error) {
                ((CouponView) view).showMessage(error);
            }

            @Override
            public void onStart() {
                ((CouponView) view).showEmpty();
            }
        });
    }

    //领取优惠券
    public void receiveCoupon(final int position,String couponId) {
       ((CouponModel)model).receiveCoupon(couponId,new DataListener(){

           @Override
           public void onSuccess(Object result) {

               coupons.get(position).setProgress(false);
               coupons.get(position).setIsHave("1");
               ((CouponView)view).updateItem(position);
           }

           @Override
           public void onError(String error) {

               coupons.get(position).setProgress(false);
               coupons.get(position).setIsHave("0");
               ((CouponView)view).showItemError(position,error);
           }

           @Override
           public void onStart() {

               coupons.get(position).setProgress(false);
               coupons.get(position).setIsHave("0");
               ((CouponView)view).showItemError(position,CommonUtils.getString2(R.string.net_error));
           }
       });
    }

    public List<CouponCenterBean> getCoupons() {
        return coupons;
    }
}
