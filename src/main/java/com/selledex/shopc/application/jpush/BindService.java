/*
 * Keeps the JPush alias in step with the logged-in user, and logs out of the IM client, in
 * response to three app broadcasts. onCreate registers BindReceiver for those actions and
 * onDestroy unregisters it. The receiver turns bind and unbind requests into handler messages 1001
 * and 1002, and the handler calls JPushInterface.setAlias for each. When the callback reports code
 * 6002 while the network is connected, the same message is posted again a minute later, so retries
 * repeat until another code comes back. The preference "jpush_key" records whether the alias is
 * currently bound.
 */
package com.selledex.shopc.application.jpush;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.EMClient;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.LogUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.Set;

/**
 * 捆绑JPush推送与环信IM
 */

public class BindService extends Service {

    private BindReceiver receiver;

    public BindService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound to.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bingding.jpush");
        filter.addAction("com.bingding.jpushout");
        filter.addAction("com.bingding.imlogout");
        receiver = new BindReceiver();
        // Registered dynamically, so the three actions are handled only between onCreate and
        // onDestroy.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * A Handler built without a Looper uses the looper of the thread creating the service, the
     * main thread, so setAlias calls and delayed retries are posted there.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // obj holds the user id put there by BindReceiver, or the alias echoed back by an
                // earlier retry.
                final String bindAlias = (String) msg.obj;
                // 绑定推送
                JPushInterface.setAlias(BindService.this, bindAlias, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        String logs;
                        switch (code) {
                            case 0:
                                // Success stores true under jpush_key; the unbind path stores
                                // false under the same key.
                                PreferenceUtils.putBoolean2("jpush_key", true);
                                logs = "绑定推送别名成功";
                                LogUtils.logLong(logs);
                                break;
                            case 6002:
                                //如果网络异常，开启定时任务绑定推送。
                                if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                                    // Retries with the alias returned by the callback after 60 000
                                    // ms (1000 * 60). When the device is offline nothing is
                                    // rescheduled, so binding waits for the next broadcast.
                                    handler.sendMessageDelayed(handler.obtainMessage(1001, alias), 1000 * 60);
                                } else {
                                    LogUtils.logLong("No network");
                                }
                                break;
                            default:
                                logs = "ERRCODE" + "Failed with errorCode = " + code;
                                LogUtils.logLong(logs);
                                logs = "绑定推送别名失败";
                                LogUtils.logLong(logs);
                                break;
                        }
                    }
                });
            }

            if (msg.what == 1002) {
                // 解绑推送
                JPushInterface.setAlias(BindService.this, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        switch (code) {
                            case 0:
                                PreferenceUtils.putBoolean2("jpush_key", false);
                                break;
                            case 6002:
                                //如果网络异常，开启定时任务解绑推送。
                                if (CommonUtils.isNetworkConnected(getApplicationContext())) {
                                    // Same one-minute retry as binding, reposting message 1002.
                                    handler.sendMessageDelayed(handler.obtainMessage(1002, alias), 1000 * 60);
                                } else {
                                    LogUtils.logLong("No network");
                                }
                                break;
                            default:
                                LogUtils.logLong("推送消息解绑失败");
                                break;
                        }
                    }
                });
            }
        }
    };

    /**
     * Maps each broadcast action to its work. The three checks are separate ifs, but a given
     * action matches at most one of them.
     */
    class BindReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.bingding.jpush")) {
                // Reads the user id when the broadcast arrives, so the alias follows whoever is
                // logged in at that moment.
                handler.sendMessage(handler.obtainMessage(1001, PreferenceUtils.getUserInfo().getId()));
            }
            if (intent.getAction().equals("com.bingding.jpushout")) {
                handler.sendMessage(handler.obtainMessage(1002, ""));
            }
            if (intent.getAction().equals("com.bingding.imlogout")) { // 环信登出
                EMClient.getInstance().logout(true);
            }
        }
    }
}
