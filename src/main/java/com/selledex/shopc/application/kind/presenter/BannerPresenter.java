/*
 * Connects a BannerView to a BannerModel: the base class gets its model from createModel, and
 * loadBanners asks that model for banners and relays each outcome to the view. A parsed list goes
 * to showBanners, an error message to onFail, and onStart, which BannerModel calls when the
 * request fails, to onEmpty. The casts depend on buildModel returning a BannerModel and on the
 * view passed to the constructor.
 */
package com.selledex.shopc.application.kind.presenter;

import com.selledex.shopc.application.kind.contract.BannerView;
import com.selledex.shopc.application.kind.model.BannerModel;
import com.selledex.shopc.application.kind.pojo.BannerBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.List;

public class BannerPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public BannerPresenter(BannerView view) {
        super(view);
    }

    public BannerModel buildModel() {
        return new BannerModel();
    }

    public void loadBanners() {
        ((BannerModel) model).loadBanners(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                ((BannerView) view).showBanners(list);
            }

            @Override
            public void onError(String message) {
                ((BannerView) view).onFail(message);
            }

            @Override
            public void onStart() {
                ((BannerView) view).onEmpty();
            }
        });
    }
}
