/*
 * Binds the HealthEventDrugUsageObject model to one Realm table row. Each proxy instance reads and
 * writes seven columns of its row through a ProxyState, whose realm, row and column indices come
 * from the object context set just before the proxy is constructed. The static methods build and
 * check the table schema, then move data in: from JSON objects and streams, from unmanaged model
 * instances via copyOrUpdate, copy and update, and through insert and insertOrUpdate, which write
 * columns by row index with native table calls. The integer key is the primary key: copy, the
 * insert paths and the update lookups find or create rows by it, and a null key is treated as one
 * more value to match. createDetachedCopy copies a managed row back into a plain model instance,
 * and equals and hashCode identify a proxy by file path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.HealthEventDrugUsageObject;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is a live view of one row rather than a holder of values. The static paths in this
 * class construct it only with new, after filling the object context with the row to bind.
 */
public class HealthEventDrugUsageObjectRealmProxy extends HealthEventDrugUsageObject
    implements RealmObjectProxy, HealthEventDrugUsageObjectRealmProxyInterface {

    /**
     * Holds each field's column position in the table, resolved by name when constructed. Every
     * getter, setter and native write then uses these numbers, so no name lookup happens per
     * access.
     */
    static final class HealthEventDrugUsageObjectColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * These are table column positions, not field order. They are valid only for the table
         * they were read from, so a table whose columns sit in another order still maps each field
         * correctly.
         */
        public long keyIndex;
        public long healthEventIndex;
        public long descriptionIndex;
        public long dosageIndex;
        public long drugIndex;
        public long frequencyIndex;
        public long treatCowDaysIndex;

        HealthEventDrugUsageObjectColumnInfo(String path, Table table) {
            // Each index is also stored under its field name, so the name-keyed map and the typed
            // fields always hold the same positions.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.keyIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "key");
            indicesMap.put("key", this.keyIndex);

            this.healthEventIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "healthEvent");
            indicesMap.put("healthEvent", this.healthEventIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.dosageIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "dosage");
            indicesMap.put("dosage", this.dosageIndex);

            this.drugIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "drug");
            indicesMap.put("drug", this.drugIndex);

            this.frequencyIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "frequency");
            indicesMap.put("frequency", this.frequencyIndex);

            this.treatCowDaysIndex = getValidColumnIndex(path, table, "HealthEventDrugUsageObject", "treatCowDays");
            indicesMap.put("treatCowDays", this.treatCowDaysIndex);

            // The map is registered only after all seven entries are in place.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HealthEventDrugUsageObjectColumnInfo src = (HealthEventDrugUsageObjectColumnInfo) other;
            this.keyIndex = src.keyIndex;
            this.healthEventIndex = src.healthEventIndex;
            this.descriptionIndex = src.descriptionIndex;
            this.dosageIndex = src.dosageIndex;
            this.drugIndex = src.drugIndex;
            this.frequencyIndex = src.frequencyIndex;
            this.treatCowDaysIndex = src.treatCowDaysIndex;

            // The indices map is taken from src as well, which keeps the name-keyed view in step
            // with the seven indices just copied.
            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final HealthEventDrugUsageObjectColumnInfo clone() {
            return (HealthEventDrugUsageObjectColumnInfo) super.clone();
        }

    }
    /**
     * Both fields are null until realm$injectObjectContext runs. Every accessor dereferences them,
     * so an instance is usable only after injection.
     */
    private HealthEventDrugUsageObjectColumnInfo columnInfo;
    private ProxyState<HealthEventDrugUsageObject> proxyState;
    /**
     * Field names in the order the schema adds the columns, wrapped as unmodifiable so the list
     * handed out by getFieldNames cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("key");
        fieldNames.add("healthEvent");
        fieldNames.add("description");
        fieldNames.add("dosage");
        fieldNames.add("drug");
        fieldNames.add("frequency");
        fieldNames.add("treatCowDays");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, so the object context has to be
     * injected first. Marking construction finished switches every setter from its
     * under-construction branch to normal checked writes.
     */
    HealthEventDrugUsageObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so the proxy stays tied to the row it was created
        // for even if the context holder has been refilled since.
        if (proxyState != null) {
            return;
        }
        // Callers fill this context holder just before constructing a proxy, as copyOrUpdate and
        // createOrUpdateUsingJsonObject do. That is why they set it, construct, and clear it in
        // that order.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (HealthEventDrugUsageObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<HealthEventDrugUsageObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Default-value acceptance and the excluded fields are copied too. The setters consult
        // acceptDefaultValue only while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$key() {
        // Every accessor validates the realm before touching the row, so an invalid realm fails
        // before any cell is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null cell maps to a null Integer instead of being read as a
        // number.
        if (proxyState.getRow$realm().isNull(columnInfo.keyIndex)) {
            return null;
        }
        // The row stores a long. The cast to int keeps its low 32 bits, which returns any value
        // written through the Integer setter exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
    }

    public void realmSet$key(Integer value) {
        // The key is never taken from here. It is fixed when the row is created, by
        // createObjectInternal or addEmptyRowWithPrimaryKey, as the static paths below do.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction every call throws, even when value equals the stored key. Because the
        // validity check runs first, an invalid realm reports that error instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Integer realmGet$healthEvent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.healthEventIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.healthEventIndex);
    }

    public void realmSet$healthEvent(Integer value) {
        // While under construction the value is a field default. It is dropped unless the context
        // accepts defaults; otherwise it is written straight through the table with the trailing
        // flag set. The method then returns without the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.healthEventIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.healthEventIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The normal path validates the realm, then writes null or the value into this row. Null
        // stays legal because the column is nullable, which validateTable requires.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.healthEventIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.healthEventIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // The String from the row is returned as is, with no separate isNull test.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    public void realmSet$description(String value) {
        // This setter follows the same two-phase pattern as realmSet$healthEvent, with string
        // writes. An empty string is stored as a value; only null clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Float realmGet$dosage() {
        proxyState.getRealm$realm().checkIfValid();
        // Float column: a null cell maps to null, otherwise the stored float is boxed. The (float)
        // cast leaves the value unchanged.
        if (proxyState.getRow$realm().isNull(columnInfo.dosageIndex)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.dosageIndex);
    }

    public void realmSet$dosage(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // value is unboxed for setFloat only after the null check, so a null Float never
            // causes a NullPointerException here.
            if (value == null) {
                row.getTable().setNull(columnInfo.dosageIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.dosageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosageIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.dosageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$drug() {
        // This getter follows the same null-to-null rule and int narrowing as realmGet$key.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.drugIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.drugIndex);
    }

    public void realmSet$drug(Integer value) {
        // This setter follows the same pattern as the other Integer setters. The Integer is
        // widened to long for setLong, so negative values keep their sign; for example, -3 is
        // stored as -3L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drugIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.drugIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.drugIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.drugIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$frequency() {
        // The same pattern as realmGet$drug, reading the frequency column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.frequencyIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.frequencyIndex);
    }

    public void realmSet$frequency(Integer value) {
        // During construction this only writes when defaults are accepted. Afterwards a null value
        // clears the cell rather than storing zero.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frequencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.frequencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frequencyIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.frequencyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$treatCowDays() {
        // The same pattern as the other Integer getters, reading the treatCowDays column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.treatCowDaysIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.treatCowDaysIndex);
    }

    public void realmSet$treatCowDays(Integer value) {
        // This setter mirrors realmSet$frequency for the treatCowDays column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.treatCowDaysIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.treatCowDaysIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.treatCowDaysIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.treatCowDaysIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing class schema is returned untouched, so a second call neither duplicates nor
        // alters columns.
        if (!realmSchema.contains("HealthEventDrugUsageObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HealthEventDrugUsageObject");
            // The flags after the type mark key as primary and indexed and leave every column
            // non-required. validateTable later checks exactly this through hasPrimaryKey,
            // hasSearchIndex and isColumnNullable.
            realmObjectSchema.add("key", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.add("healthEvent", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dosage", RealmFieldType.FLOAT, false, false, false);
            realmObjectSchema.add("drug", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("frequency", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("treatCowDays", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("HealthEventDrugUsageObject");
    }

    @SuppressWarnings("cast")
    public static HealthEventDrugUsageObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks an existing table against this model and returns its column info. It throws
        // RealmMigrationNeededException at the first mismatch, so a caller gets either fully
        // usable indices or an exception.
        if (!sharedRealm.hasTable("class_HealthEventDrugUsageObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HealthEventDrugUsageObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HealthEventDrugUsageObject");
        long columnCount = table.getColumnCount();
        // Fewer than seven columns always fails. More than seven fails unless allowExtraColumns is
        // set, in which case it is only logged. For example, 9 columns with allowExtraColumns true
        // logs at debug level and validation continues, while 6 columns throws either way.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Every column, extras included, is recorded by name, so the checks below find fields by
        // name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability tests below
        // need them.
        final HealthEventDrugUsageObjectColumnInfo columnInfo = new HealthEventDrugUsageObjectColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the key column. A primary key on any
        // other column is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'key' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.keyIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field key");
            }
        }

        // Each field is checked for presence, then type, then nullability, so a wrong type is
        // reported before a nullability problem. key must also carry a search index.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index is found again by name with getColumnIndex; this resolves the same column as
        // columnInfo.keyIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("healthEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'healthEvent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("healthEvent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'healthEvent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.healthEventIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'healthEvent' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'healthEvent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dosage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dosage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dosage") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'dosage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dosageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dosage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dosage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("drug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'drug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("drug") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'drug' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.drugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'drug' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'drug' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("frequency")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'frequency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frequency") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'frequency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.frequencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'frequency' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'frequency' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("treatCowDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'treatCowDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("treatCowDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'treatCowDays' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.treatCowDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'treatCowDays' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'treatCowDays' or migrate using RealmObjectSchema.setNullable().");
        }
        // This line is reached only when all seven fields passed, so every index in the returned
        // info points at a column of the expected type.
        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix gives the same table name that validateTable looks up and fetches.
        return "class_HealthEventDrugUsageObject";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, not a copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static HealthEventDrugUsageObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        HealthEventDrugUsageObject obj = null;
        if (update) {
            Table table = realm.getTable(HealthEventDrugUsageObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true when the name is absent. So with update and no key in
            // the JSON, the lookup searches for the row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("key"));
            }
            // -1 means no row matched. obj then stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set for exactly one construction and cleared in finally, so a
                // failed construction cannot leave this row in the context for the next proxy.
                // acceptDefaultValue is false, so no default is written over the existing row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HealthEventDrugUsageObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.HealthEventDrugUsageObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation requires key to be present. A key that is present but null creates the row
            // with a null primary key; a missing key throws IllegalArgumentException. Defaults are
            // accepted here, then replaced by any field the JSON holds.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.HealthEventDrugUsageObjectRealmProxy) realm.createObjectInternal(HealthEventDrugUsageObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.HealthEventDrugUsageObjectRealmProxy) realm.createObjectInternal(HealthEventDrugUsageObject.class, json.getInt("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Each field follows the same rule. If the name is absent, the row is left as it is; a
        // JSON null writes null; otherwise the value is converted and written through the proxy
        // setter, which also validates the realm.
        if (json.has("healthEvent")) {
            if (json.isNull("healthEvent")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$healthEvent(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$healthEvent((int) json.getInt("healthEvent"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        // dosage is read as a double and narrowed to float. For example, 0.1 becomes the nearest
        // float, about 0.1000000015.
        if (json.has("dosage")) {
            if (json.isNull("dosage")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$dosage(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$dosage((float) json.getDouble("dosage"));
            }
        }
        if (json.has("drug")) {
            if (json.isNull("drug")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$drug(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$drug((int) json.getInt("drug"));
            }
        }
        if (json.has("frequency")) {
            if (json.isNull("frequency")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$frequency(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$frequency((int) json.getInt("frequency"));
            }
        }
        if (json.has("treatCowDays")) {
            if (json.isNull("treatCowDays")) {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$treatCowDays(null);
            } else {
                ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$treatCowDays((int) json.getInt("treatCowDays"));
            }
        }
        // obj is a managed proxy of this realm here, whichever branch produced it.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static HealthEventDrugUsageObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, not this proxy, so the setters called on it are the
        // model's own. Setting key here therefore does not reach the primary-key exception in
        // realmSet$key.
        HealthEventDrugUsageObject obj = new HealthEventDrugUsageObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A JSON null must be consumed with skipValue. Otherwise the reader would still
                // sit on the null token when nextName is next called.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$key(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$key((int) reader.nextInt());
                }
                // This is set for a null key as well, so an explicit null key is accepted and only
                // a missing key is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("healthEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$healthEvent(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$healthEvent((int) reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("dosage")) {
                // The double is narrowed to float here, the same as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$dosage(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$dosage((float) reader.nextDouble());
                }
            } else if (name.equals("drug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$drug(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$drug((int) reader.nextInt());
                }
            } else if (name.equals("frequency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$frequency(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$frequency((int) reader.nextInt());
                }
            } else if (name.equals("treatCowDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$treatCowDays(null);
                } else {
                    ((HealthEventDrugUsageObjectRealmProxyInterface) obj).realmSet$treatCowDays((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their value, nested or not, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after the full object has been read. A missing key fails after the
        // object is consumed and before anything is written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object. That is the same instance if this realm's file already
     * manages it, the cached result if this pass already handled it, an updated existing row if
     * update is set and the key matches, and a fresh copy otherwise.
     */
    public static HealthEventDrugUsageObject copyOrUpdate(Realm realm, HealthEventDrugUsageObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy with no realm skips these checks. A managed object from another thread is
            // rejected, while one from a different file on the same thread falls through and is
            // copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to the proxies already produced in this operation, so the
        // same source is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HealthEventDrugUsageObject) cachedRealmObject;
        }
        HealthEventDrugUsageObject realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which sends the
        // call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HealthEventDrugUsageObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            Number value = ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key();
            long rowIndex = -1L;
            // A null key is matched against the row holding a null key, as in the JSON path.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps defaults from overwriting the existing row
                    // while the proxy is built. The proxy is cached before update copies the
                    // fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HealthEventDrugUsageObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.HealthEventDrugUsageObjectRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's key and copies the six other fields. The key is not
     * set again because createObjectInternal already fixed it.
     */
    public static HealthEventDrugUsageObject copy(Realm realm, HealthEventDrugUsageObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source already handled in this pass returns its earlier proxy instead of trying to
        // create a second row with the same key.
        if (cachedRealmObject != null) {
            return (HealthEventDrugUsageObject) cachedRealmObject;
        }

        // rejecting default values.
        HealthEventDrugUsageObject realmObject = realm.createObjectInternal(HealthEventDrugUsageObject.class, ((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
        // The cache entry is added before the fields are copied, so any repeated lookup of
        // newObject during this pass returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Add all non-"object reference" fields

        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$healthEvent(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$healthEvent());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$description(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$description());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$dosage(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$dosage());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$drug(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$drug());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$frequency(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$frequency());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$treatCowDays(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$treatCowDays());
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls, without building a proxy, and returns
     * the row index. An object that this realm's file already manages is not written again; its
     * current index is returned.
     */
    public static long insert(Realm realm, HealthEventDrugUsageObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy)object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(HealthEventDrugUsageObject.class);
        // The native pointer, the column info and the key column are fetched once and reused for
        // every column write below.
        long tableNativePtr = table.getNativeTablePointer();
        HealthEventDrugUsageObjectColumnInfo columnInfo = (HealthEventDrugUsageObjectColumnInfo) realm.schema.getColumnInfo(HealthEventDrugUsageObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key());
        }
        // insert never reuses a row. A missing key adds a row with that key; an existing key is
        // passed to Table.throwDuplicatePrimaryKeyException instead.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached under the source object before any column is written.
        cache.put(object, rowIndex);
        // Null fields are not written, which leaves the new row's cell as it was created. Every
        // native write here passes false as the trailing flag, the opposite of the
        // under-construction setter writes.
        Number realmGet$healthEvent = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$healthEvent();
        if (realmGet$healthEvent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.healthEventIndex, rowIndex, realmGet$healthEvent.longValue(), false);
        }
        String realmGet$description = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Float realmGet$dosage = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$dosage();
        if (realmGet$dosage != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
        }
        Number realmGet$drug = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$drug();
        if (realmGet$drug != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.drugIndex, rowIndex, realmGet$drug.longValue(), false);
        }
        Number realmGet$frequency = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
        }
        Number realmGet$treatCowDays = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$treatCowDays();
        if (realmGet$treatCowDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, realmGet$treatCowDays.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * This method applies the single insert's per-object logic to an iterator, reading the table,
     * pointer, column info and key column once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HealthEventDrugUsageObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        HealthEventDrugUsageObjectColumnInfo columnInfo = (HealthEventDrugUsageObjectColumnInfo) realm.schema.getColumnInfo(HealthEventDrugUsageObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        HealthEventDrugUsageObject object = null;
        while (objects.hasNext()) {
            object = (HealthEventDrugUsageObject) objects.next();
            // Objects already in cache are skipped. An object that appears twice in the iterator
            // is therefore written once instead of reaching the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy)object;
                    // Objects already managed by this realm's file are recorded with their current
                    // row index and not rewritten.
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key(), false);
                } else {
                    // A key that already exists in the table goes to
                    // throwDuplicatePrimaryKeyException. This includes a key written earlier in
                    // this same loop for another object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$healthEvent = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$healthEvent();
                if (realmGet$healthEvent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.healthEventIndex, rowIndex, realmGet$healthEvent.longValue(), false);
                }
                String realmGet$description = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Float realmGet$dosage = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$dosage();
                if (realmGet$dosage != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
                }
                Number realmGet$drug = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$drug();
                if (realmGet$drug != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.drugIndex, rowIndex, realmGet$drug.longValue(), false);
                }
                Number realmGet$frequency = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
                }
                Number realmGet$treatCowDays = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$treatCowDays();
                if (realmGet$treatCowDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, realmGet$treatCowDays.longValue(), false);
                }
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same key is overwritten instead of rejected.
     * An object already managed by this realm's file is left alone and its index returned.
     */
    public static long insertOrUpdate(Realm realm, HealthEventDrugUsageObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy)object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(HealthEventDrugUsageObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        HealthEventDrugUsageObjectColumnInfo columnInfo = (HealthEventDrugUsageObjectColumnInfo) realm.schema.getColumnInfo(HealthEventDrugUsageObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key());
        }
        // Only a missing key adds a row. Otherwise rowIndex is the matched row, and all six fields
        // are rewritten in it.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key(), false);
        }
        cache.put(object, rowIndex);
        // Unlike insert, null fields are written as explicit nulls, because the target may be an
        // existing row whose old values must be cleared. For example, a stored dosage of 2.5
        // becomes null when the source's dosage is null.
        Number realmGet$healthEvent = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$healthEvent();
        if (realmGet$healthEvent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.healthEventIndex, rowIndex, realmGet$healthEvent.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.healthEventIndex, rowIndex, false);
        }
        String realmGet$description = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Float realmGet$dosage = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$dosage();
        if (realmGet$dosage != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosageIndex, rowIndex, false);
        }
        Number realmGet$drug = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$drug();
        if (realmGet$drug != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.drugIndex, rowIndex, realmGet$drug.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drugIndex, rowIndex, false);
        }
        Number realmGet$frequency = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
        }
        Number realmGet$treatCowDays = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$treatCowDays();
        if (realmGet$treatCowDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, realmGet$treatCowDays.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * This method runs the single insertOrUpdate's per-object logic over an iterator, doing
     * table-level lookups once. A source whose key matches a row written earlier in the loop
     * updates that row, so the later values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HealthEventDrugUsageObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        HealthEventDrugUsageObjectColumnInfo columnInfo = (HealthEventDrugUsageObjectColumnInfo) realm.schema.getColumnInfo(HealthEventDrugUsageObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        HealthEventDrugUsageObject object = null;
        while (objects.hasNext()) {
            object = (HealthEventDrugUsageObject) objects.next();
            // An object met again in the iterator, or already placed by an earlier call sharing
            // this cache, is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy)object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((HealthEventDrugUsageObjectRealmProxyInterface) object).realmGet$key(), false);
                }
                cache.put(object, rowIndex);
                Number realmGet$healthEvent = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$healthEvent();
                if (realmGet$healthEvent != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.healthEventIndex, rowIndex, realmGet$healthEvent.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.healthEventIndex, rowIndex, false);
                }
                String realmGet$description = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Float realmGet$dosage = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$dosage();
                if (realmGet$dosage != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dosageIndex, rowIndex, false);
                }
                Number realmGet$drug = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$drug();
                if (realmGet$drug != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.drugIndex, rowIndex, realmGet$drug.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drugIndex, rowIndex, false);
                }
                Number realmGet$frequency = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
                }
                Number realmGet$treatCowDays = ((HealthEventDrugUsageObjectRealmProxyInterface)object).realmGet$treatCowDays();
                if (realmGet$treatCowDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, realmGet$treatCowDays.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.treatCowDaysIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object's seven fields into an unmanaged model instance. It honours a depth
     * limit and a cache shared across a whole detach pass.
     */
    public static HealthEventDrugUsageObject createDetachedCopy(HealthEventDrugUsageObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the result is null. For example, with maxDepth 0 a call at depth 0
        // copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        HealthEventDrugUsageObject unmanagedObject;
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HealthEventDrugUsageObject)cachedObject.object;
            } else {
                unmanagedObject = (HealthEventDrugUsageObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached at the current depth before its fields are filled. The key is
            // then set through the plain model's own setter, not this proxy's, so the primary-key
            // exception does not apply.
            unmanagedObject = new HealthEventDrugUsageObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Copy of all fields.
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$key(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$key());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$healthEvent(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$healthEvent());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$description(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$description());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$dosage(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$dosage());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$drug(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$drug());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$frequency(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$frequency());
        ((HealthEventDrugUsageObjectRealmProxyInterface) unmanagedObject).realmSet$treatCowDays(((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmGet$treatCowDays());
        return unmanagedObject;
    }

    /**
     * Overwrites the six non-key fields of the managed realmObject with newObject's values, nulls
     * included. The key is left alone because the row was found by that key, and each write goes
     * through the proxy setter, which validates the realm.
     */
    static HealthEventDrugUsageObject update(Realm realm, HealthEventDrugUsageObject realmObject, HealthEventDrugUsageObject newObject, Map<RealmModel, RealmObjectProxy> cache) {

        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$healthEvent(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$healthEvent());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$description(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$description());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$dosage(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$dosage());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$drug(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$drug());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$frequency(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$frequency());
        ((HealthEventDrugUsageObjectRealmProxyInterface) realmObject).realmSet$treatCowDays(((HealthEventDrugUsageObjectRealmProxyInterface) newObject).realmGet$treatCowDays());
        return realmObject;
    }

    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>) proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HealthEventDrugUsageObjectRealmProxy aHealthEventDrugUsageObject = (HealthEventDrugUsageObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHealthEventDrugUsageObject.proxyState.getRealm$realm().getPath();
        // The path comparison handles null: two null paths count as equal, and a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHealthEventDrugUsageObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table, because an index alone identifies
        // a row only within one table.
        if (proxyState.getRow$realm().getIndex() != aHealthEventDrugUsageObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
