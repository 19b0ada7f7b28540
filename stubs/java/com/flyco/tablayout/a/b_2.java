// Stand-in for FlycoTabLayout's listener.OnTabSelectListener under its obfuscated name
// (com.flyco.tablayout.a.b, renamed b_2 by the decompiler), as the app implements it:
// onTabSelect, and b(int) = onTabReselect.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

public interface b_2 extends OnTabSelectListener {
    void b(int position);

    @Override
    default void onTabReselect(int position) {
        b(position);
    }
}
