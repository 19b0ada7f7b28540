/*
 * Supplies the presenter through BaseActivity's attachPresenter hook, which runs before initData.
 * Adds one reusable, non-cancelable loading dialog and a set of toast helpers. The default
 * createPresenter tries newPresenter first and falls back to buildPresenter.
 */
package com.selledex.shopc.base.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * MVP模式的Activity基类：在初始化之前创建presenter
 */
public abstract class MvpActivity<P> extends BaseActivity {

    protected P presenter;
    private Dialog loadingDialog;

    @Override
    void attachPresenter() {
        // The cast is unchecked, so a presenter of the wrong type surfaces only where it is used.
        // If all three methods return null, presenter stays null.
        presenter = (P) createPresenter();
    }

    /**
     * 子类以createPresenter、newPresenter或buildPresenter之一提供presenter
     */
    public Object createPresenter() {
        Object p = newPresenter();
        return p != null ? p : buildPresenter();
    }

    public Object newPresenter() {
        return null;
    }

    public Object buildPresenter() {
        return null;
    }

    public void showLoading() {
        showLoadingWithMessage(CommonUtils.getString2(R.string.loading));
    }

    public void showLoadingWithMessage(String message) {
        // The dialog is built once and reused; later calls only replace the message text and show
        // it again.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.DialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.loading_tv)).setText(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void closeLoading() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast2(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showErrorToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showNetError() {
        ToastUtils.showToast(CommonUtils.getString2(R.string.net_error));
    }

    public void showNetworkError() {
        showNetError();
    }

    public void showDefaultError() {
        ToastUtils.showToast(CommonUtils.getString2(R.string.do_fail));
    }

    public boolean isFastDoubleClick() {
        return isFastClick();
    }

    @Override
    protected void onDestroy() {
        // Runs before BaseActivity's onDestroy, which unbinds the views.
        dismissLoading();
        super.onDestroy();
    }
}
