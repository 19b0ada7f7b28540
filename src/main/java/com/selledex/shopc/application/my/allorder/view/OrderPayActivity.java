/*
 * Runs the order payment screen: it shows the amount due, sends and checks an SMS code, then
 * starts an Alipay or WeChat payment. initData reads the order string from the intent and asks
 * PayPresenter for the amount with type 1. A click on a pay option stores payType and asks the
 * presenter to check the SMS code. showPaySuccess reloads the amount with type 2, and showAmount
 * starts the chosen payment only when the new amount equals the one on screen. Alipay runs on a
 * worker thread and returns its result map to payHandler on the UI thread. WeChat gets a signed
 * request and this screen closes.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.actions.PayView;
import com.selledex.shopc.application.my.allorder.presenter.PayPresenter;
import com.selledex.shopc.application.my.allorder.pojo.AuthResult;
import com.selledex.shopc.application.my.allorder.pojo.OrderAmountBean;
import com.selledex.shopc.application.my.allorder.pojo.PayResult;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.CountDownButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 订单支付
 */

public class OrderPayActivity extends MvpActivity implements PayView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_pay_money)
    TextView tvOrderPayMoney;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.oauth_btn)
    CountDownButton oauthBtn;
    @BindView(R.id.alipay_layout)
    RelativeLayout alipayLayout;
    @BindView(R.id.weixin_pay_layout)
    RelativeLayout weixinPayLayout;

    @BindView(R.id.ll_go_pay)
    LinearLayout llGoPay;
    /**
     * Order string taken from the "data" intent extra and passed unchanged to every presenter
     * call; it is null if that extra is absent.
     */
    private String orderData;
    /**
     * Amount last shown to the user, kept as a string so the type-2 reload can compare it exactly
     * with the server's value.
     */
    private String actualAmount;
    /**
     * "0" selects Alipay and "1" WeChat; it is set on click, read later in showAmount, and stays
     * null until a pay option has been clicked.
     */
    private String payType;
    /**
     * Number the SMS code is sent to and checked against, read from preferences under "userName"
     * with an empty default.
     */
    private String phone;
    private IWXAPI wxApi;

    @Override
    public Object createPresenter() {
        return createPayPresenter();
    }

    public PayPresenter createPayPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, CommonUtils.getString(R.string.order_pay));
        orderData = getIntent().getStringExtra("data");
        phone = PreferenceUtils.getString3("userName", "");
        LogUtils.logError("phone:  " + phone);
        oauthBtn.setBackgroundResource(R.drawable.oauth_btn_unpressed);
        oauthBtn.setEnableCountDown(true);
        ((PayPresenter) presenter).loadOrderAmount(1, orderData);
        //初始化微信支付
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), null);
        // The API object must be created and registered before showAmount and startWeixinPay call
        // isWXAppInstalled or sendReq on it.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void showAmount(int type, OrderAmountBean amountBean) {
        if (amountBean != null) {
            if (1 == type) {
                actualAmount = amountBean.getActuralAmount();
                tvOrderPayMoney.setText("￥" + actualAmount);
            } else if (2 == type) {
                LogUtils.logError("显示金额：" + tvOrderPayMoney.getText().toString());
                LogUtils.logError("实际金额：" + amountBean.getActuralAmount());
                // A plain string compare, so "10" and "10.00" count as different amounts.
                if (actualAmount != null && actualAmount.equals(amountBean.getActuralAmount())) {
                    if ("0".equals(payType)) {
                        ((PayPresenter) presenter).createAlipaySign(orderData);

                    } else if ("1".equals(payType)) {
                        boolean appInstalled = wxApi.isWXAppInstalled();
                        LogUtils.logError("是否安装微信：" + appInstalled);
                        if (appInstalled) {
                            ((PayPresenter) presenter).createWeixinPay(orderData);
                        } else {
                            ToastUtils.showToast("请先安装微信！");
                        }

                    }
                } else {
                    ToastUtils.showToast("支付金额有改动，请确认后支付！");
                    actualAmount = amountBean.getActuralAmount();
                    tvOrderPayMoney.setText("￥" + actualAmount);
                }

            }
        }
    }

    /**
     * Shows the code-sent toast; nothing is hidden here.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToast(CommonUtils.getString(R.string.send_code_success));

    }

    /**
     * Both failure callbacks stop the code button's countdown before showing an error.
     */
    @Override
    public void showMessage(String message) {
        oauthBtn.stopCountDown();
        showErrorToast(message);

    }

    @Override
    public void finishPage() {
        oauthBtn.stopCountDown();
        showDefaultError();
    }

    @Override
    public void showPaySuccess() {
        ((PayPresenter) presenter).loadOrderAmount(2, orderData);
    }

    @Override
    public void startWeixinPay(WeinxinPayBean payBean) {
        LogUtils.logError(String.valueOf(payBean));
        if (null != payBean) {
            PayReq req = new PayReq();
            req.appId = payBean.getAppid();
            req.partnerId = payBean.getPartnerid();
            req.prepayId = payBean.getPrepayid();
            // The fixed package value is the one WeChat expects for app payments; every other
            // field, including the signature, is copied from the server-built bean.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp();
            req.sign = payBean.getSign();
            wxApi.sendReq(req);
            // The screen closes right after the request is sent, so this activity never sees the
            // WeChat outcome; a null bean leaves the screen open and sends nothing.
            PreferenceUtils.putBoolean2("isCs", false);
            finish();
        }

    }

    @Override
    public void showTime(final String payInfo) {
        LogUtils.logError(payInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils.logError(result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void showError(String message) {
        showErrorToast(message);
    }

    @OnClick({R.id.oauth_btn, R.id.alipay_layout, R.id.weixin_pay_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //发送验证码
            case R.id.oauth_btn:
                ((PayPresenter) presenter).requestSmsCode(phone);
                break;
            //支付宝支付
            case R.id.alipay_layout:
                // The payment type is stored before the code check so that showAmount later knows
                // which provider to start.
                if (checkAuthCode()) {
                    payType = "0";
                    ((PayPresenter) presenter).checkSmsCode(phone, etAuthCode.getText().toString());
                }
                break;
            //微信支付
            case R.id.weixin_pay_layout:
                if (checkAuthCode()) {
                    payType = "1";
                    ((PayPresenter) presenter).checkSmsCode(phone, etAuthCode.getText().toString());
                }
                break;
        }
    }

    /**
     * Only checks that the field is non-empty; whether the code is correct is left to the
     * presenter.
     */
    private boolean checkAuthCode() {
        boolean flag = true;
        if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
            ToastUtils.showToast("请输入验证码！");
            flag = false;
        }

        return flag;

    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.logError("resultInfo:" + resultInfo + " resultStatus:" + resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        // On success it opens MainActivity with the "orderpay_waitreceive" string
                        // instead of returning to the previous screen.
                        ActivityUtils.startActivityWithString(OrderPayActivity.this, MainActivity.class, "orderpay_waitreceive");

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败

                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showToast("支付取消");
                        } else {
                            ToastUtils.showToast("支付失败");
                        }

                    }
                    break;
                }

                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }
        }
    };

    @Override
    public void showPayFailure() {
        showDefaultError();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the soft keyboard when touching outside the focused input
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MiscUtils.isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
