/*
 * Shows the about screen. It inflates activity_about and fills the version text view with the
 * string returned by DeviceUtils.getVersionName() in initView. A tap on the return view finishes
 * the activity.
 */
package com.selledex.shopc.application.my.setting.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.DeviceUtils;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity{
    @BindView(R.id.verison_tv)
    TextView verisonTv;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        verisonTv.setText(DeviceUtils.getVersionName());
    }


    @OnClick(R.id.view_return)
    public void onViewClicked() {
        // finish() returns to the previous screen without setting a result.
        finish();
    }
}
