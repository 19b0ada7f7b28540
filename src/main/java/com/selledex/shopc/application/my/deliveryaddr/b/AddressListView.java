/*
 * Callbacks for the address list screen: the loaded list or an empty state, load and operation
 * errors, and the success of delete or set-default.
 */
package com.selledex.shopc.application.my.deliveryaddr.b;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface AddressListView extends BaseView {
    void showAddressList(List<AddressBean> addressList);
    void showLoadError(String error);
    void showOperationError(String error);
    void onLoadFailed();
    void showEmpty();
    void onSetDefaultSuccess();
    void onDeleteSuccess();
    void onOperationFailed();
}
