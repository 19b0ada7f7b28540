/*
 * Drives the goods screen: it loads a goods detail, then suggestions from its second-level
 * category, and handles follow and add-to-cart actions, passing each outcome to a GoodsView. A
 * successful detail load caches the DetailBean and its shop id for getGoods and getShopId, which
 * return null until then. The model calls onStart on transport failure, so the onStart handlers
 * here show the network-error string. The suggestion load is the exception: there, failures only
 * hide loading.
 */
package com.selledex.shopc.application.detail.goods.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.model.GoodsModel;
import com.selledex.shopc.application.detail.goods.pojo.LikePojo;
import com.selledex.shopc.application.detail.goods.view.GoodsView;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class GoodsPresenter extends BasePresenter {

    private DetailBean goods;
    private String shopId;

    public GoodsPresenter(GoodsView goodsView) {
        super(goodsView);
    }

    @Override
    public LogUploader createModel() {
        return createGoodsModel();
    }

    public GoodsModel createGoodsModel() {
        return new GoodsModel();
    }

    public void loadGoodsDetail(String shopId, String goodsId) {
        ((GoodsModel) model).loadGoodsDetail(shopId, goodsId, new DataListener<DetailBean>() {
            @Override
            public void onStart() {
                ((GoodsView) view).showMessage(CommonUtils.getString2(R.string.net_error));
            }

            @Override
            public void onSuccess(DetailBean response) {
                if (response != null) {
                    ((GoodsView) view).hideLoading();
                    // The goods is cached before the view is updated, so getGoods and getShopId
                    // already return the new values inside showGoods.
                    goods = response;
                    GoodsPresenter.this.shopId = goods.getShopId();
                    ((GoodsView) view).showGoods(response);
                    // Suggestions are chained after the detail and are skipped when the goods has
                    // no second-level category.
                    if (response.getCategoryId2() != null) {
                        loadLikeGoods(response.getCategoryId2());
                    }
                } else {
                    ((GoodsView) view).showMessage(null);
                }
            }

            @Override
            public void onError(String errorInfo) {
                ((GoodsView) view).showMessage(errorInfo);
            }
        });
    }

    /**
     * Suggestion failures stay silent: errors and transport failures only hide loading, and a null
     * or empty list leaves the view untouched.
     */
    private void loadLikeGoods(String categoryId) {
        ((GoodsModel) model).loadLikeGoods(categoryId, new DataListener<LikePojo>() {
            @Override
            public void onStart() {
                ((GoodsView) view).hideLoading();
            }

            @Override
            public void onSuccess(LikePojo response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    ((GoodsView) view).showLikeGoods(response.getData());
                }
            }

            @Override
            public void onError(String errorInfo) {
                ((GoodsView) view).hideLoading();
            }
        });
    }

    /**
     * Follow and cart actions report through showMessage2, which keeps their messages apart from
     * the page-load showMessage path.
     */
    public void followGoods(String shopId, String followGoodsId, boolean follow) {
        ((GoodsModel) model).followGoods(shopId, followGoodsId,follow, new DataListener<String>() {
            @Override
            public void onStart() {
                ((GoodsView) view).showMessage2(CommonUtils.getString2(R.string.net_error));
            }

            @Override
            public void onSuccess(String response) {
                ((GoodsView) view).onFollowSuccess();
            }

            @Override
            public void onError(String errorInfo) {
                ((GoodsView) view).showMessage2(errorInfo);
            }
        });
    }

    /**
     * The parameter order differs from GoodsModel.addToCart: the count comes first here and is
     * passed last to the model.
     */
    public void addToCart(int buyCount, String shopId, String addGoodsId){
        ((GoodsModel) model).addToCart(shopId, addGoodsId,buyCount,new DataListener<String>() {
            @Override
            public void onStart() {
                ((GoodsView) view).showMessage2(CommonUtils.getString2(R.string.net_error));
            }

            @Override
            public void onSuccess(String response) {
                ((GoodsView) view).onAddToCartSuccess();
            }

            @Override
            public void onError(String errorInfo) {
                ((GoodsView) view).showMessage2(errorInfo);
            }
        });
    }
    /**
     * Null until loadGoodsDetail succeeds; after that it is the shop id of the loaded goods, not
     * the one passed to followGoods or addToCart.
     */
    public String getShopId() {
        return shopId;
    }

    public DetailBean getGoods() {
        return goods;
    }
}
