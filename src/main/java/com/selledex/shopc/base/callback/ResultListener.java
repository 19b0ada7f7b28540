/*
 * Callback used by HttpRequest: onSuccess gets a response body shaped like a JSON object, and
 * onError gets a message.
 */
package com.selledex.shopc.base.callback;

public interface ResultListener {
    void onSuccess(String data);
    void onError(String message);
}
