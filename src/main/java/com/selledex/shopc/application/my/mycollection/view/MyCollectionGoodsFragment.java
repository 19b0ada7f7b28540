/*
 * Shows the user's followed goods as a paged list with pull-to-refresh at both ends. Requests go
 * through MyCollectionPresenter with index 0 to replace the list or 1 to append to it. Results
 * come back through the MyCollectionView callbacks, which also keep the page counter in step.
 * goodsList is handed to the adapter, changed in place, and then notifyDataSetChanged is called. A
 * broadcast receiver registered in onAttach reloads the first page.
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
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.my.mycollection.adapter.MyCollectionGoodsAdapter;
import com.selledex.shopc.application.my.mycollection.contract.MyCollectionView;
import com.selledex.shopc.application.my.mycollection.presenter.MyCollectionPresenter;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsItemBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopBean;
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
 * 我收藏的  商品展示fragment
 */
public class MyCollectionGoodsFragment extends MvpFragment implements MyCollectionView {


  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSwipyRefreshLayout)
  SwipyRefreshLayout mSwipyRefreshLayout;
  @BindView(R.id.mu_view)
  MultipleStatusView muView;

  private Context context;
  private MyCollectionGoodsAdapter adapter;

  /**
   * Rows shown by the adapter; cleared only when a non-empty result arrives for index 0.
   */
  private List<MyCollectionGoodsItemBean> goodsList = new ArrayList<>();

  /**
   * Last page requested; starts at 1 and never drops below 1, since every decrement runs only when
   * the value is above 1.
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


    context = App.getInstance();

    muView.c();

    adapter = new MyCollectionGoodsAdapter(context, R.layout.item_my_collection_goods, goodsList);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.setAdapter(adapter);

    adapter.setListener(new IndexListener() {
      @Override
      public void onIndexSelected(int position) {
        // Guards null items only; a position outside the list would still throw from get.
        if (goodsList.get(position) != null) {
          openGoodsDetail(goodsList.get(position).getShopId(),goodsList.get(position).getGoodsId());
        }
      }
    });
    ((MyCollectionPresenter) presenter).loadGoods(0,page,"10");

    // Top pull resets to page 1 with index 0, so the list is replaced; bottom pull asks for the
    // next page with index 1, so its items are appended.
    mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {//上拉加载
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {

          page =1;
          ((MyCollectionPresenter) presenter).loadGoods(0,page,"10");
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
          // Increased before the request. An empty or failed result later moves it back, so page 3
          // returning nothing leaves page at 2.
          page++;
          ((MyCollectionPresenter) presenter).loadGoods(1,page,"10");
        }
      }
    });


  }

  //跳转到 商品详情页面
  public void openGoodsDetail(String shopId, String goodsId) {
    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
    intent.putExtra("data1", shopId);
    intent.putExtra("data2", goodsId);
    startActivity(intent);
  }

  /**
   * Left empty: this fragment only calls loadGoods, so shop results never arrive here.
   */
  @Override
  public void onShopsLoaded(int index ,MyCollectionShopBean shopBean) {

  }

  @Override
  public void onGoodsLoaded(int index ,MyCollectionGoodsBean bean) {

      // A null bean leaves the list, page and refresh indicator untouched.
      if(bean!=null){
        if (ListUtils.isNotEmpty(bean.getData())) {
          mSwipyRefreshLayout.setRefreshing(false);
          muView.e();

          // Example: a top pull brings index 0 and ten items replace the old rows; a bottom pull
          // brings index 1 and they follow the existing rows.
          if (index == 0) {
            goodsList.clear();
            goodsList.addAll(bean.getData());

          } else {
            goodsList.addAll(bean.getData());
          }

        } else {
          mSwipyRefreshLayout.setRefreshing(false);
          // An empty first page means nothing is collected; an empty later page means the list ran
          // out, so page steps back and the next bottom pull asks for that page again.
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

  @Override
  public void onLoadFailed(String message) {
    mSwipyRefreshLayout.setRefreshing(false);
    // A failed page 2 request returns page to 1, so the next bottom pull retries page 2.
    if (page > 1) {
      page--;
    }
    showToast(message);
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
    filter.addAction("com.refresh.goodscollect");
    // Registered on the attaching context; onDestroy unregisters it through getActivity(), and the
    // two calls must stay paired.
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
      // Any broadcast with this action resets to page 1 and reloads with index 0, replacing the
      // list.
      if (intent.getAction().equals("com.refresh.goodscollect")) {

        page =1;
        ((MyCollectionPresenter) presenter).loadGoods(0,page,"10");
      }

    }
  };
}
