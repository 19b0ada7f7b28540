/*
 * Fills one exchange record item from each RecordBean. The cover image loads through Glide with
 * default_square for both placeholder and error, then the name, status, points and creation date
 * are passed to their view ids.
 */
package com.selledex.shopc.application.my.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.pojo.RecordBean;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class RecordAdapter extends a_2<RecordBean> {

    Context context;

    public RecordAdapter(Context context, int layoutId, List<RecordBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void a(c holder, RecordBean recordBean, int position) {
        ImageView coverIv = (ImageView) holder.a(R.id.cover_iv);
        Glide.with(context).load(recordBean.getGoodsPic()).error(R.mipmap.default_square).placeholder(R.mipmap.default_square).into(coverIv);
        holder.a(R.id.name_tv, recordBean.getGoodsName());
        // The status is passed as the raw string from the bean, with no mapping here.
        holder.a(R.id.state_tv, recordBean.getStatus());
        // Uses the same suffix as the mall price, so 300 becomes "300积分".
        holder.a(R.id.integral_tv, recordBean.getIntegral() + "积分");
        holder.a(R.id.date_tv, recordBean.getCreateDate());
    }
}
