/*
 * Fetches the user's delivery addresses from a remote endpoint with a POST. The response text goes
 * to JsonUtils.parseList along with the caller's DataListener, which receives the parsed
 * AddressBean list.
 */
package com.selledex.shopc.application.home.location.mvp;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class AddressModel extends LogUploader {

    public void loadAddresses(final DataListener<List<AddressBean>> callback) {
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/user/address/list.json",
                new ResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        JsonUtils.parseList(json, AddressBean.class, callback);
                    }

                    @Override
                    public void onError(String msg) {
                        // On a request error the listener's onStart is called; LocPresenter's
                        // onStart marks addresses as loaded and hides the address section, the
                        // same as its onError.
                        callback.onStart();
                    }
                });
    }
}
