/*
 * Reacts to progress reports from a Qiniu upload. It scales each report into a notification
 * update, forwards it to the owning ObsManager, and decides the next step when the upload
 * completes. On completion it looks up the stored upload record by MD5 and current user ID. A
 * record that already has a file ID and sync count goes straight to the SSE task. Otherwise the
 * listener reports the upload to the server through UploadFileSuccess, passing the response to
 * UploadSuccessListener and any error to IgnoreErrorConsumer.
 */
package com.renmedor.obs;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.qiniu.android.storage.UpProgressHandler;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class UploadProgressListener implements UpProgressHandler {
    public final ObsManager outer;
    public final String fileName;
    public final int notificationId;
    public final File file;
    public final String fileMd5;
    public final String key;

    public UploadProgressListener(ObsManager outer, String fileName, int notificationId, File file, String fileMd5, String key) {
        this.outer = outer;
        this.fileName = fileName;
        this.notificationId = notificationId;
        this.file = file;
        this.fileMd5 = fileMd5;
        this.key = key;
    }

    @Override
    public void progress(String key, double percent) {
        // Uploads named logo.png never update the notification, but they still reach ObsManager
        // and the completion logic below.
        if(!fileName.equals("logo.png")){
            // The percent value is a fraction from 0 to 1, and the upload fills the first half of
            // the notification bar: 0.4 becomes 20, and completion becomes 50.
            double percent2 = percent*50;
            // 更新通知进度
            FileUploadService fileUploadService = FileUploadService.getInstance();
            if (fileUploadService != null) {
                fileUploadService.updateProgress(notificationId, (int) percent2);
            }

        }
        outer.toUpDataProgress(key, percent, file, fileMd5);

        // Because this is an exact comparison, the follow-up work runs only when the handler
        // reports exactly 1.0.
        if (percent == 1) {
            List<UpLoadRealmBean> list = RealmManager.getInstance().queryAll("fileMD5", fileMd5, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
            if (list != null && list.size() > 0) {
                // Only the first record that matches on MD5 and user is used.
                UpLoadRealmBean upLoadRealmBean = list.get(0);
                // When a record already holds a positive FileID and sync count, the
                // UploadFileSuccess call is skipped and the record goes directly to the SSE task.
                if ((upLoadRealmBean.FileID > 0) && upLoadRealmBean.SynchroStorageTotalNum > 0) {
                    MLog.d("sse", "调用2");

                    outer.toSseTask(upLoadRealmBean);

                    EventBus.getDefault().post(new Event.toRefreshFileList());
                } else {
                    MLog.e("notificationId==>", JsonUtil.toJson(upLoadRealmBean));
                    FileUploadService fileUploadService = FileUploadService.getInstance();
                    if (fileUploadService != null) {
                        // This branch ends the SSE-free path, so the notification jumps from the
                        // 50 reached during upload to 100.
                        fileUploadService.updateProgress(notificationId, 100);
                    }
                    String fileName = upLoadRealmBean.fileName;
                    // The stored FileType is appended unless the name ends in ".apk", ".xapk" or
                    // its own extension.
                    if (!fileName.endsWith(".apk") && !fileName.endsWith(".xapk") && !fileName.endsWith("." + upLoadRealmBean.FileType)) {
                        fileName += "." + upLoadRealmBean.FileType;
                    }

                    // This listener and the final percent are passed to the success handler, which
                    // uses them to reach ObsManager, the key and the progress value. The
                    // packageName and versionCode are sent both joined by a comma and as separate
                    // arguments.
                    outer.mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(fileName, upLoadRealmBean.rUpLoadFilePath, fileMd5, upLoadRealmBean.totalByte, upLoadRealmBean.FileType, 2, upLoadRealmBean.packageName + "," + upLoadRealmBean.versionCode, upLoadRealmBean.packageName, "" + upLoadRealmBean.versionCode), new UploadSuccessListener(this, upLoadRealmBean, percent), new IgnoreErrorConsumer(this));
                }
            }
        }


    }
}
