package io.realm;

/**
 * Stand-in for Realm Java (Realm's native database can't run here): changes a store from an older schema version.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
