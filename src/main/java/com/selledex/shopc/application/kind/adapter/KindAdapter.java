/*
 * Shows the top-level category list as a single-selection column. Tapping a row first marks it
 * selected in the data list and redraws all rows, then reports the position to the
 * OnItemClickListener. convert paints the selected row white with red text, and the others with
 * the common background and normal text colour. The selection lives in the KindBean objects
 * themselves, so the list the caller passed in reflects it.
 */
package com.selledex.shopc.application.kind.adapter;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.contract.OnItemClickListener;
import com.selledex.shopc.application.kind.pojo.KindBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KindAdapter extends CommonAdapter<KindBean> {
    /**
     * The constructor replaces this with the same list given to the super constructor, so changes
     * made by selectItem are what convert sees.
     */
    private List<KindBean> kinds = new ArrayList<>();
    private OnItemClickListener listener;

    public KindAdapter(Context context, int layoutId, List<KindBean> datas) {
        super(context, layoutId, datas);
        this.kinds = datas;
    }

    @Override
    protected void convert(ViewHolder holder, KindBean kind, final int position) {
        if (kind != null) {
            holder.setText(R.id.tv_kind_name, kind.getCategoryName());

            holder.setOnClickListener(R.id.rl_kind_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the listener runs, so the listener already
                    // sees the new state.
                    selectItem(position);
                    // setListener must have been called before any tap, because the listener is
                    // invoked without a null check.
                    listener.onItemClick(position);
                }
            });
            // Both colours are set on every bind, so a recycled view never keeps an old highlight.
            if (kind.isSelected()) {
                holder.setBackgroundColor(R.id.rl_kind_item, CommonUtils.getColor(R.color.white));
                holder.setTextColor(R.id.tv_kind_name, CommonUtils.getColor(R.color.redColor));
            } else {
                holder.setBackgroundColor(R.id.rl_kind_item, CommonUtils.getColor(R.color.common_bg));
                holder.setTextColor(R.id.tv_kind_name, CommonUtils.getColor(R.color.textColor));
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets exactly the flag at the given position and clears all others. For example, position 2
     * in five items leaves only index 2 selected, and a position outside 0 to size-1 clears every
     * flag. When ListUtils.isNotEmpty reports false, nothing changes and no refresh happens.
     */
    public void selectItem(int position) {
        if (ListUtils.isNotEmpty(kinds)) {
            for (int i = 0; i < kinds.size(); i++) {
                if (i == position) {
                    kinds.get(i).setSelected(true);
                } else {
                    kinds.get(i).setSelected(false);
                }
            }
            // A full refresh re-runs convert on every visible row, which removes the previous
            // highlight.
            notifyDataSetChanged();
        }
    }
}
