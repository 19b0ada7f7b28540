/*
 * Renders an order status timeline from OrderStatusBean rows, giving the first and last rows
 * end-specific line, background and circle settings and showing each row's name, date and optional
 * description.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * 订单状态列表适配器
 */
public class OrderStatusAdapter extends a_2<OrderStatusBean> {

    public OrderStatusAdapter(Context context, int layoutId, List<OrderStatusBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, OrderStatusBean bean, int position) {
        // Row 0 passes false for the top line with the first background and red circle; later rows
        // pass true with the second background and grey circle.
        if (position == 0) {
            holder.a(R.id.view_order_status_top_line, false);
            holder.c(R.id.rl_order_status_content, R.mipmap.bg_order_status_item1);
            holder.a(R.id.iv_order_status_circle, R.drawable.circle_order_status_red);
        }else{
            holder.a(R.id.view_order_status_top_line,true);
            holder.c(R.id.rl_order_status_content,R.mipmap.bg_order_status_item2);
            holder.a(R.id.iv_order_status_circle, R.drawable.circle_order_status_grey);
        }

        // Only the last row passes false for the bottom line; with one item, position 0 matches
        // both this check and the first-row check.
        if(getItemCount()-1==position){
            holder.a(R.id.view_order_status_bottom_line,false);
        }else{
            holder.a(R.id.view_order_status_bottom_line,true);
        }

        if (bean != null) {
            holder.a(R.id.tv_order_status_name, bean.getStatusName());
            holder.a(R.id.tv_order_status_time, bean.getStatusDate());
            // Status code 20 passes false for the status view and skips its description.
            if (20 == bean.getStatusCode()){
                holder.a(R.id.tv_order_status_status,false);
            }else {
                holder.a(R.id.tv_order_status_status,true);
                holder.a(R.id.tv_order_status_status, bean.getStatusDesc());
            }
        }
    }
}
