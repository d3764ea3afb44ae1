/*
 * Handles the server's reply to UploadFileSuccess. It copies the returned file ID and sync count
 * into the upload bean, saves the bean, and then branches. When both values are positive, it
 * reports progress to the registered callback and starts the SSE task through ObsManager.
 * Otherwise it announces the item's removal, deletes the item's stored records in a Realm
 * transaction, and requests a file-list refresh.
 */
package com.renmedor.obs;

import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class UploadSuccessListener implements Consumer<UploadFileSuccessRespInfo> {
    public final UploadProgressListener progressListener;
    public final UpLoadRealmBean uploadBean;
    public final double progress;

    public UploadSuccessListener(UploadProgressListener progressListener, UpLoadRealmBean uploadBean, double progress) {
        this.progressListener = progressListener;
        this.uploadBean = uploadBean;
        this.progress = progress;
    }

    @Override
    public void accept(UploadFileSuccessRespInfo uploadFileSuccessRespInfo) throws Exception {
        MLog.d("sse", "UploadFileSuccess==>" + JsonUtil.toJson(uploadFileSuccessRespInfo));
        // A null response is only logged, so the stored upload record stays as it was.
        if (uploadFileSuccessRespInfo != null) {
            EventBus.getDefault().post(new Event.toRefreshCapacity(uploadFileSuccessRespInfo.UploadFileSize, uploadFileSuccessRespInfo.UploadFileCount));
            uploadBean.FileID = uploadFileSuccessRespInfo.UploadFileId;
            uploadBean.SynchroStorageTotalNum = uploadFileSuccessRespInfo.SynchroStorageTotalNum;
            // The bean is saved before branching so that the record keeps the server values. A
            // later completed progress report for the same MD5 can then take the direct SSE path.
            RealmManager.getInstance().add(uploadBean);
            if (uploadFileSuccessRespInfo.SynchroStorageTotalNum > 0 && uploadFileSuccessRespInfo.UploadFileId > 0) {
                // The map entry and the object its get() returns are both checked for null before
                // onProgress is called. progress*50 gives 50 for a completed upload, which matches
                // the notification's upload half.
                if (progressListener.outer.mObsUpCallbackMap.get(progressListener.key) != null && progressListener.outer.mObsUpCallbackMap.get(progressListener.key).get() != null) {
                    progressListener.outer.mObsUpCallbackMap.get(progressListener.key).get().onProgress(progressListener.key, "", progress * 50, 0, uploadFileSuccessRespInfo.SynchroStorageTotalNum);
                }
                MLog.d("sse", "调用1");
                progressListener.outer.toSseTask(uploadBean);
            } else {
                EventBus.getDefault().post(new Event.removeSendItem(uploadBean, true, false));
                Realm realm = RealmManager.getRealm();
                // Records are matched on MD5 and current user ID, the same keys
                // UploadProgressListener uses to find this record, and the transaction deletes
                // every match.
                final RealmResults<UpLoadRealmBean> results = realm.where(UpLoadRealmBean.class).equalTo("fileMD5", uploadBean.fileMD5).equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
                realm.executeTransaction(new RemoveUploadRecordTransaction(this, results));
                Event.post(new Event.toRefreshFileList());
            }
        }

    }
}
