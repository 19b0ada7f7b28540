/*
 * Callback for a typed data load, reporting its start, a value of type T, or an error message.
 */
package com.selledex.shopc.base.callback;

public interface DataListener<T> {
    void onStart();
    void onSuccess(T t);
    void onError(String message);
}
