/*
 * Stand-in for Realm's io.realm.Case (in-memory Realm in stubs/, see README): whether string
 * conditions tell upper from lower case.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
