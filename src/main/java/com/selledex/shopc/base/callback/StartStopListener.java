/*
 * Callback that marks the start and the stop of some activity.
 */
package com.selledex.shopc.base.callback;

public interface StartStopListener {
    void onStart();
    void onStop();
}
