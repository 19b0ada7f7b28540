/*
 * Loads a grid of recharge plans for an account number typed by the user, creates an order for the
 * chosen plan and then takes payment. initView asks the presenter for plans, and showProducts
 * fills the shared list. Tapping a grid item sets selectedItem. The OK click parses the amount out
 * of the plan name and asks the presenter to create an order. showOrderResult then opens the
 * payment popup, whose callbacks set payType and, for "weixin", request pay data. showPayInfo
 * turns that data into a WeChat PayReq. selectedItem and payType carry state between these steps,
 * so the steps must run in this order.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 中石油充值界面
 */
public class PetroChinaFragment extends MvpFragment implements UtilityOrderCallback {

  /**
   * These view fields are assigned by PetroChinaFragment_ViewBinding and set back to null by its
   * unbind.
   */
  @BindView(R.id.et_petrochina_number) EditText etPetroChinaNumber;
  @BindView(R.id.gridview_cs_tel_bill) NoScroolGridView gridviewCsTelBill;
  @BindView(R.id.btn_cs_ok) RelativeLayout btnCsOk;
  @BindView(R.id.tv_recharge_record) TextView tvRechargeRecord;
  @BindView(R.id.sv_recharge) ScrollView svRecharge;

  private Context appContext;

  private FixedlineBroadbandAdapter amountAdapter;
  /**
   * Stays null until a grid item is tapped, and while it is null the OK click stops with a toast.
   * The click handler writes the parsed amount into it, and startPayment reads that amount back.
   */
  private FixedlineBroadbandBean selectedItem;
  /**
   * The same list instance is handed to the adapter and is later refilled in place with clear and
   * addAll rather than reassigned.
   */
  private List<FixedlineBroadbandBean> items = new ArrayList<>();
  /**
   * Holds the plan name split on "直充"; index 1 is the text after that marker.
   */
  private String[] itemNameParts;

  /**
   * Sent as the first argument of every order-creation request from this screen.
   */
  private final String operatorCode = "07";
  /**
   * Starts as "balance" and is replaced by whatever type the popup reports in onWaySelected; onPay
   * only requests pay data when it equals "weixin".
   */
  private String payType = "balance";
  private final String remarkText = "";
  private final String orderNote = "";

  /**
   * Created in initView and used in showPayInfo, so initView must have run before any pay data
   * arrives.
   */
  private IWXAPI wxApi;

  @Override public Object createPresenter() {
    return newPresenter();
  }

  public FixedlinePresenter newPresenter() {
    return new FixedlinePresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_petrochina;
  }

  @Override public void initView() {
    appContext = App.getInstance();

    amountAdapter = new FixedlineBroadbandAdapter(getActivity(), R.layout.item_cs_common_btn, items);
    this.gridviewCsTelBill.setAdapter(amountAdapter);

    // The loading indicator shown here is hidden again in showProducts or showError, whichever the
    // presenter calls.
    showLoading();
    ((FixedlinePresenter) presenter).queryFixedlinePlans("0", "10", "", "");

    // Marks only the tapped position as selected and clears the flag on every other item, redraws
    // the grid and remembers the tapped bean for the OK click.
    amountAdapter.setSelectListener(new TabSelectListener() {
      @Override public void onTabSelected(int position) {
        for (int i = 0; i < items.size(); i++) {
          if (i == position) {
            items.get(position).setSelect(true);
          } else {
            items.get(i).setSelect(false);
          }
        }
        amountAdapter.notifyDataSetChanged();
        selectedItem = items.get(position);
      }
    });
    // Built from the application context; the resulting API is registered before it is used to
    // send pay requests.
    wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "", false);
    wxApi.registerApp("");
  }

  @OnClick({ R.id.btn_cs_ok, R.id.tv_recharge_record }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cs_ok:
        // The account number is checked first and the plan second, so an empty number is reported
        // even when no plan is chosen.
        if (TextUtils.isEmpty(etPetroChinaNumber.getText().toString())) {
          ToastUtils.showToast("");
          return;
        }
        if (selectedItem == null) {
          ToastUtils.showToast("");
          return;
        }
        // Example: the name "中石油直充100元" splits on "直充" into ["中石油", "100元"], and splitting "100元"
        // on "元" leaves "100", which is stored as the actural amount.
        if (!TextUtils.isEmpty(selectedItem.getItemName())) {
          itemNameParts = selectedItem.getItemName().split("直充");
          if (!TextUtils.isEmpty(itemNameParts[1])) {
            selectedItem.setActuralAmount(itemNameParts[1].split("元")[0]);
          }
          // An order is only created when the name splits into exactly two parts; otherwise the
          // click ends with no request and no message.
          if (itemNameParts.length == 2) {
            ((FixedlinePresenter) presenter).createFixedlineOrder(operatorCode,
                etPetroChinaNumber.getText().toString(), selectedItem);
          }
        }
        break;
      case R.id.tv_recharge_record:
        // Opens the record screen with the trimmed account number as the first string and an empty
        // second string.
        ActivityUtils.startActivityWithTwoStrings(getActivity(), RechargeRecordActivity.class,
            etPetroChinaNumber.getText().toString().trim(), "");
        break;
    }
  }

  /**
   * Shows the shared popup anchored to the scroll view. The amount it displays is taken from
   * selectedItem, which the OK click set before the order was created.
   */
  private void startPayment(String orderId, String amount) {
    final PayWayPopup payPopup = PayWayPopup.getInstance();
    payPopup.show(getActivity(), svRecharge, selectedItem.getActuralAmount(),
        new SpinnerListener() {
          @Override public void onPay(String type) {
            // Pay data is requested only when an order id exists and the last way chosen in the
            // popup was "weixin"; any other way does nothing here.
            if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
              ((FixedlinePresenter) presenter).payFixedlineOrder(orderId);
            }
          }

          @Override public void onCancel() {

          }

          @Override public void onWaySelected(String type) {
            LogUtils.logError("type: " + type);
            payType = type;
          }
        });
  }

  /**
   * Loading is always hidden, but a null or empty list leaves the current items and grid as they
   * were.
   */
  @Override public void showProducts(List<FixedlineBroadbandBean> list) {
    hideLoading();
    if (ListUtils.isNotEmpty(list)) {
      items.clear();
      items.addAll(list);
      amountAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Only hides the loading indicator; the error text is not shown to the user.
   */
  @Override public void showError(String errorMsg) {
    hideLoading();
  }

  /**
   * A created order goes straight into the payment popup.
   */
  @Override public void showOrderResult(String orderId, String amount) {
    LogUtils.logError("" + orderId);
    startPayment(orderId, amount);
  }

  /**
   * Copies the server's pay fields into a PayReq. The WeChat SDK needs the fixed package value
   * "Sign=WXPay" for app payment. sendReq hands the request to the WeChat app, and the payment
   * result does not come back through this method. A null argument sends nothing and leaves the
   * "isCs" preference untouched.
   */
  @Override public void showPayInfo(WeinxinPayBean data) {
    LogUtils.logError(String.valueOf(data));
    if (data != null) {
      PayReq req = new PayReq();
      req.appId = data.getAppid();
      req.partnerId = data.getPartnerid();
      req.prepayId = data.getPrepayid();
      req.packageValue = "Sign=WXPay";
      req.nonceStr = data.getNoncestr();
      req.timeStamp = data.getTimestamp();
      req.sign = data.getSign();

      wxApi.sendReq(req);

      PreferenceUtils.putBoolean2("isCs", true);
    }
  }

  /**
   * Puts the passed string on the shared payment popup as a message.
   */
  @Override public void showOrderError(String orderId) {
    PayWayPopup.getInstance().showMessage(orderId);
  }

  @Override public void showOrderCreated(String orderId) {
  }

  /**
   * Dismisses the shared popup before the fragment is torn down, so it is not left showing over a
   * destroyed screen.
   */
  @Override public void onDestroy() {
    PayWayPopup.getInstance().dismiss();
    super.onDestroy();
  }
}
