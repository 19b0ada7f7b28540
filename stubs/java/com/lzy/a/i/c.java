// Stands in for OkGo 2.x's PostRequest (com.lzy.a.i.c as the app's obfuscated calls name it):
// a form POST run asynchronously on OkHttp, its answer handed to the callback on the main looper.
package com.lzy.a.i;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class c {

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public c(String url) {
        this.url = url;
    }

    /** tag(tag): cancelTag(tag) cancels this request. */
    public c b(Object tag) {
        this.tag = tag;
        return this;
    }

    /** params(map) */
    public c a(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /** execute(callback) */
    public void a(final com.lzy.a.c.c callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(target(url)).tag(tag).post(form.build()).build();
        com.lzy.a.a_2.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(call, null, e);
                        callback.a(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.a(body, call, response);
                            callback.a(body, null);
                        } else {
                            Exception e = new IOException("HTTP " + response.code() + " " + body);
                            callback.a(call, response, e);
                            callback.a(null, e);
                        }
                    }
                });
            }
        });
    }

    private static void deliver(final Runnable r) {
        com.lzy.a.a_2.DELIVERING.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } finally {
                    com.lzy.a.a_2.DELIVERING.decrementAndGet();
                }
            }
        });
    }

    /** The URL as written, or the same path and query on the base in shopc.server when that is set. */
    static HttpUrl target(String url) {
        HttpUrl original = HttpUrl.get(url);
        // OkGo has no such switch: redirecting through this system property exists only in this
        // stub.
        String server = System.getProperty("shopc.server");
        if (server == null || server.isEmpty()) {
            return original;
        }
        HttpUrl base = HttpUrl.get(server);
        // Worked example: a base path of /api/ becomes /api, so an original path /a/b becomes
        // /api/a/b; the original query is kept.
        String prefix = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        return original.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                .encodedPath(prefix + original.encodedPath()).build();
    }
}
