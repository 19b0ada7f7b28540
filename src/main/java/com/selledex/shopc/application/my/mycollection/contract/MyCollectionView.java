/*
 * Callbacks a collection screen receives from MyCollectionPresenter: one success method per list
 * kind, each carrying the index the caller passed, plus a failure signal and an empty signal.
 */
package com.selledex.shopc.application.my.mycollection.contract;

import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface MyCollectionView extends BaseView {

    void onShopsLoaded(int index, MyCollectionShopBean shopBean);

    void onGoodsLoaded(int index, MyCollectionGoodsBean goodsBean);

    void onLoadFailed(String result);

    void onLoadEmpty();

}
