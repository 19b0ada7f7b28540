/*
 * Shows AlertDialogs that turn button taps into listener callbacks. Each builder is shown at once,
 * and the dialog closes itself after any button. showChoiceDialog maps its two buttons to a
 * StartStopListener; the other two methods report only confirmation through a CompleteListener.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.selledex.shopc.base.callback.CompleteListener;
import com.selledex.shopc.base.callback.StartStopListener;

/**
 * 对话框工具类
 */
public class DialogUtils {

    /**
     * 两个选项：第一个选项回调onStop，第二个选项回调onStart
     */
    public static void showChoiceDialog(Context context, String message, String stopText, String startText, final StartStopListener listener) {
        // stopText goes on the negative button and calls onStop, and startText on the positive
        // button calls onStart. Back or an outside touch closes the dialog without either
        // callback.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(stopText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onStop();
                    }
                })
                .setPositiveButton(startText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onStart();
                    }
                })
                .show();
    }

    /**
     * 确认对话框，确定后回调
     */
    public static void showConfirmDialog(Context context, String message, final CompleteListener listener) {
        // Cancel has no listener, so cancelling, like pressing back, just closes the dialog with
        // no callback.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onComplete();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 提示对话框，关闭后回调
     */
    public static void showMessageDialog(Context context, String message, final CompleteListener listener) {
        // Not cancelable, so the button is the only way out, and closing the dialog always reaches
        // onComplete.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onComplete();
                    }
                })
                .show();
    }
}
