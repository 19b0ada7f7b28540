/*
 * Drives the home screen: a banner carousel, two single ad images, a row of five action images, a
 * four-column category grid and a vertical shop list, with every data request handed to a
 * HomePresenter. initViews wires the adapters to lists taken from the presenter and then asks it
 * to load everything. The presenter answers through the HomeView callbacks (showBanners,
 * showBanner1/2, showActions, showShops, showError, finishRefresh). Banner taps first check for a
 * stored access token and send users without one to login. Category and shop taps open search
 * results or shop details, and a location picked in LocActivity reloads shops and the slider.
 */
package com.selledex.shopc.application.home.homepage.view2;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.homepage.adapter.ClassifyAdapter;
import com.selledex.shopc.application.home.homepage.adapter.BannerImageLoader;
import com.selledex.shopc.application.home.homepage.adapter.ShopAdapter;
import com.selledex.shopc.application.home.homepage.view.HomeTabListener;
import com.selledex.shopc.application.home.homepage.view.HomeView;
import com.selledex.shopc.application.home.homepage.presenter.HomePresenter;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.home.coupon.view.CouponCenterActivity;
import com.selledex.shopc.application.home.location.view.LocActivity;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.kind.view.SeekActivity;
import com.selledex.shopc.application.login.pojo.ActionBean;
import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ScreenUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for both adapters and as the view the presenter reports to, so
 * adapters and presenter both call back into this one instance.
 */
public class HomeFragment extends MvpFragment implements ClassifyAdapter.OnClassifyClickListener,
        ShopAdapter.OnShopClickListener, HomeView {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.kind_rv)
    RecyclerView kindRv;
    ClassifyAdapter classifyAdapter;
    @BindView(R.id.banner1_iv)
    ImageView banner1Iv;
    @BindView(R.id.banner2_iv)
    ImageView banner2Iv;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.loc_tv)
    TextView locTv;
    @BindView(R.id.stab)
    SegmentTabLayout stab;
    /**
     * Titles for the segmented tab; the index of the selected tab, not its text, is what reaches
     * the presenter.
     */
    private String[] tabTitles={"配送","全部"};
    @BindView(R.id.action0_iv)
    ImageView action0Iv;
    @BindView(R.id.action1_iv)
    ImageView action1Iv;
    @BindView(R.id.action2_iv)
    ImageView action2Iv;
    @BindView(R.id.action3_iv)
    ImageView action3Iv;
    @BindView(R.id.action4_iv)
    ImageView action4Iv;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.mSwipyRefreshLayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    private int screenHeight;
    ShopAdapter shopAdapter;

    @Override
    public Object createPresenter() {
        // Delegates to newPresenter, which passes this fragment in as the HomeView the presenter
        // reports to.
        return newPresenter();
    }

    public HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        //门店
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        shopRv.setHasFixedSize(true);
        shopRv.setLayoutManager(manager);
        shopRv.setNestedScrollingEnabled(false);
        // The adapter is handed the presenter's own shop list, and showShops only calls
        // notifyDataSetChanged, so new shops appear only when the presenter changes this same list
        // rather than replacing it.
        shopAdapter = new ShopAdapter(getActivity(), R.layout.item_shop_near, ((HomePresenter) presenter).getShops(), this);
        shopRv.setAdapter(shopAdapter);
        //分类
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        kindRv.setHasFixedSize(true);
        kindRv.setLayoutManager(manager1);
        kindRv.setNestedScrollingEnabled(false);
        // Four columns per row; the positions of the presenter's category list are the ones
        // onClassifyClick maps to search terms.
        classifyAdapter = new ClassifyAdapter(getActivity(), R.layout.item_home_classfy, ((HomePresenter) presenter).buildClassifies(), this);
        kindRv.setAdapter(classifyAdapter);
        //位置
        locTv.setText(PreferenceUtils.getString3("site_name", "定位失败"));
        ((HomePresenter) presenter).loadHomeData();
        //设置tab
        stab.setTabData(tabTitles);
        // Starts on the second title (index 1); the listener is attached only after this, so the
        // initial selection does not itself call refreshShops.
        stab.setCurrentTab(1);
        // A tab tap sends its index as text, so the first tab gives "0", with null as the second
        // argument.
        stab.setOnTabSelectListener(new HomeTabListener() {
            @Override
            public void onTabSelect(int position) {
                ((HomePresenter) presenter).refreshShops(position+"",null);
            }
        });
        // A pull reloads unfiltered shops, the slider, both single ad banners and the action row;
        // the spinner keeps turning until the presenter calls finishRefresh.
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                ((HomePresenter) presenter).loadShops(null,null);
                ((HomePresenter) presenter).loadSlider();
                ((HomePresenter) presenter).loadAdBanner();
                ((HomePresenter) presenter).loadAdBanner2();
                ((HomePresenter) presenter).loadActivities();
            }
        });
        screenHeight = ScreenUtils.getScreenHeight();
    }


    /**
     * One handler for every bound click target; the five action images pass their index 0 to 4 to
     * the presenter, and the grade and sales layouts each reload shops with their own second
     * argument.
     */
    @OnClick({R.id.loc_layout, R.id.seek_layout, R.id.action0_iv, R.id.action1_iv,
            R.id.action2_iv, R.id.action3_iv, R.id.action4_iv,R.id.grade_layout,R.id.sales_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grade_layout:
                // The loading indicator is shown before the filtered reload; showError dismisses
                // it, so a failed request does not leave it on screen.
                showLoading();
                ((HomePresenter) presenter).loadShops(null,"8");
                break;
            case R.id.sales_layout:
                showLoading();
                ((HomePresenter) presenter).loadShops(null,"1");
                break;
            case R.id.loc_layout:
                // Request code 1 is the value onActivityResult checks to pick up the chosen
                // location.
                ActivityUtils.startFragmentForResult(getActivity(), this, LocActivity.class, 1);
                break;
            case R.id.seek_layout:
                ActivityUtils.startActivity(getActivity(), SeekActivity.class);
                break;
            case R.id.action0_iv:
                ((HomePresenter) presenter).onActionClick(getActivity(), 0);
                break;
            case R.id.action1_iv:
                ((HomePresenter) presenter).onActionClick(getActivity(), 1);
                break;
            case R.id.action2_iv:
                ((HomePresenter) presenter).onActionClick(getActivity(), 2);
                break;
            case R.id.action3_iv:
                ((HomePresenter) presenter).onActionClick(getActivity(), 3);
                break;
            case R.id.action4_iv:
                ((HomePresenter) presenter).onActionClick(getActivity(), 4);
                break;
        }
    }

    @Override
    public void showBanners(final List<BannerBean> banners, ArrayList<String> imageUrls) {
        banner.setmAdapter(new BannerImageLoader(getActivity(), imageUrls));
        banner.setData(imageUrls, null);//第二个参数为提示文字资源集合
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // ignore repeated clicks in quick succession
                if(!BaseActivity.isFastClick()) {
                    // A missing or empty access token sends the user to login instead of the
                    // banner's target.
                    if (TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null))) {
                        ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                    } else {
                        String picLink = banners.get(position).getPicLink();
                        String advertName = banners.get(position).getAdvertName();
                        ((HomePresenter) presenter).openActivityUrl(getActivity(), picLink, advertName);
                    }
                }
            }
        });
    }

    @Override
    public void showBanner1(final BannerBean bannerBean) {
        // Glide shows the placeholder until the image loads; the view becomes visible only here,
        // with hideBanner1 as the presenter's other choice.
        Glide.with(getActivity()).load(bannerBean.getPicPath()).placeholder(R.mipmap.default_rectangle).centerCrop().into(banner1Iv);
        banner1Iv.setVisibility(View.VISIBLE);
        banner1Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null))) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // The link value "leadingContent" marks a banner that opens the coupon center;
                    // any other link goes to openActivityUrl with the banner's title.
                    if(bannerBean.getPicLink().equals("leadingContent")) {
                        ActivityUtils.startActivity(getActivity(),CouponCenterActivity.class);
                    }else{
                        ((HomePresenter) presenter).openActivityUrl(getActivity(), bannerBean.getPicLink(), bannerBean.getAdvertName());
                    }

                }
            }
        });
    }

    @Override
    public void hideBanner1() {
        banner1Iv.setVisibility(View.GONE);
    }

    @Override
    public void showBanner2(final BannerBean bannerBean) {
        // Same flow as showBanner1, applied to the second image slot.
        Glide.with(getActivity()).load(bannerBean.getPicPath()).placeholder(R.mipmap.default_rectangle).centerCrop().into(banner2Iv);
        banner2Iv.setVisibility(View.VISIBLE);
        banner2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null))) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    if(bannerBean.getPicLink().equals("leadingContent")) {
                        ActivityUtils.startActivity(getActivity(),CouponCenterActivity.class);
                    }else {
                        ((HomePresenter) presenter).openActivityUrl(getActivity(), bannerBean.getPicLink(), bannerBean.getAdvertName());
                    }
                }
            }
        });

    }

    @Override
    public void hideBanner2() {
        banner2Iv.setVisibility(View.GONE);
    }


    @Override
    public void showActions(List<ActionBean> actions) {
        actionLayout.setVisibility(View.VISIBLE);
        if (actions.size() > 0) Glide.with(getActivity()).load(actions.get(0).getMarketimgurl()).into(action0Iv);
        if (actions.size() > 1) Glide.with(getActivity()).load(actions.get(1).getMarketimgurl()).into(action1Iv);
        if (actions.size() > 2) Glide.with(getActivity()).load(actions.get(2).getMarketimgurl()).into(action2Iv);
        if (actions.size() > 3) Glide.with(getActivity()).load(actions.get(3).getMarketimgurl()).into(action3Iv);
        if (actions.size() > 4) Glide.with(getActivity()).load(actions.get(4).getMarketimgurl()).into(action4Iv);
    }

    @Override
    public void hideActions() {
        actionLayout.setVisibility(View.GONE);
    }

    @Override
    public void showShops() {
        // Only redraws; the rows come from the list the adapter was given in initViews.
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // A null or empty message skips the toast, but loading is dismissed in every case.
        if (!TextUtils.isEmpty(error)) ToastUtils.showShortToast(error);
        dismissLoading();
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-to-refresh spinner started by the listener set in initViews.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClassifyClick(int position) {
        // Positions 0 to 7 each open search results with a fixed label and a comma-separated list
        // of codes; any other position does nothing.
        switch (position){
            case 0:
                startSearchResult("白酒","1120");
                break;
            case 1:
                startSearchResult("啤酒","1108");
                break;
            case 2:
                startSearchResult("方便速食","1118,1131,1132,1133,1134,1135");
                break;
            case 3:
                startSearchResult("零食","1106,1107,1115,1116,1117,1139");
                break;
            case 4:
                startSearchResult("红酒","1104");
                break;
            case 5:
                startSearchResult("乳制品","1105,1126,1127,1128,1129,1130");
                break;
            case 6:
                startSearchResult("饮料","1109,1110,1111,1112,1113,1140,1160");
                break;
            case 7:
                startSearchResult("粮油","1101,1102,1103,1136");
                break;
        }

    }
    /**
     * Passes the label as the "data" extra and the code list as "data2"; position 2, for example,
     * sends six codes joined by commas.
     */
    private void startSearchResult(String data,String data2){
        Intent intent=new Intent(getActivity(),SearchResultActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("data2",data2);
        getActivity().startActivity(intent);
    }
    @Override
    public void onShopClick(int pos, ShopBean entity) {
        // The whole ShopBean travels as a serializable extra to the detail screen.
        ActivityUtils.startActivityWithSerializable(getActivity(), ShopDetailActivity.class, entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code from the location click and a result code of 1 must match. Then
        // the stored site name is shown, with a different fallback text than in initViews, and
        // shops and the slider reload.
        if (requestCode == 1 && resultCode == 1) {
            locTv.setText(PreferenceUtils.getString3("site_name", "定位"));
            ((HomePresenter) presenter).loadShops(null, null);
            ((HomePresenter) presenter).loadSlider();
        }
    }
}
