/*
 * A Realm transaction that posts a sticky removal event for the success listener's upload bean and
 * then deletes the given query results from the database.
 */
package com.renmedor.obs;

import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class RemoveUploadRecordTransaction implements Realm.Transaction {
    public final UploadSuccessListener successListener;
    public final RealmResults<UpLoadRealmBean> results;

    public RemoveUploadRecordTransaction(UploadSuccessListener successListener, RealmResults<UpLoadRealmBean> results) {
        this.successListener = successListener;
        this.results = results;
    }

    @Override
    public void execute(Realm realm) {
        // The event is posted sticky, so a subscriber that registers later still receives this
        // removal.
        EventBus.getDefault().postSticky(new Event.removeSendItem(successListener.uploadBean, true, false));
        // The size check skips deleteAllFromRealm when the query matched no records.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
    }
}
