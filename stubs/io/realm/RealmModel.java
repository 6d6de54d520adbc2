/*
 * Stand-in for Realm's io.realm.RealmModel (in-memory Realm in stubs/, see README): the marker type
 * of every stored class.
 */
package io.realm;

public interface RealmModel {
}
