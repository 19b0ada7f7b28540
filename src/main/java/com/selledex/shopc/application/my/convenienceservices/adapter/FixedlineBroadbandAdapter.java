/*
 * Binds items whose itemName holds "直充" once as a separator, passing the text after it both as the
 * value and after "售价：". isSelect marks the chosen item, and taps go to a TabSelectListener by
 * position.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.contract.TabSelectListener;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;

import java.util.List;

public class FixedlineBroadbandAdapter extends com.zhy.a.a.a_2<FixedlineBroadbandBean> {
    private TabSelectListener selectListener;

    public FixedlineBroadbandAdapter(Context context, int layoutId, List<FixedlineBroadbandBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, FixedlineBroadbandBean bean, final int position) {
        // split drops trailing empty strings, so "A直充50" gives two parts and passes, while "A直充"
        // gives one and is skipped; index [1] below is therefore always present.
        if (bean != null && !TextUtils.isEmpty(bean.getItemName()) && 2 == bean.getItemName().split("直充").length){
            holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);
            holder.a(R.id.tv_cs_selling_price, true);
            holder.a(R.id.tv_cs_selling_price,"售价：" + bean.getItemName().split("直充")[1]);
            holder.a(R.id.tv_cs_value,bean.getItemName().split("直充")[1]);
            // isSelect picks the selected or normal background on each bind, overriding the normal
            // one set above.
            if (bean.isSelect())
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_selected);
            else
                holder.b(R.id.ll_cs_item_bg, R.drawable.bg_cs_item_normal);

            holder.a(R.id.ll_cs_item_bg).setClickable(true);
            holder.a(R.id.ll_cs_item_bg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position captured at bind time; with no listener
                    // set, the tap does nothing.
                    if (selectListener != null)selectListener.onTabSelected(position);
                }
            });
        }
    }

    public void setSelectListener(TabSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
