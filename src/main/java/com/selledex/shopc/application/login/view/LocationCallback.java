/*
 * Signals that locating has ended, by success or by cancellation.
 */
package com.selledex.shopc.application.login.view;

/**
 * LocationCallback
 * 首页回调
 *
 */
public interface LocationCallback {

    void onLocated();
}
