/*
 * Base fragment for screens with a presenter. It fills the presenter field in BaseFragment's
 * attachPresenter hook, and it adds a loading dialog and toast helpers that presenters can call
 * back into. The presenter comes from createPresenter, which a subclass overrides directly or
 * feeds through newPresenter or buildPresenter. The loading dialog is built on first use, reused
 * afterwards, and dismissed when the view is destroyed.
 */
package com.selledex.shopc.base.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * MVP模式的Fragment基类：在初始化之前创建presenter
 */
public abstract class MvpFragment<P> extends BaseFragment {

    protected P presenter;
    private Dialog loadingDialog;

    @Override
    void attachPresenter() {
        // If a subclass overrides none of the presenter hooks, presenter stays null.
        presenter = (P) createPresenter();
    }

    /**
     * 子类以createPresenter、newPresenter或buildPresenter之一提供presenter
     */
    public Object createPresenter() {
        // newPresenter wins when it returns non-null, and only then is buildPresenter skipped;
        // null from both leaves presenter null.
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
        // Built once per fragment and kept; it cannot be closed by back or by an outside touch,
        // only by dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity(), R.style.DialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
            ((TextView) loadingDialog.findViewById(R.id.loading_tv)).setText(R.string.loading);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showErrorMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showNetError() {
        ToastUtils.showToast(CommonUtils.getString2(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog does not stay on screen after the fragment's view
        // is gone.
        dismissLoading();
        super.onDestroyView();
    }
}
