/*
 * Shows the update notes and lets the user download and install the new APK. onCreate picks
 * between a mandatory layout, with a single update button and no way to close, and an optional one
 * with ok and cancel. Both download buttons call startDownload, which shows a
 * DownloadNotification, downloads to mall_c.apk in the app's external files directory and installs
 * the result when the download ends.
 */
package com.selledex.shopc.application.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.main.data.ApkDownloader;
import com.selledex.shopc.application.main.pojo.UpdataPojo;
import com.selledex.shopc.base.callback.DownloadListener;
import com.selledex.shopc.base.utils.DownloadNotification;
import com.selledex.shopc.base.utils.ToastUtils;

import java.io.File;

/**
 * 更新下载弹框
 */

public class UpdateDownloadDialog extends Dialog {

    private UpdataPojo updateInfo;

    private Button updateBtn;

    private Button okBtn;

    private ApkDownloader downloader;

    private Context context;

    private DownloadNotification progressDialog;

    public UpdateDownloadDialog(@NonNull Context context, @StyleRes int themeResId, UpdataPojo updateInfo, ApkDownloader downloader) {
        super(context, themeResId);
        this.updateInfo = updateInfo;
        this.context = context;
        this.downloader = downloader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Cancel is disabled and the update button never dismisses, so on the mandatory path
        // nothing in this dialog can close it.
        setCancelable(false);
        TextView contentTv = (TextView) findViewById(R.id.content_tv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断当前API版本
            contentTv.setText(Html.fromHtml(updateInfo.getAppContent(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentTv.setText(Html.fromHtml(updateInfo.getAppContent()));
        }
        updateBtn = (Button) findViewById(R.id.update_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
        Button cancelBtn = (Button) findViewById(R.id.cancel_btn);

        // Only the exact string "0" marks the update as optional; any other value, such as "1",
        // makes it mandatory.
        Boolean isMustUpdate = !updateInfo.getIsUpdate().equals("0");

        if (isMustUpdate) {
            updateBtn.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        } else {
            updateBtn.setVisibility(View.GONE);
            okBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload(context, updateInfo.getAndroidUrl());
                // The optional path dismisses right after starting; the download task keeps
                // running and still installs when it completes.
                dismiss();
                okBtn.setEnabled(false);
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload(context, updateInfo.getAndroidUrl());
                // Disabled so repeated taps do not start parallel downloads writing to the same
                // file; enabled again once the download ends, so a failed one can be retried.
                updateBtn.setEnabled(false);
                ToastUtils.showShortToast("正在更新，请稍候...");
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 下载apk
     */
    public void startDownload(Context context, String url) {
        // Each call creates a new notification and drops the reference to any earlier one.
        progressDialog = new DownloadNotification(context);
        progressDialog.showWaiting();
        // Concatenating with an empty string turns the File into its path string.
        String dir = context.getExternalFilesDir(null) + "";
        // Because the file name is fixed, each download overwrites the previous mall_c.apk.
        downloader.download(url,dir, "mall_c.apk", new DownloadListener() {
            @Override
            public void onProgress(int percentage) {
                progressDialog.updateProgress(percentage);//更新进度条
            }

            @Override
            public void onFileReady(File apkFile) {
                // Runs whatever the download outcome, so the checks inside installApk decide
                // whether anything is installed; the button is enabled again only after that call.
                downloader.installApk(apkFile);//下载完毕
                updateBtn.setEnabled(true);
            }
        });
    }
}
