/*
 * Callback with a single no-argument notification that some work has finished.
 */
package com.selledex.shopc.base.callback;

public interface CompleteListener {
    void onComplete();
}
