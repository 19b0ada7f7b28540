/*
 * Lets the user top up a card: initViews shows a loader, asks the presenter for the plan list and
 * wires single selection in the amount grid. Confirm checks the card number and the chosen amount,
 * derives the amount from the item name and asks the presenter to create an order. The presenter
 * answers through the UtilityOrderCallback methods: showOrderResult opens the payment-way popup, a
 * WeChat choice followed by pay asks for payment data, and showPayInfo hands that data to the
 * WeChat SDK. payType and selectedItem are the state these callbacks share.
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
import com.selledex.shopc.application.my.convenienceservices.contract.UtilityOrderCallback;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.application.my.convenienceservices.popup2.PayWayPopup;
import com.selledex.shopc.application.my.convenienceservices.presenter.FixedlinePresenter;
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
 * 中石化充值界面
 */
public class SinopecFragment extends MvpFragment<FixedlinePresenter> implements UtilityOrderCallback {

  @BindView(R.id.et_sinopec_number) EditText etSinopecNumber;
  @BindView(R.id.gridview_cs_tel_bill) NoScroolGridView gridviewCsTelBill;
  @BindView(R.id.sv_recharge) ScrollView svRecharge;

  private FixedlineBroadbandAdapter amountAdapter;
  private FixedlineBroadbandBean selectedItem;
  /**
   * The same list object given to amountAdapter; showProducts refills it in place instead of
   * replacing it.
   */
  private List<FixedlineBroadbandBean> items = new ArrayList<>();
  private final String operatorCode = "";
  /**
   * Changed only by the popup's onWaySelected; onPay asks for payment data only when it equals
   * "weixin".
   */
  private String payType = "balance";
  private IWXAPI wxApi;

  @Override public FixedlinePresenter createPresenter() {
    return new FixedlinePresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_sinopec;
  }

  @Override public void initViews() {
    amountAdapter = new FixedlineBroadbandAdapter(getActivity(), R.layout.item_cs_common_btn, items);
    gridviewCsTelBill.setAdapter(amountAdapter);
    showLoading();
    presenter.queryFixedlinePlans("0", "10", "", "");
    amountAdapter.setSelectListener(new TabSelectListener() {
      @Override public void onTabSelected(int position) {
        // Clears every other item's flag so at most one amount shows as chosen, then keeps the
        // chosen bean for the confirm button.
        for (int i = 0; i < items.size(); i++) {
          items.get(i).setSelect(i == position);
        }
        amountAdapter.notifyDataSetChanged();
        selectedItem = items.get(position);
      }
    });
    wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
    wxApi.registerApp("");
  }

  @OnClick({ R.id.btn_cs_ok, R.id.tv_recharge_record }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cs_ok:
        // Both a non-empty card number and a chosen amount are needed; otherwise a toast asks for
        // them and no order is made.
        if (TextUtils.isEmpty(etSinopecNumber.getText().toString()) || selectedItem == null) {
          ToastUtils.showToast("请输入卡号并选择面额");
          return;
        }
        // Takes the text between the first 直充 and the next 元 as the amount: a name "加油卡直充100元"
        // splits into "100元", then into "100". The name must contain 直充 with text after it.
        selectedItem.setActuralAmount(selectedItem.getItemName().split("直充")[1].split("元")[0]);
        presenter.createFixedlineOrder(operatorCode, etSinopecNumber.getText().toString(), selectedItem);
        break;
      case R.id.tv_recharge_record:
        // The record screen receives the trimmed card number and operatorCode as its two strings.
        ActivityUtils.startActivityWithTwoStrings(getActivity(), RechargeRecordActivity.class,
            etSinopecNumber.getText().toString().trim(), operatorCode);
        break;
    }
  }

  @Override public void showProducts(List<FixedlineBroadbandBean> list) {
    hideLoading();
    // A null or empty result keeps the current items; the loader is hidden either way.
    if (ListUtils.isNotEmpty(list)) {
      items.clear();
      items.addAll(list);
      amountAdapter.notifyDataSetChanged();
    }
  }

  @Override public void showError(String errorMsg) {
    hideLoading();
  }

  @Override public void showOrderCreated(String orderId) {
  }

  @Override public void showOrderResult(final String orderId, String amount) {
    // The popup shows the amount parsed at confirm time and receives svRecharge as its view.
    PayWayPopup.getInstance().show(getActivity(), svRecharge, selectedItem.getActuralAmount(), new SpinnerListener() {
      @Override public void onPay(String type) {
        // Nothing is requested without an order id.
        if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
          presenter.payFixedlineOrder(orderId);
        }
      }

      @Override public void onCancel() {
      }

      @Override public void onWaySelected(String type) {
        payType = type;
      }
    });
  }

  @Override public void showPayInfo(WeinxinPayBean data) {
    if (data != null) {
      // Every field but packageValue comes from the response; packageValue is the fixed value the
      // WeChat Pay SDK expects for app payments.
      PayReq req = new PayReq();
      req.appId = data.getAppid();
      req.partnerId = data.getPartnerid();
      req.prepayId = data.getPrepayid();
      req.packageValue = "Sign=WXPay";
      req.nonceStr = data.getNoncestr();
      req.timeStamp = data.getTimestamp();
      req.sign = data.getSign();
      wxApi.sendReq(req);
      // Written only after the request has been passed to wxApi.
      PreferenceUtils.putBoolean2("isCs", true);
    }
  }

  @Override public void showOrderError(String message) {
    PayWayPopup.getInstance().showMessage(message);
  }

  @Override public void onDestroy() {
    // Dismissed before super.onDestroy() so a popup opened from this fragment does not stay up
    // after the fragment is gone.
    PayWayPopup.getInstance().dismiss();
    super.onDestroy();
  }
}
