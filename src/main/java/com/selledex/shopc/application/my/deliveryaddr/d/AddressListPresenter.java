/*
 * Drives the address list screen: it loads the user's addresses, deletes one by id and marks one
 * as default through AddressListModel, then routes the model's DataListener callbacks to
 * AddressListView. Load outcomes go to the list, empty, load-error and load-failed callbacks.
 * Delete and set-default share showOperationError and onOperationFailed. For each request,
 * onStart, which the model calls when a request errors, is treated as failure.
 */
package com.selledex.shopc.application.my.deliveryaddr.d;

import com.selledex.shopc.application.my.deliveryaddr.b.AddressListView;
import com.selledex.shopc.application.my.deliveryaddr.c.AddressListModel;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.List;

public class AddressListPresenter extends BasePresenter {
    
    public AddressListPresenter(AddressListView view) {
        super(view);
    }
    
    @Override
    public AddressListModel createModel() {
        return new AddressListModel();
    }
    
    public void loadAddresses() {
        ((AddressListModel) model).loadAddresses(new DataListener<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> data) {
                // Only a list that ListUtils.isNotEmpty accepts reaches showAddressList; any other
                // result shows the empty state instead.
                if (ListUtils.isNotEmpty(data)) {
                    ((AddressListView) view).showAddressList(data);
                } else {
                    ((AddressListView) view).showEmpty();
                }
            }
            
            @Override
            public void onError(String error) {
                ((AddressListView) view).showLoadError(error);
            }
            
            @Override
            public void onStart() {
                ((AddressListView) view).onLoadFailed();
            }
        });
    }
    
    /**
     * Delete success only notifies the view; the shown list is not changed here, so the view has
     * to reload or remove the row itself.
     */
    public void deleteAddress(String id) {
        ((AddressListModel) model).deleteAddress(id, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((AddressListView) view).onDeleteSuccess();
            }
            
            @Override
            public void onError(String error) {
                ((AddressListView) view).showOperationError(error);
            }
            
            @Override
            public void onStart() {
                ((AddressListView) view).onOperationFailed();
            }
        });
    }
    
    /**
     * Success only calls onSetDefaultSuccess; nothing here updates the default flags of the listed
     * addresses.
     */
    public void setDefaultAddress(String id) {
        ((AddressListModel) model).setDefaultAddress(id, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((AddressListView) view).onSetDefaultSuccess();
            }
            
            @Override
            public void onError(String error) {
                ((AddressListView) view).showOperationError(error);
            }
            
            @Override
            public void onStart() {
                ((AddressListView) view).onOperationFailed();
            }
        });
    }
}
