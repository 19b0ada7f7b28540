/*
 * Binds the goods rows of an order list with name, price, count and a Glide image, and reports a
 * tap on a row to an optional IndexListener with that row's position.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.GoodsListBean;
import com.selledex.shopc.base.callback.IndexListener;

import java.util.List;

/**
 * 订单列表 的商品数据适配器
 */

public class GoodsListAdapter extends com.zhy.a.a.a_2<GoodsListBean> {
    /**
     * Stays null until setListener; taps are ignored while it is null.
     */
    private IndexListener listener;

    public GoodsListAdapter(Context context, int layoutId, List<GoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, final GoodsListBean s, final int position) {
        ImageView iv_image = (ImageView) holder.a(R.id.iv_order_two_image);
        // With a null bean the image view is looked up, but nothing is bound to the row.
        if (s != null) {
            holder.a(R.id.tv_order_two_goods_name, s.getGoodsName());
            // The price gets a "¥ " prefix and the count a "×" prefix, so a count of 2 gives ×2.
            holder.a(R.id.tv_order_two_goods_money, "¥ " + s.getPrice());
            holder.a(R.id.tv_order_two_goods_count, "×" + s.getGoodsCount());
            Glide.with(d_3).load(s.getPicPath())
                    .centerCrop()
                    .error(R.mipmap.default_square)
                    .placeholder(R.mipmap.default_square)
                    .into(iv_image);

            holder.a(R.id.rl_item_good, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onIndexSelected(position);
                }
            });
        }
    }

    /**
     * The click handler reads this field at tap time, so a listener set after binding still takes
     * effect.
     */
    public void setListener(final IndexListener listener) {
        this.listener = listener;
    }
}
