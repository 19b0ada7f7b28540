/*
 * Lets the user pick a location on a map. The map starts at coordinates passed in the intent, and
 * each time a pan or zoom settles, the map centre is reverse-geocoded and the nearby points of
 * interest fill the list. Tapping a list row returns its name, address and coordinates as strings
 * with result code 200. poiList is shared between searchNearby's callback and the adapter, and the
 * MapView receives the activity's resume, pause and destroy calls.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.a.NearbyAddressAdapter;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.callback.PoiSearchListener;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mapview)
  MapView mMapView;
  @BindView(R.id.iv_location_point)
  ImageView ivLocationPoint;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.rl_map)
  RelativeLayout rlMap;

  private BaiduMap baiduMap;

  /**
   * Raw strings from the "data2" (latitude) and "data1" (longitude) extras.
   */
  private String latText, lngText;
  private Double latitude, longitude;

  boolean firstLoad = true;
  /**
   * Last settled map centre, written by onMapStatusChangeFinish.
   */
  double centerLatitude = 0, centerLongitude = 0;

  private LatLng currentLatLng;

  private NearbyAddressAdapter nearbyAdapter;
  private List<PoiInfo> poiList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_loaction;
  }

  @Override
  public void initData() {

    initToolbar(toolbar, CommonUtils.getString2(R.string.loaction_auto));

    baiduMap = mMapView.getMap();

    SDKInitializer.initialize(getApplicationContext());

    Intent intent = getIntent();
    lngText = intent.getStringExtra("data1");
    latText = intent.getStringExtra("data2");

    // Both extras must be non-empty to centre the map. Otherwise currentLatLng stays null and no
    // initial search runs, so the list fills only after the first map move. Non-numeric text makes
    // parseDouble throw NumberFormatException.
    if (!TextUtils.isEmpty(lngText) && !TextUtils.isEmpty(latText)) {
      latitude = Double.parseDouble(latText);
      longitude = Double.parseDouble(lngText);
      currentLatLng = new LatLng(latitude, longitude);
    }

    //地图初始化
    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

    // Removes the MapView child at index 1, then hides the first ZoomControls child found among
    // the rest.
    mMapView.removeViewAt(1);
    // 隐藏缩放控件
    int childCount = mMapView.getChildCount();
    View zoom = null;
    for (int i = 0; i < childCount; i++) {
      View child = mMapView.getChildAt(i);
      if (child instanceof ZoomControls) {
        zoom = child;
        break;
      }
    }

    if (zoom != null) {
      zoom.setVisibility(View.GONE);
    }

    // Zooms to level 16 with an animation.
    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
    baiduMap.animateMapStatus(msu);

    baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      /**
       * 地图状态改变开始
       */
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus) {
      }

      /**
       * 地图状态变化中
       */
      @Override
      public void onMapStatusChange(MapStatus mapStatus) {

      }

      /**
       * 地图状态改变结束
       */
      @Override
      public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng center = mapStatus.target;
        centerLatitude = center.latitude;
        centerLongitude = center.longitude;
        // Each settled move replaces the nearby list with results for the new centre.
        searchNearby(center);
      }
    });

    if (currentLatLng != null) {
      // Centres on the passed coordinates and searches there directly, so the list is filled
      // before the user moves the map.
      baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));

      searchNearby(currentLatLng);
    }

    nearbyAdapter = new NearbyAddressAdapter(this, R.layout.item_nearby_address, poiList);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(nearbyAdapter);

    nearbyAdapter.setListener(new IndexListener() {
      @Override public void onIndexSelected(int index) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The coordinates are turned into decimal strings by concatenation with "".
        bundle.putString("location", poiList.get(index).name);
        bundle.putString("address", poiList.get(index).address);
        bundle.putString("latitude", poiList.get(index).location.latitude + "");
        bundle.putString("longitude", poiList.get(index).location.longitude + "");
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
      }
    });

  }

  @Override
  protected void onDestroy() {
    //关闭定位图层
    baiduMap.setMyLocationEnabled(false);
    mMapView.onDestroy();
    mMapView = null;
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    //在activity执行onResume时必须调用mMapView. onResume ()
    mMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    //在activity执行onPause时必须调用mMapView. onPause ()
    mMapView.onPause();
  }

  private void searchNearby(LatLng latLng) {
    LocationUtils.getInstance().reverseGeocode(latLng, new PoiSearchListener() {
      /**
       * 获取周边的位置
       */
      @Override
      public void onSearched(LatLng location, String address, List<PoiInfo> infoList) {
        // Each result replaces the whole list; onCancel leaves the previous list shown.
        poiList.clear();
        poiList.addAll(infoList);
        nearbyAdapter.notifyDataSetChanged();
      }

      @Override
      public void onCancel() {
      }
    });
  }
}
