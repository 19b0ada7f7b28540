/*
 * Runs the fixed-line recharge flow for a UtilityOrderCallback view: fetch plans, create a
 * recharge order from a chosen plan, and fetch WeChat payment data for the order number. Plans
 * come from the model's getGasCardGoods, called with the province, city, query value and card
 * type. Plan-query failures go to showError, while order and payment failures go to
 * showOrderError, so the view can tell them apart. The onStart of each listener sends the
 * network-error string to that same method.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.pojo.CreatOrderParamBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.application.my.convenienceservices.contract.UtilityOrderCallback;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.List;

/**
 * 固话充值的Presenter
 */
public class FixedlinePresenter extends BasePresenter {

    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    public FixedlinePresenter(UtilityOrderCallback utilityView) {
        super(utilityView);
    }

    /**
     * The four arguments pass through unchanged. Whatever list the model returns, including null,
     * goes to showProducts.
     */
    public void queryFixedlinePlans(String provinceId, String cityId, String queryFieldValue, String gasCardType) {
        ((ConvenienceService) model).getGasCardGoods(provinceId, cityId, queryFieldValue, gasCardType, new DataListener<List<FixedlineBroadbandBean>>() {
            @Override
            public void onSuccess(List<FixedlineBroadbandBean> data) {
                ((UtilityOrderCallback) view).showProducts(data);
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderCallback) view).showError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderCallback) view).showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * Here both a failure and onStart go to showOrderError, not showError.
     */
    public void payFixedlineOrder(String orderNo) {
        ((ConvenienceService) model).getWeChatPayRequest(orderNo, new DataListener<WeinxinPayBean>() {
            @Override
            public void onSuccess(WeinxinPayBean wx) {
                ((UtilityOrderCallback) view).showPayInfo(wx);
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderCallback) view).showOrderError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderCallback) view).showOrderError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * The plan's actual amount fills the actual, recharge and order amounts, and the sale amount
     * is an empty string. A plan priced 30 therefore gives 30 in each field. plan is final so the
     * anonymous listener can read its amount when the order number arrives.
     */
    public void createFixedlineOrder(String convenienceType, String mobileNo, final FixedlineBroadbandBean plan) {
        CreatOrderParamBean createOrder = new CreatOrderParamBean();
        createOrder.setActuralAmount(plan.getActuralAmount());
        createOrder.setItemId(plan.getItemId());
        createOrder.setItemName(plan.getItemName());
        createOrder.setMobileNo(mobileNo);
        createOrder.setSaleAmount("");
        createOrder.setRechargeAmount(plan.getActuralAmount());
        createOrder.setOrderAmount(plan.getActuralAmount());

        ((ConvenienceService) model).createRechargeOrder(convenienceType, createOrder, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                // The success payload must be a String order number; any other type throws
                // ClassCastException.
                onOrderCreated((String) data);
            }

            // Gives the view the order number with the plan's actual amount, which equals the
            // order amount that was sent.
            public void onOrderCreated(String orderNo) {
                ((UtilityOrderCallback) view).showOrderResult(orderNo, plan.getActuralAmount());
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderCallback) view).showOrderError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderCallback) view).showOrderError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * Returns the ConvenienceService that the casts in this class expect.
     */
    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
