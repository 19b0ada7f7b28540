/*
 * Drives the home screen. It first shows cached content from the model's local files, then
 * requests the slider, two ad slots, activities and shops from the network, and tells HomeView
 * what to show or hide for each. Five boolean flags, one per network load, are set by every
 * callback of that load and checked together, so finishRefresh is called only after all five loads
 * have answered in some way. It keeps the shop list and the activity list so that getShops and
 * onActionClick read current data. It also builds activity web URLs from the saved location and
 * user id.
 */
package com.selledex.shopc.application.home.homepage.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.home.homepage.model.HomeModel;
import com.selledex.shopc.application.home.homepage.pojo.ClassifyPojo;
import com.selledex.shopc.application.home.homepage.view.HomeView;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.login.pojo.ActionBean;
import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.application.login.pojo.NearShopBean;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.base.activity.BaseWebActivity;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页表示器
 *
 */

public class HomePresenter extends BasePresenter<HomeView, HomeModel> {

    //商家数据
    private List<ShopBean> shops =new ArrayList<>();
    //活动
    private List<ActionBean> actions=new ArrayList<>();

    //幻灯是否加载完成
    private boolean sliderLoaded;
    //广告位1是否加载完成
    private boolean adBannerLoaded;
    //广告位2是否加载完成
    private boolean adBanner2Loaded;
    //活动是否加载完成
    private boolean activityLoaded;
    //附近商家是否加载完成
    private boolean shopLoaded;

    public HomePresenter(HomeView homeView) {
        super(homeView);
    }

    /**
     * Each call builds a new HomeModel, whose nearby-shop filter values start from their defaults.
     */
    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }


    /**
     * Shows whatever the local files hold without touching the load flags, so it never ends a
     * refresh. Empty or missing data leaves the slider and the shop list as they are, while the ad
     * slots and the activity row are hidden.
     */
    public void loadHomeData(){
        model.fetchLocalSliding(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                if(bannerBeans!=null && bannerBeans.size()>0){
                    // picPath strings are collected in the same order as the beans, so index i of
                    // the list and index i of bannerBeans describe the same slide.
                    ArrayList<String> list=new ArrayList<>();
                    for(BannerBean banner:bannerBeans){
                        list.add(banner.getPicPath());
                    }
                    view.showBanners(bannerBeans,list);
                };
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }
        });

        model.fetchLocalBanners1(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                if(bannerBeans!=null && bannerBeans.size()>0){
                    // A slot shows only the first bean, and only when that bean exists and has a
                    // picture path. Otherwise the slot is hidden.
                    if(bannerBeans.get(0)!=null &&
                            bannerBeans.get(0).getPicPath()!=null){
                        view.showBanner1(bannerBeans.get(0));
                    }else{
                        view.hideBanner1();
                    }
                }else{
                    view.hideBanner1();
                }
            }

            @Override
            public void onError(String error) {
                view.hideBanner1();
            }

            @Override
            public void onStart() {
                view.hideBanner1();
            }
        });

        model.fetchLocalBanners2(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                if(bannerBeans!=null && bannerBeans.size()>0){
                    if(bannerBeans.get(0)!=null &&
                            bannerBeans.get(0).getPicPath()!=null){
                        view.showBanner2(bannerBeans.get(0));
                    }else{
                        view.hideBanner2();
                    }
                }else{
                    view.hideBanner2();
                }
            }

            @Override
            public void onError(String error) {
                view.hideBanner2();
            }

            @Override
            public void onStart() {
                view.hideBanner2();
            }
        });

        model.fetchLocalActions(new DataListener<List<ActionBean>>() {
            @Override
            public void onSuccess(List<ActionBean> actionBeans) {
                // The activity row is shown only with exactly five entries. Four or six entries
                // hide it and leave the previous actions list in place.
                if(actionBeans!=null && actionBeans.size()==5){
                    view.showActions(actionBeans);
                    actions = actionBeans;
                }else {
                    view.hideActions();
                }
            }

            @Override
            public void onError(String error) {
                view.hideActions();

            }

            @Override
            public void onStart() {
                view.hideActions();
            }
        });

        model.fetchLocalNearShops(new DataListener<NearShopBean>() {
            @Override
            public void onSuccess(NearShopBean nearShopBean) {
                if(nearShopBean!=null && nearShopBean.getData()!=null && nearShopBean.getData().size()>0) {
                    // setShops copies into the existing list rather than replacing it.
                    setShops(nearShopBean.getData());
                    view.showShops();
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    //加载附近商家
    public void refreshShops(String distributionMode, String sortFlag){
        // Unlike loadShops, this leaves shopLoaded alone and shows no error, so it reruns the shop
        // query without affecting the refresh bookkeeping. Every outcome clears shops first, and a
        // failure leaves the list empty.
        model.fetchNearShops(distributionMode, sortFlag, new DataListener<NearShopBean>() {
            @Override
            public void onSuccess(NearShopBean nearShopBean) {
                shops.clear();
                if(nearShopBean!=null && nearShopBean.getData()!=null) {
                    shops.addAll(nearShopBean.getData());
                }
                view.showShops();
            }

            @Override
            public void onError(String error) {
                shops.clear();
                view.showShops();
            }

            @Override
            public void onStart() {
                shops.clear();
                view.showShops();
            }
        });
    }

    /**
     * One of the five tracked loads. On success the list is replaced and showError(null) is sent.
     * onError passes its message to showError, and onStart, which the model uses for network
     * failure, shows the net_error string. In each case the flag is set and checkAllLoaded runs
     * before the list changes, so finishRefresh can come before showShops.
     */
    public void loadShops(String distributionMode, String sortFlag){
        model.fetchNearShops(distributionMode, sortFlag, new DataListener<NearShopBean>() {
            @Override
            public void onSuccess(NearShopBean nearShopBean) {
                shopLoaded=true;
                checkAllLoaded();
                shops.clear();
                if(nearShopBean!=null && nearShopBean.getData()!=null) {
                    shops.addAll(nearShopBean.getData());
                }
                view.showShops();
                view.showError(null);
            }

            @Override
            public void onError(String error) {
                shopLoaded=true;
                checkAllLoaded();
                shops.clear();
                view.showShops();
                view.showError(error);
            }

            @Override
            public void onStart() {
                shopLoaded=true;
                checkAllLoaded();
                shops.clear();
                view.showShops();
                view.showError(CommonUtils.getResString(R.string.net_error));
            }
        });
    }

    /**
     * Sets sliderLoaded on every outcome. Only a non-empty list replaces the slides, so a failed
     * or empty reply keeps whatever slides are already shown.
     */
    public void loadSlider(){
        model.fetchSlider(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                sliderLoaded=true;
                checkAllLoaded();
                if(bannerBeans!=null && bannerBeans.size()>0){
                    ArrayList<String> list=new ArrayList<>();
                    for(BannerBean banner:bannerBeans){
                        list.add(banner.getPicPath());
                    }
                    view.showBanners(bannerBeans,list);
                }
            }

            @Override
            public void onError(String error) {
                sliderLoaded=true;
                checkAllLoaded();
            }

            @Override
            public void onStart() {
                sliderLoaded=true;
                checkAllLoaded();
            }
        });
    }

    /**
     * An index past the end of actions is ignored, which covers taps made before any five-entry
     * list has been stored.
     */
    public void onActionClick(Activity activity, int index){
        if(index < actions.size()){
            ActionBean action=actions.get(index);
            String url=action.getMarketurl();
            // A marketurl containing "http" or "HTTP" anywhere opens in the web page. Anything
            // else is read as a search instruction.
            if(url.contains("http") || url.contains("HTTP")) {
                openActivityUrl(activity, action.getMarketurl(), action.getMarketname());
            }else{
                uploadLog("首页", "home.html", "活动", "activity.html", url);
                // category:开头按类别搜索，否则按search:后的关键字搜索
                if(url.contains("category")){
                    ActivityUtils.startActivityWithTwoStrings
                            (activity, SearchResultActivity.class,"", url.replace("category:",""));
                }else{
                    ActivityUtils.startActivityWithTwoStrings
                            (activity, SearchResultActivity.class, url.replace("search:",""),"");
                }
            }
        }
    }

    //获取广告图
    public void loadAdBanner(){
     // Follows the same slot rule as the local banner1 file: show the first bean if it has a
     // picture path, or else hide the slot. Every outcome also sets adBannerLoaded.
     model.fetchAdBanner(new DataListener<List<BannerBean>>() {
         @Override
         public void onSuccess(List<BannerBean> bannerBeans) {
             adBannerLoaded=true;
             checkAllLoaded();
             if(bannerBeans!=null && bannerBeans.size()>0){
                 if(bannerBeans.get(0)!=null &&
                         bannerBeans.get(0).getPicPath()!=null){
                     view.showBanner1(bannerBeans.get(0));
                 }else{
                     view.hideBanner1();
                 }
             }else{
                 view.hideBanner1();
             }
         }

         @Override
         public void onError(String error) {
             adBannerLoaded=true;
             checkAllLoaded();
             view.hideBanner1();
         }

         @Override
         public void onStart() {
             adBannerLoaded=true;
             checkAllLoaded();
             view.hideBanner1();
         }
     });
    }
    //获取广告图
    public void loadAdBanner2(){
        // Mirrors loadAdBanner for slot two, tracked by adBanner2Loaded.
        model.fetchAdBanner2(new DataListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                adBanner2Loaded=true;
                checkAllLoaded();
                if(bannerBeans!=null && bannerBeans.size()>0){
                    if(bannerBeans.get(0)!=null &&
                            bannerBeans.get(0).getPicPath()!=null){
                        view.showBanner2(bannerBeans.get(0));
                    }else{
                        view.hideBanner2();
                    }
                }else{
                    view.hideBanner2();
                }
            }

            @Override
            public void onError(String error) {
                adBanner2Loaded=true;
                checkAllLoaded();
                view.hideBanner2();
            }

            @Override
            public void onStart() {
                adBanner2Loaded=true;
                checkAllLoaded();
                view.hideBanner2();
            }
        });
    }

    /**
     * As in loadHomeData, only exactly five activities are shown and stored. Every outcome sets
     * activityLoaded.
     */
    public void loadActivities(){
        model.fetchActivities(new DataListener<List<ActionBean>>() {
            @Override
            public void onSuccess(List<ActionBean> actionBeans) {
                activityLoaded=true;
                checkAllLoaded();
                if(actionBeans!=null && actionBeans.size()==5){
                    view.showActions(actionBeans);
                    actions = actionBeans;
                }else {
                    view.hideActions();
                }
            }

            @Override
            public void onError(String error) {
                activityLoaded=true;
                checkAllLoaded();
                view.hideActions();
            }

            @Override
            public void onStart() {
                activityLoaded=true;
                checkAllLoaded();
                view.hideActions();
            }
        });
    }

    /**
     * Ends the refresh only once all five flags are set, then clears them all so the next round of
     * the five loads is counted afresh. A load that answers twice in one round counts once.
     */
    private void checkAllLoaded(){
        if(sliderLoaded && adBannerLoaded && adBanner2Loaded && activityLoaded && shopLoaded){
            view.finishRefresh();
            sliderLoaded=false;
            shopLoaded=false;
            activityLoaded=false;
            adBanner2Loaded=false;
            adBannerLoaded=false;
        }
    }

    //跳转到活动页面
    public void openActivityUrl(Activity activity,String url, String name) {
        //跳转到活动界面
        String latitude = PreferenceUtils.getStringOrDefault("latitude", "36.712059");
        // Both coordinates fall back to fixed defaults when no location has been saved under these
        // keys.
        String longa = PreferenceUtils.getStringOrDefault("lontitude", "119.192034");
        // An empty or null url opens nothing and logs nothing.
        if (!TextUtils.isEmpty(url)) {
            String addr = "";
            // The added part starts with "?" when url has no query yet and with "&" otherwise. For
            // user 7, "p?id=3" becomes
            // "p?id=3&activity=1&userId=7&latitude=…&longitude=…#customer".
            if (!url.contains("?")) {
                addr = addr + "?activity=1";
            } else {
                addr = addr + "&activity=1";
            }
            // A guest (no saved user info) sends an empty userId.
            addr = addr + "&userId="+(PreferenceUtils.getUserInfo()!=null ? PreferenceUtils.getUserInfo().getId() : "")
                    + "&latitude="+latitude+"&longitude="+longa;

            // The #customer fragment goes after the query, last in the URL.
            url=url+addr+"#customer";

            uploadLog("首页", "home.html", "活动", "activity.html", url);
            // The web page receives name as the first string and the finished URL as the second.
            ActivityUtils.startActivityWithTwoStrings(activity, BaseWebActivity.class, name, url);
        }
    }

    /**
     * Builds a new list of eight fixed categories, each pairing a label with its image resource.
     */
    public List<ClassifyPojo> buildClassifies(){
        List<ClassifyPojo> list = new ArrayList<>();
        list.add(new ClassifyPojo("白酒", R.mipmap.home_white));
        list.add(new ClassifyPojo("啤酒", R.mipmap.home_beer));
        list.add(new ClassifyPojo("速食", R.mipmap.home_fastfood));
        list.add(new ClassifyPojo("零食",R.mipmap.home_snacks));
        list.add(new ClassifyPojo("红酒",R.mipmap.home_wine));
        list.add(new ClassifyPojo("乳制品",R.mipmap.home_milk));
        list.add(new ClassifyPojo("饮料",R.mipmap.home_drink));
        list.add(new ClassifyPojo("粮油",R.mipmap.home_grain));
        return list;
    }

    /**
     * Returns the live list, not a copy. shops is only ever cleared and refilled, so anyone
     * holding this reference sees every update.
     */
    public List<ShopBean> getShops() {
        return shops;
    }

    /**
     * Copies list into shops. Passing shops itself would clear it before copying and leave it
     * empty.
     */
    public void setShops(List<ShopBean> list) {
        shops.clear();
        shops.addAll(list);
    }
}
