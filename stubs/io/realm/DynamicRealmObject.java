/*
 * Stand-in for Realm's io.realm.DynamicRealmObject (in-memory Realm in stubs/, see README): one row
 * of a data file being migrated, fields by name.
 */
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DynamicRealmObject {
    private final JsonObject row;

    DynamicRealmObject(JsonObject row) {
        this.row = row;
    }

    /** The integer value of the field; 0 when it is null. */
    public int getInt(String fieldName) {
        JsonElement v = row.get(fieldName);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    public void setString(String fieldName, String value) {
        row.addProperty(fieldName, value);
    }
}
