/*
 * Callback with a single no-argument notification that the user confirmed.
 */
package com.selledex.shopc.base.callback;

public interface ConfirmListener {
    void onConfirm();
}
