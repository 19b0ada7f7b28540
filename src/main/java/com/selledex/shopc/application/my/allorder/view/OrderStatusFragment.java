/*
 * Shows the status history of a single order in a list. newInstance stores the order id in the
 * fragment arguments. initData reads it back and asks OrderListPresenter to load the statuses. The
 * presenter answers through the OrderDetailView callbacks: showStatusList fills the RecyclerView,
 * and showTime and hideContent switch the MultipleStatusView. The other callbacks of that
 * interface are left empty here.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.OrderDetailView;
import com.selledex.shopc.application.my.allorder.adapter.OrderStatusAdapter;
import com.selledex.shopc.application.my.allorder.presenter.OrderListPresenter;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;

import java.util.List;

/**
 * 订单状态
 */

public class OrderStatusFragment extends MvpFragment implements OrderDetailView {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.content_view)
    RecyclerView contentView;
    /**
     * Application context, used only for the list's layout manager so the fragment does not hold
     * its activity there.
     */
    private Context context;
    private String orderId;


    @Override
    public Object createPresenter() {
        return newStatusPresenter();
    }

    public OrderListPresenter newStatusPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    /**
     * The id goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static OrderStatusFragment newInstance(String s) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", s);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        muView.c();
        context = App.getInstance();
        Bundle args = getArguments();
        // With no arguments, orderId stays null and the presenter is still called with null.
        if (args != null) {
            orderId = args.getString("orderId");
        }
        ((OrderListPresenter) presenter).loadOrderStatus(orderId);
    }

    @Override
    public void showOrderItem(OrderItemBean itemBean) {
    }

    @Override
    public void showStatusList(List<OrderStatusBean> statusBeanList) {
        // Only null counts as no data; an empty list still takes the adapter path and shows an
        // empty list.
        if (statusBeanList != null) {
            muView.e();

            OrderStatusAdapter adapter = new OrderStatusAdapter(getActivity(), R.layout.item_order_status, statusBeanList);
            // A new adapter and layout manager are set on every call, so each result replaces the
            // previous list entirely.
            contentView.setLayoutManager(new LinearLayoutManager(context));
            contentView.setAdapter(adapter);
        } else {
            muView.a();
        }
    }

    @Override
    public void showStatusIndex(int index) {

    }

    /**
     * Reports the message through the base fragment and then switches the status view.
     */
    @Override
    public void showTime(String message) {
        showErrorMessage(message);
        muView.b();
    }

    @Override
    public void hideContent() {
        muView.d();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading4() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void finishPage() {

    }
}
