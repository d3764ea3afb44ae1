/*
 * Wraps Realm database access behind a singleton that shares one static configuration. init must
 * run first: it initialises Realm, builds the configuration once with a fixed file name, a schema
 * version taken from the app version code and a migration that wipes all data, then makes it the
 * default. getRealm opens instances from that configuration. Each query or write opens its own
 * instance and closes it when done, and queries return unmanaged copies so results remain usable
 * after the instance is closed.
 */
package com.evtedex.commcon.manager;

import android.content.Context;

import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;

import java.util.List;

public class RealmManager {

    private static volatile RealmManager instance;
    /**
     * Set only by init; getRealm relies on init having run.
     */
    private static RealmConfiguration realmConfiguration;

    /**
     * copyFromRealm detaches the results before the finally block closes the instance; a class
     * with no rows gives an empty list.
     */
    public <T extends RealmModel> List<T> queryAll(Class<T> clazz) {
        Realm realm = getRealm();
        try {
            return realm.copyFromRealm(realm.where(clazz).findAll());
        } finally {
            realm.close();
        }
    }


    /**
     * Keeps only rows whose string property equals value.
     */
    public <T extends RealmModel> List<T> queryAll(String property, String value, Class<T> clazz) {
        Realm realm = getRealm();
        try {
            return realm.copyFromRealm(realm.where(clazz).equalTo(property, value).findAll());
        } finally {
            realm.close();
        }

    }

    /**
     * Same as above but compares a long-typed property.
     */
    public <T extends RealmModel> List<T> queryAll(String property, long value, Class<T> clazz) {
        Realm realm = getRealm();
        try {
            return realm.copyFromRealm(realm.where(clazz).equalTo(property, value).findAll());
        } finally {
            realm.close();
        }

    }

    /**
     * Both equality conditions must hold for a row to be returned.
     */
    public <T extends RealmModel> List<T> queryAll(String property1, String value1, String property2, long value2, Class<T> clazz) {
        Realm realm = getRealm();
        try {
            return realm.copyFromRealm(realm.where(clazz)
                    .equalTo(property1, value1)
                    .equalTo(property2, value2)
                    .findAll());
        } finally {
            realm.close();
        }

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

    public static Realm getRealm() {
        return Realm.getInstance(realmConfiguration);
    }


    public static class CustomMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // Logs the old and new versions, then deletes every object, so no data carries across
            // a schema version change.
            MLog.e("Realm", oldVersion + "-----" + newVersion);
            realm.deleteAll();
        }
    }

    /**
     * Realm.init runs on every call, but the configuration is built and made the default
     * only once.
     */
    public static void init(Context context) {
        Realm.init(context);
        // Double-checked so concurrent init calls build the configuration once, while Realm.init
        // above still runs on each call.
        if (realmConfiguration == null) {
            synchronized (RealmManager.class) {
                if (realmConfiguration == null) {
                    realmConfiguration = new RealmConfiguration.Builder()
                            .name("cloudecalcphone.realm")
                            .schemaVersion(Util.getVersionCode(BaseApplication.context()))
                            .modules(Realm.getDefaultModule())
                            .migration(new CustomMigration())
                            .deleteRealmIfMigrationNeeded()
                            .build();
                    Realm.setDefaultConfiguration(realmConfiguration);

                }
            }
        }
    }


    public void add(RealmModel object) {
        Realm instanceRealm = getRealm();
        try {
            // executeTransaction commits when execute returns and cancels if it throws; the
            // finally block closes the instance either way.
            instanceRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealm stores a managed copy, and the object passed in stays unmanaged.
                    realm.copyToRealm(object);
                }
            });
        } finally {
            instanceRealm.close();
        }
    }

    public void deleteAll(Class<? extends RealmModel> clazz) {
        Realm realm = getRealm();
        // Removes every stored object of clazz in a single transaction.
        realm.beginTransaction();
        realm.where(clazz).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
