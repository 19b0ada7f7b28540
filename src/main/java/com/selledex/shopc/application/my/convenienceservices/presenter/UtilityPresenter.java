/*
 * Creates a utility bill order for a user identifier and a selected company through a
 * UtilityOrderService, then fetches WeChat payment data for the resulting order number, reporting
 * each result to a RechargeOrderView. Failures and onStart both go to showError, and onStart sends
 * the network-error string. When an order is created, only its number reaches the view, with no
 * amount.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.model.UtilityOrderService;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.application.my.convenienceservices.contract.RechargeOrderView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class UtilityPresenter extends BasePresenter {

    /**
     * Must match the UtilityOrderService cast used by both requests below.
     */
    public UtilityOrderService newModel() {
        return new UtilityOrderService();
    }

    public UtilityPresenter(RechargeOrderView rechargeOrderView) {
        super(rechargeOrderView);
    }

    /**
     * All three arguments go to the model unchanged. No order bean is built and no amount is
     * computed in this presenter.
     */
    public void createUtilityOrder(String utilityType, String userIdentify, WegCompanyBean selectedCompany) {
        ((UtilityOrderService) model).createUtilityOrder(utilityType, userIdentify, selectedCompany, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                // The payload is cast to String as the order number; any other type throws
                // ClassCastException.
                onOrderCreated((String) data);
            }

            @Override
            public void onError(String message) {
                ((RechargeOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((RechargeOrderView) view).showError(CommonUtils.getString2(R.string.net_error));
            }

            // Passes only the order number, which payUtilityOrder needs next.
            public void onOrderCreated(String orderNo) {
                ((RechargeOrderView) view).showOrderCreated(orderNo);
            }
        });
    }


    /**
     * Success hands the payment data to showPayInfo; failure and onStart both go to showError.
     */
    public void payUtilityOrder(String orderNo) {
        ((UtilityOrderService) model).getWeChatPayRequest(orderNo, new DataListener<WeinxinPayBean>() {
            @Override
            public void onSuccess(WeinxinPayBean wx) {
                ((RechargeOrderView) view).showPayInfo(wx);
            }

            @Override
            public void onError(String message) {
                ((RechargeOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((RechargeOrderView) view).showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
