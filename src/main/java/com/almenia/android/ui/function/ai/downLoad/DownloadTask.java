package com.almenia.android.ui.function.ai.downLoad;

import androidx.annotation.Nullable;

/**
 * Tasks are matched by equals on getUrl in DownloadHelper.taskCompleted, so url must not be null.
 */
public class DownloadTask implements Runnable {
    private final String url;
    private final String saveFilePath;
    private final DownloadCallback callback;

    public DownloadTask(String url, String saveFilePath,@Nullable  DownloadCallback callback) {
        this.url = url;
        this.saveFilePath = saveFilePath;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void run() {

    }



    /**
     * The callback passed to the constructor may be null, so check it before calling these.
     */
    public interface DownloadCallback {
        public void runOnUIPrepare();

        public void runOnUIonProgress(int progress);

        public void runOnUICompleted(String filePath);

        public void runOnUITaskCompleted(String filePath);

        public void runOnUIFail(String message);
    }
}
