/*
 * Stand-in for Realm's io.realm.Sort (in-memory Realm in stubs/, see README).
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
