/*
 * Loads shop details for a ShopDetailLoadView and sends follow or unfollow requests through
 * FollowModel. The mobile phone from the latest non-null shop details is kept for getMobilePhone.
 * A successful follow change only hides the loading state; a failure shows either the server's
 * error or the generic do_fail text.
 */
package com.selledex.shopc.application.detail.shop.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.model.FollowModel;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailLoadView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class FollowPresenter extends BasePresenter {

    /**
     * Stays null until a non-null shop detail arrives.
     */
    private String mobilePhone;

    public FollowPresenter(ShopDetailLoadView shopDetailLoadView) {
        super(shopDetailLoadView);
    }

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public FollowModel buildModel() {
        return new FollowModel();
    }

    public void loadShopInfo(String shopId) {
        ((FollowModel)model).loadShopInfo(shopId, new DataListener<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean result) {
                if (result != null) {
                    ((ShopDetailLoadView)view).showShopDetail(result);
                    mobilePhone = result.getMobilePhone();
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public void updateFollow(String shopId, boolean isFollow) {
        ((FollowModel)model).updateFollow(shopId, isFollow, new DataListener() {
            @Override
            public void onSuccess(Object result) {
                onDone((String) result);
            }

            @Override
            public void onStart() {
                ((ShopDetailLoadView)view).showError(CommonUtils.getString2(R.string.do_fail));
            }

            @Override
            public void onError(String error) {
                ((ShopDetailLoadView)view).showError(error);
            }

            // A helper on the anonymous listener, called only from onSuccess; it ignores the
            // result text.
            public void onDone(String result) {
                ((ShopDetailLoadView)view).hideLoading();
            }
        });
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
