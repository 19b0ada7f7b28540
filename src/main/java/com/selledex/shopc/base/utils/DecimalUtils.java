/*
 * Adds or subtracts two decimal strings with exact BigDecimal arithmetic. For example, "1.10" plus
 * "2.205" gives "3.305".
 */
package com.selledex.shopc.base.utils;

import java.math.BigDecimal;

public class DecimalUtils {

    public static String add2(String str1, String str2) {
//        两个参数的和
        String add = new BigDecimal(str1).add(new BigDecimal(str2)).toString();
        return add;
    }

    public static String subtract2(String str1, String str2) {
//        两个参数的差
        String add = new BigDecimal(str1).subtract(new BigDecimal(str2)).toString();
        return add;
    }

}
