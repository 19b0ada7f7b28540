/*
 * Callbacks a view implements to receive banner outcomes: the parsed list, a failure message, or
 * an empty result.
 */
package com.selledex.shopc.application.kind.contract;

import com.selledex.shopc.application.kind.pojo.BannerBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

/**
 * 描述：Banner视图层
 */
public interface BannerView extends BaseView {

    void showBanners(List<BannerBean> list);


    void onFail(String str);


    void onEmpty();
}
