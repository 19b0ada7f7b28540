/*
 * Shows one product as two tabs: a goods page and DetailFragment, both fed by the shop and product
 * ids in the launching intent. A popup menu offers messages, the home screen and a share link
 * built from the current ids. onNewIntent updates those ids and asks both pages to reload without
 * rebuilding the pager. initData must have run before onNewIntent or any menu click, because both
 * use the popup and fragments it creates.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.adapter.TabPagerAdapter;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.WeChatShareUtils;
import com.selledex.shopc.base.view.NoScrollViewPager;
import com.selledex.shopc.base.view.menu.MenuItem;
import com.selledex.shopc.base.view.menu.MenuPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.rl_goods_detail)
    RelativeLayout rlGoodsDetail;

    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 商品id
     */
    private String productId;
    /**
     * 菜单弹出框
     */
    MenuPopup menuPopup;
    /**
     * 商品fragment
     */
    GoodsFragment goodsFragment;
    /**
     * 详情fragment
     */
    DetailFragment detailFragment;
    /**
     * The order of this list sets the tab order, goods then detail, and matches the titles list.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    public void initData() {
        // 初始化菜单pop
        menuPopup = new MenuPopup(this, new MenuClickListener());
        // Item ids 1, 2 and 3 must match the cases in MenuClickListener.onMenuItemClick.
        menuPopup.addItem(new MenuItem(1, "消息", CommonUtils.getDrawable(R.mipmap.menu_info)));
        menuPopup.addItem(new MenuItem(2, "首页", CommonUtils.getDrawable(R.mipmap.menu_home)));
        menuPopup.addItem(new MenuItem(3, "分享", CommonUtils.getDrawable(R.mipmap.menu_share)));

        // 初始化fragment参数
        shopId = getIntent().getStringExtra("data1");
        productId = getIntent().getStringExtra("data2");
        // One bundle serves both fragments, and its keys are the ones DetailFragment reads in
        // initViews.
        Bundle bundle = new Bundle();
        bundle.putString("data1", shopId);
        bundle.putString("data2", productId);

        // 商品
        goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        fragments.add(goodsFragment);
        // 详情
        detailFragment = new DetailFragment();
        detailFragment.setArguments(bundle);
        fragments.add(detailFragment);

        // 设置viewpage和tab进行关联
        List<String> titles = new ArrayList<>(Arrays.asList("商品", "详情"));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    // 收到新的商品，重新加载数据
    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // getStringExtra gives null for an absent extra. That null is stored and passed on to both
        // reloads unchanged.
        shopId = data.getStringExtra("data1");
        productId = data.getStringExtra("data2");
        // The existing fragments are reused, so the tabs and the selected page stay in place while
        // the data is refetched.
        goodsFragment.reload(shopId, productId);
        detailFragment.reload(shopId, productId);
    }

    /**
     * OnClick相关---------------------------------------
     */

    @OnClick({R.id.view_return, R.id.view_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.view_menu:
                // The popup is anchored to the clicked menu view.
                menuPopup.show(view);
                break;
        }
    }


    /**
     * 销毁相关---------------------------------------
     */

    @Override
    protected void onPause() {
        super.onPause();
        // 取消还未执行完成的请求
        ApiClient.getInstance().cancelAll();
    }

    /**
     * super is not called, so nothing is written to outState from this activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void onDestroy() {
        // 通知收藏列表刷新
        sendBroadcast(new Intent().setAction("com.refresh.goodscollect"));
        super.onDestroy();
    }

    /**
     * Listener相关---------------------------------------
     */

    public class MenuClickListener implements MenuPopup.MenuItemListener {

        @Override
        public void onMenuItemClick(int itemId) {
            switch (itemId) {
                case 1:
                    ActivityUtils.startActivity(GoodsDetailActivity.this, MsgActivity.class);
                    break;
                case 2:
                    // The "HOME" string goes to MainActivity, and this activity finishes so it
                    // does not stay behind it.
                    ActivityUtils.startActivityWithString(GoodsDetailActivity.this, MainActivity.class, "HOME");
                    finish();
                    break;
                case 3:
                    // 分享
                    String shareUrl = "http://delivery.shop.example/index.php?g=Wap&m=Microshop&a=shopLocation&type=product&token=YOUR_TOKEN&shopId=" + shopId + "&productId=" + productId;
                    // The URL uses shopId and productId as they are at click time, so it follows
                    // any onNewIntent update. The title and shop name are read from goodsFragment
                    // at the moment of the click.
                    WeChatShareUtils.getInstance().showSharePopup(GoodsDetailActivity.this, rlGoodsDetail, shareUrl, goodsFragment.getGoodsName(), "由" + goodsFragment.getShopName() + "提供", R.mipmap.icon_selledex_share);
                    break;
            }
        }
    }
}
