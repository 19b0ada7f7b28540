/*
 * Logs under the tag "Green" only while enabled is true, and splits long text so that no single
 * Log.d call exceeds 3500 characters.
 */
package com.selledex.shopc.base.utils;

import android.util.Log;

public class LogUtils {
	
	private static int chunkSize = 3500;
	public static boolean enabled = true;

	public static void logLong(String content) {
		if(enabled) {
			int stringLength = content.length();
			int start = 0;
			int end = chunkSize;
			// At most 100 chunks, or 350000 characters, are logged. For example, 8000 characters
			// log as 0–3500, 3500–7000 and 7000–8000.
			for (int i = 0; i < 100; i++) {
				if (stringLength <= end) {
					Log.d("Green", content.substring(start, stringLength));
					break;
				} else {
					Log.d("Green", content.substring(start, end));
					start = end;
					end = end + chunkSize;
				}
			}
		}
	}
	
	public static void logError(String content) {
		if(enabled) {
			Log.e("Green", content);
		}
	}
}
