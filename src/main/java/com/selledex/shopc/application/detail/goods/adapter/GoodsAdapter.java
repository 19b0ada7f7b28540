/*
 * Binds each DetailBean to a goods row. It loads the cover with Glide and picks a promotion badge
 * from the first market entry's activeType. It then hands the name and price text to the holder
 * and reports clicks on the row's click layout to an OnGoodsClickListener with the shop and goods
 * ids.
 */
package com.selledex.shopc.application.detail.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.shop.pojo.MarketBean;
import com.zhy.a.b.a.c;

import java.util.List;

/**
 * Holds the context for Glide loads and the listener for row clicks; both are given once in the
 * constructor.
 */
public class GoodsAdapter extends com.zhy.a.b.a_2<DetailBean> {
    private Context context;
    private OnGoodsClickListener listener;

    public GoodsAdapter(Context context, int layoutId, List<DetailBean> datas, OnGoodsClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final DetailBean detail, int position) {
        ImageView coverIv = (ImageView) holder.a(R.id.cover_iv);
        // The same default square image serves as the placeholder while loading and as the error
        // image when loading fails, for example when the picture path cannot be fetched.
        Glide.with(context).load(detail.getPicPath())
                .error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square).into(coverIv);

        ImageView activeIv = (ImageView) holder.a(R.id.action_iv);

        // Only the first market entry picks the badge; "1" to "4" each map to one badge image. A
        // non-null but empty market list shows no badge.
        activeIv.setVisibility(View.VISIBLE);
        // Each branch checks the list for null and empty and the activeType for null before
        // comparing it. For example, "2" selects the second badge, while "5", a null type or a
        // null list hides the badge.
        if (detail.getMarketList() != null && !detail.getMarketList().isEmpty() && ((MarketBean) detail.getMarketList().get(0)).getActiveType() != null && ((MarketBean) detail.getMarketList().get(0)).getActiveType().equals("1")) {
            activeIv.setImageResource(R.mipmap.zhijiang);
        } else if (detail.getMarketList() != null && !detail.getMarketList().isEmpty() && ((MarketBean) detail.getMarketList().get(0)).getActiveType() != null && ((MarketBean) detail.getMarketList().get(0)).getActiveType().equals("2")) {
            activeIv.setImageResource(R.mipmap.zhekou);
        } else if (detail.getMarketList() != null && !detail.getMarketList().isEmpty() && ((MarketBean) detail.getMarketList().get(0)).getActiveType() != null && ((MarketBean) detail.getMarketList().get(0)).getActiveType().equals("3")) {
            activeIv.setImageResource(R.mipmap.miaosha);
        } else if (detail.getMarketList() != null && !detail.getMarketList().isEmpty() && ((MarketBean) detail.getMarketList().get(0)).getActiveType() != null && ((MarketBean) detail.getMarketList().get(0)).getActiveType().equals("4")) {
            activeIv.setImageResource(R.mipmap.baoyou);
        } else {
            // The view is hidden here and made visible again before each bind, so a recycled
            // view shows its badge when the goods has one.
            activeIv.setVisibility(View.GONE);
        }

        holder.a(R.id.name_tv, detail.getGoodsName());
        // The price is converted with String.valueOf, so its text is whatever that conversion
        // prints for getPrice's type.
        holder.a(R.id.price_tv, String.valueOf(detail.getPrice()));

        holder.a(R.id.click_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes ids rather than the DetailBean, so the listener has to look up
                // any other goods data itself.
                listener.onGoodsClick(detail.getShopId(), detail.getGoodsId());
            }
        });
    }


    /**
     * The only callback; its arguments are the bound goods' shop id and goods id, in that order.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(String shopId, String goodsId);
    }
}
