/*
 * Shows the points detail list. On start it builds an adapter over the list returned by
 * presenter.getIntegrals(), then loads entries for the id of the user stored in preferences.
 * hideSuccess only redraws, so new entries appear only if they were put into that same list. The
 * other callbacks switch the status view and toast any non-empty message.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.adapter.IntegralAdapter;
import com.selledex.shopc.application.my.mall.contract.SignView;
import com.selledex.shopc.application.my.mall.presenter.IntegralPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * 积分明细
 */
public class IntegralActivity extends MvpActivity<IntegralPresenter> implements SignView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IntegralAdapter adapter;

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "积分明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter already exists here, because BaseActivity calls attachPresenter before
        // initData.
        adapter = new IntegralAdapter(this, R.layout.item_integral, presenter.getIntegrals());
        recyclerView.setAdapter(adapter);
        muView.c();
        presenter.loadIntegrals(PreferenceUtils.getUserInfo().getId());
    }

    @Override
    public void hideSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {
        muView.a();
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message skips the toast, but the status view call below still runs.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }
}
