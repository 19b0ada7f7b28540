/*
 * Callback that reports an integer progress value.
 */
package com.selledex.shopc.base.callback;

public interface ProgressListener {
    void onProgress(int progress);
}
