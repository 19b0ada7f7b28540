/*
 * Saves an address from the edit screen by choosing between the model's add and update requests
 * according to a type set by the caller, then maps the model's callbacks onto AddressEditView.
 * Success becomes onSaveSuccess, and a server error message becomes showError. onStart, which the
 * model calls on a request error, becomes onSaveFailed. setType(1) must be called before
 * saveAddress when editing, since the type defaults to add.
 */
package com.selledex.shopc.application.my.deliveryaddr.d;

import com.selledex.shopc.application.my.deliveryaddr.b.AddressEditView;
import com.selledex.shopc.application.my.deliveryaddr.c.AddressEditModel;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddAddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;

public class AddressEditPresenter extends BasePresenter {
    
    // 0 adds a new address, 1 updates an existing one
    private  int type = 0;
    
    public AddressEditPresenter(AddressEditView view) {
        super(view);
    }
    
    @Override
    public AddressEditModel createModel() {
        return new AddressEditModel();
    }
    
    public void saveAddress(AddAddressBean addAddressBean) {
        // Any type other than 0 or 1 makes saveAddress do nothing, with no callback to the view.
        if (type == 0) {
            addAddress(addAddressBean);
        } else if (type == 1) {
            updateAddress(addAddressBean);
        }
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * model and view are inherited fields; these casts rely on createModel returning an
     * AddressEditModel and on the constructor receiving an AddressEditView.
     */
    private void addAddress(AddAddressBean addAddressBean) {
        ((AddressEditModel) model).addAddress(addAddressBean, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((AddressEditView) view).onSaveSuccess();
            }
            
            @Override
            public void onError(String error) {
                ((AddressEditView) view).showError(error);
            }
            
            @Override
            public void onStart() {
                ((AddressEditView) view).onSaveFailed();
            }
        });
    }
    
    private void updateAddress(AddAddressBean addAddressBean) {
        ((AddressEditModel) model).updateAddress(addAddressBean, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((AddressEditView) view).onSaveSuccess();
            }
            
            @Override
            public void onError(String error) {
                ((AddressEditView) view).showError(error);
            }
            
            @Override
            public void onStart() {
                ((AddressEditView) view).onSaveFailed();
            }
        });
    }
}
