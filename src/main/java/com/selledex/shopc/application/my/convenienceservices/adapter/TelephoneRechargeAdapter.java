/*
 * Binds phone recharge items as amounts with "元" appended, choosing background, price text and
 * clickability from numberChoice, mode and advicePrice. Taps on clickable items go to a
 * TabSelectListener by position. mode is set only through setMode and starts at 0.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;

import java.util.List;

public class TelephoneRechargeAdapter extends com.zhy.a.a.a_2<TelephoneRechargeBean>{
    /**
     * Matters only for numberChoice "0" items: 0 keeps the normal background with no price text,
     * and any other value shows the unselect look with "售价：暂无".
     */
    private int mode;
    private TabSelectListener selectListener;

    public TelephoneRechargeAdapter(Context context, int layoutId, List<TelephoneRechargeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, TelephoneRechargeBean bean, final int position) {
        // numberChoice "0" items are made not clickable and get no click listener in either mode,
        // e.g. rechargeAmount "50" is passed as "50元" either way.
        if ("0".equals(bean.getNumberChoice())){
            if (mode == 0){
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.ll_cs_item_bg).setClickable(false);
                holder.a(R.id.tv_cs_selling_price,false);
                holder.a(R.id.tv_cs_value,bean.getRechargeAmount()+"元");
            }else{
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_unselect);
                holder.a(R.id.ll_cs_item_bg).setClickable(false);
                holder.a(R.id.tv_cs_value,bean.getRechargeAmount()+"元");
                holder.a(R.id.tv_cs_selling_price,true);
                holder.a(R.id.tv_cs_selling_price,"售价：暂无");
            }
        }else{
            // An empty advicePrice gives the normal background, false for the price view and no
            // selected look; otherwise advicePrice "49.8" yields "售价：49.8元", and isSelect picks
            // the background.
            if (TextUtils.isEmpty(bean.getAdvicePrice())){
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.tv_cs_selling_price,false);
                holder.a(R.id.tv_cs_value,bean.getRechargeAmount()+"元");
            }else{
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.tv_cs_selling_price,true);
                holder.a(R.id.tv_cs_selling_price,"售价："+bean.getAdvicePrice()+"元");
                holder.a(R.id.tv_cs_value,bean.getRechargeAmount()+"元");
                if (bean.isSelect())
                    holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_selected);
                else
                    holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
            }
            // Restores clickability that the numberChoice "0" branch switches off on this view, so
            // every item outside that branch accepts taps, even without a price.
            holder.a(R.id.ll_cs_item_bg).setClickable(true);
            holder.a(R.id.ll_cs_item_bg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the position captured at bind time; with no listener set, the tap
                    // is ignored.
                    if (selectListener != null)selectListener.onTabSelected(position);
                }
            });
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectListener(TabSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
