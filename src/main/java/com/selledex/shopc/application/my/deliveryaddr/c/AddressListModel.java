/*
 * Loads, deletes and marks as default the user's delivery addresses by posting through the shared
 * ApiClient instance. The list request sends no parameters and parses the body into AddressBean
 * objects with JsonUtils.parseList. Delete and set-default put the address id under "id" and parse
 * the response with parseResult. Every request error invokes the listener's onStart with no
 * message.
 */
package com.selledex.shopc.application.my.deliveryaddr.c;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class AddressListModel extends LogUploader {
    
    public void loadAddresses(final DataListener<List<AddressBean>> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/address/list.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, AddressBean.class, listener);
            }
            
            @Override
            public void onError(String result) {
                listener.onStart();
            }
        });
    }
    
    public void deleteAddress(String addressId, final DataListener listener) {
        // The id parameter must be put before postUrl, since both calls use the same shared
        // instance.
        ApiClient.getInstance().putParam("id", addressId);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/address/remove.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }
            
            @Override
            public void onError(String result) {
                listener.onStart();
            }
        });
    }
    
    public void setDefaultAddress(String addressId, final DataListener listener) {
        // Set-default sends only the chosen id; nothing here clears the flag on any other address.
        ApiClient.getInstance().putParam("id", addressId);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/shopAddress/isDefault.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }
            
            @Override
            public void onError(String result) {
                listener.onStart();
            }
        });
    }
}
