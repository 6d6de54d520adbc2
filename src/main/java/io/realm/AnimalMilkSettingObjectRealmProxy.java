/*
 * Connects a model class to the Realm table class_AnimalMilkSettingObject. Each proxy instance
 * reads and writes its fields straight through one table Row. The static methods build the schema,
 * check an existing file against it, and move objects between the table and plain forms: JSON,
 * unmanaged copies and bulk inserts. A column-index holder is resolved once per table and reaches
 * each proxy through a per-thread object context, which callers set just before constructing a
 * proxy and clear afterwards. The Integer key is the primary key: it is fixed when a row is
 * created, and every create, copy and insert path first looks a row up by it. The four remindCode
 * fields may be null; the four pendingCode fields may not, and null input for them is rejected.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

public class AnimalMilkSettingObjectRealmProxy extends com.bralador.delprotouch.model.AnimalMilkSettingObject
    implements RealmObjectProxy, AnimalMilkSettingObjectRealmProxyInterface {

    /**
     * Holds the table's column number for each of the ten fields. The numbers are looked up by
     * field name, so the column order in the file does not matter. Every getter and setter and the
     * static insert paths read these numbers rather than assuming fixed positions.
     */
    static final class AnimalMilkSettingObjectColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column number of the primary key field; validateTable also requires it to equal the
         * table's primary key column.
         */
        public long keyIndex;
        public long animalIndex;
        public long remindCode1Index;
        public long remindCode2Index;
        public long remindCode3Index;
        public long remindCode4Index;
        /**
         * The four pendingCode numbers point at non-nullable columns, unlike the remindCode ones
         * above.
         */
        public long pendingCode1Index;
        public long pendingCode2Index;
        public long pendingCode3Index;
        public long pendingCode4Index;

        /**
         * Resolves each field once through getValidColumnIndex, passing the path and class name
         * for its error messages. Each number is also put into a name-to-number map, so lookups by
         * name and lookups through these fields agree.
         */
        AnimalMilkSettingObjectColumnInfo(String path, Table table) {
            // Initial capacity 10 matches the ten fields put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.keyIndex = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "key");
            indicesMap.put("key", this.keyIndex);
            this.animalIndex = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "animal");
            indicesMap.put("animal", this.animalIndex);
            this.remindCode1Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "remindCode1");
            indicesMap.put("remindCode1", this.remindCode1Index);
            this.remindCode2Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "remindCode2");
            indicesMap.put("remindCode2", this.remindCode2Index);
            this.remindCode3Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "remindCode3");
            indicesMap.put("remindCode3", this.remindCode3Index);
            this.remindCode4Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "remindCode4");
            indicesMap.put("remindCode4", this.remindCode4Index);
            this.pendingCode1Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "pendingCode1");
            indicesMap.put("pendingCode1", this.pendingCode1Index);
            this.pendingCode2Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "pendingCode2");
            indicesMap.put("pendingCode2", this.pendingCode2Index);
            this.pendingCode3Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "pendingCode3");
            indicesMap.put("pendingCode3", this.pendingCode3Index);
            this.pendingCode4Index = getValidColumnIndex(path, table, "AnimalMilkSettingObject", "pendingCode4");
            indicesMap.put("pendingCode4", this.pendingCode4Index);

            // Registers the map only after all ten entries exist, so the base class never sees a
            // partial map.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other describes a different class, so callers
            // must pass info for this same table.
            final AnimalMilkSettingObjectColumnInfo src = (AnimalMilkSettingObjectColumnInfo) other;
            this.keyIndex = src.keyIndex;
            this.animalIndex = src.animalIndex;
            this.remindCode1Index = src.remindCode1Index;
            this.remindCode2Index = src.remindCode2Index;
            this.remindCode3Index = src.remindCode3Index;
            this.remindCode4Index = src.remindCode4Index;
            this.pendingCode1Index = src.pendingCode1Index;
            this.pendingCode2Index = src.pendingCode2Index;
            this.pendingCode3Index = src.pendingCode3Index;
            this.pendingCode4Index = src.pendingCode4Index;

            // Takes the name map from src as well, so name lookups stay in step with the numbers
            // copied above.
            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final AnimalMilkSettingObjectColumnInfo clone() {
            // The cast relies on super.clone returning an object of this runtime class; the ten
            // long fields come across with the clone.
            return (AnimalMilkSettingObjectColumnInfo) super.clone();
        }

    }
    /**
     * Assigned in realm$injectObjectContext and shared with all getters and setters; until then it
     * is null, and any field access would fail.
     */
    private AnimalMilkSettingObjectColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, the construction flag, the accept-default flag and the
     * excluded fields for this one proxy.
     */
    private ProxyState<com.bralador.delprotouch.model.AnimalMilkSettingObject> proxyState;
    /**
     * Field names in the same order as the schema and the column holder; exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("key");
        fieldNames.add("animal");
        fieldNames.add("remindCode1");
        fieldNames.add("remindCode2");
        fieldNames.add("remindCode3");
        fieldNames.add("remindCode4");
        fieldNames.add("pendingCode1");
        fieldNames.add("pendingCode2");
        fieldNames.add("pendingCode3");
        fieldNames.add("pendingCode4");
        // Wrapped read-only, so code that receives the list from getFieldNames cannot change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Reads proxyState, which only realm$injectObjectContext assigns. That method must therefore
     * already have run with a context set, as copyOrUpdate and the JSON path do by calling
     * objectContext.set before new.
     */
    AnimalMilkSettingObjectRealmProxy() {
        // Marks construction as over. From now on the setters take their normal path, and
        // realmSet$key throws instead of returning silently.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm and row that the caller placed in the thread's object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the state, so the row a proxy is
        // bound to does not change after the first injection.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so these values are the ones a caller on this same thread
        // stored just before creating the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnimalMilkSettingObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.bralador.delprotouch.model.AnimalMilkSettingObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag copied here decides whether setters called during construction
        // write anything to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        // The key column is nullable (validateTable insists on it), so null is a real stored
        // value, not an error.
        if (proxyState.getRow$realm().isNull(columnInfo.keyIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
    }

    /**
     * The key is set only when the row is created, through createObjectInternal or
     * addEmptyRowWithPrimaryKey. This setter never changes it.
     */
    public void realmSet$key(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // If the realm fails its validity check, that exception surfaces instead of the
        // primary-key message; either way the call fails once construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    /**
     * No null test here: the string is returned as the row gives it, and the animal column is
     * nullable.
     */
    public String realmGet$animal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.animalIndex);
    }

    /**
     * Has two paths, one while the proxy is still being constructed and one for normal use
     * afterwards.
     */
    public void realmSet$animal(String value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default off, values the model assigns during construction are dropped,
            // so the row keeps what the create call already put there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row index, and this
            // path runs no realm validity check.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.animalIndex, row.getIndex(), value, true);
            return;
        }
        // The normal path checks the realm first, so a write on an invalid realm fails before
        // touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a real null cell, which the nullable animal column allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.animalIndex, value);
    }

    /**
     * Returns null for a null cell and otherwise boxes the stored flag; remindCode2 to remindCode4
     * follow the same pattern.
     */
    public Boolean realmGet$remindCode1() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remindCode1Index)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.remindCode1Index);
    }

    /**
     * Boxed Boolean, so null is a legal value and is stored as a null cell.
     */
    public void realmSet$remindCode1(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // Skips writes made during construction unless the creating call asked for default
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null test must come before setBoolean, because unboxing a null Boolean would
            // throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.remindCode1Index, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.remindCode1Index, row.getIndex(), value, true);
            return;
        }
        // After construction, every write first checks the realm is still valid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindCode1Index);
            return;
        }
        // The cast unboxes value; it is safe here because null returned above.
        proxyState.getRow$realm().setBoolean(columnInfo.remindCode1Index, (boolean) value);
    }

    /**
     * Same null handling as remindCode1: a null cell gives null, otherwise the flag.
     */
    public Boolean realmGet$remindCode2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remindCode2Index)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.remindCode2Index);
    }

    /**
     * Same two-path write as remindCode1: construction path via the table, normal path via the
     * row.
     */
    public void realmSet$remindCode2(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is kept apart from false, so three states can be stored: null, true and false.
            if (value == null) {
                row.getTable().setNull(columnInfo.remindCode2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.remindCode2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindCode2Index);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.remindCode2Index, (boolean) value);
    }

    /**
     * The null check guards the unboxing on return: a null cell must not reach getBoolean's result
     * path.
     */
    public Boolean realmGet$remindCode3() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remindCode3Index)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.remindCode3Index);
    }

    /**
     * Writes during construction only when accept-default is on, as for the other nullable flags.
     */
    public void realmSet$remindCode3(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remindCode3Index, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.remindCode3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null stays a stored null; it is not turned into false.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindCode3Index);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.remindCode3Index, (boolean) value);
    }

    /**
     * Reads the fourth nullable flag; null and false are distinct results.
     */
    public Boolean realmGet$remindCode4() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remindCode4Index)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.remindCode4Index);
    }

    /**
     * Follows the same construction and validity rules as the other remindCode setters.
     */
    public void realmSet$remindCode4(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remindCode4Index, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.remindCode4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null gives a null cell here, while insert only skips null values and insertOrUpdate
        // writes them explicitly.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindCode4Index);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.remindCode4Index, (boolean) value);
    }

    /**
     * No null test: validateTable requires this column to be non-nullable, so the row always holds
     * true or false.
     */
    public boolean realmGet$pendingCode1() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pendingCode1Index);
    }

    /**
     * Primitive parameter, so there is no null branch; only the construction check and the
     * validity check remain.
     */
    public void realmSet$pendingCode1(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // As with the nullable fields, construction-time defaults are written only when
            // accept-default is on.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pendingCode1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pendingCode1Index, value);
    }

    /**
     * Always returns a plain true or false, since the column cannot hold null.
     */
    public boolean realmGet$pendingCode2() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pendingCode2Index);
    }

    /**
     * Same as pendingCode1: the construction-time write depends on the accept-default flag, and
     * later writes check the realm first.
     */
    public void realmSet$pendingCode2(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pendingCode2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pendingCode2Index, value);
    }

    /**
     * Reads the third non-nullable flag, with no null handling.
     */
    public boolean realmGet$pendingCode3() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pendingCode3Index);
    }

    /**
     * Same write rules as the other pendingCode setters.
     */
    public void realmSet$pendingCode3(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pendingCode3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pendingCode3Index, value);
    }

    /**
     * Reads the fourth non-nullable flag, with no null handling.
     */
    public boolean realmGet$pendingCode4() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pendingCode4Index);
    }

    /**
     * Same write rules as the other pendingCode setters.
     */
    public void realmSet$pendingCode4(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pendingCode4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pendingCode4Index, value);
    }

    /**
     * Adds this class to the schema only when it is absent. An existing entry is returned as it
     * is, without comparing its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AnimalMilkSettingObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AnimalMilkSettingObject");
            // The three flags line up with what validateTable demands: key is the primary key, is
            // indexed and may hold null.
            realmObjectSchema.add("key", RealmFieldType.INTEGER, true, true, false);
            // animal and the remindCode fields are neither key nor indexed, and may hold null.
            realmObjectSchema.add("animal", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("remindCode1", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("remindCode2", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("remindCode3", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("remindCode4", RealmFieldType.BOOLEAN, false, false, false);
            // The pendingCode fields carry the last flag set, and validateTable requires exactly
            // these columns to be non-nullable.
            realmObjectSchema.add("pendingCode1", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("pendingCode2", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("pendingCode3", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("pendingCode4", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("AnimalMilkSettingObject");
    }

    /**
     * Checks an opened file's table against this class and returns the resolved column numbers.
     * Any mismatch becomes a RealmMigrationNeededException carrying the file path.
     */
    public static AnimalMilkSettingObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix that getTableName also returns.
        if (!sharedRealm.hasTable("class_AnimalMilkSettingObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AnimalMilkSettingObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AnimalMilkSettingObject");
        final long columnCount = table.getColumnCount();
        // Example: 9 columns always throws; 11 columns only logs at debug level when
        // allowExtraColumns is true, and throws otherwise.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Collects every column's name and type, so the per-field checks below are simple map
        // lookups.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column numbers are resolved before the per-field checks, because the nullability tests
        // below need them.
        final AnimalMilkSettingObjectColumnInfo columnInfo = new AnimalMilkSettingObjectColumnInfo(sharedRealm.getPath(), table);

        // The primary-key checks come before the field-by-field checks, so a file without a
        // primary key fails with that message first.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'key' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.keyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field key");
        }

        // For each field the checks run in the same order: the column exists, it has the expected
        // type, and it has the expected nullability.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'key' in existing Realm file.");
        }
        // Integer is a boxed type, so the key column must accept null.
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also carry a search index, which matches the indexed flag given in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("animal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animal' in existing Realm file.");
        }
        // animal is a String field that may be null, so a non-nullable column here is a mismatch.
        if (!table.isColumnNullable(columnInfo.animalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animal' is required. Either set @Required to field 'animal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindCode1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindCode1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindCode1") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'remindCode1' in existing Realm file.");
        }
        // A boxed Boolean field needs a nullable column; this is the same rule for each remindCode
        // field.
        if (!table.isColumnNullable(columnInfo.remindCode1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindCode1' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'remindCode1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindCode2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindCode2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindCode2") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'remindCode2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindCode2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindCode2' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'remindCode2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindCode3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindCode3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindCode3") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'remindCode3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindCode3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindCode3' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'remindCode3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remindCode4")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remindCode4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remindCode4") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'remindCode4' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remindCode4Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remindCode4' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'remindCode4' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pendingCode1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pendingCode1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pendingCode1") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'pendingCode1' in existing Realm file.");
        }
        // The test is inverted for pendingCode: a primitive boolean cannot hold null, so a
        // nullable column is the mismatch here.
        if (table.isColumnNullable(columnInfo.pendingCode1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pendingCode1' does support null values in the existing Realm file. Use corresponding boxed type for field 'pendingCode1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pendingCode2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pendingCode2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pendingCode2") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'pendingCode2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pendingCode2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pendingCode2' does support null values in the existing Realm file. Use corresponding boxed type for field 'pendingCode2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pendingCode3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pendingCode3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pendingCode3") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'pendingCode3' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pendingCode3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pendingCode3' does support null values in the existing Realm file. Use corresponding boxed type for field 'pendingCode3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pendingCode4")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pendingCode4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pendingCode4") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'pendingCode4' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pendingCode4Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pendingCode4' does support null values in the existing Realm file. Use corresponding boxed type for field 'pendingCode4' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all ten fields passed their three checks and the primary key matched.
        return columnInfo;
    }

    /**
     * Same name that validateTable looks up, including the class_ prefix.
     */
    public static String getTableName() {
        return "class_AnimalMilkSettingObject";
    }

    /**
     * Returns the shared read-only list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSON object into a managed object. With update true it reuses the row whose key
     * matches; otherwise it creates a new row. Only keys present in the JSON change the object.
     */
    @SuppressWarnings("cast")
    public static com.bralador.delprotouch.model.AnimalMilkSettingObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so every field of the JSON may be applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.bralador.delprotouch.model.AnimalMilkSettingObject obj = null;
        if (update) {
            final Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null key looks for the row whose key cell is null, since null is a legal key
            // value.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("key"));
            }
            // No match leaves obj null, so the code below creates a new row even though update was
            // requested.
            if (rowIndex != Table.NO_MATCH) {
                // The context must be set before new, because the proxy reads it while
                // constructing. clear in finally keeps a stale row from reaching a later
                // construction on this thread, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // accept-default false: an existing row's values are not overwritten by model
                    // defaults during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AnimalMilkSettingObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its key at creation, because realmSet$key refuses changes
            // afterwards; so a missing key is rejected here.
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                // A null key is passed on as null, creating the row whose key cell is null.
                obj = (io.realm.AnimalMilkSettingObjectRealmProxy) realm.createObjectInternal(com.bralador.delprotouch.model.AnimalMilkSettingObject.class, null, true, excludeFields);
            } else {
                // Example: {"key": 12} creates a row with key 12 and accept-default true, so model
                // defaults are written before the JSON fields below are applied.
                obj = (io.realm.AnimalMilkSettingObjectRealmProxy) realm.createObjectInternal(com.bralador.delprotouch.model.AnimalMilkSettingObject.class, json.getInt("key"), true, excludeFields);
            }
        }
        // A field absent from the JSON is left as it is: on update it keeps its old value, on
        // create it keeps the creation value.
        if (json.has("animal")) {
            if (json.isNull("animal")) {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$animal(null);
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$animal((String) json.getString("animal"));
            }
        }
        // A JSON null clears the nullable flag; any other value goes through getBoolean, which
        // throws JSONException if it cannot be read as a boolean.
        if (json.has("remindCode1")) {
            if (json.isNull("remindCode1")) {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode1(null);
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode1((boolean) json.getBoolean("remindCode1"));
            }
        }
        if (json.has("remindCode2")) {
            if (json.isNull("remindCode2")) {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode2(null);
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode2((boolean) json.getBoolean("remindCode2"));
            }
        }
        if (json.has("remindCode3")) {
            if (json.isNull("remindCode3")) {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode3(null);
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode3((boolean) json.getBoolean("remindCode3"));
            }
        }
        if (json.has("remindCode4")) {
            if (json.isNull("remindCode4")) {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode4(null);
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode4((boolean) json.getBoolean("remindCode4"));
            }
        }
        // Null is rejected for the non-nullable pendingCode fields. The row was already created or
        // found above, and fields applied before the throw stay written.
        if (json.has("pendingCode1")) {
            if (json.isNull("pendingCode1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode1' to null.");
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode1((boolean) json.getBoolean("pendingCode1"));
            }
        }
        if (json.has("pendingCode2")) {
            if (json.isNull("pendingCode2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode2' to null.");
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode2((boolean) json.getBoolean("pendingCode2"));
            }
        }
        if (json.has("pendingCode3")) {
            if (json.isNull("pendingCode3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode3' to null.");
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode3((boolean) json.getBoolean("pendingCode3"));
            }
        }
        if (json.has("pendingCode4")) {
            if (json.isNull("pendingCode4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode4' to null.");
            } else {
                ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode4((boolean) json.getBoolean("pendingCode4"));
            }
        }
        // Returns the managed proxy, either the reused row or the newly created one.
        return obj;
    }

    /**
     * android.util.JsonReader exists only from API level 11, which the annotation records. The
     * object is filled unmanaged first and copied into the realm at the end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.bralador.delprotouch.model.AnimalMilkSettingObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once a key name is seen, including a null key; checked after the whole object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, so the setters here are the model's own, not the proxy's row
        // writes.
        final com.bralador.delprotouch.model.AnimalMilkSettingObject obj = new com.bralador.delprotouch.model.AnimalMilkSettingObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch peeks first: a NULL token must be consumed with skipValue before the
            // reader can move on to the next name.
            if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$key(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$key((int) reader.nextInt());
                }
                // A key given as null still counts as present; copyToRealm then uses null as the
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("animal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$animal(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$animal((String) reader.nextString());
                }
            } else if (name.equals("remindCode1")) {
                // As with animal, a JSON null becomes a null flag, and any other token must be a
                // boolean or nextBoolean throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode1(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode1((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remindCode2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode2(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remindCode3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode3(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remindCode4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode4(null);
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$remindCode4((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pendingCode1")) {
                // Null is consumed before throwing, yet the throw still ends parsing. Nothing
                // reaches the realm, because copyToRealm has not run yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode1' to null.");
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode1((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pendingCode2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode2' to null.");
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pendingCode3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode3' to null.");
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pendingCode4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCode4' to null.");
                } else {
                    ((AnimalMilkSettingObjectRealmProxyInterface) obj).realmSet$pendingCode4((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader sits after this object when the method returns
        // normally.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // Thrown only after the whole object is read, so a key anywhere in the object
            // satisfies the check.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // copyToRealm creates the managed row from the filled unmanaged object and returns the
        // managed version.
        return realm.copyToRealm(obj);
    }

    /**
     * Makes a managed copy of object, or, when update is true and a row with the same key exists,
     * overwrites that row. cache maps each source object to its managed result.
     */
    public static com.bralador.delprotouch.model.AnimalMilkSettingObject copyOrUpdate(Realm realm, com.bralador.delprotouch.model.AnimalMilkSettingObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy tied to a realm of another thread is refused before any lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with this same path is returned unchanged; no copy
        // is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so it is not
        // copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bralador.delprotouch.model.AnimalMilkSettingObject) cachedRealmObject;
        }
        com.bralador.delprotouch.model.AnimalMilkSettingObject realmObject = null;
        // canUpdate starts as update and turns false when no row has the key, which sends the call
        // to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // Example: key 7 with update true finds the row with key 7 if one exists; if none
            // does, copy creates it.
            Number value = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // As in the JSON path, the context is set for the proxy's construction and always
                // cleared in finally.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.AnimalMilkSettingObjectRealmProxy();
                    // Records the mapping before update runs, so the cache already holds this
                    // source when the fields are copied.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true with a match calls update; update false, or no match, calls copy,
        // which passes update along.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row with the source's key and copies every other field into it.
     */
    public static com.bralador.delprotouch.model.AnimalMilkSettingObject copy(Realm realm, com.bralador.delprotouch.model.AnimalMilkSettingObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.bralador.delprotouch.model.AnimalMilkSettingObject) cachedRealmObject;
        }
        // accept-default false: model defaults set during construction are not written, so only
        // the source's values below land in the row.
        com.bralador.delprotouch.model.AnimalMilkSettingObject realmObject = realm.createObjectInternal(com.bralador.delprotouch.model.AnimalMilkSettingObject.class, ((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
        // The mapping is recorded before the fields are copied, so later lookups of this same
        // source hit the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$animal(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$animal());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode1(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode2(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode3(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode4(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode4());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode1(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode2(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode3(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode4(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode4());
        // The key was set at creation; the other nine fields were copied by the setters above.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. cache maps each object to the row it went to.
     */
    public static long insert(Realm realm, com.bralador.delprotouch.model.AnimalMilkSettingObject object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer, column numbers and primary-key column are fetched once and used for all
        // the native writes below.
        Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnimalMilkSettingObjectColumnInfo columnInfo = (AnimalMilkSettingObjectColumnInfo) realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Kept as Object so the duplicate-key exception below can report it, whether it is null or
        // a number.
        Object primaryKeyValue = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // The Integer key is unboxed for an integer search on the primary-key column.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key());
        }
        // insert only adds rows: a key that already exists goes to
        // throwDuplicatePrimaryKeyException instead of being overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded before the fields are written, so the cache is filled even
        // though no proxy is created.
        cache.put(object, rowIndex);
        String realmGet$animal = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$animal();
        // Null values are skipped, so the column keeps whatever the new row already holds;
        // insertOrUpdate instead writes an explicit null.
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        }
        Boolean realmGet$remindCode1 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode1();
        if (realmGet$remindCode1 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode1Index, rowIndex, realmGet$remindCode1.booleanValue(), false);
        }
        Boolean realmGet$remindCode2 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode2();
        if (realmGet$remindCode2 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode2Index, rowIndex, realmGet$remindCode2.booleanValue(), false);
        }
        Boolean realmGet$remindCode3 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode3();
        if (realmGet$remindCode3 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode3Index, rowIndex, realmGet$remindCode3.booleanValue(), false);
        }
        Boolean realmGet$remindCode4 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode4();
        if (realmGet$remindCode4 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode4Index, rowIndex, realmGet$remindCode4.booleanValue(), false);
        }
        // The pendingCode values are primitives, so they are always written, with no null test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode1Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode2Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode3Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode4Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode4(), false);
        // The returned index is the same one stored in cache for this object.
        return rowIndex;
    }

    /**
     * The bulk form of insert: the same per-object steps, with the table lookups done once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer and column numbers are resolved once before the loop, since every object
        // goes to this same table.
        Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnimalMilkSettingObjectColumnInfo columnInfo = (AnimalMilkSettingObjectColumnInfo) realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        AnimalMilkSettingObjectRealmProxyInterface object = null;
        while (objects.hasNext()) {
            // Each element is cast to the proxy interface, so an element of any other model class
            // throws ClassCastException.
            object = (AnimalMilkSettingObjectRealmProxyInterface) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                // Objects already managed by this realm are cached with their own row index and
                // not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put((RealmModel) object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key is read fresh for each object, because primaryKeyValue and rowIndex
                // carry over between loop turns.
                primaryKeyValue = object.realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$key());
                }
                // As in the single insert, an existing key leads to
                // throwDuplicatePrimaryKeyException rather than an overwrite.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(object.realmGet$key(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, just as in the single-object insert.
                cache.put((RealmModel) object, rowIndex);
                // Nullable fields are written only when non-null; the four pendingCode flags are
                // always written.
                String realmGet$animal = object.realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                }
                Boolean realmGet$remindCode1 = object.realmGet$remindCode1();
                if (realmGet$remindCode1 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode1Index, rowIndex, realmGet$remindCode1.booleanValue(), false);
                }
                Boolean realmGet$remindCode2 = object.realmGet$remindCode2();
                if (realmGet$remindCode2 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode2Index, rowIndex, realmGet$remindCode2.booleanValue(), false);
                }
                Boolean realmGet$remindCode3 = object.realmGet$remindCode3();
                if (realmGet$remindCode3 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode3Index, rowIndex, realmGet$remindCode3.booleanValue(), false);
                }
                Boolean realmGet$remindCode4 = object.realmGet$remindCode4();
                if (realmGet$remindCode4 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode4Index, rowIndex, realmGet$remindCode4.booleanValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode1Index, rowIndex, object.realmGet$pendingCode1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode2Index, rowIndex, object.realmGet$pendingCode2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode3Index, rowIndex, object.realmGet$pendingCode3(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode4Index, rowIndex, object.realmGet$pendingCode4(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is overwritten instead of rejected, and it
     * returns that row's index.
     */
    public static long insertOrUpdate(Realm realm, com.bralador.delprotouch.model.AnimalMilkSettingObject object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is returned by its row index and not written
        // again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnimalMilkSettingObjectColumnInfo columnInfo = (AnimalMilkSettingObjectColumnInfo) realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Example: key 7 with an existing row 3 writes into row 3; with no such row, a new row
        // with key 7 is added.
        Object primaryKeyValue = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key());
        }
        // Unlike insert, a match does not throw; the found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$key(), false);
        }
        // The mapping is stored whether the row is new or reused.
        cache.put(object, rowIndex);
        String realmGet$animal = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$animal();
        if (realmGet$animal != null) {
            // A null value writes an explicit null, so an older value in a reused row does not
            // survive.
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
        }
        Boolean realmGet$remindCode1 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode1();
        if (realmGet$remindCode1 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode1Index, rowIndex, realmGet$remindCode1.booleanValue(), false);
        } else {
            // The same explicit-null rule applies to every remindCode flag, so the row ends up
            // matching the object field for field.
            Table.nativeSetNull(tableNativePtr, columnInfo.remindCode1Index, rowIndex, false);
        }
        Boolean realmGet$remindCode2 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode2();
        if (realmGet$remindCode2 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode2Index, rowIndex, realmGet$remindCode2.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindCode2Index, rowIndex, false);
        }
        Boolean realmGet$remindCode3 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode3();
        if (realmGet$remindCode3 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode3Index, rowIndex, realmGet$remindCode3.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindCode3Index, rowIndex, false);
        }
        Boolean realmGet$remindCode4 = ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$remindCode4();
        if (realmGet$remindCode4 != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode4Index, rowIndex, realmGet$remindCode4.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindCode4Index, rowIndex, false);
        }
        // The non-nullable flags are always overwritten with the object's values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode1Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode2Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode3Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode4Index, rowIndex, ((AnimalMilkSettingObjectRealmProxyInterface) object).realmGet$pendingCode4(), false);
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate; objects already in the cache, or already managed by this
     * realm, are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Lookups are done once before the loop, because every element goes to the same table.
        Table table = realm.getTable(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnimalMilkSettingObjectColumnInfo columnInfo = (AnimalMilkSettingObjectColumnInfo) realm.schema.getColumnInfo(com.bralador.delprotouch.model.AnimalMilkSettingObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        AnimalMilkSettingObjectRealmProxyInterface object = null;
        while (objects.hasNext()) {
            object = (AnimalMilkSettingObjectRealmProxyInterface) objects.next();
            // The cache check makes an object repeated in the iterator be written only once.
            if(!cache.containsKey(object)) {
                // A same-realm managed object is cached with its existing row index and skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put((RealmModel) object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key is re-read for each object, because rowIndex and primaryKeyValue carry
                // over from the previous turn.
                primaryKeyValue = object.realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$key());
                }
                // A missing key adds a row; an existing key reuses the row, with no duplicate
                // error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(object.realmGet$key(), false);
                }
                cache.put((RealmModel) object, rowIndex);
                String realmGet$animal = object.realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                } else {
                    // An explicit null clears the old value in a reused row, the same as in the
                    // single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
                }
                Boolean realmGet$remindCode1 = object.realmGet$remindCode1();
                if (realmGet$remindCode1 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode1Index, rowIndex, realmGet$remindCode1.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindCode1Index, rowIndex, false);
                }
                Boolean realmGet$remindCode2 = object.realmGet$remindCode2();
                if (realmGet$remindCode2 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode2Index, rowIndex, realmGet$remindCode2.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindCode2Index, rowIndex, false);
                }
                Boolean realmGet$remindCode3 = object.realmGet$remindCode3();
                if (realmGet$remindCode3 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode3Index, rowIndex, realmGet$remindCode3.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindCode3Index, rowIndex, false);
                }
                Boolean realmGet$remindCode4 = object.realmGet$remindCode4();
                if (realmGet$remindCode4 != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.remindCode4Index, rowIndex, realmGet$remindCode4.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindCode4Index, rowIndex, false);
                }
                // pendingCode flags are primitives and are written unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode1Index, rowIndex, object.realmGet$pendingCode1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode2Index, rowIndex, object.realmGet$pendingCode2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode3Index, rowIndex, object.realmGet$pendingCode3(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingCode4Index, rowIndex, object.realmGet$pendingCode4(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy holding the managed object's current values. cache maps each
     * managed object to its copy and the lowest depth at which the copy was made.
     */
    public static com.bralador.delprotouch.model.AnimalMilkSettingObject createDetachedCopy(com.bralador.delprotouch.model.AnimalMilkSettingObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A hit lets an object met more than once share one unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.bralador.delprotouch.model.AnimalMilkSettingObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 1 is returned as it is when met again at
                // depth 1 or 2.
                return (com.bralador.delprotouch.model.AnimalMilkSettingObject)cachedObject.object;
            }
            // Met at a smaller depth than before, for example 1 after 3: the same copy is refilled
            // below and minDepth drops to 1.
            unmanagedObject = (com.bralador.delprotouch.model.AnimalMilkSettingObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On first sight a fresh model instance is cached with the current depth before its
            // fields are filled.
            unmanagedObject = new com.bralador.delprotouch.model.AnimalMilkSettingObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$key(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$key());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$animal(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$animal());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$remindCode1(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$remindCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$remindCode2(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$remindCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$remindCode3(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$remindCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$remindCode4(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$remindCode4());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$pendingCode1(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$pendingCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$pendingCode2(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$pendingCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$pendingCode3(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$pendingCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) unmanagedObject).realmSet$pendingCode4(((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmGet$pendingCode4());
        // All ten fields, key included, are copied onto the unmanaged instance through the model's
        // own setters.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the key of an existing managed object with the values from
     * newObject. The key is left out because realmSet$key throws once construction has finished.
     */
    static com.bralador.delprotouch.model.AnimalMilkSettingObject update(Realm realm, com.bralador.delprotouch.model.AnimalMilkSettingObject realmObject, com.bralador.delprotouch.model.AnimalMilkSettingObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$animal(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$animal());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode1(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode2(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode3(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$remindCode4(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$remindCode4());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode1(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode1());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode2(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode2());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode3(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode3());
        ((AnimalMilkSettingObjectRealmProxyInterface) realmObject).realmSet$pendingCode4(((AnimalMilkSettingObjectRealmProxyInterface) newObject).realmGet$pendingCode4());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a text form of the row; an invalid object gives the fixed text "Invalid object"
     * instead.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first keeps the getters below from running their realm checks on an
        // object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: AnimalMilkSettingObject =
        // [{key:5},{animal:null},{remindCode1:true},...,{pendingCode4:false}].
        StringBuilder stringBuilder = new StringBuilder("AnimalMilkSettingObject = [");
        stringBuilder.append("{key:");
        // The nullable fields print the word null for a null cell; the getter is called a second
        // time for the value itself.
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal:");
        stringBuilder.append(realmGet$animal() != null ? realmGet$animal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindCode1:");
        stringBuilder.append(realmGet$remindCode1() != null ? realmGet$remindCode1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindCode2:");
        stringBuilder.append(realmGet$remindCode2() != null ? realmGet$remindCode2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindCode3:");
        stringBuilder.append(realmGet$remindCode3() != null ? realmGet$remindCode3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindCode4:");
        stringBuilder.append(realmGet$remindCode4() != null ? realmGet$remindCode4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingCode1:");
        // Primitive flags cannot be null, so they are appended directly.
        stringBuilder.append(realmGet$pendingCode1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingCode2:");
        stringBuilder.append(realmGet$pendingCode2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingCode3:");
        stringBuilder.append(realmGet$pendingCode3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingCode4:");
        stringBuilder.append(realmGet$pendingCode4());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; copyOrUpdate and the insert methods read
     * the realm and row of other objects through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values, so it stays the same when fields change and
     * agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 at each step, mixing in the realm path, then the table
        // name, then the row index.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR with its upper half; for example, row 3
        // contributes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exactly this proxy class compares equal; a plain model instance never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AnimalMilkSettingObjectRealmProxy aAnimalMilkSettingObject = (AnimalMilkSettingObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAnimalMilkSettingObject.proxyState.getRealm$realm().getPath();
        // Null-aware comparison of the realm paths: both null counts as equal, only one null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnimalMilkSettingObject.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-aware way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last comes the row index; proxies that match on all three refer to the same stored row.
        if (proxyState.getRow$realm().getIndex() != aAnimalMilkSettingObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
