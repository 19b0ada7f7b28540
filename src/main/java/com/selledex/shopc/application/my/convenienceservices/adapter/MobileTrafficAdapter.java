/*
 * Binds mobile traffic items, choosing background, price text and clickability from numberChoice,
 * mode and advicePrice. Taps on clickable items go to a TabSelectListener by position. mode comes
 * only from setMode and defaults to 0.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;

import java.util.List;

public class MobileTrafficAdapter extends com.zhy.a.a.a_2<MobileTrafficBean> {
    /**
     * Read only for items whose numberChoice is "0"; 0 and any other value give those items
     * different looks.
     */
    private int mode;
    private TabSelectListener selectListener;

    public MobileTrafficAdapter(Context context, int layoutId, List<MobileTrafficBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, MobileTrafficBean bean, final int position) {
        // numberChoice "0" items are never clickable: mode 0 uses the normal background and passes
        // false for the price view; other modes use the unselect background, pass true and the
        // "售价：暂无" text.
        if ("0".equals(bean.getNumberChoice())){
            if (mode == 0){
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.ll_cs_item_bg).setClickable(false);
                holder.a(R.id.tv_cs_selling_price,false);
                holder.a(R.id.tv_cs_value,bean.getFaceName());
            }else{
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_unselect);
                holder.a(R.id.ll_cs_item_bg).setClickable(false);
                holder.a(R.id.tv_cs_value,bean.getFaceName());
                holder.a(R.id.tv_cs_selling_price,true);
                holder.a(R.id.tv_cs_selling_price,"售价：暂无");
            }
        }else{
            // Without advicePrice an item gets the normal background, false for the price view and
            // never the selected look. Otherwise advicePrice "9.5" yields "售价：9.5元", and isSelect
            // picks the background.
            if (TextUtils.isEmpty(bean.getAdvicePrice())){
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.tv_cs_selling_price,false);
                holder.a(R.id.tv_cs_value,bean.getFaceName());
            }else{
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
                holder.a(R.id.tv_cs_selling_price,true);
                holder.a(R.id.tv_cs_selling_price,"售价："+bean.getAdvicePrice()+"元");
                holder.a(R.id.tv_cs_value,bean.getFaceName());
                if (bean.isSelect())
                    holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_selected);
                else
                    holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
            }
            // Turns clickability back on, since the numberChoice "0" branch turns it off for this
            // view.
            holder.a(R.id.ll_cs_item_bg).setClickable(true);
            holder.a(R.id.ll_cs_item_bg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is captured at bind time; nothing happens while no listener is set.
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
