/*
 * Parses a result map into a status, a result code and an auth code. resultStatus is read directly
 * from the map, and the result string is split on & into key=value pairs. The fields are set only
 * in the constructor and are read through getters.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map or a missing result entry leaves the remaining fields null instead of
        // throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // result 形如 success="true"&result_code="200"&auth_code="xxx"
        for (String pair : result.split("&")) {
            // A pair with no '=' is skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            // With removeBrackets set, a value wrapped in double quotes loses them, so
            // result_code="200" gives 200. The length check stops a lone quote character from
            // being stripped to an empty string.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched by prefix on the whole pair, and other keys are ignored. If a key
            // repeats, its last value wins.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
