/*
 * Drives an integral-exchange screen: it loads an item's detail, finds a delivery address,
 * requests a verify code and submits the exchange, all through the ExchangeApi model. Each request
 * method hands the model an anonymous DataListener, and that listener's onStart, onSuccess and
 * onError callbacks forward straight to ExchangeView calls. The presenter keeps no state of its
 * own beyond the inherited model and view fields. Address lookup tries the locally stored address
 * first and asks the server only when none is stored.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.mall.contract.ExchangeView;
import com.selledex.shopc.application.my.mall.model.ExchangeApi;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.RealmAddressStore;

import java.util.List;

public class ExchangePresenter extends BasePresenter {

    public ExchangePresenter(ExchangeView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // Every request method below casts the inherited model to ExchangeApi, so this factory and
        // those casts must change together.
        return createExchangeModel();
    }

    public ExchangeApi createExchangeModel() {
        return new ExchangeApi();
    }

    /**
     * All five strings go to exchangeIntegral unchanged; nothing here checks them for null or
     * empty, so any validation rests with the caller or the API.
     */
    public void submitExchange(String buyType, String buyNumber, String integralId, String addressId, String verify) {
        ((ExchangeApi)model).exchangeIntegral(buyType, buyNumber, integralId, addressId, verify,
                new DataListener() {
                    @Override
                    public void onSuccess(Object o) {
                        ((ExchangeView)view).hideProgress();
                    }

                    @Override
                    public void onError(String s) {
                        ((ExchangeView)view).showCode(s);
                    }

                    @Override
                    public void onStart() {
                        ((ExchangeView)view).showContent();
                    }
                });

    }

    /**
     * The detail is passed to showDetail as received, with no null check, unlike the detail
     * presenter, which guards against a null detail.
     */
    public void loadDetail(String id) {
        ((ExchangeApi)model).loadIntegralDetail(id,
                new DataListener<PojoDetaiBean>() {
                    @Override
                    public void onSuccess(PojoDetaiBean pojoDetaiBean) {
                        ((ExchangeView)view).showDetail(pojoDetaiBean);
                    }

                    @Override
                    public void onError(String s) {
                        ((ExchangeView)view).showToast(s);
                    }

                    @Override
                    public void onStart() {
                        ((ExchangeView)view).showProgress();
                    }
                });
    }

    /**
     * The stored address wins whenever one exists, so the server is asked only on a first visit or
     * after the store is emptied.
     */
    public void loadDefaultAddress() {
        AddressBean addr = RealmAddressStore.getInstance().getAddress();
        if(addr!=null){
            ((ExchangeView)view).showAddress(addr);
        }else{
            // This is reached only when the store returns null; the server list then decides
            // between showing an address and the empty state.
            loadAddressList();
        }
    }

    private void loadAddressList(){
        ((ExchangeApi)model).loadAddresses(
                new DataListener<List<AddressBean>>(){

                    @Override
                    public void onSuccess(List<AddressBean> addressBeanList) {
                        // A null list and an empty list both end in showEmpty.
                        if(addressBeanList!=null && addressBeanList.size()>0){
                            for(AddressBean addressBean : addressBeanList){
                                // The default flag is compared as the string "1". showAddress runs
                                // once per matching entry, so two default entries give two calls.
                                // A non-empty list with no default gives no view call at all, not
                                // showEmpty.
                                if(addressBean.getIsDefault().equals("1")){
                                    ((ExchangeView)view).showAddress(addressBean);
                                }
                            }
                        }else{
                            ((ExchangeView)view).showEmpty();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ((ExchangeView)view).showEmpty();
                    }

                    @Override
                    public void onStart() {
                        ((ExchangeView)view).showEmpty();
                    }
                }
        );
    }

    /**
     * Only the mobile number is sent to requestVerifyCode; on success the result is passed through
     * onCodeSuccess, which dismisses the dialog.
     */
    public void confirmPayment(String mobile) {
        ((ExchangeApi)model).requestVerifyCode(mobile,
                new DataListener() {
                    @Override
                    public void onSuccess(Object msg) {
                        // The result must be a String or null; any other type throws
                        // ClassCastException here.
                        onCodeSuccess((String)msg);
                    }

                    public void onCodeSuccess(String msg) {
                        ((ExchangeView)view).dismissDialog();
                    }

                    @Override
                    public void onError(String s) {
                        ((ExchangeView)view).showError(s);
                    }

                    @Override
                    public void onStart() {
                        ((ExchangeView)view).showError("网络请求失败！");
                    }
                });
    }

}
