/*
 * Shows a help screen whose visible rows and button label depend on the "data" string extra. The
 * bottom button closes the screen, and tapping the hotline text opens the phone dialer.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.base.activity.BaseActivity;

/**
 * 客户服务中心帮助中心
 */

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_cs_help_center_phone)
    RelativeLayout rlCsHelpCenterPhone;
    @BindView(R.id.tv_cs_help_center_ke_tel)
    TextView tvCsHelpCenterKeTel;
    @BindView(R.id.rl_cs_help_center_kd)
    RelativeLayout rlCsHelpCenterKd;
    @BindView(R.id.rl_cs_help_center_sdm)
    RelativeLayout rlCsHelpCenterSdm;
    @BindView(R.id.rl_cs_help_center_q3)
    RelativeLayout rlCsHelpCenterQ3;
    @BindView(R.id.btn_to_page)
    Button btnToPage;
    /**
     * Read once in initData from the "data" extra and used only to choose which rows are shown.
     */
    private String dataType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "");
        // A missing extra gives null, which matches none of the branches, so the layout's default
        // visibility applies.
        dataType = getIntent().getStringExtra("data");
        // "phone" and "ll" produce the same screen: the phone and Q3 rows are shown and the Kd and
        // Sdm rows are hidden.
        if ("phone".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.VISIBLE);
            rlCsHelpCenterKd.setVisibility(View.GONE);
            rlCsHelpCenterSdm.setVisibility(View.GONE);
            rlCsHelpCenterQ3.setVisibility(View.VISIBLE);
            btnToPage.setText("");
        } else if ("ll".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.VISIBLE);
            rlCsHelpCenterKd.setVisibility(View.GONE);
            rlCsHelpCenterSdm.setVisibility(View.GONE);
            rlCsHelpCenterQ3.setVisibility(View.VISIBLE);
            btnToPage.setText("");
        }  else if ("".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.GONE);
            rlCsHelpCenterKd.setVisibility(View.GONE);
            rlCsHelpCenterSdm.setVisibility(View.VISIBLE);
            rlCsHelpCenterQ3.setVisibility(View.VISIBLE);
            btnToPage.setText("");
        }  else if ("".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.GONE);
            rlCsHelpCenterKd.setVisibility(View.GONE);
            rlCsHelpCenterSdm.setVisibility(View.VISIBLE);
            rlCsHelpCenterQ3.setVisibility(View.VISIBLE);
            btnToPage.setText("");
        }  else if ("".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.GONE);
            rlCsHelpCenterKd.setVisibility(View.GONE);
            rlCsHelpCenterSdm.setVisibility(View.VISIBLE);
            rlCsHelpCenterQ3.setVisibility(View.VISIBLE);
            btnToPage.setText("");
        }  else if ("".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.GONE);
            rlCsHelpCenterKd.setVisibility(View.VISIBLE);
            rlCsHelpCenterSdm.setVisibility(View.GONE);
            rlCsHelpCenterQ3.setVisibility(View.GONE);
            btnToPage.setText("");
        } else if ("".equals(dataType)) {
            rlCsHelpCenterPhone.setVisibility(View.GONE);
            rlCsHelpCenterKd.setVisibility(View.VISIBLE);
            rlCsHelpCenterSdm.setVisibility(View.GONE);
            rlCsHelpCenterQ3.setVisibility(View.GONE);
            btnToPage.setText("");
        }
    }

    @OnClick({R.id.btn_to_page, R.id.tv_cs_help_center_ke_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_page:
                finish();
                break;
            case R.id.tv_cs_help_center_ke_tel:
                // ACTION_DIAL opens the dialer with the number filled in without placing the call,
                // so no call permission is needed; NEW_TASK starts the dialer in its own task.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
