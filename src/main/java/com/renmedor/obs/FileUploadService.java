/*
 * Android service that shows one upload-progress notification per notification id. Each start
 * intent with a usable file name builds a low-priority notification, stores its builder in a map
 * and makes the service foreground. Other code reaches the running service through getInstance and
 * calls updateProgress, which reuses the stored builder to redraw the bar. The static instance
 * exists only between onCreate and onDestroy, and getInstance returns null outside that window.
 */
package com.renmedor.obs;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.evtedex.obs.R;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;

import java.util.HashMap;

public class FileUploadService extends Service {

    private static final int NOTIFICATION_ID = 999;
    // 声明变量
    private NotificationManager nm;
    /**
     * Builders are kept so updateProgress edits the same notification. This class never removes
     * entries.
     */
    private HashMap<Integer, NotificationCompat.Builder> notificationBuilders = new HashMap<>();
    private static FileUploadService instance;

    // 静态获取实例方法
    public static FileUploadService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this; // 初始化单例
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null; // 销毁时清空
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gets START_STICKY and shows no notification.
        if (intent == null) {
            return START_STICKY;
        }
        // 获取上传开始的通知
        int notificationId = intent.getIntExtra("notification_id", NOTIFICATION_ID);
        String fileName = intent.getStringExtra("file_name");
        // Blank names and logo.png get no notification for this start.
        if (StringUtil.isBlank(fileName) || fileName.equals("logo.png")) {
            return START_STICKY;
        }
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "upload_channel")
                .setContentTitle(fileName)
                .setContentText("上传中...")
                .setSmallIcon(R.drawable.ic_download_button)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setProgress(100, 0, false);

        // 存储构建器实例
        notificationBuilders.put(notificationId, notification);

        // 初始化前台服务
        startForeground(notificationId, notification.build());
        return START_STICKY;
    }

    // 进度更新方法
    public void updateProgress(int notificationId, int progress) {
        MLog.e("wyc", "FileUploadService3" + progress);
        NotificationCompat.Builder notification = notificationBuilders.get(notificationId);
        // nm is only set in onStartCommand, so progress sent before a shown start is dropped.
        if (notification != null && nm != null) {
            MLog.e("wyc", "FileUploadService4" + progress);
            notification.setProgress(100, progress, false)
                    .setContentText("已上传 " + progress + "%");
            nm.notify(notificationId, notification.build());
        }
    }
}
