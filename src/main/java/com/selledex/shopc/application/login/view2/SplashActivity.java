/*
 * Launch screen. initData starts BindService and asks HomePresenter to load home data. When
 * onHomeDataReady fires, it shows the skip label over the splash image and counts down four
 * seconds, then opens MainActivity and finishes. Tapping skip does the same at once.
 */
package com.selledex.shopc.application.login.view2;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.jpush.BindService;
import com.selledex.shopc.application.login.view.HomeView;
import com.selledex.shopc.application.login.presenter.HomePresenter;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;

public class SplashActivity extends MvpActivity implements HomeView {

    @BindView(R.id.skip_btn)
    Button skipBtn;
    @BindView(R.id.splash_rl)
    RelativeLayout splashRl;

    public HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        StatusBarUtil.b(this);
        startService(new Intent(getApplicationContext(), BindService.class));
        ((HomePresenter) presenter).loadHomeData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.b(this);
    }

    /**
     * Null until onHomeDataReady runs; onDestroy checks for that.
     */
    CountDownTimer countDownTimer;

    @Override
    public void onHomeDataReady() {
        skipBtn.setVisibility(View.VISIBLE);
        splashRl.setBackgroundResource(R.mipmap.splash0);
        // s=4 gives a 4000 ms timer that ticks every second.
        startCountDown(4);
    }

    public void navigateToMain() {
        ActivityUtils.startAndFinish(SplashActivity.this, MainActivity.class);
    }

    @OnClick(R.id.skip_btn)
    public void onViewClicked() {
        // Leaves at once; onDestroy then cancels any running timer, so MainActivity is not opened
        // twice.
        ActivityUtils.startAndFinish(this, MainActivity.class);
    }

    private void startCountDown(long s) {
        // Truncating millisUntilFinished/1000 means 3999 ms shows as 3.
        countDownTimer = new CountDownTimer(s * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipBtn.setText(millisUntilFinished / 1000 + ": 跳过");
            }

            @Override
            public void onFinish() {
                navigateToMain();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling navigateToMain after this activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
