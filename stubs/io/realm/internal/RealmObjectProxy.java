/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (in-memory Realm in stubs/, see README).
 * The stand-in's stored objects are the model objects themselves, so no stored object implements
 * it and the models' constructors skip the call.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
