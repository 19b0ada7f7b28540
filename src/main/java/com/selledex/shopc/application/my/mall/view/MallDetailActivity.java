/*
 * Shows one points-mall item and lets the user go on to exchange it when their points cover its
 * price. initData reads a goods id and the user's point balance from the intent and asks
 * MallDetailPresenter to load the item. The presenter answers through showDetail, showEmpty,
 * showMessage or hideLoading. The ok button compares the stored balance with the price held by the
 * presenter, so that check depends on loadDetail having set the price.
 */
package com.selledex.shopc.application.my.mall.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.contract.PointsDetailView;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.application.my.mall.presenter.MallDetailPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class MallDetailActivity extends MvpActivity implements PointsDetailView {
    public MallDetailActivity() {
    }

    /**
     * createPresenter delegates here, and the activity is passed as the PointsDetailView that the
     * presenter reports to.
     */
    public MallDetailPresenter newPresenter() {
        return new MallDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_mall_detail;
    }

    @Override
    public void initData() {
        StatusBarUtil.b(this, null);
        this.goodsId = this.getIntent().getStringExtra("data1");
        // data2 must be a numeric string: "120.5" gives 120.5, while a missing extra or text such
        // as "abc" makes parseFloat throw inside initData.
        this.integral = Float.parseFloat(this.getIntent().getStringExtra("data2"));
        ((MallDetailPresenter)this.presenter).loadDetail(this.goodsId);
    }

    @OnClick({R.id.ok_btn, R.id.view_return})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.view_return:
                this.finish();
                break;
            case R.id.ok_btn:
                // A strictly smaller balance blocks the exchange. With 100 points and a price of
                // 100 the user goes on; with 99 a toast is shown instead.
                if (this.integral < ((MallDetailPresenter)this.presenter).getIntegral()) {
                    ToastUtils.showShortToast("抱歉，当前积分不足");
                } else {
                    // Passes the goods id on and closes this screen, so going back from the
                    // exchange screen skips this detail page.
                    ActivityUtils.startActivityWithStringAndFinish(this, ExchangeGoodsActivity.class, this.goodsId);
                }
        }

    }

    @Override
    public void showDetail(PojoDetaiBean bean) {
        // The same default image is shown while the picture loads and when loading fails.
        Glide.with(this).load(bean.getGoodsPic()).placeholder(R.mipmap.default_square).error(R.mipmap.default_square).into(this.coverIv);
        this.nameTv.setText(bean.getGoodsName());
        this.descTv.setText(bean.getDescription());
        this.scoreTv.setText(String.valueOf(bean.getIntegral()));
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
        // Runs after the optional toast, whether or not a message was given.
        this.muView.b();
    }

    @Override
    public void showEmpty() {
        this.muView.d();
    }

    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    String goodsId;
    /**
     * Balance read from the intent in initData and compared against the presenter's price on each
     * ok tap.
     */
    float integral;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }
}
