/*
 * Downloads one URL to one file on a pool thread and reports each step to an optional callback on
 * the main looper. The order is prepare, then progress while bytes arrive, then completed or fail,
 * then the helper's taskCompleted, and last runOnUITaskCompleted. When the callback is null, onUI
 * skips every step, but the download and the helper notice still happen.
 */
package com.almenia.android.ui.function.ai.downLoad;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.evtedex.utils.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    private final String url;
    private final String saveFilePath;
    private final DownloadCallback callback;

    /**
     * callback may be null; every onUI step is then skipped.
     */
    public DownloadTask(String url, String saveFilePath,@Nullable  DownloadCallback callback) {
        this.url = url;
        this.saveFilePath = saveFilePath;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Fetches url into saveFilePath, telling the callback's steps on the main thread; done or
     * failed (a partial file is removed, the error goes to runOnUIFail), the task is completed in
     * DownloadHelper.
     */
    @Override
    public void run() {
        onUI(() -> callback.runOnUIPrepare());
        File file = new File(saveFilePath);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length, and in that case no progress is
            // reported.
            long total = connection.getContentLengthLong();
            FileUtils.createOrExistsDir(file.getParentFile());
            // try-with-resources closes both streams before the completed step is posted.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The multiplication is done in long before dividing, for example 4096 of
                        // 8192 bytes gives 50. A value is posted for every buffer read, so the
                        // same percentage can repeat.
                        int progress = (int) (done * 100 / total);
                        onUI(() -> callback.runOnUIonProgress(progress));
                    }
                }
            }
            onUI(() -> callback.runOnUICompleted(saveFilePath));
        } catch (IOException e) {
            MLog.e("Aichat", "download failed " + url + ": " + e);
            // Removes the partly written file so a failed transfer leaves no truncated output.
            file.delete();
            // String.valueOf turns a null exception message into the text "null".
            onUI(() -> callback.runOnUIFail(String.valueOf(e.getMessage())));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after success and after an IOException alike, so the helper's pending list always
        // shrinks. The helper may notify its listener before this task's last UI step arrives.
        DownloadHelper.getInstance().taskCompleted(url);
        onUI(() -> callback.runOnUITaskCompleted(saveFilePath));
    }

    /**
     * Steps go to the main looper in the order they are posted, so the callback sees them in that
     * order.
     */
    private void onUI(Runnable step) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(step);
        }
    }



    public interface DownloadCallback {
        public void runOnUIPrepare();

        public void runOnUIonProgress(int progress);

        public void runOnUICompleted(String filePath);

        public void runOnUITaskCompleted(String filePath);

        public void runOnUIFail(String message);
    }
}
