/*
 * Lists the current user's unfinished uploads and keeps that list in step with EventBus events.
 * init reads the user's upload records from Realm, keeps those below 100 percent and hands them to
 * the view. On the first call it also restarts the server-side task for records at 50 percent or
 * more. syncFileList turns server files not yet in the list into new records, and
 * toRefreshSendingList adds those to the view. toRemoveSendItem deletes a finished or failed
 * record from the view and from Realm. subscribe must run before any of the handlers can receive
 * events.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.alibaba.fastjson.JSON;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.model.UserManager;

import io.realm.Realm;
import io.realm.RealmObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SendingChildFragmentPresenter extends SendingChildFragmentContract.Presenter {


    /**
     * Holds the records this presenter has shown, rebuilt on each init; syncFileList and
     * toRefreshSendingList match server files and progress against it.
     */
    private List<UpLoadRealmBean> list = new ArrayList();
    /**
     * Makes only the first init call setList with true and restart the server tasks, so a refresh
     * does not start those tasks twice.
     */
    private boolean isFirst = true;

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }

    /**
     * Each call rebuilds the list from Realm, so anything added to it since the last call is
     * dropped. For example, stored progress values [100, 30, 60] become [60, 30], because 100 is
     * skipped.
     */
    @Override
    public void init() {
        list.clear();
        List<UpLoadRealmBean> beans1 = RealmManager.getInstance().queryAll("Uid",UserManager.getInstance().getUserInfo().UserID,UpLoadRealmBean.class);
        MLog.e("JSON", JSON.toJSONString(beans1));
        if (null != beans1 && beans1.size() > 0) {
            // newest first, only unfinished uploads
            for (int i = beans1.size() - 1; i >= 0; i--) {
                if (beans1.get(i).progress < 100) {
                    list.add(beans1.get(i));
                }
            }
        }
        // With [60, 30] on the first call, only the record at 60 restarts its task, since the loop
        // below needs 50 or more.
        if (isFirst) {
            isFirst = false;
            mView.setList(list, true);
            for (UpLoadRealmBean bean : list) {
                if(bean.progress >= 50){
                    ObsManager.getInstance().toSseTask(bean);
                }
            }
        } else {
            mView.setList(list, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeSendItemFileID(Event.removeSendItemFileID actionFileID) {
        MLog.e("WYC", "收到完成并移除上传列表");
        if (actionFileID != null) {
            long ID = actionFileID.actionFileID;
            mView.removeItemForId(ID);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncFileList(Event.SyncFileList syncFileList) {
        if (syncFileList != null && !Util.isCollectionEmpty(syncFileList.list)) {
            List<FileInfoResp> fileInfoResps = syncFileList.list;
            for (FileInfoResp fileInfoResp : fileInfoResps) {
                boolean isInSend = false;
                if (!Util.isCollectionEmpty(list)) {
                    for (UpLoadRealmBean beans : list) {
                        if (beans.FileID > 0 && beans.FileID == fileInfoResp.UserFileID) {
                            isInSend = true;
                            break;
                        }
                    }
                }
                if (!isInSend) {
                    toAddSyncSendList(fileInfoResp);
                }
            }
        }
    }

    /**
     * Builds a record that starts at 50 percent with uploadType 2 and saves it to Realm. It then
     * posts the refresh event and starts the task. The record is not put into list here; the
     * toRefreshSendingList handler passes it to the view.
     */
    public void toAddSyncSendList(FileInfoResp resp) {
        UpLoadRealmBean bean = new UpLoadRealmBean();
        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
        bean.fileMD5 = resp.FileMd5;
        bean.filePath = resp.FilePth;
        bean.fileName = resp.FileName;
        bean.FileType = resp.FileType;
        bean.progress = 50;
        bean.isSuccess = false;
        bean.isFail = false;
        bean.FileID = resp.UserFileID;
        bean.uploadType = 2;
        bean.packageName = resp.PackageName;
        RealmManager.getInstance().add(bean);
        MLog.e("WYC1", "来源1");
        EventBus.getDefault().post(new Event.toRefreshSendingList(bean));
        ObsManager.getInstance().toSseTask(bean);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshSendingList(Event.toRefreshSendingList bean) {
        MLog.e("WYC1", "收到新增通知");
        if (bean != null && bean.bean != null) {
            // This query is not filtered by Uid, so progress is copied by fileMD5 match from every
            // stored record, whichever user it belongs to.
            List<UpLoadRealmBean> beans = RealmManager.getInstance().queryAll(UpLoadRealmBean.class);
            if (beans != null && beans.size() > 0) {
                for (UpLoadRealmBean upLoadRealmBean : beans) {
                    for (UpLoadRealmBean listBean : list) {
                        // If fileMD5 is null on a listed record, this comparison throws.
                        if (listBean.fileMD5.equals(upLoadRealmBean.fileMD5)) {
                            MLog.e("progress", "" + upLoadRealmBean.progress);
                            listBean.progress = upLoadRealmBean.progress;
                        }
                    }
                }
            }
            MLog.e("WYC1", "收到新增通知" + JsonUtil.toJson(bean.bean));
            mView.addData(bean.bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRemoveSendItem(Event.removeSendItem removeSend) {
        MLog.e("WYC", "收到完成并移除上传列表");
        if (removeSend != null && removeSend.bean != null) {
            UpLoadRealmBean bean = removeSend.bean;
            // The view item is removed before the Realm work, so it is gone even if the code below
            // fails.
            mView.removeItem(bean);
            try {
                Realm realm = RealmManager.getRealm();

                // Only the first record with this MD5 is deleted; any other records with the same
                // MD5 stay in Realm.
                UpLoadRealmBean upLoadRealmBean = realm.where(UpLoadRealmBean.class).equalTo("fileMD5", removeSend.bean.fileMD5).findFirst();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmObject.deleteFromRealm(upLoadRealmBean);
                        if (removeSend.isReload) {
                            // The re-upload event is posted inside the transaction, after the
                            // delete. Any exception from the lookup or the transaction is printed
                            // and then ignored.
                            EventBus.getDefault().post(new Event.toReUpLoad(removeSend.bean));
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
