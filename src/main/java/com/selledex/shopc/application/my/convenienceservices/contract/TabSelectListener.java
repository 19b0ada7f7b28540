/*
 * Callback reporting the index of the selected tab.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

public interface TabSelectListener {
    void onTabSelected(int tabIndex);
}
