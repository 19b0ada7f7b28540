/*
 * First step of changing the phone number. The user types a number, shown grouped 3-4-4 with
 * spaces, requests a code, and enters the six-character code. PhoneInputWatcher, attached to both
 * fields, enables the countdown code button at 11 digits and the next button once the code also
 * has 6 characters. Clicks go to UpdatePhonePresenter.requestCode or checkCode, and
 * showCheckSuccess opens UpdatePhone2Activity with the entered number. On any error the countdown
 * is stopped.
 */
package com.selledex.shopc.application.my.setting.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.CountDownButton;

/**
 * 修改手机号1
 */

public class UpdatePhone1Activity extends MvpActivity<UpdatePhonePresenter> implements UpdatePhoneView{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_et)
    com.xw.repo.xedittext.XEditText phoneEt;
    @BindView(R.id.oauth_et)
    EditText oauthEt;
    @BindView(R.id.oauth_btn)
    CountDownButton oauthBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;

    Context appContext;

    /**
     * Each instance reads both fields, so a change in either re-evaluates both buttons. For
     * example, "123 4567 8901" gives 11 digits through getNonSeparatorText and enables the code
     * button; adding a 6-character code enables next as well.
     */
    private class PhoneInputWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String phone = phoneEt.getNonSeparatorText().trim();
            String oauth = oauthEt.getText().toString().trim();

            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                oauthBtn.setEnableCountDown(true);
            } else {
                oauthBtn.setEnableCountDown(false);
            }

            if (!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                    !TextUtils.isEmpty(oauth) && oauth.length() == 6) {
                nextBtn.setEnabled(true);
            } else {
                nextBtn.setEnabled(false);
            }

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone1;
    }

    @Override
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(toolbar,"修改手机号");
        appContext = App.getInstance();
        oauthBtn.setEnableCountDown(false);
        nextBtn.setEnabled(false);
        phoneEt.setSeparator(" ");
        // The 3-4-4 pattern totals 11 digits, the same length the watcher demands, so a fully
        // grouped entry is exactly what enables the code button.
        phoneEt.setPattern(new int[]{3, 4, 4});
        phoneEt.addTextChangedListener(new PhoneInputWatcher());
        oauthEt.addTextChangedListener(new PhoneInputWatcher());
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The validation runs only when the field loses focus and only shows a warning
                // toast. The watcher's length check is what actually gates the buttons.
                if (!hasFocus) {
                    if (!CommonUtils.isPhoneNumber(phoneEt.getNonSeparatorText().trim())) {
                        ToastUtils.showShortToast("请输入正确的手机号");
                    }
                }
            }
        });
    }

    /**
     * Step-two callbacks of the shared presenter are left empty on this screen.
     */
    @Override
    public void showNewCode(String code) {

    }

    @Override
    public void showUpdateSuccess() {

    }


    @OnClick({R.id.oauth_btn, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oauth_btn:
                String phone = phoneEt.getNonSeparatorText().trim();
                presenter.requestCode(phone);
                break;
            case R.id.next_btn:
                presenter.checkCode(phoneEt.getNonSeparatorText().trim(),
                        oauthEt.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void showCode(String code) {
        ToastUtils.showToast("发送成功，请注意接收！");
        // Focus moves to the code field so the user can type the received code right away.
        showKeyboard(oauthEt);
    }

    @Override
    public void showCheckSuccess() {
        ActivityUtils.startActivityWithString(this, UpdatePhone2Activity.class,phoneEt.getNonSeparatorText().trim());
    }

    @Override
    public void showError(String msg) {
        showToast2(msg);
        // Any error stops the countdown that was started on the code button.
        oauthBtn.stopCountDown();
    }

    @Override
    public void showNetworkError() {
        showNetError();
        oauthBtn.stopCountDown();
    }

    private void showKeyboard(EditText view) {
        view.requestFocus();
        // Focusability is set before the second requestFocus, which fails on a view that cannot
        // take focus. SHOW_FORCED then opens the soft keyboard without waiting for a touch.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
