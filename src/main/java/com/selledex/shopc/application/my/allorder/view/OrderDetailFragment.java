/*
 * Shows one order's details and the actions allowed for its state, driven by an OrderListPresenter
 * through the OrderDetailView callbacks. newInstance stores the order id in the arguments.
 * initViews attaches an empty goods adapter and asks the presenter for the order, which arrives in
 * showOrderItem to fill the text fields, the goods list and the button visibility. A button tap
 * either opens another screen with the shop id, the order id or the whole order, or asks the
 * presenter to cancel or confirm the order. hideLoading, showStatusIndex and a matching activity
 * result each reload the same order.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.my.allorder.actions.OrderDetailView;
import com.selledex.shopc.application.my.allorder.adapter.GoodsListAdapter;
import com.selledex.shopc.application.my.allorder.presenter.OrderListPresenter;
import com.selledex.shopc.application.my.allorder.pojo.GoodsListBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolListView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends MvpFragment implements OrderDetailView {
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.tv_order_detail_no)
    TextView tvOrderDetailNo;
    @BindView(R.id.tv_btn_order_detail_status)
    TextView tvBtnOrderDetailStatus;
    @BindView(R.id.tv_order_detail_name)
    TextView tvOrderDetailName;
    @BindView(R.id.iv_order_detail_call)
    ImageView ivOrderDetailCall;
    @BindView(R.id.tv_order_detail_address)
    TextView tvOrderDetailAddress;
    @BindView(R.id.tv_order_detail_delivery_way)
    TextView tvOrderDetailDeliveryWay;
    @BindView(R.id.tv_order_detail_shop_name)
    TextView tvOrderDetailShopName;
    @BindView(R.id.tv_order_detail_delivery_time)
    TextView tvOrderDetailDeliveryTime;
    @BindView(R.id.rl_order_detail_delivery_time)
    RelativeLayout rlOrderDetailDeliveryTime;
    @BindView(R.id.nlv_order_detail_goods_list)
    NoScroolListView nlvOrderDetailGoodsList;
    @BindView(R.id.tv_order_detail_goods_price)
    TextView tvOrderDetailGoodsTotalPrice;
    @BindView(R.id.tv_order_detail_price_after_reduction)
    TextView tvOrderDetailPriceAfterReduction;
    @BindView(R.id.tv_order_detail_delivery_money)
    TextView tvOrderDetailDeliveryMoney;
    @BindView(R.id.tv_order_detail_true_pay)
    TextView tvOrderDetailTruePay;
    @BindView(R.id.btn_order_detail_cancel_order)
    TextView btnOrderDetailCancelOrder;
    @BindView(R.id.btn_order_detail_buy_again)
    TextView btnOrderDetailBuyAgain;
    @BindView(R.id.btn_order_detail_confirm_receive)
    TextView btnOrderDetailConfirmReceive;
    @BindView(R.id.btn_order_detail_evaluate)
    TextView btnOrderDetailEvaluate;
    @BindView(R.id.btn_order_detail_go_pay)
    TextView btnOrderDetailGoPay;
    @BindView(R.id.tv_order_detail_tel_num)
    TextView tvOrderDetailTelNum;
    @BindView(R.id.btn_order_detail_look_evaluate)
    TextView btnOrderDetailLookEvaluate;

    /**
     * Read from the arguments in initViews and reused for every reload and action, so it stays
     * null if the fragment was built without newInstance.
     */
    private String orderId;
    private Context context;
    private GoodsListAdapter goodsAdapter;
    /**
     * Owned by this fragment and shared with goodsAdapter. showOrderItem refills it in place, so
     * the adapter and the click listener index the same rows.
     */
    private List<GoodsListBean> goodsList;

    private String shopPhone;
    private String shopId;

    private OrderItemBean orderItem;

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    public OrderListPresenter buildPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Use this instead of the constructor. initViews reads the id back from the "orderId"
     * argument, and fragment arguments survive re-creation.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        orderDetailFragment.setArguments(args);
        return orderDetailFragment;
    }

    @Override
    public void initViews() {
        // The goods adapter receives the application context, not the activity.
        context = App.getInstance();
        muView.c();
        goodsList = new ArrayList<>();
        Bundle arguments = getArguments();
        goodsAdapter = new GoodsListAdapter(context, R.layout.item_order_two, goodsList);
        nlvOrderDetailGoodsList.setAdapter(goodsAdapter);
        // Without arguments, no load is requested.
        if (arguments != null) {
            orderId = arguments.getString("orderId");
            ((OrderListPresenter) presenter).loadOrderItem(orderId);
        }
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The presenter's finishPage callback is routed to showNetError; the page stays open.
     */
    @Override
    public void finishPage() {
        showNetError();
    }

    /**
     * Treated as the success of an action: it toasts, then reloads the order so the status text
     * and buttons match the order's new state.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToast("操作成功！");
        ((OrderListPresenter) presenter).loadOrderItem(orderId);
    }

    /**
     * Handled the same way as hideLoading; the index is ignored.
     */
    @Override
    public void showStatusIndex(int index) {
        ToastUtils.showToast("操作成功！");
        ((OrderListPresenter) presenter).loadOrderItem(orderId);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        muView.b();
    }

    @Override
    public void hideContent() {

    }

    @Override
    public void showLoading4() {
        muView.d();
    }

    /**
     * Fills the fields from the order and sets up the goods rows and buttons. Each later call,
     * such as after every action, overwrites the previous order's values, except in the
     * delivery-time and goods-list cases noted below.
     */
    @Override
    public void showOrderItem(OrderItemBean orderItem) {
        if (orderItem != null) {
            muView.e();
            this.orderItem = orderItem;

            // Kept for the call button, the goods-row navigation and the buy-again navigation,
            // until the next load.
            shopPhone = orderItem.getShopPhone();
            shopId = orderItem.getShopId();

            tvOrderDetailNo.setText(orderItem.getOrderId());
            tvBtnOrderDetailStatus.setText(orderItem.getOrderName());
            tvOrderDetailName.setText(orderItem.getConsigneeName());
            tvOrderDetailTelNum.setText(orderItem.getConsigneePhone());
            tvOrderDetailAddress.setText(orderItem.getConsigneeAddress());
            tvOrderDetailShopName.setText(orderItem.getShopName());
            // Only delivery type 10 gets the home-delivery label; every other code, including 30,
            // gets the in-store pickup label.
            if (10 == orderItem.getDeliveryTypeCode()) {
                tvOrderDetailDeliveryWay.setText("配送到家");
            } else {
                tvOrderDetailDeliveryWay.setText("到店自提");
            }
            // Type 30 hides the delivery-time row; any other type shows it.
            if (30 == orderItem.getDeliveryTypeCode()) {
                rlOrderDetailDeliveryTime.setVisibility(View.GONE);
            } else {
                rlOrderDetailDeliveryTime.setVisibility(View.VISIBLE);
                // A post date equal to the literal "立即配送" is shown alone. Otherwise the date and
                // time are joined with one space, so date D and time T give "D T".
                if ("立即配送".equals(orderItem.getPostDate())) {
                    tvOrderDetailDeliveryTime.setText("立即配送");
                } else {
                    // If either part is empty, the label keeps whatever text it already had, which
                    // after a reload is the previous order's value.
                    if (!TextUtils.isEmpty(orderItem.getPostDate()) && !TextUtils.isEmpty(orderItem.getPostTime())) {
                        tvOrderDetailDeliveryTime.setText(orderItem.getPostDate() + " " + orderItem.getPostTime());
                    }
                }
            }
            // Amounts are shown as returned, after the yuan sign and a space; no formatting or
            // rounding is done here.
            tvOrderDetailGoodsTotalPrice.setText("￥ " + orderItem.getGoodsAmount());
            tvOrderDetailPriceAfterReduction.setText("￥ " + orderItem.getCouponAmount());
            tvOrderDetailDeliveryMoney.setText("￥ " + orderItem.getExpress());
            tvOrderDetailTruePay.setText("￥ " + orderItem.getActuralAmount());

            // When ListUtils reports the goods list empty, the previous rows and listener stay as
            // they were.
            if (ListUtils.isNotEmpty(orderItem.getGoodsList())) {
                goodsList.clear();
                goodsList.addAll(orderItem.getGoodsList());
                // The listener is replaced on each load. It reads goodsList and shopId when
                // tapped, so it uses the current order's goods and shop.
                goodsAdapter.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // The adapter supplies index, which is taken to lie within goodsList; only
                        // a null entry is skipped.
                        if (goodsList.get(index) != null) {
                            ActivityUtils.startActivityWithTwoStringsAndFinish(getActivity(), GoodsDetailActivity.class, shopId, goodsList.get(index).getGoodsId());
                        }
                    }
                });
            }
            // Notifies even when the list was not replaced, so the adapter redraws its current
            // contents.
            goodsAdapter.notifyDataSetChanged();

            // Action buttons depend on the order code and the payment type code
            if (10 == orderItem.getOrderCode() && 10 == orderItem.getPayTypeCode()) {
                // Worked cases: order 10 with pay type 10 shows pay and cancel. Order 10 with pay
                // type 20, or any order 20, shows cancel only. Order 10 with any other pay type
                // falls through to the last branch and shows buy again only. Each branch sets all
                // six buttons, so no visibility carries over from an earlier order.
                btnOrderDetailGoPay.setVisibility(View.VISIBLE);
                btnOrderDetailCancelOrder.setVisibility(View.VISIBLE);
                btnOrderDetailBuyAgain.setVisibility(View.GONE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailEvaluate.setVisibility(View.GONE);
                btnOrderDetailLookEvaluate.setVisibility(View.GONE);
            } else if (20 == orderItem.getOrderCode() || (10 == orderItem.getOrderCode() && 20 == orderItem.getPayTypeCode())) {
                btnOrderDetailGoPay.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.VISIBLE);
                btnOrderDetailBuyAgain.setVisibility(View.GONE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailEvaluate.setVisibility(View.GONE);
                btnOrderDetailLookEvaluate.setVisibility(View.GONE);
            } else if (30 == orderItem.getOrderCode()) {
                // Order 30 adds confirm-receipt beside cancel.
                btnOrderDetailGoPay.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.VISIBLE);
                btnOrderDetailBuyAgain.setVisibility(View.GONE);
                btnOrderDetailConfirmReceive.setVisibility(View.VISIBLE);
                btnOrderDetailEvaluate.setVisibility(View.GONE);
                btnOrderDetailLookEvaluate.setVisibility(View.GONE);
            } else if (90 == orderItem.getOrderCode()) {
                // Order 90 shows only evaluate.
                btnOrderDetailGoPay.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.GONE);
                btnOrderDetailBuyAgain.setVisibility(View.GONE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailEvaluate.setVisibility(View.VISIBLE);
                btnOrderDetailLookEvaluate.setVisibility(View.GONE);
            } else if (91 == orderItem.getOrderCode()) {
                // Order 91 offers buy again and view evaluation.
                btnOrderDetailGoPay.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.GONE);
                btnOrderDetailBuyAgain.setVisibility(View.VISIBLE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailEvaluate.setVisibility(View.GONE);
                btnOrderDetailLookEvaluate.setVisibility(View.VISIBLE);
            } else {
                // Every code not matched above shows buy again alone.
                btnOrderDetailGoPay.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.GONE);
                btnOrderDetailBuyAgain.setVisibility(View.VISIBLE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailEvaluate.setVisibility(View.GONE);
                btnOrderDetailLookEvaluate.setVisibility(View.GONE);
            }
        } else {
            // A null order leaves all fields and buttons as they were and only changes the status
            // view.
            muView.a();
        }
    }

    @Override
    public void showStatusList(List<OrderStatusBean> statusList) {
    }

    @Override
    public void showTime(String time) {
    }

    /**
     * Dispatches by view id. The call and navigation cases use fields set by showOrderItem, and
     * those fields are null until the first load arrives.
     */
    @OnClick({R.id.iv_order_detail_call, R.id.btn_order_detail_cancel_order, R.id.btn_order_detail_buy_again, R.id.btn_order_detail_evaluate, R.id.btn_order_detail_go_pay, R.id.btn_order_detail_confirm_receive, R.id.btn_order_detail_look_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_detail_call:
                CommonUtils.dial(getActivity(), shopPhone);
                break;
            // Cancel and confirm pass only orderId to the presenter, so they do not depend on a
            // loaded orderItem.
            case R.id.btn_order_detail_cancel_order:
                ((OrderListPresenter) presenter).cancelOrder(orderId);
                break;
            case R.id.btn_order_detail_buy_again:
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopId);
                break;
            case R.id.btn_order_detail_evaluate:
                // The evaluation screen receives the whole OrderItemBean as a Serializable extra;
                // the other screens receive only an id string.
                ActivityUtils.startActivityWithSerializable(getActivity(), OrderEvaluateActivity.class, orderItem);
                break;
            case R.id.btn_order_detail_go_pay:
                ActivityUtils.startActivityWithString(getActivity(), OrderPayActivity.class, orderId);
                break;
            case R.id.btn_order_detail_confirm_receive:
                ((OrderListPresenter) presenter).checkInOrder(orderId);
                break;
            case R.id.btn_order_detail_look_evaluate:
                ActivityUtils.startActivityWithString(getActivity(), OrderModifyEvaluateActivity.class, orderId);
                break;
        }
    }

    /**
     * Reloads the order only for request code 1 with result code 200; any other result is passed
     * to super only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && 200 == resultCode) {
            ((OrderListPresenter) presenter).loadOrderItem(orderId);
        }
    }

}
