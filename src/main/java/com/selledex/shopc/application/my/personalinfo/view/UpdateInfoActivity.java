/*
 * Edits one personal-info field, chosen by the "type" extra (nickname, realname, sex or birthday),
 * with its current value passed in the "data" extra. initView shows only that field's input and
 * prefills it. The confirm action validates the input and sends it through
 * PersonalInfoPresenter.updateInfo. onUpdateSuccess returns result code 200 with the new value and
 * finishes. Birthday is picked with a date picker rather than typed, and sex is tracked in a field
 * that the radio group updates.
 */
package com.selledex.shopc.application.my.personalinfo.view;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.personalinfo.contract.PersonalInfoView;
import com.selledex.shopc.application.my.personalinfo.presenter.PersonalInfoPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UpdateInfoActivity extends MvpActivity<PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.action_text_right)
    RelativeLayout actionTextRight;
    @BindView(R.id.et_update_nickname)
    EditText etUpdateNickname;
    @BindView(R.id.et_update_realname)
    EditText etUpdateRealname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radioGroupID)
    RadioGroup radioGroupID;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_update_birthday)
    TextView tvUpdateBirthday;
    @BindView(R.id.ll_update_birthday)
    LinearLayout llUpdateBirthday;
    @BindView(R.id.ll_update_nickname)
    LinearLayout llUpdateNickname;
    @BindView(R.id.ll_update_realname)
    LinearLayout llUpdateRealname;
    @BindView(R.id.ll_update_sex)
    LinearLayout llUpdateSex;

    /**
     * Copied from the launching intent in initView; type selects the branch in every later switch.
     */
    private String type,data;
    /**
     * sex starts as "1", so a sex edit whose incoming value is neither "0" nor "1" still sends "1"
     * unless the radio group changes.
     */
    private String title = "修改",sex = "1";
    /**
     * Parsed only from the incoming birthday; they stay 0 when it is absent or not three parts,
     * and showDatePicker then does not use them.
     */
    private int year, month, day;
    /**
     * These hold the values that were sent, so onUpdateSuccess returns what was saved rather than
     * re-reading the inputs.
     */
    private String newNickname,newRealName,newBirthday;

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        data = intent.getStringExtra("data");

        LogUtils.logError("type:" + type + "data:" + data);

        // An empty or unknown type shows no section here and keeps the default title.
        if(!TextUtils.isEmpty(type)){
            if("nickname".equals(type)){
                title = "修改昵称";
                llUpdateNickname.setVisibility(View.VISIBLE);
                etUpdateNickname.setText(data);
            } else if("realname".equals(type)){
                title = "修改姓名";
                llUpdateRealname.setVisibility(View.VISIBLE);
                etUpdateRealname.setText(data);
            }else if("sex".equals(type)){
                title = "修改性别";
                llUpdateSex.setVisibility(View.VISIBLE);
                // Only "0" changes the sex field; "1" checks the man button, which already matches
                // the default.
                if("0".equals(data)){
                    rbWoman.setChecked(true);
                    sex = "0";
                }else if("1".equals(data)){
                    rbMan.setChecked(true);
                }
            }else if("birthday".equals(type)){
                title = "修改生日";
                if (!TextUtils.isEmpty(data)) {
                    // A yyyy-MM-dd value splits into three integers; the month stays 1-based here
                    // and is converted in showDatePicker.
                    String[] birth = data.split("-");
                    if (birth.length == 3) {
                        year = Integer.parseInt(birth[0].trim());
                        month = Integer.parseInt(birth[1].trim());
                        day = Integer.parseInt(birth[2].trim());
                    }
                }

                llUpdateBirthday.setVisibility(View.VISIBLE);
                tvUpdateBirthday.setText(data);
            }
        }

        // Built after the switch so the title reflects the chosen field.
        initToolbar(toolbar, title,CommonUtils.getString(R.string.confirm));

        // Keeps sex in step with the radio buttons; its value is read when a sex edit is
        // confirmed.
        radioGroupID.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == rbMan.getId()) {
                    sex = "1";
                } else if (checkedId == rbWoman.getId()) {
                    sex = "0";
                }
            }
        });
    }

    /**
     * The load callbacks are left empty because this screen only sends updates and never calls
     * loadInfo.
     */
    @Override
    public void showPersonalInfo(PersonalInfoBean info) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onUpdateSuccess() {

        hideLoading();
        Intent intent = new Intent();
        // The extra holds the value sent for the edited field; PersonalInfoActivity reloads
        // instead of reading it.
        if("nickname".equals(type)){
            intent.putExtra("data",newNickname);
        } else if("realname".equals(type)){
            intent.putExtra("data",newRealName);
        }else if("sex".equals(type)){
            intent.putExtra("data",sex);
        }else if("birthday".equals(type)){
            intent.putExtra("data",newBirthday);
        }
        // 200 is the result code PersonalInfoActivity checks before it reloads.
        setResult(200,intent);
        finish();

    }

    @Override
    public void showUpdateError(String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void onUpdateComplete() {
        hideLoading();
        showNetworkError();
    }

    @OnClick({R.id.action_text_right, R.id.ll_update_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_text_right:

                // A failed check shows a toast and returns before showLoading, so no spinner is
                // left showing.
                if(validateInput()){

                    showLoading();

                    // Only the edited field carries a value; the other three arguments are empty
                    // strings.
                    if("nickname".equals(type)){
                        newNickname = etUpdateNickname.getText().toString().trim();
                        presenter.updateInfo(newNickname,"","","");
                    }else if("realname".equals(type)){
                        newRealName = etUpdateRealname.getText().toString().trim();
                        presenter.updateInfo("",newRealName,"","");
                    }else if("sex".equals(type)){
                        presenter.updateInfo("","",sex,"");
                    }else if("birthday".equals(type)){
                        // Taken from the label, which holds the incoming value until the picker
                        // replaces it.
                        newBirthday = tvUpdateBirthday.getText().toString();
                        presenter.updateInfo("","","",newBirthday);
                    }

                }

                break;
            case R.id.ll_update_birthday:
                showDatePicker();
                break;
            default:
                break;

        }

    }

    private boolean validateInput(){

        // Sex needs no check because the sex field is only ever assigned "0" or "1".
        if("nickname".equals(type)){
            if(TextUtils.isEmpty(etUpdateNickname.getText().toString().trim())){
                ToastUtils.showToast("请输入您的昵称！");
                return false;
            }
        }else if("realname".equals(type)){
            if(TextUtils.isEmpty(etUpdateRealname.getText().toString().trim())){
                ToastUtils.showToast("请输入您的真实姓名！");
                return false;
            }
        }else if("birthday".equals(type)){
            if(TextUtils.isEmpty(tvUpdateBirthday.getText().toString().trim())){
                ToastUtils.showToast("请选择您的生日！");
                return false;
            }
        }

        return true;

    }

    public void showDatePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // Reopens at the incoming birthday. Calendar months count from 0, so a stored month of 5
        // becomes index 4. Otherwise the picker opens at the current date.
        if (!TextUtils.isEmpty(data) && data.split("-").length == 3) {
            selectedDate.set(year, month - 1, day);
        }
        Calendar startDate = Calendar.getInstance();
        // Bounds of the selectable range; months here are also 0-based.
        startDate.set(1949, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 11, 28);

        // Only the year, month and day columns are shown. A selection is written to the label, not
        // to year, month and day, so reopening the picker starts from the incoming value again.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvUpdateBirthday.setText(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .a(false)
                .e(CommonUtils.getColor(R.color.lineColor))
                .d(21)
                .setDate(selectedDate)
                .b(CommonUtils.getColor(R.color.text_green))
                .a(CommonUtils.getColor(R.color.text_green))
                .c(CommonUtils.getColor(R.color.lineColor))
                .setRangDate(startDate, endDate)
                .f(0x00FFFFFF)
                .setDecorView((ViewGroup)null)
                .a()
                .e();
    }

    private String formatDate(Date date) {
        // Produces the same yyyy-MM-dd shape that initView splits on "-", so a saved value can be
        // parsed when the editor is opened again.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        return dateStr;
    }

}
