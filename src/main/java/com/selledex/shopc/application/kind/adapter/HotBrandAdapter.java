/*
 * Fills a RecyclerView with brand cells built from SubCategoryBean, each showing a small picture
 * and a category name. convert binds each row, and a tap on the row container is reported by
 * position to the IndexListener set through setClickListener. Taps are dropped while no listener
 * is set.
 */
package com.selledex.shopc.application.kind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.pojo.SubCategoryBean;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotBrandAdapter extends CommonAdapter<SubCategoryBean> {

    private IndexListener clickListener;

    public HotBrandAdapter(Context context, int layoutId, List<SubCategoryBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SubCategoryBean subCategory, final int position) {
        // A null entry skips binding, leaving whatever a recycled view showed before.
        if (subCategory != null) {
            ImageView categoryIv = holder.getView(R.id.iv_category_pic);
            ImageLoader.getInstance().load(mContext, subCategory.getSmallPicPath(), categoryIv);
            holder.setText(R.id.tv_category_name, subCategory.getCategoryName());
            // The position is fixed when the row is bound; the listener is looked up only when the
            // tap happens.
            holder.setOnClickListener(R.id.rl_category_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onIndexSelected(position);
                }
            });
        }
    }

    /**
     * 增加点击事件监听对象
     *
     * @param clickListener
     */
    public void setClickListener(IndexListener clickListener) {
        // May be called before or after rows are bound; null turns taps off.
        this.clickListener = clickListener;
    }
}
