package io.realm;

/**
 * Stand-in for Realm Java's RealmModel (Realm's native database can't run here): marks a class
 * whose objects are kept in the store.
 */
public interface RealmModel {
}
