/*
 * Binds one cart item per row: a selection checkbox, a Glide thumbnail, name, price, a quantity
 * control and a delete button. This adapter does not handle row events itself. Each one goes to
 * the GoodsActionListener supplied by the owner, along with ids taken from the bound bean. The
 * checkbox handler first writes the new state back into the bean as "1" or "0". The delete handler
 * removes the bean from the same list the adapter was built with, then tells the listener.
 */
package com.selledex.shopc.application.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.view.SmoCheckbox.SmoothCheckBox;
import com.selledex.shopc.base.view.amount_btn.AmountBtn;
import com.selledex.shopc.base.view.amount_btn.AmountButton;
import com.selledex.shopc.base.view.amount_btn.AmountChangeListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class CartGoodsAdapter extends a_2<DetailBean> {

    private Context context;
    private GoodsActionListener goodsListener;
    /**
     * This is the very list handed to the superclass, so removals in removeItem change the data
     * the adapter displays.
     */
    private List<DetailBean> goodsList;

    public CartGoodsAdapter(Context context, int layoutId, List<DetailBean> list,
                            GoodsActionListener goodsListener) {
        super(context, layoutId, list);
        this.context = context;
        this.goodsListener = goodsListener;
        this.goodsList = list;
    }

    @Override
    protected void a(c viewHolder, final DetailBean goods, final int position) {
        //显示单品信息
        //商品选择框
        SmoothCheckBox goodsCb = (SmoothCheckBox) viewHolder.a(R.id.scb);
        // Only "1" shows as checked; any other value, such as "0", shows unchecked. The state is
        // set before the new listener is attached further down.
        if (goods.getIsSelected().equals("1")) {  //商品选中或未选中
            goodsCb.setCheckedNoEvent(true);
        } else {
            goodsCb.setCheckedNoEvent(false);
        }
        //商品缩略图
        ImageView coverIv = viewHolder.a(R.id.cover_iv);
        // The default square image is shown while loading and also when the load fails.
        Glide.with(context)
                .load(goods.getPicPath())
                .centerCrop()
                .error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square)
                .into(coverIv);
        viewHolder.a(R.id.name_tv, goods.getGoodsName());
        viewHolder.a(R.id.price_tv, String.valueOf(goods.getPrice()));
        //商品数量
        AmountBtn amountBtn = viewHolder.a(R.id.amountView);
        // The starting amount is set before the change listener is attached.
        amountBtn.setAmount(goods.getCounts());
        amountBtn.setGoChangeListener(new AmountChangeListener() {
            @Override
            public void onIncrease(View view, int num, AmountButton amountButton) {
                // A step increase and a typed-in increase both call the same callback, so the
                // listener cannot tell them apart.
                goodsListener.onCountIncrease(num, goods.getGoodsId(), amountButton);
            }

            @Override
            public void onInputIncrease(View view, int num, AmountButton amountButton) {
                goodsListener.onCountIncrease(num, goods.getGoodsId(), amountButton);

            }

            @Override
            public void onDecrease(View view, int num, AmountButton amountButton) {
                goodsListener.onCountDecrease(num, goods.getGoodsId(), amountButton);

            }
        });
        //选中商品继续选择
        goodsCb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
                // The bean is updated before the listener runs, so a listener that reads the bean
                // sees the new state.
                goods.setIsSelected(isChecked ? "1" : "0");
                goodsListener.onGoodsSelectChanged(goods.getShopId(), goods.getGoodsId(), isChecked);
            }
        });
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout)viewHolder.a(R.id.swipe_layout);
        // The handler captures position at bind time. It stays correct only because removeItem
        // rebinds every row after the removed one.
        viewHolder.a(R.id.del_btn, view -> {
            swipeLayout.c();
            CartGoodsAdapter.this.removeItem(position);
            goodsListener.onGoodsDelete(goods.getGoodsId());
        });
        viewHolder.a(R.id.layout_view, view -> {
            goodsListener.onGoodsItemClick(goods.getShopId(), goods.getGoodsId());
        });
    }

    /**
     * 删除位置的子item
     */
    public void removeItem(int position) {
        // Example: with three items, removing position 1 leaves size 2, so rows 1..1 are rebound.
        // Removing position 2 leaves size 2 equal to the position, so nothing follows and no range
        // is rebound.
        goodsList.remove(position);
        notifyItemRemoved(position);
        if (position != goodsList.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, goodsList.size() - position);
        }
    }

    /**
     * Every id passed through these callbacks is read from the DetailBean bound to the row that
     * fired the event.
     */
    public interface GoodsActionListener {
        /**
         * 购物车内商品数量被修改
         */
        void onCountIncrease(int count, String goodsId, AmountButton amountButton);

        /**
         * 购物车内商品数量被修改
         */
        void onCountDecrease(int count, String goodsId, AmountButton amountButton);

        /**
         * 购物车内商品勾选状态被修改
         */
        void onGoodsSelectChanged(String shopId, String goodsId, boolean isChecked);

        /**
         * 购物车内商品被删除
         */
        void onGoodsDelete(String goodsId);

        /**
         * 购物车内商品被点击
         */
        void onGoodsItemClick(String shopId, String goodsId);
    }
}
