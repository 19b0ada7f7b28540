/*
 * Builds a shop's category and goods lists for a ShopCartView and keeps the cart counts in step
 * with the server. loadShopInfo reads the delivery start limit and then calls loadGoods whichever
 * callback fires. loadGoods keeps only the categories that hold goods, checks the first one, and
 * flattens their goods into one list. In that list each item carries its category index, and the
 * first item of each category also carries the category name. selectCategory and the index lookups
 * work on these two lists, so they give useful answers only after loadGoods has succeeded.
 */
package com.selledex.shopc.application.detail.shop.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.shop.model.GoodsModel;
import com.selledex.shopc.application.detail.shop.pojo.GoodsBean;
import com.selledex.shopc.application.detail.shop.pojo.GoodsCateBean;
import com.selledex.shopc.application.detail.shop.pojo.GoodsPojo;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopCartView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.view.shop_btn.ChangeStateListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter extends BasePresenter {

    /**
     * The categories that hold at least one goods item, in server order; each one carries the
     * checked flag used for selection.
     */
    private List<GoodsCateBean> categories = new ArrayList<>();
    /**
     * A flat list of goods across all categories, in category order; the positions passed to
     * updateCartCount index into it.
     */
    private List<GoodsBean> goods = new ArrayList<>();
    /**
     * Stays 0 unless the shop details report a positive value; a zero or negative value leaves the
     * previous limit in place.
     */
    private float logisticsStartLimit = 0;

    public GoodsPresenter(ShopCartView shopCartView) {
        super(shopCartView);
    }

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public GoodsModel buildModel() {
        return new GoodsModel();
    }


    public void loadShopInfo(final String shopId) {
        ((GoodsModel) model).loadShopInfo(shopId, new DataListener<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean result) {
                if (result != null) {
                    if (result.getLogisticsStartLimit() > 0) {
                        logisticsStartLimit = result.getLogisticsStartLimit();
                    }
                }
                // Goods load after the shop details whether those succeeded, failed or came back
                // null, so when the details succeed the limit is set before the goods arrive.
                loadGoods(shopId);
            }

            @Override
            public void onError(String error) {
                loadGoods(shopId);
            }

            @Override
            public void onStart() {
                loadGoods(shopId);
            }
        });
    }

    public void loadGoods(String shopId) {
        ((GoodsModel) model).loadGoodsList(shopId, new DataListener<GoodsPojo>() {
            @Override
            public void onSuccess(GoodsPojo result) {
                // A null reply or an empty category list calls clearCart and leaves the cached
                // lists unchanged.
                if (result != null && result.getShopGoodsList() != null && result.getShopGoodsList().size() > 0) {
                    List<GoodsCateBean> categoryList = new ArrayList<>();
                    for (GoodsCateBean cate : result.getShopGoodsList()) {
                        // Categories with a null or empty goods list are dropped; for example,
                        // [A(2 goods), B(0), C(1)] becomes [A, C].
                        if (cate.getGoodsList() != null && cate.getGoodsList().size() > 0) {
                            categoryList.add(cate);
                        }
                    }
                    if (!categoryList.isEmpty()) {
                        // Only the first kept category is set checked here; the others keep
                        // whatever flag they had when parsed.
                        categoryList.get(0).setChecked(true);
                    }
                    setCategories(categoryList);

                    List<GoodsBean> list = new ArrayList<>();
                    // Walks the cached categories rather than categoryList; setCategories has just
                    // copied one into the other.
                    for (int i = 0; i < categories.size(); i++) {
                        GoodsCateBean category = categories.get(i);
                        for (int j = 0; j < category.getGoodsList().size(); j++) {
                            // Only the first item of each category gets the category name, which
                            // is what indexOfGoodsByCategory looks for. For [A: x, y] and [C: z],
                            // the list becomes x(name A, group 0), y(group 0), z(name C, group 1).
                            if (j == 0) {
                                category.getGoodsList().get(0).setCategory(category.getCategoryName());
                            }
                            category.getGoodsList().get(j).setGroupIndex(i);
                            list.add(category.getGoodsList().get(j));
                        }
                    }
                    setGoods(list);

                    ((ShopCartView) view).hideLoading();

                    // A total count of zero or less shows an amount of 0 and a count of 0.
                    if (result.getTotalCount() > 0) {
                        ((ShopCartView) view).showTotalAmount(result.getActualAmount(), result.getTotalCount());
                    } else {
                        ((ShopCartView) view).showTotalAmount(0, 0);
                    }
                } else {
                    ((ShopCartView) view).clearCart();
                }
            }

            @Override
            public void onError(String error) {
                ((ShopCartView) view).showMessage(error);
            }

            @Override
            public void onStart() {
                ((ShopCartView) view).showEmpty();
            }
        });
    }

    /**
     * position indexes goods, counts is the local count stored on success, and goodsCount is the
     * count sent to the server.
     */
    public void updateCartCount(final int position, final int counts, final String shopId, final String goodsId, final int goodsCount, final ChangeStateListener listener) {
        ((GoodsModel) model).updateCartCount(shopId, goodsId, goodsCount, new DataListener<CartShopBean>() {
            @Override
            public void onSuccess(CartShopBean result) {
                // The local count changes only after the server replies successfully; a failed
                // request leaves it as it was.
                goods.get(position).setCounts(counts);
                // A positive sent count calls onExpanded, and zero or less calls onCollapsed.
                if (goodsCount > 0) {
                    listener.onExpanded();
                } else {
                    listener.onCollapsed();
                }
                if (result != null) {
                    ((ShopCartView) view).showGoodsAmount(result.getActualAmount(), result.getTotalCount());
                    if (result.getGoodsList() != null) {
                        for (DetailBean detail : result.getGoodsList()) {
                            // When the server's count for this goods id differs from the requested
                            // counts, the view gets the server's value for that position.
                            if (detail.getGoodsId().equals(goodsId) && detail.getCounts() != counts) {
                                ((ShopCartView) view).showCartCount(position, detail.getCounts());
                            }
                        }
                    }
                } else {
                    ((ShopCartView) view).showGoodsAmount(0, 0);
                }
            }

            @Override
            public void onError(String error) {
                ((ShopCartView) view).showMessage3(error);
            }

            @Override
            public void onStart() {
                ((ShopCartView) view).showMessage3(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    /**
     * Checks only the category at categoryPosition and unchecks the rest; a position out of range
     * unchecks them all.
     */
    public void selectCategory(int categoryPosition) {
        for (int i = 0; i < categories.size(); i++) {
            if (i == categoryPosition) {
                categories.get(i).setChecked(true);
            } else {
                categories.get(i).setChecked(false);
            }
        }
    }

    /**
     * Matches the category name stored on each group's first item. It returns 0 when nothing
     * matches, the same value as a match at the first position.
     */
    public int indexOfGoodsByCategory(String category) {
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getCategory() != null && goods.get(i).getCategory().equals(category)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns 0 when no category has that name, which cannot be told apart from a match on the
     * first category.
     */
    public int indexOfCategory(String categoryName) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryName() != null && categories.get(i).getCategoryName().equals(categoryName)) {
                return i;
            }
        }
        return 0;
    }

    public List<GoodsCateBean> getCategories() {
        return categories;
    }

    /**
     * Copies into the existing list, so a reference obtained from getCategories stays current.
     */
    public void setCategories(List<GoodsCateBean> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the same list instance that getGoods handed out.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods.clear();
        this.goods.addAll(goods);
    }

    /**
     * Stays 0 until the shop details report a positive limit.
     */
    public float getLogisticsStartLimit() {
        return logisticsStartLimit;
    }
}
