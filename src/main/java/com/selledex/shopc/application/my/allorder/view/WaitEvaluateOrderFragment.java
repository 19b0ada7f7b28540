/*
 * Shows one fixed order type as a pull-to-refresh list that loads through OrderPresenter, which
 * answers through showOrder, showMessage and showLoading3. A first load, a top pull, retry, search
 * and clearSearch all request page 1 with flag 0, and showOrder then replaces the list. A bottom
 * pull requests the next page with flag 1, and showOrder appends it. All these paths share the
 * page counter, the keyword and the orderItems list behind the adapter. Row events open
 * evaluation, shop detail, order detail or chat, or dial a number; an evaluation that returns
 * result 200 reloads page 1 and calls refreshFragment(0) on the host activity.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.content.Intent;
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
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class WaitEvaluateOrderFragment extends MvpFragment<OrderPresenter> implements OrderActionView {

    /**
     * Filled in by WaitEvaluateOrderFragment_ViewBinding from the inflated layout; the binding
     * clears it again on unbind.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipyRefreshLayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    /**
     * Set in initViews to the application-wide instance from App; the screen launches below use
     * getActivity() instead.
     */
    private Context context;

    /**
     * The same list is passed to the adapter; showOrder clears it or appends to it and then calls
     * notifyDataSetChanged, and onCode reads a row from it by position.
     */
    private List<OrderItemBean> orderItems;
    private OrderListAdapter adapter;
    /**
     * Sent as the order filter with every loadOrders call in this fragment.
     */
    private final String orderType = "4";

    /**
     * One-based number of the last page requested; the constructor, a top pull, retry, search,
     * clearSearch and an evaluation result all set it to 1.
     */
    private int page;

    /**
     * Current search text, sent again by refresh, paging, retry and reload so that they stay
     * within the search; empty when there is none.
     */
    private String keyword;

    public WaitEvaluateOrderFragment() {
        this.page = 1;
        this.keyword = "";
    }

    @Override
    public OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews() {

        context = App.getInstance();

        muView.c();
        orderItems = new ArrayList<>();
        adapter = new OrderListAdapter(context, R.layout.item_order_one, orderItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // The first load passes page 1 as a literal, which matches the value the constructor gave
        // page, with flag 0 so that showOrder replaces the list.
        presenter.loadOrders(0, keyword, orderType, 1, "10");
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (SwipyRefreshLayoutDirection.TOP == direction) {
                    // A top pull goes back to page 1, and flag 0 makes showOrder drop the pages
                    // that were appended earlier.
                    page = 1;
                    presenter.loadOrders(0, keyword, orderType, page, "10");
                } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
                    // Page is bumped before the request; if that page comes back empty, showOrder
                    // steps it back, so an empty page 3 leaves page at 2 and the next pull asks
                    // for 3 again. showMessage and showLoading3 step it back when it fails.
                    page++;
                    presenter.loadOrders(1,keyword, orderType, page, "10");
                }
            }
        });
        adapter.setListener(new OrderEventView() {
            @Override
            public void onInfo(int position, String orderId) {

            }

            @Override
            public void onDebug(int position, String orderId) {

            }

            @Override
            public void onCode(int position) {
                // The position is used as an index into orderItems, so it has to match the list
                // order. Request code 1 is the one that onActivityResult checks.
                OrderItemBean orderItemBean = orderItems.get(position);
                ActivityUtils.startFragmentForResultWithSerializable(getActivity(), WaitEvaluateOrderFragment.this,
                        OrderEvaluateActivity.class, 1, orderItemBean);
            }

            @Override
            public void onResult(int position, String shopId) {
                // Opens the shop page, passing the shop id as a string extra.
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopId);
            }

            @Override
            public void onTrace(int position, String orderId) {

            }

            @Override
            public void onWarning(int position, String orderId) {
                ActivityUtils.startActivityWithString(getActivity(), OrderDetailActivity.class, orderId);
            }

            @Override
            public void onPair(String userMobile, String userName) {
                //保存用户的昵称
                EaseChatHelper.getInstance().saveNickname(userMobile, userName);
                // The nickname is saved before the chat opens, keyed by the same mobile number
                // that is passed to ChatActivity.
                ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, userMobile);
            }

            @Override
            public void onMessage(int position, String shopMobile) {
                CommonUtils.dial(getActivity(), shopMobile);
            }

            @Override
            public void onResultWithCode(int position, String orderId, int status) {

            }
        });
        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 with flag 0, so the list is rebuilt instead of
                // appended to.
                muView.c();
                page = 1;
                presenter.loadOrders(0, keyword, orderType, page, "10");
            }
        });
    }

    /**
     * The keyword is stored even while presenter is null, so later loads still use it; the list
     * only reloads when a presenter exists.
     */
    public void search(String title) {
        keyword = title;
        if (null != presenter) {
            muView.c();
            page = 1;
            presenter.loadOrders(0, title, orderType, page, "10");
        }
    }

    /**
     * Resets the page and keyword together before reloading, so the next pulls page through the
     * unfiltered list.
     */
    public void clearSearch() {
        if (null != presenter) {
            muView.c();
            page = 1;
            keyword = "";
            presenter.loadOrders(0, keyword, orderType, page, "10");
        }
    }

    @Override
    public void showOrder(int flag, OrderBean orderBean) {
        // The spinner is stopped for every response, even a null one.
        mSwipyRefreshLayout.setRefreshing(false);
        // A null orderBean leaves the list and page untouched, but the spinner is still stopped.
        if (orderBean != null) {
            muView.e();
            if (ListUtils.isNotEmpty(orderBean.getData())) {
                // Flag 0 replaces the whole list; any other flag appends after the rows already
                // shown.
                if (flag == 0) {
                    orderItems.clear();
                    orderItems.addAll(orderBean.getData());
                } else {
                    orderItems.addAll(orderBean.getData());
                }
            } else {
                // Empty data is judged by page, not flag. On page 1 it calls muView.a(); on a
                // later page it steps page back and shows a toast, so an empty page 4 leaves page
                // at 3.
                if (1 == page) {
                    muView.a();
                } else {
                    page--;
                    ToastUtils.showToast("没有更多了！");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        mSwipyRefreshLayout.setRefreshing(false);
        // Undoes the bottom pull's increment but never goes below 1: a failed page 3 leaves page
        // at 2, and a failed page 1 keeps it at 1.
        if (page > 1)
            page--;
        muView.b();
        showError(msg);
    }

    @Override
    public void showLoading3() {
        mSwipyRefreshLayout.setRefreshing(false);
        // Uses the same rollback as showMessage, so the next bottom pull asks again for the page
        // that failed.
        if (page > 1)
            page--;
        muView.d();
    }

    @Override
    public void showActionIndex(int position) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void showTime(String code) {
        // Passes the code through showError as the message text.
        showError(code);
    }

    @Override
    public void hideLoading() {
        // Reacts to this callback by calling showNetError.
        showNetError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request code 1, which comes from the evaluation launch in onCode,
        // reloads the list. The cast needs the host to be an AllOrderActivity, or it throws
        // ClassCastException.
        if (1 == requestCode && 200 == resultCode) {
            page = 1;
            presenter.loadOrders(0, keyword, orderType, page, "10");
            AllOrderActivity activity = (AllOrderActivity)getActivity();
            activity.refreshFragment(0);
        }
    }
}
