/*
 * Binds each GoodsBean to a product row: image, title, an activity badge, price with an optional
 * original price, category, and a ShopLayout count control. Count changes and row clicks do no
 * work here; they go to the GoodsActionListener passed at construction, together with the row
 * position, shop id and goods id.
 */
package com.selledex.shopc.application.detail.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fang.linetextview.LineTextView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.pojo.GoodsBean;
import com.selledex.shopc.base.view.shop_btn.ChangeStateListener;
import com.selledex.shopc.base.view.shop_btn.ShopLayout;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class GoodsAdapter extends a_2<GoodsBean> {

    Context context;
    GoodsActionListener listener;
    public interface GoodsActionListener{
        void onGoodsClick(String shopid, String goodsid);
        void onCartCountChanged(int index,String shopid,String goodsid,int count,int method,ChangeStateListener stateListener);
    }

    public GoodsAdapter(Context context, int layoutId, List<GoodsBean> datas, GoodsActionListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(final c holder, final GoodsBean item, final int position) {

        /**
         * 商品图片
         */
        ImageView imageView = holder.a(R.id.cover_iv);
        // The same default image serves as placeholder while loading and as error image, so a null
        // or failing picture path still shows it; loading into a reused ImageView replaces any
        // earlier request for that view.
        Glide.with(context).load(item.getPicPath()).error(R.mipmap.default_square).placeholder(R.mipmap.default_square).into(imageView);
        /**
         * 商品标题
         */
        holder.a(R.id.title_tv,item.getGoodsName());
        /**
         * 商品活动标签
         */
        ImageView img_active = holder.a(R.id.active_img);
        // Reset to visible on every bind because a reused row may have been hidden; only the final
        // else hides it again.
        img_active.setVisibility(View.VISIBLE);
        // Only the first market entry decides the badge: "1" to "4" each pick an icon, and
        // anything else, including an empty market list, hides it.
        if(item.getMarketList() != null && !item.getMarketList().isEmpty() && item.getMarketList().get(0).getActiveType() != null && item.getMarketList().get(0).getActiveType().equals("1")){
            img_active.setImageResource(R.mipmap.zhijiang);
        }else if(item.getMarketList() != null && !item.getMarketList().isEmpty() && item.getMarketList().get(0).getActiveType() != null && item.getMarketList().get(0).getActiveType().equals("2")){
            img_active.setImageResource(R.mipmap.zhekou);
        }else if(item.getMarketList() != null && !item.getMarketList().isEmpty() && item.getMarketList().get(0).getActiveType() != null && item.getMarketList().get(0).getActiveType().equals("3")){
            img_active.setImageResource(R.mipmap.miaosha);
        }else if(item.getMarketList() != null && !item.getMarketList().isEmpty() && item.getMarketList().get(0).getActiveType() != null && item.getMarketList().get(0).getActiveType().equals("4")){
            img_active.setImageResource(R.mipmap.baoyou);
        }else{
            img_active.setVisibility(View.GONE);
        }
        /**
         * 原价
         */
        LineTextView originalPrice = holder.a(R.id.original_ltv);
        // Only the first market entry's activityPrice counts: when present, price_tv shows it and
        // the original price shows "¥" plus price, so price 20 with activity price "15" gives "15"
        // and "¥20"; otherwise price_tv shows the plain price and the original price is hidden.
        if(item.getMarketList() != null && !item.getMarketList().isEmpty() && item.getMarketList().get(0).getActivityPrice() != null){
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.a("¥" + item.getPrice(),0);
            holder.a(R.id.price_tv,item.getMarketList().get(0).getActivityPrice());
        }else{
            originalPrice.setVisibility(View.GONE);
            holder.a(R.id.price_tv,"" + item.getPrice());
        }
        /**
         * 商品分类
         */

        if(item.getCategory() != null){
            // A non-null category sets the text and passes true for category_tv; a null category
            // passes false without setting any text.
            holder.a(R.id.category_tv,item.getCategory());
            holder.a(R.id.category_tv,true);
        }else{
            holder.a(R.id.category_tv,false);
        }
        /**
         * 商品的数量显示
         */

        final ShopLayout shopLayout = holder.a(R.id.shop_layout);
        shopLayout.setCount(item.getCounts());
        //监听购物车数量的变化
        shopLayout.setChangedListener(new ShopLayout.LayoutChangedListener() {
            @Override
            public void onIncrease(int count) {
                // Both callbacks ignore their count argument and compute the reported count from
                // shopLayout.getCount(), passing a method code and the layout's
                // ChangeStateListener along with position and ids.
                listener.onCartCountChanged(position, item.getShopId(), item.getGoodsId(), shopLayout.getCount() - 1, -1, shopLayout.getChangeStateListener());
            }

            @Override
            public void onDecrease(int count) {
                listener.onCartCountChanged(position,item.getShopId(),item.getGoodsId(),shopLayout.getCount() + 1,1,shopLayout.getChangeStateListener());
            }
        });

        holder.a(R.id.click_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on click_layout reports only the shop id and goods id.
                listener.onGoodsClick(item.getShopId(),item.getGoodsId());
            }
        });

    }
}
