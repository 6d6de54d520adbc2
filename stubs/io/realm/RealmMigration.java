/*
 * Stand-in for Realm's io.realm.RealmMigration (in-memory Realm in stubs/, see README): run when a
 * data file of an older schema version is opened.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
