/*
 * View contract for showing a toast message and hiding progress.
 */
package com.selledex.shopc.base.mvp;

/**
 * 消息视图
 */
public interface MessageView extends BaseView {

    void showToast(String msg);

    void hideProgress();
}
