/*
 * System message tab. A ListView adapter reads the presenter's message list directly. The
 * presenter loads, refreshes or adds pages, and this fragment turns its callbacks into status
 * switches, toasts and adapter notifications. initView builds the adapter, starts the first load
 * and handles both pull directions. Tapping a row opens SystemWebActivity with the message's title
 * and detail, unless the message is marked expired or has no detail.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.a.SystemAdapter;
import com.selledex.shopc.application.msg.b.MsgDetailView;
import com.selledex.shopc.application.msg.pojo.SystemBean;
import com.selledex.shopc.application.msg.presenter.SystemMessagePresenter;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class SystemMsgFragment extends MvpFragment implements MsgDetailView {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.content_view)
    SwipyRefreshLayout swipyLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    /**
     * Wraps the presenter's message list itself, so refreshList needs only notifyDataSetChanged.
     */
    SystemAdapter adapter;

    @Override
    public SystemMessagePresenter buildPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_system;
    }

    @Override
    public void initView() {
        adapter = new SystemAdapter(getActivity(), R.layout.item_msg_system, ((SystemMessagePresenter) presenter).getMessageList());
        listView.setAdapter(adapter);
        /*
        * 设置SwipyRefreshLayout
        * */
        muView.c();
        ((SystemMessagePresenter) presenter).loadMessages();
        // A top pull refreshes from the start, and any other direction asks for more messages.
        // Both paths end with stopRefresh.
        swipyLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                //下拉刷新
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    ((SystemMessagePresenter) presenter).refreshMessages();
                } else {
                    ((SystemMessagePresenter) presenter).loadMoreMessages();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as the index into the presenter's list.
                String title = ((SystemBean) ((SystemMessagePresenter) presenter).getMessageList().get(position)).getTitle();
                String messageDetail = ((SystemBean) ((SystemMessagePresenter) presenter).getMessageList().get(position)).getMessageDetail();
                String expiryFlag = ((SystemBean) ((SystemMessagePresenter) presenter).getMessageList().get(position)).getExpiryFlag();
                // Only the value "0" shows the expired toast. Every other value, including an
                // empty string, continues to the detail check.
                if (!expiryFlag.equals("0")) {

                    // TextUtils.isEmpty treats null and "" the same, so either one gives the toast
                    // instead of opening the page.
                    if (!TextUtils.isEmpty(messageDetail)) {
                        // Passes the title first and the detail second. SystemWebActivity loads
                        // its second string as HTML.
                        ActivityUtils.startActivityWithTwoStrings(getActivity(), SystemWebActivity.class,
                                title, messageDetail);
                    } else {
                        ToastUtils.showShortToast("内容为空");
                    }
                } else {
                    ToastUtils.showShortToast("消息已过期");
                }

            }
        });
    }

    @Override
    public void showContent() {
        muView.e();
    }

    @Override
    public void showError(String msg) {
        // The toast is skipped for empty text, but the status switch below always runs.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        muView.b();
    }

    @Override
    public void showNetworkError() {
        muView.d();
    }

    @Override
    public void showLoading() {
        muView.a();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        // One layout serves both pull directions, so this ends either a refresh or a load-more.
        swipyLayout.setRefreshing(false);
    }
}
