/*
 * Realm write transaction used by UploadSuccessConsumer: it posts a sticky removeSendItem event
 * for the parent's record and deletes the given query results.
 */
package com.renmedor.obs;

import com.almenia.data.bean.Event;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class RemoveSendItemTransaction implements Realm.Transaction {
    public final UploadSuccessConsumer parent;
    public final RealmResults results;

    public RemoveSendItemTransaction(UploadSuccessConsumer parent, RealmResults results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void execute(Realm realm) {
        EventBus.getDefault().postSticky(new Event.removeSendItem(parent.fileBean, true, false));//从上传列表中移除
        // An empty result set skips the deletion.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
    }
}
