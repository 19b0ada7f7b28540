/*
 * Lists what the home presenter asks the screen to do: show the slider, show or hide two ad slots
 * and the activity row, refresh the shop list, report errors and end a refresh.
 */
package com.selledex.shopc.application.home.homepage.view;

import com.selledex.shopc.application.login.pojo.ActionBean;
import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视图接口
 */

public interface HomeView extends BaseView {
    //隐藏活动
    public void hideActions();
    //刷新附近商家
    public void showShops();
    //显示滑动广告图
    public void showBanners(List<BannerBean> banners, ArrayList<String> picPath);

    /**
     * HomePresenter calls this with null after shops load successfully.
     */
    public void showError(String errorMsg);
    //隐藏广告1
    public void hideBanner1();
    //显示广告1
    public void showBanner1(BannerBean banners);
    //显示活动
    public void showActions(List<ActionBean> actions);

    //结束刷新
    public void finishRefresh();
    //显示广告2
    public void showBanner2(BannerBean banners);
    //隐藏广告2
    public void hideBanner2();
}
