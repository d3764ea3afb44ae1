/*
 * Receives SDK progress for one upload and forwards it two ways: the foreground notification gets
 * 0–50, and ObsManager.toUpDataProgress updates the listener and Realm. When percent reaches
 * exactly 1, it looks up the local record. If the server already assigned a FileID with a sync
 * count, the record goes straight to sync polling. Otherwise the finished file is reported with
 * UploadFileSuccess, and the reply is handled by UploadSuccessConsumer or UploadErrorConsumer.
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传进度处理器
 */
public class UploadProgressHandler implements UpProgressHandler {


    public final ObsManager manager;
    public final String fileName;
    public final int notificationId;
    public final File file;
    public final String fileMd5;
    /**
     * Storage key captured at upload start; the progress method's key parameter shadows it.
     */
    public final String key;

    public UploadProgressHandler(ObsManager manager, String fileName, int notificationId, File file, String fileMd5, String key) {
        this.manager = manager;
        this.fileName = fileName;
        this.notificationId = notificationId;
        this.file = file;
        this.fileMd5 = fileMd5;
        this.key = key;
    }

    @Override
    public void progress(String key, double percent) {

        // 更新通知进度
        if (!fileName.equals("logo.png")) {
            FileUploadService fileUploadService = FileUploadService.getInstance();
            if (fileUploadService != null) {
                // The notification shows only the transfer half: percent 0.37 becomes (int) 18.5 =
                // 18.
                fileUploadService.updateProgress(notificationId, (int) (50 * percent));
            }
        }
        // 更新进度
        manager.toUpDataProgress(key, percent, file, fileMd5);
        // An exact comparison, so the completion work runs only for reports of exactly 1.0.
        if (percent == 1) {
            MLog.i("qiniu", "step100==>" + this.key);

            List<UpLoadRealmBean> fileBeans = RealmManager.getInstance().queryAll(
                    "fileMD5",
                    fileMd5, "Uid",
                    UserManager.getInstance().getUserInfo().UserID,
                    UpLoadRealmBean.class);
            if (fileBeans != null && fileBeans.size() > 0) {
                UpLoadRealmBean fileBean = fileBeans.get(0);

                // A record that already has a FileID and sync total skips the success report and
                // goes straight to sync polling.
                if (fileBean.FileID > 0 && fileBean.SynchroStorageTotalNum > 0) {
                    //上传成功 继续同步结果
                    MLog.d("sse", "调用2");
                    manager.toSseTask(fileBean);
                    EventBus.getDefault().post(new Event.toRefreshFileList());

                } else {
                    MLog.e("notificationId==>", JsonUtil.toJson(fileBean));
                    FileUploadService fileUploadService = FileUploadService.getInstance();
                    if (fileUploadService != null) {
                        fileUploadService.updateProgress(notificationId, 100);
                    }
                    //记录上传文件数据到服务器
                    String uploadfileName = fileBean.fileName;
                    // Names that already end in their extension (apk, xapk, or FileType) are sent
                    // as they are. Other names get FileType appended.
                    if (fileBean.fileName.endsWith(".apk") || fileBean.fileName.endsWith(".xapk") || fileBean.fileName.endsWith("." + fileBean.FileType)) {
                        uploadfileName = fileBean.fileName;
                    } else {
                        // Example: name "report" with FileType "pdf" is sent as "report.pdf",
                        // while "app.apk" is sent unchanged.
                        uploadfileName = fileBean.fileName + "." + fileBean.FileType;
                    }
                    // Uses the HttpTask created in ObsManager.init. The package name and version
                    // code are also passed joined with a comma.
                    manager.mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(uploadfileName, fileBean.rUpLoadFilePath, fileMd5, fileBean.totalByte
                            , fileBean.FileType, 2, fileBean.packageName + "," + fileBean.versionCode, fileBean.packageName, fileBean.versionCode + ""), new UploadSuccessConsumer(this, fileBean, percent), new UploadErrorConsumer(this));
                }


            }
        }
    }
}
