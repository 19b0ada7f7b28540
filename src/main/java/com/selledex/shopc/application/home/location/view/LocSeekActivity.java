/*
 * Lets the user search places by keyword within the city passed in by the caller, and shows stored
 * history picks until a search runs. Tapping a search result saves it to history through
 * RealmAddressStore and then selects it; tapping a history row selects it directly. Either way,
 * selectLocation hands the point and name to LocationUtils, and the screen finishes with result
 * code 2 only after that confirms, which LocActivity treats as a completed pick.
 */
package com.selledex.shopc.application.home.location.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.adapter.HistoryAdapter;
import com.selledex.shopc.application.home.location.adapter.SearchAdapter;
import com.selledex.shopc.application.home.location.mvp.OnLocationSelectListener;
import com.selledex.shopc.application.home.location.pojo.LocPojo;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.callback.ConfirmListener;
import com.selledex.shopc.base.callback.PoiListListener;
import com.selledex.shopc.base.utils.LocationUtils;
import com.selledex.shopc.base.utils.RealmAddressStore;
import com.selledex.shopc.base.utils.ToastUtils;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LocSeekActivity extends BaseActivity implements SearchAdapter.OnPoiClickListener, OnLocationSelectListener {

    @BindView(R.id.key_et)
    TextView keyEt;
    @BindView(R.id.content_view)
    LQRRecyclerView poiRv;
    @BindView(R.id.hostory_layout)
    LinearLayout hostoryLayout;
    @BindView(R.id.hostory_rv)
    LQRRecyclerView hostoryRv;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    SearchAdapter searchAdapter;

    HistoryAdapter historyAdapter;

    /**
     * The adapters hold these list objects, so they are only ever cleared and refilled, never
     * replaced.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    private List<LocPojo> historyList = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loc_seek;
    }

    @Override
    public void initData() {
        searchAdapter = new SearchAdapter(this, R.layout.item_loc_seek, poiList, this);
        poiRv.setAdapter(searchAdapter);

        historyAdapter = new HistoryAdapter(this, R.layout.item_loc_seek, historyList, this);
        hostoryRv.setAdapter(historyAdapter);

        // History is shown only when the store returns a list; a null result leaves the list
        // empty.
        if (RealmAddressStore.getInstance().getLocations() != null) {
            historyList.clear();
            historyList.addAll(RealmAddressStore.getInstance().getLocations());
            historyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.view_return, R.id.seek_layout, R.id.clear_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.seek_layout:
                search();
                break;
            case R.id.clear_layout:
                // The stored history is cleared first and then the on-screen copy, so the list and
                // the store stay in step.
                RealmAddressStore.getInstance().clearLocations();

                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLocationSelect(LatLng latLng, String name) {
        selectLocation(latLng, name);
    }

    @Override
    public void onPoiClick(String name, String address, double lat, double lon) {
        // A new history entry is built from the reported values; SearchAdapter has already skipped
        // results without a location, so these coordinates come from a non-null location.
        LocPojo pojo = new LocPojo();
        pojo.setName(name);
        pojo.setAddress(address);
        pojo.setLatitude(lat);
        pojo.setLongitude(lon);

        // The entry is saved before the selection is confirmed, so it stays in history even if the
        // screen does not close.
        RealmAddressStore.getInstance().saveLocation(pojo);
        selectLocation(new LatLng(lat, lon), name);
    }

    private void search() {
        String key = keyEt.getText().toString().trim();
        // The text is trimmed first, so a key made only of spaces shows a prompt toast instead of
        // starting a search.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortToast("请输入搜索关键字");
        } else {
            // History is hidden and the status view shown for the results; within this screen the
            // history list does not come back after a search.
            hostoryLayout.setVisibility(View.GONE);
            muView.setVisibility(View.VISIBLE);
            muView.c();

            // The city comes from the data extra set by the caller; if that extra is missing, null
            // is passed to searchPoi.
            String city = getIntent().getStringExtra("data");
            LocationUtils.getInstance().searchPoi(city, key, new PoiListListener() {
                @Override
                public void onPoiList(List<PoiInfo> poiList) {
                    LocSeekActivity.this.poiList.clear();
                    // The whole list is replaced with the new results, so an empty result clears
                    // earlier rows.
                    LocSeekActivity.this.poiList.addAll(poiList);
                    searchAdapter.notifyDataSetChanged();
                    muView.e();
                }

                @Override
                public void onCancel() {
                    muView.a();
                }
            });
        }
    }

    private void selectLocation(LatLng latLng, String name) {
        LocationUtils.getInstance().reverseGeocodeWithSite(latLng, name, new ConfirmListener() {
            @Override
            public void onConfirm() {
                setResult(2);
                finish();
            }
        });
    }
}
