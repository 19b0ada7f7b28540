/*
 * Drives a points exchange screen. On start it reads the goods id from the launching intent's
 * "data" extra, then asks the presenter for that goods detail and for the default address. The
 * presenter's callbacks fill in the cover, name, points and address views. The user may pick
 * another address from the address list screen and ask for a verification code, which goes to the
 * stored user's phone. Submit goes ahead only once an address is held and the trimmed code is
 * non-empty. Result callbacks toast the outcome, and the screen closes on success.
 */
package com.selledex.shopc.application.my.mall.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.application.my.mall.contract.ExchangeView;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.application.my.mall.presenter.ExchangePresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * 积分兑换：商品、收货地址、短信验证码、提交兑换
 */
public class ExchangeGoodsActivity extends MvpActivity<ExchangePresenter> implements ExchangeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.oauth_et)
    EditText oauthEt;

    /**
     * Passed unchanged to both the detail load and the submit call. It is null if the intent
     * carried no "data" extra.
     */
    private String goodsId;
    /**
     * Stays null until showAddress runs, and the submit branch refuses to go on while it is null.
     */
    private AddressBean address;

    @Override
    public ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_goods;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "积分兑换");
        goodsId = getIntent().getStringExtra("data");
        muView.c();
        presenter.loadDetail(goodsId);
        presenter.loadDefaultAddress();
    }

    @OnClick({R.id.address_layout, R.id.oauth_btn, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                // Opens the address list with a boolean true and request code 1. The picked
                // address comes back through onActivityResult.
                ActivityUtils.startActivityForResultWithBoolean(this, AddressListActivity.class, true, 1);
                break;
            case R.id.oauth_btn:
                // The code is sent to the mobile phone of the user held in preferences, not to the
                // phone on the chosen address.
                presenter.confirmPayment(PreferenceUtils.getUserInfo().getMobilePhone());
                break;
            case R.id.ok_btn:
                if (address == null) {
                    ToastUtils.showToast("请选择收货地址");
                } else if (TextUtils.isEmpty(oauthEt.getText().toString().trim())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // The full address joins city, location and street with no separator, so "A",
                    // "B" and "C" give "ABC". The code is trimmed exactly as it was checked above.
                    presenter.submitExchange(goodsId, address.getConsigneeName(),
                            address.getCityName() + address.getLocationName() + address.getAddress(),
                            address.getPhone(), oauthEt.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with non-null data counts as a picked address, and the request code
        // is not checked. The bean is read from the "key" extra.
        if (resultCode == 2 && data != null) {
            showAddress((AddressBean) data.getSerializableExtra("key"));
        }
    }

    @Override
    public void showDetail(PojoDetaiBean bean) {
        muView.e();
        Glide.with(this).load(bean.getGoodsPic()).placeholder(R.mipmap.default_square).error(R.mipmap.default_square).into(coverIv);
        nameTv.setText(bean.getGoodsName());
        // Appends the points suffix to the value, so 200 is shown as "200积分".
        scoreTv.setText(bean.getIntegral() + "积分");
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        // Stored before display, so submit always uses the same address that is on screen.
        address = addressBean;
        consigneeTv.setText(addressBean.getConsigneeName() + "  " + addressBean.getPhone());
        addressTv.setText(addressBean.getCityName() + addressBean.getLocationName() + addressBean.getAddress());
    }

    @Override
    public void showEmpty() {
        // Only the text changes. The held address field is left as it was, so submit still needs a
        // selection if none was made.
        addressTv.setText("请选择收货地址");
    }

    /**
     * 验证码已发送
     */
    @Override
    public void dismissDialog() {
        ToastUtils.showToast("验证码已发送");
    }

    /**
     * 兑换失败（服务器的提示）
     */
    @Override
    public void showCode(String code) {
        ToastUtils.showToast(code);
    }

    /**
     * 兑换成功
     */
    @Override
    public void hideProgress() {
        ToastUtils.showToast("兑换成功");
        finish();
    }

    /**
     * 兑换时网络失败
     */
    @Override
    public void showContent() {
        ToastUtils.showToast(CommonUtils.getString2(R.string.net_error));
    }

    /**
     * 加载商品时网络失败
     */
    @Override
    public void showProgress() {
        muView.d();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
    }
}
