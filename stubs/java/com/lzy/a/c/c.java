// Stands in for OkGo 2.x's StringCallback (com.lzy.a.c.c as the app's obfuscated calls name it):
// the answer body as a String, delivered on the main thread.
package com.lzy.a.c;

import okhttp3.Call;
import okhttp3.Response;

public abstract class c {

    /** onSuccess(body, call, response) */
    public abstract void a(String s, Call call, Response response);

    /** onError(call, response, e); response is null when no answer came. */
    public void a(Call call, Response response, Exception e) {
    }

    /** onAfter(body, e): after success (e null) or error (body null). */
    public void a(String s, Exception e) {
    }
}
