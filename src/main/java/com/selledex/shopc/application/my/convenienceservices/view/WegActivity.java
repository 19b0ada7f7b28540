/*
 * First step of a utility-bill payment: the user picks a city, then a payment company for that
 * city, and enters an account number. The screen then starts Weg2Activity with those values.
 * CompanyListPresenter holds the loaded company list and the current selection; this activity
 * displays them and is told of changes through showCompanies and showCompanyDetail. Each city
 * change reloads the companies and clears the selection, so a company from the previous city can't
 * reach the next step. Both popups are built on first tap and reused.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.popup.CitySpinnerPopup;
import com.selledex.shopc.application.my.convenienceservices.popup.CompanySpinnerPopup;
import com.selledex.shopc.application.my.convenienceservices.contract.CitySelectListener;
import com.selledex.shopc.application.my.convenienceservices.contract.CompanySelectListener;
import com.selledex.shopc.application.my.convenienceservices.contract.CompanyListView;
import com.selledex.shopc.application.my.convenienceservices.presenter.CompanyListPresenter;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;

import java.util.List;

public class WegActivity extends MvpActivity implements CompanyListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_arr)
    ImageView areaArr;
    @BindView(R.id.firm_tv)
    TextView firmTv;
    @BindView(R.id.firm_arr)
    ImageView firmArr;
    @BindView(R.id.num_et)
    EditText numEt;

    /**
     * Read from the "data" extra and forwarded to the presenter and to Weg2Activity as "TYPE".
     * Values 0 and 1 have branches, and any other value takes the last.
     */
    int type;
    /**
     * Created on the first company tap from the presenter's list at that moment; later lists reach
     * it only through showCompanies.
     */
    CompanySpinnerPopup firmPopup;
    CitySpinnerPopup areaPopup;
    /**
     * Second string passed to RechargeRecordActivity; set per type in initData.
     */
    private String extra = "";

    @Override
    public Object newPresenter() {
        return createPresenter();
    }

    public CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weg;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("data", 0);
        if (type == 0) {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_e);
            typeTv.setText("");
            extra = "";
        } else if (type == 1) {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_w);
            typeTv.setText("");
            extra = "";
        } else {
            initToolbar(toolbar, "");
            typeIv.setImageResource(R.mipmap.weg_g);
            typeTv.setText("");
            extra = "";
        }
        // The first entry of sd_city_tab is the starting city, so the array must not be empty or
        // the indexing throws.
        String[] city = getResources().getStringArray(R.array.sd_city_tab);
        areaTv.setText(city[0]);
        ((CompanyListPresenter) presenter).loadCompanies(type, city[0]);
    }

    @OnClick({R.id.btn_cs_ok, R.id.area_layout, R.id.firm_layout, R.id.tv_recharge_record, R.id.tv_help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cs_ok:
                // The selection lives in the presenter. It is set by the company popup or
                // showCompanyDetail and cleared when the city changes.
                WegCompanyBean company = ((CompanyListPresenter) presenter).getSelectedCompany();
                if (company == null) {
                    ToastUtils.showShortToast("");
                    return;
                }
                // Trimmed, so blank input is rejected; the same trimmed text is what goes to the
                // next screen.
                if (TextUtils.isEmpty(numEt.getText().toString().trim())) {
                    ToastUtils.showShortToast("");
                    return;
                }
                //进入这里，已经拿到了缴费单位和缴费号码
                Intent intent = new Intent(this, Weg2Activity.class);
                intent.putExtra("TYPE", type);
                intent.putExtra("NUMBER", numEt.getText().toString().trim());
                // Weg2Activity reads this back with getSerializableExtra and calls getShowName on
                // it, which relies on the null check above.
                intent.putExtra("COMPANY", ((CompanyListPresenter) presenter).getSelectedCompany());
                startActivity(intent);
                break;
            case R.id.tv_recharge_record:
                //充值记录
                ActivityUtils.startActivityWithTwoStrings(this, RechargeRecordActivity.class, PreferenceUtils.getUserInfo().getMobilePhone(), extra);
                break;
            case R.id.tv_help_center:
                //缴费指南
                String webUrl;
                // Same split as initData, choosing the guide for this utility kind.
                if (type == 0) {
                    webUrl = "";
                } else if (type == 1) {
                    webUrl = "";
                } else {
                    webUrl = "";
                }
                ActivityUtils.startActivityWithString(this, HelpCenterActivity.class, webUrl);
                break;
            case R.id.area_layout:
                // Built once. The listener keeps working because it reads presenter and type each
                // time it is called.
                if (areaPopup == null) {
                    areaPopup = new CitySpinnerPopup(this, new CitySelectListener() {
                        @Override
                        public void onCitySelected(String area) {
                            areaTv.setText(area);
                            ((CompanyListPresenter) presenter).loadCompanies(type, area);
                            // Clearing both the label and the presenter's selection forces a new
                            // company pick for the new city.
                            firmTv.setText("");
                            ((CompanyListPresenter) presenter).setSelectedCompany(null);
                        }

                        @Override
                        public void onDismiss() {
                            //旋转箭头
                            ((CompanyListPresenter) presenter).rotateView(areaArr, 180, 360);
                        }
                    });
                }
                // Shown at the centre of the content layout, with the arrow turned from 0 to 180
                // degrees and the window dimmed. The dismiss callback turns the arrow on from 180
                // to 360, so it ends where it started.
                areaPopup.showAtLocation((View) findViewById(R.id.content_layout), Gravity.CENTER, 0, 0);
                ((CompanyListPresenter) presenter).rotateView(areaArr, 0, 180);
                dimBackground();
                break;
            case R.id.firm_layout:
                if (firmPopup == null) {
                    // Picking a company updates both the label and the presenter's selection,
                    // which the confirm button then reads.
                    firmPopup = new CompanySpinnerPopup(this, ((CompanyListPresenter) presenter).getCompanies(), new CompanySelectListener() {
                        @Override
                        public void onCompanySelected(WegCompanyBean company) {
                            firmTv.setText(company.getShowName());
                            ((CompanyListPresenter) presenter).setSelectedCompany(company);
                        }

                        @Override
                        public void onDismiss() {
                            //旋转箭头
                            ((CompanyListPresenter) presenter).rotateView(firmArr, 180, 360);
                        }
                    });
                }
                firmPopup.showAtLocation((View) findViewById(R.id.content_layout), Gravity.CENTER, 0, 0);
                ((CompanyListPresenter) presenter).rotateView(firmArr, 0, 180);
                dimBackground();
                break;
        }
    }

    @Override
    public void showCompanies(List<WegCompanyBean> companies) {
        // Before the first company tap there is no popup. The presenter still holds the list, and
        // the popup is built from it later.
        if (firmPopup != null) {
            firmPopup.setData(companies);
        }
    }

    @Override
    public void showCompanyDetail(WegCompanyBean company) {
        // Sets the label and the selection together, as a popup pick does, so confirm uses the
        // company the label shows.
        firmTv.setText(company.getShowName());
        ((CompanyListPresenter) presenter).setSelectedCompany(company);
    }

    @Override
    public void showCity(String city) {
        // Only a non-empty city string raises a toast.
        if (!TextUtils.isEmpty(city)) {
            ToastUtils.showShortToast(city);
        }
    }

    private void dimBackground() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.6 makes the whole activity window partly transparent while a popup is open.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }
}
