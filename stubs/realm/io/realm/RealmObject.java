package io.realm;

/**
 * Stand-in for Realm Java (Realm's native database can't run here): base of stored objects, and removal of a stored object.
 */
public abstract class RealmObject implements RealmModel {

    public static void deleteFromRealm(RealmModel object) {
        Realm.deleteStored(object);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
