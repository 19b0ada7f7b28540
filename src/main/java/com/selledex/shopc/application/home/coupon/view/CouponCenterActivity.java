/*
 * Coupon center screen: it builds the row adapter over the presenter's list, starts the load, and
 * implements the view callbacks by mapping each presenter outcome to a call on the status view or
 * an adapter refresh. Row taps arrive through CouponItemListener; a claim redraws its row and then
 * asks the presenter to claim, and the row is redrawn again when the result comes back.
 */
package com.selledex.shopc.application.home.coupon.view;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.coupon.adapter.CouponAdapter;
import com.selledex.shopc.application.home.coupon.contract.CouponItemListener;
import com.selledex.shopc.application.home.coupon.contract.CouponView;
import com.selledex.shopc.application.home.coupon.pojo.CouponCenterBean;
import com.selledex.shopc.application.home.coupon.presenter.CouponPresenter;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.coupon.view.CouponActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;

public class CouponCenterActivity extends MvpActivity<CouponPresenter> implements CouponView,CouponItemListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_view)
    LQRRecyclerView recyclerView;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    CouponAdapter adapter;

    @Override
    public CouponPresenter newPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void initData() {
        //初始化toolbar
        initToolbarWithImage(toolbar, "领券中心", R.mipmap.coupon_my);
        //初始化列表
        adapter = new CouponAdapter(this,R.layout.item_coupon_platform, presenter.getCoupons(), this);
        recyclerView.setAdapter(adapter);
        //请求数据
        muView.c();
        // Signed-out users still load, with an empty id, rather than skipping the request.
        if(PreferenceUtils.getUserInfo()!=null){
            presenter.loadCoupons(PreferenceUtils.getUserInfo().getId());
        }else{
            presenter.loadCoupons("");
        }
    }

    @Override
    public void hideLoading() {
        // In the presenter this follows showList, once the loaded list holds coupons.
        muView.e();
    }

    @Override
    public void showMessage(String error) {
        // An empty message skips the toast, but the status view still changes.
        if(!TextUtils.isEmpty(error)){
            ToastUtils.showShortToast(error);
        }
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    @Override
    public void showEmpty3() {
        muView.a();
    }

    @Override
    public void showList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showItemError(int position, String error) {
        if(!TextUtils.isEmpty(error)){
            ToastUtils.showShortToast(error);
        }
        adapter.notifyItemChanged(position);
    }

    @OnClick(R.id.action_img_right)
    public void onViewClicked() {
        ActivityUtils.startActivity(this, CouponActivity.class);
    }

    @Override
    public void onReceiveClick(int position, CouponCenterBean couponBean) {
        adapter.notifyItemChanged(position);
        presenter.receiveCoupon(position,couponBean.getCouponid());
    }

    @Override
    public void onUseClick(int position, CouponCenterBean couponBean) {
        // Leaves this screen for the main activity, passing the string "KIND", whichever coupon
        // was tapped.
        ActivityUtils.startActivityWithStringAndFinish(this, MainActivity.class, "KIND");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is a singleton, so this call is made on the same instance the model posts its
        // requests through.
        ApiClient.getInstance().cancelAll();
    }
}
