/*
 * Maps CalvingEventObject instances onto rows of the class_CalvingEventObject table of a Realm
 * file, with the string column objectGuid as primary key. A proxy instance reads and writes its
 * own row through a ProxyState and uses column indices held in a CalvingEventObjectColumnInfo; it
 * takes the realm, row and construction flags from the shared object context. The static methods
 * do the rest of the work: they declare and validate the table schema, build managed objects from
 * JSON, copy or update unmanaged objects into a Realm, bulk insert rows by primary key, and
 * produce detached unmanaged copies. Column info is built in this class only in validateTable,
 * which checks the indices against the file before they are returned.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.CalvingEventObject;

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
 * Extends the model class so a managed instance can stand in for a plain one, overriding each
 * realmGet$ and realmSet$ accessor to use the row. The accessors here never touch fields of the
 * superclass; every value goes to or comes from the row located by proxyState and columnInfo.
 */
public class CalvingEventObjectRealmProxy extends CalvingEventObject
        implements RealmObjectProxy, CalvingEventObjectRealmProxyInterface {

    /**
     * Holds the table column index of each of the fourteen persisted fields, resolved by name
     * against one table. It also keeps a name-to-index map that is registered with the ColumnInfo
     * base, so callers can look fields up by name as well as through the typed fields.
     */
    static final class CalvingEventObjectColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the primary key column; validateTable compares it with the primary key column
         * the table itself reports.
         */
        public long objectGuidIndex;
        public long commentIndex;
        public long animalIndex;
        public long userIndex;
        public long updateDateTimeIndex;
        public long lactationNumberIndex;
        public long descriptionIndex;
        /**
         * The calves column holds a single string, not a list or link, so it is copied like any
         * other scalar column.
         */
        public long calvesIndex;
        public long calvingDateIndex;
        public long calvingDifficultyIndex;
        public long dumpOrDiversionEndDateIndex;
        public long inseminationEventIndex;
        /**
         * Index of the only boolean column in this class.
         */
        public long isLatestIndex;
        public long remainingColostrumDaysIndex;

        /**
         * Resolves each field's index by name with getValidColumnIndex, in the same order as
         * FIELD_NAMES. Each index is stored twice: in a typed field for the accessors and in
         * indicesMap for lookups by name. The map is created with capacity 14 to match the field
         * count.
         */
        CalvingEventObjectColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.objectGuidIndex = getValidColumnIndex(path, table, "CalvingEventObject", "objectGuid");
            indicesMap.put("objectGuid", this.objectGuidIndex);

            this.commentIndex = getValidColumnIndex(path, table, "CalvingEventObject", "comment");
            indicesMap.put("comment", this.commentIndex);

            this.animalIndex = getValidColumnIndex(path, table, "CalvingEventObject", "animal");
            indicesMap.put("animal", this.animalIndex);

            this.userIndex = getValidColumnIndex(path, table, "CalvingEventObject", "user");
            indicesMap.put("user", this.userIndex);

            this.updateDateTimeIndex = getValidColumnIndex(path, table, "CalvingEventObject", "updateDateTime");
            indicesMap.put("updateDateTime", this.updateDateTimeIndex);

            this.lactationNumberIndex = getValidColumnIndex(path, table, "CalvingEventObject", "lactationNumber");
            indicesMap.put("lactationNumber", this.lactationNumberIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "CalvingEventObject", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.calvesIndex = getValidColumnIndex(path, table, "CalvingEventObject", "calves");
            indicesMap.put("calves", this.calvesIndex);

            this.calvingDateIndex = getValidColumnIndex(path, table, "CalvingEventObject", "calvingDate");
            indicesMap.put("calvingDate", this.calvingDateIndex);

            this.calvingDifficultyIndex = getValidColumnIndex(path, table, "CalvingEventObject", "calvingDifficulty");
            indicesMap.put("calvingDifficulty", this.calvingDifficultyIndex);

            this.dumpOrDiversionEndDateIndex = getValidColumnIndex(path, table, "CalvingEventObject", "dumpOrDiversionEndDate");
            indicesMap.put("dumpOrDiversionEndDate", this.dumpOrDiversionEndDateIndex);

            this.inseminationEventIndex = getValidColumnIndex(path, table, "CalvingEventObject", "inseminationEvent");
            indicesMap.put("inseminationEvent", this.inseminationEventIndex);

            this.isLatestIndex = getValidColumnIndex(path, table, "CalvingEventObject", "isLatest");
            indicesMap.put("isLatest", this.isLatestIndex);

            this.remainingColostrumDaysIndex = getValidColumnIndex(path, table, "CalvingEventObject", "remainingColostrumDays");
            indicesMap.put("remainingColostrumDays", this.remainingColostrumDaysIndex);

            // The map is handed to the base class once, after all fourteen entries are in.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another info for the same class. Proxies hold a
         * reference to their info object rather than a copy, so updating an existing instance in
         * place makes every proxy that holds it see the new indices.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast fails with ClassCastException if other belongs to a different model class.
            final CalvingEventObjectColumnInfo otherInfo = (CalvingEventObjectColumnInfo) other;
            this.objectGuidIndex = otherInfo.objectGuidIndex;
            this.commentIndex = otherInfo.commentIndex;
            this.animalIndex = otherInfo.animalIndex;
            this.userIndex = otherInfo.userIndex;
            this.updateDateTimeIndex = otherInfo.updateDateTimeIndex;
            this.lactationNumberIndex = otherInfo.lactationNumberIndex;
            this.descriptionIndex = otherInfo.descriptionIndex;
            this.calvesIndex = otherInfo.calvesIndex;
            this.calvingDateIndex = otherInfo.calvingDateIndex;
            this.calvingDifficultyIndex = otherInfo.calvingDifficultyIndex;
            this.dumpOrDiversionEndDateIndex = otherInfo.dumpOrDiversionEndDateIndex;
            this.inseminationEventIndex = otherInfo.inseminationEventIndex;
            this.isLatestIndex = otherInfo.isLatestIndex;
            this.remainingColostrumDaysIndex = otherInfo.remainingColostrumDaysIndex;

            // The name map is taken from the other info too, so lookups by name agree with the
            // typed fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows clone to this type so callers get the typed index fields without a cast. The
         * index fields are primitive longs, so the clone holds its own copies of their values.
         */
        @Override
        public final CalvingEventObjectColumnInfo clone() {
            return (CalvingEventObjectColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's row. They are set only in realm$injectObjectContext, from
     * the object context, and are not reassigned after that.
     */
    private CalvingEventObjectColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs, and once set it turns any later injection into a no-op.
     */
    private ProxyState<CalvingEventObject> proxyState;
    /**
     * Persisted field names in schema order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order matches the order in which createRealmObjectSchema adds columns and in which
        // the column info constructor resolves them.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectGuid");
        fieldNames.add("comment");
        fieldNames.add("animal");
        fieldNames.add("user");
        fieldNames.add("updateDateTime");
        fieldNames.add("lactationNumber");
        fieldNames.add("description");
        fieldNames.add("calves");
        fieldNames.add("calvingDate");
        fieldNames.add("calvingDifficulty");
        fieldNames.add("dumpOrDiversionEndDate");
        fieldNames.add("inseminationEvent");
        fieldNames.add("isLatest");
        fieldNames.add("remainingColostrumDays");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list; an
        // attempt to modify it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. Setters called before this point take their under-construction
     * branch; after it they write through the row with validity checks. proxyState is dereferenced
     * here, and realm$injectObjectContext is the only code in this class that assigns it, so it
     * must have run before this line or the constructor throws NullPointerException.
     */
    CalvingEventObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context's realm, row and column info, and takes over its
     * default-value and exclusion settings. Callers in this class fill the context with
     * objectContext.set before constructing a proxy and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the state from the first injection, so a later context cannot
        // rebind an existing proxy to a different row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries info for this class; a context set up for another
        // model class fails here with ClassCastException.
        this.columnInfo = (CalvingEventObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalvingEventObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        // The row is fixed here and never replaced, so a proxy refers to exactly one row for as
        // long as it exists.
        proxyState.setRow$realm(context.getRow());
        // These two settings drive the setters' construction branch. They are copied once here and
        // are not read from the context again.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$objectGuid() {
        // checkIfValid runs before every read and write in this class, so an unusable realm is
        // reported before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.objectGuidIndex);
    }

    /**
     * Ignores the call during construction and throws at any other time, so the key given when the
     * row was created cannot change. For this reason copy and update set every field except
     * objectGuid, and a different key means creating a different object.
     */
    public void realmSet$objectGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid passes, so an invalid realm is reported before this key
        // error.
        throw new RealmException("Primary key field 'objectGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.commentIndex);
    }

    /**
     * This setter shows the pattern every nullable setter below follows. During construction a
     * value is dropped unless the context accepts defaults; an accepted value goes straight to the
     * table with the trailing true, which marks it as a default value. After construction the
     * realm is validated and the value, or null, is written through the row.
     */
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned during construction are discarded
            // and the row keeps what it already stores. This happens when copyOrUpdate or the JSON
            // update path wraps an existing row with acceptDefaultValue set to false.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's table and index rather than through the Row
            // setters, because only the table call takes the default flag.
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell. validateTable requires every column of this class to be nullable,
        // so this write does not fail on a file that passed validation.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.commentIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.commentIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$animal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.animalIndex);
    }

    /**
     * Follows realmSet$comment step for step, on the animal column.
     */
    public void realmSet$animal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.animalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.animalIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.animalIndex, value);
    }

    /**
     * Integer fields are stored as 64-bit longs. Null is tested first because getLong returns a
     * primitive and cannot express null. The (int) cast keeps only the low 32 bits: a stored
     * 4294967301 comes back as 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.userIndex)) {
            return null;
        }
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.userIndex);
    }

    /**
     * The Integer is unboxed only after the null test, so a null value clears the cell instead of
     * throwing NullPointerException.
     */
    public void realmSet$user(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.userIndex);
            return;
        }
        // Widening from int to long loses nothing, so a value written through this setter always
        // reads back unchanged through the getter.
        this.proxyState.getRow$realm().setLong(columnInfo.userIndex, value);
    }

    /**
     * Stored as a plain string; nothing parses or checks a date format on read or write.
     */
    @SuppressWarnings("cast")
    public String realmGet$updateDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.updateDateTimeIndex);
    }

    /**
     * Any string is accepted, empty included; nothing checks it as a date.
     */
    public void realmSet$updateDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateDateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.updateDateTimeIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.updateDateTimeIndex, value);
    }

    /**
     * Same null test and int narrowing as realmGet$user.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$lactationNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.lactationNumberIndex)) {
            return null;
        }
        // A stored value outside the int range wraps on this cast, as in realmGet$user.
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.lactationNumberIndex);
    }

    /**
     * Same construction and null handling as realmSet$user, on the lactationNumber column.
     */
    public void realmSet$lactationNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lactationNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.lactationNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.lactationNumberIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(columnInfo.lactationNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$calves() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.calvesIndex);
    }

    public void realmSet$calves(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calvesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.calvesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.calvesIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.calvesIndex, value);
    }

    /**
     * Returned exactly as stored, with no parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$calvingDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.calvingDateIndex);
    }

    public void realmSet$calvingDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calvingDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.calvingDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.calvingDateIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.calvingDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$calvingDifficulty() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.calvingDifficultyIndex);
    }

    /**
     * Any string is stored; nothing checks it against a set of allowed values.
     */
    public void realmSet$calvingDifficulty(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calvingDifficultyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.calvingDifficultyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.calvingDifficultyIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.calvingDifficultyIndex, value);
    }

    /**
     * A plain string column, read back without interpretation like calvingDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$dumpOrDiversionEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.dumpOrDiversionEndDateIndex);
    }

    public void realmSet$dumpOrDiversionEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dumpOrDiversionEndDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dumpOrDiversionEndDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.dumpOrDiversionEndDateIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.dumpOrDiversionEndDateIndex, value);
    }

    /**
     * Holds a string, not a link to another object, so createDetachedCopy has no deeper level to
     * visit for this field.
     */
    @SuppressWarnings("cast")
    public String realmGet$inseminationEvent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.inseminationEventIndex);
    }

    public void realmSet$inseminationEvent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inseminationEventIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.inseminationEventIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.inseminationEventIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.inseminationEventIndex, value);
    }

    /**
     * Null is tested first for the same reason as in the Integer getters: getBoolean returns a
     * primitive.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isLatest() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.isLatestIndex)) {
            return null;
        }
        // The cast boxes the primitive result of getBoolean.
        return (java.lang.Boolean) this.proxyState.getRow$realm().getBoolean(columnInfo.isLatestIndex);
    }

    /**
     * The value is unboxed only after the null test. A null isLatest clears the cell rather than
     * storing false.
     */
    public void realmSet$isLatest(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isLatestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isLatestIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.isLatestIndex);
            return;
        }
        this.proxyState.getRow$realm().setBoolean(columnInfo.isLatestIndex, value);
    }

    /**
     * Same null test and int narrowing as the other Integer getters.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$remainingColostrumDays() {
        proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.remainingColostrumDaysIndex)) {
            return null;
        }
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.remainingColostrumDaysIndex);
    }

    public void realmSet$remainingColostrumDays(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remainingColostrumDaysIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed to int and widened to long for the table.
            row.getTable().setLong(columnInfo.remainingColostrumDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.remainingColostrumDaysIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(columnInfo.remainingColostrumDaysIndex, value);
    }

    /**
     * Declares the class with its fourteen columns when the schema lacks it. When the class
     * already exists, the existing definition is returned without comparing its fields with the
     * ones listed here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The check uses the bare class name; getTableName and validateTable use the table name
        // with the class_ prefix.
        if (!realmSchema.contains("CalvingEventObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CalvingEventObject");
            // arguments after the type: primary key, indexed, required
            realmObjectSchema.add("objectGuid", RealmFieldType.STRING, true, true, false);
            // Every non-key column is neither indexed nor required, so each one accepts null,
            // which is the nullability validateTable later requires.
            realmObjectSchema.add("comment", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("animal", RealmFieldType.STRING, false, false, false);
            // Integer fields use the INTEGER column type, which holds 64-bit values even though
            // the accessors expose int.
            realmObjectSchema.add("user", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("updateDateTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lactationNumber", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("calves", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("calvingDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("calvingDifficulty", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dumpOrDiversionEndDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("inseminationEvent", RealmFieldType.STRING, false, false, false);
            // The only boolean column, nullable like the others so the boxed Boolean can be null.
            realmObjectSchema.add("isLatest", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("remainingColostrumDays", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        // The existing class is returned as it is; any mismatch with the fields above is left for
        // validateTable to report.
        return realmSchema.get("CalvingEventObject");
    }

    /**
     * Checks that the file's table matches this class in a fixed order: table present, column
     * count, primary key on objectGuid, then each field's presence, type and nullability, plus a
     * search index on the key. Each failure throws RealmMigrationNeededException carrying the file
     * path, and the first failing check stops the method. On success it returns column info whose
     * indices the proxies use for every row access.
     */
    public static CalvingEventObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A Realm file without the prefixed table needs a migration before this class can be used.
        if (!sharedRealm.hasTable("class_CalvingEventObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CalvingEventObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CalvingEventObject");
        final long columnCount = table.getColumnCount();
        // Example: 13 columns always fails; 15 columns only logs at debug level when
        // allowExtraColumns is true and fails otherwise; 14 goes straight on. Extra columns can be
        // tolerated because every later check finds its column by name.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Collects the name and type of every column, extra ones included, so the per-field checks
        // can test presence and type by name whatever the column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key check, because that check compares the table's key column with the
        // resolved objectGuid index.
        final CalvingEventObjectColumnInfo columnInfo = new CalvingEventObjectColumnInfo(sharedRealm.getPath(), table);

        // The key must exist and sit on exactly the objectGuid column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'objectGuid' in existing Realm file. @PrimaryKey was added.");
        } else {
            // Example: if the file's key is on the comment column, the message names comment as
            // the field the key moved from.
            if (table.getPrimaryKey() != columnInfo.objectGuidIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field objectGuid");
            }
        }

        // The checks on objectGuid: present, of string type, nullable and with a search index. The
        // index check finds the column by name with getColumnIndex instead of using the cached
        // index.
        if (!columnTypes.containsKey("objectGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectGuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectGuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'objectGuid' in existing Realm file.");
        }
        // The key column has to accept null because the lookups in this class search for a null
        // key with findFirstNull when objectGuid is null.
        if (!table.isColumnNullable(columnInfo.objectGuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'objectGuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("objectGuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'objectGuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field gets three checks in the same order: present, of the expected type,
        // and nullable, since every setter here may write null.
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type test reads the name map built above, while the nullability test uses the index
        // resolved in columnInfo.
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("animal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.animalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animal' is required. Either set @Required to field 'animal' or migrate using RealmObjectSchema.setNullable().");
        }
        // Integer fields are checked against INTEGER and must be nullable because the Java type is
        // the boxed Integer.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'user' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updateDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateDateTime' is required. Either set @Required to field 'updateDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lactationNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lactationNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lactationNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'lactationNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lactationNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lactationNumber' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lactationNumber' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("calves")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'calves' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("calves") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'calves' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.calvesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'calves' is required. Either set @Required to field 'calves' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("calvingDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'calvingDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("calvingDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'calvingDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.calvingDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'calvingDate' is required. Either set @Required to field 'calvingDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("calvingDifficulty")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'calvingDifficulty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("calvingDifficulty") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'calvingDifficulty' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.calvingDifficultyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'calvingDifficulty' is required. Either set @Required to field 'calvingDifficulty' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dumpOrDiversionEndDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dumpOrDiversionEndDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dumpOrDiversionEndDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dumpOrDiversionEndDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dumpOrDiversionEndDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dumpOrDiversionEndDate' is required. Either set @Required to field 'dumpOrDiversionEndDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inseminationEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'inseminationEvent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inseminationEvent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'inseminationEvent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.inseminationEventIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'inseminationEvent' is required. Either set @Required to field 'inseminationEvent' or migrate using RealmObjectSchema.setNullable().");
        }
        // isLatest is checked against BOOLEAN and must be nullable so it can hold the boxed
        // Boolean's null.
        if (!columnTypes.containsKey("isLatest")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isLatest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isLatest") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isLatest' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isLatestIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isLatest' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isLatest' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remainingColostrumDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remainingColostrumDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remainingColostrumDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'remainingColostrumDays' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remainingColostrumDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remainingColostrumDays' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'remainingColostrumDays' or migrate using RealmObjectSchema.setNullable().");
        }
        // All fourteen fields passed. The indices in this info are the ones proxies use from now
        // on.
        return columnInfo;
    }

    /**
     * Returns the one shared unmodifiable list; no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The class name with the class_ prefix, the same string validateTable looks up.
     */
    public static String getTableName() {
        return "class_CalvingEventObject";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true it looks for a row
     * whose objectGuid equals the JSON value and wraps that row; otherwise, or when no row
     * matches, it creates a row with that key. Only fields present in the JSON are written, so
     * absent keys leave a reused row's values or a new row's construction-time values as they are.
     */
    @SuppressWarnings("cast")
    public static CalvingEventObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        CalvingEventObject obj = null;
        if (update) {
            Table table = realm.getTable(CalvingEventObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key. A JSON object without objectGuid
            // therefore searches for the row whose key is null: if that row exists it is updated,
            // and if not the has check below throws.
            if (json.isNull("objectGuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is loaded with the found row, this class's column info and
                // acceptDefaultValue false before the proxy is constructed. It is cleared in
                // finally, so a failed construction does not leave this row in the context for the
                // next object built from it.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CalvingEventObject.class), false, Collections.<String> emptyList());
                    obj = new CalvingEventObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Example: objectGuid "a1" creates a row
        // keyed a1, an explicit JSON null creates a row with a null key, and a missing objectGuid
        // throws IllegalArgumentException.
        if (obj == null) {
            if (json.has("objectGuid")) {
                if (json.isNull("objectGuid")) {
                    // The true argument lets the construction-time setters write default values
                    // into the new row, the opposite of the wrapped-row case above.
                    obj = (CalvingEventObjectRealmProxy) realm.createObjectInternal(CalvingEventObject.class, null, true, excludeFields);
                } else {
                    obj = (CalvingEventObjectRealmProxy) realm.createObjectInternal(CalvingEventObject.class, json.getString("objectGuid"), true, excludeFields);
                }
            } else {
                // Without a key no row can be created, so the call fails before any field is set.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
            }
        }
        // Pattern for every field below: a missing key is skipped, JSON null clears the column,
        // and any other value is read with the getter for the field's type and passed to the
        // proxy's setter. Construction has already finished for any instance of this proxy class,
        // so each setter validates the realm and writes through the row.
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$comment(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("animal")) {
            if (json.isNull("animal")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$animal(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$animal((String) json.getString("animal"));
            }
        }
        // getInt throws JSONException when the value cannot be read as a number, and a numeric 2.7
        // becomes 2.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$user(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$user((int) json.getInt("user"));
            }
        }
        if (json.has("updateDateTime")) {
            if (json.isNull("updateDateTime")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) json.getString("updateDateTime"));
            }
        }
        if (json.has("lactationNumber")) {
            if (json.isNull("lactationNumber")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$lactationNumber(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$lactationNumber((int) json.getInt("lactationNumber"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("calves")) {
            if (json.isNull("calves")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calves(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calves((String) json.getString("calves"));
            }
        }
        if (json.has("calvingDate")) {
            if (json.isNull("calvingDate")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDate(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDate((String) json.getString("calvingDate"));
            }
        }
        if (json.has("calvingDifficulty")) {
            if (json.isNull("calvingDifficulty")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDifficulty(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDifficulty((String) json.getString("calvingDifficulty"));
            }
        }
        if (json.has("dumpOrDiversionEndDate")) {
            if (json.isNull("dumpOrDiversionEndDate")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$dumpOrDiversionEndDate(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$dumpOrDiversionEndDate((String) json.getString("dumpOrDiversionEndDate"));
            }
        }
        if (json.has("inseminationEvent")) {
            if (json.isNull("inseminationEvent")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$inseminationEvent(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$inseminationEvent((String) json.getString("inseminationEvent"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings true and false in any letter case;
        // anything else throws JSONException.
        if (json.has("isLatest")) {
            if (json.isNull("isLatest")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$isLatest(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$isLatest((boolean) json.getBoolean("isLatest"));
            }
        }
        if (json.has("remainingColostrumDays")) {
            if (json.isNull("remainingColostrumDays")) {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$remainingColostrumDays(null);
            } else {
                ((CalvingEventObjectRealmProxyInterface) obj).realmSet$remainingColostrumDays((int) json.getInt("remainingColostrumDays"));
            }
        }
        // Returns the managed proxy, whether it wraps a reused row or a new one.
        return obj;
    }

    /**
     * JsonReader exists from API level 11, hence the target annotation. The stream is read into an
     * unmanaged object that is stored with copyToRealm at the end; unlike the JSONObject path,
     * this method has no update flag.
     */
    @TargetApi(11)
    public static CalvingEventObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not this proxy, so the realmSet$ calls below run the model
        // class's own setters; in particular realmSet$objectGuid does not reach the proxy's
        // primary-key exception.
        final CalvingEventObject obj = new CalvingEventObject();
        // The reader must be positioned at the start of an object; endObject then requires the
        // loop to have consumed every member.
        reader.beginObject();
        // Names are matched in any order; a name given twice is applied twice and the later value
        // wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectGuid")) {
                // A JSON null token must be consumed with skipValue before the next name can be
                // read; the field is then set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$objectGuid(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$objectGuid((String) reader.nextString());
                }
                // Set whether the key was a string or null, so a null key is accepted and passed
                // on to copyToRealm.
                jsonHasPrimaryKey = true;
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$comment(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$comment((String) reader.nextString());
                }
            } else if (name.equals("animal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$animal(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$animal((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                // nextInt throws NumberFormatException when the value is not exactly an int, for
                // example 2.5 or a number beyond the int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$user((int) reader.nextInt());
                }
            } else if (name.equals("updateDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) reader.nextString());
                }
            } else if (name.equals("lactationNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$lactationNumber(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$lactationNumber((int) reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("calves")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calves(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calves((String) reader.nextString());
                }
            } else if (name.equals("calvingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDate(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDate((String) reader.nextString());
                }
            } else if (name.equals("calvingDifficulty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDifficulty(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$calvingDifficulty((String) reader.nextString());
                }
            } else if (name.equals("dumpOrDiversionEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$dumpOrDiversionEndDate(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$dumpOrDiversionEndDate((String) reader.nextString());
                }
            } else if (name.equals("inseminationEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$inseminationEvent(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$inseminationEvent((String) reader.nextString());
                }
            } else if (name.equals("isLatest")) {
                // nextBoolean needs a JSON true or false literal; a string token throws
                // IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$isLatest(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$isLatest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remainingColostrumDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$remainingColostrumDays(null);
                } else {
                    ((CalvingEventObjectRealmProxyInterface) obj).realmSet$remainingColostrumDays((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is consumed, so the reader is already
        // past the object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
        }
        // Hands the filled unmanaged object to copyToRealm, which stores it in this realm and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A proxy of a realm on another thread is
     * rejected; a proxy already in this realm's file is returned unchanged; an object already
     * handled earlier through cache gets its earlier proxy back. Otherwise, with update true and a
     * row matching the key, that row is wrapped and overwritten by update; in every other case
     * copy creates a new row.
     */
    public static CalvingEventObject copyOrUpdate(Realm realm, CalvingEventObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                // The same file means the object is already managed here. It is returned as it is,
                // with no copy and no cache entry.
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies made from them, so an object reached again
        // yields the same proxy rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CalvingEventObject) cachedRealmObject;
        }

        CalvingEventObject realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which sends the
        // call to copy; the original update value is still passed on to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CalvingEventObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, so plain objects and proxies from other files
            // both give their objectGuid.
            String value = ((CalvingEventObjectRealmProxyInterface) object).realmGet$objectGuid();
            // A null objectGuid is matched against the row whose key is null, which the nullable
            // key column allows.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The wrapped row gets acceptDefaultValue false, so construction-time values
                    // cannot overwrite what is stored before update copies the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CalvingEventObject.class), false, Collections.<String> emptyList());
                    realmObject = new CalvingEventObjectRealmProxy();
                    // Cached before update runs, so the source object maps to this proxy while
                    // update fills it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and key a1 already stored, the existing row is wrapped and its
        // thirteen non-key fields overwritten. With update true and an unknown key, or with update
        // false, copy creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the object's objectGuid and copies the thirteen other fields onto
     * it through the proxy setters. The proxy goes into cache before the fields are set, so
     * anything reached again during the copy maps to this proxy instead of creating another row.
     */
    public static CalvingEventObject copy(Realm realm, CalvingEventObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CalvingEventObject) cachedRealmObject;
        }

        // The key is given when the row is created, because the proxy's realmSet$objectGuid throws
        // after construction. False keeps construction-time defaults off the new row, whose fields
        // are then all set from newObject.
        CalvingEventObject realmObject = (CalvingEventObject) realm.createObjectInternal(CalvingEventObject.class, ((CalvingEventObjectRealmProxyInterface) newObject).realmGet$objectGuid(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$comment(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$comment());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$animal(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$animal());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$user(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$user());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$lactationNumber(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$lactationNumber());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$description(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$description());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calves(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calves());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calvingDate(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calvingDate());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calvingDifficulty(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calvingDifficulty());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$dumpOrDiversionEndDate(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$dumpOrDiversionEndDate());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$inseminationEvent(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$inseminationEvent());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$isLatest(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$isLatest());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$remainingColostrumDays(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$remainingColostrumDays());
        // Returns the new managed proxy; newObject itself stays unmanaged.
        return realmObject;
    }

    /**
     * Writes one object straight into the table by native calls and returns its row index, without
     * building a proxy. An object already managed in this realm's file only returns its current
     * row index. Otherwise the key must be new: an existing row with the same objectGuid raises a
     * duplicate primary key exception. cache records the row index for the object.
     */
    public static long insert(Realm realm, CalvingEventObject object, Map<RealmModel,Long> cache) {
        // Objects managed in this file return at once, with no lookup and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalvingEventObject.class);
        // The native pointer lets every field be written through static native setters, without a
        // Row object for each write.
        long tableNativePtr = table.getNativeTablePointer();
        CalvingEventObjectColumnInfo columnInfo = (CalvingEventObjectColumnInfo) realm.schema.getColumnInfo(CalvingEventObject.class);
        // The key column index comes from the table itself, not from columnInfo.
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((CalvingEventObjectRealmProxyInterface) object).realmGet$objectGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key matches the row that has a null key, so at most one null-keyed row can be
            // inserted through this method.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set. The false here and on each write below
            // marks the values as ordinary rather than default values.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // Duplicate keys throw, for example when inserting an unmanaged object with objectGuid
            // a1 while a row keyed a1 exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded once the row exists, before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$comment = ((CalvingEventObjectRealmProxyInterface)object).realmGet$comment();
        // Null fields are skipped rather than cleared, because the row was just added; whatever
        // the empty row holds in that column stays.
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        String realmGet$animal = ((CalvingEventObjectRealmProxyInterface)object).realmGet$animal();
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        }
        Integer realmGet$user = ((CalvingEventObjectRealmProxyInterface)object).realmGet$user();
        if (realmGet$user != null) {
            // The Integer is unboxed and widened to long for the native setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
        }
        String realmGet$updateDateTime = ((CalvingEventObjectRealmProxyInterface)object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        }
        Integer realmGet$lactationNumber = ((CalvingEventObjectRealmProxyInterface)object).realmGet$lactationNumber();
        if (realmGet$lactationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
        }
        String realmGet$description = ((CalvingEventObjectRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$calves = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calves();
        if (realmGet$calves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvesIndex, rowIndex, realmGet$calves, false);
        }
        String realmGet$calvingDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDate();
        if (realmGet$calvingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, realmGet$calvingDate, false);
        }
        String realmGet$calvingDifficulty = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDifficulty();
        if (realmGet$calvingDifficulty != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, realmGet$calvingDifficulty, false);
        }
        String realmGet$dumpOrDiversionEndDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$dumpOrDiversionEndDate();
        if (realmGet$dumpOrDiversionEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, realmGet$dumpOrDiversionEndDate, false);
        }
        String realmGet$inseminationEvent = ((CalvingEventObjectRealmProxyInterface)object).realmGet$inseminationEvent();
        if (realmGet$inseminationEvent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, realmGet$inseminationEvent, false);
        }
        Boolean realmGet$isLatest = ((CalvingEventObjectRealmProxyInterface)object).realmGet$isLatest();
        if (realmGet$isLatest != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
        }
        Integer realmGet$remainingColostrumDays = ((CalvingEventObjectRealmProxyInterface)object).realmGet$remainingColostrumDays();
        if (realmGet$remainingColostrumDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, realmGet$remainingColostrumDays, false);
        }
        // Row index of the new row, also stored in cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are looked up
     * once, and each object is handled as in the single insert. Objects already in cache are
     * skipped entirely, so an object that appears twice in the iterator is written once. Two
     * distinct objects with the same key are not merged: the second finds the first one's row and
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalvingEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        CalvingEventObjectColumnInfo columnInfo = (CalvingEventObjectColumnInfo) realm.schema.getColumnInfo(CalvingEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        CalvingEventObject object = null;
        while (objects.hasNext()) {
            // Every element is cast to CalvingEventObject; an element of another model class
            // throws ClassCastException.
            object = (CalvingEventObject) objects.next();
            // The test is on the key only, so objects written earlier in this batch, or by another
            // call sharing this cache, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed in this file are only recorded with their existing
                    // row index; nothing is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key is read directly as a String, matching the string key column.
                String primaryKeyValue = ((CalvingEventObjectRealmProxyInterface) object).realmGet$objectGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // As in the single insert, an existing key throws here, and objects later in
                    // the iterator are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$comment = ((CalvingEventObjectRealmProxyInterface)object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                }
                String realmGet$animal = ((CalvingEventObjectRealmProxyInterface)object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                }
                Integer realmGet$user = ((CalvingEventObjectRealmProxyInterface)object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
                }
                String realmGet$updateDateTime = ((CalvingEventObjectRealmProxyInterface)object).realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                }
                Integer realmGet$lactationNumber = ((CalvingEventObjectRealmProxyInterface)object).realmGet$lactationNumber();
                if (realmGet$lactationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
                }
                String realmGet$description = ((CalvingEventObjectRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$calves = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calves();
                if (realmGet$calves != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvesIndex, rowIndex, realmGet$calves, false);
                }
                String realmGet$calvingDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDate();
                if (realmGet$calvingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, realmGet$calvingDate, false);
                }
                String realmGet$calvingDifficulty = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDifficulty();
                if (realmGet$calvingDifficulty != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, realmGet$calvingDifficulty, false);
                }
                String realmGet$dumpOrDiversionEndDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$dumpOrDiversionEndDate();
                if (realmGet$dumpOrDiversionEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, realmGet$dumpOrDiversionEndDate, false);
                }
                String realmGet$inseminationEvent = ((CalvingEventObjectRealmProxyInterface)object).realmGet$inseminationEvent();
                if (realmGet$inseminationEvent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, realmGet$inseminationEvent, false);
                }
                Boolean realmGet$isLatest = ((CalvingEventObjectRealmProxyInterface)object).realmGet$isLatest();
                if (realmGet$isLatest != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
                }
                Integer realmGet$remainingColostrumDays = ((CalvingEventObjectRealmProxyInterface)object).realmGet$remainingColostrumDays();
                if (realmGet$remainingColostrumDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, realmGet$remainingColostrumDays, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing key is allowed: the matching row is reused and every non-key
     * field is overwritten, nulls included. Returns the row index, which is also recorded in
     * cache.
     */
    public static long insertOrUpdate(Realm realm, CalvingEventObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalvingEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        CalvingEventObjectColumnInfo columnInfo = (CalvingEventObjectColumnInfo) realm.schema.getColumnInfo(CalvingEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((CalvingEventObjectRealmProxyInterface) object).realmGet$objectGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // There is no duplicate check here; a row that was found is simply written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Recorded before the fields are written; the returned index is the same one.
        cache.put(object, rowIndex);
        String realmGet$comment = ((CalvingEventObjectRealmProxyInterface)object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            // Null is written explicitly because the row may already exist; skipping it would
            // leave that row's old value in place. Example: stored comment x and object comment
            // null give null.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        String realmGet$animal = ((CalvingEventObjectRealmProxyInterface)object).realmGet$animal();
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
        }
        Integer realmGet$user = ((CalvingEventObjectRealmProxyInterface)object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex, false);
        }
        String realmGet$updateDateTime = ((CalvingEventObjectRealmProxyInterface)object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
        }
        Integer realmGet$lactationNumber = ((CalvingEventObjectRealmProxyInterface)object).realmGet$lactationNumber();
        if (realmGet$lactationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, false);
        }
        String realmGet$description = ((CalvingEventObjectRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$calves = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calves();
        if (realmGet$calves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvesIndex, rowIndex, realmGet$calves, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calvesIndex, rowIndex, false);
        }
        String realmGet$calvingDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDate();
        if (realmGet$calvingDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, realmGet$calvingDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, false);
        }
        String realmGet$calvingDifficulty = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDifficulty();
        if (realmGet$calvingDifficulty != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, realmGet$calvingDifficulty, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, false);
        }
        String realmGet$dumpOrDiversionEndDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$dumpOrDiversionEndDate();
        if (realmGet$dumpOrDiversionEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, realmGet$dumpOrDiversionEndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, false);
        }
        String realmGet$inseminationEvent = ((CalvingEventObjectRealmProxyInterface)object).realmGet$inseminationEvent();
        if (realmGet$inseminationEvent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, realmGet$inseminationEvent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, false);
        }
        Boolean realmGet$isLatest = ((CalvingEventObjectRealmProxyInterface)object).realmGet$isLatest();
        if (realmGet$isLatest != null) {
            // A null isLatest clears the cell rather than storing false.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isLatestIndex, rowIndex, false);
        }
        Integer realmGet$remainingColostrumDays = ((CalvingEventObjectRealmProxyInterface)object).realmGet$remainingColostrumDays();
        if (realmGet$remainingColostrumDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, realmGet$remainingColostrumDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the lookups done once. Objects already in cache are
     * skipped. Two distinct objects with the same key both write to the same row, so the later
     * one's values win, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalvingEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        CalvingEventObjectColumnInfo columnInfo = (CalvingEventObjectColumnInfo) realm.schema.getColumnInfo(CalvingEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        CalvingEventObject object = null;
        while (objects.hasNext()) {
            object = (CalvingEventObject) objects.next();
            if(!cache.containsKey(object)) {
                // Objects managed in this file are recorded with their row index and not
                // rewritten, even though this is an update.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((CalvingEventObjectRealmProxyInterface) object).realmGet$objectGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row is added only when the key is not found; otherwise the existing row index
                // is reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$comment = ((CalvingEventObjectRealmProxyInterface)object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    // Nulls clear existing values, as in the single insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                String realmGet$animal = ((CalvingEventObjectRealmProxyInterface)object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
                }
                Integer realmGet$user = ((CalvingEventObjectRealmProxyInterface)object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex, false);
                }
                String realmGet$updateDateTime = ((CalvingEventObjectRealmProxyInterface)object).realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
                }
                Integer realmGet$lactationNumber = ((CalvingEventObjectRealmProxyInterface)object).realmGet$lactationNumber();
                if (realmGet$lactationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, false);
                }
                String realmGet$description = ((CalvingEventObjectRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$calves = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calves();
                if (realmGet$calves != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvesIndex, rowIndex, realmGet$calves, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.calvesIndex, rowIndex, false);
                }
                String realmGet$calvingDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDate();
                if (realmGet$calvingDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, realmGet$calvingDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.calvingDateIndex, rowIndex, false);
                }
                String realmGet$calvingDifficulty = ((CalvingEventObjectRealmProxyInterface)object).realmGet$calvingDifficulty();
                if (realmGet$calvingDifficulty != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, realmGet$calvingDifficulty, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.calvingDifficultyIndex, rowIndex, false);
                }
                String realmGet$dumpOrDiversionEndDate = ((CalvingEventObjectRealmProxyInterface)object).realmGet$dumpOrDiversionEndDate();
                if (realmGet$dumpOrDiversionEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, realmGet$dumpOrDiversionEndDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dumpOrDiversionEndDateIndex, rowIndex, false);
                }
                String realmGet$inseminationEvent = ((CalvingEventObjectRealmProxyInterface)object).realmGet$inseminationEvent();
                if (realmGet$inseminationEvent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, realmGet$inseminationEvent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inseminationEventIndex, rowIndex, false);
                }
                Boolean realmGet$isLatest = ((CalvingEventObjectRealmProxyInterface)object).realmGet$isLatest();
                if (realmGet$isLatest != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isLatestIndex, rowIndex, false);
                }
                Integer realmGet$remainingColostrumDays = ((CalvingEventObjectRealmProxyInterface)object).realmGet$remainingColostrumDays();
                if (realmGet$remainingColostrumDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, realmGet$remainingColostrumDays, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remainingColostrumDaysIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged CalvingEventObject holding the values of realmObject, or null past
     * maxDepth or for null input. cache maps each managed object to its copy and to the shallowest
     * depth at which it was seen. Meeting the object again at that depth or deeper returns the
     * cached copy; meeting it shallower refills the copy and lowers the recorded depth. No field
     * here links to another object, so nothing deeper is visited.
     */
    public static CalvingEventObject createDetachedCopy(CalvingEventObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, currentDepth 0 still copies and currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CalvingEventObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first copied at depth 2 and seen again at depth 3, the cached copy is
                // returned untouched.
                return (CalvingEventObject)cachedObject.object;
            } else {
                // Seen at depth 1 after depth 2: the same instance is refilled below and its
                // minDepth becomes 1.
                unmanagedObject = (CalvingEventObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New entries record currentDepth as their minimum depth.
            unmanagedObject = new CalvingEventObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$objectGuid(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$objectGuid());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$comment(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$comment());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$animal(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$animal());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$user(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$user());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$updateDateTime(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$updateDateTime());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$lactationNumber(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$lactationNumber());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$description(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$description());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$calves(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$calves());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$calvingDate(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$calvingDate());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$calvingDifficulty(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$calvingDifficulty());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$dumpOrDiversionEndDate(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$dumpOrDiversionEndDate());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$inseminationEvent(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$inseminationEvent());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$isLatest(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$isLatest());
        ((CalvingEventObjectRealmProxyInterface) unmanagedObject).realmSet$remainingColostrumDays(((CalvingEventObjectRealmProxyInterface) realmObject).realmGet$remainingColostrumDays());
        // Returns the copy. It is a plain model object, so changes made to it later do not reach
        // the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values through
     * the proxy setters. objectGuid is left alone because both already share it and the key setter
     * would throw. cache is not used here.
     */
    static CalvingEventObject update(Realm realm, CalvingEventObject realmObject, CalvingEventObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$comment(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$comment());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$animal(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$animal());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$user(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$user());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$lactationNumber(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$lactationNumber());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$description(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$description());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calves(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calves());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calvingDate(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calvingDate());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$calvingDifficulty(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$calvingDifficulty());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$dumpOrDiversionEndDate(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$dumpOrDiversionEndDate());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$inseminationEvent(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$inseminationEvent());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$isLatest(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$isLatest());
        ((CalvingEventObjectRealmProxyInterface) realmObject).realmSet$remainingColostrumDays(((CalvingEventObjectRealmProxyInterface) newObject).realmGet$remainingColostrumDays());
        // Returns the same managed object that was passed in.
        return realmObject;
    }

    /**
     * Describes the object as CalvingEventObject = [{objectGuid:a1},{comment:null},...], one brace
     * pair per field in schema order, with null printed as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid; an object that is no longer
        // valid yields the fixed text Invalid object instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalvingEventObject = [");
        stringBuilder.append("{objectGuid:");
        // Each getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$objectGuid() != null ? realmGet$objectGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal:");
        stringBuilder.append(realmGet$animal() != null ? realmGet$animal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDateTime:");
        stringBuilder.append(realmGet$updateDateTime() != null ? realmGet$updateDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lactationNumber:");
        stringBuilder.append(realmGet$lactationNumber() != null ? realmGet$lactationNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calves:");
        stringBuilder.append(realmGet$calves() != null ? realmGet$calves() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calvingDate:");
        stringBuilder.append(realmGet$calvingDate() != null ? realmGet$calvingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calvingDifficulty:");
        stringBuilder.append(realmGet$calvingDifficulty() != null ? realmGet$calvingDifficulty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dumpOrDiversionEndDate:");
        stringBuilder.append(realmGet$dumpOrDiversionEndDate() != null ? realmGet$dumpOrDiversionEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inseminationEvent:");
        stringBuilder.append(realmGet$inseminationEvent() != null ? realmGet$inseminationEvent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLatest:");
        stringBuilder.append(realmGet$isLatest() != null ? realmGet$isLatest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainingColostrumDays:");
        stringBuilder.append(realmGet$remainingColostrumDays() != null ? realmGet$remainingColostrumDays() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row state that the static methods in this class read to decide whether
     * an object is already managed in a given file. It is null before realm$injectObjectContext
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares, realm path, table name and row index, so
     * proxies on the same row of the same file hash alike. Starting from 17, each step multiplies
     * by 31 and adds the next part.
     */
    @Override
    public int hashCode() {
        // Path and table name are included so proxies at the same row index in different files or
        // tables usually hash differently.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index folds its upper 32 bits into the lower ones: index 5 adds 5, while index
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same runtime class and point at the same row index
     * of the same table in the same Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain CalvingEventObject is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CalvingEventObjectRealmProxy aCalvingEventObject = (CalvingEventObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCalvingEventObject.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCalvingEventObject.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, like the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index decides last, so two proxies created separately on the same row compare equal,
        // as happens when copyOrUpdate wraps a row that was found.
        if (proxyState.getRow$realm().getIndex() != aCalvingEventObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
