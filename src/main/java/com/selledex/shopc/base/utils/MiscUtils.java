/*
 * Static helpers with no shared state: hashing, string splitting and padding, countdown and
 * distance text, a view rotation, touch hit-testing, dp conversion and a digit check.
 */
package com.selledex.shopc.base.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.selledex.shopc.base.App;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MiscUtils {
	
	/**
	 * MD5加密算法工具
	 * @param string
	 * @return
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			// Hashes the UTF-8 bytes, so the same text gives the same digest on every device. Both
			// checked exceptions are rethrown unchecked.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("NoSuchAlgorithmException", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UnsupportedEncodingException", e);
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Integer.toHexString drops the leading zero, so one is added for bytes below 0x10.
			// Byte 0x0A becomes "0a", which keeps the result at 32 lowercase hex characters.
			if((b & 0xFF) < 0x10) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return  hex.toString();
	}
	
	/**
	 * 获取txt文件名字
	 * @param url
	 * @return
	 */
	public static String getTxtFileName(String url) {
        // Every question mark is removed before the text after the last slash is taken, so
        // "a/b/c?id=1" becomes "cid=1.txt".
        url = url.replaceAll("[?]", "");
        return url.substring(url.lastIndexOf("/") + 1, url.length()) + ".txt";
	}
	
	/**
	 * 去掉末尾的分号后按逗号","分割数据
	 */
	public static List<String> splitComma(String name) {
		// An empty name makes this substring throw, so callers must pass at least one character.
		String ch1 = name.substring(name.length() - 1 , name.length());

		String str = name;
		if(ch1.equals(";")){
			str = name.substring(0, name.length() - 1);
		}
		// split drops trailing empty pieces, so "a,b;" and "a,b,;" both give [a, b].
		String[] strArray = str.split(",");
		List<String> arrList = new ArrayList<String>();
		for(int i=0;i<strArray.length;i++){
			arrList.add(strArray[i]);
		}
		return arrList;
	}

	/**
	 * 按冒号":"分割数据
	 * @param name 传递的数据
	 * @return 返回分割后的集合
	 */
	public static List<String> splitColon(String name) {
		String ch1 = name.substring(name.length() - 1 , name.length());
		String str = name;
		if(ch1.equals(":")){
			str = name.substring(0, name.length() - 1);
		}
		// Works like splitComma, but a single trailing colon is removed first: "1:2:" gives [1,
		// 2].
		String[] strArray = str.split(":");
		List<String> arrList = new ArrayList<String>();
		for(int i=0;i<strArray.length;i++){
			arrList.add(strArray[i]);
		}
		return arrList;
	}


	/**
	 * 将从服务器传过来的剩余时间换成天数<br />
	 * 	1.当时间差小于等于0，显示00:00:00:00<br />
	 * 	2.当时间差小于一分钟，显示00:00:00:sec<br />
	 * 	3.当时间差大于1分钟，小于一小时，显示00:00:mm:ss<br />
	 *  4.当时间差大于1小时，小于1天，显示00:hh:mm:ss<br />
	 *  5.当时间差大于一天，小于100天，显示dd:hh:mm:ss<br />
	 * 	6.当时间差大于100天，显示99:23:59:59<br />
	 * @param diff 传递过来的剩余时间，单位为毫秒
	 * @return 返回处理后的格式字符串
	 */
	public static String formatDuration(long diff) {
		// Milliseconds are truncated to whole seconds, so any positive value under 1000 shows as
		// all zeros.
		diff /= 1000;
		String time;
		if (diff <= 0) {  // 时间差小于等于0
			time = "00:00:00:00";
		} else if (diff < 60) { // 时间差小于1分
			time = "00:00:00:" + padTwoDigits(diff);
		} else if (diff >= 60 && diff < 60 * 60) { // 时间差大于1分，小于1小时
			long mm = (diff / 60);
			long ss = (diff % 60);
			time = "00:00:" + padTwoDigits(mm) + ":" + padTwoDigits(ss);
		} else if (diff >= 60 * 60 && diff < 60 * 60 * 24) { // 时间差大于1小时，小于1天
			long hh = (diff / 60 / 60);
			long mm = (diff / 60 % 60);
			long ss = (diff % 60);
			time = "00:" + padTwoDigits(hh) + ":" + padTwoDigits(mm) + ":"
					+ padTwoDigits(ss);
		} else if (diff >= (60 * 60 * 24) && diff < 60 * 60 * 24 * 100) { // 时间差大于一天小于100天
			// For example, 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second,
			// giving "01:01:01:01". Anything from 8640000 s, which is 100 days, upward takes the
			// capped last branch.
			long dd = (diff / 60 / 60 / 24);
			long hh = (diff / 60 / 60 % 24);
			long mm = (diff / 60 % 60);
			long ss = (diff % 60);
			time = padTwoDigits(dd) + ":" + padTwoDigits(hh) + ":"
					+ padTwoDigits(mm) + ":" + padTwoDigits(ss);
		} else {  // 时间差大于100天
			time = "99:23:59:59";
		}
		return time;
	}
	
	/**
	 * 格式化时间的内部方法
	 * @param t
	 * @return
	 */
	private static String padTwoDigits(long t) {
		// Only 0 to 9 gain a leading zero. Negative values and values of 10 or more pass through
		// unchanged.
		if (t >= 0 && t < 10){
			return "0" + Long.toString(t);
		} else {
			return t + "";
		}
	}
	
	/**
	 * 将距离转换为字符串
	 * @param dis 距离整数值，单位为m
	 * @return
	 */
	public static String formatDistance(int dis) {
		String distance = "";
		// Above 100000 m the kilometres are truncated to an integer, so 123456 gives "123Km".
		if (dis > 100000) {
			distance = dis / 1000 + "Km";
		} else if (dis <= 100000 && dis >= 1000) {
			// value counts tenths of a kilometre. 1550 gives 15 and "1.5Km", while 2000 gives 20
			// and "2Km" with no decimal.
			int value = dis * 10 / 1000;
			if (value % 10 == 0) {
				distance = value / 10 + "Km";
			} else {
				distance = value / 10f + "Km";
			}
		} else {
			// Values from 500 to 999 are shown in metres, so 750 gives "750m". Negative distances
			// also land on "<500m".
			if (dis < 500) {
				distance = "<500m";
			} else {
				distance = dis + "m";
			}
		}
		return distance;
	}

    /**
     * view旋转动画
     *
     * @param view       imageview
     * @param fromDegree 开始角度
     * @param toDegree   结束角度
     */
    public static void rotateView(View view ,int fromDegree, int toDegree) {
        // The pivot is the view's centre in its own coordinates. Before layout, width and height
        // are 0, so the view would turn around its top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        // 开始角度，结束角度，旋转中心x，旋转中心y
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, pivotX, pivotY);
        rotateAnimation.setDuration(600);
        // 当动画结束的时候是否应用转换
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

	/**
	 * 在字符串最后两位之前插入冒号
	 *
	 * @param src 需要被分割的字符串
	 * @return ...:44
	 */
	public static String insertColon(String src) {

		// src needs at least two characters or the substrings throw. For example, "1234" becomes
		// "12:34".
		StringBuffer sb = new StringBuffer();

		// 获取前半部分
		String srcBefore = src.substring(0, src.length() - 2);

		sb.append(srcBefore);

		// 添加冒号
		sb.append(":");

		// 添加最后两位
		String srcLast = src.substring(src.length() - 2, src.length());

		sb.append(srcLast);

		return sb.toString();
	}

	/**
	 * 判断点击时的点是否在目标View外面
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isOutsideEditText(View v, MotionEvent event) {
		// A null view or any view that is not an EditText counts as inside and returns false.
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds come from the view's position in the window. The comparisons are strict,
			// so a touch exactly on an edge counts as outside.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	public static int dpToPx(float dp) {
		final float scale = App.getInstance().getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
		// 0.5 = 5 px.
		return (int) (dp * scale + 0.5f);
	}

    /**
     * 判断字符串是否为数字串，纯数字则返回true
     * @param str
     * @return
     */
    public static boolean isNumeric( String str ){
        if( str == null || "".equals( str ) ){
            return false;
        }
        // The empty string is rejected above because the * pattern would match it. Only ASCII
        // digits pass, so "-1" and "1.5" both return false.
        return Pattern.compile( "[0-9]*" ).matcher( str ).matches();
    }
}
