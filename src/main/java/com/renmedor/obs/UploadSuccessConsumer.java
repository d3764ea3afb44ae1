/*
 * Handles the server's reply to UploadFileSuccess. It posts the reported upload size and count for
 * a capacity refresh and stores the returned FileID and sync total in the local record. If syncing
 * is needed, the record goes to ObsManager.toSseTask. If not, it is removed from the sending list
 * and deleted from Realm.
 */
package com.renmedor.obs;

import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class UploadSuccessConsumer implements Consumer<UploadFileSuccessRespInfo> {
    public final UploadProgressHandler outer;
    public final UpLoadRealmBean fileBean;
    /**
     * Percent at completion (1.0 when built by UploadProgressHandler), so listeners receive 50.
     */
    public final double progress;

    public UploadSuccessConsumer(UploadProgressHandler outer, UpLoadRealmBean fileBean, double progress) {
        this.outer = outer;
        this.fileBean = fileBean;
        this.progress = progress;
    }

    @Override
    public void accept(UploadFileSuccessRespInfo data) throws Exception {
        MLog.d("sse", "UploadFileSuccess==>" + JsonUtil.toJson(data));
        // A null reply changes nothing, leaving the record as it was.
        if (data != null) {
            // 更新机房剩余容量
            EventBus.getDefault().post(new Event.toRefreshCapacity(data.UploadFileSize, data.UploadFileCount));
            fileBean.FileID = data.UploadFileId;
            fileBean.SynchroStorageTotalNum = data.SynchroStorageTotalNum;
            // Saved before branching, so sync polling and any later percent-1 report see the new
            // FileID and total.
            RealmManager.getInstance().add(fileBean);
            //需要同步时继续同步结果
            if (data.SynchroStorageTotalNum > 0 && data.UploadFileId > 0) {
                // Looks up the listener by the handler's storage key and reports progress 50 with
                // 0 of total synced.
                if (outer.manager.mObsUpCallbackMap.get(outer.key) != null && outer.manager.mObsUpCallbackMap.get(outer.key).get() != null) {

                    outer.manager.mObsUpCallbackMap.get(outer.key).get()
                            .onProgress(outer.key, "", this.progress * 50, 0, data.SynchroStorageTotalNum);
                }
                MLog.d("sse", "调用1");
                outer.manager.toSseTask(fileBean);


            } else {
                // With no sync needed, the file is finished: the removal event is posted here, and
                // the transaction posts a sticky copy while deleting the records.
                EventBus.getDefault().post(new Event.removeSendItem(fileBean, true, false));//从上传列表中移除
                Realm realm = RealmManager.getRealm();
                RealmResults<UpLoadRealmBean> uploadItems = null;
                uploadItems = realm
                        .where(UpLoadRealmBean.class)
                        .equalTo("fileMD5", fileBean.fileMD5)
                        .equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
                RealmResults<UpLoadRealmBean> finalUpItems = uploadItems;
                realm.executeTransaction(new RemoveSendItemTransaction(this, finalUpItems));

                Event.post(new Event.toRefreshFileList());

            }
        }
    }
}
