/*
 * Single callback reporting which list position was clicked.
 */
package com.selledex.shopc.application.kind.contract;

public interface OnItemClickListener {
    void onItemClick(int position);
}
