/*
 * Connects a GoodsDetailView to a GoodsDetailModel for a single detail load. createModel supplies
 * the model, and loadGoodsDetail turns the model's callbacks into view calls. A non-null
 * DetailBean hides loading and shows the detail, and a null one shows a null message. Error text
 * is shown as given, and onStart, which the model calls on transport failure, shows the
 * network-error string.
 */
package com.selledex.shopc.application.detail.goods.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.model.GoodsDetailModel;
import com.selledex.shopc.application.detail.goods.view.GoodsDetailView;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class GoodsDetailPresenter extends BasePresenter {


    public GoodsDetailPresenter(GoodsDetailView goodsView) {
        super(goodsView);
    }

    @Override
    public LogUploader createModel() {
        return createDetailModel();
    }

    public GoodsDetailModel createDetailModel() {
        return new GoodsDetailModel();
    }

    public void loadGoodsDetail(String tag, String shopId,String goodsId) {
        ((GoodsDetailModel) model).loadGoodsDetail(tag, shopId,goodsId, new DataListener<DetailBean>() {
            @Override
            public void onStart() {
                ((GoodsDetailView) view).showMessage(CommonUtils.getString2(R.string.net_error));
            }

            @Override
            public void onSuccess(DetailBean response) {
                // Loading stays visible when the parsed response is null; only the message is
                // shown.
                if (response != null) {
                    ((GoodsDetailView) view).hideLoading();
                    ((GoodsDetailView) view).showDetail(response);
                } else {
                    ((GoodsDetailView) view).showMessage(null);
                }
            }

            @Override
            public void onError(String errorInfo) {
                ((GoodsDetailView) view).showMessage(errorInfo);
            }
        });
    }

}
