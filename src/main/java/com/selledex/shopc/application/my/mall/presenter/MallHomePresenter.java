/*
 * Loads the points-mall home screen through MallApi: two banner sets, today's sign-in gift, the
 * user's info and points, the goods list, and the sign-in switch from the system parameters. Five
 * of these loads set their own flag in every callback and then call checkAllLoaded. That method
 * hides the shared loading state only once all five have reported, then resets the flags for the
 * next round. The goods list is cached for the view to read through getGoods, and loadSystemParams
 * stays outside the flag scheme.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.application.my.mall.contract.UploadView;
import com.selledex.shopc.application.my.mall.model.MallApi;
import com.selledex.shopc.application.my.mall.pojo.MallGoodsBean;
import com.selledex.shopc.application.my.mall.pojo.SignPojo;
import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MallHomePresenter extends BasePresenter {

    public MallHomePresenter(UploadView view) {
        super(view);
    }


    /**
     * Each flag is set true only by its own load's callbacks and is read and cleared only in
     * checkAllLoaded. Calling the same load twice in one round therefore still counts once.
     */
    private boolean bannerLoaded;
    private boolean secondBannerLoaded;
    private boolean signLoaded;
    private boolean goodsLoaded;
    private boolean infoLoaded;

    @Override
    public LogUploader createModel() {
        return createHomeModel();
    }

    public MallApi createHomeModel() {
        return new MallApi();
    }

    public void loadBanners() {
        ((MallApi)model).loadHomeBanners(
                new DataListener<List<BannerBean>>(){

                    @Override
                    public void onSuccess(List<BannerBean> bannerBeanList) {
                        // The flag is set before the data is examined, so the loading state can
                        // clear even when the list turns out empty.
                        bannerLoaded = true;
                        checkAllLoaded();
                        // Null beans and null picture paths are skipped. For example, three
                        // banners with one null path give a list of two paths.
                        ArrayList<String> picPathList = new ArrayList<>();
                        if (bannerBeanList != null && bannerBeanList.size()>0){
                            for (BannerBean pojo : bannerBeanList) {
                                if (pojo!=null && pojo.getPicPath() != null)
                                    picPathList.add(pojo.getPicPath());
                            }
                            // A null list, an empty list and a list with no usable path all end in
                            // hideUploading rather than an empty showImages.
                            if (picPathList.size()>0){
                                ((UploadView)view).showImages(picPathList);
                            }else {
                                ((UploadView)view).hideUploading();
                            }
                        }else {
                            ((UploadView)view).hideUploading();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        bannerLoaded = true;
                        checkAllLoaded();
                        ((UploadView)view).hideUploading();
                    }

                    @Override
                    public void onStart() {
                        // MallApi calls onStart when the request fails, so a failed request also
                        // counts as finished for checkAllLoaded.
                        bannerLoaded = true;
                        checkAllLoaded();
                        ((UploadView)view).hideUploading();
                    }
                }
        );
    }

    /**
     * Same shape as loadBanners, but for the mall banner set, routed to showUploadedImages or
     * showUploadDone.
     */
    public void loadSecondBanners() {
        ((MallApi)model).loadMallBanners(
                new DataListener<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> bannerBeanList) {
                        secondBannerLoaded = true;
                        checkAllLoaded();
                        ArrayList<String> picPathList = new ArrayList<>();
                        if (bannerBeanList != null && bannerBeanList.size()>0){
                            for (BannerBean pojo : bannerBeanList) {
                                if (pojo!=null && pojo.getPicPath() != null)
                                    picPathList.add(pojo.getPicPath());
                            }
                            if (picPathList.size()>0){
                                ((UploadView)view).showUploadedImages(picPathList);
                            }else {
                                ((UploadView)view).showUploadDone();
                            }
                        }else {
                            ((UploadView)view).showUploadDone();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        secondBannerLoaded = true;
                        checkAllLoaded();
                        ((UploadView)view).showUploadDone();
                    }

                    @Override
                    public void onStart() {
                        secondBannerLoaded = true;
                        checkAllLoaded();
                        ((UploadView)view).showUploadDone();
                    }
                }
        );
    }

    public void loadSign() {
        ((MallApi)model).loadSignGift(
                new DataListener<SignPojo>(){

                    @Override
                    public void onSuccess(SignPojo signPojo) {
                        signLoaded = true;
                        checkAllLoaded();
                        if (signPojo!=null){
                            // The consecutive sign-in day count is turned into text for the view's
                            // name field.
                            String name = String.valueOf(signPojo.getContinue_days());
                            // config holds one entry per day of the month
                            int currentDate = Calendar.getInstance().get(Calendar.DATE);
                            // The gift stays 0 when the config is null or shorter than today's day
                            // number.
                            int gift = 0;
                            // For example, on day 31 a 30-entry config fails the size check, so 0
                            // is shown instead of reading past the list end.
                            if (signPojo.getConfig()!=null && signPojo.getConfig().size()>=currentDate){
                                // Calendar.DATE counts from 1 and the list from 0, so day 15 reads
                                // index 14.
                                gift = signPojo.getConfig().get(currentDate-1).getIntegral();
                            }
                            ((UploadView)view).showImageWithName(name, ""+gift);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        signLoaded = true;
                        checkAllLoaded();
                    }

                    @Override
                    public void onStart() {
                        signLoaded = true;
                        checkAllLoaded();
                    }
                }
        );
    }

    public void loadUserInfo() {
        ((MallApi)model).loadPersonalInfo(
                new DataListener<PersonalInfoBean>(){

                    @Override
                    public void onSuccess(PersonalInfoBean personalInfoBean) {
                        infoLoaded = true;
                        checkAllLoaded();
                        if(personalInfoBean!=null) {
                            // The user info is saved to preferences before the points are shown;
                            // the points number becomes a string by concatenation.
                            PreferenceUtils.saveUserInfo(personalInfoBean);
                            ((UploadView) view).showImage(""+personalInfoBean.getIntegral());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        infoLoaded = true;
                        checkAllLoaded();
                    }

                    @Override
                    public void onStart() {
                        infoLoaded = true;
                        checkAllLoaded();
                    }
                }
        );
    }

    /**
     * Cached goods, read by the view through getGoods; the same instance is refilled in place.
     */
    List<MallGoodsBean> goods = new ArrayList<>();

    public void loadGoods() {
        ((MallApi)model).loadGoods(
                new DataListener<List<MallGoodsBean>>(){

                    @Override
                    public void onSuccess(List<MallGoodsBean> mallGoodsBeanList) {
                        goodsLoaded = true;
                        checkAllLoaded();
                        // A null or empty response keeps the previous goods, but showUploading is
                        // still called, so the view redraws from whatever list is held.
                        if(ListUtils.isNotEmpty(mallGoodsBeanList)) {
                            goods.clear();
                            goods.addAll(mallGoodsBeanList);
                        }
                        ((UploadView)view).showUploading();
                    }

                    @Override
                    public void onError(String s) {
                        goodsLoaded = true;
                        checkAllLoaded();
                    }

                    @Override
                    public void onStart() {
                        goodsLoaded = true;
                        checkAllLoaded();
                    }
                }
        );
    }

    /**
     * This load sets no flag and never calls checkAllLoaded, so it neither delays nor triggers
     * hideLoading. Only the first element's parameterKey is examined.
     */
    public void loadSystemParams() {
        ((MallApi)model).loadSystemParams(new DataListener<List<SystemParamBean>>(){
            @Override
            public void onSuccess(List<SystemParamBean> systemParamBeanList) {

                if(systemParamBeanList!=null && systemParamBeanList.size()>0 && systemParamBeanList.get(0)!=null ){
                    // The key is null-checked before equals. A key of "1" calls clearImages; any
                    // other key shows a different fixed message from the null, empty or failure
                    // cases.
                    if(systemParamBeanList.get(0).getParameterKey()!=null && systemParamBeanList.get(0).getParameterKey().equals("1")){
                        ((UploadView)view).clearImages();
                    }else{
                        ((UploadView)view).showUploadError("很遗憾，签到功能未开启");
                    }
                }else{
                    ((UploadView)view).showUploadError("签到功能未开启");
                }
            }

            @Override
            public void onError(String s) {
                ((UploadView)view).showUploadError("签到功能未开启");
            }
            @Override
            public void onStart() {
                ((UploadView)view).showUploadError("签到功能未开启");
            }
        });
    }

    // Hides the loading state once all five requests have finished, then resets the flags
    private void checkAllLoaded(){
        // For example, after both banner sets, the sign-in gift and the user info have reported
        // but goods has not, nothing happens. The goods callback then makes all five true, hides
        // the loading state and clears the flags.
        if (bannerLoaded && secondBannerLoaded &&
                signLoaded && goodsLoaded && infoLoaded){
            ((UploadView)view).hideLoading();
            // The reset means the next round of five loads must all report again before
            // hideLoading fires.
            bannerLoaded = false;
            secondBannerLoaded = false;
            signLoaded = false;
            goodsLoaded = false;
            infoLoaded = false;
        }
    }

    /**
     * Returns the live cached list, not a copy, so later loads change what a caller holds.
     */
    public List<MallGoodsBean> getGoods() {
        return goods;
    }
}
