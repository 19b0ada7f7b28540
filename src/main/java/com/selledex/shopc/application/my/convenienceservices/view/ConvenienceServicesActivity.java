/*
 * Builds the convenience-services home screen: initData titles the toolbar, gets the service
 * button list from the presenter, shows it in a non-scrolling grid and routes each tap to a screen
 * chosen by the button's id, then asks the presenter for banners. The presenter answers through
 * showBanners, which fills the XBanner with image URLs. A separate fuel-card row opens its own
 * screen through onViewClicked.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.home.homepage.adapter.BannerImageLoader;
import com.selledex.shopc.application.my.convenienceservices.adapter.CSButtonAdapter;
import com.selledex.shopc.application.my.convenienceservices.contract.ConvenienceBannerView;
import com.selledex.shopc.application.my.convenienceservices.pojo.CSBtnBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.CsBannerBean;
import com.selledex.shopc.application.my.convenienceservices.presenter.HomeServicePresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.view.NoScroolGridView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务首页：广告轮播和六个服务按钮
 */
public class ConvenienceServicesActivity extends MvpActivity<HomeServicePresenter> implements ConvenienceBannerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.gridview_cs_btn)
    NoScroolGridView gridviewCsBtn;

    /**
     * Filled once in initData and read again by the grid's click listener, which uses it to map a
     * tapped position back to its bean.
     */
    private List<CSBtnBean> buttons;

    @Override
    public HomeServicePresenter createPresenter() {
        return new HomeServicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convenience_services;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "便民服务");
        buttons = presenter.buildServiceButtons();
        gridviewCsBtn.setAdapter(new CSButtonAdapter(this, R.layout.item_cs_btn, buttons));
        gridviewCsBtn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing goes by the bean's id, not its grid position, so reordering the list
                // does not change where a button leads. Ids 0 to 2 open fixed screens, and any
                // other id opens WegActivity with id minus 3 as its int extra: id 3 passes 0, id 5
                // passes 2.
                switch (buttons.get(position).getId()) {
                    case 0:
                        ActivityUtils.startActivity(ConvenienceServicesActivity.this, TelephoneBillActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity(ConvenienceServicesActivity.this, MobileTrafficActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(ConvenienceServicesActivity.this, FixedlineBroadbandActivity.class);
                        break;
                    default:
                        ActivityUtils.startActivityWithInt(ConvenienceServicesActivity.this, WegActivity.class, buttons.get(position).getId() - 3);
                        break;
                }
            }
        });
        // Runs after the grid is ready; the result comes back through showBanners.
        presenter.loadBanners();
    }

    @OnClick(R.id.rl_cs_fuel_card)
    public void onViewClicked() {
        ActivityUtils.startActivity(this, FuelCardActivity.class);
    }

    @Override
    public void showBanners(List<CsBannerBean> bannerList, ArrayList<String> imageList) {
        // A new image loader is built from the same imageList that setData receives, and no tip
        // list is passed with it.
        banner.setmAdapter(new BannerImageLoader(this, imageList));
        banner.setData(imageList, null);
    }
}
