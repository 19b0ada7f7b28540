/*
 * Drives the order confirmation screen. It runs four loads whose results arrive independently:
 * order summary, coupons, delivery address and delivery times. Each loader sets its own completion
 * flag and calls checkAllLoaded, and the loading state is hidden only when all four flags are set.
 * Coupons, address and delivery times set their flag on every outcome, while the order summary
 * sets its flag only on a non-null success. Submission first validates required fields for one
 * delivery type, then closes the page and sends the order; the delivery-time data is kept for
 * getDeliveryTime.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.CreateOrderView;
import com.selledex.shopc.application.my.allorder.model.CreateOrderModel;
import com.selledex.shopc.application.my.allorder.pojo.CreatOrderBean;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimePojo;
import com.selledex.shopc.application.my.allorder.pojo.SubmitPojo;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.RealmAddressStore;

import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter {

    private boolean orderCreated;//订单商品数据加载完毕
    private boolean couponsLoaded;//优惠券数据加载完毕
    private boolean addressLoaded;//收货地址数据加载完毕
    private boolean deliveryLoaded;//配送时间数据加载完毕
    private String actualAmount;
    /**
     * Holds the last delivery-time data received; it is null until loadDeliveryTime succeeds, and
     * a later error keeps the earlier value.
     */
    private DeliveryTimePojo deliveryTime;

    @Override
    public LogUploader createModel() {
        // Returns a CreateOrderModel, the type that every method below casts model to.
        return createApi();
    }

    public ConfirmOrderPresenter(CreateOrderView view) {
        super(view);
    }

    public CreateOrderModel createApi() {
        return new CreateOrderModel();
    }

    public void createOrder(String orderId) {
        ((CreateOrderModel) model).loadCreateOrder(orderId, new DataListener<CreatOrderBean>() {
            @Override
            public void onSuccess(CreatOrderBean data) {
                // A null bean shows a message with null text and leaves orderCreated false, so
                // checkAllLoaded cannot hide loading until a later call returns non-null data.
                if (data != null) {
                    actualAmount = data.getActualAmount();
                    ((CreateOrderView) view).showOrderInfo(data);
                    // The flag is set after showOrderInfo, so the view already has the order data
                    // when checkAllLoaded may hide the loading state.
                    orderCreated = true;
                    checkAllLoaded();
                } else {
                    ((CreateOrderView) view).showMessage(null);
                }
            }

            @Override
            public void onError(String message) {
                ((CreateOrderView) view).showMessage(message);
            }

            @Override
            public void onStart() {
                ((CreateOrderView) view).showMessage(CommonUtils.getResString(R.string.net_error));
            }
        });
    }

    public void loadCoupons(String orderId) {
        ((CreateOrderModel) model).loadCoupons(orderId, new DataListener<List<CouponItemBean>>() {
            @Override
            public void onSuccess(List<CouponItemBean> datas) {
                // Coupons count as loaded on success, error and onStart alike, so a failed coupon
                // request still lets the loading state clear.
                couponsLoaded = true;
                checkAllLoaded();
                // Only the coupon count is passed to the view; for an empty or null list,
                // showPayType is not called.
                if (datas != null && datas.size() > 0) {
                    ((CreateOrderView) view).showPayType(datas.size());
                }
            }

            @Override
            public void onError(String message) {
                couponsLoaded = true;
                checkAllLoaded();
            }

            @Override
            public void onStart() {
                couponsLoaded = true;
                checkAllLoaded();
            }
        });
    }

    public void loadAddress() {
        // A locally stored address is used first; only when none is stored is the address list
        // fetched from the server.
        AddressBean address = RealmAddressStore.getInstance().getAddress();
        if (address != null) {
            ((CreateOrderView) view).showDefaultAddress(address);
            addressLoaded = true;
            checkAllLoaded();
        } else {
            loadAddressList();
        }
    }

    private void loadAddressList() {
        ((CreateOrderModel) model).loadAddressList(new DataListener<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> addressBeen) {
                addressLoaded = true;
                checkAllLoaded();
                // The first address in the returned list is shown as the default. An empty or null
                // list, an error, or onStart all show the no-address state, and every branch marks
                // the address as loaded.
                if (addressBeen != null && addressBeen.size() > 0) {
                    ((CreateOrderView) view).showDefaultAddress(addressBeen.get(0));
                } else {
                    ((CreateOrderView) view).showNoAddress();
                }
            }

            @Override
            public void onError(String message) {
                addressLoaded = true;
                checkAllLoaded();
                ((CreateOrderView) view).showNoAddress();
            }

            @Override
            public void onStart() {
                addressLoaded = true;
                checkAllLoaded();
                ((CreateOrderView) view).showNoAddress();
            }
        });
    }

    public void loadDeliveryTime(String orderId) {
        ((CreateOrderModel) model).loadDeliveryTimes(orderId, new DataListener<DeliveryTimePojo>() {
            @Override
            public void onSuccess(DeliveryTimePojo data) {
                // Stores the result even when it is null; error and onStart keep the previous
                // value but still mark delivery times as loaded.
                deliveryTime = data;
                deliveryLoaded = true;
                checkAllLoaded();
            }

            @Override
            public void onError(String message) {
                deliveryLoaded = true;
                checkAllLoaded();
            }

            @Override
            public void onStart() {
                deliveryLoaded = true;
                checkAllLoaded();
            }
        });
    }

    // hides the loading state once all four requests have finished, then resets the flags
    private void checkAllLoaded() {
        // Because all four flags are reset together, calling the loaders again starts a new round
        // that again waits for all four.
        if (orderCreated && couponsLoaded && addressLoaded && deliveryLoaded) {
            ((CreateOrderView) view).hideLoading();
            orderCreated = false;
            couponsLoaded = false;
            addressLoaded = false;
            deliveryLoaded = false;
        }
    }

    public void submitOrder(SubmitPojo submitPojo, CouponItemBean couponItemBean) {
        // Only delivery type code "10" requires a consignee name and a post date; other codes skip
        // both checks. getDeliveryTypeCode must not return null, since equals is called on it.
        if (submitPojo.getDeliveryTypeCode().equals("10")) {
            // The checks run in order and stop at the first failure: an empty consignee name is
            // reported before an empty post date, and nothing is submitted in either case.
            // TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(submitPojo.getConsigneeName())) {
                String str = "\u8bf7\u6dfb\u52a0\u6536\u8d27\u5730\u5740";
                ((CreateOrderView) view).showPrice(str);
                return;
            }
            if (TextUtils.isEmpty(submitPojo.getPostDate())) {
                String str = "\u8bf7\u8bbe\u7f6e\u9001\u8fbe\u65f6\u95f4";
                ((CreateOrderView) view).showPrice(str);
                return;
            }
        }
        ((CreateOrderView) view).finishPage();
        ((CreateOrderModel) model).submitOrder(submitPojo, couponItemBean, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((CreateOrderView) view).showCouponText(data);
            }

            @Override
            public void onError(String message) {
                ((CreateOrderView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((CreateOrderView) view).showError(CommonUtils.getResString(R.string.net_error));
            }
        });
    }

    /**
     * Returns null until the first successful delivery-time load.
     */
    public DeliveryTimePojo getDeliveryTime() {
        return deliveryTime;
    }
}
