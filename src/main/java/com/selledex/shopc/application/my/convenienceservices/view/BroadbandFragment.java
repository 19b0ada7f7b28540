/*
 * Runs the broadband payment screen. It loads plans into a grid, lets the user pick one and enter
 * an account, creates an order through BroadbandPresenter, then shows a pay way popup and passes
 * WeChat Pay parameters to the SDK. Results come back through the UtilityOrderView callbacks:
 * showProducts fills the grid, showOrderResult opens the pay popup for an order id, showPayInfo
 * launches payment and showError reports failures. selectedPackage and payType are the state
 * shared between the click handler, the popup callbacks and payment.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.adapter.FixedlineBroadbandAdapter;
import com.selledex.shopc.application.my.convenienceservices.contract.SpinnerListener;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.contract.UtilityOrderView;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.application.my.convenienceservices.popup2.PayWayPopup;
import com.selledex.shopc.application.my.convenienceservices.presenter.BroadbandPresenter;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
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
 * 宽带缴费界面
 */
public class BroadbandFragment extends MvpFragment<BroadbandPresenter> implements UtilityOrderView {

    @BindView(R.id.et_broadband_number)
    EditText etBroadbandNumber;
    @BindView(R.id.gridview_cs_tel_bill)
    NoScroolGridView gridviewCsTelBill;
    @BindView(R.id.sv_recharge)
    ScrollView svRecharge;

    private FixedlineBroadbandAdapter adapter;
    /**
     * The backing list the adapter was given. It is changed in place and followed by
     * notifyDataSetChanged, so the grid keeps seeing the same list reference.
     */
    private List<FixedlineBroadbandBean> packages = new ArrayList<>();
    /**
     * Null until the user taps a plan. Both the confirm button and the pay popup read it.
     */
    private FixedlineBroadbandBean selectedPackage;
    private final String defaultCode = "";
    /**
     * Updated by the popup's onWaySelected. Payment data is requested only when this equals
     * weixin.
     */
    private String payType = "balance";
    private IWXAPI wxApi;

    @Override
    public BroadbandPresenter createPresenter() {
        return new BroadbandPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_broadband;
    }

    @Override
    public void initViews() {
        adapter = new FixedlineBroadbandAdapter(getActivity(), R.layout.item_cs_common_btn, packages);
        gridviewCsTelBill.setAdapter(adapter);
        // The loading indicator stays visible until showProducts or showError calls hideLoading.
        showLoading();
        // Requests plans for the stored province and city, which fall back to empty strings when
        // none are stored. The remaining arguments are fixed literals.
        presenter.queryBroadbandPlans("0", "10", "", PreferenceUtils.getString3("province_name", ""), PreferenceUtils.getString3("city_name", ""), "");
        // Single selection: the tapped item's flag is set, every other item's flag is cleared, the
        // grid redraws and the item is kept as selectedPackage. Tapping position 2 of 4 leaves the
        // flags as false, false, true, false.
        adapter.setSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                for (int i = 0; i < packages.size(); i++) {
                    packages.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                selectedPackage = packages.get(position);
            }
        });
        // Must be set before showPayInfo runs, since that method calls sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
        wxApi.registerApp("");
    }

    @OnClick({R.id.btn_cs_ok, R.id.tv_recharge_record, R.id.tv_help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_record:
                // Opens the record screen, passing the trimmed account text and defaultCode as its
                // two string extras.
                ActivityUtils.startActivityWithTwoStrings(getActivity(), RechargeRecordActivity.class, etBroadbandNumber.getText().toString().trim(), defaultCode);
                break;
            case R.id.tv_help_center:
                ActivityUtils.startActivityWithString(getActivity(), HelpCenterActivity.class, "");
                break;
            case R.id.btn_cs_ok:
                // Both an account and a chosen plan are required before an order is created.
                if (TextUtils.isEmpty(etBroadbandNumber.getText().toString()) || selectedPackage == null) {
                    ToastUtils.showToast("请输入宽带账号并选择套餐");
                } else {
                    // Derives the amount from the plan name. The text after 直充 is cut at 元, so
                    // 宽带直充50元 splits into 宽带 and 50元, then into 50, which is stored as
                    // acturalAmount. A name without 直充 leaves acturalAmount unchanged.
                    String[] nameParts = selectedPackage.getItemName().split("直充");
                    String[] amountParts = nameParts.length > 1 ? nameParts[1].split("元") : new String[0];
                    if (amountParts.length > 0) {
                        selectedPackage.setActuralAmount(amountParts[0]);
                    }
                    // Sends the account text and the plan, whose amount was just updated. The
                    // reply arrives through the view callbacks.
                    presenter.createBroadbandOrder(defaultCode, etBroadbandNumber.getText().toString(), selectedPackage);
                }
                break;
        }
    }

    @Override
    public void showProducts(List<FixedlineBroadbandBean> list) {
        hideLoading();
        // When ListUtils reports the list empty, the current plans are kept as they are.
        if (ListUtils.isNotEmpty(list)) {
            packages.clear();
            packages.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderCreated(String orderResult) {
    }

    @Override
    public void showOrderResult(final String orderId, String amount) {
        // The popup shows selectedPackage's acturalAmount, which the confirm handler set. The
        // popup is anchored to the scroll view, and orderId is captured for the pay callback.
        PayWayPopup.getInstance().show(getActivity(), svRecharge, selectedPackage.getActuralAmount(), new SpinnerListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPay(String way) {
                // Requests payment data only for a non-empty order id with weixin chosen. The
                // answer comes back through showPayInfo.
                if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
                    presenter.payBroadbandOrder(orderId);
                }
            }

            @Override
            public void onWaySelected(String way) {
                // Remembers the choice so that the later onPay check sees it.
                payType = way;
            }
        });
    }

    @Override
    public void showPayInfo(WeinxinPayBean payInfo) {
        // A null payload does nothing.
        if (payInfo != null) {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            // The package value is a fixed literal, not taken from the bean. The other six fields
            // are copied as received.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payInfo.getNoncestr();
            request.timeStamp = payInfo.getTimestamp();
            request.sign = payInfo.getSign();
            wxApi.sendReq(request);
            // Records under isCs that this screen sent a payment request.
            PreferenceUtils.putBoolean2("isCs", true);
        }
    }

    @Override
    public void showError(String error) {
        hideLoading();
        // Errors are shown through the popup instance rather than a toast.
        PayWayPopup.getInstance().showMessage(error);
    }

    @Override
    public void onDestroy() {
        // The popup comes from getInstance rather than from this fragment, so it is dismissed here
        // before the fragment goes away.
        PayWayPopup.getInstance().dismiss();
        super.onDestroy();
    }
}
