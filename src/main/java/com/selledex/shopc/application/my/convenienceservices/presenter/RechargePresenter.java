/*
 * Backs the phone-bill and mobile-data recharge screens on a TelephoneRechargeView. It loads both
 * kinds of top-up options for a province, builds a recharge order from a chosen option, fetches
 * WeChat payment data for an order number, and reads the phone numbers of a picked contact. The
 * two loads handle onStart with showEmpty, while the order and payment steps send the
 * network-error string to showError. The phone-bill order takes the number from the option itself,
 * while the data order takes it as a separate argument. The contact reader queries the Android
 * contacts provider and passes each number to showWarning.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.pojo.CreatOrderParamBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;
import com.selledex.shopc.application.my.convenienceservices.contract.TelephoneRechargeView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.List;

/**
 * 类RechargePresenter的描述：充值功能的presenter
 */
public class RechargePresenter extends BasePresenter {
    /**
     * Must match the ConvenienceService cast used by every request in this class.
     */
    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    public RechargePresenter(TelephoneRechargeView convenienceView) {
        super(convenienceView);
    }

    /**
     * 加载话费充值面额
     */
    public void loadPhoneRechargeItems(String provinceId) {
        ((ConvenienceService) model).getTelephoneGoods(provinceId, new DataListener<List<TelephoneRechargeBean>>() {
            @Override
            public void onSuccess(List<TelephoneRechargeBean> data) {
                ((TelephoneRechargeView) view).showPhoneGoods(data);
            }

            @Override
            public void onError(String message) {
                ((TelephoneRechargeView) view).showError(message);
            }

            // For these loads onStart switches the view to its empty state instead of showing an
            // error.
            @Override
            public void onStart() {
                ((TelephoneRechargeView) view).showEmpty();
            }
        });
    }

    /**
     * 加载流量充值面额
     */
    public void loadMobileTrafficItems(String provinceId) {
        ((ConvenienceService) model).getMobileTrafficGoods(provinceId, new DataListener<List<MobileTrafficBean>>() {
            @Override
            public void onSuccess(List<MobileTrafficBean> data) {
                ((TelephoneRechargeView) view).showTrafficGoods(data);
            }

            @Override
            public void onError(String message) {
                ((TelephoneRechargeView) view).showError(message);
            }

            // Same start handling as the phone-bill load, so both lists begin from the empty
            // state.
            @Override
            public void onStart() {
                ((TelephoneRechargeView) view).showEmpty();
            }
        });
    }

    /**
     * 创建电话充值订单
     */
    public void createPhoneRechargeOrder(String orderCategory, final TelephoneRechargeBean plan1) {

        // The amounts are split. The advice price fills the actual and order amounts, while the
        // recharge amount comes from the option's own recharge amount. An option with recharge 100
        // and advice price 98 therefore creates an order of 98 that tops up 100.
        CreatOrderParamBean createOrder = new CreatOrderParamBean();
        createOrder.setActuralAmount(plan1.getAdvicePrice());
        createOrder.setItemId(plan1.getItemId());
        createOrder.setItemName(plan1.getItemName());
        // The number comes from the option object, so the caller must set it on plan1 before
        // calling.
        createOrder.setMobileNo(plan1.getMobileNo());
        createOrder.setSaleAmount("");
        createOrder.setRechargeAmount(plan1.getRechargeAmount());
        createOrder.setOrderAmount(plan1.getAdvicePrice());

        ((ConvenienceService) model).createRechargeOrder(orderCategory, createOrder, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                // The model's success payload is cast to String as the order number; any other
                // type throws ClassCastException.
                onOrderCreated((String) data);
            }

            @Override
            public void onError(String message) {
                ((TelephoneRechargeView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((TelephoneRechargeView) view).showError(CommonUtils.getString2(R.string.net_error));
            }

            // The view gets the advice price, which is the amount charged, and not the recharge
            // amount.
            public void onOrderCreated(String orderNo) {
                ((TelephoneRechargeView) view).showOrderResult(orderNo, plan1.getAdvicePrice());
            }
        });
    }

    /**
     * 创建流量充值订单
     */
    public void createTrafficOrder(String orderCategory, String mobileNo, final MobileTrafficBean plan2) {

        // Unlike the phone-bill order, the recharge amount here is also the advice price. All
        // three amounts therefore match, and the mobile number is a separate argument.
        CreatOrderParamBean createOrder = new CreatOrderParamBean();
        createOrder.setActuralAmount(plan2.getAdvicePrice());
        createOrder.setItemId(plan2.getItemId());
        createOrder.setItemName(plan2.getItemName());
        createOrder.setMobileNo(mobileNo);
        createOrder.setSaleAmount("");
        createOrder.setRechargeAmount(plan2.getAdvicePrice());
        createOrder.setOrderAmount(plan2.getAdvicePrice());

        ((ConvenienceService) model).createRechargeOrder(orderCategory, createOrder, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                // Same String cast as the phone-bill order; any other payload type throws
                // ClassCastException.
                onOrderCreated((String) data);
            }

            @Override
            public void onError(String message) {
                ((TelephoneRechargeView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((TelephoneRechargeView) view).showError(CommonUtils.getString2(R.string.net_error));
            }

            // Reports the advice price, which is the same figure sent as both the order and the
            // recharge amount.
            public void onOrderCreated(String orderNo) {
                ((TelephoneRechargeView) view).showOrderResult(orderNo, plan2.getAdvicePrice());
            }
        });
    }

    /**
     * Only success reaches showPayInfo; failure and onStart both go to showError. The order number
     * comes from showOrderResult of either create method.
     */
    public void payRechargeOrder(String orderNo) {
        ((ConvenienceService) model).getWeChatPayRequest(orderNo, new DataListener<WeinxinPayBean>() {
            @Override
            public void onSuccess(WeinxinPayBean wx) {
                ((TelephoneRechargeView) view).showPayInfo(wx);
            }

            @Override
            public void onError(String message) {
                ((TelephoneRechargeView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((TelephoneRechargeView) view).showError(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * 读取联系人电话
     */
    public void readContactPhone(Context context, Intent data) {
        // Expects the Intent to carry a contact URI, since columns of ContactsContract.Contacts
        // are read from it. A null data Intent throws NullPointerException here.
        Uri contactData = data.getData();
        Cursor cursor = context.getContentResolver().query(contactData, null, null, null, null);
        // A null cursor ends the method with nothing shown.
        if (cursor == null) return;
        cursor.moveToFirst();
        // HAS_PHONE_NUMBER is 0 for a contact without numbers. Such a contact skips the phone
        // query and goes straight to closing the contact cursor.
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            // The contact's _ID becomes the CONTACT_ID filter value for the phone table query.
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            //查询联系人的所有电话,逐个交给界面
            final Cursor phones = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{String.valueOf(contactId)}, null);
            // moveToFirst returns false when the contact has no phone rows. Otherwise the loop
            // visits each row until isAfterLast.
            if (phones != null && phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int phoneFieldColumnIndex = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phoneTypeColumnIndex = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    phones.getInt(phoneTypeColumnIndex);
                    String phoneNo = phones.getString(phoneFieldColumnIndex);
                    ((TelephoneRechargeView) view).showWarning(phoneNo);
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        // The contact cursor is closed last, after any phone cursor.
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
