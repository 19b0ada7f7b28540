/*
 * Binds nearby-shop records to list rows: the shop picture through Glide, the name, rating,
 * address, delivery-mode label and formatted distance. A tap on a row is handed to a listener
 * along with the row's position and the shop.
 */
package com.selledex.shopc.application.home.homepage.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.login.pojo.ShopBean;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.view.RoundImageView;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * 附近商家
 *
 */

public class ShopAdapter extends a_2<ShopBean> {

    Context context;

    public interface OnShopClickListener{
        public void onShopClick(int position, ShopBean shopBean);
    }

    OnShopClickListener listener;

    public ShopAdapter(Context context, int layoutId, List<ShopBean> datas, OnShopClickListener listener) {
        super(context, layoutId, datas);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void a(c viewHolder, final ShopBean shop, final int position) {
        RoundImageView iconImg= (RoundImageView) viewHolder.a(R.id.port_riv);
        // The default shop image stands in both while the picture loads and when loading fails.
        // centerCrop fills the RoundImageView.
        Glide.with(context).load(shop.getPicShop()).error(R.mipmap.shop_default).placeholder(R.mipmap.shop_default).centerCrop().into(iconImg);
        viewHolder.a(R.id.name_tv, shop.getShopName());

        SimpleRatingBar ratingBar= (SimpleRatingBar) viewHolder.a(R.id.shop_srb);
        ratingBar.setRating(shop.getShopPoint());

        viewHolder.a(R.id.loc_tv, shop.getShopAddress());
        // Mode "0" gets the home-delivery-and-pickup label. Any other value, such as "1", gets the
        // pickup-only label.
        if(shop.getDistributionMode().equals("0")){
            viewHolder.a(R.id.distrib_tv, "(配送到家、到店自提)");
        }else {
            viewHolder.a(R.id.distrib_tv, "(到店自提)");
        }

        viewHolder.a(R.id.distance_tv, "距离:"+MiscUtils.formatDistance(shop.getSeparation()));
        // The click handler captures both the position and the bean, so the listener receives the
        // shop without looking it up again.
        viewHolder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShopClick(position, shop);
            }
        });
    }
}
