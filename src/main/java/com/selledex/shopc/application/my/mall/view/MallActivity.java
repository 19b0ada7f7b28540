/*
 * Runs the points mall home screen. On start it wires the goods adapter to the presenter's goods
 * list and asks for two banner sets, sign-in data, goods and user info. Each request is answered
 * through a view callback. showImage sets the points text, the banner callbacks fill or hide a
 * banner, and showUploading redraws the goods. clearImages opens the sign-in screen for a result,
 * and result code 400 reloads sign and user info. Tapping sign-in asks the presenter for system
 * params.
 */
package com.selledex.shopc.application.my.mall.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lqr.recyclerview.LQRRecyclerView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.homepage.adapter.BannerImageLoader;
import com.selledex.shopc.application.my.mall.adapter.MallGoodsAdapter;
import com.selledex.shopc.application.my.mall.contract.UploadView;
import com.selledex.shopc.application.my.mall.pojo.MallGoodsBean;
import com.selledex.shopc.application.my.mall.presenter.MallHomePresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

/**
 * 积分商城首页：两组轮播、我的积分、签到天数与今日礼包、商品列表
 */
public class MallActivity extends MvpActivity<MallHomePresenter> implements UploadView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.banner1)
    XBanner banner1;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.banner2)
    XBanner banner2;
    @BindView(R.id.recycler_view)
    LQRRecyclerView recyclerView;

    private MallGoodsAdapter goodsAdapter;
    /**
     * Holds the last points text shown. It is passed as the second string when a goods detail
     * opens, and stays "0" until showImage runs.
     */
    private String points = "0";

    @Override
    public MallHomePresenter createPresenter() {
        return new MallHomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_mall;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "积分商城");
        muView.c();
        goodsAdapter = new MallGoodsAdapter(this, R.layout.item_mall_goods, presenter.getGoods(), new MallGoodsAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(int position, MallGoodsBean goods) {
                // Passes the goods id and the current points text. A tap made before user info
                // arrives sends "0".
                ActivityUtils.startActivityWithTwoStrings(MallActivity.this, MallDetailActivity.class, goods.getId(), points);
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        presenter.loadBanners();
        presenter.loadSecondBanners();
        presenter.loadSign();
        presenter.loadGoods();
        presenter.loadUserInfo();
    }

    @OnClick({R.id.sign_btn, R.id.detail_layout, R.id.record_layout, R.id.rule_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sign_btn:
                presenter.loadSystemParams();
                break;
            case R.id.detail_layout:
                ActivityUtils.startActivity(this, IntegralActivity.class);
                break;
            case R.id.record_layout:
                ActivityUtils.startActivity(this, RecordActivity.class);
                break;
            case R.id.rule_layout:
                ActivityUtils.startActivity(this, RulesActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 400 refreshes sign data and points. The request code is not checked.
        if (resultCode == 400) {
            presenter.loadSign();
            presenter.loadUserInfo();
        }
    }

    /** Back in front (after an exchange, say): the points that the server now holds. */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadUserInfo();
    }

    @Override
    public void showImage(String result) {
        // Stored before display, so later goods taps carry the same value the user sees.
        points = result;
        scoreTv.setText(result);
    }

    @Override
    public void showImageWithName(String source, String name) {
        // Both texts are shown exactly as given, with no formatting.
        dayTv.setText(source);
        gradeTv.setText(name);
    }

    @Override
    public void showImages(ArrayList<String> images) {
        // The loader and setData receive the same list. Each call builds a fresh loader over the
        // list it is given.
        banner1.setmAdapter(new BannerImageLoader(this, images));
        banner1.setData(images, null);
    }

    @Override
    public void hideUploading() {
        // Hides the first banner entirely. Nothing in this class makes it visible again.
        banner1.setVisibility(View.GONE);
    }

    @Override
    public void showUploadedImages(ArrayList<String> images) {
        banner2.setmAdapter(new BannerImageLoader(this, images));
        banner2.setData(images, null);
    }

    @Override
    public void showUploadDone() {
        // Same as for the first banner: once hidden here, nothing in this class shows the second
        // banner again.
        banner2.setVisibility(View.GONE);
    }

    @Override
    public void showUploading() {
        // Redraws from the list handed to the adapter in initData, so new goods must be put into
        // that same list to appear.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearImages() {
        // Uses request code 1. The sign-in screen's result comes back through onActivityResult,
        // where only code 400 is acted on.
        startActivityForResult(new Intent(this, SignInActivity.class), 1);
    }

    @Override
    public void showUploadError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message skips the toast, and the status view is changed either way.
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
