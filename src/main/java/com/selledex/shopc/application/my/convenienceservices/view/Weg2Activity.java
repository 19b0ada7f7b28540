/*
 * Takes the utility type, account number and company chosen on the previous screen, asks for an
 * amount, and drives a WeChat payment for the bill. The confirm click hands the amount to
 * UtilityPresenter, and the order id comes back through showOrderCreated. That call opens
 * PayWayPopup, whose callbacks first record the chosen way and then ask the presenter for payment
 * data. showPayInfo turns that data into a PayReq for the WeChat SDK. payChannel and payAmount are
 * shared across these callbacks, so each must be set before a later step reads it.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.contract.SpinnerListener;
import com.selledex.shopc.application.my.convenienceservices.contract.RechargeOrderView;
import com.selledex.shopc.application.my.convenienceservices.presenter.UtilityPresenter;
import com.selledex.shopc.application.my.convenienceservices.popup2.PayWayPopup;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.DecimalUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Weg2Activity extends MvpActivity implements RechargeOrderView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.numb_tv)
    TextView numbTv;
    @BindView(R.id.money_et)
    EditText moneyEt;

    /**
     * WeChat SDK handle created and registered in initData; showPayInfo depends on it already
     * being set.
     */
    private IWXAPI wxApi;
    /**
     * Utility kind from the "TYPE" extra. Values 0 and 1 have their own branch, and every other
     * value falls into the last one, both in initData and for the help-center link.
     */
    int type;
    String number;
    WegCompanyBean company;
    /**
     * Set only by the popup's onWaySelected. onPay goes on only when it equals "weixin", so a pay
     * tap before any way is chosen does nothing.
     */
    private String payChannel;
    /**
     * Amount sent with the order, kept so showOrderCreated shows the same figure in the popup.
     */
    private String payAmount;
    /**
     * Passed to RechargeRecordActivity as its second string; set per type in initData.
     */
    private String recordParam = "";

    @Override
    public Object newPresenter() {
        return createPresenter();
    }

    public UtilityPresenter createPresenter() {
        return new UtilityPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weg2;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, which takes the first branch.
        type = getIntent().getIntExtra("TYPE", 0);
        if (type == 0) {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_e);
            typeTv.setText("");
            recordParam = "";
        } else if (type == 1) {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_w);
            typeTv.setText("");
            recordParam = "";
        } else {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_g);
            typeTv.setText("");
            recordParam = "";
        }
        number = getIntent().getStringExtra("NUMBER");
        numbTv.setText(number);
        // Read back with getSerializableExtra. WegActivity only starts this screen after checking
        // that a company is selected; without the extra, company is null and getShowName on the
        // next line throws.
        company = (WegCompanyBean) getIntent().getSerializableExtra("COMPANY");
        companyTv.setText(company.getShowName());

        // The handle must be created and registered here, before showPayInfo calls sendReq.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
        wxApi.registerApp("");
    }

    @OnClick({R.id.btn_cs_ok, R.id.tv_recharge_record, R.id.tv_help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cs_ok:
                // Trimmed, so input of only spaces counts as empty and is rejected with a toast.
                String amount = moneyEt.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShortToast("");
                } else {
                    // the amount includes a 1 yuan service fee
                    payAmount =DecimalUtils.add2(amount,"1");
                    ((UtilityPresenter) presenter).createUtilityOrder(payAmount,number,company);
                }
                break;
            case R.id.tv_recharge_record:
                //充值记录
                ActivityUtils.startActivityWithTwoStrings(this, RechargeRecordActivity.class, PreferenceUtils.getUserInfo().getMobilePhone(), recordParam);
                break;
            case R.id.tv_help_center:
                //缴费指南
                String webUrl;
                // Same three-way split on type as initData, so the guide opened matches the
                // utility kind.
                if (type == 0) {
                    webUrl = "";
                } else if (type == 1) {
                    webUrl = "";
                } else {
                    webUrl = "";
                }
                ActivityUtils.startActivityWithString(this, HelpCenterActivity.class, webUrl);
                break;
        }
    }

    @Override
    public void showOrderCreated(final String orderId) {
        //调起显示支付方式的dialog
        PayWayPopup.getInstance().showWithExplain(this, findViewById(R.id.content_layout), "\u5f85\u4ed8\u6b3e\u4e2d\u5305\u542b1\u5143\u624b\u7eed\u8d39", payAmount, new SpinnerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onPay(String channel) {
                // Both conditions must hold; an empty orderId or a way other than "weixin" leaves
                // the tap without effect. The WeChat request itself starts in showPayInfo once the
                // presenter supplies pay data.
                if (!TextUtils.isEmpty(orderId) && "weixin".equals(payChannel)) {
                    //微信支付
                    ((UtilityPresenter) presenter).payUtilityOrder(orderId);
                }
            }

            @Override
            public void onWaySelected(String channel) {
                // Stored on the activity because onPay is a separate callback that reads it later.
                payChannel = channel;
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Errors are shown through the pay popup rather than a toast.
        PayWayPopup.getInstance().showMessage(msg);
    }

    @Override
    public void showPayInfo(WeinxinPayBean payBean) {
        // A null bean sends nothing and leaves the preference flag unchanged.
        if (payBean != null) {
            PayReq req = new PayReq();
            req.appId = payBean.getAppid();
            req.partnerId = payBean.getPartnerid();
            req.prepayId = payBean.getPrepayid();
            // Fixed package value the WeChat app-pay request uses. The other fields come from the
            // bean, and sign must match them, so none may be altered here.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp();
            req.sign = payBean.getSign();
            wxApi.sendReq(req);
            // Set only after sendReq has been called for a non-null bean.
            PreferenceUtils.putBoolean2("isCs", true);
        }
    }
}
