/*
 * Lets the user enter or pick a phone number, choose a mobile data plan from a grid, create an
 * order and pay for it. RechargePresenter does the loading and order work and reports back through
 * the TelephoneRechargeView methods. showTrafficGoods refills the mobileTrafficBeans list that the
 * grid adapter reads, the adapter's select listener stores the tapped plan in selectedBean, and
 * the OK button passes that bean to createTrafficOrder. showOrderResult opens a pay-way popup, and
 * showPayInfo turns the payment fields it receives into a PayReq for the WeChat SDK. A text
 * watcher switches between the default plans, loaded with "0", and plans loaded for a valid
 * number.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.adapter.MobileTrafficAdapter;
import com.selledex.shopc.application.my.convenienceservices.contract.SpinnerListener;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.contract.TelephoneRechargeView;
import com.selledex.shopc.application.my.convenienceservices.popup2.PayWayPopup;
import com.selledex.shopc.application.my.convenienceservices.presenter.RechargePresenter;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动流量充值
 */
public class MobileTrafficActivity extends MvpActivity<RechargePresenter> implements TelephoneRechargeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_cs_tel_place)
    TextView tvCsTelPlace;
    @BindView(R.id.gridview_cs_tel_bill)
    NoScroolGridView gridviewCsTelBill;
    @BindView(R.id.btn_cs_ok)
    RelativeLayout btnCsOk;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.tv_help_center)
    TextView tvHelpCenter;
    @BindView(R.id.et_cs_telphone)
    EditText editText;
    @BindView(R.id.sv_recharge)
    ScrollView svRecharge;
    @BindView(R.id.iv_icon_recharge_type)
    ImageView ivIconRechargeType;
    @BindView(R.id.tv_icon_recharge_type)
    TextView tvIconRechargeType;
    private Context context;


    /**
     * This is the list object shared with the adapter; it is refilled in place with clear and
     * addAll, so the adapter always reads this same instance.
     */
    private List<MobileTrafficBean> mobileTrafficBeans = new ArrayList<>();
    private MobileTrafficAdapter rechargeAdapter;
    /**
     * The plan the user last tapped. It is reset to null whenever a new list arrives, so the OK
     * button never orders a bean from a replaced list.
     */
    private MobileTrafficBean selectedBean;
    /**
     * Counts consecutive edits that do not form a valid phone number. Example: after a valid
     * number the counter is 0; deleting one digit makes it 1 and reloads the defaults; deleting
     * another makes it 2 and reloads nothing.
     */
    private int inputChangeCount = 0;
    private IWXAPI wxApi;
    /**
     * Passed as the recharge type to createTrafficOrder for every order placed from this screen.
     */
    private final String rechargeType = "02";
    /**
     * Starts as "balance" and is replaced by whatever way the pay popup reports through
     * onWaySelected.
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
        initToolbar(toolbar, "");
        context = App.getInstance();
        ivIconRechargeType.setImageResource(R.mipmap.icon_cs_record_mobile_traffic);
        tvIconRechargeType.setText("");
        rechargeAdapter = new MobileTrafficAdapter(this, R.layout.item_cs_common_btn, mobileTrafficBeans);
        gridviewCsTelBill.setAdapter(rechargeAdapter);
        // 本地默认加载数据
        presenter.loadMobileTrafficItems("0");
        // Mode 0 accompanies the default list loaded with "0"; mode 1 is set in the watcher below
        // when a number-specific list is requested.
        rechargeAdapter.setMode(0);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Runs after every edit. A valid trimmed number shows loading, requests that number's
            // plans, switches the adapter to mode 1, hides the keyboard and resets the counter.
            // Any other text only adds to the counter.
            @Override
            public void afterTextChanged(Editable s) {
                //当输入为合法手机号码，执行从服务器加载数据
                if (CommonUtils.isPhoneNumber(editText.getText().toString().trim())) {
                    LogUtils.logError(editText.getText().toString().trim());
                    showLoading();
                    // The showLoading above is paired with the dismissLoading at the start of
                    // showTrafficGoods.
                    presenter.loadMobileTrafficItems(editText.getText().toString().trim());
                    rechargeAdapter.setMode(1);
                    KeyboardUtils.hideKeyboard(context, editText);
                    inputChangeCount = 0;
                } else { //否则执行从本地加载数据
                    inputChangeCount++;
                    // The defaults are reloaded and the place label hidden only on the first
                    // invalid edit since the counter was last reset, so continued typing does not
                    // reload the list on every keystroke.
                    if (inputChangeCount == 1) {
                        presenter.loadMobileTrafficItems("0");
                        rechargeAdapter.setMode(0);
                        tvCsTelPlace.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Marks only the tapped position as selected and clears the flag on every other bean
        // before redrawing. Example: with three plans and position 1 tapped, the flags become
        // false, true, false.
        rechargeAdapter.setSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                for (int i = 0; i < mobileTrafficBeans.size(); i++) {
                    if (i == position) {
                        mobileTrafficBeans.get(position).setSelect(true);
                    } else {
                        mobileTrafficBeans.get(i).setSelect(false);
                    }
                }
                rechargeAdapter.notifyDataSetChanged();
                selectedBean = mobileTrafficBeans.get(position);
            }
        });
        // The SDK handle is created once here and later used by showPayInfo to send the payment
        // request, so initView must have run first.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
        wxApi.registerApp("");
    }

    /**
     * One handler serves four views; the binding class routes each click here and the switch
     * chooses the action by view id.
     */
    @OnClick({R.id.btn_cs_ok, R.id.tv_recharge_record, R.id.tv_help_center,R.id.address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cs_ok://生成订单
                // Without a tapped plan, no order is created and only a toast is shown.
                if (selectedBean != null) {
                    presenter.createTrafficOrder(rechargeType, editText.getText().toString(), selectedBean);
                } else {
                    ToastUtils.showToast("");
                }
                break;
            case R.id.tv_recharge_record://充值记录
                ActivityUtils.startActivityWithTwoStrings(this, RechargeRecordActivity.class, editText.getText().toString().trim(), "");
                break;
            case R.id.address_layout:
                // Opens the contacts picker with request code 0; the chosen contact comes back
                // through onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                break;
            case R.id.tv_help_center://帮助中心
                ActivityUtils.startActivityWithString(this, HelpCenterActivity.class, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void showWarning(String message) {
        // The presenter's message replaces whatever text is in the phone field.
        editText.setText(message);
    }

    @Override
    public void showPhoneGoods(List<TelephoneRechargeBean> beans) {

    }

    @Override
    public void showTrafficGoods(List<MobileTrafficBean> beans) {
        // Loading is dismissed on every call. A list that fails isNotEmpty leaves the current
        // plans, selection and place label unchanged.
        dismissLoading();
        if (ListUtils.isNotEmpty(beans)) {
            tvCsTelPlace.setVisibility(View.GONE);
            mobileTrafficBeans.clear();
            mobileTrafficBeans.addAll(beans);
            selectedBean = null;
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderCreated(String result) {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Opens the pay-way popup with the selected plan's advice price only when the phone field has
     * text and that price is non-empty; an empty phone field shows a toast instead. This relies on
     * selectedBean having been set before the order was created.
     */
    @Override
    public void showOrderResult(final String orderId, String payResult) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            if (!TextUtils.isEmpty(selectedBean.getAdvicePrice())) {
                PayWayPopup.getInstance().show(this, svRecharge, selectedBean.getAdvicePrice(), new SpinnerListener() {
                    @Override
                    public void onPay(String result) {
                        // The presenter is asked to pay only when the order id is non-empty and
                        // the "weixin" way is chosen. payType is read when the user pays, so the
                        // latest onWaySelected choice wins.
                        if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
                            presenter.payRechargeOrder(orderId);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWaySelected(String payType) {
                            // This assigns the activity's field, not the parameter of the same
                            // name.
                            MobileTrafficActivity.this.payType =payType;

                    }
                });

            }
        } else {
            ToastUtils.showToast("请输入手机号！");
        }

    }

    @Override
    public void showPayInfo(WeinxinPayBean weinxinPayBean) {
        // Copies the server's prepay fields into the SDK request; packageValue is the fixed value
        // the WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = weinxinPayBean.getAppid();
        request.partnerId = weinxinPayBean.getPartnerid();
        request.prepayId = weinxinPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weinxinPayBean.getNoncestr();
        request.timeStamp = weinxinPayBean.getTimestamp();
        request.sign = weinxinPayBean.getSign();
        wxApi.sendReq(request);
        // The flag is stored as soon as sendReq returns, whatever the outcome of the payment.
        PreferenceUtils.putBoolean2("isCs", true);
    }

    @Override
    public void showError(String e) {
        // Errors are shown through the shared pay popup rather than a toast.
        PayWayPopup.getInstance().showMessage(e);
    }


    @Override
    protected void onDestroy() {
        // The popup is a shared instance, so it is dismissed before this activity is destroyed.
        PayWayPopup.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events other than ACTION_DOWN go straight to the window and fall back to onTouchEvent,
        // skipping the keyboard check below.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        View view = getCurrentFocus();
        // When a touch starts outside the focused EditText, the soft keyboard is hidden before
        // normal dispatch continues.
        if (MiscUtils.isOutsideEditText(view, ev)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any successful result goes to the presenter whatever its request code; the contacts
        // picker is the only activity this class starts for a result.
        if (resultCode == Activity.RESULT_OK) {
            presenter.readContactPhone(this, intent);
        }
    }
}
