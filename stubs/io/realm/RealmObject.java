/*
 * Stand-in for Realm's io.realm.RealmObject (in-memory Realm in stubs/, see README). The store keeps
 * the model objects themselves, so a stored ("managed") object is an ordinary model instance that
 * knows its store. The bookkeeping fields are transient and declared here, so Gson and the models'
 * own reflection never see them.
 */
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, null while it is unmanaged. */
    transient RealmStore realm$store;
    /** Set once the object is deleted (or its creating transaction is cancelled). */
    transient boolean realm$deleted;

    public final boolean isValid() {
        return !realm$deleted;
    }

    public boolean isManaged() {
        return realm$store != null;
    }

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        realm$store.checkWrite();
        realm$store.delete(Collections.singletonList(this));
    }
}
