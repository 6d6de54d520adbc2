/*
 * Maps the nine-field BcsDailyDataObject model onto a Realm table. Each managed instance reads and
 * writes its fields straight from one database row held in proxyState, addressing columns by the
 * indexes cached in a BcsDailyDataObjectColumnInfo. Static helpers build or check the table
 * schema, create rows from JSON or from unmanaged objects, bulk-write rows through native table
 * calls, and make detached copies. Rows are keyed by the nullable Integer primary key objectId,
 * which is looked up with a null search or an integer search before a row is reused or created.
 * realm$injectObjectContext has to fill proxyState and columnInfo from the thread's object context
 * before any accessor runs, and the setters behave differently while the object is still under
 * construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.BcsDailyDataObject;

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
 * Managed view of one table row. It carries no field values of its own: every realmGet$ and
 * realmSet$ goes through proxyState to the row, so values change as soon as the row changes.
 */
public class BcsDailyDataObjectRealmProxy extends BcsDailyDataObject
    implements RealmObjectProxy, BcsDailyDataObjectRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved once per table so the accessors can
     * address the row by number instead of by name. It is Cloneable so a caller can take a
     * separate copy with clone().
     */
    static final class BcsDailyDataObjectColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column of the primary key. validateTable compares it with the table's declared
         * primary-key column.
         */
        public long objectIdIndex;
        public long animalIndex;
        public long bcsValueIndex;
        public long confidenceValueIndex;
        public long dateAndTimeIndex;
        public long trendFourWeeksIndex;
        public long trendTwoWeeksIndex;
        public long trendValueFourWeeksIndex;
        public long trendValueTwoWeeksIndex;

        /**
         * Resolves each field's column through getValidColumnIndex, passing the Realm path and the
         * class and field names. Each index is stored both in its own field and in a name-to-index
         * map, which is presized for the nine fields.
         */
        BcsDailyDataObjectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.objectIdIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.animalIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "animal");
            indicesMap.put("animal", this.animalIndex);

            this.bcsValueIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "bcsValue");
            indicesMap.put("bcsValue", this.bcsValueIndex);

            this.confidenceValueIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "confidenceValue");
            indicesMap.put("confidenceValue", this.confidenceValueIndex);

            this.dateAndTimeIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "dateAndTime");
            indicesMap.put("dateAndTime", this.dateAndTimeIndex);

            this.trendFourWeeksIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "trendFourWeeks");
            indicesMap.put("trendFourWeeks", this.trendFourWeeksIndex);

            this.trendTwoWeeksIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "trendTwoWeeks");
            indicesMap.put("trendTwoWeeks", this.trendTwoWeeksIndex);

            this.trendValueFourWeeksIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "trendValueFourWeeks");
            indicesMap.put("trendValueFourWeeks", this.trendValueFourWeeksIndex);

            this.trendValueTwoWeeksIndex = getValidColumnIndex(path, table, "BcsDailyDataObject", "trendValueTwoWeeks");
            indicesMap.put("trendValueTwoWeeks", this.trendValueTwoWeeksIndex);

            // The registered map holds the same nine names as FIELD_NAMES, so code that knows only
            // a field name can find its column.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other was built for a different model, so only
            // column info for this same class may be passed in.
            final BcsDailyDataObjectColumnInfo otherInfo = (BcsDailyDataObjectColumnInfo) other;
            this.objectIdIndex = otherInfo.objectIdIndex;
            this.animalIndex = otherInfo.animalIndex;
            this.bcsValueIndex = otherInfo.bcsValueIndex;
            this.confidenceValueIndex = otherInfo.confidenceValueIndex;
            this.dateAndTimeIndex = otherInfo.dateAndTimeIndex;
            this.trendFourWeeksIndex = otherInfo.trendFourWeeksIndex;
            this.trendTwoWeeksIndex = otherInfo.trendTwoWeeksIndex;
            this.trendValueFourWeeksIndex = otherInfo.trendValueFourWeeksIndex;
            this.trendValueTwoWeeksIndex = otherInfo.trendValueTwoWeeksIndex;

            // The other object's index map is taken along with the fields, so name-based lookups
            // agree with the copied indexes.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final BcsDailyDataObjectColumnInfo clone() {
            // Narrows the result of ColumnInfo.clone to this type, so callers get the typed index
            // fields without a cast.
            return (BcsDailyDataObjectColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes for the table this proxy's row lives in, taken from the object context. It
     * stays null until realm$injectObjectContext runs, and every accessor depends on it.
     */
    private BcsDailyDataObjectColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, default-value flag and excluded fields. Every accessor
     * reads through it, and a non-null value tells realm$injectObjectContext that injection has
     * already happened.
     */
    private ProxyState<BcsDailyDataObject> proxyState;
    /**
     * Persisted field names in schema order, returned as they are by getFieldNames. The list is
     * wrapped unmodifiable, so callers share it but cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("animal");
        fieldNames.add("bcsValue");
        fieldNames.add("confidenceValue");
        fieldNames.add("dateAndTime");
        fieldNames.add("trendFourWeeks");
        fieldNames.add("trendTwoWeeks");
        fieldNames.add("trendValueFourWeeks");
        fieldNames.add("trendValueTwoWeeks");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor. The callers in this class set the thread's object context just
     * before calling it and clear it afterwards, because the proxy takes its row from that
     * context. Marking construction finished switches every setter from its under-construction
     * branch to the validated write path.
     */
    BcsDailyDataObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this class. Context set up by the
        // helpers below always passes realm.schema.getColumnInfo(BcsDailyDataObject.class).
        this.columnInfo = (BcsDailyDataObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BcsDailyDataObject>(this);

        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null key cell. Otherwise it reads the stored long and narrows it to int,
     * so a stored 7 comes back as Integer 7. checkIfValid runs first so that the read is refused
     * when the Realm instance is not usable.
     */
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.objectIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.objectIdIndex);
    }

    /**
     * Accepts a call only during construction, when the row already carries the key it was created
     * with. Any later call passes the validity check and then throws RealmException, so the key of
     * a managed object never changes.
     */
    public void realmSet$objectId(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }

    /**
     * Unlike the Float getters, this makes no isNull test before the read. The String is returned
     * exactly as the row gives it.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$animal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animalIndex);
    }

    /**
     * Has two paths. During construction the value is dropped unless the context accepts default
     * values; otherwise it is written through the table with a trailing true flag. After
     * construction the Realm is checked and the row is written directly. In both paths null goes
     * to setNull, which the nullable column allows.
     */
    public void realmSet$animal(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // The update and copy contexts in this class are set with acceptDefaultValue false, so
            // a setter call made while those proxies are constructed leaves the existing row
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch skips checkIfValid. It writes by column and row index through
            // row.getTable(), passing true as the last argument, where the native writes in insert
            // pass false.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.animalIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Only writes made after construction are validated here, so a write on an unusable Realm
        // instance is rejected before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.animalIndex, value);
        }
    }

    /**
     * The isNull test comes first, so a null cell yields null instead of being read as a float. A
     * stored 2.5 is returned as Float 2.5.
     */
    @SuppressWarnings("cast")
    public java.lang.Float realmGet$bcsValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.bcsValueIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.bcsValueIndex);
    }

    /**
     * Follows the same two paths as realmSet$animal but uses setFloat. The Float argument is
     * unboxed only after the null test, so null never reaches setFloat and cannot cause a
     * NullPointerException.
     */
    public void realmSet$bcsValue(java.lang.Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bcsValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.bcsValueIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bcsValueIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.bcsValueIndex, value);
        }
    }

    /**
     * Read the same way as animal: no null test, and the String is returned as the row holds it.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$confidenceValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.confidenceValueIndex);
    }

    /**
     * Same write rules as realmSet$animal, applied to the confidenceValue column. The value is
     * stored as text, and no numeric check is made even though the name suggests a number.
     */
    public void realmSet$confidenceValue(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confidenceValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.confidenceValueIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confidenceValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.confidenceValueIndex, value);
        }
    }

    /**
     * Kept as a plain string column. No parsing or format check happens here, so whatever text was
     * stored is returned.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$dateAndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateAndTimeIndex);
    }

    /**
     * Any non-null string, including an empty one, is stored exactly as given. Only null takes the
     * setNull branch.
     */
    public void realmSet$dateAndTime(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAndTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateAndTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAndTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dateAndTimeIndex, value);
        }
    }

    /**
     * String column read without a null test, like the other text fields.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$trendFourWeeks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trendFourWeeksIndex);
    }

    /**
     * Same construction and post-construction paths as realmSet$animal, targeting
     * trendFourWeeksIndex.
     */
    public void realmSet$trendFourWeeks(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trendFourWeeksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trendFourWeeksIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trendFourWeeksIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trendFourWeeksIndex, value);
        }
    }

    /**
     * String column read without a null test, like trendFourWeeks.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$trendTwoWeeks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trendTwoWeeksIndex);
    }

    /**
     * Mirrors realmSet$trendFourWeeks for the two-week column; only the column index differs.
     */
    public void realmSet$trendTwoWeeks(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trendTwoWeeksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trendTwoWeeksIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trendTwoWeeksIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trendTwoWeeksIndex, value);
        }
    }

    /**
     * Null-tested before getFloat, like bcsValue, so an unset four-week value reads as null rather
     * than as a number.
     */
    @SuppressWarnings("cast")
    public java.lang.Float realmGet$trendValueFourWeeks() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.trendValueFourWeeksIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.trendValueFourWeeksIndex);
    }

    /**
     * Float setter with the same null-before-unboxing order as realmSet$bcsValue.
     */
    public void realmSet$trendValueFourWeeks(java.lang.Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trendValueFourWeeksIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.trendValueFourWeeksIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trendValueFourWeeksIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.trendValueFourWeeksIndex, value);
        }
    }

    /**
     * Null-tested before getFloat, like the other Float getters.
     */
    @SuppressWarnings("cast")
    public java.lang.Float realmGet$trendValueTwoWeeks() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.trendValueTwoWeeksIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.trendValueTwoWeeksIndex);
    }

    /**
     * Float setter for the two-week value, with the same branch structure as
     * realmSet$trendValueFourWeeks.
     */
    public void realmSet$trendValueTwoWeeks(java.lang.Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trendValueTwoWeeksIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.trendValueTwoWeeksIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trendValueTwoWeeksIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.trendValueTwoWeeksIndex, value);
        }
    }

    /**
     * Adds the class and its nine fields to realmSchema only when the class is absent, so calling
     * this twice is harmless. objectId is the only field flagged as primary key and indexed. No
     * field is marked required, which matches validateTable's demand that every column accept
     * null.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("BcsDailyDataObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("BcsDailyDataObject");
            realmObjectSchema.add("objectId", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.add("animal", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("bcsValue", RealmFieldType.FLOAT, false, false, false);
            realmObjectSchema.add("confidenceValue", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dateAndTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("trendFourWeeks", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("trendTwoWeeks", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("trendValueFourWeeks", RealmFieldType.FLOAT, false, false, false);
            realmObjectSchema.add("trendValueTwoWeeks", RealmFieldType.FLOAT, false, false, false);
            return realmObjectSchema;
        }
        // An existing schema entry is returned as found; its fields are not compared with the nine
        // above.
        return realmSchema.get("BcsDailyDataObject");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indexes. It
     * throws RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * the table exists, the column count, the primary key, then each field's presence, type and
     * nullability; objectId must also have a search index.
     */
    public static BcsDailyDataObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BcsDailyDataObject")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "The 'BcsDailyDataObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BcsDailyDataObject");
        final long columnCount = table.getColumnCount();
        // Fewer than nine columns always throws. More than nine is tolerated, with a debug log,
        // only when allowExtraColumns is true. For example, with 10 columns and allowExtraColumns
        // false the method throws before any field is checked.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Name-to-type map of every column actually present. It lets each field's presence and
        // type be checked by name, whatever its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved here, before the per-field checks, because the nullability
        // tests below use them.
        final BcsDailyDataObjectColumnInfo columnInfo = new BcsDailyDataObjectColumnInfo(sharedRealm.getPath(), table);

        // The table must already declare a primary key, and it must be the column resolved for
        // objectId. A key on any other column is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.objectIdIndex) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field objectId");
            }
        }

        if (!columnTypes.containsKey("objectId")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The key is stored as INTEGER while the Java field is Integer, so reads go through the
        // long-to-int narrowing in realmGet$objectId.
        if (columnTypes.get("objectId") != RealmFieldType.INTEGER) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'objectId' in existing Realm file.");
        }
        // The key column must accept null because the Java type is a boxed Integer. The lookups
        // elsewhere use findFirstNull to locate a row whose key is null.
        if (!table.isColumnNullable(columnInfo.objectIdIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'objectId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A search index is required on objectId. Unlike the checks around it, this one resolves
        // the column by name through getColumnIndex rather than through columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field goes through the same three checks in turn: the column exists, it
        // has the expected type, and it is nullable. The first failure ends validation.
        if (!columnTypes.containsKey("animal")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animal") != RealmFieldType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animal' in existing Realm file.");
        }
        // Nullability is required because the setters and insertOrUpdate write null into this
        // column. A column that refuses null fails validation here.
        if (!table.isColumnNullable(columnInfo.animalIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animal' is required. Either set @Required to field 'animal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bcsValue")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bcsValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bcsValue") != RealmFieldType.FLOAT) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'bcsValue' in existing Realm file.");
        }
        // Float fields are boxed in the model, so their columns must accept null too, and the
        // Float getters can then return null.
        if (!table.isColumnNullable(columnInfo.bcsValueIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bcsValue' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'bcsValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("confidenceValue")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'confidenceValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confidenceValue") != RealmFieldType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'confidenceValue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confidenceValueIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'confidenceValue' is required. Either set @Required to field 'confidenceValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateAndTime")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateAndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateAndTime") != RealmFieldType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateAndTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateAndTimeIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateAndTime' is required. Either set @Required to field 'dateAndTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trendFourWeeks")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trendFourWeeks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trendFourWeeks") != RealmFieldType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'trendFourWeeks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trendFourWeeksIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trendFourWeeks' is required. Either set @Required to field 'trendFourWeeks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trendTwoWeeks")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trendTwoWeeks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trendTwoWeeks") != RealmFieldType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'trendTwoWeeks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trendTwoWeeksIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trendTwoWeeks' is required. Either set @Required to field 'trendTwoWeeks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trendValueFourWeeks")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trendValueFourWeeks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trendValueFourWeeks") != RealmFieldType.FLOAT) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'trendValueFourWeeks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trendValueFourWeeksIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trendValueFourWeeks' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'trendValueFourWeeks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trendValueTwoWeeks")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trendValueTwoWeeks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trendValueTwoWeeks") != RealmFieldType.FLOAT) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'trendValueTwoWeeks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trendValueTwoWeeksIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trendValueTwoWeeks' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'trendValueTwoWeeks' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the indexes resolved above become the column info
        // for this table.
        return columnInfo;
    }

    /**
     * The internal table name: the class name with the class_ prefix, the same string
     * validateTable looks for.
     */
    public static String getTableName() {
        return "class_BcsDailyDataObject";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, first looks for a row whose key matches the JSON and wraps it in a proxy.
     * Otherwise a new row keyed by the JSON value is created, and IllegalArgumentException is
     * thrown when the key is absent. Each field that is present in the JSON is then set; an
     * explicit JSON null writes null, and fields the JSON omits keep their current values.
     */
    @SuppressWarnings("cast")
    public static BcsDailyDataObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded when a new object is created from JSON; this empty list is handed to
        // createObjectInternal.
        final List<String> excludeFields = Collections.emptyList();
        BcsDailyDataObject obj = null;
        if (update) {
            Table table = realm.getTable(BcsDailyDataObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for JSON null. So with update
            // true, an object without objectId matches a row whose key is null, and the
            // missing-key exception is reached only when no such row exists.
            if (json.isNull("objectId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // For example, a JSON key of 5 finds the row whose stored key is 5. The search
                // reads the value with getLong, while a new row below is keyed through getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from the thread's object context. The
                // context is therefore set just before new and cleared in finally, even if
                // construction throws, and acceptDefaultValue is false so construction writes
                // nothing to the row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BcsDailyDataObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.BcsDailyDataObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row is created with the key as given: null for JSON null, otherwise the getInt
            // value. A JSON object with no objectId at all reaches the exception.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.BcsDailyDataObjectRealmProxy) realm.createObjectInternal(BcsDailyDataObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.BcsDailyDataObjectRealmProxy) realm.createObjectInternal(BcsDailyDataObject.class, json.getInt("objectId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }
        // Every field follows the pattern shown here. has() guards the block, isNull() selects
        // clearing, and any other value is converted and set. On an updated row this keeps the
        // stored values for keys the JSON leaves out.
        if (json.has("animal")) {
            if (json.isNull("animal")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$animal(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$animal((String) json.getString("animal"));
            }
        }
        // Numbers are read as double and narrowed to float. For example, 0.1 becomes the nearest
        // float, 0.1f, so decimal values can shift slightly when stored.
        if (json.has("bcsValue")) {
            if (json.isNull("bcsValue")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$bcsValue(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$bcsValue((float) json.getDouble("bcsValue"));
            }
        }
        // Text fields take the JSON value through getString and store it unchanged.
        if (json.has("confidenceValue")) {
            if (json.isNull("confidenceValue")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$confidenceValue(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$confidenceValue((String) json.getString("confidenceValue"));
            }
        }
        if (json.has("dateAndTime")) {
            if (json.isNull("dateAndTime")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$dateAndTime(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$dateAndTime((String) json.getString("dateAndTime"));
            }
        }
        if (json.has("trendFourWeeks")) {
            if (json.isNull("trendFourWeeks")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendFourWeeks(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendFourWeeks((String) json.getString("trendFourWeeks"));
            }
        }
        if (json.has("trendTwoWeeks")) {
            if (json.isNull("trendTwoWeeks")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendTwoWeeks(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendTwoWeeks((String) json.getString("trendTwoWeeks"));
            }
        }
        // Same double-to-float narrowing as bcsValue.
        if (json.has("trendValueFourWeeks")) {
            if (json.isNull("trendValueFourWeeks")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueFourWeeks(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueFourWeeks((float) json.getDouble("trendValueFourWeeks"));
            }
        }
        if (json.has("trendValueTwoWeeks")) {
            if (json.isNull("trendValueTwoWeeks")) {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueTwoWeeks(null);
            } else {
                ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueTwoWeeks((float) json.getDouble("trendValueTwoWeeks"));
            }
        }
        // Either the wrapped existing row or the newly created one, with its JSON fields applied.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged BcsDailyDataObject, then hands it
     * to copyToRealm; unlike the JSONObject path, this method does no row lookup of its own.
     * Unknown names are skipped. The key must appear, even as null, or IllegalArgumentException is
     * thrown after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static BcsDailyDataObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Presence of objectId is tracked separately because a JSON null key counts as present,
        // while the field's value would be null either way.
        boolean jsonHasPrimaryKey = false;
        // A plain model object rather than a proxy, so these setter calls fill its fields without
        // touching any row.
        BcsDailyDataObject obj = new BcsDailyDataObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // A null token has to be consumed with skipValue. Otherwise the next nextName call
                // would meet the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$objectId((int) reader.nextInt());
                }
                // Set for both a null key and an integer key, since both satisfy the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("animal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$animal(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$animal((String) reader.nextString());
                }
            } else if (name.equals("bcsValue")) {
                // nextDouble is narrowed to float, as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$bcsValue(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$bcsValue((float) reader.nextDouble());
                }
            } else if (name.equals("confidenceValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$confidenceValue(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$confidenceValue((String) reader.nextString());
                }
            } else if (name.equals("dateAndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$dateAndTime(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$dateAndTime((String) reader.nextString());
                }
            } else if (name.equals("trendFourWeeks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendFourWeeks(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendFourWeeks((String) reader.nextString());
                }
            } else if (name.equals("trendTwoWeeks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendTwoWeeks(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendTwoWeeks((String) reader.nextString());
                }
            } else if (name.equals("trendValueFourWeeks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueFourWeeks(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueFourWeeks((float) reader.nextDouble());
                }
            } else if (name.equals("trendValueTwoWeeks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueTwoWeeks(null);
                } else {
                    ((BcsDailyDataObjectRealmProxyInterface) obj).realmSet$trendValueTwoWeeks((float) reader.nextDouble());
                }
            } else {
                // Names outside the nine fields are skipped whole, nested values included, so
                // extra JSON properties do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just past this object.
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere among the
        // names.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
        }
        // The filled unmanaged object is passed to copyToRealm, which turns it into a managed row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of object. That is the object itself if it is already managed
     * by a Realm at the same path; a cached result if this copy operation already produced one; an
     * existing row updated from it when update is true and its key is found; or otherwise a newly
     * copied row.
     */
    public static BcsDailyDataObject copyOrUpdate(Realm realm, BcsDailyDataObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects from another thread's Realm are refused before anything else.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives in this Realm, so no copy is made and
        // it is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results within one copy operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BcsDailyDataObject) cachedRealmObject;
        }
        BcsDailyDataObject realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key. For example, with
        // update true and key 42 missing, copy creates a new row with key 42.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BcsDailyDataObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // Read through the interface, so the key comes from the unmanaged object's field or
            // from the row of a managed object.
            Number value = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The wrapping proxy is cached before update runs, just as copy caches a new
                    // row before filling it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BcsDailyDataObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.BcsDailyDataObjectRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update only overwrites fields on the found row, while copy creates a row first.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by newObject's objectId, caches it, then copies the other eight fields
     * one by one through the setters. The key must be given at creation because realmSet$objectId
     * refuses changes afterwards.
     */
    public static BcsDailyDataObject copy(Realm realm, BcsDailyDataObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BcsDailyDataObject) cachedRealmObject;
        }
        BcsDailyDataObject realmObject = realm.createObjectInternal(BcsDailyDataObject.class, ((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
        // Caching before the field copies means that any later lookup of newObject in the same
        // operation returns this row, even while it is still being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$animal(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$animal());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$bcsValue(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$bcsValue());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$confidenceValue(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$confidenceValue());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$dateAndTime(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$dateAndTime());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendFourWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendTwoWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendValueFourWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendValueFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendValueTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendValueTwoWeeks());
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls, without building a proxy, and returns
     * the row index. An object already managed by this Realm just yields its own row index. An
     * existing key triggers throwDuplicatePrimaryKeyException. Null fields are skipped rather than
     * written, so those columns keep what the new row was created with.
     */
    public static long insert(Realm realm, BcsDailyDataObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BcsDailyDataObject.class);
        // The native table pointer lets each write go straight to the table with no Row object in
        // between.
        long tableNativePtr = table.getNativeTablePointer();
        BcsDailyDataObjectColumnInfo columnInfo = (BcsDailyDataObjectColumnInfo) realm.schema.getColumnInfo(BcsDailyDataObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue == null) {
            // A null key matches the first row whose key is null, since the key column is
            // nullable; a key of 9 makes nativeFindFirstInt look for 9.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key reaches row creation; any match goes to the duplicate-key branch
            // instead.
            rowIndex = table.addEmptyRowWithPrimaryKey(((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row under the source object lets bulk inserts recognise the object if it
        // appears again.
        cache.put(object, rowIndex);
        // Each field is read once into a local and written only when it is non-null, so the getter
        // is not called twice.
        String realmGet$animal = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$animal();
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        }
        Float realmGet$bcsValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$bcsValue();
        if (realmGet$bcsValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, realmGet$bcsValue, false);
        }
        String realmGet$confidenceValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$confidenceValue();
        if (realmGet$confidenceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, realmGet$confidenceValue, false);
        }
        String realmGet$dateAndTime = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$dateAndTime();
        if (realmGet$dateAndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, realmGet$dateAndTime, false);
        }
        String realmGet$trendFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendFourWeeks();
        if (realmGet$trendFourWeeks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, realmGet$trendFourWeeks, false);
        }
        String realmGet$trendTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendTwoWeeks();
        if (realmGet$trendTwoWeeks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, realmGet$trendTwoWeeks, false);
        }
        Float realmGet$trendValueFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueFourWeeks();
        if (realmGet$trendValueFourWeeks != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, realmGet$trendValueFourWeeks, false);
        }
        Float realmGet$trendValueTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueTwoWeeks();
        if (realmGet$trendValueTwoWeeks != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, realmGet$trendValueTwoWeeks, false);
        }
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as the single insert, but fetches the table, native
     * pointer, column info and key column once for the whole iterator. Every element is cast to
     * BcsDailyDataObject, so an element of another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BcsDailyDataObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        BcsDailyDataObjectColumnInfo columnInfo = (BcsDailyDataObjectColumnInfo) realm.schema.getColumnInfo(BcsDailyDataObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        BcsDailyDataObject object = null;
        while (objects.hasNext()) {
            object = (BcsDailyDataObject) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator produces
            // one row instead of a duplicate-key error.
            if(!cache.containsKey(object)) {
                // A managed object from this same Realm is cached with its own row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId(), false);
                } else {
                    // Throwing here ends the loop, and objects earlier in the iteration have
                    // already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$animal = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                }
                Float realmGet$bcsValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$bcsValue();
                if (realmGet$bcsValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, realmGet$bcsValue, false);
                }
                String realmGet$confidenceValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$confidenceValue();
                if (realmGet$confidenceValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, realmGet$confidenceValue, false);
                }
                String realmGet$dateAndTime = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$dateAndTime();
                if (realmGet$dateAndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, realmGet$dateAndTime, false);
                }
                String realmGet$trendFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendFourWeeks();
                if (realmGet$trendFourWeeks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, realmGet$trendFourWeeks, false);
                }
                String realmGet$trendTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendTwoWeeks();
                if (realmGet$trendTwoWeeks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, realmGet$trendTwoWeeks, false);
                }
                Float realmGet$trendValueFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueFourWeeks();
                if (realmGet$trendValueFourWeeks != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, realmGet$trendValueFourWeeks, false);
                }
                Float realmGet$trendValueTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueTwoWeeks();
                if (realmGet$trendValueTwoWeeks != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, realmGet$trendValueTwoWeeks, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a found key reuses that row instead of throwing, and every
     * field is written, with null ones written as null. For example, a row with key 3 and animal
     * set, written from an object with key 3 and animal null, ends with animal null.
     */
    public static long insertOrUpdate(Realm realm, BcsDailyDataObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BcsDailyDataObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        BcsDailyDataObjectColumnInfo columnInfo = (BcsDailyDataObjectColumnInfo) realm.schema.getColumnInfo(BcsDailyDataObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // With no match a fresh row is made; either way the same field writes follow.
            rowIndex = table.addEmptyRowWithPrimaryKey(((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$animal = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$animal();
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        } else {
            // The else branch clears the column. insert has no such branch because it only fills
            // rows it has just created.
            Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
        }
        Float realmGet$bcsValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$bcsValue();
        if (realmGet$bcsValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, realmGet$bcsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, false);
        }
        String realmGet$confidenceValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$confidenceValue();
        if (realmGet$confidenceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, realmGet$confidenceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, false);
        }
        String realmGet$dateAndTime = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$dateAndTime();
        if (realmGet$dateAndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, realmGet$dateAndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, false);
        }
        String realmGet$trendFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendFourWeeks();
        if (realmGet$trendFourWeeks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, realmGet$trendFourWeeks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, false);
        }
        String realmGet$trendTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendTwoWeeks();
        if (realmGet$trendTwoWeeks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, realmGet$trendTwoWeeks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, false);
        }
        Float realmGet$trendValueFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueFourWeeks();
        if (realmGet$trendValueFourWeeks != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, realmGet$trendValueFourWeeks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, false);
        }
        Float realmGet$trendValueTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueTwoWeeks();
        if (realmGet$trendValueTwoWeeks != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, realmGet$trendValueTwoWeeks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing the per-call table lookups like the bulk insert. An
     * existing key leads to its row being overwritten, so a matching key never stops the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BcsDailyDataObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        BcsDailyDataObjectColumnInfo columnInfo = (BcsDailyDataObjectColumnInfo) realm.schema.getColumnInfo(BcsDailyDataObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        BcsDailyDataObject object = null;
        while (objects.hasNext()) {
            object = (BcsDailyDataObject) objects.next();
            // An object is written the first time it appears; any later occurrence in the same
            // iterator is skipped.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm is only recorded, with its current row
                // index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BcsDailyDataObjectRealmProxyInterface) object).realmGet$objectId(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$animal = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
                }
                Float realmGet$bcsValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$bcsValue();
                if (realmGet$bcsValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, realmGet$bcsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bcsValueIndex, rowIndex, false);
                }
                String realmGet$confidenceValue = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$confidenceValue();
                if (realmGet$confidenceValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, realmGet$confidenceValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confidenceValueIndex, rowIndex, false);
                }
                String realmGet$dateAndTime = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$dateAndTime();
                if (realmGet$dateAndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, realmGet$dateAndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateAndTimeIndex, rowIndex, false);
                }
                String realmGet$trendFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendFourWeeks();
                if (realmGet$trendFourWeeks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, realmGet$trendFourWeeks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendFourWeeksIndex, rowIndex, false);
                }
                String realmGet$trendTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendTwoWeeks();
                if (realmGet$trendTwoWeeks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, realmGet$trendTwoWeeks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendTwoWeeksIndex, rowIndex, false);
                }
                Float realmGet$trendValueFourWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueFourWeeks();
                if (realmGet$trendValueFourWeeks != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, realmGet$trendValueFourWeeks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendValueFourWeeksIndex, rowIndex, false);
                }
                Float realmGet$trendValueTwoWeeks = ((BcsDailyDataObjectRealmProxyInterface) object).realmGet$trendValueTwoWeeks();
                if (realmGet$trendValueTwoWeeks != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, realmGet$trendValueTwoWeeks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendValueTwoWeeksIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged BcsDailyDataObject holding realmObject's values. It returns null past
     * maxDepth or for a null input. cache records each source object's copy and the shallowest
     * depth at which it was copied, so one source yields one copy.
     */
    public static BcsDailyDataObject createDetachedCopy(BcsDailyDataObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 makes a copy, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BcsDailyDataObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BcsDailyDataObject)cachedObject.object;
            }
            // For example, an object cached at minDepth 2 and now reached at depth 1 fails the 1
            // >= 2 test, so the same copy is refilled and minDepth becomes 1. Reached again at
            // depth 3, it is returned as it is.
            unmanagedObject = (BcsDailyDataObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The plain model class, not a proxy, so the copy has no row behind it, and setting
            // its fields does not touch the database.
            unmanagedObject = new BcsDailyDataObject();
            // Cached before its fields are filled, so any reference back to this source during the
            // copy finds this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$objectId(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$objectId());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$animal(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$animal());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$bcsValue(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$bcsValue());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$confidenceValue(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$confidenceValue());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$dateAndTime(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$dateAndTime());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$trendFourWeeks(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$trendFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$trendTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$trendTwoWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$trendValueFourWeeks(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$trendValueFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) unmanagedObject).realmSet$trendValueTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) realmObject).realmGet$trendValueTwoWeeks());
        // The key is copied along with the rest, because a plain object has no construction guard
        // on realmSet$objectId.
        return unmanagedObject;
    }

    /**
     * Copies the eight non-key fields from newObject onto the managed realmObject, overwriting
     * each one, including with null. objectId is left as it is because the row was found by that
     * value.
     */
    static BcsDailyDataObject update(Realm realm, BcsDailyDataObject realmObject, BcsDailyDataObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$animal(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$animal());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$bcsValue(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$bcsValue());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$confidenceValue(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$confidenceValue());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$dateAndTime(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$dateAndTime());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendFourWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendTwoWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendValueFourWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendValueFourWeeks());
        ((BcsDailyDataObjectRealmProxyInterface) realmObject).realmSet$trendValueTwoWeeks(((BcsDailyDataObjectRealmProxyInterface) newObject).realmGet$trendValueTwoWeeks());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, instead of reading the row.
     * Otherwise it lists every field as {name:value} with null shown as the text null, for example
     * BcsDailyDataObject = [{objectId:5},{animal:null},...]. Each non-null field is read from the
     * row twice, once for the test and once to append it.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BcsDailyDataObject = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal:");
        stringBuilder.append(realmGet$animal() != null ? realmGet$animal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bcsValue:");
        stringBuilder.append(realmGet$bcsValue() != null ? realmGet$bcsValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confidenceValue:");
        stringBuilder.append(realmGet$confidenceValue() != null ? realmGet$confidenceValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAndTime:");
        stringBuilder.append(realmGet$dateAndTime() != null ? realmGet$dateAndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trendFourWeeks:");
        stringBuilder.append(realmGet$trendFourWeeks() != null ? realmGet$trendFourWeeks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trendTwoWeeks:");
        stringBuilder.append(realmGet$trendTwoWeeks() != null ? realmGet$trendTwoWeeks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trendValueFourWeeks:");
        stringBuilder.append(realmGet$trendValueFourWeeks() != null ? realmGet$trendValueFourWeeks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trendValueTwoWeeks:");
        stringBuilder.append(realmGet$trendValueTwoWeeks() != null ? realmGet$trendValueTwoWeeks() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState, which the static helpers use to tell managed objects from unmanaged ones
     * and to compare Realm paths and row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, the table name and the row index, so two proxies on the same row
     * hash alike and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Folds the three parts with 17 and 31. A null path or name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index to an int. For row 5 the high half is 0, so 5 ^ 0 adds 5 as the
        // last term.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only when both are this exact class on the same Realm path, table name
     * and row index. Field values are not compared, so two rows with identical data are not equal,
     * and the same triple gives the same hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain BcsDailyDataObject never equals a proxy,
        // even with matching values.
        if (o == null || getClass() != o.getClass()) return false;

        BcsDailyDataObjectRealmProxy aBcsDailyDataObject = (BcsDailyDataObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBcsDailyDataObject.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null path against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBcsDailyDataObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once path and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aBcsDailyDataObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
