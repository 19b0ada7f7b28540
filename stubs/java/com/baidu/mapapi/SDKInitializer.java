// Stands in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer: the SDK start; the stand-in needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
