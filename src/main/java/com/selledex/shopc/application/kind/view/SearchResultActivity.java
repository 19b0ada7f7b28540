/*
 * Shows paged search results for a keyword and category list taken from the launching intent,
 * acting as the presenter's SearchView. initData builds one SearchParamBean from stored location
 * preferences and intent extras. The first load, pull refreshes, tab switches and sort clicks all
 * edit that shared bean and the shared pageIndex, then call presenter.searchGoods. The presenter
 * answers through showSearchResult, onFail or onNoData. Each answer stops the refresh spinner,
 * updates the status view and keeps pageIndex at the last page that actually loaded. Results
 * gather in resultItems, the list the adapter was built with, so it is changed in place and then
 * followed by notifyDataSetChanged.
 */
package com.selledex.shopc.application.kind.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SegmentTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.home.homepage.view.HomeTabListener;
import com.selledex.shopc.application.kind.adapter.SearchResultAdapter;
import com.selledex.shopc.application.kind.contract.SearchParamListener;
import com.selledex.shopc.application.kind.contract.SearchView;
import com.selledex.shopc.application.kind.presenter.SearchPresenter;
import com.selledex.shopc.application.kind.pojo.SearchParamBean;
import com.selledex.shopc.application.kind.pojo.SearchResultBean;
import com.selledex.shopc.application.kind.pojo.SearchResultItemBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends MvpActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.view_return)
    RelativeLayout viewReturn;
    @BindView(R.id.view_search)
    TextView viewSearch;
    @BindView(R.id.ll_grade_highest)
    LinearLayout llGradeHighest;
    @BindView(R.id.ll_sales_highest)
    LinearLayout llSalesHighest;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipyRefreshLayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    private SearchResultAdapter adapter;
    /**
     * Page last asked for. It starts at 1, and a later page that comes back empty or fails rolls
     * it back by one, so the next pull-up asks for that same page again.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter in initData. It must be cleared and refilled, not
     * replaced, or the adapter keeps showing the old list.
     */
    private List<SearchResultItemBean> resultItems = new ArrayList<>();
    /**
     * sourceId is only passed on, as the second extra of the shop detail screen.
     */
    private String sourceId, searchKeyword, categoryIds;
    private SearchParamBean searchParam;
    private int distributionMode = 1;   // 0-配送，1-全部（对应标签页）
    private int sortFlag = 4;  // 排序类型：1-销量最高，8-评分最高
    private String[] tabTitles;

    @Override
    public Object createPresenter() {
        // The presenter is given this activity as its view, so its results come back through the
        // SearchView callbacks below.
        return buildPresenter();
    }

    public SearchPresenter buildPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        // Order matters: the tab listener maps index 0 to distribution mode 0 and every other
        // index to mode 1.
        tabTitles = new String[]{"配送", "全部"};
        //获取数据
        Intent intent = getIntent();
        searchKeyword = intent.getStringExtra("data1");
        sourceId = intent.getStringExtra("data");
        // Wraps the raw extra in brackets to form a list string, so "12,15" becomes "[12,15]" and
        // an empty extra gives "[]".
        categoryIds = "[" + intent.getStringExtra("data2") + "]";
        //设置搜索参数
        searchParam = new SearchParamBean();
        // Each location and area value falls back to an empty string when nothing is stored under
        // its key.
        searchParam.setLatitude(PreferenceUtils.getString3("latitude", ""));
        searchParam.setLongitude(PreferenceUtils.getString3("lontitude", ""));
        searchParam.setCityId(PreferenceUtils.getString3("city_code", ""));
        searchParam.setCityName(PreferenceUtils.getString3("city_name", ""));
        searchParam.setAreaCode(PreferenceUtils.getString3("area_code", ""));
        searchParam.setAreaName(PreferenceUtils.getString3("area_name", ""));
        searchParam.setCategoryId2Str(categoryIds);
        searchParam.setSearchName(searchKeyword);
        // Seeds the bean with the field defaults, so the first request matches the tab that is
        // selected below.
        searchParam.setDistributionMode(distributionMode);
        searchParam.setSortFlag(sortFlag);
        //设置适配器
        muView.c();
        adapter = new SearchResultAdapter(this, R.layout.item_search_result, resultItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        //点击事件监听(商家，商品)
        adapter.setShopListener(new SearchParamListener() {
            @Override
            public void onParamChanged(int position, String location) {
                Intent shop_intent = new Intent(SearchResultActivity.this, ShopDetailActivity.class);
                shop_intent.putExtra("data", location);
                shop_intent.putExtra("data2", sourceId);
                startActivity(shop_intent);
                ActivityUtils.applyTransition(SearchResultActivity.this);
            }

            @Override
            public void onParamSelected(SearchResultItemBean.B2CGoodsParamListBean bean) {
                ActivityUtils.startActivityWithTwoStrings(SearchResultActivity.this, GoodsDetailActivity.class, bean.getShopId(), bean.getGoodsId());
            }
        });
        // 获取列表
        presenter.searchGoods(0, 1, "10", searchParam);
        // 下拉刷新,上拉加载
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Refresh type 0 means replace and 1 means append. Pulling down resets to page 1.
                // Pulling up asks for the next page first, and showSearchResult steps the page
                // back if that page comes back empty, as onFail and onNoData do when it fails.
                if (SwipyRefreshLayoutDirection.TOP == direction) {
                    pageIndex = 1;
                    presenter.searchGoods(0, pageIndex, "10", searchParam);
                } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
                    pageIndex++;
                    presenter.searchGoods(1, pageIndex, "10", searchParam);
                }
            }
        });
        tablayout.setTabData(tabTitles);
        // Tab 1 agrees with the default distributionMode of 1 that is already in searchParam.
        tablayout.setCurrentTab(1);
        tablayout.setOnTabSelectListener(new HomeTabListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change starts again from page 1 in replace mode and keeps the current
                // sortFlag.
                showLoading();
                distributionMode = position == 0 ? 0 : 1;
                searchParam.setDistributionMode(distributionMode);
                pageIndex = 1;
                presenter.searchGoods(0, pageIndex, "10", searchParam);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }


    @Override
    public void showSearchResult(int refreshType, SearchResultBean bean) {
        dismissLoading();
        if (bean != null) {
            if (ListUtils.isNotEmpty(bean.getData())) {
                mSwipyRefreshLayout.setRefreshing(false);
                muView.e();
                if (refreshType == 0) {
                    resultItems.clear();
                    resultItems.addAll(bean.getData());
                } else {
                    resultItems.addAll(bean.getData());
                }
            } else {
                mSwipyRefreshLayout.setRefreshing(false);
                // An empty page 1 means there are no results at all, so only the status view
                // changes. An empty later page means the end was reached, so pageIndex steps back,
                // for example from 3 to 2, and the next pull-up asks for page 3 again.
                if (1 == pageIndex)
                    muView.a();
                else {
                    pageIndex = pageIndex - 1;
                    ToastUtils.showToast("没有更多了！");
                }
            }
            // Runs after both replace and append, and also after an empty page where the list did
            // not change.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg) {
        dismissLoading();
        mSwipyRefreshLayout.setRefreshing(false);
        // Rolls back only above 1, so pageIndex never falls below 1.
        if (pageIndex > 1)
            pageIndex = pageIndex - 1;
        // A message that is the literal text "null" shows no toast and takes a different status
        // view state than other messages.
        if ("null".equals(msg))
            muView.a();
        else {
            showToast2(msg);
            muView.b();
        }
    }

    @Override
    public void onNoData() {
        dismissLoading();
        mSwipyRefreshLayout.setRefreshing(false);
        // Same rollback as onFail, so a paging request that gets no data can be tried again.
        if (pageIndex > 1)
            pageIndex = pageIndex - 1;
        muView.d();
    }

    @OnClick({R.id.view_return, R.id.view_search, R.id.ll_grade_highest, R.id.ll_sales_highest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.view_search:
                ActivityUtils.startActivity(SearchResultActivity.this, SeekActivity.class);
                break;
            case R.id.ll_grade_highest:
                showLoading();
                sortFlag = 8;
                searchParam.setSortFlag(sortFlag);
                pageIndex = 1;
                presenter.searchGoods(0, pageIndex, "10", searchParam);
                break;
            case R.id.ll_sales_highest:
                showLoading();
                sortFlag = 1;
                searchParam.setSortFlag(sortFlag);
                pageIndex = 1;
                presenter.searchGoods(0, pageIndex, "10", searchParam);
                break;
        }
    }
}
