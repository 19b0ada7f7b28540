package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.base.mvp.PageView;

/**
 * A paged record list: the empty state, the list redrawn from the shared records, and the refresh
 * spinner stopped.
 */
public interface StatusView extends PageView {

    void showNoRecords();

    void showRecords();

    void stopRefresh();

}
