/*
 * Shows toasts with the application context, and only while enabled is true.
 */
package com.selledex.shopc.base.utils;

import android.widget.Toast;

import com.selledex.shopc.base.App;

public class ToastUtils {
	
	private static Toast toast;
    public static boolean enabled = true; //是否开启Toast


	public static void showToast(String content) {
        if(enabled) {
            // One Toast is created on first use and then reused, so quick repeated calls replace
            // the visible text instead of queuing new toasts.
            if (toast == null) {
                toast = Toast.makeText(App.getInstance().getApplicationContext(), content, Toast.LENGTH_SHORT);
            }
            toast.setText(content);
            toast.show();
        }
	}

	/**
	 * 短时显示
	 * @param msg
	 */
	public static void showShortToast(CharSequence msg) {
        if(enabled) {
            // Unlike showToast, each call creates a new Toast, so several messages queue one after
            // another.
            Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
	}

	/**
	 * 长时显示
	 * @param msg
	 */
	public static void showLongToast(CharSequence msg) {
        if(enabled) {
            Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
	}
}
