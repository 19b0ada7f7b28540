/*
 * Binds a list of label strings to rows, each with a text view and a delete view whose clicks hand
 * the row's position to one of two callbacks given to the constructor. The adapter only forwards
 * positions; removing a label or acting on a tap is left to those callbacks, and neither callback
 * is checked for null before it is called.
 */
package com.selledex.shopc.application.kind.adapter;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.base.callback.ProgressListener;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * 标签
 */

public class LabelAdapter extends a_2<String> {

    OnDeleteListener onDeleteListener;

    ProgressListener onItemClickListener;

    public LabelAdapter(Context mContext, int layoutId, List<String> mDatas, OnDeleteListener onDeleteListener, ProgressListener onClickListener) {
        super(mContext, layoutId, mDatas);
        this.onDeleteListener = onDeleteListener;
        this.onItemClickListener = onClickListener;
    }

    @Override
    protected void a(c holder, String item, final int position) {
        holder.a(R.id.laber_tv, item);
        // Each click reports the position this method received, captured in the final parameter,
        // with no lookup of the current position at click time.
        holder.a(R.id.laber_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteListener.onDelete(position);
            }
        });

        holder.a(R.id.laber_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onProgress(position);
            }
        });
    }

    /**
     * 删除标签监听
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
