/*
 * Stand-in for Realm's io.realm.RealmFieldType (in-memory Realm in stubs/, see README): the type of
 * a stored field, as the data file records it and migrations read it.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE, OBJECT, LIST;

    static RealmFieldType of(Class<?> type) {
        if (type == String.class) return STRING;
        if (type == Boolean.class || type == boolean.class) return BOOLEAN;
        if (type == Float.class || type == float.class) return FLOAT;
        if (type == Double.class || type == double.class) return DOUBLE;
        if (RealmModel.class.isAssignableFrom(type)) return OBJECT;
        if (RealmList.class.isAssignableFrom(type)) return LIST;
        return INTEGER;
    }
}
