/*
 * Shows a shop's rating summary and a paged list of reviews that can be filtered by score.
 * initViews wires up the adapter, a bottom pull that loads more, and a radio group filter, then
 * starts two loads: shop info for the scores and the review list with no filter. EvaluatePresenter
 * reports back through showShopDetail, updateCartItem and the loading, error and empty callbacks.
 * The adapter shows the list that presenter.getEvaluates() returns.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.adapter.EvaluateAdapter;
import com.selledex.shopc.application.detail.shop.presenter.EvaluatePresenter;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailPresenter;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class EvaluateFragment extends MvpFragment<EvaluatePresenter> implements ShopDetailPresenter {
    String shopId;
    EvaluateAdapter adapter;
    @BindView(R.id.all_evaluate_tv)
    TextView allEvaluateTv;
    @BindView(R.id.goods_rb)
    SimpleRatingBar goodsRb;
    @BindView(R.id.goods_score_tv)
    TextView goodsScoreTv;
    @BindView(R.id.service_rb)
    SimpleRatingBar serviceRb;
    @BindView(R.id.service_score_tv)
    TextView serviceScoreTv;
    @BindView(R.id.all_rbtn)
    RadioButton allRbtn;
    @BindView(R.id.high_rbtn)
    RadioButton highRbtn;
    @BindView(R.id.middle_rbtn)
    RadioButton middleRbtn;
    @BindView(R.id.low_rbtn)
    RadioButton lowRbtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.list_view)
    NestFullListView listView;
    @BindView(R.id.scroll_view)
    ScrollView scrollview;
    @BindView(R.id.swipy_layout)
    SwipyRefreshLayout swipyLayout;

    @Override
    public EvaluatePresenter createPresenter() {
        return createEvaluatePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs an arguments bundle with the shop id under "key"; shopId is later passed to every
        // load.
        shopId = getArguments().getString("key");
    }

    public EvaluatePresenter createEvaluatePresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_evaluate;
    }

    @Override
    public void initViews() {
        // The adapter is built on the presenter's evaluates list, so the list view shows whatever
        // the presenter puts into it.
        adapter = new EvaluateAdapter(R.layout.item_detail_evaluate, presenter.getEvaluates());
        listView.setAdapter(adapter);
        swipyLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the bottom loads the next page; a pull from the top triggers no
                // load here.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    presenter.loadMoreEvaluates(shopId);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new FilterCheckedListener());
        // Both loads share a single muView.c() call made before they start, and the unfiltered
        // list matches the all tab.
        muView.c();
        presenter.loadShopInfo(shopId);
        presenter.loadEvaluates(shopId, null);
    }

    /**
     * As in DetailFragment, if the views are not bound yet only the id is kept for initViews;
     * otherwise shop info and the list reload at once. The filter passed is null even when another
     * tab is checked.
     */
    public void refresh(String shopId) {
        this.shopId = shopId;
        if (muView != null) {
            muView.c();
            presenter.loadShopInfo(this.shopId);
            presenter.loadEvaluates(this.shopId, null);
        }
    }

    @Override
    public void showShopDetail(ShopDetailBean shopDetailBean) {
        // shopEvaluate must be non-null here; the overall point is shown through String.valueOf
        // without parsing.
        allEvaluateTv.setText(String.valueOf(shopDetailBean.getShopEvaluate().getShopPoint()));

        // A null or empty point counts as 0. Any other text goes through Float.parseFloat, so
        // "4.5" gives a rating of 4.5 and the label "4.5", while non-numeric text throws
        // NumberFormatException.
        float goodsScore = !TextUtils.isEmpty(shopDetailBean.getShopEvaluate().getGoodsPoint()) ? Float.parseFloat(shopDetailBean.getShopEvaluate().getGoodsPoint()) : 0;
        goodsRb.setRating(goodsScore);
        goodsScoreTv.setText(String.valueOf(goodsScore));

        float serviceScore = !TextUtils.isEmpty(shopDetailBean.getShopEvaluate().getServicePoint()) ? Float.parseFloat(shopDetailBean.getShopEvaluate().getServicePoint()) : 0;
        serviceRb.setRating(serviceScore);
        serviceScoreTv.setText(String.valueOf(serviceScore));
    }

    @Override
    public void updateCartItem(int allCount, int highCount, int middleCount, int lowCount) {
        // Each tab label is its text plus the count in brackets, so an allCount of 12 gives
        // "全部(12)".
        allRbtn.setText("全部(" + allCount + ")");
        highRbtn.setText("高分(" + highCount + ")");
        middleRbtn.setText("中分(" + middleCount + ")");
        lowRbtn.setText("低分(" + lowCount + ")");
    }

    @Override
    public void showLoading2() {
        muView.a();
    }

    @Override
    public void showError() {
        listView.a();
    }

    @Override
    public void hideLoading3() {
        // Ends the refreshing state that a pull on the SwipyRefreshLayout started.
        swipyLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        muView.e();
    }


    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
        }
        // muView.b() runs whether or not a toast was shown.
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }

    private class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Maps the checked tab to the filter code sent to loadEvaluates: high gives "1",
            // middle "0", low "-1", and all or any unknown id gives null, the same null that
            // initViews uses for the first load.
            String orderBy;
            switch (checkedId) {
                case R.id.high_rbtn:
                    orderBy = "1";
                    break;
                case R.id.middle_rbtn:
                    orderBy = "0";
                    break;
                case R.id.low_rbtn:
                    orderBy = "-1";
                    break;
                case R.id.all_rbtn:
                default:
                    orderBy = null;
                    break;
            }
            muView.c();
            presenter.loadEvaluates(shopId, orderBy);
            // The scroll to the top is posted so that it runs after this callback returns rather
            // than during the check change.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }
}
