/*
 * Callback reporting the position of the chosen sort option.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

public interface SortSelectListener {
    void onSortSelected(int position);
}
