/*
 * Runs file downloads on a shared pool of ten threads and tells the gallery and one listener when
 * a whole batch is done. A single lazily created instance keeps the pending tasks and the saved
 * paths in two lists, both changed only while holding its own lock. Each DownloadTask calls
 * taskCompleted after its transfer ends, whether it succeeded or threw an IOException. Once the
 * pending list is empty, one media scan broadcast is sent per saved path and the listener, if it
 * is still reachable, is notified.
 */
package com.almenia.android.ui.function.ai.downLoad;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.evtedex.utils.log.MLog;
import com.almenia.android.LocalApplication;
import com.almenia.data.cfg.FileCfg;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//下载的帮助类
public class DownloadHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile DownloadHelper downloadHelper;
    /**
     * Pending tasks, matched by URL in taskCompleted; guarded by this instance's monitor.
     */
    private final List<DownloadTask> taskQueue = new ArrayList<>();
    /**
     * Saved paths waiting for a media scan; they build up across a batch and are cleared only when
     * the pending list empties.
     */
    private final List<String> scanPaths = new ArrayList<>();
    private final ExecutorService executorService;
    /**
     * Held softly, so under memory pressure the listener can be collected and the batch end then
     * goes unreported.
     */
    private SoftReference<AllTasksCompleteListener> mallTasksCompleteListener;

    private DownloadHelper() {
        // At most ten transfers run at once; further tasks wait in the executor's queue.
        executorService = Executors.newFixedThreadPool(10);
        FileUtils.createOrExistsDir(FileCfg.IMAGE_TO_VIDEO_PATH);
    }


    private void addFilesToGallery() {
        // Calling this also makes sure Pictures/ImageToVideo exists before the scans are sent.
        File albumDir = getAlbumDirectory();
        // One scan request is sent for each saved file.
        for (String path : scanPaths) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            scanIntent.setData(uri);
            LocalApplication.getInstance().sendBroadcast(scanIntent);
        }
        // Cleared here so the next batch does not rescan files that were already sent.
        scanPaths.clear();
    }


    private File getAlbumDirectory() {
        File externalStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File albumDir = new File(externalStorageDirectory, "ImageToVideo");
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        return albumDir;
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static DownloadHelper getInstance() {
        if (downloadHelper == null) {
            synchronized (DownloadHelper.class) {
                if (downloadHelper == null) {
                    downloadHelper = new DownloadHelper();
                }
            }
        }
        return downloadHelper;
    }

    /**
     * Queues the download of url to the file saveFilePath, telling callback its steps (a failure
     * through runOnUIFail); each task ends in taskCompleted, which tells the listener once the queue
     * is empty.
     */
    public void addDownloadTask(String url, String saveFilePath, DownloadTask.DownloadCallback callback) {
        // A null or empty URL queues nothing, so the callback gets no steps at all.
        if (TextUtils.isEmpty(url)){
            return ;
        }
        MLog.e("Aichat",saveFilePath);
        DownloadTask task = new DownloadTask(url, saveFilePath, callback);
        // The task and its path are recorded before execute; otherwise a very fast task could call
        // taskCompleted before it was in the list.
        synchronized (this) {
            taskQueue.add(task);
            scanPaths.add(saveFilePath);
        }
        executorService.execute(task);
    }


    /**
     * A null listener is ignored and leaves any earlier listener in place.
     */
    public void setTasksCompleteListener(AllTasksCompleteListener listener) {
        if (listener==null){
            return ;
        }
        mallTasksCompleteListener = new SoftReference<>(listener);
    }

    /**
     * Shares the monitor with addDownloadTask. Only the first task with a matching URL is removed,
     * so two tasks for one URL need two calls. Example: A and B are queued, A ends and leaves [B],
     * so nothing happens; B ends, the list is empty, both paths are scanned and the listener runs
     * on that worker thread.
     */
    public synchronized void taskCompleted(String url) {
        for (Iterator<DownloadTask> it = taskQueue.iterator(); it.hasNext(); ) {
            DownloadTask task = it.next();
            if (task.getUrl().equals(url)) {
                it.remove();
                break;
            }
        }
        if (taskQueue.isEmpty()) {
            // 发送广播以扫描所有新文件
            addFilesToGallery();
            if (mallTasksCompleteListener != null) {
                AllTasksCompleteListener allTasksCompleteListener = mallTasksCompleteListener.get();
                if (allTasksCompleteListener != null) {
                    allTasksCompleteListener.onAllTasksComplete();
                }
            }

        }
    }

    /**
     * Called once per emptied batch, from a download thread rather than the main thread.
     */
    public interface AllTasksCompleteListener{
        void onAllTasksComplete();
    }
}
