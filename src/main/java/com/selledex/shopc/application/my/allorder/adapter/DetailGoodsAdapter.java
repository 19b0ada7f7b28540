/*
 * Binds the goods rows of an order detail: a cover image loaded with Glide, plus the goods name,
 * count and price.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.DetailBean;

import java.util.List;

/**
 * 订单详情 的商品数据适配器
 */

public class DetailGoodsAdapter extends com.zhy.a.b.a_2<DetailBean> {
    /**
     * Kept for Glide.with, which ties each image load to this context.
     */
    Context context;
    public DetailGoodsAdapter(Context context, int layoutId, List<DetailBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void a(com.zhy.a.b.a.c holder, DetailBean detailBean, int position) {
        ImageView cover_iv = (ImageView) holder.a(R.id.cover_iv);

        // centerCrop fills the view, and default_square shows while loading and when the load
        // fails.
        Glide.with(context).load(detailBean.getPicPath())
                .centerCrop()
                .error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square)
                .into(cover_iv);

        holder.a(R.id.name_tv, detailBean.getGoodsName());
        // Appending "" turns the count into a String.
        holder.a(R.id.count_tv, detailBean.getCounts()+"");
        holder.a(R.id.price_tv, String.valueOf(detailBean.getPrice()));

    }
}
