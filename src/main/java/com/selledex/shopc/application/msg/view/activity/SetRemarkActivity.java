/*
 * Screen for editing a friend's remark. The "data" extra is kept as the key sent to the presenter,
 * and tapping the right toolbar text submits the trimmed input. hideLoading acts as the success
 * callback: it returns the new text under "key" with result code 1 and closes the screen.
 * FriendFragment checks for that code before it updates its list.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.b.FindFriendView;
import com.selledex.shopc.application.msg.presenter.RemarkPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class SetRemarkActivity extends MvpActivity implements FindFriendView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    /**
     * Value of the "data" extra, passed unchanged as the first argument of updateRemark.
     */
    String remark;

    @Override
    public RemarkPresenter buildPresenter() {
        return new RemarkPresenter(this);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_setremark;
    }

    @Override
    public void initView() {
        setupToolbar(toolbar, "修改备注", "完成");
        remark = getIntent().getStringExtra("data");
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onError(String msg) {
        // The toast is skipped for null or empty text, but dismissLoading always runs.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        dismissLoading();
    }

    @OnClick(R.id.action_text_right)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this, remarkEt);
        // Input made only of whitespace trims to empty and is rejected with a toast before any
        // request is sent.
        String remarkText = remarkEt.getText().toString().trim();
        if (TextUtils.isEmpty(remarkText)) {
            ToastUtils.showShortToast("请填写备注");
            return;
        }
        ((RemarkPresenter) presenter).updateRemark(remark, remarkText);
    }

    @Override
    public void hideLoading() {
        ToastUtils.showShortToast("设置备注成功");
        Intent returnIntent = new Intent();
        // Reads the field again here instead of reusing the submitted text, so the caller gets
        // whatever the field holds when this runs.
        returnIntent.putExtra("key", remarkEt.getText().toString().trim());
        setResult(1, returnIntent);
        finish();
    }
}
