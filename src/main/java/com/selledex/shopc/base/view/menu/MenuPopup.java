/*
 * Builds a dropdown menu as a vertical list of text rows inside a PopupWindow. addItem appends one
 * row per call in the order added, and show displays the popup below the anchor view. Clicking a
 * row dismisses the popup first, then hands that item's id to the listener.
 */
package com.selledex.shopc.base.view.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 标题栏右上角的下拉菜单
 */
public class MenuPopup {

    private final Activity activity;
    private final MenuItemListener listener;
    private final LinearLayout contentView;
    private final PopupWindow popupWindow;

    public MenuPopup(Activity activity, MenuItemListener listener) {
        this.activity = activity;
        this.listener = listener;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xEE333333);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable, together with focusable and outside-touchable, lets a
        // touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public void addItem(final MenuItem item) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        TextView itemView = new TextView(activity);
        itemView.setText(item.title);
        itemView.setTextColor(0xFFFFFFFF);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setPadding(padding, padding, padding * 2, padding);
        itemView.setCompoundDrawablePadding(padding);
        if (item.icon != null) {
            int size = (int) (20 * density);
            // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, uses the drawable's current bounds; icons are drawn as 20 dp squares.
            item.icon.setBounds(0, 0, size, size);
            itemView.setCompoundDrawables(item.icon, null, null, null);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onMenuItemClick(item.id);
            }
        });
        contentView.addView(itemView);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface MenuItemListener {
        void onMenuItemClick(int id);
    }
}
