/*
 * Reports whether a list holds at least one element, treating null as empty.
 */
package com.selledex.shopc.base.utils;

import java.util.List;

public class ListUtils {

	/**
	 * 检测list是否为空，返回false（为空）或true（不为空）
	 * @param list
	 * @return
	 */
	public static boolean isNotEmpty(List list) {
		return list != null && list.size() > 0;
	}

}
