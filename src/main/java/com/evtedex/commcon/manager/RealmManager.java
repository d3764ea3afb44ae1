package com.evtedex.commcon.manager;

import android.content.Context;

import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;

import io.realm.Migration;
import io.realm.MigrationSchema;
import io.realm.RealmConfig;
import io.realm.RealmEntity;
import io.realm.RealmInstance;

import java.util.List;

public class RealmManager {

    private static volatile RealmManager instance;
    /**
     * Stays null until init() runs, and getRealm() passes it through as is.
     */
    private static RealmConfig realmConfiguration;

    public List<? extends RealmEntity> queryAll(Class<? extends RealmEntity> clazz) {
        RealmInstance realm = getRealm();
        return realm.copyFromRealm(realm.where(clazz).findAllAsync());
    }


    public List<? extends RealmEntity> queryAll(String property, String value, Class<? extends RealmEntity> clazz) {
        RealmInstance realm = getRealm();
        return realm.copyFromRealm(realm.where(clazz).equalTo(property, value).findAll());

    }

    public List<? extends RealmEntity> queryAll(String property, long value, Class<? extends RealmEntity> clazz) {
        RealmInstance realm = getRealm();
        return realm.copyFromRealm(realm.where(clazz).equalTo(property, value).findAll());

    }

    /**
     * The chained equalTo calls combine with AND, so both properties must match.
     */
    public List<? extends RealmEntity> queryAll(String p1, String v1, String p2, long v2, Class<? extends RealmEntity> clazz) {
        RealmInstance realm = getRealm();
        return realm.copyFromRealm(realm.where(clazz)
                .equalTo(p1, v1)
                .equalTo(p2, v2)
                .findAll());

    }

    public static RealmManager getInstance() {
        if (instance == null) {
            synchronized (RealmManager.class) {
                if (instance == null) {
                    instance = new RealmManager();
                }
            }
        }
        return instance;
    }

    public static RealmInstance getRealm() {
        return RealmInstance.getInstance(realmConfiguration);
    }


    public static class CustomMigration implements Migration {
        @Override
        public void migrate(MigrationSchema realm, long oldVersion, long newVersion) {
            MLog.e("Realm", oldVersion + "-----" + newVersion);
            // Drops the whole schema on any version change. Because schemaVersion is the app's
            // version code, every update with a new version code discards stored data.
            realm.clearSchema();
        }
    }

    /**
     * RealmInstance.init runs on every call, but the configuration is built and made the default
     * only once.
     */
    public static void init(Context context) {
        RealmInstance.init(context);
        if (realmConfiguration == null) {
            synchronized (RealmManager.class) {
                if (realmConfiguration == null) {
                    realmConfiguration = new RealmConfig.Builder()
                            .name("cloudecalcphone.realm")
                            .schemaVersion(Util.getVersionCode(BaseApplication.context()))
                            .useDefaultModule()
                            .migration(new CustomMigration())
                            .deleteRealmIfMigrationNeeded(true)
                            .build();
                    RealmInstance.setDefaultConfiguration(realmConfiguration);

                }
            }
        }
    }


    public void add(RealmEntity object) {
        getRealm().executeTransaction(new RealmInstance.Transaction() {
            @Override
            public void execute(RealmInstance realm) {
                // The object captured from add() is copied into the realm inside the transaction.
                realm.copyToRealm(object);
            }
        });
    }

    /**
     * Closes the instance it opened once the delete is committed.
     */
    public void deleteAll(Class<? extends RealmEntity> clazz) {
        RealmInstance realm = getRealm();
        realm.beginTransaction();
        realm.where(clazz).findAll().deleteAll();
        realm.commitTransaction();
        realm.close();
    }
}
