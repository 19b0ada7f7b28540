/*
 * Fills each row of a RecyclerView list of collected goods with the picture, goods name, shop name
 * and price, and reports a tap on the row to an optional IndexListener as the row's position. The
 * CommonAdapter base calls convert for each bound row. setListener can be called before or after
 * rows are bound, because the field is read only when a tap happens.
 */
package com.selledex.shopc.application.my.mycollection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsItemBean;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCollectionGoodsAdapter extends CommonAdapter<MyCollectionGoodsItemBean> {

    private IndexListener listener;

    public MyCollectionGoodsAdapter(Context context, int layoutId, List<MyCollectionGoodsItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyCollectionGoodsItemBean o, final int position) {
        ImageView ivPic = holder.getView(R.id.iv_my_collection_goods_pic);
        // For a null item nothing is set, so the row keeps the contents it showed before.
        if (o != null) {
            ImageLoader.getInstance().load(mContext, o.getGoodsPicPath(), ivPic);
            holder.setText(R.id.tv_my_collection_goods_name, o.getGoodsName());
            holder.setText(R.id.tv_my_collection_goods_shop, o.getShopName());
            holder.setText(R.id.tv_my_collection_goods_price, o.getGoodsPrice());
            // The position is the one captured when this row was bound. A tap with no listener set
            // does nothing.
            holder.setOnClickListener(R.id.rl_collection_goods, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIndexSelected(position);
                    }
                }
            });
        }
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }
}
