/*
 * Screen callback fired once all tracked home-page requests have finished.
 */
package com.selledex.shopc.application.login.view;

import com.selledex.shopc.base.mvp.BaseView;

/**
 * HomeView
 * 首页
 *
 */
public interface HomeView extends BaseView {

    void onHomeDataReady();
}
