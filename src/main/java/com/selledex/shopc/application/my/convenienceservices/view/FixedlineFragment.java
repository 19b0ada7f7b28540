/*
 * Loads a page of plans from the presenter into a grid and lets the user pick one, optionally
 * after choosing an operator from a dialog. It then validates the entered number and turns the
 * chosen item's name into an amount before asking the presenter to create an order. The presenter
 * answers through the view callbacks. showProducts refills the list the adapter shares, and
 * showOrderResult opens the pay-way popup. Choosing "weixin" there and paying leads to
 * showPayInfo, which hands a PayReq to the WeChat API registered in initViews, so initViews must
 * run before any payment callback.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.selledex.shopc.application.my.convenienceservices.contract.SortSelectListener;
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
 * 固定业务办理 --缴费界面
 */

public class FixedlineFragment extends MvpFragment<BroadbandPresenter> implements UtilityOrderView {

    /**
     * Passed as the first argument of every createBroadbandOrder call.
     */
    private final String defaultCode = "03";
    private final String defaultText = "";
    @BindView(R.id.tv_fixedline_operator)
    TextView tvFixedlineOperator;
    @BindView(R.id.rl_fixedline_operator)
    RelativeLayout rlFixedlineOperator;
    @BindView(R.id.et_fixedline_number)
    EditText etFixedlineNumber;
    @BindView(R.id.gridview_cs_tel_bill)
    NoScroolGridView gridviewCsTelBill;
    @BindView(R.id.btn_cs_ok)
    RelativeLayout btnCsOk;
    @BindView(R.id.tv_recharge_record)
    TextView tvRechargeRecord;
    @BindView(R.id.tv_help_center)
    TextView tvHelpCenter;
    @BindView(R.id.sv_recharge)
    ScrollView svRecharge;
    /**
     * Holds the item name split on "直充"; it is only read inside the confirm-button branch right
     * after it is set.
     */
    private String[] itemParts;
    private FixedlineBroadbandAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is refilled in place (clear plus
     * addAll) rather than replaced; replacing it would leave the grid showing the old list.
     */
    private List<FixedlineBroadbandBean> packages = new ArrayList<>();
    /**
     * Stays null until a grid item is tapped; the confirm branch checks it, and requestPayment
     * reads its amount.
     */
    private FixedlineBroadbandBean selectedPackage;
    private Context context;
    /**
     * Starts as "balance" and is overwritten by the popup's onWaySelected; onPay tests this field,
     * not its own argument.
     */
    private String payType = "balance";
    private IWXAPI wxApi;

    /**
     * Items shown in the operator dialog, so the selected position is 0 or 1.
     */
    private String[] operatorOptions = {"", ""};
    private String selectedOperatorId = defaultText;

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    public BroadbandPresenter buildPresenter() {
        return new BroadbandPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fixedline;
    }

    @Override
    public void initViews() {
        context = App.getInstance();
        // The adapter renders each entry of packages with the common button item layout.
        adapter = new FixedlineBroadbandAdapter(getActivity(), R.layout.item_cs_common_btn, packages);
        gridviewCsTelBill.setAdapter(adapter);
        showLoading();
        // Province and city come from preferences, falling back to defaultText when absent; the
        // operator dialog issues the same query again after each choice.
        presenter.queryBroadbandPlans("0", "10", selectedOperatorId, PreferenceUtils.getString3("province_name", defaultText), PreferenceUtils.getString3("city_name", defaultText), defaultText);
        tvFixedlineOperator.setText("");
        // Marks only the tapped position as selected and clears every other flag, then redraws the
        // grid and remembers the tapped package for the confirm button.
        adapter.setSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                for (int i = 0; i < packages.size(); i++) {
                    if (i == position) {
                        packages.get(position).setSelect(true);
                    } else {
                        packages.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                selectedPackage = packages.get(position);
            }
        });
        // Creates and registers the WeChat API client that showPayInfo later uses to send the pay
        // request.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), defaultText, false);
        wxApi.registerApp(defaultText);
    }

    @OnClick({R.id.btn_cs_ok, R.id.rl_fixedline_operator, R.id.tv_recharge_record, R.id.tv_help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fixedline_operator:
                // Any choice resets the operator id and label, shows the loading state and
                // re-queries the plans, whose answer arrives in showProducts.
                showOperatorDialog(operatorOptions, "", new SortSelectListener() {
                    @Override
                    public void onSortSelected(int position) {
                        LogUtils.logError("" + position);
                        if (position == 0) {
                            selectedOperatorId = defaultText;
                            tvFixedlineOperator.setText("");
                        } else {
                            selectedOperatorId = defaultText;
                            tvFixedlineOperator.setText("");
                        }
                        showLoading();
                        presenter.queryBroadbandPlans("0", "10", selectedOperatorId, PreferenceUtils.getString3("province_name", defaultText), PreferenceUtils.getString3("city_name", defaultText), defaultText);
                    }
                });
                break;
            case R.id.tv_recharge_record:
                // Opens the record screen with the trimmed number from the input field plus
                // defaultText.
                ActivityUtils.startActivityWithTwoStrings(getActivity(), RechargeRecordActivity.class, etFixedlineNumber.getText().toString().trim(), defaultText);
                break;
            case R.id.tv_help_center:
                ActivityUtils.startActivityWithString(getActivity(), HelpCenterActivity.class, defaultText);
                break;

            case R.id.btn_cs_ok:
                // Checks run in order: a non-empty number, then a selected package, then a
                // non-empty item name; a toast is shown for the first two failures. For a name
                // like "A直充50元", the split gives ["A", "50元"], the second part split on "元" gives
                // "50" as the actual amount, and because there are two parts the order is created.
                if (!TextUtils.isEmpty(etFixedlineNumber.getText().toString())) {
                    if (selectedPackage != null) {
                        if (!TextUtils.isEmpty(selectedPackage.getItemName())) {
                            itemParts = selectedPackage.getItemName().split("直充");
                            if (!TextUtils.isEmpty(itemParts[1])) {
                                selectedPackage.setActuralAmount(itemParts[1].split("元")[0]);
                            }
                            if (itemParts.length == 2) {
                                presenter.createBroadbandOrder(defaultCode, etFixedlineNumber.getText().toString(), selectedPackage);
                            }
                        }
                    } else {
                        ToastUtils.showToast("");
                    }
                } else {
                    ToastUtils.showToast("");
                }
                break;
        }
    }

    /**
     * Shows the pay-way popup anchored to the scroll view with the parsed amount. Paying only
     * calls the presenter when the order id is non-empty and the last selected way is "weixin";
     * for any other way onPay does nothing here.
     */
    private void requestPayment(final String orderId, String orderResult) {
        PayWayPopup.getInstance().show(getActivity(),
                svRecharge,
                selectedPackage.getActuralAmount(),
                new SpinnerListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onPay(String payTypes) {
                        if (!TextUtils.isEmpty(orderId) && "weixin".equals(payType)) {
                            presenter.payBroadbandOrder(orderId);
                        }
                    }

                    @Override
                    public void onWaySelected(String payTypes) {
                        LogUtils.logError("type: " + payTypes);
                        payType = payTypes;
                    }


                });

    }

    /**
     * A null or empty result only hides the loading state and keeps the previously shown packages.
     */
    @Override
    public void showProducts(List<FixedlineBroadbandBean> fixedlineBroadbandBeens) {
        hideLoading();
        if (ListUtils.isNotEmpty(fixedlineBroadbandBeens)) {
            packages.clear();
            packages.addAll(fixedlineBroadbandBeens);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderCreated(String orderResult) {
        hideLoading();
    }

    @Override
    public void showOrderResult(String orderId, String orderResult) {
        LogUtils.logError("" + orderId + "" + orderResult);
        // The created order id flows straight into the payment popup.
        requestPayment(orderId, orderResult);
    }

    @Override
    public void showPayInfo(WeinxinPayBean payInfo) {
        LogUtils.logError(String.valueOf(payInfo));
        // Copies the server-supplied fields into a PayReq, with the fixed package value
        // "Sign=WXPay", then sends it through the client registered in initViews. Afterwards it
        // sets the "isCs" preference flag to true. A null payInfo sends nothing.
        if (payInfo!=null){
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId= payInfo.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr= payInfo.getNoncestr();
            request.timeStamp= payInfo.getTimestamp();
            request.sign= payInfo.getSign();
            wxApi.sendReq(request);
            PreferenceUtils.putBoolean2("isCs", true);
        }

    }

    @Override
    public void showError(String error) {
        // Errors are shown through the shared popup instead of a toast.
        PayWayPopup.getInstance().showMessage(error);
    }

    @Override
    public void onDestroy() {
        // The popup is a shared instance, so it is dismissed here so that it does not stay on
        // screen after the fragment is gone.
        PayWayPopup.getInstance().dismiss();
        super.onDestroy();
    }

    /**
     * Tapping an item dismisses the dialog before passing its index to the listener; the negative
     * button only dismisses, so the listener is never called.
     */
    public void showOperatorDialog(String[] operatorOptions, String title, final SortSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title);
        builder.setItems(operatorOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onSortSelected(which);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
