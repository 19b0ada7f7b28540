/*
 * Runs the screen for creating or editing a delivery address. initData seeds city, area and
 * coordinate state from preferences; when an AddressBean arrives as the "info" extra, it
 * overwrites that state and the input views and sets the presenter to type 1. The city and
 * location pickers report back through onActivityResult and update the same state fields. A save
 * tap reads the inputs, runs validateInput, copies everything into one AddAddressBean and hands it
 * to the presenter, whose callbacks end the loading indicator.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.b.AddressEditView;
import com.selledex.shopc.application.my.deliveryaddr.d.AddressEditPresenter;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddAddressBean;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.xw.repo.xedittext.XEditText;

public class AddrAddActivity extends MvpActivity<AddressEditPresenter>
        implements AddressEditView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addradd_area_desc)
    TextView tv_area;
    @BindView(R.id.addradd_name)
    TextView et_name;

    @BindView(R.id.addradd_phone)
    XEditText et_phone;
    @BindView(R.id.addradd_addrdetails)
    EditText et_addrdetails;
    /**
     * Created once in initData and reused: each save tap overwrites all nine of its fields before
     * it is passed on.
     */
    private AddAddressBean addressBean;
    private String consigneeName;
    private String phone;
    private String addressDetail;
    //城市列表的位置信息
    private String locationName;
    private String cityName;
    private String cityCode;
    private String longitude;//经度
    private String latitude;//纬度
    //地图的地址信息
    private String address;
    //城市的信息
    @BindView(R.id.tv_city_now_desc)
    TextView tvCityNowDesc;

    //收货地址ID，新建时为空
    private String addressId = "";


    /**
     * A null bean adds no "info" extra, so the screen opens in create mode; any non-null bean puts
     * it in edit mode.
     */
    public static Intent newIntent(Context context, AddressBean bean) {
        Intent intent = new Intent(context, AddrAddActivity.class);
        if (bean != null) {
            intent.putExtra("info", bean);
        }
        return intent;
    }

    @Override
    public AddressEditPresenter newPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliveraddr_add;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "新建收货地址");
        addressBean = new AddAddressBean();

        // Shows the phone as groups of 3, 4 and 4 digits split by spaces; getNonSeparatorText
        // returns the text without them.
        et_phone.setSeparator(" ");
        et_phone.setPattern(new int[]{3, 4, 4});
        //创建新收货地址时，把城市和分区设为当前选择
        tvCityNowDesc.setText(PreferenceUtils.getString3("city_name", ""));
        tv_area.setText(PreferenceUtils.getString3("site_name", ""));
        // These preference values are only defaults: in edit mode populateFields replaces every
        // one of them, even with null, from the passed bean.
        locationName = PreferenceUtils.getString3("site_name", "");
        cityName = PreferenceUtils.getString3("city_name", "");
        cityCode = PreferenceUtils.getString3("city_code", "");
        longitude = PreferenceUtils.getString3("lontitude", "");
        latitude = PreferenceUtils.getString3("latitude", "");
        //更新收货地址
        if (getIntent().hasExtra("info")) {
            initToolbar(toolbar, "管理收货地址");
            // Runs after the defaults above so the bean's values win; setType(1) is reached only
            // in this edit branch.
            populateFields((AddressBean) getIntent().getExtras().get("info"));
            ((AddressEditPresenter) presenter).setType(1);

        }
    }

    /**
     * 验证用户填写的信息是否合法
     */
    private boolean validateInput() {
        // Reads the fields set by the save branch of onViewClicked, so it must run after them.
        // Rules are checked in order and only the first failure shows a toast; for example, an
        // empty name hides a bad phone. Names of 7 or more characters are rejected.
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showShortToast("请填写收货人姓名！");
        } else if (consigneeName.length() > 6) {
            ToastUtils.showShortToast("收货人姓名长度超出限制！");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请填写收货人手机号！");
        } else if (!CommonUtils.isPhoneNumber(et_phone.getNonSeparatorText().trim())) {
            ToastUtils.showShortToast("手机号格式不正确！");
        } else if (TextUtils.isEmpty(tv_area.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择收货地址！");
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShortToast("请填写具体收货地址！");
        } else if (addressDetail.length() > 100) {
            ToastUtils.showShortToast("具体收货地址长度超出限制！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 输入法控制代码：当EditText获得焦点时、并且用户点击的位置不是EditText的位置、关闭输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down, a touch outside the focused text box hides the soft keyboard before
        // normal dispatch continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MiscUtils.isOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go straight to the window and then onTouchEvent, the same route the base
        // Activity takes for them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 更新收货地址中，资料回显
     */
    private void populateFields(AddressBean bean) {
        // A null bean leaves the preference defaults in place; otherwise both the state fields and
        // the views are replaced.
        if (bean != null) {
            addressId = bean.getId();
            consigneeName = bean.getConsigneeName();
            phone = bean.getPhone();
            addressDetail = bean.getAddress();

            locationName = bean.getLocationName();
            cityCode = bean.getCityId();
            cityName = bean.getCityName();
            longitude = bean.getLongitude();
            latitude = bean.getLatitude();

            tvCityNowDesc.setText(bean.getCityName());
            et_name.setText(bean.getConsigneeName());
            et_phone.setText(bean.getPhone());
            et_addrdetails.setText(bean.getAddress());

            tv_area.setText(bean.getLocationName());
        }
    }

    @Override
    public void onSaveSuccess() {
        dismissLoading();
        // Result code 1 tells the caller the address was saved.
        setResult(1);
        finish();
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast2(msg);
    }

    @Override
    public void onSaveFailed() {
        dismissLoading();
        showNetError();
    }

    @OnClick({R.id.ll_city_now, R.id.addradd_area, R.id.addradd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city_now:
                // Request code 1 is matched in onActivityResult to apply the picked city.
                ActivityUtils.startActivityForResult(this, OpenedCityListActivity.class, 1);
                overridePendingTransition(R.anim.push_top_in, R.anim.city_scale_out);
                break;
            case R.id.addradd_area:
                // Sends the current coordinates as the picker's starting point and uses request
                // code 2.
                ActivityUtils.startActivityForResultWithTwoStrings(this, LocationActivity.class,
                        longitude, latitude, 2);
                break;
            case R.id.addradd_save:
                consigneeName = et_name.getText().toString().trim();
                phone = et_phone.getNonSeparatorText().trim();
                addressDetail = et_addrdetails.getText().toString().trim();
                if (validateInput()) {
                    showLoading();
                    // Empty id for a new address; the existing id when editing.
                    addressBean.setId(addressId);
                    addressBean.setConsigneeName(consigneeName);
                    addressBean.setPhone(phone);
                    addressBean.setAddress(addressDetail);

                    addressBean.setLocationName(locationName);
                    addressBean.setCityIdStr(cityCode);
                    addressBean.setCityNameStr(cityName);
                    addressBean.setLongitudeStr(longitude);
                    addressBean.setLatitudeStr(latitude);
                    presenter.saveAddress(addressBean);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is applied; any other result leaves state untouched. A picked city
        // also resets locationName and the area text to the city name, so an area chosen earlier
        // is dropped while the typed detail stays.
        if (1 == requestCode && 200 == resultCode) {
            cityName = data.getExtras().getString("cityName");
            cityCode = data.getExtras().getString("cityCode");
            longitude = data.getExtras().getString("longitude");
            latitude = data.getExtras().getString("latitude");
            tvCityNowDesc.setText(cityName);
            locationName = cityName;
            tv_area.setText(cityName);
        }
        // A picked location replaces the area text, overwrites the detail box with the picked
        // address and replaces the coordinates, so after choosing a city and then a location, the
        // location's coordinates are the ones saved.
        if (2 == requestCode && 200 == resultCode) {
            locationName = data.getExtras().getString("location");
            address = data.getExtras().getString("address");
            longitude = data.getExtras().getString("longitude");
            latitude = data.getExtras().getString("latitude");
            tv_area.setText(locationName);
            et_addrdetails.setText(address);
        }
    }
}
