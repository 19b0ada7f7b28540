/*
 * Second step of changing the phone number. It receives the number from the first step as the
 * "data" intent extra, and the user enters a new number and a six-character code for it. The same
 * watcher rule as in the first step enables the code button at 11 digits and the commit button at
 * 11 digits plus a 6-character code. The code button calls requestNewCode. Commit calls
 * updateMobile with the old number, the new number and the code, and showUpdateSuccess closes the
 * screen after a toast.
 */
package com.selledex.shopc.application.my.setting.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.setting.iview.UpdatePhoneView;
import com.selledex.shopc.application.my.setting.presenter.UpdatePhonePresenter;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.SimpleTextWatcher;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.CountDownButton;

/**
 * 修改手机号2
 */

public class UpdatePhone2Activity extends MvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_et)
    com.xw.repo.xedittext.XEditText phoneEt;
    @BindView(R.id.oauth_et)
    EditText oauthEt;
    @BindView(R.id.oauth_btn)
    CountDownButton oauthBtn;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    private Context appContext;
    private String phone;


    private class PhoneInputWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String mobile = phoneEt.getNonSeparatorText().trim();
            String code = oauthEt.getText().toString().trim();

            if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
                oauthBtn.setEnableCountDown(true);
            } else {
                oauthBtn.setEnableCountDown(false);
            }

            if (!TextUtils.isEmpty(mobile) && mobile.length() == 11 &&
                    !TextUtils.isEmpty(code) && code.length() == 6) {
                commitBtn.setEnabled(true);
            } else {
                commitBtn.setEnabled(false);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone2;
    }

    @Override
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(toolbar, "修改手机号");
        appContext = App.getInstance();

        //接受
        phone = getIntent().getStringExtra("data");

        oauthBtn.setEnableCountDown(false);
        commitBtn.setEnabled(false);
        phoneEt.setSeparator(" ");
        phoneEt.setPattern(new int[]{3, 4, 4});
        // Both fields get a watcher with the same rule, so editing either one re-checks both
        // buttons.
        phoneEt.addTextChangedListener(new PhoneInputWatcher());
        oauthEt.addTextChangedListener(new PhoneInputWatcher());
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // As in the first step, losing focus on an invalid number only shows a toast.
                    if (!CommonUtils.isPhoneNumber(phoneEt.getNonSeparatorText().trim())) {
                        ToastUtils.showShortToast("请输入正确的手机号");
                    }
                }
            }
        });
    }

    @OnClick({R.id.oauth_btn, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oauth_btn:
                String mobile = phoneEt.getNonSeparatorText().trim();
                presenter.requestNewCode(mobile);
                break;
            case R.id.commit_btn:
                // Arguments are passed as old number, new number, code, and the new number is sent
                // without its spaces.
                presenter.updateMobile(phone, phoneEt.getNonSeparatorText().trim(), oauthEt.getText().toString().trim());
                break;
            default:
                break;
        }
    }


    /**
     * The callbacks that the first step uses are left empty here.
     */
    @Override
    public void showCode(String code) {

    }

    @Override
    public void showCheckSuccess() {

    }

    @Override
    public void showNewCode(String code) {
        ToastUtils.showToast("发送成功，请注意接收！");
    }

    @Override
    public void showUpdateSuccess() {
        ToastUtils.showToast("修改成功！");
        // Only this screen is closed; this code does not finish the first-step activity.
        finish();

    }

    @Override
    public void showError(String msg) {
        showToast2(msg);
        // Both errors and network failures stop the countdown on the code button, as in the first
        // step.
        oauthBtn.stopCountDown();
    }

    @Override
    public void showNetworkError() {
        showNetError();
        oauthBtn.stopCountDown();

    }
}
