/*
 * Lists exchange records in a vertical list and loads further pages when the user pulls up from
 * the bottom. initData builds the adapter over whatever RecordPresenter.getRecords() returns and
 * then asks for the first page. showRecords only notifies the adapter, so new rows appear only if
 * the presenter updates that same collection. stopRefresh hides the swipe spinner, and the
 * remaining callbacks change the state of the MultipleStatusView.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.adapter.RecordAdapter;
import com.selledex.shopc.application.my.mall.contract.StatusView;
import com.selledex.shopc.application.my.mall.presenter.RecordPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class RecordActivity extends MvpActivity implements StatusView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initData() {
        this.initToolbar(this.toolbar, "兑换记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells RecyclerView that changes to the items will not resize the list itself, so it can
        // skip a relayout.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(manager);
        // The adapter is created before loadRecords, so it already exists when the presenter
        // reports results.
        this.adapter = new RecordAdapter(this, R.layout.item_record, ((RecordPresenter)this.presenter).getRecords());
        this.recyclerView.setAdapter(this.adapter);
        this.muView.c();
        ((RecordPresenter)this.presenter).loadRecords();
        this.swipyView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the bottom loads more; a pull from the top starts no load here.
                if(direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    ((RecordPresenter)RecordActivity.this.presenter).loadMoreRecords();
                }

            }
        });
    }

    @Override
    public void hideLoading() {
        this.muView.e();
    }

    @Override
    public void showMessage(String message) {
        if(!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }

        this.muView.b();
    }

    @Override
    public void showEmpty() {
        this.muView.d();
    }

    @Override
    public void showNoRecords() {
        this.muView.a();
    }

    @Override
    public void showRecords() {
        // Redraws the list from the shared record list.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        // Ends the spinner shown by the last pull.
        this.swipyView.setRefreshing(false);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_view)
    SwipyRefreshLayout swipyView;
    /**
     * Created in initData; showRecords uses it, so it must not run before initData.
     */
    RecordAdapter adapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public RecordPresenter newPresenter() {
        return new RecordPresenter(this);
    }
}
