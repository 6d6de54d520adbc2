/*
 * Stand-in for Realm's io.realm.Realm (in-memory Realm in stubs/, see README), with the members the
 * app calls. getDefaultInstance hands each thread one instance per file, counted, as Realm does; the
 * data lives in a RealmStore shared by all instances of the file. One write transaction at a time per
 * file (another thread's beginTransaction waits); cancelTransaction puts back what the transaction
 * changed; commitTransaction writes the file.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static Context context;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    final RealmStore store;
    private final Map<String, Realm> owner;
    private int references;

    private Realm(RealmStore store, Map<String, Realm> owner) {
        this.store = store;
        this.owner = owner;
    }

    /**
     * Every call replaces the default configuration and no null context is refused in this stub,
     * whereas Realm throws IllegalArgumentException on a null context and does its setup only on
     * the first call, leaving a default configuration set later untouched.
     */
    public static synchronized void init(Context context) {
        Realm.context = context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(RealmStore.open(configuration), instances);
            instances.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** The last close of this thread's instance ends it; an open transaction is cancelled. */
    public void close() {
        if (references == 0 || --references > 0) {
            return;
        }
        if (isInTransaction()) {
            end(false);
        }
        owner.remove(store.configuration.getPath(), this);
        store.release();
    }

    /**
     * Only the reference count is checked here, so an instance can be used from any thread in this
     * stub, while Realm throws IllegalStateException when an instance is accessed from a thread
     * other than the one that opened it.
     */
    private void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- transactions ----

    public boolean isInTransaction() {
        return store.writer == this;
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (store) {
            if (isInTransaction()) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            while (store.writer != null) {
                try {
                    store.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for the write transaction", e);
                }
            }
            store.writer = this;
            store.begin();
        }
    }

    public void commitTransaction() {
        checkWrite();
        end(true);
    }

    public void cancelTransaction() {
        checkWrite();
        end(false);
    }

    private void end(boolean commit) {
        synchronized (store) {
            try {
                if (commit) {
                    store.commit();
                } else {
                    store.rollback();
                }
            } finally {
                store.writer = null;
                store.notifyAll();
            }
        }
    }

    // ---- reads ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, null);
    }

    // ---- writes ----

    public void insert(RealmModel object) {
        checkWrite();
        store.copy((RealmObject) object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        store.copy((RealmObject) object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        for (RealmModel object : objects) {
            store.copy((RealmObject) object, true);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        return (E) store.copy((RealmObject) object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        return (E) store.copy((RealmObject) object, true);
    }

    /** A detached copy (links and lists copied too), of the model class itself. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        RealmObject object = (RealmObject) realmObject;
        if (object.realm$store == null || object.realm$deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) detach(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static RealmObject detach(RealmObject object, Map<RealmObject, RealmObject> done) {
        if (object == null || done.containsKey(object)) {
            return done.get(object);
        }
        RealmStore.Table t = RealmStore.table(object.getClass());
        RealmObject copy;
        try {
            Constructor<?> constructor = t.type.getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = (RealmObject) constructor.newInstance();
            done.put(object, copy);
            for (int i = 0; i < t.fields.length; i++) {
                Object v = t.fields[i].get(object);
                if (t.types[i] == RealmFieldType.OBJECT) {
                    v = detach((RealmObject) v, done);
                } else if (t.types[i] == RealmFieldType.LIST && v != null) {
                    RealmList<RealmModel> list = new RealmList<>();
                    for (Object item : (List<?>) v) {
                        list.items.add(detach((RealmObject) item, done));
                    }
                    v = list;
                }
                t.fields[i].set(copy, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.delete(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.deleteAll();
    }
}
