/*
 * Callback that reports which position, by integer index, was selected.
 */
package com.selledex.shopc.base.callback;

public interface IndexListener {
    void onIndexSelected(int index);
}
