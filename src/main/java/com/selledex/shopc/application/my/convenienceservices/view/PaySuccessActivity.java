/*
 * Shows a payment-complete message taken from the "data" extra of the starting intent. Pressing
 * back starts ConvenienceServicesActivity before the normal back handling runs.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.ActivityUtils;

/**
 * 充值完成
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cs_pay_success_tip)
    TextView tvCsPaySuccessTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        initToolbar(toolbar, "");
        Intent intent = getIntent();
        // A missing extra gives null, which setText shows as empty text.
        String data = intent.getStringExtra("data");
        tvCsPaySuccessTip.setText(data);
    }

    @Override
    public void onBackPressed() {
        // The services screen is started first, and then super.onBackPressed closes this one.
        ActivityUtils.startActivity(this, ConvenienceServicesActivity.class);
        super.onBackPressed();
    }
}
