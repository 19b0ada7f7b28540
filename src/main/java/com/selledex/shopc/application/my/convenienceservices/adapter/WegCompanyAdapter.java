/*
 * Binds a list of WegCompanyBean items into RecyclerView rows, each showing the bean's show name,
 * and reports the tapped row's bean to a caller-supplied listener. CompanySpinnerPopup uses it for
 * its company dropdown.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WegCompanyAdapter extends CommonAdapter<WegCompanyBean> {

    /**
     * Set once in the constructor and called on every row tap without a null check, so it must be
     * non-null.
     */
    private OnItemClickListener listener;

    public WegCompanyAdapter(Context context, int layoutId, List<WegCompanyBean> datas, OnItemClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final WegCompanyBean bean, final int position) {
        holder.setText(R.id.item_view, bean.getShowName());
        holder.setOnClickListener(R.id.item_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(WegCompanyBean bean);
    }
}
