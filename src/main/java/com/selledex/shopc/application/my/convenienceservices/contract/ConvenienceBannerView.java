/*
 * View contract for showing banners, given both the banner beans and a separate list of image
 * strings.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.convenienceservices.pojo.CsBannerBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface ConvenienceBannerView extends BaseView {
    void showBanners(List<CsBannerBean> bannerList, ArrayList<String> imageList);
}
