/*
 * Initializes app-wide SDKs once per process. It first stores itself as the static instance, then
 * starts Realm, JPush, the Baidu map SDK and the chat helper, in that order.
 */
package com.selledex.shopc.base;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;

/**
 * 应用入口，初始化各个SDK
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this for everything that runs after this line; before
        // onCreate it returns null.
        instance = this;
        Realm.init(this);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        EaseChatHelper.getInstance().init2(this);
    }
}
