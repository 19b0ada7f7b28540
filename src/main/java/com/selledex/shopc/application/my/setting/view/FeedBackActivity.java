/*
 * Collects user feedback through a content field, a contact field and a phone field that is
 * prefilled from the stored user info. Three text watchers keep the submit layout enabled, with
 * the red_btn_selector background, only while all three fields are non-empty; otherwise they
 * switch it back to red_btn_disabled. A tap sends the three texts to
 * FeedBackPresenter.submitFeedback, and the presenter answers through the FeedBackView callbacks.
 * A positive count in showResult shows a thank-you dialog that closes the screen once it
 * completes.
 */
package com.selledex.shopc.application.my.setting.view;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.setting.iview.FeedBackView;
import com.selledex.shopc.application.my.setting.presenter.FeedBackPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.CompleteListener;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.DialogUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;

/**
 * 意见反馈
 */

public class FeedBackActivity extends MvpActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.et_feedback_contact)
    EditText etFeedbackContact;
    @BindView(R.id.et_feedback_phone)
    EditText etFeedbackPhone;
    @BindView(R.id.ll_btn_submit)
    LinearLayout llBtnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(toolbar, "意见反馈");
        // The button starts disabled. The phone text below is set before any watcher is attached,
        // so it triggers no check, and the button stays disabled until one of the fields is
        // edited.
        llBtnSubmit.setEnabled(false);
        etFeedbackPhone.setText(PreferenceUtils.getUserInfo().getMobilePhone());
        // Each watcher re-checks all three fields, not just its own, so the order in which they
        // are filled does not matter. For example, typing into content while contact is still
        // empty keeps the button disabled.
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background is swapped together with the enabled flag, so the button looks
                // disabled exactly when it cannot be clicked.
                if (!TextUtils.isEmpty(etFeedbackContact.getText()) && !TextUtils.isEmpty(etFeedbackPhone.getText()) && !TextUtils.isEmpty(etFeedbackContent.getText())) {
                    LogUtils.logError("etFeedbackContent");
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_selector));
                    llBtnSubmit.setEnabled(true);
                } else {
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_disabled));
                    llBtnSubmit.setEnabled(false);
                }
            }
        });
        etFeedbackContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etFeedbackContent.getText()) && !TextUtils.isEmpty(etFeedbackPhone.getText()) && !TextUtils.isEmpty(etFeedbackContact.getText())) {
                    LogUtils.logError("etFeedbackContact");
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_selector));
                    llBtnSubmit.setEnabled(true);
                } else {
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_disabled));
                    llBtnSubmit.setEnabled(false);
                }
            }
        });
        etFeedbackPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etFeedbackContent.getText()) && !TextUtils.isEmpty(etFeedbackContact.getText()) && !TextUtils.isEmpty(etFeedbackPhone.getText())) {
                    LogUtils.logError("etFeedbackPhone");
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_selector));
                    llBtnSubmit.setEnabled(true);
                } else {
                    llBtnSubmit.setBackground(CommonUtils.getDrawable(R.drawable.red_btn_disabled));
                    llBtnSubmit.setEnabled(false);
                }
            }
        });

    }


    /**
     * msg is compared against zero as a count. Above zero, the dialog appears and its completion
     * closes the activity. Zero or below is only logged, and the form stays open for another try.
     */
    @Override
    public void showResult(final int msg) {
        LogUtils.logError("反馈成功数量：" + msg);
        if (msg > 0) {
            DialogUtils.showMessageDialog(this, "感谢您的宝贵意见，我们会及时处理。", new CompleteListener() {
                @Override
                public void onComplete() {
                    FeedBackActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void showSuccess() {
        showNetError();
    }

    @Override
    public void showError(String string) {
        // Messages passed in by the presenter are shown as a toast, and the form state is left
        // unchanged.
        ToastUtils.showToast(string);
    }

    @OnClick({R.id.ll_btn_submit})
    public void onViewClicked() {
        // Rapid repeat taps are dropped so the same feedback is not submitted twice.
        if (isFastDoubleClick()) {
            return;
        }
        // Arguments are passed in the order phone, contact, content, and the texts are sent as
        // typed, without trimming.
        presenter.submitFeedback(etFeedbackPhone.getText().toString(), etFeedbackContact.getText().toString(), etFeedbackContent.getText().toString());
    }
}
