/*
 * Shows the user's nickname, real name, sex and birthday, loading them through
 * PersonalInfoPresenter when the screen is built. Tapping a row opens UpdateInfoActivity for that
 * one field. When that screen returns result code 200, the whole record is fetched again instead
 * of being patched from the returned extra. The last loaded bean is kept in a field so later taps
 * pass the current value to the editor, and finishing the screen broadcasts a refresh action.
 */
package com.selledex.shopc.application.my.personalinfo.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.personalinfo.contract.PersonalInfoView;
import com.selledex.shopc.application.my.personalinfo.presenter.PersonalInfoPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;

public class PersonalInfoActivity extends MvpActivity<PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_personal_info_nickname)
    TextView tvPersonalInfoNickname;
    @BindView(R.id.tv_personal_info_name)
    TextView tvPersonalInfoName;
    @BindView(R.id.tv_personal_info_sex)
    TextView tvPersonalInfoSex;
    @BindView(R.id.tv_personal_info_birthday)
    TextView tvPersonalInfoBirthday;

    private PersonalInfoBean info;

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        initToolbar(toolbar, CommonUtils.getString(R.string.personal_info));

        showLoading();

        // Starts with an empty bean so a row tapped before the load returns has a non-null object
        // to read from.
        info = new PersonalInfoBean();

        presenter.loadInfo();

    }


    @OnClick({R.id.rl_personal_info_nickname, R.id.rl_personal_info_name, R.id.rl_personal_info_sex,
            R.id.rl_personal_info_birthday})
    public void onViewClicked(View view) {
        // Each row passes a type key and the current value, and UpdateInfoActivity switches on the
        // same four keys.
        switch (view.getId()) {
            case R.id.rl_personal_info_nickname:
                openUpdate("nickname",info.getNickName(),1);
                break;
            case R.id.rl_personal_info_name:
                openUpdate("realname",info.getRealName(),2);
                break;
            case R.id.rl_personal_info_sex:
                openUpdate("sex",info.getSex(),3);
                break;
            case R.id.rl_personal_info_birthday:
                openUpdate("birthday",info.getBirthday(),4);
                break;
            default:
                break;
        }
    }

    public void openUpdate(String type,String data,int flag){
        Intent intent = new Intent(this,UpdateInfoActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data",data);
        intent.setFlags(flag);
        // The number is the request code; onActivityResult checks only the result code, so all
        // four rows trigger the same reload.
        startActivityForResult(intent,flag);
        ActivityUtils.applyTransition(this);
    }

    @Override
    public void showPersonalInfo(PersonalInfoBean info) {

        if (info != null) {

            // A null bean leaves both the loading indicator and the fields untouched.
            hideLoading();

            this.info = info;

            tvPersonalInfoNickname.setText(info.getNickName());
            tvPersonalInfoName.setText(info.getRealName());

            // Sex arrives as a code: "0" and "1" each map to a label, and any other value leaves
            // the previous text in place.
            if ("0".equals(info.getSex())) {
                tvPersonalInfoSex.setText("女");
            } else if ("1".equals(info.getSex())) {
                tvPersonalInfoSex.setText("男");
            }

            tvPersonalInfoBirthday.setText(info.getBirthday());

        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void onLoadComplete() {
        hideLoading();
        showNetworkError();
    }

    /**
     * The three update callbacks are left empty because this screen only loads; edits are sent
     * from UpdateInfoActivity.
     */
    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void onUpdateComplete() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code UpdateInfoActivity sets after a successful save; a cancelled editor
        // leaves this screen as it was.
        if(200 == resultCode){
            showLoading();
            presenter.loadInfo();
        }
    }

    @Override
    public void finish() {
        // The broadcast goes out on every finish, whether or not anything was edited.
        sendBroadcast(new Intent().setAction("com.refresh.myinfo"));
        super.finish();
    }
}
