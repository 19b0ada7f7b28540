// Stands in for OkGo 2.x's entry class (com.lzy.a.a, OkGo, as the app's obfuscated calls name it), over OkHttp 3.
// The system property shopc.server, when set, sends every request to that base, keeping path and query.
package com.lzy.a;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class a_2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final a_2 INSTANCE = new a_2();
    /** Answers read on OkHttp's threads and not yet delivered on the main looper. */
    public static final AtomicInteger DELIVERING = new AtomicInteger();

    /** getInstance() */
    public static a_2 a() {
        return INSTANCE;
    }

    /** post(url) */
    public static com.lzy.a.i.c a(String url) {
        return new com.lzy.a.i.c(url);
    }

    /** The one client all requests run on (tests read its dispatcher). */
    public static OkHttpClient client() {
        return CLIENT;
    }

    /** Calls queued or running plus answers still on their way to the main looper. */
    public static int runningCount() {
        // OkGo has no such count. It holds until a callback has run on the main looper, not just
        // until the call ends.
        return CLIENT.dispatcher().runningCallsCount() + CLIENT.dispatcher().queuedCallsCount() + DELIVERING.get();
    }

    /** cancelAll() */
    public void j() {
        CLIENT.dispatcher().cancelAll();
    }

    /** cancelTag(tag) */
    public void a(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
