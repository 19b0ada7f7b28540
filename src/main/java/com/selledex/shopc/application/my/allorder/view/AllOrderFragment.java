/*
 * Shows orders for status "1" as a paged list and routes each row's actions. initViews builds the
 * adapter over the shared orders list, asks OrderPresenter for page 1, and wires pull-to-refresh,
 * row events and retry. The presenter answers through the OrderActionView callbacks below, which
 * fill or extend orders, adjust pageNum and update muView. Top pulls, retry, search and
 * clearSearch all restart at page 1 in mode 0 (replace), while bottom pulls send mode 1 (append).
 * Cancel and receipt results rely on position having been set by the row tap that started them,
 * and they call back into the hosting AllOrderActivity to refresh other tabs.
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

/**
 * 全部订单
 *
 */

public class AllOrderFragment extends MvpFragment implements OrderActionView {

    /**
     * These four views are assigned by AllOrderFragment_ViewBinding, which sets them to null again
     * in unbind.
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
     * Application context from App.getInstance(), not the activity; here it is used only for the
     * adapter and the layout manager.
     */
    private Context context;
    /**
     * Status filter sent as the third argument of every loadOrders call in this fragment.
     */
    private final String orderStatus = "1";
    /**
     * Created once in initViews and handed to the adapter; showOrder clears and appends to it in
     * place, and row callbacks index into it by adapter position.
     */
    private List<OrderItemBean> orders;
    private OrderListAdapter adapter;
    /**
     * Row of the last cancel or confirm-receipt tap; showActionIndex and hideContent update that
     * row on success, so a second tap before the first result arrives moves them to the newer row.
     */
    private int position;
    /**
     * Page last requested, starting at 1; bottom pulls raise it, and empty or failed loads lower
     * it again, never below 1.
     */
    private int pageNum = 1;
    /**
     * Current search text, empty when none; every reload passes it, so paging and refresh stay
     * within the search.
     */
    private String keyword = "";

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * Ties the presenter to this fragment as its OrderActionView; createPresenter hands it to
     * MvpFragment, and every call site casts presenter back to OrderPresenter.
     */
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
        orders=new ArrayList<>();
        adapter=new OrderListAdapter(context,R.layout.item_order_one,orders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Once the adapter is attached, page 1 is requested in mode 0; every call passes the page
        // size as the string "10".
        mRecyclerView.setAdapter(adapter);
        ((OrderPresenter)presenter).loadOrders(0,keyword,orderStatus,1,"10");
        //下拉刷新监听
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection refreshMode) {
                // A top pull restarts at page 1 in mode 0, so showOrder replaces the list; a
                // bottom pull asks for the next page in mode 1, so it appends.
                if (SwipyRefreshLayoutDirection.TOP == refreshMode) {
                    pageNum = 1;
                    ((OrderPresenter)presenter).loadOrders(0,keyword,orderStatus,pageNum,"10");
                } else if(SwipyRefreshLayoutDirection.BOTTOM == refreshMode){
                    // Raised before the result arrives. If the page comes back empty, showOrder
                    // lowers it again, as do showMessage and showLoading3 when it fails.
                    pageNum++;
                    ((OrderPresenter)presenter).loadOrders(1,keyword,orderStatus,pageNum,"10");
                }
            }
        });

        // postion is the adapter index into orders; only cancel, confirm-receipt and evaluate
        // actually use it.
        adapter.setListener(new OrderEventView() {
            @Override
            public void onResult(int postion, String shopid) {
                // 查看店铺
                ActivityUtils.startActivityWithString(getActivity(), ShopDetailActivity.class, shopid);
            }

            @Override
            public void onPair(String phone, String shopName) {
                // 联系卖家
                EaseChatHelper.getInstance().saveNickname(phone,shopName);
                // The shop name is saved as the nickname for this phone before ChatActivity opens
                // with that same phone as its argument.
                ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, phone);
            }

            @Override
            public void onMessage(int postion, String phone) {
                //拨打电话
                CommonUtils.dial(getActivity(),phone);
            }

            @Override
            public void onWarning(int postion, String orderid) {
                //查看订单
                ActivityUtils.startActivityWithString(getActivity(),OrderDetailActivity.class,orderid);
            }

            // position must be set before cancelOrder, because the success callback
            // showActionIndex reads it to mark the row.
            @Override
            public void onInfo(int postion, String orderid) {
                //取消订单
                position = postion;
                ((OrderPresenter)presenter).cancelOrder(orderid);
            }

            @Override
            public void onDebug(int postion, String orderid) {
                //立即支付
                ActivityUtils.startActivityWithString(getActivity(), OrderPayActivity.class,orderid);

            }

            @Override
            public void onTrace(int postion, String shopid) {
                //返回店铺首页
                ActivityUtils.startActivityWithString(getActivity(),ShopDetailActivity.class,shopid);
            }

            @Override
            public void onResultWithCode(int postion, final String orderid, int ordercode) {
                //确认收货
                position = postion;
                // Code 20 gets a two-choice dialog where onStart confirms receipt through
                // checkInOrder and onStop opens OrderPayActivity instead; any other code gets a
                // plain confirm that only calls checkInOrder.
                if(20==ordercode) {
                    DialogUtils.showChoiceDialog(getActivity(), "是否确认收货？", "现在支付", "线下结算", new StartStopListener() {
                        @Override
                        public void onStart() {
                            ((OrderPresenter) presenter).checkInOrder(orderid);
                        }

                        @Override
                        public void onStop() {
                            ActivityUtils.startActivityWithString(getActivity(),OrderPayActivity.class,orderid);

                        }
                    });
                }else {
                    //其他
                    DialogUtils.showConfirmDialog(getActivity(), "确认签收该订单吗？", new CompleteListener() {
                        @Override
                        public void onComplete() {
                            ((OrderPresenter)presenter).checkInOrder(orderid);
                        }
                    });
                }
            }

            @Override
            public void onCode(int postion) {
                // Reads the row from orders by adapter index and passes the whole bean to the
                // evaluation screen through startActivityWithSerializable.
                OrderItemBean bean = orders.get(postion);
                ActivityUtils.startActivityWithSerializable(getActivity(), OrderEvaluateActivity.class,bean);
            }
        });

        muView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muView.c();
                // Retry restarts at page 1 in mode 0, the same as a top pull.
                pageNum = 1;
                ((OrderPresenter)presenter).loadOrders(0,keyword,orderStatus,pageNum,"10");

            }
        });

    }

    /**
     * 按关键字搜索
     */
    public void search(String keyword) {
        // The keyword is stored even when presenter is null, so later refreshes use it; only the
        // immediate reload is skipped.
        this.keyword = keyword;
        if (presenter != null) {
            muView.c();
            pageNum =1;
            ((OrderPresenter)presenter).loadOrders(0,keyword,orderStatus,pageNum,"10");
        }
    }


    /**
     *清除关键字
     */
    public void clearSearch() {
        // Unlike search, keyword is reset only when presenter exists; otherwise the old keyword
        // stays in place.
        if (presenter != null) {
            muView.c();
            pageNum =1;
            keyword = "";
            ((OrderPresenter)presenter).loadOrders(0, keyword, orderStatus, pageNum, "10");
        }
    }


    /**
     *显示订单
     */
    @Override
    public void showOrder(int refreshMode, OrderBean orderBean) {
        // The spinner stops for every reply, including a null bean, which leaves the list and
        // muView as they were.
        mSwipyRefreshLayout.setRefreshing(false);
        if(null != orderBean ){
            muView.e();
            if(ListUtils.isNotEmpty(orderBean.getData())){
                // Mode 0 replaces the list; any other mode appends.
                if(refreshMode==0){
                    orders.clear();
                    orders.addAll(orderBean.getData());
                }else{
                    orders.addAll(orderBean.getData());
                }
            }else{
                // An empty page 1 keeps pageNum at 1; an empty later page undoes the bottom pull's
                // increment, e.g. 4 back to 3, so the next pull asks for page 4 again.
                if(1==pageNum) {
                    muView.a();
                }else{
                    pageNum--;
                    ToastUtils.showToast("没有更多了！");
                }
            }
            // One whole-list notify covers both the replace and the append case.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showMessage(String strMsg) {
        mSwipyRefreshLayout.setRefreshing(false);
        // A failure undoes a bottom pull's increment, e.g. 3 back to 2; the guard keeps pageNum at
        // 1 when a page-1 load fails.
        if (pageNum > 1)
            pageNum--;
        muView.b();
        showToast(strMsg);
    }


    /**
     *取消订单操作后刷新
     */
    @Override
    public void showActionIndex(int value) {
        ToastUtils.showToast("取消成功！");
        // The cancelled row is marked with code 99 rather than reloaded, then the host refreshes
        // tabs 1 and 2; the cast requires the fragment to sit inside an AllOrderActivity.
        orders.get(position).setOrderCode(99);
        adapter.notifyItemChanged(position);
        ((AllOrderActivity)getActivity()).refreshFragment(1);
        ((AllOrderActivity)getActivity()).refreshFragment(2);

    }


    @Override
    public void hideContent() {
        ToastUtils.showToast("收货成功！");
        // Sets the row's code to 90 locally; tabs 2 and 3 are refreshed, because the order left
        // one and joined the other.
        orders.get(position).setOrderCode(90);
        adapter.notifyItemChanged(position);
        ((AllOrderActivity)getActivity()).refreshFragment(2);
        ((AllOrderActivity)getActivity()).refreshFragment(3);

    }

    @Override
    public void showTime(String time) {
        showToast(time);
    }

    @Override
    public void hideLoading() {
        // A hideLoading call from the presenter is passed to the inherited showNetError rather
        // than only hiding progress.
        showNetError();
    }

    @Override
    public void showLoading3() {
        mSwipyRefreshLayout.setRefreshing(false);
        // Same page rollback as showMessage, so a failed bottom pull returns pageNum to the page
        // actually shown.
        if (pageNum > 1)
            pageNum--;
        muView.d();
    }


}
