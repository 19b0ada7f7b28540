/*
 * Runs a single request and sorts the response text by its shape. A body wrapped in braces goes to
 * onSuccess, and any other body goes to onError with a fixed message. A transport failure passes
 * the exception message to onError.
 */
package com.selledex.shopc.base.manager;

import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.utils.MiscUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求
 */
public class HttpRequest {

    public void execute(final Object tag, HttpMethod method, final String url, Map<String, String> params, final ResultListener listener) {
        MiscUtils.getTxtFileName(url);

        ((com.lzy.a.i.c) com.lzy.a.a_2.a(url).b(tag).a(params)).a(new com.lzy.a.c.c() {
            @Override
            public void a(java.lang.String s, Call call, Response response) {
                // Only the first and last characters are checked. For example, "[1]" or "" goes to
                // onError.
                if (s.startsWith("{") && s.endsWith("}")) {
                    listener.onSuccess(s);
                } else {
                    listener.onError("这货不是json格式");
                }
            }

            @Override
            public void a(Call call, Response response, java.lang.Exception e) {
                super.a(call, response, e);
                // getMessage can be null, so onError may receive null.
                listener.onError(e.getMessage());
            }

            @Override
            public void a(String s, java.lang.Exception e) {
                super.a(s, e);
            }
        });
    }

}
