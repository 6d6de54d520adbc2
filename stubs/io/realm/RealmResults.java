/*
 * Stand-in for Realm's io.realm.RealmResults (in-memory Realm in stubs/, see README): the stored
 * objects a query found, in order, read-only as a List. It is not live: a new query sees later writes.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(RealmQuery.order(fieldName, sortOrder));
        return new RealmResults<>(store, sorted);
    }

    public Number max(String fieldName) {
        return extreme(items, fieldName, 1);
    }

    /** The largest (sign 1) or smallest (sign -1) value of a number field, as a Long or Double; null if none. */
    static Number extreme(List<?> objects, String fieldName, int sign) {
        String[] path = {fieldName};
        Number best = null;
        for (Object o : objects) {
            Number v = (Number) RealmStore.value(o, path);
            if (v != null && (best == null || Integer.signum(RealmQuery.compareValues(v, best)) == sign)) {
                best = v;
            }
        }
        if (best == null) {
            return null;
        }
        return best instanceof Float || best instanceof Double ? (Number) best.doubleValue() : (Number) best.longValue();
    }

    /** Deletes every object of these results from the Realm; the results are then empty. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        store.checkWrite();
        store.delete(items);
        items.clear();
        return true;
    }
}
