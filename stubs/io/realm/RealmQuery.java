/*
 * Stand-in for Realm's io.realm.RealmQuery (in-memory Realm in stubs/, see README), with the members
 * the app calls. Conditions are ANDed, or() starts an alternative (AND binds tighter than OR),
 * beginGroup/endGroup nest, and an empty group matches everything. The query stays open: each
 * find runs it on the data as it is then, and conditions may still be added afterwards.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> list;
    private final Deque<Group> groups = new ArrayDeque<>();

    /** A group: alternatives (OR) of conditions that must all hold (AND). */
    private static final class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> terms = new ArrayList<>();

        Group() {
            terms.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object o) {
            boolean empty = true;
            for (List<Predicate<Object>> term : terms) {
                if (term.isEmpty()) {
                    continue;
                }
                empty = false;
                if (term.stream().allMatch(p -> p.test(o))) {
                    return true;
                }
            }
            return empty;
        }
    }

    /** A query on a model class, or (clazz null) on the objects of a RealmList. */
    RealmQuery(RealmStore store, Class<E> clazz, List<E> list) {
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        groups.push(new Group());
    }

    public static <E extends RealmModel> RealmQuery<E> createQuery(Realm realm, Class<E> clazz) {
        return realm.where(clazz);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> terms = groups.peek().terms;
        terms.get(terms.size() - 1).add(condition);
        return this;
    }

    /**
     * The name or dotted path is only checked when the query runs, and only on rows it reaches, so
     * a wrong name on an empty table gives no error; Realm rejects it as soon as the condition is
     * added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        String[] path = fieldName.split("\\.");
        return add(o -> valueTest.test(RealmStore.value(o, path)));
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("Subgroup required: endGroup() without beginGroup()");
        }
        groups.pop();
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<>());
        return this;
    }

    // ---- conditions ----

    private static boolean same(Object x, Object value) {
        if (x instanceof Number && value instanceof Number) {
            return ((Number) x).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(x, value);
    }

    /**
     * A String value on a field of another type matches nothing here, whereas Realm throws when
     * the condition is added; the numeric comparisons instead fail with a cast error when they
     * run.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, x -> Objects.equals(x, value));
    }

    /**
     * equalsIgnoreCase, like toLowerCase in contains, folds case across all of Unicode, while
     * Realm's case-insensitive matching covers only Latin-1 characters, so non-Latin text can
     * match here and not under Realm.
     */
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return casing == Case.SENSITIVE ? equalTo(fieldName, value)
                : add(fieldName, x -> x == null ? value == null : value != null && ((String) x).equalsIgnoreCase(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, x -> same(x, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, x -> Objects.equals(x, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, x -> x != null && (casing == Case.SENSITIVE ? ((String) x).contains(value)
                : ((String) x).toLowerCase().contains(value.toLowerCase())));
    }

    private RealmQuery<E> compare(String fieldName, long value, Predicate<Integer> sign) {
        return add(fieldName, x -> x != null && sign.test(Long.compare(((Number) x).longValue(), value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    // ---- running the query ----

    @SuppressWarnings("unchecked")
    private List<E> run() {
        List<E> rows = list != null ? new ArrayList<>(list) : (List<E>) store.rows(clazz);
        Group root = groups.peekLast();
        rows.removeIf(o -> !root.test(o));
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, run());
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    public Number min(String fieldName) {
        return RealmResults.extreme(run(), fieldName, -1);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<E> rows = run();
        rows.sort(order(fieldName, sortOrder));
        return new RealmResults<>(store, rows);
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        List<E> rows = run();
        rows.sort(order(fieldName1, sortOrder1).thenComparing(order(fieldName2, sortOrder2)));
        return new RealmResults<>(store, rows);
    }

    /** Order by a field or dotted path: null first, strings without regard to case first, then with it. */
    static Comparator<Object> order(String fieldName, Sort sortOrder) {
        String[] path = fieldName.split("\\.");
        Comparator<Object> order = (a, b) -> compareValues(RealmStore.value(a, path), RealmStore.value(b, path));
        return sortOrder == Sort.DESCENDING ? order.reversed() : order;
    }

    static int compareValues(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof String) {
            int c = ((String) x).compareToIgnoreCase((String) y);
            return c != 0 ? c : ((String) x).compareTo((String) y);
        }
        if (x instanceof Float || x instanceof Double) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Number) {
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }
        if (x instanceof Boolean) {
            return Boolean.compare((Boolean) x, (Boolean) y);
        }
        throw new IllegalArgumentException("Field of type " + x.getClass().getSimpleName() + " cannot be sorted");
    }
}
