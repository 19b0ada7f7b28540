/*
 * Fills each row of a RecyclerView list of collected shops with the picture, name and address, and
 * puts a fixed placeholder string in the description field. A tap on the row is reported to an
 * optional IndexListener as the row's position. The listener is read only when a tap happens, so
 * setListener may be called before or after rows are bound.
 */
package com.selledex.shopc.application.my.mycollection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopItemBean;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ImageLoader;
import com.selledex.shopc.base.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCollectionShopAdapter extends CommonAdapter<MyCollectionShopItemBean> {
    private IndexListener listener;

    public MyCollectionShopAdapter(Context context, int layoutId, List<MyCollectionShopItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyCollectionShopItemBean o, final int position) {
        ImageView ivPic = holder.getView(R.id.iv_my_collection_shop_pic);
        // For a null item nothing is set, so the row keeps the contents it showed before.
        if (o != null) {
            // The two extra loader arguments are 40 dp and 10 dp, converted to pixels for the
            // current screen density.
            ImageLoader.getInstance().load(mContext, o.getShopPicPath(), ivPic,ScreenUtils.dpToPx(40.0F),ScreenUtils.dpToPx(10.0F));
            holder.setText(R.id.tv_my_collection_shop_name, o.getShopName());
            holder.setText(R.id.tv_my_collection_shop_location, o.getShopAddress());
            // The description is the same literal for every shop, and no field of the item feeds
            // it.
            holder.setText(R.id.tv_my_collection_shop_desc, "暂无");
            holder.setOnClickListener(R.id.rl_collection_shop, new View.OnClickListener() {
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
