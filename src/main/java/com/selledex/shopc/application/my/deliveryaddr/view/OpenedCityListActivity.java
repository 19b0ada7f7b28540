/*
 * Shows the cities from CityListPresenter in a three-column grid under a header that holds the
 * stored current city. Tapping a grid cell or the header finishes with result code 200 and an
 * intent holding cityName, cityCode, longitude and latitude. A grid cell takes these values from
 * its bean and the header takes them from preferences. Each exit path, including the close action,
 * plays the same transition.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.a.OpendCityAdapter;
import com.selledex.shopc.application.my.deliveryaddr.b.CityListView;
import com.selledex.shopc.application.my.deliveryaddr.pojo.OpendCityBean;
import com.selledex.shopc.application.my.deliveryaddr.d.CityListPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenedCityListActivity extends MvpActivity<CityListPresenter> implements CityListView {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.city_tv)
  TextView cityTv;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mu_view)
  MultipleStatusView muView;

  private OpendCityAdapter cityAdapter;
  /**
   * Filled in place by showCities, so the adapter's reference stays valid.
   */
  private List<OpendCityBean> cityList = new ArrayList<>();

  @Override
  public CityListPresenter createPresenter() {
    return new CityListPresenter(this);
  }

  @Override
  protected void onNavigateBack() {
    StatusBarUtil.a(this, null);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_opened_city;
  }

  @Override
  public void initData() {
    initToolbar(toolbar, CommonUtils.getString2(R.string.city_list));
    // Falls back to a fixed default city name when "city_name" is not stored.
    cityTv.setText(PreferenceUtils.getString3("city_name", "潍坊市"));

    muView.c();
    cityAdapter = new OpendCityAdapter(this, R.layout.item_opend_city, cityList);
    // The grid does not take part in nested scrolling with its parents.
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    mRecyclerView.setAdapter(cityAdapter);
    cityAdapter.setListener(new IndexListener() {
      @Override public void onIndexSelected(int index) {
        Intent intent = new Intent();
        intent.putExtra("cityName", cityList.get(index).getCityName());
        intent.putExtra("cityCode", cityList.get(index).getCityCode());
        intent.putExtra("longitude", cityList.get(index).getLongitude());
        intent.putExtra("latitude", cityList.get(index).getLatitude());
        setResult(200, intent);
        finish();
        // The transition is set right after finish, so this animation replaces the default one for
        // closing.
        overridePendingTransition(R.anim.city_scale_in, R.anim.push_top_out);
      }
    });

    presenter.loadCities();
  }

  @OnClick(R.id.city_tv)
  public void onViewClicked() {
    Intent intent = new Intent();
    // Header values come from preferences with "" defaults, so they are empty strings when nothing
    // is stored; the longitude is read from the key "lontitude".
    intent.putExtra("cityName", PreferenceUtils.getString3("city_name", ""));
    intent.putExtra("cityCode", PreferenceUtils.getString3("city_code", ""));
    intent.putExtra("longitude", PreferenceUtils.getString3("lontitude", ""));
    intent.putExtra("latitude", PreferenceUtils.getString3("latitude", ""));
    setResult(200, intent);
    finish();
    overridePendingTransition(R.anim.city_scale_in, R.anim.push_top_out);
  }

  @Override
  public void showCities(List<OpendCityBean> cityList) {
    // When the presenter returns no cities, the existing grid is left as it was and only the
    // status view changes.
    if (ListUtils.isNotEmpty(cityList)) {
      muView.e();
      this.cityList.clear();
      this.cityList.addAll(cityList);
      cityAdapter.notifyDataSetChanged();
    } else {
      muView.a();
    }
  }

  @Override public void showLoadError(String msg) {
    showToast2(msg);
    muView.b();
  }

  @Override public void onLoadFailed() {
    muView.d();
  }

  @Override
  protected void onCloseAction() {
    finish();
    overridePendingTransition(R.anim.city_scale_in, R.anim.push_top_out);
  }
}
