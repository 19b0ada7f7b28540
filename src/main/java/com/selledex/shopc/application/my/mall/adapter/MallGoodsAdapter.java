/*
 * Fills one mall goods item from each MallGoodsBean and forwards taps to the GoodsClickListener
 * given at construction. The cover image loads through Glide, with default_square as both the
 * placeholder and the error image. The name, description and points price go to their view ids,
 * and a click on item_layout reports the position and the bean.
 */
package com.selledex.shopc.application.my.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.pojo.MallGoodsBean;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class MallGoodsAdapter extends a_2<MallGoodsBean> {

    Context context;
    /**
     * Callers must pass a non-null listener, because every tap calls it without a check.
     */
    GoodsClickListener listener;

    public MallGoodsAdapter(Context context, int layoutId, List<MallGoodsBean> datas, GoodsClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final MallGoodsBean goods, final int position) {
        ImageView coverIv = (ImageView) holder.a(R.id.cover_iv);
        Glide.with(context).load(goods.getGoodsPic()).placeholder(R.mipmap.default_square).error(R.mipmap.default_square).into(coverIv);
        holder.a(R.id.name_tv, goods.getGoodsName());
        holder.a(R.id.desc_tv, goods.getDescription());
        // The price text is the integral value followed by the fixed suffix "积分", so 500 gives
        // "500积分".
        holder.a(R.id.price_tv, goods.getIntegral() + "积分");
        // position and goods are final so the anonymous listener can capture them, which means a
        // tap reports the values from when this item was filled.
        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoodsClick(position, goods);
            }
        });
    }

    public interface GoodsClickListener {
        void onGoodsClick(int position, MallGoodsBean goods);
    }
}
