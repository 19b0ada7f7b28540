/*
 * Reads screen sizes and scales values by the application's display density.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.selledex.shopc.base.App;

/**
 * Screen相关的工具类
 */
public class ScreenUtils {

	/**
	 * 获取屏幕的高度
	 * @return 屏幕的高度
	 */
	public static int getScreenHeight(){
		WindowManager windowManager = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * 获取手机状态栏的高度
	 * @return 状态栏高度
	 */
	public static int getStatusBarHeight(){
		Class<?> c;
		// Returns -1 when the internal dimen field cannot be reached through reflection or any
		// other step fails.
		int statusHeight = -1;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			Object object = c.newInstance();
			int height = Integer.parseInt(c.getField("status_bar_height").get(object).toString());
			statusHeight = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(height);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return statusHeight;
	}

	/**
	 * 将数值除以屏幕密度后四舍五入
	 */
	public static int dpToPx(float dpValue) {
		final float scale = App.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
		// Divides by density and rounds by adding 0.5: 45 at density 2 gives 22.5 + 0.5 = 23.
		return (int) (dpValue / scale + 0.5f);
	}
}
