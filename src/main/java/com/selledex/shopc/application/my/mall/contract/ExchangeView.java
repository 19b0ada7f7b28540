/*
 * Callbacks for the exchange screen: messages, the verification code, the goods detail and the
 * chosen address, closing the dialog, progress, and the content, empty or error states.
 */
package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface ExchangeView extends BaseView {
    void showToast(String msg);

    void showCode(String code);

    void showDetail(PojoDetaiBean pojoDetaiBean);

    void showAddress(AddressBean addressBean);

    void dismissDialog();

    void showProgress();

    void hideProgress();

    void showContent();

    void showEmpty();

    void showError(String message);
}
