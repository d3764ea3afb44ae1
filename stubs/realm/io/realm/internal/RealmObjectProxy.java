package io.realm.internal;

/**
 * Stand-in for Realm Java's RealmObjectProxy (Realm's native database can't run here): the
 * interface of Realm's managed subclasses. This build makes none, so no bean is ever one.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
