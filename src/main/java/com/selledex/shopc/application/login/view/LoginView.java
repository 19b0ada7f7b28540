/*
 * Login-screen callbacks the presenter uses for errors, code delivery, hiding loading and login
 * completion.
 */
package com.selledex.shopc.application.login.view;

import com.selledex.shopc.base.mvp.BaseView;

/**
 * LoginView
 * 登录页
 *
 */
public interface LoginView extends BaseView {

    void showError(String error);

    void onLoginComplete();

    void onCodeSent();

    void hideLoading();
}
