/*
 * Tab page listing the not-used coupons. newInstance stores the shared AllCouponBean as
 * Serializable under the key "data". initViews reads it back and shows its not-used list with
 * CouponListAdapter in a vertical RecyclerView. Without arguments, initViews sets up nothing.
 */
package com.selledex.shopc.application.my.coupon.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.adapter.CouponListAdapter;
import com.selledex.shopc.application.my.coupon.pojo.AllCouponBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.BaseFragment;

/**
 * 未使用
 */
public class CouponNotUseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    private CouponListAdapter adapter;

    /**
     * The key "data" must match the one read in initViews.
     */
    public static CouponNotUseFragment newInstance(AllCouponBean allCouponBean) {
        CouponNotUseFragment fragment = new CouponNotUseFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", allCouponBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }


    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            AllCouponBean allCouponBean = (AllCouponBean) args.getSerializable("data");
            // The application context, not the activity, backs both the adapter and the layout
            // manager.
            this.context = App.getInstance();
            // An empty not-used list gives an empty page; the adapter draws from this list
            // directly.
            adapter = new CouponListAdapter(context, R.layout.item_coupon, allCouponBean.getNotUse());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
