/*
 * Inflates the fragment layout without attaching it, binds views to it, then calls
 * attachPresenter, initViews, initView and initData in that order before returning the view.
 * onDestroyView releases the binding.
 */
package com.selledex.shopc.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局、绑定控件
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound to the inflated view, so the fields are set before any init hook runs. It is
        // released in onDestroyView and made again on the next onCreateView.
        unbinder = ButterKnife.bind(this, view);
        attachPresenter();
        initViews();
        initView();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 由MvpFragment创建presenter
     */
    void attachPresenter() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
