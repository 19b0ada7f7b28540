/*
 * View contract for a page that shows a message, hides loading and shows an empty state.
 */
package com.selledex.shopc.base.mvp;

/**
 * 页面视图
 */
public interface PageView extends BaseView {

    void showMessage(String msg);

    void hideLoading();

    void showEmpty();
}
