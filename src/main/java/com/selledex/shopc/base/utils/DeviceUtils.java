/*
 * Reads facts about the device and the app through the App's application context: version code and
 * name, the telephony device ID, and whether a package is installed. ApiClient sends the device ID
 * with every request as "imei". Lookup failures are caught where shown and give a fallback value.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.selledex.shopc.base.App;

import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {
    /**
     * 获取软件版本号，对应AndroidManifest.xml下android:versionCode
     */
    public static int getVersionCode() {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = App.getInstance().getApplicationContext().getPackageManager().
                    getPackageInfo(App.getInstance().getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(){
        PackageManager pm = App.getInstance().getApplicationContext().getPackageManager();
        // Stays empty if the package name is not found.
        String version = "";
        try {
            version = pm.getPackageInfo(App.getInstance().getApplicationContext().getPackageName(), 1).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getImei(){
        TelephonyManager telephonyManager = (TelephonyManager) App.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission, and may return null on devices without telephony.
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    public static boolean isPackageInstalled(String packagename) {
        // Collects every installed package name, then checks whether the given name is among them.
        // A null list returns false.
        List<PackageInfo> list = App.getInstance().
                getApplicationContext().getPackageManager().getInstalledPackages(0);
        List<String> str = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String packageName = list.get(i).packageName;
                str.add(packageName);
            }
        }
        // Exact, case-sensitive match, so a null or unknown name gives false.
        if (str.contains(packagename)) {
            return true;
        } else {
            return false;
        }
    }

}
