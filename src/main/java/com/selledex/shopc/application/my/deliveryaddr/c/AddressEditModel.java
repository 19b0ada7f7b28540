/*
 * Sends add and update requests for a delivery address through the shared ApiClient instance,
 * copying each field of an AddAddressBean into a named request parameter before posting. Both
 * methods hand a successful response body to JsonUtils.parseResult with the caller's DataListener.
 * On a request error they call that listener's onStart, which AddressEditPresenter treats as a
 * failed save.
 */
package com.selledex.shopc.application.my.deliveryaddr.c;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddAddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class AddressEditModel extends LogUploader {
    
    public void addAddress(final AddAddressBean addAddressBean, final DataListener listener) {
        // Every parameter goes on the instance returned by getInstance and is put before postUrl
        // is called, so this order of calls must be kept.
        ApiClient.getInstance().putParam("consigneeName", addAddressBean.getConsigneeName());
        ApiClient.getInstance().putParam("phone", addAddressBean.getPhone());
        ApiClient.getInstance().putParam("address", addAddressBean.getAddress());
        ApiClient.getInstance().putParam("locationName", addAddressBean.getLocationName());
        ApiClient.getInstance().putParam("cityIdStr", addAddressBean.getCityIdStr());
        ApiClient.getInstance().putParam("cityNameStr", addAddressBean.getCityNameStr());
        ApiClient.getInstance().putParam("longitudeStr", addAddressBean.getLongitudeStr());
        ApiClient.getInstance().putParam("latitudeStr", addAddressBean.getLatitudeStr());
        
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/address/add.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }
            
            @Override
            public void onError(String result) {
                // The error's result string is dropped, so the listener gets no message and only
                // onStart is invoked.
                listener.onStart();
            }
        });
        
    }
    
    public void updateAddress(AddAddressBean addAddressBean, final DataListener listener) {
        // Update sends the same fields as add plus the address id, put first, so the bean must
        // carry the id of the address being edited.
        ApiClient.getInstance().putParam("id", addAddressBean.getId());
        ApiClient.getInstance().putParam("consigneeName", addAddressBean.getConsigneeName());
        ApiClient.getInstance().putParam("phone", addAddressBean.getPhone());
        ApiClient.getInstance().putParam("address", addAddressBean.getAddress());
        ApiClient.getInstance().putParam("locationName", addAddressBean.getLocationName());
        ApiClient.getInstance().putParam("cityIdStr", addAddressBean.getCityIdStr());
        ApiClient.getInstance().putParam("cityNameStr", addAddressBean.getCityNameStr());
        ApiClient.getInstance().putParam("longitudeStr", addAddressBean.getLongitudeStr());
        ApiClient.getInstance().putParam("latitudeStr", addAddressBean.getLatitudeStr());
    
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/address/update.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }
        
            @Override
            public void onError(String result) {
                // As in addAddress, the error text is discarded and onStart signals the failure.
                listener.onStart();
            }
        });
    }
}
