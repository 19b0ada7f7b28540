/*
 * Builds the order-confirmation screen for one shop: it starts four presenter loads, fills the
 * page from the CreateOrderView callbacks, and gathers the user's choices into one SubmitPojo that
 * the confirm button hands to ConfirmOrderPresenter. The radio listeners, the delivery-time popup
 * and the address and coupon pickers each write into that SubmitPojo and redraw the payable amount
 * through computeAmount. Only showOrderInfo sets orderBean and freightLimit, so amount and button
 * updates assume the order info has already arrived. showCouponText broadcasts three refresh
 * actions and then either closes the page or opens payment for the order id it receives.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.CreateOrderView;
import com.selledex.shopc.application.my.allorder.adapter.DetailGoodsAdapter;
import com.selledex.shopc.application.my.allorder.popup.DeliveryTimePopup;
import com.selledex.shopc.application.my.allorder.presenter.ConfirmOrderPresenter;
import com.selledex.shopc.application.my.allorder.pojo.CreatOrderBean;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimePojo;
import com.selledex.shopc.application.my.allorder.pojo.SubmitPojo;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.deliveryaddr.view.AddressListActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.DecimalUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;

/**
 * 生成订单页面
 */

public class CreatOrderActivity extends MvpActivity implements DeliveryTimePopup
        .OnTimeConfirmListener, CreateOrderView {

    /**
     * Root layout; the delivery-time popup is anchored to it in onViewClicked.
     */
    @BindView(R.id.parment_layout)
    LinearLayout parmentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_tv)
    TextView nameTv;//联系人姓名
    @BindView(R.id.phone_tv)
    TextView phoneTv;//联系人电话
    @BindView(R.id.address_tv)
    TextView addressTv;//联系地址
    @BindView(R.id.address_layout)//默认地址布局
    LinearLayout addressLayout;
    @BindView(R.id.choose_layout)//无默认地址时选择布局
    RelativeLayout chooseLayout;
    @BindView(R.id.merchant_tv)
    TextView merchantTv;//商家名称
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;//商品列表
    @BindView(R.id.pay_line_rb)
    RadioButton payLineRb;//线上支付
    @BindView(R.id.pay_offline_rb)
    RadioButton payOfflineRb;//货到付款
    @BindView(R.id.take_rb)
    RadioButton takeRb;//到店自提
    @BindView(R.id.delivery_rb)
    RadioButton deliveryRb;//物流配送
    @BindView(R.id.coupon_tv)
    TextView couponTv;//优惠券数量
    @BindView(R.id.time_tv)//送达时间
    TextView timeTv;
    @BindView(R.id.freight_tv)//运费
    TextView freightTv;
    @BindView(R.id.total_tv)//合计
    TextView totalTv;
    @BindView(R.id.coupon_price_tv)//优惠券费用
    TextView couponPriceTv;
    @BindView(R.id.pay_tv)//总计
    TextView payTv;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.pay_style_view)//支付方式
    LinearLayout payStyleView;
    @BindView(R.id.address_view)//配送地址
    LinearLayout addressView;
    @BindView(R.id.delivery_style_view)//配送方式
            LinearLayout deliveryStyleView;
    @BindView(R.id.freight_view)//运费布局
    RelativeLayout freightView;
    @BindView(R.id.coupon_view)//优惠券
    LinearLayout couponView;
    @BindView(R.id.time_view)
    LinearLayout timeView;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.coupon_content)
    RelativeLayout couponContent;


    /**
     * Created on the first time-slot click and reused afterwards, so it keeps the DeliveryTimePojo
     * it was built with.
     */
    DeliveryTimePopup timePopup;
    /**
     * Usable coupon count from showPayType; the coupon picker opens only when it is above zero.
     */
    private int couponCount;
    /**
     * Shop id read from the launching Intent's "data" extra and passed to every shop-scoped
     * presenter call.
     */
    String shopId;
    /**
     * Order request built up across the page; initData seeds it, and the listeners, time popup and
     * address callbacks overwrite its fields before submit.
     */
    SubmitPojo submitPojo;
    /**
     * Last coupon chosen in the coupon picker; it survives a switch to cash on delivery so that
     * switching back can restore it.
     */
    CouponItemBean pendingCoupon;
    /**
     * Coupon that computeAmount deducts and that is sent with the order; null while cash on
     * delivery is selected or before any coupon is picked.
     */
    CouponItemBean appliedCoupon;
    /**
     * Set from the order info; in delivery mode any positive value disables the confirm button and
     * is shown in the 差…起送 text.
     */
    float freightLimit = 0;
    /**
     * Order info from showOrderInfo; null until then, and computeAmount dereferences it.
     */
    CreatOrderBean orderBean;

    /**
     * Returns a ConfirmOrderPresenter bound to this view; every presenter cast in this class
     * expects that type.
     */
    @Override
    public Object createPresenter() {
        return createOrderPresenter();
    }

    public ConfirmOrderPresenter createOrderPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_order;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "生成订单");
        shopId = getIntent().getStringExtra("data");

        // Defaults until the user picks otherwise: source APP and post date code "10" with time
        // 立即配送, the same code onTimeConfirmed sets for today's first slot.
        submitPojo = new SubmitPojo();
        submitPojo.setShopId(shopId);
        submitPojo.setSource("APP");
        submitPojo.setPostDate("10");
        submitPojo.setPostTime("立即配送");           //配送时间

        // A separate listener instance for each button; each one acts only when its button becomes
        // checked.
        takeRb.setOnCheckedChangeListener(new OrderOptionListener());
        deliveryRb.setOnCheckedChangeListener(new OrderOptionListener());
        payLineRb.setOnCheckedChangeListener(new OrderOptionListener());
        payOfflineRb.setOnCheckedChangeListener(new OrderOptionListener());

        // The four loads that follow report back only through the CreateOrderView methods further
        // down; nothing here waits for them.
        muView.c();
        ((ConfirmOrderPresenter) presenter).createOrder(shopId);
        ((ConfirmOrderPresenter) presenter).loadAddress();
        ((ConfirmOrderPresenter) presenter).loadCoupons(shopId);
        ((ConfirmOrderPresenter) presenter).loadDeliveryTime(shopId);
    }

    /**
     * phone_layout is bound as well but has no case, so its clicks fall through to default and do
     * nothing.
     */
    @OnClick({R.id.address_layout, R.id.phone_layout, R.id.time_layout, R.id.coupon_layout,
            R.id.ok_btn, R.id.choose_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both address entries open AddressListActivity with request code 1, which
            // onActivityResult uses to pick up the chosen address.
            case R.id.address_layout: //选择地址
                ActivityUtils.startActivityForResultWithBoolean(this, AddressListActivity.class,
                        true, 1);
                break;
            case R.id.choose_layout: //选择地址
                ActivityUtils.startActivityForResultWithBoolean(this, AddressListActivity.class,
                        true, 1);
                break;
            case R.id.time_layout: //选择送达时间
                // The slots come from the presenter's delivery-time data; if it holds none yet,
                // only a toast is shown.
                DeliveryTimePojo timePojo = ((ConfirmOrderPresenter) presenter).getDeliveryTime();
                if (timePojo != null) {
                    // Built only once; later clicks reuse this popup and the time data it was
                    // built with.
                    if (timePopup == null)
                        timePopup = new DeliveryTimePopup
                                (this, timePojo, this);
                    timePopup.setClippingEnabled(false);
                    timePopup.showAtLocation(parmentLayout, Gravity.END, 0, 0);
                    // Dims the activity window to 60% opacity while the popup is shown.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.6f;
                    getWindow().setAttributes(params);
                } else {
                    ToastUtils.showShortToast("送达时间获取失败...");
                }
                break;
            case R.id.coupon_layout: //选择优惠券
                // Uses the count from showPayType, so with zero, or before that count arrives, the
                // picker stays closed; request code 2 routes the chosen coupon back to
                // onActivityResult.
                if (couponCount > 0)
                    ActivityUtils.startActivityForResultWithString(CreatOrderActivity.this,
                            OrderCouponActivity.class, shopId, 2);
                else
                    ToastUtils.showShortToast("您并无优惠券可以使用！");
                break;
            case R.id.ok_btn: //确定
                ((ConfirmOrderPresenter) presenter).submitOrder(submitPojo, appliedCoupon);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeConfirmed(String date, String time) {
        timeTv.setText(date + "    " + time);
        // Post date code is "10" for today's first slot, "20" for any other slot labelled 今天 and
        // "30" otherwise; e.g. a later slot on 今天 gives "20". Without time data the code keeps its
        // previous value, but the time is still stored.
        DeliveryTimePojo timePojo = ((ConfirmOrderPresenter) presenter).getDeliveryTime();
        if (timePojo != null) {
            // Only entry 0 of today's list counts as the earliest slot; an empty list has none.
            if (timePojo.getTodayLogisticsList() != null && !timePojo.getTodayLogisticsList()
                    .isEmpty() && time.equals(timePojo
                    .getTodayLogisticsList().get(0))) {
                submitPojo.setPostDate("10");
            } else {
                if (date.equals("今天")) {
                    submitPojo.setPostDate("20");
                } else {
                    submitPojo.setPostDate("30");
                }
            }
        }
        submitPojo.setPostTime(time);
    }

    /**
     * Keeps the delivery and payment radio choices, SubmitPojo and the visible sections in step;
     * every branch recomputes the payable amount.
     */
    private class OrderOptionListener implements RadioButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Unchecking also fires this callback; only the newly checked button is acted on.
            if (b) {
                switch (compoundButton.getId()) {
                    case R.id.take_rb: //自提
                        // Pickup fixes payment to online: forcing payLineRb on re-enters this
                        // listener through the pay_line_rb case before the lines below run, if it
                        // was off.
                        submitPojo.setDeliveryType("自提");
                        submitPojo.setDeliveryTypeCode("30");
                        submitPojo.setPayTypeCode("10");
                        submitPojo.setPayType("线上支付");
                        payLineRb.setChecked(true);
                        payStyleView.setVisibility(View.VISIBLE);
                        addressView.setVisibility(View.GONE);
                        freightView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                        updateOkButton();
                        // Restores the last picked coupon, because pickup always goes with online
                        // payment here.
                        appliedCoupon = pendingCoupon;
                        payTv.setText(computeAmount());
                        break;
                    case R.id.delivery_rb:  //物流
                        // Delivery also resets payment to online and hides the payment choice; the
                        // minimum-amount check in updateOkButton applies only in this mode.
                        submitPojo.setDeliveryType("物流配送");
                        submitPojo.setDeliveryTypeCode("10");
                        submitPojo.setPayTypeCode("10");
                        payLineRb.setChecked(true);
                        freightView.setVisibility(View.VISIBLE);
                        couponView.setVisibility(View.VISIBLE);
                        addressView.setVisibility(View.VISIBLE);
                        timeView.setVisibility(View.VISIBLE);
                        payStyleView.setVisibility(View.GONE);
                        updateOkButton();
                        appliedCoupon = pendingCoupon;
                        payTv.setText(computeAmount());
                        break;
                    // Online payment shows the coupon section again and re-applies the pending
                    // coupon.
                    case R.id.pay_line_rb:
                        submitPojo.setPayTypeCode("10");
                        submitPojo.setPayType("线上支付");
                        couponView.setVisibility(View.VISIBLE);
                        couponContent.setVisibility(View.VISIBLE);
                        appliedCoupon = pendingCoupon;
                        payTv.setText(computeAmount());
                        break;
                    // Cash on delivery hides coupons and drops the applied one but keeps
                    // pendingCoupon, so the amount is recalculated without a discount.
                    case R.id.pay_offline_rb:
                        submitPojo.setPayTypeCode("20");
                        submitPojo.setPayType("货到付款");
                        couponView.setVisibility(View.GONE);
                        couponContent.setVisibility(View.GONE);
                        appliedCoupon = null;
                        payTv.setText(computeAmount());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置确定按钮的文本和是否可点击
     */
    private void updateOkButton() {
        // Only delivery code "10" is gated: e.g. freightLimit 12.5 disables the button and shows
        // 差12.5起送, while pickup code "30" always enables it. Needs deliveryTypeCode set first,
        // which every caller does before calling.
        if (submitPojo.getDeliveryTypeCode().equals("10")) {
            if (freightLimit > 0) {
                okBtn.setEnabled(false);
                okBtn.setText("差" + freightLimit + "起送");
            } else {
                okBtn.setEnabled(true);
                okBtn.setText("确定");
            }
        } else {
            okBtn.setEnabled(true);
            okBtn.setText("确定");
        }
    }

    /**
     * Starts from the actual amount. Freight comes off only when showOrderInfo's delivery
     * condition (isSelfHelp "0" and isScope not "0") holds and pickup code "30" is chosen. Then
     * the applied coupon's freemoney comes off: e.g. pickup with actual 50.00, freight 6.00 and
     * coupon 5 computes subtract2(subtract2(50.00, 6.00), 5).
     */
    private String computeAmount() {
        String amount;

        if (orderBean.getIsSelfHelp().equals("0") && !orderBean.getIsScope().equals("0")) {
            if (submitPojo.getDeliveryTypeCode().equals("30")) {
                amount = DecimalUtils.subtract2(orderBean.getActualAmount(), orderBean.getFreight
                        ());
            } else {
                amount = orderBean.getActualAmount();
            }
        } else {
            amount = orderBean.getActualAmount();
        }

        if (appliedCoupon != null) {
            amount = DecimalUtils.subtract2(amount, appliedCoupon.getCoupon().getFreemoney());
        }

        return amount;
    }

    /***************************** View Implements ***************************/
    @Override
    public void showNoAddress() {
        // No saved address: the chooser row takes the place of the address block; submitPojo's
        // consignee fields are not touched here.
        addressLayout.setVisibility(View.INVISIBLE);
        chooseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultAddress(AddressBean defaultAddressBean) {
        addressLayout.setVisibility(View.VISIBLE);
        chooseLayout.setVisibility(View.INVISIBLE);
        fillAddress(defaultAddressBean);
    }

    @Override
    public void showPayType(int count) {
        // The stored count gates the coupon picker in onViewClicked.
        couponCount = count;
        if (count > 0) {
            couponTv.setText("您有" + count + "张可用");
        } else {
            couponTv.setText("暂无优惠券可用");
        }
    }

    @Override
    public void showOrderInfo(CreatOrderBean orderInfo) {
        // Keeps the order for computeAmount and the threshold for updateOkButton.
        orderBean = orderInfo;
        freightLimit = orderInfo.getFreelogisticslimt();
        merchantTv.setText(orderInfo.getShopName());
        // Same condition as computeAmount: when it holds, the page opens in delivery mode;
        // otherwise it opens in pickup mode with online payment and the delivery choice hidden.
        if (orderInfo.getIsSelfHelp().equals("0") && !orderInfo.getIsScope().equals("0")) {
            submitPojo.setDeliveryType("物流配送");
            submitPojo.setDeliveryTypeCode("10");
            submitPojo.setPayTypeCode("10");
            deliveryStyleView.setVisibility(View.VISIBLE);
            freightView.setVisibility(View.VISIBLE);
            couponView.setVisibility(View.VISIBLE);
            payStyleView.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            // Raw actual amount; no coupon is applied yet and no freight is deducted at this
            // point.
            payTv.setText(orderInfo.getActualAmount());
        } else {
            submitPojo.setDeliveryType("自提");
            submitPojo.setDeliveryTypeCode("30");
            submitPojo.setPayTypeCode("10");
            submitPojo.setPayType("线上支付");
            payStyleView.setVisibility(View.VISIBLE);
            deliveryStyleView.setVisibility(View.GONE);
            freightView.setVisibility(View.GONE);
            couponView.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            payTv.setText(orderInfo.getActualAmount());
        }

        updateOkButton();

        totalTv.setText(orderInfo.getGoodsAmount());
        freightTv.setText(orderInfo.getFreight());

        // The goods list is both displayed and copied into submitPojo; when it is null, neither
        // happens.
        if (orderInfo.getGoodsList() != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new DetailGoodsAdapter(this, R.layout.item_creat_order,
                    orderInfo.getGoodsList()));
            submitPojo.setGoodsList(orderInfo.getGoodsList());
        }
    }

    private void fillAddress(AddressBean addressBean) {
        // A null or empty province becomes an empty string; the city name, location name and
        // address follow with no separator, and the same text is shown and stored as the consignee
        // address.
        String province = TextUtils.isEmpty(addressBean.getProvinceName()) ? "" : addressBean
                .getProvinceName();
        String address = province + addressBean.getCityName() + addressBean.getLocationName() +
                addressBean.getAddress();
        nameTv.setText(addressBean.getConsigneeName());
        phoneTv.setText(addressBean.getPhone());
        addressTv.setText(address);

        submitPojo.setConsigneeName(addressBean.getConsigneeName());
        submitPojo.setConsigneePhone(addressBean.getPhone());
        submitPojo.setConsigneeAddress(address);
    }

    @Override
    public void showCouponText(String orderId) {
        sendBroadcast(new Intent().setAction("com.refresh.myinfo"));
        sendBroadcast(new Intent().setAction("com.refresh.main.shopcar.now"));
        sendBroadcast(new Intent().setAction("com.refresh.shopcar.now"));
        dismissLoading();
        // With cash on delivery selected the page closes with a success toast; otherwise payment
        // for orderId opens and this page closes.
        if (payOfflineRb.isChecked()) {
            ToastUtils.showShortToast("订单创建成功");
            finish();
        } else {
            ActivityUtils.startActivityWithString(this, OrderPayActivity.class, orderId);
            finish();
        }
    }

    @Override
    public void showError(String message) {
        // Falls back to a generic failure text when the message is null or empty; the loading
        // dialog is dismissed either way.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        } else {
            ToastUtils.showShortToast("生成订单失败");
        }
        dismissLoading();
    }

    @Override
    public void finishPage() {
        // Only shows the blocking loading message; showCouponText and showError both dismiss it.
        showLoadingWithMessage("正在生成订单，请稍候...");
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String message) {
        // Toasts only a non-empty message.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShortToast(message);
        muView.b();
    }

    @Override
    public void showPrice(String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShortToast(message);
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The address picker uses request code 1 and the coupon picker request code 2. Result code
        // 1 means a coupon came back, 2 means an address, and any other address picker result,
        // including a cancel, reloads the default address.
        if (requestCode == 2 && resultCode == 1) {
            // The coupon is applied at once and kept as pending, so switching to cash on delivery
            // and back restores it; data must carry a "key" extra for this result.
            CouponItemBean couponBean = (CouponItemBean) data.getSerializableExtra("key");
            couponTv.setText(couponBean.getCoupon().getCouponname());
            couponPriceTv.setText(couponBean.getCoupon().getFreemoney());
            pendingCoupon = couponBean;
            appliedCoupon = pendingCoupon;
            payTv.setText(computeAmount());
        } else if (requestCode == 1 && resultCode == 2) {
            // A picked address replaces the default one and is written into submitPojo by
            // fillAddress.
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("key");
            addressLayout.setVisibility(View.VISIBLE);
            chooseLayout.setVisibility(View.INVISIBLE);
            fillAddress(addressBean);
        } else if (requestCode == 1) {
            ((ConfirmOrderPresenter) presenter).loadAddress();
        }
    }
}
