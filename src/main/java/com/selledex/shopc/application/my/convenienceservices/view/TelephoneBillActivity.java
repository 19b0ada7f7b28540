/*
 * Runs phone-bill recharge: initView loads a first item list, reloads it whenever the number field
 * holds a valid phone number, and keeps a single chosen item. Confirm needs a chosen item and a
 * valid number before asking the presenter to create an order. The presenter replies through
 * TelephoneRechargeView: showPhoneGoods refreshes the grid, showOrderResult opens the payment-way
 * popup, and showPayInfo sends WeChat payment data. A contact can be picked to fill the number;
 * onActivityResult hands the pick to the presenter, and showWarning writes a number back into the
 * field.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.adapter.TelephoneRechargeAdapter;
import com.selledex.shopc.application.my.convenienceservices.contract.SpinnerListener;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.contract.TelephoneRechargeView;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;
import com.selledex.shopc.application.my.convenienceservices.popup2.PayWayPopup;
import com.selledex.shopc.application.my.convenienceservices.presenter.RechargePresenter;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.SimpleTextWatcher;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 话费充值
 */
public class TelephoneBillActivity extends MvpActivity<RechargePresenter> implements TelephoneRechargeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gridview_cs_tel_bill)
    NoScroolGridView gridviewCsTelBill;
    @BindView(R.id.et_cs_telphone)
    EditText editText;
    @BindView(R.id.sv_recharge)
    ScrollView svRecharge;
    @BindView(R.id.tv_icon_recharge_type)
    TextView tvIconRechargeType;

    /**
     * Handed to the adapter once and refilled in place by showPhoneGoods.
     */
    private List<TelephoneRechargeBean> rechargeBeans = new ArrayList<>();
    private TelephoneRechargeAdapter rechargeAdapter;
    private TelephoneRechargeBean selectedBean;
    private IWXAPI wxApi;
    private final String rechargeType = "";
    /**
     * Changed only by the popup's onWaySelected; onPay requests payment data only when it is
     * "weixin".
     */
    private String payType = "balance";

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_telephone_bill;
    }

    @Override
    public void initView() {
        initToolbar(toolbar, "话费");
        tvIconRechargeType.setText("话费");
        rechargeAdapter = new TelephoneRechargeAdapter(this, R.layout.item_cs_common_btn, rechargeBeans);
        gridviewCsTelBill.setAdapter(rechargeAdapter);
        presenter.loadPhoneRechargeItems("0");
        // Mode 0 is set for the first list and switched to 1 once a valid number triggers a
        // reload.
        rechargeAdapter.setMode(0);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isPhoneNumber(editText.getText().toString().trim())) {
                    showLoading();
                    presenter.loadPhoneRechargeItems(editText.getText().toString().trim());
                    rechargeAdapter.setMode(1);
                    KeyboardUtils.hideKeyboard(App.getInstance(), editText);
                }
            }
        });
        rechargeAdapter.setSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Marks only the tapped item as chosen and keeps it for the confirm button.
                for (int i = 0; i < rechargeBeans.size(); i++) {
                    rechargeBeans.get(i).setSelect(i == position);
                }
                rechargeAdapter.notifyDataSetChanged();
                selectedBean = rechargeBeans.get(position);
            }
        });
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
        wxApi.registerApp("");
    }

    @OnClick({R.id.btn_cs_ok, R.id.tv_recharge_record, R.id.tv_help_center, R.id.address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cs_ok:
                // Both a chosen item and a valid number are required; either one missing shows the
                // same toast.
                if (selectedBean != null && CommonUtils.isPhoneNumber(editText.getText().toString().trim())) {
                    presenter.createPhoneRechargeOrder(rechargeType, selectedBean);
                } else {
                    ToastUtils.showToast("请输入手机号！");
                }
                break;
            case R.id.tv_recharge_record:
                // The record screen receives the trimmed number and rechargeType.
                ActivityUtils.startActivityWithTwoStrings(this, RechargeRecordActivity.class, editText.getText().toString().trim(), rechargeType);
                break;
            case R.id.address_layout:
                // Request code 0; the picked contact is read in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                break;
            case R.id.tv_help_center:
                ActivityUtils.startActivityWithString(this, HelpCenterActivity.class, "phone");
                break;
        }
    }

    @Override
    public void showPhoneGoods(List<TelephoneRechargeBean> beans) {
        dismissLoading();
        // A null or empty list keeps the old items, but the loader is still dismissed.
        if (ListUtils.isNotEmpty(beans)) {
            rechargeBeans.clear();
            rechargeBeans.addAll(beans);
            // The old choice is dropped because its position no longer refers to the new list, so
            // the user must pick again before confirming.
            selectedBean = null;
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTrafficGoods(List<MobileTrafficBean> beans) {
    }

    @Override
    public void showOrderCreated(String orderId) {
    }

    @Override
    public void showOrderResult(final String orderId, String price) {
        // The popup shows the price passed to this callback and receives svRecharge as its view.
        PayWayPopup.getInstance().show(this, svRecharge, price, new SpinnerListener() {
            @Override
            public void onPay(String result) {
                // No payment data is requested without an order id or when another way is
                // selected.
                if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
                    presenter.payRechargeOrder(orderId);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWaySelected(String way) {
                payType = way;
            }
        });
    }

    @Override
    public void showPayInfo(WeinxinPayBean weinxinPayBean) {
        if (weinxinPayBean != null) {
            // All fields except packageValue come from the response; packageValue is the fixed
            // value the WeChat Pay SDK uses for app payments.
            PayReq request = new PayReq();
            request.appId = weinxinPayBean.getAppid();
            request.partnerId = weinxinPayBean.getPartnerid();
            request.prepayId = weinxinPayBean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = weinxinPayBean.getNoncestr();
            request.timeStamp = weinxinPayBean.getTimestamp();
            request.sign = weinxinPayBean.getSign();
            wxApi.sendReq(request);
            PreferenceUtils.putBoolean2("isCs", true);
        }
    }

    @Override
    public void showError(String e) {
        // Dismissing first keeps a failed request from leaving the loader on screen.
        dismissLoading();
        PayWayPopup.getInstance().showMessage(e);
    }

    @Override
    public void showWarning(String number) {
        // setText fires the text watcher, so a valid number written here also reloads the items.
        editText.setText(number);
    }

    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the popup does not outlive this screen.
        PayWayPopup.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // requestCode is not checked because the contact pick is the only request this class
        // starts; a cancelled pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            presenter.readContactPhone(this, intent);
        }
    }
}
