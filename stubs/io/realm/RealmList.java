/*
 * Stand-in for Realm's io.realm.RealmList (in-memory Realm in stubs/, see README). Unmanaged it is a
 * plain list; the list field of a stored object is managed: it changes only inside a transaction, and
 * an unmanaged object added to it is stored first.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {
    /** The store of the object holding this list, null while unmanaged. */
    transient RealmStore store;
    final transient List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    private E stored(E object) {
        if (store == null) {
            return object;
        }
        store.checkWrite();
        return (E) store.copy((RealmObject) object, true);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, stored(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, stored(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
        }
        modCount++;
        return items.remove(location);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, null, this);
    }
}
