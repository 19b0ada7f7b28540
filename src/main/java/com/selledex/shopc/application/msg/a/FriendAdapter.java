/*
 * Binds FriendBean entries to swipeable rows, where the avatar is always the default drawable and
 * the title is the friend nickname or the shop name. Clicks on the row, the remark view and the
 * delete button go to the matching FriendActionListener method. Each call carries the position and
 * item captured when the row was bound.
 */
package com.selledex.shopc.application.msg.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.pojo.FriendBean;
import com.selledex.shopc.base.view.RoundImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class FriendAdapter extends a_2<FriendBean> {

    Context context;
    FriendActionListener listener;

    public FriendAdapter(Context context, int layoutId, List<FriendBean> datas,FriendActionListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final FriendBean item, final int position) {
        RoundImageView roundImageView = holder.a(R.id.port_riv);
        int res = R.drawable.ease_default_avatar;
        roundImageView.setImageResource(res);
        // Spaces are stripped before the empty check, so a nickname of "   " falls back to the
        // shop name, while other whitespace such as a tab does not.
        if(TextUtils.isEmpty(item.getFriendNickname()) || item.getFriendNickname().replaceAll(" ","").equals("")){
            holder.a(R.id.name_tv,item.getShopName());
        }else {
            holder.a(R.id.name_tv,item.getFriendNickname());
        }

        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position,item);
            }
        });

        holder.a(R.id.remark_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemarkClick(position,item);
            }
        });
        // Declared final so the delete click handler can reach the swipe layout of this same row.
        final SwipeMenuLayout layout = holder.a(R.id.swipe_layout);
        holder.a(R.id.del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c() on the swipe layout runs before onDeleteClick is delivered.
                layout.c();
                listener.onDeleteClick(position,item);
            }
        });
    }

    public interface FriendActionListener{
        void onItemClick(int position,FriendBean item);


        void onRemarkClick(int position, FriendBean item);

        void onDeleteClick(int position, FriendBean item);
    }
}
