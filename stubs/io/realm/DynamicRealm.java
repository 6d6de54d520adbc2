/*
 * Stand-in for Realm's io.realm.DynamicRealm (in-memory Realm in stubs/, see README): a data file
 * of an older schema version as its migration sees it, classes and fields by name.
 */
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(JsonObject tables) {
        schema = new RealmSchema(tables);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
