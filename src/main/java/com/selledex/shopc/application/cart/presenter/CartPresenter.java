/*
 * Drives the cart screen by calling CartModel for each cart action and turning the parsed CartBean
 * into CartView updates. It keeps a local copy of the store list, which replaceShops fills after
 * each successful fetch. The item-level actions patch one shop of that copy, found by position,
 * with the totals from the reply, then ask the view to redraw that shop's summary. Every write
 * action calls refreshCart on both onError and onStart, so after a failure the screen is rebuilt
 * from the server. The model's onStart callback is treated as the network-failure path throughout.
 */
package com.selledex.shopc.application.cart.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.cart.view.CartView;
import com.selledex.shopc.application.cart.model.CartModel;
import com.selledex.shopc.application.cart.pojo.CartBean;
import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.view.amount_btn.AmountButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartPresenter extends BasePresenter {
    /**
     * Presenter-owned list that the position arguments index into. replaceShops replaces its
     * contents and getShopList exposes this same instance.
     */
    private List<CartShopBean> shops = new ArrayList();

    public CartPresenter(CartView view) {
        super(view);
    }

    /**
     * Supplies the model instance that the methods below cast to CartModel. createCartModel is
     * public and separate, so a subclass can return a different CartModel.
     */
    @Override
    public LogUploader createModel() {
        return this.createCartModel();
    }

    public CartModel createCartModel() {
        return new CartModel();
    }

    /**
     * A non-empty store list replaces the local copy and shows the list. A null reply, a null list
     * or an empty list calls showEmpty2. The model's onStart failure path calls showEmpty instead,
     * and onError only shows the message.
     */
    public void loadCart() {
        ((CartModel)this.model).fetchCart(new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    CartPresenter.this.replaceShops(data.getStoreList());
                    ((CartView) view).showCartList();
                    ((CartView) view).hideLoading();
                } else {
                    ((CartView) view).showEmpty2();
                }

            }

            public void onError(String errorMsg) {
                ((CartView)CartPresenter.this.view).showMessage(errorMsg);
            }

            @Override
            public void onStart() {
                ((CartView) CartPresenter.this.view).showEmpty();
            }
        });
    }

    /**
     * Handles replies like loadCart, except that stopRefresh runs first on success and is the only
     * action on failure, so the current list stays on screen when the fetch fails.
     */
    public void refreshCart() {
        ((CartModel)this.model).fetchCart(new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                ((CartView) view).stopRefresh();
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    CartPresenter.this.replaceShops(data.getStoreList());
                    ((CartView) view).showCartList();
                    ((CartView) view).hideLoading();
                } else {
                    ((CartView) view).showEmpty2();
                }

            }

            public void onError(String errorMsg) {
                ((CartView)CartPresenter.this.view).stopRefresh();
            }

            public void onStart() {
                ((CartView)CartPresenter.this.view).stopRefresh();
            }
        });
    }

    /**
     * The amount change is optimistic: amountButton keeps the new value on success, and on either
     * failure path it is reverted before the cart is fetched again.
     */
    public void changeGoodsCount(final int position, final String shopId, final String goodsId, final int count, final AmountButton amountButton) {
        ((CartModel)this.model).updateGoodsCount(shopId, goodsId, count, new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                ((CartView)view).hideLoading2();
                // Set before the empty check, so the button shows the new count even when the
                // reply leads to showEmpty2.
                amountButton.setAmount(count);
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    // Like deleteGoods, only update the summary while the shop is still at the
                    // same position.
                    if (CartPresenter.this.shops.size() <= position || !((CartShopBean)CartPresenter.this.shops.get(position)).getShopId().equals(shopId)) {
                        // Returning here skips updateShopSummary and leaves the local totals
                        // unchanged. For example, position 2 after the list has shrunk to two
                        // shops stops here.
                        return;
                    }
                    CartShopBean shopBean = (CartShopBean)CartPresenter.this.shops.get(position);
                    // Finds the shop with the same id in the reply and copies only totalCount and
                    // actualAmount into the local bean. If no shop matches, the local totals stay
                    // as they were and the summary is redrawn with them.
                    Iterator storeIterator = data.getStoreList().iterator();

                    while(storeIterator.hasNext()) {
                        CartShopBean shop = (CartShopBean)storeIterator.next();
                        if (shop.getShopId().equals(shopId)) {
                            shopBean.setTotalCount(shop.getTotalCount());
                            shopBean.setActualAmount(shop.getActualAmount());
                            break;
                        }
                    }

                    ((CartView)CartPresenter.this.view).updateShopSummary(position, CartPresenter.this.isAllSelected(shopBean.getGoodsList()), shopBean.getActualAmount(), shopBean.getTotalCount());
                } else {
                    ((CartView)CartPresenter.this.view).showEmpty2();
                }

            }

            public void onError(String errorMsg) {
                // Undoes the optimistic count before refetching, so the button does not keep a
                // value the server never confirmed.
                amountButton.revertAmount();
                ((CartView)CartPresenter.this.view).showError(errorMsg);
                CartPresenter.this.refreshCart();
            }

            public void onStart() {
                amountButton.revertAmount();
                ((CartView)CartPresenter.this.view).showError(CommonUtils.getString2(R.string.net_error));
                CartPresenter.this.refreshCart();
            }
        });
    }

    /**
     * The parameter order here is goodsId then shopId, which is the reverse of the CartModel
     * method it forwards to.
     */
    public void selectGoods(final int position, String goodsId, final String shopId, final boolean isSelected) {
        ((CartModel)this.model).selectGoods(shopId, goodsId, isSelected, new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    // Reads the shop at position directly, so position must still index the local
                    // list when the reply arrives.
                    CartShopBean shopBean = (CartShopBean)CartPresenter.this.shops.get(position);
                    Iterator storeIterator = data.getStoreList().iterator();

                    while(storeIterator.hasNext()) {
                        CartShopBean shop = (CartShopBean)storeIterator.next();
                        if (shop.getShopId().equals(shopId)) {
                            shopBean.setTotalCount(shop.getTotalCount());
                            shopBean.setActualAmount(shop.getActualAmount());
                            break;
                        }
                    }

                    ((CartView)CartPresenter.this.view).updateShopSummary(position, CartPresenter.this.isAllSelected(shopBean.getGoodsList()), shopBean.getActualAmount(), shopBean.getTotalCount());
                } else {
                    ((CartView)CartPresenter.this.view).showEmpty2();
                }

            }

            public void onError(String errorMsg) {
                ((CartView)CartPresenter.this.view).showError(errorMsg);
                CartPresenter.this.refreshCart();
            }

            public void onStart() {
                ((CartView)CartPresenter.this.view).showError(CommonUtils.getString2(R.string.net_error));
                CartPresenter.this.refreshCart();
            }
        });
    }

    /**
     * Passes the whole local list so the model can collect every goods item carrying shopId.
     */
    public void selectShopGoods(final int position, final String shopId, final boolean isSelected) {
        ((CartModel)this.model).selectShopGoods(this.shops, shopId, isSelected, new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    CartShopBean shopBean = (CartShopBean)CartPresenter.this.shops.get(position);
                    Iterator storeIterator = data.getStoreList().iterator();

                    while(storeIterator.hasNext()) {
                        CartShopBean shop = (CartShopBean)storeIterator.next();
                        if (shop.getShopId().equals(shopId)) {
                            shopBean.setTotalCount(shop.getTotalCount());
                            shopBean.setActualAmount(shop.getActualAmount());
                            break;
                        }
                    }

                    ((CartView)CartPresenter.this.view).updateShopSummary(position, CartPresenter.this.isAllSelected(shopBean.getGoodsList()), shopBean.getActualAmount(), shopBean.getTotalCount());
                } else {
                    ((CartView)CartPresenter.this.view).showEmpty2();
                }

            }

            // Failures only refetch the cart and show no message, unlike selectGoods.
            public void onError(String errorMsg) {
                CartPresenter.this.refreshCart();
            }

            public void onStart() {
                CartPresenter.this.refreshCart();
            }
        });
    }

    /**
     * Unlike selectGoods, the summary update is guarded on the same shop still being at position.
     */
    public void deleteGoods(final int position, final String shopId, String goodsId) {
        ((CartModel)this.model).deleteGoods(shopId, goodsId, new DataListener<CartBean>() {
            // showLoading(null) followed by hideLoading2 runs for every successful reply, before
            // the empty check.
            public void onSuccess(CartBean data) {
                ((CartView)view).showLoading((String)null);
                ((CartView)view).hideLoading2();
                if (data != null && data.getStoreList() != null && data.getStoreList().size() > 0) {
                    // Only update the summary while the shop is still at the same position
                    if (CartPresenter.this.shops.size() > position && ((CartShopBean)CartPresenter.this.shops.get(position)).getShopId().equals(shopId)) {
                        CartShopBean shopBean = (CartShopBean)CartPresenter.this.shops.get(position);
                        Iterator storeIterator = data.getStoreList().iterator();

                        while(storeIterator.hasNext()) {
                            CartShopBean shop = (CartShopBean)storeIterator.next();
                            if (shop.getShopId().equals(shopId)) {
                                shopBean.setTotalCount(shop.getTotalCount());
                                shopBean.setActualAmount(shop.getActualAmount());
                                break;
                            }
                        }

                        ((CartView)CartPresenter.this.view).updateShopSummary(position, CartPresenter.this.isAllSelected(shopBean.getGoodsList()), shopBean.getActualAmount(), shopBean.getTotalCount());
                    }
                } else {
                    ((CartView)CartPresenter.this.view).showEmpty2();
                }

            }

            // Every failure path calls showLoading(null) before showing the error and refetching.
            public void onError(String errorMsg) {
                ((CartView)CartPresenter.this.view).showLoading((String)null);
                ((CartView)CartPresenter.this.view).showError(errorMsg);
                CartPresenter.this.refreshCart();
            }

            public void onStart() {
                ((CartView)CartPresenter.this.view).showLoading((String)null);
                ((CartView)CartPresenter.this.view).showError(CommonUtils.getString2(R.string.net_error));
                CartPresenter.this.refreshCart();
            }
        });
    }

    /**
     * A non-empty reply does not touch the local list or any summary. Only an empty store list
     * changes the screen, through showEmpty2.
     */
    public void deleteShop(String shopId) {
        ((CartModel)this.model).deleteShop(shopId, new DataListener<CartBean>() {
            public void onSuccess(CartBean data) {
                ((CartView)view).showLoading((String)null);
                ((CartView)view).hideLoading2();
                if (data == null || data.getStoreList() == null || data.getStoreList().size() <= 0) {
                    ((CartView)CartPresenter.this.view).showEmpty2();
                }

            }

            public void onError(String errorMsg) {
                ((CartView)CartPresenter.this.view).showLoading((String)null);
                ((CartView)CartPresenter.this.view).showError(errorMsg);
                CartPresenter.this.refreshCart();
            }

            public void onStart() {
                ((CartView)CartPresenter.this.view).showLoading((String)null);
                ((CartView)CartPresenter.this.view).showError(CommonUtils.getString2(R.string.net_error));
                CartPresenter.this.refreshCart();
            }
        });
    }

    /**
     * Returns the live list, so a later replaceShops call changes what a caller holding it sees.
     */
    public List<CartShopBean> getShopList() {
        return this.shops;
    }

    /**
     * Clears and then copies, keeping the same list object. Passing getShopList() itself would
     * clear the source before the copy, leaving the list empty.
     */
    public void replaceShops(List<CartShopBean> shops) {
        this.shops.clear();
        this.shops.addAll(shops);
    }

    /**
     * Returns false at the first item whose flag equals "0", so flags "1","0","1" stop at the
     * second item. An empty list returns true, any value other than "0" counts as selected, and
     * every flag must be non-null.
     */
    private boolean isAllSelected(List<DetailBean> goods) {
        boolean isAllSelected = true;
        Iterator goodsIterator = goods.iterator();

        while(goodsIterator.hasNext()) {
            DetailBean good = (DetailBean)goodsIterator.next();
            if (good.getIsSelected().equals("0")) {
                isAllSelected = false;
                break;
            }
        }

        return isAllSelected;
    }
}
