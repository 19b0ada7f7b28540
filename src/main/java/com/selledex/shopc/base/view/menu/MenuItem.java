/*
 * Holds an id, a title and an optional icon; MenuPopup reads these fields and passes the id back
 * on click.
 */
package com.selledex.shopc.base.view.menu;

import android.graphics.drawable.Drawable;

/**
 * 弹出菜单项
 */
public class MenuItem {

    final int id;
    final String title;
    final Drawable icon;

    public MenuItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
