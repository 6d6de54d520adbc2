/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (in-memory Realm in stubs/, see README): changes
 * one class of a data file being migrated, its field list and every row.
 */
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class RealmObjectSchema {
    private final JsonObject table;

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(JsonObject table) {
        this.table = table;
    }

    private JsonObject fields() {
        return table.getAsJsonObject("fields");
    }

    private Iterable<JsonElement> rows() {
        return table.getAsJsonArray("rows");
    }

    private void checkField(String fieldName) {
        if (!fields().has(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + table.get("class").getAsString() + "': " + fieldName);
        }
    }

    public RealmFieldType getFieldType(String fieldName) {
        checkField(fieldName);
        return RealmFieldType.valueOf(fields().get(fieldName).getAsString());
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields().has(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields().addProperty(fieldName, RealmFieldType.of(fieldType).name());
        for (JsonElement row : rows()) {
            row.getAsJsonObject().add(fieldName, JsonNull.INSTANCE);
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fields().remove(fieldName);
        for (JsonElement row : rows()) {
            row.getAsJsonObject().remove(fieldName);
        }
        if (table.has("primaryKey") && table.get("primaryKey").getAsString().equals(fieldName)) {
            table.remove("primaryKey");
        }
        return this;
    }

    /**
     * Realm rejects a new name that is already a field of the class, but here that field's type
     * and every row's value are overwritten by the renamed field.
     */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        fields().add(newFieldName, fields().remove(currentFieldName));
        for (JsonElement row : rows()) {
            row.getAsJsonObject().add(newFieldName, row.getAsJsonObject().remove(currentFieldName));
        }
        if (table.has("primaryKey") && table.get("primaryKey").getAsString().equals(currentFieldName)) {
            table.addProperty("primaryKey", newFieldName);
        }
        return this;
    }

    /**
     * Realm fails when the existing values of the field are not unique, but here any field with
     * any values becomes the primary key.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (table.has("primaryKey")) {
            throw new IllegalStateException(table.get("class").getAsString() + " already has a primary key: " + table.get("primaryKey").getAsString());
        }
        table.addProperty("primaryKey", fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (JsonElement row : rows()) {
            function.apply(new DynamicRealmObject(row.getAsJsonObject()));
        }
        return this;
    }
}
