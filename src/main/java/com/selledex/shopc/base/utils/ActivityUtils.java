package com.selledex.shopc.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Activity跳转类
 */
public class ActivityUtils {

    /**
     * 启动Activity时需要applyTransition
     *
     * @param activity fromActivity
     */
    public static void applyTransition(Activity activity) {
    }

    /**
     * 启动Activity然后销毁自己
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     */
    public static void startAndFinish(Activity activity, Class<?> tClass) {
        // The caller is finished after startActivity, and applyTransition is still called on the
        // finishing activity.
        Intent intent = new Intent(activity, tClass);
        activity.startActivity(intent);
        activity.finish();
        applyTransition(activity);
    }

    /**
     * 启动Activity
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     */
    public static void startActivity(Activity activity, Class<?> tClass) {
        Intent intent = new Intent(activity, tClass);
        activity.startActivity(intent);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带一个Int参数
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     * @param data     Int
     */
    public static void startActivityWithInt(Activity activity, Class<?> tClass, int data) {
        Intent intent = new Intent(activity, tClass);
        // The int, String and boolean variants all use the key data, so the receiver must read it
        // with the getter of the matching type.
        intent.putExtra("data", data);
        activity.startActivity(intent);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带一个String参数
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     * @param data     String
     */
    public static void startActivityWithString(Activity activity, Class<?> tClass, String data) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data", data);
        activity.startActivity(intent);
        applyTransition(activity);
    }

    public static void startActivityWithStringAndFinish(Activity activity, Class<?> tClass, String data) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data", data);
        activity.startActivity(intent);
        applyTransition(activity);
        activity.finish();
    }

    /**
     * 启动Activity携带两个String参数
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     * @param data1    String1
     * @param data2    String2
     */
    public static void startActivityWithTwoStrings(Activity activity, Class<?> tClass, String data1, String data2) {
        Intent intent = new Intent(activity, tClass);
        // Two-value variants use the keys data1 and data2.
        intent.putExtra("data1", data1);
        intent.putExtra("data2", data2);
        activity.startActivity(intent);
        applyTransition(activity);
    }

    public static void startActivityWithTwoStringsAndFinish(Activity activity, Class<?> tClass, String data1, String data2) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data1", data1);
        intent.putExtra("data2", data2);
        // Here the caller is finished before startActivity and applyTransition is not called,
        // unlike startActivityWithStringAndFinish.
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * 启动Activity携带一个String参数并且带有返回值
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param data        String
     * @param requestCode int
     */
    public static void startActivityForResultWithString(Activity activity, Class<?> tClass, String data, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data", data);
        // requestCode comes back in onActivityResult and must be zero or greater for a result to
        // be delivered.
        activity.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带两个String参数并且带返回值
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param data1       String1
     * @param data2       String2
     * @param requestCode int
     */
    public static void startActivityForResultWithTwoStrings(Activity activity, Class<?> tClass, String data1, String data2, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data1", data1);
        intent.putExtra("data2", data2);
        activity.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Fragment携带一个String参数并且带有返回值
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param data        String
     * @param requestCode int
     */
    public static void startFragmentForResultWithString(Activity activity, Fragment fragment, Class<?> tClass, String data, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data", data);
        // The result goes to the fragment's onActivityResult, and the support Fragment accepts
        // only request codes that fit in the lower 16 bits. The activity only supplies the Intent
        // context and the transition.
        fragment.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带一个Boolean参数并且带有返回值
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param data        boolean
     * @param requestCode int
     */
    public static void startActivityForResultWithBoolean(Activity activity, Class<?> tClass, boolean data, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Activity具备返回值能力
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param requestCode int
     */
    public static void startActivityForResult(Activity activity, Class<?> tClass, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        activity.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带返回值能力
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param requestCode int
     */
    public static void startFragmentForResult(Activity activity, Fragment fragment, Class<?> tClass, int requestCode) {
        Intent intent = new Intent(activity, tClass);
        fragment.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带Serializable对象
     *
     * @param activity fromActivity
     * @param tClass   toActivity
     */
    public static void startActivityWithSerializable(Activity activity, Class<?> tClass, Serializable object) {
        Intent intent = new Intent(activity, tClass);
        // The object travels under the key Serializable and is serialised into the Intent, so
        // every field reachable from it must also be Serializable.
        intent.putExtra("Serializable", object);
        activity.startActivity(intent);
        applyTransition(activity);
    }

    /**
     * 启动Activity携带返回值和Serializable对象
     *
     * @param activity    fromActivity
     * @param tClass      toActivity
     * @param requestCode int
     * @param object      Serializable在Activity之间转换
     */
    public static void startFragmentForResultWithSerializable(Activity activity, Fragment fragment, Class<?> tClass, int requestCode, Serializable object) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("Serializable", object);
        fragment.startActivityForResult(intent, requestCode);
        applyTransition(activity);
    }
}
