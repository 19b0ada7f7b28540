/*
 * Feeds each CSBtnBean's icon and name to the holder under the iv_cs_btn_icon and tv_cs_btn_text
 * ids.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.content.Context;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.pojo.CSBtnBean;

import java.util.List;

public class CSButtonAdapter extends com.zhy.a.a.a_2<CSBtnBean> {
    public CSButtonAdapter(Context context, int layoutId, List<CSBtnBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, CSBtnBean bean, int position) {
        // A null bean makes no holder calls.
        if (bean != null) {
            holder.a(R.id.iv_cs_btn_icon,bean.getIcon());
            holder.a(R.id.tv_cs_btn_text,bean.getName());
        }
    }
}
