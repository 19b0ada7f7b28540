/*
 * Receives event codes, result strings, key-value pairs and labelled messages at five levels from
 * message to trace; unlike the other views here, it extends no base view.
 */
package com.selledex.shopc.application.my.allorder.actions;

public interface OrderEventView {
    void onCode(int event);

    void onResult(int code, String result);

    void onResultWithCode(int event, String from, int code);

    void onPair(String key, String value);

    void onMessage(int event, String label);

    void onWarning(int event, String label);

    void onInfo(int event, String label);

    void onDebug(int event, String label);

    void onTrace(int event, String label);
}
