/*
 * Shop detail screen: a header with name, avatar, delivery mode, address and follow toggle above a
 * three-tab pager of goods, reviews and shop details. With a ShopBean extra the header is filled
 * at once. Otherwise placeholders show, with the shop id and category taken from the "data" and
 * "data2" extras. FollowPresenter then loads the full detail, and showShopDetail overwrites the
 * header and keeps the name and address for sharing. onNewIntent reuses the screen for another
 * shop, reloading the header and each of the three pages.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.adapter.TabPagerAdapter;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.presenter.FollowPresenter;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailLoadView;
import com.selledex.shopc.application.detail.widget.ShopCollectView;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.application.login.view2.LoginActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.utils.WeChatShareUtils;
import com.selledex.shopc.base.view.CircleImageView;
import com.selledex.shopc.base.view.menu.MenuItem;
import com.selledex.shopc.base.view.menu.MenuPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopDetailActivity extends MvpActivity<FollowPresenter>
        implements ShopDetailLoadView, ShopCollectView.CollectListener {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.collect_view)
    ShopCollectView shopCollectView;
    @BindView(R.id.port_iv)
    CircleImageView portIv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_view)
    ViewPager viewpager;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;


    /**
     * Holds the three entries added in initData; their ids 1 to 3 select the cases in
     * MenuClickListener.
     */
    MenuPopup menuPopup;
    /**
     * The page fragments are kept so onNewIntent can pass a new shop id to each.
     */
    GoodsFragment goodsFragment;
    EvaluateFragment evaluateFragment;
    DetailFragment detailFragment;

    /**
     * Empty unless the "data2" extra supplies it; GoodsFragment uses it to preselect a category.
     */
    private String categoryName = "";

    String shopId;
    /**
     * Null until showShopDetail runs; used as the share title and text.
     */
    private String shopName;
    private String shopAddress;

    @Override
    public FollowPresenter createPresenter() {
        return newPresenter();
    }

    public FollowPresenter newPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_shop;
    }

    // 设置状态栏
    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }

    @Override
    public void initData() {
        menuPopup = new MenuPopup(this, new MenuClickListener());
        menuPopup.addItem(new MenuItem(1, "消息", CommonUtils.getDrawable(R.mipmap.menu_info)));
        menuPopup.addItem(new MenuItem(2, "首页", CommonUtils.getDrawable(R.mipmap.menu_home)));
        menuPopup.addItem(new MenuItem(3, "分享", CommonUtils.getDrawable(R.mipmap.menu_share)));
        // A ShopBean extra holds enough to fill the header at once; without it only ids arrive and
        // placeholders show until the presenter answers.
        ShopBean shopBean = (ShopBean) getIntent().getSerializableExtra("Serializable");
        if (shopBean != null) {
            shopId = shopBean.getShopId();
            nameTv.setText(shopBean.getShopName());
            Glide.with(ShopDetailActivity.this).load(shopBean.getPicShop()).error(R.mipmap.my_port_default).placeholder(R.mipmap.my_port_default).centerCrop().into(portIv);
            // A distribution mode of "0" means home delivery and in-store pickup, anything else
            // (including null) pickup only, as in showShopDetail.
            if ("0".equals(shopBean.getDistributionMode())) {
                typeTv.setText("配送到家,到店自提");
            } else {
                typeTv.setText("到店自提");
            }

            addrTv.setText(shopBean.getShopAddress());
        } else {
            //shopid
            shopId = getIntent().getStringExtra("data");
            //CATEGORY
            categoryName = getIntent().getStringExtra("data2");
            //默认展示状态
            nameTv.setText("加载中请稍候");
            portIv.setImageResource(R.mipmap.my_port_default);
            typeTv.setText("");
            addrTv.setText("");
            shopCollectView.setCollect(false);
        }

        // Follow toggles come back through onGoCollect.
        shopCollectView.setOnGoCollectListener(this);

        List<Fragment> fragmentList = new ArrayList<>();
        // One bundle is shared by all three fragments, carrying the shop id under "key" and the
        // category under "categoryName".
        Bundle bundle = new Bundle();
        bundle.putString("key", shopId);
        bundle.putString("categoryName", categoryName);

        goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        fragmentList.add(goodsFragment);

        evaluateFragment = new EvaluateFragment();
        evaluateFragment.setArguments(bundle);
        fragmentList.add(evaluateFragment);

        detailFragment = new DetailFragment();
        detailFragment.setArguments(bundle);
        fragmentList.add(detailFragment);

        // Titles follow the order of fragmentList, so tab i labels page i.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("商品", "评价", "店铺详情"));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);

        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 2 keeps every page's fragment in place whichever tab is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        // 加载店铺信息
        presenter.loadShopInfo(shopId);

    }

    // 使用intent加载
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only "data" is read here. A ShopBean extra or "data2" in the new intent is ignored, and
        // categoryName keeps its old value.
        shopId = intent.getStringExtra("data");

        // The header goes back to placeholders until showShopDetail fills it again.
        nameTv.setText("加载中请稍候");
        portIv.setImageResource(R.mipmap.my_port_default);
        typeTv.setText("");
        addrTv.setText("");
        shopCollectView.setCollect(false);

        presenter.loadShopInfo(shopId);
        // The presenter reloads the header while each page reloads itself with the new id.
        goodsFragment.reloadShop(shopId);
        evaluateFragment.refresh(shopId);
        detailFragment.refresh(shopId);
        goodsFragment.reloadShop(shopId);

    }


    @OnClick({R.id.view_return, R.id.view_menu, R.id.contact_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.view_menu:
                menuPopup.show(view);
                break;
            case R.id.contact_layout:
                // Nothing happens for an empty or null number.
                String phone = presenter.getMobilePhone();
                if (!TextUtils.isEmpty(phone)) {
                    CommonUtils.dial(this, phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGoCollect(boolean isCollect) {
        // Logged-out users get the login screen, and the follow change is not sent.
        if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
            ActivityUtils.startActivity(ShopDetailActivity.this, LoginActivity.class);
        } else {
            presenter.updateFollow(shopId, isCollect);
        }
    }

    @Override
    public void hideLoading() {
        shopCollectView.playCollectAnimation();
    }

    @Override
    public void showShopDetail(ShopDetailBean shopBean) {
        // Stored for sharing before the header is rewritten from the loaded detail.
        shopName = shopBean.getShopName();
        shopAddress = shopBean.getAddress();

        nameTv.setText(shopBean.getShopName());

        Glide.with(ShopDetailActivity.this).load(shopBean.getShopPicPath())
                .error(R.mipmap.my_port_default).placeholder(R.mipmap.my_port_default)
                .centerCrop()
                .into(portIv);

        // Same rule as in initData, applied here to the loaded logistics type.
        if (shopBean.getLogisticsType() != null && shopBean.getLogisticsType().equals("0")) {
            typeTv.setText("配送到家,到店自提");
        } else {
            typeTv.setText("到店自提");
        }
        addrTv.setText(shopBean.getAddress());
        // Only "1" counts as followed; null or any other value clears the toggle.
        shopCollectView.setCollect(shopBean.getIsFollow() != null && shopBean.getIsFollow().equals("1"));
    }

    @Override
    public void showError(String message) {
        // Null is skipped, but an empty string is still passed to the toast.
        if (message != null) {
            ToastUtils.showShortToast(message);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each pause asks the shared ApiClient to cancel its calls, so a load still running when
        // the screen is left does not finish.
        ApiClient.getInstance().cancelAll();
    }

    /**
     * The body is empty and super is not called, so nothing is written to outState for this
     * activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Maps the popup's item ids: 1 opens messages, 2 starts MainActivity with "HOME" and closes
     * this screen, 3 shares the shop.
     */
    public class MenuClickListener implements MenuPopup.MenuItemListener {

        @Override
        public void onMenuItemClick(int id) {
            switch (id) {
                case 1:
                    ActivityUtils.startActivity(ShopDetailActivity.this, MsgActivity.class);
                    break;
                case 2:
                    ActivityUtils.startActivityWithStringAndFinish(ShopDetailActivity.this, MainActivity.class, "HOME");
                    finish();
                    break;
                case 3:
                    // The link ends with the current shopId. Title and text are the loaded name
                    // and address, which stay null if the detail has not arrived.
                    String shareUrl = "http://delivery.shop.example/index.php?g=Wap&m=Microshop&a=shopLocation&token=YOUR_TOKEN&type=shop&shopId=" + shopId;
                    String title = shopName;
                    String content = shopAddress;
                    int iconResId = R.mipmap.icon_selledex_share;
                    WeChatShareUtils.getInstance().showSharePopup(ShopDetailActivity.this, llShopDetail, shareUrl, title, content, iconResId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy so screens listening for this action can refresh after
        // follow changes made here.
        sendBroadcast(new Intent().setAction("com.refresh.shopcollect"));
        super.onDestroy();

    }
}
