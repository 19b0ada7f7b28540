/*
 * Shows orders in a pull-to-refresh RecyclerView. Every loadOrders call passes statusType "3" to
 * OrderPresenter, and the results come back through the OrderActionView callbacks. A fresh load
 * comes from start-up, a top pull, retry, search or reset; it sets page to 1 and asks for type 0.
 * A bottom pull asks for type 1, and showOrder replaces orderItems on type 0 and appends on any
 * other type. Row events from OrderListAdapter either open other screens or start a cancel or
 * receipt request. The row is kept in selectedPosition so the success callbacks can remove it and
 * ask the host AllOrderActivity to refresh.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.application.my.allorder.actions.OrderActionView;
import com.selledex.shopc.application.my.allorder.actions.OrderEventView;
import com.selledex.shopc.application.my.allorder.adapter.OrderListAdapter;
import com.selledex.shopc.application.my.allorder.presenter.OrderPresenter;
import com.selledex.shopc.application.my.allorder.pojo.OrderBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.callback.CompleteListener;
import com.selledex.shopc.base.callback.StartStopListener;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.DialogUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class WaitReceiveOrderFragment extends MvpFragment implements OrderActionView {
    /**
     * Passed unchanged as the third argument of every loadOrders call.
     */
    private final String statusType = "3";
    private Context context;
    private OrderListAdapter orderAdapter;
    private List<OrderItemBean> orderItems;
    /**
     * Row index of the last cancel or receipt action; showActionIndex and hideContent remove
     * exactly this index from orderItems.
     */
    private int selectedPosition;
    /**
     * One-based page index; reset to 1 on every fresh load and decremented again when a later page
     * comes back empty or fails.
     */
    private int page = 1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipyRefreshLayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    /**
     * Sent with every load; empty until searchOrders sets it, and resetSearch empties it again.
     */
    private String keyword = "";

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    public OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initViews() {
        // The application context, not the host activity, feeds the adapter and layout manager;
        // screens are started with getActivity() instead.
        context = App.getInstance();
        muView.c();
        // After this, orderItems is never reassigned, only cleared, filled and trimmed in place,
        // and each change is followed by notifyDataSetChanged.
        orderItems = new ArrayList<>();
        orderAdapter = new OrderListAdapter(context, R.layout.item_order_one, orderItems);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(orderAdapter);

        ((OrderPresenter) presenter).loadOrders(0, keyword, statusType, 1, "10");
        // The first page was requested just above with a literal 1, matching the starting value of
        // page; from here on, top pulls restart at page 1 with type 0 and bottom pulls ask for the
        // next page with type 1.
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (SwipyRefreshLayoutDirection.TOP == direction) {
                    page = 1;
                    ((OrderPresenter) presenter).loadOrders(0, keyword, statusType, page, "10");
                } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
                    // The page is advanced before the request, so showOrder has to step it back
                    // when that page turns out empty, and showMessage and showLoading3 when it
                    // fails.
                    page++;
                    ((OrderPresenter) presenter).loadOrders(1, keyword, statusType, page, "10");
                }
            }
        });

        // The shop and order-detail callbacks pass the id to
        // ActivityUtils.startActivityWithString, onMessage dials, onInfo cancels and
        // onResultWithCode confirms receipt; onCode and onDebug do nothing.
        orderAdapter.setListener(new OrderEventView() {
            @Override
            public void onResult(int position, final String shopId) {
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopId);
            }

            @Override
            public void onCode(int position) {

            }

            @Override
            public void onPair(String speakerId, String speakerName) {
                EaseChatHelper.getInstance().saveNickname(speakerId, speakerName);//1.保存聊天者的nickname
                // The nickname is stored under speakerId before ChatActivity starts with that same
                // id.
                ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, speakerId);
            }

            @Override
            public void onMessage(int position, final String telephone) {
                CommonUtils.dial(getActivity(), telephone);
            }

            @Override
            public void onWarning(int position, final String orderId) {
                ActivityUtils.startActivityWithString(getActivity(), OrderDetailActivity.class, orderId);
            }

            @Override
            public void onInfo(int position, final String orderId) {
                // Stored before the request because showActionIndex, which shows the
                // cancel-success toast, gets no position of its own.
                selectedPosition = position;
                ((OrderPresenter) presenter).cancelOrder(orderId);
            }

            @Override
            public void onDebug(int position, final String orderId) {

            }

            @Override
            public void onTrace(int position, final String shopId) {
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopId);
            }

            @Override
            public void onResultWithCode(int position, final String orderId, int status) {
                selectedPosition = position;
                // A status of 20 gets the two-way choice dialog and any other status a single
                // confirm dialog; the choice dialog's onStart calls checkInOrder, while its onStop
                // opens OrderPayActivity for the order instead.
                if (20 == status) {
                    DialogUtils.showChoiceDialog(getActivity(), "是否确认收货？", "现在支付", "线下结算", new StartStopListener() {
                        @Override
                        public void onStart() {
                            ((OrderPresenter) presenter).checkInOrder(orderId);
                        }

                        @Override
                        public void onStop() {
                            ActivityUtils.startActivityWithString(getActivity(), OrderPayActivity.class, orderId);
                        }
                    });
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), "确认签收该订单吗？", new CompleteListener() {
                        @Override
                        public void onComplete() {
                            ((OrderPresenter) presenter).checkInOrder(orderId);
                        }
                    });
                }
            }
        });

        // Retry restarts from page 1 with the current keyword, the same as a top pull.
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.c();
                page = 1;
                ((OrderPresenter) presenter).loadOrders(0, keyword, statusType, page, "10");
            }
        });
    }

    /**
     * 按关键字重新搜索
     */
    public void searchOrders(String keyword) {
        // The keyword is stored even when presenter is still null, so later loads use it.
        this.keyword = keyword;
        if (presenter != null) {
            muView.c();
            page = 1;
            ((OrderPresenter) presenter).loadOrders(0, keyword, statusType, page, "10");
        }
    }

    public void resetSearch() {
        if (presenter != null) {
            muView.c();
            page = 1;
            // Unlike searchOrders, the keyword is cleared only when a presenter exists.
            this.keyword = "";
            ((OrderPresenter) presenter).loadOrders(0, keyword, statusType, page, "10");
        }
    }

    @Override
    public void showOrder(int type, OrderBean order) {
        // Stopped first so the refresh indicator ends on every reply; a null order changes nothing
        // else.
        mSwipyRefreshLayout.setRefreshing(false);
        if (null != order) {
            muView.e();
            if (ListUtils.isNotEmpty(order.getData())) {
                // Type 0 replaces the rows and any other type appends; this fragment asks for 0 on
                // fresh loads and 1 on bottom pulls.
                if (0 == type) {
                    orderItems.clear();
                    orderItems.addAll(order.getData());
                } else {
                    orderItems.addAll(order.getData());
                }
            } else {
                // An empty result on page 1 means no orders at all; on a later page it undoes the
                // advance, e.g. an empty page 3 puts page back to 2, so the next bottom pull asks
                // for 3 again.
                if (1 == page)
                    muView.a();
                else {
                    page--;
                    ToastUtils.showToast("没有更多了！");
                }
            }
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        mSwipyRefreshLayout.setRefreshing(false);
        // Only later pages are stepped back, so page never falls below 1; a failed page 1 load
        // keeps 1.
        if (page > 1)
            page--;
        muView.b();
        showToast(message);
    }


    @Override
    public void showLoading3() {
        mSwipyRefreshLayout.setRefreshing(false);
        // Same page rollback as showMessage, without the toast.
        if (page > 1)
            page--;
        muView.d();
    }

    /**
     * Cancel success: toasts, drops the selectedPosition row, which must still be a valid index or
     * ArrayList.remove throws, and calls refreshFragment(0) on the host, which must be an
     * AllOrderActivity or the cast throws ClassCastException.
     */
    @Override
    public void showActionIndex(int index) {
        ToastUtils.showToast("取消成功！");
        orderItems.remove(selectedPosition);
        orderAdapter.notifyDataSetChanged();
        ((AllOrderActivity) getActivity()).refreshFragment(0);
    }

    /**
     * Receipt success: works like showActionIndex but calls refreshFragment with 0 and then 3.
     */
    @Override
    public void hideContent() {
        ToastUtils.showToast("收货成功！");
        orderItems.remove(selectedPosition);
        orderAdapter.notifyDataSetChanged();
        ((AllOrderActivity) getActivity()).refreshFragment(0);
        ((AllOrderActivity) getActivity()).refreshFragment(3);
    }

    @Override
    public void showTime(String minutes) {
        showToast(minutes);
    }

    /**
     * Passes the callback on to the inherited showNetError.
     */
    @Override
    public void hideLoading() {
        showNetError();
    }

}
