/*
 * Loads one points-mall item's detail through PointsDetailApi, hands it to PointsDetailView, and
 * keeps the last non-null detail so that getIntegral can report the item's price in points.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.contract.PointsDetailView;
import com.selledex.shopc.application.my.mall.model.PointsDetailApi;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class MallDetailPresenter extends BasePresenter {

    public MallDetailPresenter(PointsDetailView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        return createDetailModel();
    }

    public PointsDetailApi createDetailModel() {
        return new PointsDetailApi();
    }

    public void loadDetail(String id) {
        ((PointsDetailApi)model).loadPointsDetail(id,
                new DataListener<PojoDetaiBean>() {
                    @Override
                    public void onSuccess(PojoDetaiBean pojoDetaiBean) {
                        // A null detail shows the do_fail string and leaves any earlier detail in
                        // place.
                        if (pojoDetaiBean != null) {
                            // The detail is stored before the view calls, so a view reacting to
                            // showDetail already sees the new price through getIntegral.
                            detail = pojoDetaiBean;
                            ((PointsDetailView)view).hideLoading();
                            ((PointsDetailView)view).showDetail(pojoDetaiBean);
                        } else {
                            ((PointsDetailView)view).showMessage(CommonUtils.getString(R.string.do_fail));
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ((PointsDetailView)view).showMessage(s);
                    }

                    @Override
                    public void onStart() {
                        ((PointsDetailView)view).showEmpty();
                    }
                });
    }

    /**
     * Stays null until the first non-null detail arrives; until then getIntegral gives no price
     * the user's points can reach.
     */
    PojoDetaiBean detail;
    public int getIntegral() {
        // Once a detail priced at 300 has loaded, this returns 300. A later null response still
        // returns 300, because detail is never cleared.
        return detail == null ? Integer.MAX_VALUE : detail.getIntegral();
    }

}
