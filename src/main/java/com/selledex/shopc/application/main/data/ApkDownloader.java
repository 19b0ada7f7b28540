/*
 * Downloads an update APK in the background and hands it to the system installer. download starts
 * a DownloadTask that streams the URL into dir/fileName, reports progress in whole percents and
 * finally passes the File to the listener. installApk then refuses any file whose package name or
 * signatures differ from the running app's, and otherwise launches the installer through a
 * FileProvider URI.
 */
package com.selledex.shopc.application.main.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.selledex.shopc.base.App;
import com.selledex.shopc.base.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

/**
 * apk 下载器
 */
public class ApkDownloader {

    public ApkDownloader() {
    }

    /**
     * 根据url，下载apk
     */
    public void download(String url, String dir,String fileName, DownloadListener callback) {
        // Each call starts a new AsyncTask, so a second call with the same dir and fileName writes
        // to the same file.
        new DownloadTask(url,dir,fileName,callback).execute();
    }

    /**
     * 安装apk
     */
    public void installApk(File file) {
        // Returns silently when the check fails, so a missing file, or one with another package
        // name or signer, is not passed to the installer.
        if (!isSignedLikeThisApp(file)) {
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity; the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest.
        intent.setDataAndType(FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        App.getInstance().getApplicationContext().startActivity(intent);
    }

    /**
     * 校验apk的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        Context ctx = App.getInstance().getApplicationContext();
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive with no signatures is rejected outright, so an empty array cannot compare
            // equal to another empty array.
            if (archive == null || installed == null || archive.signatures == null || installed.signatures == null
                    || archive.signatures.length == 0) {
                return false;
            }
            // Arrays.equals compares the signatures element by element in order, so both the count
            // and the order must match.
            return ctx.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private class DownloadTask extends AsyncTask<Void, Integer, File> {

        String url;

        String dir;

        String fileName;

        DownloadListener callback;

        private DownloadTask(String url,String dir,String fileName,DownloadListener callback) {
            this.url = url;
            this.dir = dir;
            this.fileName = fileName;
            this.callback = callback;
        }

        /**
         * Starts at 0, so 0% is never published; progress is reported only when the integer
         * percent changes.
         */
        int lastProgress = 0;

        @Override
        protected File doInBackground(Void... params) {
            File file = new File(dir,fileName);
            try {
                // If external storage is not mounted nothing is downloaded, yet the File object is
                // still returned, so onFileReady receives the path whether or not anything was
                // written to it.
                String sdState = Environment.getExternalStorageState();
                if (sdState.equals(Environment.MEDIA_MOUNTED)) {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File dir = new File(this.dir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while (true) {
                        int numRead = is.read(buffer);
                        // 下载完成
                        if (numRead <= 0) {
                            break;
                        }
                        count += numRead;
                        // Float division keeps the fraction from truncating to 0; for example,
                        // 512000 of 1024000 bytes gives 0.5 * 100 = 50.
                        int progress = (int) (((float) count / length) * 100);
                        if (progress != lastProgress) {
                            publishProgress(progress);
                            lastProgress = progress;
                        }
                        fos.write(buffer, 0, numRead);
                    }
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // URL and IO errors are printed and execution falls through to here, so the listener
            // gets onFileReady in those cases too, with no separate error callback.
            return file;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // onProgressUpdate and onPostExecute run on the main thread, so the listener can
            // update views directly.
            callback.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            callback.onFileReady(file);
        }
    }

}
