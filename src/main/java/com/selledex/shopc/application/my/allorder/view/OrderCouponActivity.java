/*
 * Shows a list of coupons loaded by a CouponPresenter and returns the one the user taps to the
 * calling screen. initData wires the click handler and starts the load with the "data" string
 * extra. The presenter then calls back through the OrderProgressView methods: hideLoading builds
 * the list adapter from the presenter's coupon list, and the other callbacks change the
 * MultipleStatusView. A tapped coupon is read from that same list by position, so the rows and the
 * click handler stay in step.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.actions.OrderProgressView;
import com.selledex.shopc.application.my.allorder.adapter.CouponAdapter;
import com.selledex.shopc.application.my.allorder.presenter.CouponPresenter;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * 订单里选择卡券页面
 */
public class OrderCouponActivity extends MvpActivity implements OrderProgressView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.content_view)
    ListView listView;

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    public CouponPresenter buildPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的卡包");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the presenter's list directly, which matches the rows because hideLoading
                // built the adapter from this list. The chosen coupon goes back under the extra
                // "key" with result code 1.
                CouponItemBean itemBean = (CouponItemBean) ((CouponPresenter) presenter).getCoupons().get(position);
                Intent intent = new Intent();
                intent.putExtra("key", itemBean);
                setResult(1, intent);
                finish();
            }
        });
        muView.c();
        ((CouponPresenter) presenter).loadCoupons(getIntent().getStringExtra("data"));
    }


    @Override
    public void hideLoading() {
        listView.setAdapter(new CouponAdapter(OrderCouponActivity.this, R.layout.item_choose_coupon, ((CouponPresenter) presenter).getCoupons()));
        muView.e();
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message skips the toast, but the status view is still switched.
        if (!TextUtils.isEmpty(message)) ToastUtils.showToast(message);
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    public void showNoCoupons() {
        muView.a();
    }
}
