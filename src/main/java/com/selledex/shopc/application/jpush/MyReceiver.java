/*
 * Handles JPush broadcasts. The extras of every intent are logged first, and then the action
 * decides what happens. Registration ids, custom messages, received notifications, rich-push
 * callbacks and connection changes are only logged. An opened notification goes to
 * handleNotificationOpened, which reads the JSON in EXTRA_EXTRA and starts either MainActivity or
 * OrderDetailActivity in a new task. printBundle turns the extras into readable lines and expands
 * the JSON extra key by key.
 */
package com.selledex.shopc.application.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.allorder.view.OrderDetailActivity;
import com.selledex.shopc.base.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before any branching, so the extras are walked even for actions that
        // are only logged.
        Log.d("jpush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("jpush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("jpush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("jpush", "[MyReceiver] 接收到推送下来的通知");

            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("jpush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) { // 点击通知打开消息通知
            Log.d("jpush", "[MyReceiver] 用户点击打开了通知");

            // JPushInterface.EXTRA_EXTRA - 获取自定义参数。
            handleNotificationOpened(context, bundle); // 对不同的通知类型分别处理

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("jpush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) { // 网络状态改变
            // Falls back to false when the intent lacks the extra.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("jpush", "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
        } else {
            Log.d("jpush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 对不同的通知类型分别处理
     * @param context 上下文
     * @param bundle 携带数据
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // These defaults never reach the switch on their own: if parsing fails, the method returns
        // first and no screen opens.
        int appShowType = 0;
        String orderId = "";

        try {
            JSONObject extraJson = new JSONObject(extra);
            // getInt throws if "appshowtype" is missing or not numeric, and the catch treats that
            // like invalid JSON. The catch takes any Exception, not only JSONException. optString
            // gives "" for a missing orderId.
            appShowType = extraJson.getInt("appshowtype");
            orderId = extraJson.optString("orderId");

        } catch (Exception e) {
            LogUtils.logError("Unexpected: extras is not a valid json");
            return;
        }

        // Only values 0 and 6 open a screen; any other appshowtype is ignored. Example:
        // {"appshowtype":6,"orderId":"A1"} starts OrderDetailActivity with extra "data" set to
        // "A1".
        switch (appShowType) {
            case 0: // 打开程序的首页
            {
                Intent it = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // Activity.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
            break;
            case 6:
            {
                Intent it = new Intent(context, OrderDetailActivity.class);
                it.putExtra("data", orderId);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
            break;
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key picks its getter by the value's type: the notification id as an int, the
        // connection change as a boolean, the JSON extra expanded, and everything else through
        // getString.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) { // 获取自定义参数。kv型参数可使用此方式获取。
                // A missing or empty extra adds nothing to the output, only an info log.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i("jpush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field becomes its own line, tagged with the outer extras key.
                        // For example, {"appshowtype":6} adds "key:" plus the EXTRA_EXTRA key,
                        // then ", value: [appshowtype - 6]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and skipped; the remaining keys are still printed.
                    Log.e("jpush", "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString returns null for values that are not Strings, so such keys
                // print as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
