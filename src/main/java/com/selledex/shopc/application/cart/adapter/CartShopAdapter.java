/*
 * Binds one shop group of the cart per row. Each row shows a shop checkbox derived from its goods,
 * the shop name, the actual amount, a checkout button and a nested goods list driven by a new
 * CartGoodsAdapter. Goods events from that inner adapter are relayed to the ShopActionListener
 * with this row's position added, so the owner can locate the group. Checking the shop sets every
 * goods bean in it to the same state. The inner adapter shares the shop's goods list, so its
 * deletions shrink that list as well. An edit toggle swaps the bottom bar for a delete bar with
 * animations, and every bind resets it to off.
 */
package com.selledex.shopc.application.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;
import com.selledex.shopc.base.view.amount_btn.AmountButton;
import com.lqr.recyclerview.LQRRecyclerView;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class CartShopAdapter extends a_2<CartShopBean> {

    private Context context;
    private ShopActionListener shopListener;
    /**
     * This is the same list instance given to the superclass, so removeItem edits the displayed
     * data directly.
     */
    private List<CartShopBean> shopList;

    public CartShopAdapter(Context context, int layoutId, List<CartShopBean> list,
                           ShopActionListener shopListener) {
        super(context, layoutId, list);
        this.context = context;
        this.shopListener = shopListener;
        this.shopList = list;
    }

    @Override
    protected void a(c viewHolder, final CartShopBean shop, final int position) {
        //店铺选中状态
        final SmoothCheckBox shopCb = (SmoothCheckBox) viewHolder.a(R.id.shop_scb);
        // The checkbox is only touched when it disagrees with the state derived from the goods. A
        // shop with an empty goods list counts as all selected, so it shows checked.
        if (isAllGoodsSelected(shop.getGoodsList()) != shopCb.isChecked()) {
            if (isAllGoodsSelected(shop.getGoodsList())) {
                shopCb.setCheckedNoEvent(true);
            } else {
                shopCb.setCheckedNoEvent(false);
            }
        }
        shopCb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
                // Every bean is updated in place before the listener runs, so the next bind of the
                // inner adapter shows the new state.
                for (DetailBean bean : shop.getGoodsList()) {  //选中或取消该店铺时，将店铺列表中的商品设置为相同状态
                    bean.setIsSelected(isChecked ? "1" : "0");
                }
                shopListener.onShopSelected(position, shop.getShopId(), isChecked);
            }
        });
        viewHolder.a(R.id.name_tv, shop.getShopName());
        viewHolder.a(R.id.shop_layout, view -> shopListener.onShopClicked(shop.getShopId()));
        Float price = shop.getActualAmount();
        viewHolder.a(R.id.shop_price_tv, String.valueOf(price));
        Button buyBtn = (Button)viewHolder.a(R.id.buy_btn);
        // Example: an amount of 0.0 disables checkout and 12.5 enables it. A shopFlag of "0" can
        // still override this below.
        if (price > 0) {
            buyBtn.setEnabled(true);
        } else {
            buyBtn.setEnabled(false);
        }
        // The label carries the total count, for example 3 gives "去结算(3)".
        buyBtn.setText("去结算(" + shop.getTotalCount() + ")");
        // A flag of "0" disables the button and replaces its text whatever the amount. A null flag
        // or any other value leaves the earlier state in place.
        if (shop.getShopFlag() != null && shop.getShopFlag().equals("0")) {
            buyBtn.setEnabled(false);
            buyBtn.setText("休息中");
        }
        //删除按钮点击
        viewHolder.a(R.id.del_btn, view -> shopListener.deleteShop(position, shop.getShopId()));
        //购买按钮点击
        viewHolder.a(R.id.buy_btn, view -> shopListener.onBuyShop(shop));
        //初始化商品列表
        LQRRecyclerView goodsRv = viewHolder.a(R.id.recycler_view);
        goodsRv.setNestedScrollingEnabled(false);
        goodsRv.setFocusableInTouchMode(false);
        // A fresh inner adapter is built on each bind over shop.getGoodsList() itself. A goods
        // delete inside it therefore removes the bean from this shop's list before deleteGoods is
        // relayed.
        goodsRv.setAdapter(new CartGoodsAdapter(
                context, R.layout.item_cart_child, shop.getGoodsList(),
                new CartGoodsAdapter.GoodsActionListener() {
                    @Override
                    public void onCountIncrease(int count, String goodsId, AmountButton amountButton) {
                        // Count callbacks use this row's shop id, while the select callback
                        // forwards the shop id read from the goods bean.
                        shopListener.onGoodsCountChanged(position, shop.getShopId(), goodsId, count, amountButton);
                    }

                    @Override
                    public void onCountDecrease(int count, String goodsId, AmountButton amountButton) {
                        shopListener.onGoodsCountReduced(position, shop.getShopId(), goodsId, count, amountButton);
                    }

                    @Override
                    public void onGoodsSelectChanged(String shopId, String goodsId, boolean isEdit) {
                        shopListener.onGoodsSelected(position, shopId, goodsId, isEdit);
                    }

                    @Override
                    public void onGoodsDelete(String goodsId) {
                        shopListener.deleteGoods(position, shop.getShopId(), goodsId);
                    }

                    @Override
                    public void onGoodsItemClick(String shopId, String goodsId) {
                        shopListener.onGoodsClicked(shopId, goodsId);
                    }
                }));
        //编辑按钮
        final ToggleButton editToggle = (ToggleButton) viewHolder.a(R.id.edit_tb);
        //删除整个界面
        final RelativeLayout delLayout = (RelativeLayout)viewHolder.a(R.id.del_layout);
        final RelativeLayout bottomLayout = (RelativeLayout)viewHolder.a(R.id.bottom_layout);
        // The old listener is removed before the toggle is forced off, so resetting a recycled row
        // cannot replay the previous binding's animations. The lines that follow clear leftover
        // animations and restore the non-edit layout: delete bar gone, bottom bar visible.
        editToggle.setOnCheckedChangeListener(null);
        editToggle.setChecked(false);
        delLayout.clearAnimation();
        bottomLayout.clearAnimation();
        delLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        editToggle.setOnCheckedChangeListener((compoundButton, isEdit) -> {
            // Entering edit mode grows the delete bar in and shrinks the bottom bar. The final
            // visibility is set only in the grow animation's end callback, which hides the bottom
            // bar there.
            if (isEdit) {
                final Animation magnifyAnim = AnimationUtils.loadAnimation(context, R.anim.magnify_left2right);
                Animation shrinkAnim = AnimationUtils.loadAnimation(context, R.anim.shrink_left2right);
                delLayout.startAnimation(magnifyAnim);
                bottomLayout.startAnimation(shrinkAnim);
                magnifyAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        delLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        delLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                // Leaving edit mode runs the same steps mirrored. The delete bar is hidden when
                // the bottom bar's grow animation ends.
                final Animation magnifyAnim = AnimationUtils.loadAnimation(context, R.anim.magnify_right2left);
                Animation shrinkAnim = AnimationUtils.loadAnimation(context, R.anim.shrink_right2left);
                delLayout.startAnimation(shrinkAnim);
                bottomLayout.startAnimation(magnifyAnim);
                magnifyAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        delLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    /**
     * Only "0" counts as unselected, so any other value counts as selected. An empty list returns
     * true.
     */
    private boolean isAllGoodsSelected(List<DetailBean> goodsList) {
        for (DetailBean bean : goodsList) {
            if (bean.getIsSelected().equals("0")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除位置的子item
     */
    public void removeItem(int position) {
        // Example: removing the last of two shops (position 1) leaves size 1 equal to the
        // position, so no following rows need rebinding.
        shopList.remove(position);
        notifyItemRemoved(position);
        if (position != shopList.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, shopList.size() - position);
        }
    }

    public interface ShopActionListener {

        /**
         * 店铺被选中
         */
        void onShopSelected(int groupPosition, String shopId, boolean isChecked);

        /**
         * 店铺被点击
         */
        void onShopClicked(String shopId);

        /**
         * 店铺下商品数量被改变
         */
        void onGoodsCountChanged(int groupPosition, String shopId, String goodsId, int count, AmountButton amountButton);

        /**
         * 店铺下商品数量减少
         */
        void onGoodsCountReduced(int groupPosition, String shopId, String goodsId, int count, AmountButton amountButton);

        /**
         * 店铺商品选择状态改变
         */
        void onGoodsSelected(int supPosition, String shopId, String goodsId, boolean isChecked);

        /**
         * 商品item点击
         */
        void onGoodsClicked(String shopId, String goodsId);

        /**
         * 商品item的编辑(删除)被点击
         */
        void deleteGoods(int supPosition, String shopId, String goodsId);

        /**
         * 购买按钮被点击
         */
        void onBuyShop(CartShopBean shopBean);

        /**
         * 删除按钮被点击
         */
        void deleteShop(int groupPosition, String shopId);
    }
}
