/*
 * Shows the update notes in a dialog that cannot be cancelled, and installs an APK that has
 * already been downloaded. It reuses the dialog_update layout and relabels its cancel and ok
 * buttons; the install button delegates to ApkDownloader.installApk, whose signature check decides
 * whether the installer actually opens.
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

import java.io.File;

/**
 * APK 安装弹框
 */

public class ApkInstallDialog extends Dialog {

    private UpdataPojo updateInfo;

    private Button installBtn;

    private ApkDownloader downloader;

    private File apkFile;

    public ApkInstallDialog(@NonNull Context context, @StyleRes int themeResId, UpdataPojo updateInfo,ApkDownloader downloader,File apkFile) {
        super(context, themeResId);
        this.updateInfo = updateInfo;
        this.downloader = downloader;
        this.apkFile = apkFile;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Back presses and taps outside the dialog cannot close it; only the two buttons dismiss
        // it.
        setCancelable(false);
        TextView contentTv = (TextView) findViewById(R.id.content_tv);
        // The overload with flags exists from API 24; older releases use the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断当前API版本
            contentTv.setText(Html.fromHtml(updateInfo.getAppContent(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentTv.setText(Html.fromHtml(updateInfo.getAppContent()));
        }
        installBtn = (Button) findViewById(R.id.ok_btn);
        // Only ok_btn and cancel_btn are wired here; update_btn in the shared layout keeps
        // whatever the layout defines.
        Button cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setText("下次提醒");
        installBtn.setText("立即安装");
        installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs first and then dismisses, so the dialog closes even if installApk
                // rejects the file.
                downloader.installApk(apkFile);
                dismiss();
                installBtn.setEnabled(false);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
