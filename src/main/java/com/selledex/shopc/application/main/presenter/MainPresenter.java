/*
 * Presenter for the main screen that fetches the cart item count and the latest release info, then
 * pushes the results to the UpdateView. createModel gives the base class an ApiModel, which is why
 * both requests can cast the shared model field to ApiModel. Each request passes an anonymous
 * DataListener whose onSuccess drives the view, while onStart and onError leave the view
 * unchanged.
 */
package com.selledex.shopc.application.main.presenter;

import com.selledex.shopc.application.main.contract.UpdateView;
import com.selledex.shopc.application.main.data.ApiModel;
import com.selledex.shopc.application.main.pojo.UpdataPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.DeviceUtils;
import com.selledex.shopc.base.utils.MiscUtils;

public class MainPresenter  extends BasePresenter<UpdateView, LogUploader> {
    public MainPresenter(UpdateView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }

    /**
     * Returns the concrete ApiModel, which also satisfies the LogUploader model type that
     * createModel must return.
     */
    public ApiModel newModel() {
        return new ApiModel();
    }

    /* 获取购物车数量 */
    public void loadBadgeCount() {
        ((ApiModel) model).getCartCount(new DataListener() {
            @Override
            public void onSuccess(Object o) {
                handleCount((String) o);
            }

            // A numeric reply such as "3" is parsed and shown as 3. Text that MiscUtils.isNumeric
            // rejects, such as "abc", is shown as 0, so parseInt never sees text the check
            // refused.
            public void handleCount(String count) {
                if(MiscUtils.isNumeric(count)) {
                    int num = Integer.parseInt(count);
                    view.showProgress(num);
                } else {
                    view.showProgress(0);
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public void checkUpdate() {
        ((ApiModel) model).checkUpdate(new DataListener<UpdataPojo>() {
            @Override
            public void onSuccess(UpdataPojo data) {
                // The dialog appears only when a release is returned and its version is strictly
                // higher than the installed one. For example, with version 12 installed, a server
                // value of 13 shows the dialog and a value of 12 does not.
                if (null != data && DeviceUtils.getVersionCode() < data.getAppVersion()) {
                    view.showUpdate(data);
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onStart() {
            }
        });
    }
}
