/*
 * Phone-number login screen. The user types an 11-digit number, requests a verification code
 * through LoginPresenter, then logs in with a 6-character code. One text-watcher class, attached
 * to both fields, enables the code and login buttons only while the inputs pass their checks.
 * Presenter callbacks post Messages to uiHandler, so error and success handling run on the thread
 * that created it in initData. On success, the splash layer shows a skip label counting down four
 * seconds, then MainActivity starts and this activity finishes.
 */
package com.selledex.shopc.application.login.view2;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.login.view.LoginView;
import com.selledex.shopc.application.login.presenter.LoginPresenter;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.SimpleTextWatcher;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.CountDownButton;
import com.xw.repo.xedittext.XEditText;

public class LoginActivity extends MvpActivity implements LoginView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone_num)
    XEditText phoneEt;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.oauth_btn)
    CountDownButton oauthBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;
    @BindView(R.id.skip_btn)
    Button skipBtn;

    /**
     * Written by the text watcher on every edit and by the code button. Login sends this value, so
     * it holds the latest edit, which may differ from the number the code was requested for.
     */
    private String phoneNumber;

    /**
     * Created in initData on that thread's Looper. It must exist before any presenter callback
     * arrives, since every callback posts through it.
     */
    Handler uiHandler;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this as Object, so each call site casts presenter back to
     * LoginPresenter.
     */
    public LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, CommonUtils.getString2(R.string.login));
        // Starts disabled; the watcher enables it once both fields pass their checks.
        loginBtn.setEnabled(false);
        phoneEt.setSeparator(" ");
        // Groups digits 3-4-4 with spaces, e.g. 12345678901 shows as 123 4567 8901;
        // getNonSeparatorText strips the spaces again.
        phoneEt.setPattern(new int[] { 3, 4, 4 });
        phoneEt.addTextChangedListener(new PhoneTextWatcher());
        // Same watcher on both fields, because an edit to either one can change which buttons are
        // enabled.
        etAuthCode.addTextChangedListener(new PhoneTextWatcher());

        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Error path: clears the stored access_token, hides the splash layer shown at
                    // login, and toasts the text stored under key.
                    case 0:// error
                        PreferenceUtils.putString2("access_token", "");
                        splashRl.setVisibility(View.GONE);
                        String key = msg.getData().getString("key");
                        ToastUtils.showShortToast(key);
                        break;
                    case 1:// ok
                        // Success path: shows the skip label over the splash image and starts the
                        // 4-second countdown to MainActivity.
                        skipBtn.setVisibility(View.VISIBLE);
                        splashRl.setBackgroundResource(R.mipmap.splash0);
                        startCountDown(4);
                        break;
                }
                // Returning false lets Handler's own handleMessage run as well; the base Handler's
                // version does nothing.
                return false;
            }
        });

    }

    @OnClick({ R.id.oauth_btn, R.id.login_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oauth_btn:
                // The button is enabled only for an 11-digit number that passes isPhoneNumber
                // while no countdown is running.
                phoneNumber = phoneEt.getNonSeparatorText().trim();
                ((LoginPresenter) presenter).requestCode(phoneNumber);
                break;
            case R.id.login_btn:
                // Shows the splash layer while the request runs; the error path hides it again.
                skipBtn.setVisibility(View.GONE);
                splashRl.setVisibility(View.VISIBLE);
                ((LoginPresenter) presenter).login(phoneNumber, etAuthCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(CommonUtils.getString2(R.string.send_code_success));
    }

    @Override
    public void showError(String errorMsg) {
        // Packs the text under key and posts what=0, so the error branch runs on the handler's
        // thread whichever thread calls this.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("key", errorMsg);
        msg.setData(data);
        msg.what = 0;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void hideLoading() {
        // Treated as a failure: it takes the same what=0 path with a fixed network-failure
        // message.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("key", "网络请求失败");
        msg.setData(data);
        msg.what = 0;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onLoginComplete() {
        // Posts what=1 with an empty Bundle; the success branch reads no data from it.
        Message msg = new Message();
        Bundle data = new Bundle();
        msg.setData(data);
        msg.what = 1;
        uiHandler.sendMessage(msg);
    }

    private void startCountDown(long s) {
        // A timer of s seconds that ticks once per second. millisUntilFinished/1000 truncates, so
        // 3999 ms shows as 3. onFinish opens MainActivity and finishes this activity.
        countDownTimer = new CountDownTimer(s * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipBtn.setText(millisUntilFinished / 1000 + ": 跳过");
            }

            @Override
            public void onFinish() {
                ActivityUtils.startAndFinish(LoginActivity.this, MainActivity.class);
            }
        };
        countDownTimer.start();
    }

    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The timer is null if login never succeeded. Cancelling it stops a pending onFinish from
        // launching MainActivity after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Also stops the code button's own countdown.
        oauthBtn.cancelCountDown();
        super.onDestroy();
    }

    private class PhoneTextWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            phoneNumber = phoneEt.getNonSeparatorText().trim();
            String authCode = etAuthCode.getText().toString().trim();
            // Code button: needs 11 digits, isPhoneNumber true and no countdown running, so a code
            // cannot be requested again mid-countdown.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && CommonUtils.isPhoneNumber(
                    phoneNumber) && !oauthBtn.isCountingDown()) {
                oauthBtn.setEnableCountDown(true);
            } else {
                oauthBtn.setEnableCountDown(false);
            }

            // Login button: the same phone checks plus a 6-character code. The code button's
            // countdown state is not checked here.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && CommonUtils.isPhoneNumber(phoneNumber) && !TextUtils.isEmpty(
                    authCode) && authCode.length() == 6) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the keyboard when isOutsideEditText reports a touch outside
        // the focused view, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MiscUtils.isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions, gives the window the event first and falls back to onTouchEvent, the
        // same order Activity uses by default.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
