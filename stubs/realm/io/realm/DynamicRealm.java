package io.realm;

/**
 * Stand-in for Realm Java (Realm's native database can't run here): a store opened without model classes, as migrations see it.
 */
public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public void deleteAll() {
        realm.deleteAll();
    }
}
