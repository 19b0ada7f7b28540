package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.base.mvp.PageView;

/**
 * A paged view with separate loading, empty and content states.
 */
public interface StatusView extends PageView {

    void showStatusLoading();

    void showStatusEmpty();

    void showStatusContent();

}
