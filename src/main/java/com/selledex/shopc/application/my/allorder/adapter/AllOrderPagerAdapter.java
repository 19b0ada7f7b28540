/*
 * Supplies the order pages for the title pager base: all orders, then orders waiting for payment,
 * for receipt and for evaluation. The four fragments are built once in the constructor, and
 * getItem hands back the same instance for a position, while the page count and titles come from
 * the titles array given to the base.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.allorder.view.AllOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitEvaluateOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitPayOrderFragment;
import com.selledex.shopc.application.my.allorder.view.WaitReceiveOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单切换
 */

public class AllOrderPagerAdapter extends OrderTitlePagerAdapter {

    List<Fragment> fragments;

    public AllOrderPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
        fragments = new ArrayList<>();

        AllOrderFragment allOrderFragment = new AllOrderFragment();
        WaitPayOrderFragment waitPayOrderFragment = new WaitPayOrderFragment();
        WaitReceiveOrderFragment waitReceiveOrderFragment = new WaitReceiveOrderFragment();
        WaitEvaluateOrderFragment waitEvaluateOrderFragment = new WaitEvaluateOrderFragment();

        fragments.add(allOrderFragment);
        fragments.add(waitPayOrderFragment);
        fragments.add(waitReceiveOrderFragment);
        // List order is page order, so titles[0] names the all-orders page and titles[3] the
        // waiting-for-evaluation page.
        fragments.add(waitEvaluateOrderFragment);

    }

    @Override
    public Fragment getItem(int position) {
        // A titles array longer than four makes the base report extra pages, and this get then
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
