// Stand-in for mcxtzhang's NestFullListView library: NestFullViewHolder under its obfuscated name
// (com.mcxtzhang.nestlistview.b, renamed b_2 by the decompiler), members as the app calls them:
// a(id) = getView, a(id, text) = setText, a(id, visible) = setVisible.
package com.mcxtzhang.nestlistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class b_2 {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    b_2(View convertView) {
        this.convertView = convertView;
    }

    /** getView */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** setText */
    public b_2 a(int viewId, String text) {
        TextView tv = a(viewId);
        tv.setText(text);
        return this;
    }

    /** setVisible */
    public b_2 a(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
