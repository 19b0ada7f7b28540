/*
 * Implements b_2 with an empty b, so subclasses need not override it.
 */
package com.selledex.shopc.application.home.homepage.view;

import com.flyco.tablayout.a.b_2;

/**
 * 自定义Tab导航事件
 *
 */

public abstract class HomeTabListener implements b_2 {

    @Override
    public void b(int position) {

    }
}
