/*
 * Callback for a file download, reporting an integer progress and then the ready file.
 */
package com.selledex.shopc.base.callback;

import java.io.File;

public interface DownloadListener {
    void onProgress(int progress);
    void onFileReady(File file);
}
