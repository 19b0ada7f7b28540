/*
 * Drives the fixed-line broadband purchase flow for a UtilityOrderView. It asks a
 * ConvenienceService model for broadband plans, turns a chosen plan into a recharge order, and
 * requests WeChat payment data for an order number. Each step is an asynchronous model call whose
 * DataListener sends success to a matching view method and sends both onError and onStart to
 * showError; onStart shows the network-error string. The expected order is to query plans, create
 * an order from one returned plan, and then pay with the order number that showOrderResult
 * receives.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.pojo.CreatOrderParamBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.application.my.convenienceservices.contract.UtilityOrderView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.List;

public class BroadbandPresenter extends BasePresenter {

    /**
     * Builds a new ConvenienceService on each call. createModel returns this, and every request
     * below casts model to ConvenienceService, so the two must stay the same type or the casts
     * throw ClassCastException.
     */
    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    /**
     * Callbacks cast view to UtilityOrderView, so the view given here is expected to implement it.
     */
    public BroadbandPresenter(UtilityOrderView utilityView) {
        super(utilityView);
    }

    /**
     * All six location and type arguments go straight to getFixedBroadbandGoods. The returned list
     * reaches showProducts unchecked, so a null or empty list is passed on as it is.
     */
    public void queryBroadbandPlans(String provinceId, String cityId, String districtId, String streetId, String areaId, String broadbandType) {
        ((ConvenienceService) model).getFixedBroadbandGoods(provinceId, cityId, districtId, streetId, areaId, broadbandType, new DataListener<List<FixedlineBroadbandBean>>() {
            @Override
            public void onSuccess(List<FixedlineBroadbandBean> data) {
                ((UtilityOrderView) view).showProducts(data);
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderView) view).showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    public void payBroadbandOrder(String orderNo) {
        ((ConvenienceService) model).getWeChatPayRequest(orderNo, new DataListener<WeinxinPayBean>() {
            @Override
            public void onSuccess(WeinxinPayBean wx) {
                ((UtilityOrderView) view).showPayInfo(wx);
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderView) view).showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * Copies the plan's actual amount into three fields: actual, recharge and order amount. The
     * sale amount is left as an empty string, so a plan priced 100 gives 100 for all three. plan
     * must not be null, and it is final so the listener can read its amount again once the order
     * exists.
     */
    public void createBroadbandOrder(String convenienceType, String mobileNo, final FixedlineBroadbandBean plan) {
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
                // The success payload is taken as the new order number. A payload that is not a
                // String throws ClassCastException here.
                onOrderCreated((String) data);
            }

            @Override
            public void onError(String message) {
                ((UtilityOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((UtilityOrderView) view).showError(CommonUtils.getString2(R.string.net_error));
            }

            // Gives the view the order number together with the plan's actual amount, which is the
            // same value sent as the order amount.
            public void onOrderCreated(String orderNo) {
                ((UtilityOrderView) view).showOrderResult(orderNo, plan.getActuralAmount());
            }
        });
    }

    /**
     * Returns the ConvenienceService from newModel; because the return type is LogUploader,
     * ConvenienceService must be assignable to it.
     */
    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
