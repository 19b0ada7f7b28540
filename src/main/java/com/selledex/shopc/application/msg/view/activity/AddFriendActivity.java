/*
 * Screen for adding a friend by phone number: the toolbar's right-hand text action reads the
 * number and passes it to AddFriendPresenter.searchUser. The presenter reports back through the
 * AddFriendView callbacks. hideLoading returns result code 1, which MsgActivity takes as the
 * signal to reload its friend list.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.b.AddFriendView;
import com.selledex.shopc.application.msg.presenter.AddFriendPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ToastUtils;
import com.xw.repo.xedittext.XEditText;

public class AddFriendActivity extends MvpActivity<AddFriendPresenter> implements AddFriendView {


    @BindView(R.id.phone_et)
    XEditText phoneEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public AddFriendPresenter newPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_add;
    }

    @Override
    public void initData() {
        initToolbarWithText(toolbar, "添加好友", "确定");
        // The number is shown in groups of 3, 4 and 4 digits separated by spaces, e.g. 13812345678
        // appears as "138 1234 5678", and getNonSeparatorText removes the spaces again.
        phoneEt.setSeparator(" ");
        phoneEt.setPattern(new int[]{3, 4, 4});
    }


    @OnClick(R.id.action_text_right)
    public void onViewClicked() {
        String phone = phoneEt.getNonSeparatorText().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入电话号码");
            // An empty number both warns and closes the screen, without setting a result, so
            // MsgActivity does not reload.
            finish();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);//强制隐藏键盘
        presenter.searchUser(phone);

    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        closeLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        // Result code 1 matches the check in MsgActivity.onActivityResult that triggers the friend
        // reload.
        setResult(1);
        finish();
    }

}
