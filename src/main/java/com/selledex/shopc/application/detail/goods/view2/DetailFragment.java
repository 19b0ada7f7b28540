/*
 * Loads one product's detail and shows it as two tabbed child pages. The shop and product ids come
 * from the fragment arguments and go to the presenter under the request tag "DETAIL". The
 * presenter reports back through the GoodsDetailView callbacks. When data arrives, showDetail
 * builds a graphic page and a parameter page that share one bundle, and hands them to the pager.
 * onDestroy cancels requests under the same tag.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view.GoodsDetailView;
import com.selledex.shopc.application.detail.goods.presenter.GoodsDetailPresenter;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.shop.adapter.TabPagerAdapter;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description : 商品详情Fragment
 */
public class DetailFragment extends MvpFragment implements GoodsDetailView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    /**
     * 图文详情Fragment
     */
    GraphicFragment graphicFragment;
    /**
     * 参数Fragment
     */
    ParameterFragment parameterFragment;
    /**
     * Reused across showDetail calls and cleared at the start of each call, so a reload replaces
     * the pages instead of adding to them.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public GoodsDetailPresenter newPresenter() {
        // The presenter keeps this fragment as its callback target. initViews and reload cast
        // presenter to GoodsDetailPresenter, which only works because this factory creates that
        // type.
        return new GoodsDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void initViews() {
        // 显示加载状态
        muView.c();
        // 初始化网络访问
        String shopId = getArguments().getString("data1");
        // The keys "data1" and "data2" match those GoodsDetailActivity puts in the bundle.
        // Arguments must be set before initViews runs, or getArguments() returns null here.
        String productId = getArguments().getString("data2");
        ((GoodsDetailPresenter) presenter).loadGoodsDetail("DETAIL", shopId, productId);
    }


    /**
     * 访问网络重新加载
     *
     * @param shopId
     * @param productId
     */
    public void reload(String shopId, String productId) {
        // Called from the activity's onNewIntent with new ids. It uses the same "DETAIL" tag, so
        // onDestroy's cancel also covers this request.
        muView.c();
        ((GoodsDetailPresenter) presenter).loadGoodsDetail("DETAIL", shopId, productId);
    }

    /**
     * 显示网络数据
     *
     * @param detailBean
     */
    @Override
    public void showDetail(DetailBean detailBean) {
        // 显示详情数据
        fragments.clear();
        // Both child pages get this same bundle and read the DetailBean under "key".
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", detailBean);
        // 图文详情
        graphicFragment = new GraphicFragment();
        graphicFragment.setArguments(bundle);
        fragments.add(graphicFragment);
        // 参数说明
        parameterFragment = new ParameterFragment();
        parameterFragment.setArguments(bundle);
        fragments.add(parameterFragment);
        // 设置viewpage和tab进行关联
        List<String> titles = new ArrayList<>(Arrays.asList("图文详情", "参数"));
        // The child fragment manager is used because the pages are nested inside this fragment. A
        // fresh adapter on each call swaps out the earlier pages.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // Tab labels come from the adapter titles in list order: "图文详情" for the graphic page and
        // "参数" for the parameter page.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message skips the toast, but muView.b() still runs.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShortToast(msg);
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag must equal the first argument passed to loadGoodsDetail, or this request would
        // not be cancelled.
        ApiClient.getInstance().cancel("DETAIL");
    }
}
