// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing): no money moves, so every payment answers
// unpaid (resultStatus 6001, the user left the cashier). Only a test may make the next payment succeed, through
// payForTest(true): payV2 then answers 9000 and, as Alipay's server does, first posts the asynchronous
// notification (out_trade_no, total_amount, trade_status=TRADE_SUCCESS) to the order's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {

    private static final AtomicBoolean PAY_NEXT = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payV2 pays (true) or answers unpaid (false, the default). */
    public static void payForTest(boolean pay) {
        PAY_NEXT.set(pay);
    }

    /** Runs the payment of orderInfo (Alipay's signed query string); blocks, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading and the activity are ignored and no cashier screen appears, unlike the
        // Alipay SDK, which shows its own.
        Map<String, String> result = new HashMap<>();
        if (PAY_NEXT.getAndSet(false)) {
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        HttpUrl order = HttpUrl.get("http://alipay.invalid/?" + orderInfo);
        JSONObject biz = JSON.parseObject(order.queryParameter("biz_content"));
        FormBody form = new FormBody.Builder()
                .add("out_trade_no", biz.getString("out_trade_no"))
                .add("total_amount", biz.getString("total_amount"))
                .add("trade_status", "TRADE_SUCCESS")
                .build();
        Request request = new Request.Builder().url(order.queryParameter("notify_url")).post(form).build();
        try (Response response = com.lzy.a.a_2.client().newCall(request).execute()) {
            response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
