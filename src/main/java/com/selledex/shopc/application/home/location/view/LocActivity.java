/*
 * Shows the location picker: the current city, the current address text, the user's saved
 * addresses and nearby places, with buttons to change the city, search, relocate or confirm.
 * initData builds both adapters over the presenter's own lists and then starts the address and
 * nearby-place loads; the presenter fills those lists and calls back here to show sections and
 * refresh the adapters. Picking a row in either list goes through onLocationSelect to the
 * presenter. The screen finishes with result code 1 after a pick is confirmed, when go is tapped,
 * or when the search screen reports a pick.
 */
package com.selledex.shopc.application.home.location.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.adapter.AddressAdapter;
import com.selledex.shopc.application.home.location.adapter.NearPoiAdapter;
import com.selledex.shopc.application.home.location.mvp.LocPresenter;
import com.selledex.shopc.application.home.location.mvp.LocView;
import com.selledex.shopc.application.home.location.mvp.OnLocationSelectListener;
import com.selledex.shopc.application.my.deliveryaddr.view.OpenedCityListActivity;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;

public class LocActivity extends MvpActivity<LocPresenter> implements OnLocationSelectListener, LocView {

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.loc_tv)
    TextView locTv;
    @BindView(R.id.addr_rv)
    LQRRecyclerView addrRv;
    @BindView(R.id.near_rv)
    LQRRecyclerView nearRv;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.address_view)
    LinearLayout addressView;
    @BindView(R.id.poi_view)
    LinearLayout poiView;

    AddressAdapter addressAdapter;

    NearPoiAdapter nearAdapter;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loc;
    }

    @Override
    public void initData() {
        // The city name comes from preferences, with a fixed default when none is saved.
        cityTv.setText(PreferenceUtils.getString("city_name", "北京市"));

        // Both lists are kept from taking part in nested scrolling with an enclosing scrolling
        // parent.
        nearRv.setNestedScrollingEnabled(false);
        addrRv.setNestedScrollingEnabled(false);

        // The adapters are given the presenter's lists themselves, so the presenter must fill them
        // in place for notifyDataSetChanged to show new rows.
        addressAdapter = new AddressAdapter(this, R.layout.item_loc_addr, presenter.getAddressList(), this);
        nearAdapter = new NearPoiAdapter(this, R.layout.item_loc_near, presenter.getPoiList(), this);

        addrRv.setAdapter(addressAdapter);
        nearRv.setAdapter(nearAdapter);

        muView.c();
        // Both loads start only after the adapters exist, since their callbacks refresh those
        // adapters.
        presenter.loadAddressList();
        presenter.locate();
    }

    @Override
    public LocPresenter createPresenter() {
        return newPresenter();
    }

    public LocPresenter newPresenter() {
        return new LocPresenter(this);
    }

    @OnClick({R.id.view_return, R.id.go_layout, R.id.loc_layout, R.id.seek_layout, R.id.city_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.city_layout:
                // Request code 1 is matched in onActivityResult to read the chosen city.
                ActivityUtils.startActivityForResult(LocActivity.this, OpenedCityListActivity.class, 1);
                overridePendingTransition(R.anim.push_top_in, R.anim.city_scale_out);
                break;
            case R.id.seek_layout:
                // The city on screen is passed along as the search city, and request code 2 lets a
                // pick made there close this screen too.
                ActivityUtils.startActivityForResultWithString(LocActivity.this, LocSeekActivity.class,
                        cityTv.getText().toString(), 2);
                break;
            case R.id.loc_layout:
                // resetLocation restores this label on every outcome of relocate.
                locTv.setText("定位中");
                presenter.relocate();
                break;
            case R.id.go_layout:
                finishWithResult();
                break;
        }
    }

    @Override
    public void onLocationSelect(LatLng latLng, String name) {
        presenter.selectLocation(latLng, name);
    }

    @Override
    public void showPoiList() {
        poiView.setVisibility(View.VISIBLE);
        nearAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressList() {
        addressView.setVisibility(View.VISIBLE);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressEmpty() {
        addressView.setVisibility(View.GONE);
    }

    @Override
    public void hidePoiList() {
        poiView.setVisibility(View.GONE);
    }

    @Override
    public void resetLocation() {
        cityTv.setText(PreferenceUtils.getString("city_name", "北京市"));
        locTv.setText("重新定位");
    }

    @Override
    public void showLocation(LatLng latLng, String address) {
        // A saved site name takes priority; the geocoded address is used only when no site name is
        // stored.
        addressTv.setText(PreferenceUtils.getString("site_name", address));
    }

    @Override
    public void finishWithResult() {
        setResult(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from the city list carries the new name in the cityName extra.
        if (requestCode == 1 && resultCode == 200) {
            String cityName = data.getStringExtra("cityName");
            cityTv.setText(cityName);
        }
        // LocSeekActivity returns code 2 after its pick is confirmed, and this screen passes it on
        // as result 1.
        if (requestCode == 2 && resultCode == 2) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void hideLoading() {
        muView.e();
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        muView.b();
    }

    @Override
    public void showEmpty() {
        muView.d();
    }
}
