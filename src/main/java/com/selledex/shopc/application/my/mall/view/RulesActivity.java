/*
 * Shows a rules screen: it applies the status-bar setup when the screen opens and closes when the
 * return view is tapped.
 */
package com.selledex.shopc.application.my.mall.view;

import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.base.activity.BaseActivity;

public class RulesActivity extends BaseActivity {
    public RulesActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initData() {
        StatusBarUtil.b(this, null);
    }

    @OnClick(R.id.view_return)
    public void onViewClicked() {
        this.finish();
    }
}
