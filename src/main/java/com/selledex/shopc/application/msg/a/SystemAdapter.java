/*
 * Binds SystemBean messages to rows. Creation and expiry timestamps are formatted through
 * TimeUtils, and the title and content are set as text. A non-empty picture path loads a cover
 * through Glide with a placeholder. The expiry flag picks one of two background drawables for
 * state_layout.
 */
package com.selledex.shopc.application.msg.a;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.pojo.SystemBean;
import com.selledex.shopc.base.utils.TimeUtils;
import com.zhy.a.a.a_2;
import com.zhy.a.a.c;

import java.util.List;

public class SystemAdapter extends a_2<SystemBean> {

    Context context;

    public SystemAdapter(Context context, int layoutId, List<SystemBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void a(c holder, final SystemBean item, final int position) {
        try {
            String time = TimeUtils.formatTimestamp(item.getCreateDate());
            holder.a(R.id.date_tv, time);
            // An expiry date of 0 skips formatting and passes false for time_tv; any other value
            // is formatted and passed with true.
            if (item.getExpiryDate() != 0) {
                String expireTime = TimeUtils.formatTimestamp(item.getExpiryDate());
                holder.a(R.id.time_tv, expireTime);
                holder.a(R.id.time_tv, true);
            } else {
                holder.a(R.id.time_tv, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.a(R.id.date_tv, "未知");
            holder.a(R.id.time_tv, "未知");
        }
        holder.a(R.id.title_tv, item.getTitle());
        holder.a(R.id.centent_tv, item.getContent());
        if(!TextUtils.isEmpty(item.getPicPath())){
            holder.a(R.id.cover_iv, true);
            ImageView cover_iv = holder.a(R.id.cover_iv);
            Glide.with(context).load(item.getPicPath()).placeholder(R.mipmap.default_rectangle).into(cover_iv);
        }else {
            holder.a(R.id.cover_iv,false);
        }
        // A flag of "0" selects the grey background; any other value selects the white one.
        if (item.getExpiryFlag().equals("0")){
            holder.b(R.id.state_layout,R.drawable.msg_system_grey_item_bg);
        }else {
            holder.b(R.id.state_layout,R.drawable.msg_system_white_item_bg);
        }
    }
}
