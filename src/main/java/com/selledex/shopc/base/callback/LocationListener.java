/*
 * Callback that receives a picked location as coordinates plus an address, or a cancellation.
 */
package com.selledex.shopc.base.callback;

public interface LocationListener {
    void onLocated(Double latitude, Double longitude, String address);
    void onCancel();
}
