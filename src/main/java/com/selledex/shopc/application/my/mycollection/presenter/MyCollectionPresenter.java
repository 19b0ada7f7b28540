/*
 * Turns model callbacks into MyCollectionView calls for one view. Each loader passes the caller's
 * type through unchanged as the view's index, so the fragment decides whether results replace or
 * extend its list. DataListener onSuccess goes to the matching loaded method, onError goes to
 * onLoadFailed, and onStart goes to onLoadEmpty.
 */
package com.selledex.shopc.application.my.mycollection.presenter;

import com.selledex.shopc.application.my.mycollection.contract.MyCollectionView;
import com.selledex.shopc.application.my.mycollection.model.MyCollectionModel;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class MyCollectionPresenter extends BasePresenter {

    /**
     * Returns a fresh MyCollectionModel; both loaders cast the inherited model field to that type,
     * so any other model here would make them throw ClassCastException.
     */
    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public MyCollectionPresenter(MyCollectionView view) {
        super(view);
    }

    public MyCollectionModel buildModel() {
        return new MyCollectionModel();
    }

    /**
     * type is captured by the anonymous listener, hence final; the fragments pass 0 for a first
     * page and 1 for a further page.
     */
    public void loadShops(final int type,int page, String rows) {
        ((MyCollectionModel) model).loadShops(page, rows, new DataListener<MyCollectionShopBean>() {
            @Override
            public void onSuccess(MyCollectionShopBean data) {
                ((MyCollectionView) view).onShopsLoaded(type,data);   //收藏店铺
            }

            @Override
            public void onError(String data) {

                ((MyCollectionView) view).onLoadFailed(data);

            }

            @Override
            public void onStart() {

                ((MyCollectionView) view).onLoadEmpty();
            }

        });
    }

    public void loadGoods(final int type,int page, String rows) {
        ((MyCollectionModel) model).loadGoods(page, rows, new DataListener<MyCollectionGoodsBean>() {
            @Override
            public void onSuccess(MyCollectionGoodsBean data) {
                ((MyCollectionView) view).onGoodsLoaded(type,data);  //收藏的商品

            }

            @Override
            public void onError(String data) {

                ((MyCollectionView) view).onLoadFailed(data);

            }

            @Override
            public void onStart() {

                ((MyCollectionView) view).onLoadEmpty();
            }

        });
    }
}
