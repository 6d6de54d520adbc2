/*
 * Stand-in for Realm's io.realm.RealmSchema (in-memory Realm in stubs/, see README): the classes of
 * a data file being migrated, by their simple class name.
 */
package io.realm;

import com.google.gson.JsonObject;

public class RealmSchema {
    private final JsonObject tables;

    RealmSchema(JsonObject tables) {
        this.tables = tables;
    }

    /** The class's schema, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        JsonObject table = tables.getAsJsonObject(className);
        return table == null ? null : new RealmObjectSchema(table);
    }
}
