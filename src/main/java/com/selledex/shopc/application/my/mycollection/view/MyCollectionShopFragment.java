/*
 * Shows the user's followed shops as a paged list with pull-to-refresh at both ends. Each request
 * goes through MyCollectionPresenter with index 0 to replace shopList or 1 to append to it.
 * onShopsLoaded, onLoadFailed and onLoadEmpty then update the list, the status view and the page
 * counter. shopList is handed to the adapter, changed in place, and then notifyDataSetChanged is
 * called. A receiver for the shop refresh broadcast reloads from page 1.
 */
package com.selledex.shopc.application.my.mycollection.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.my.mycollection.adapter.MyCollectionShopAdapter;
import com.selledex.shopc.application.my.mycollection.contract.MyCollectionView;
import com.selledex.shopc.application.my.mycollection.presenter.MyCollectionPresenter;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopItemBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * //收藏的店铺
 **/
public class MyCollectionShopFragment extends MvpFragment implements MyCollectionView {


  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSwipyRefreshLayout)
  SwipyRefreshLayout mSwipyRefreshLayout;
  @BindView(R.id.mu_view)
  MultipleStatusView muView;

  private Context context;

  private MyCollectionShopAdapter adapter;

  /**
   * Rows shown by the adapter; replaced only by a non-empty result for index 0, otherwise
   * extended.
   */
  private List<MyCollectionShopItemBean> shopList = new ArrayList<>();

  /**
   * Last page requested; stays at 1 or above because each decrement happens only when page is
   * above 1.
   */
  private int page =1;

  @Override
  public Object createPresenter() {
    return newPresenter();
  }

  public MyCollectionPresenter newPresenter() {
    return new MyCollectionPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_collection;
  }


  @Override
  public void initViews() {
    // Application context, used for the adapter and the layout manager.
    context = App.getInstance();
    muView.c();

    adapter = new MyCollectionShopAdapter(context, R.layout.item_my_collection_shop, shopList);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.setAdapter(adapter);

    adapter.setListener(new IndexListener() {
      @Override
      public void onIndexSelected(int position) {
        // Guards null items only; a position outside shopList would still throw from get.
        if (shopList.get(position) != null) {
          openShopDetail(shopList.get(position).getShopId());
        }
      }
    });
    ((MyCollectionPresenter) presenter).loadShops(0,page,"10");

    // Top pull asks for page 1 with index 0 so results replace shopList; bottom pull asks for page
    // + 1 with index 1 so results are appended.
    mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {//上拉加载
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {
          page =1;
          ((MyCollectionPresenter) presenter).loadShops(0,page, "10");
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
          // Increased before the request. An empty or failed page moves it back, so asking for
          // page 3 with no data leaves page at 2.
          page++;
          ((MyCollectionPresenter) presenter).loadShops(1,page, "10");
        }
      }
    });



  }

  //跳转到 店铺详情
  public void openShopDetail(String id) {
    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
    intent.putExtra("data", id);
    startActivity(intent);
  }

  @Override
  public void onShopsLoaded(int index ,MyCollectionShopBean bean) {

    // A null bean changes neither shopList, page nor the refresh indicator.
    if(bean!=null){

      if (ListUtils.isNotEmpty(bean.getData())) {
        mSwipyRefreshLayout.setRefreshing(false);
        muView.e();
        // Example: ten shops for index 0 become the whole list; ten shops for index 1 make twenty
        // rows after a first page of ten.
        if (index == 0) {
          shopList.clear();
          shopList.addAll(bean.getData());
        } else {
          shopList.addAll(bean.getData());
        }
      } else {
        mSwipyRefreshLayout.setRefreshing(false);

        // Empty on page 1 means no followed shops at all; empty on a later page steps page back so
        // the next bottom pull repeats that page.
        if (1 == page) {
          muView.a();
        }else{
          page--;

          ToastUtils.showToast("没有更多了！");
        }
      }
      //刷新适配器
      adapter.notifyDataSetChanged();

    }
  }

  /**
   * Left empty: this fragment only calls loadShops, so goods results never reach it.
   */
  @Override
  public void onGoodsLoaded(int index ,MyCollectionGoodsBean goodsBean) {

  }

  @Override
  public void onLoadFailed(String result) {

    mSwipyRefreshLayout.setRefreshing(false);
    // A failed page 2 request returns page to 1, so the next bottom pull asks for page 2 again.
    if (page > 1) {
      page--;
    }
    showToast(result);
    muView.b();

  }

  @Override
  public void onLoadEmpty() {
    mSwipyRefreshLayout.setRefreshing(false);
    if (page > 1) {
      page--;
    }
    muView.d();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.refresh.shopcollect");
    // Paired with the unregister in onDestroy, which goes through getActivity(); both must stay in
    // step.
    context.registerReceiver(refreshReceiver,filter);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    getActivity().unregisterReceiver(refreshReceiver);
  }

  BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Any broadcast with this action resets page to 1 and reloads with index 0, so the list is
      // replaced.
      if (intent.getAction().equals("com.refresh.shopcollect")) {

        page =1;
        ((MyCollectionPresenter) presenter).loadShops(0,page,"10");
      }

    }
  };
}
