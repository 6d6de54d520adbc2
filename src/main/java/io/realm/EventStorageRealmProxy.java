/*
 * Maps the EventStorage model onto one Realm table row per object. Each realmGet$/realmSet$
 * accessor reads or writes one column through the row held in proxyState, using column indices
 * resolved once into EventStorageColumnInfo. Schema setup runs through createRealmObjectSchema and
 * validateTable, which check the stored table for the eleven expected columns, their types and
 * nullability, and the 'index' primary key. Objects enter the Realm through JSON parsing,
 * copyOrUpdate/copy, or the row-level insert and insertOrUpdate paths. All of these are keyed by
 * the 'index' value and pass a cache map through recursive calls into AnimalObjectRealmProxy for
 * the linked 'animal'. Proxies take their Realm, row and column info from the thread-local
 * BaseRealm.objectContext, which callers set just before construction and clear afterwards, while
 * createDetachedCopy builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.events.storage.EventStorage;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Proxy that backs the fields of {@link com.bralador.delprotouch.events.storage.EventStorage}
 * with a row of the "class_EventStorage" table.
 */
@SuppressWarnings("all")
public class EventStorageRealmProxy extends EventStorage
    implements RealmObjectProxy, EventStorageRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven fields in the EventStorage table, so accessors
     * address columns by number instead of looking names up on every call. An instance matches one
     * table layout; a different layout needs its indices loaded again, through the constructor or
     * copyColumnInfoFrom.
     */
    static final class EventStorageColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions within the table, one per model field; each is what getValidColumnIndex
         * returned for the matching field name, and every accessor and insert path reads them.
         */
        public long indexIndex;
        public long creationTimeIndex;
        public long animalObjectGuidIndex;
        public long animalIndex;
        public long listTypeStringValueIndex;
        public long eventTypesStringValueIndex;
        public long listOfEventsIndex;
        public long listOfEventsTypesIndex;
        public long orderIndex;
        public long statusIndex;
        public long scannedIndex;

        /**
         * Resolves every field's column by name against the given table and records the same
         * name-to-index pairs in a map for the base class. Adding a model field needs a new long
         * field here, a new lookup with its map entry, and a matching line in copyColumnInfoFrom.
         */
        EventStorageColumnInfo(String path, Table table) {
            // Sized for the eleven entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.indexIndex = getValidColumnIndex(path, table, "EventStorage", "index");
            indicesMap.put("index", this.indexIndex);

            this.creationTimeIndex = getValidColumnIndex(path, table, "EventStorage", "creationTime");
            indicesMap.put("creationTime", this.creationTimeIndex);

            this.animalObjectGuidIndex = getValidColumnIndex(path, table, "EventStorage", "animalObjectGuid");
            indicesMap.put("animalObjectGuid", this.animalObjectGuidIndex);

            this.animalIndex = getValidColumnIndex(path, table, "EventStorage", "animal");
            indicesMap.put("animal", this.animalIndex);

            this.listTypeStringValueIndex = getValidColumnIndex(path, table, "EventStorage", "listTypeStringValue");
            indicesMap.put("listTypeStringValue", this.listTypeStringValueIndex);

            this.eventTypesStringValueIndex = getValidColumnIndex(path, table, "EventStorage", "eventTypesStringValue");
            indicesMap.put("eventTypesStringValue", this.eventTypesStringValueIndex);

            this.listOfEventsIndex = getValidColumnIndex(path, table, "EventStorage", "listOfEvents");
            indicesMap.put("listOfEvents", this.listOfEventsIndex);

            this.listOfEventsTypesIndex = getValidColumnIndex(path, table, "EventStorage", "listOfEventsTypes");
            indicesMap.put("listOfEventsTypes", this.listOfEventsTypesIndex);

            this.orderIndex = getValidColumnIndex(path, table, "EventStorage", "order");
            indicesMap.put("order", this.orderIndex);

            this.statusIndex = getValidColumnIndex(path, table, "EventStorage", "status");
            indicesMap.put("status", this.statusIndex);

            this.scannedIndex = getValidColumnIndex(path, table, "EventStorage", "scanned");
            indicesMap.put("scanned", this.scannedIndex);

            // The map is handed to ColumnInfo only after all eleven lookups have run, so the map
            // and the long fields hold the same values.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with another's in place, so anything holding this
         * object sees the new layout without getting a new instance. The cast assumes the argument
         * is also an EventStorageColumnInfo; any other ColumnInfo subclass raises
         * ClassCastException. Every index field must be copied here, or a field left out would
         * keep pointing at its old column.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final EventStorageColumnInfo otherInfo = (EventStorageColumnInfo) other;
            this.indexIndex = otherInfo.indexIndex;
            this.creationTimeIndex = otherInfo.creationTimeIndex;
            this.animalObjectGuidIndex = otherInfo.animalObjectGuidIndex;
            this.animalIndex = otherInfo.animalIndex;
            this.listTypeStringValueIndex = otherInfo.listTypeStringValueIndex;
            this.eventTypesStringValueIndex = otherInfo.eventTypesStringValueIndex;
            this.listOfEventsIndex = otherInfo.listOfEventsIndex;
            this.listOfEventsTypesIndex = otherInfo.listOfEventsTypesIndex;
            this.orderIndex = otherInfo.orderIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.scannedIndex = otherInfo.scannedIndex;

            // Takes over the other instance's map object rather than building a new one.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows ColumnInfo's clone result to this type so callers need no cast.
         */
        @Override
        public final EventStorageColumnInfo clone() {
            return (EventStorageColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the table this proxy's row lives in, taken from the object context at
     * injection; null until realm$injectObjectContext has run.
     */
    private EventStorageColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. Every accessor goes through it, and once it is non-null a second injection is
     * skipped.
     */
    private ProxyState<EventStorage> proxyState;
    /**
     * Field names in the same order as the columns in EventStorageColumnInfo and
     * createRealmObjectSchema; wrapped as unmodifiable so the list handed out by getFieldNames
     * cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("index");
        fieldNames.add("creationTime");
        fieldNames.add("animalObjectGuid");
        fieldNames.add("animal");
        fieldNames.add("listTypeStringValue");
        fieldNames.add("eventTypesStringValue");
        fieldNames.add("listOfEvents");
        fieldNames.add("listOfEventsTypes");
        fieldNames.add("order");
        fieldNames.add("status");
        fieldNames.add("scanned");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished on the proxy state. From then on, each setter writes straight to
     * the row and the primary key setter throws; before that point, setters only write when
     * default values are accepted. proxyState must already be non-null here, so
     * realm$injectObjectContext has to have run for this instance first.
     */
    EventStorageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * thread-local BaseRealm.objectContext into this proxy. Callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate set that context right before 'new
     * EventStorageRealmProxy()' and clear it in a finally block, so the context describes exactly
     * the row being wrapped.
     */
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so state injected once is never replaced by whatever
        // the thread-local context holds later.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it only carries values set by the same thread's caller.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventStorageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventStorage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    /**
     * Reads the primary key column of the current row. Like every getter here, it calls
     * checkIfValid on the owning Realm first, so a read on an unusable Realm fails before the row
     * is touched. A null key comes back as null, since validateTable requires this column to be
     * nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.indexIndex);
    }
    /**
     * Rejects any change to the key once construction is finished. During construction the value
     * is ignored, because the key is written when the row is created, for example by
     * createObjectInternal in copy or createOrUpdateUsingJsonObject.
     */
    public void realmSet$index(String value) {
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs first, so an unusable Realm reports that error instead of
            // the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            // This is primary key
            throw new io.realm.exceptions.RealmException("Primary key field 'index' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored 64-bit integer as is; validateTable requires a non-nullable integer
     * column, so there is no null case.
     */
    public long realmGet$creationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.creationTimeIndex);
    }
    /**
     * Outside construction the value is written straight to the row. During construction it is
     * written only when the object context allowed default values, and then through the table with
     * a trailing true flag, where the insert paths pass false.
     */
    public void realmSet$creationTime(long value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.creationTimeIndex, value);
            return;
        }
        // Construction path: when defaults are not accepted, the passed value is not written at
        // all.
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // Goes through the table with the row's index because this form carries the trailing
            // flag that the Row setters used here do not take.
            row.getTable().setLong(columnInfo.creationTimeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Returns null when the column holds null; validateTable checks that the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$animalObjectGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animalObjectGuidIndex);
    }
    /**
     * In both phases, null and non-null values take separate calls, setNull versus setString; the
     * same pattern repeats in every nullable String setter below. During construction, as with
     * creationTime, nothing is written unless default values are accepted.
     */
    public void realmSet$animalObjectGuid(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // A null String clears the column instead of being passed to setString.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.animalObjectGuidIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.animalObjectGuidIndex, (String) value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animalObjectGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.animalObjectGuidIndex, row.getIndex(), (String) value, true);
        }
    }

    /**
     * Follows the link in the 'animal' column: a null link returns null, otherwise the Realm is
     * asked for the AnimalObject at the linked row index. The result is built from the Realm on
     * each call, not cached in this proxy.
     */
    @SuppressWarnings("cast")
    public com.bralador.delprotouch.model.AnimalObject realmGet$animal() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link check comes first so an empty link returns null instead of attempting a
        // row lookup.
        if (proxyState.getRow$realm().isNullLink(columnInfo.animalIndex)) {
            return null;
        }
        return (com.bralador.delprotouch.model.AnimalObject) proxyState.getRealm$realm().get(com.bralador.delprotouch.model.AnimalObject.class, proxyState.getRow$realm().getLink(columnInfo.animalIndex), false, Collections.<String>emptyList());
    }
    /**
     * Links this row to a managed AnimalObject or clears the link. After construction the value
     * must already be managed, valid and in this same Realm instance; an unmanaged object is
     * rejected rather than copied. During construction with default values accepted, an unmanaged
     * value is first copied into the Realm, so the rules differ by phase.
     */
    public void realmSet$animal(com.bralador.delprotouch.model.AnimalObject value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Null clears the link rather than storing a row index.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.animalIndex);
                return;
            }
            // Both conditions are needed: an unmanaged object has no row to link to, and an
            // invalid one has a row that can no longer be used.
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Compared by identity, so an object from another Realm instance is refused even if
            // that instance is open on the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Only the target's row index is written; the AnimalObject's field values stay in its
            // own table.
            proxyState.getRow$realm().setLink(columnInfo.animalIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            return;
        }
        // Construction path, taken only when default values are accepted.
        if (proxyState.getAcceptDefaultValue$realm()) {
            // Skips a field the caller listed as excluded. createOrUpdateUsingJsonObject adds
            // 'animal' here when the JSON carries that key, so the JSON's value, set after
            // construction, is the one kept rather than a default.
            if (proxyState.getExcludeFields$realm().contains("animal")) {
                return;
            }
            // Turns an unmanaged default into a managed copy so it has a row to link to; the cast
            // means this branch expects the owning realm to be a Realm, and any other BaseRealm
            // kind would fail the cast.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.animalIndex);
                return;
            }
            // Check valid (manage and belongs to the same Realm)
            if (!RealmObject.isValid(value)) {
                // After the copy the value is managed, so this check now only catches an object
                // that is no longer valid.
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes the link with the trailing true flag, like the other construction-time
            // setters.
            row.getTable().setLink(columnInfo.animalIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        }
    }

    /**
     * Same null-returning read as the other String getters, against the listTypeStringValue
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$listTypeStringValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.listTypeStringValueIndex);
    }
    /**
     * Writes null or the string to the listTypeStringValue column with the same two-phase rules as
     * realmSet$animalObjectGuid.
     */
    public void realmSet$listTypeStringValue(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.listTypeStringValueIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.listTypeStringValueIndex, (String) value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.listTypeStringValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.listTypeStringValueIndex, row.getIndex(), (String) value, true);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$eventTypesStringValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventTypesStringValueIndex);
    }
    /**
     * Same two-phase nullable String write, for the eventTypesStringValue column.
     */
    public void realmSet$eventTypesStringValue(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.eventTypesStringValueIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.eventTypesStringValueIndex, (String) value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTypesStringValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventTypesStringValueIndex, row.getIndex(), (String) value, true);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$listOfEvents() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.listOfEventsIndex);
    }
    /**
     * Same two-phase nullable String write, for the listOfEvents column.
     */
    public void realmSet$listOfEvents(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.listOfEventsIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.listOfEventsIndex, (String) value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.listOfEventsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.listOfEventsIndex, row.getIndex(), (String) value, true);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$listOfEventsTypes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.listOfEventsTypesIndex);
    }
    /**
     * Same two-phase nullable String write, for the listOfEventsTypes column.
     */
    public void realmSet$listOfEventsTypes(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.listOfEventsTypesIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.listOfEventsTypesIndex, (String) value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.listOfEventsTypesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.listOfEventsTypesIndex, row.getIndex(), (String) value, true);
        }
    }

    /**
     * Narrows the stored long to int with a plain cast, so a stored value outside int range wraps:
     * a stored 4294967297 reads back as 1. Values written through realmSet$order always fit, since
     * they start as int.
     */
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }
    /**
     * The int widens to long for storage; construction-time writes follow the same default-value
     * rule as creationTime.
     */
    public void realmSet$order(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same narrowing read as realmGet$order, against the status column.
     */
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }
    /**
     * Same widening write and default-value rule as realmSet$order, against the status column.
     */
    public void realmSet$status(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads the boolean column; validateTable rules out a nullable column, so there is no null
     * case to handle.
     */
    public boolean realmGet$scanned() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.scannedIndex);
    }
    /**
     * Same two-phase write as the integer setters, using the boolean column.
     */
    public void realmSet$scanned(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.scannedIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.scannedIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Adds the EventStorage class to the schema only if it is not already there, and otherwise
     * returns the existing definition, so a second call changes nothing. The flag pattern on each
     * add matches validateTable: only 'index' gets the first two flags, matching its primary-key
     * and search-index checks, and only the long, int and boolean fields get the third, matching
     * their non-nullable checks.
     */
    public static RealmObjectSchema createRealmObjectSchema(io.realm.RealmSchema realmSchema) {
        if (!realmSchema.contains("EventStorage")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("EventStorage");
            realmObjectSchema.add("index", io.realm.RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("creationTime", io.realm.RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("animalObjectGuid", io.realm.RealmFieldType.STRING, false, false, false);
            // The AnimalObject class is created first when missing, because the 'animal' link
            // column needs its target schema from realmSchema.get.
            if (!realmSchema.contains("AnimalObject")) {
                AnimalObjectRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("animal", io.realm.RealmFieldType.OBJECT, realmSchema.get("AnimalObject"));
            realmObjectSchema.add("listTypeStringValue", io.realm.RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("eventTypesStringValue", io.realm.RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("listOfEvents", io.realm.RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("listOfEventsTypes", io.realm.RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("order", io.realm.RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("status", io.realm.RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("scanned", io.realm.RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        // An existing definition is returned without checking its fields against this list.
        return realmSchema.get("EventStorage");
    }

    /**
     * Checks that an existing 'class_EventStorage' table matches this model and returns its
     * resolved column indices; any mismatch throws RealmMigrationNeededException carrying the
     * Realm's path. Checks run in a fixed order: table, column count, primary key, then each
     * field's presence, type and nullability. The first failure wins.
     */
    public static EventStorageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EventStorage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EventStorage' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_EventStorage");
        final long columnCount = table.getColumnCount();
        // Fewer than 11 columns always fails. More than 11 is only logged when allowExtraColumns
        // is true: for example, 12 columns with allowExtraColumns false throws, and with it true
        // the checks go on.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extras included, so the field checks below can look up
        // by name without depending on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field presence checks, and the key,
        // nullability and link checks below use them.
        final EventStorageColumnInfo columnInfo = new EventStorageColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the column resolved for 'index'; a key
        // on any other column is reported with that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'index' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.indexIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field index");
            }
        }

        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field then gets the same three checks: present, of the right type, with the right
        // nullability. Strings and the link must be nullable; long, int and boolean columns must
        // not be.
        if (columnTypes.get("index") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'index' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'index' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Beyond the key checks, 'index' must also carry a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("index"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'index' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("creationTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'creationTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creationTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'creationTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.creationTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'creationTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'creationTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("animalObjectGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animalObjectGuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animalObjectGuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animalObjectGuid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.animalObjectGuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animalObjectGuid' is required. Either set @Required to field 'animalObjectGuid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("animal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animal") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AnimalObject' for field 'animal'");
        }
        // The link's target table must exist and have the same schema as 'class_AnimalObject';
        // otherwise the error names both tables.
        if (!sharedRealm.hasTable("class_AnimalObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AnimalObject' for field 'animal'");
        }
        Table table_2 = sharedRealm.getTable("class_AnimalObject");
        if (!table.getLinkTarget(columnInfo.animalIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'animal': '" + table.getLinkTarget(columnInfo.animalIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("listTypeStringValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'listTypeStringValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("listTypeStringValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'listTypeStringValue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.listTypeStringValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'listTypeStringValue' is required. Either set @Required to field 'listTypeStringValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventTypesStringValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventTypesStringValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventTypesStringValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'eventTypesStringValue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.eventTypesStringValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventTypesStringValue' is required. Either set @Required to field 'eventTypesStringValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("listOfEvents")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'listOfEvents' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("listOfEvents") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'listOfEvents' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.listOfEventsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'listOfEvents' is required. Either set @Required to field 'listOfEvents' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("listOfEventsTypes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'listOfEventsTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("listOfEventsTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'listOfEventsTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.listOfEventsTypesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'listOfEventsTypes' is required. Either set @Required to field 'listOfEventsTypes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order' does support null values in the existing Realm file. Use corresponding boxed type for field 'order' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scanned")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scanned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scanned") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'scanned' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scannedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scanned' does support null values in the existing Realm file. Use corresponding boxed type for field 'scanned' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the caller gets the indices computed above.
        return columnInfo;
    }

    /**
     * Table name for this class: the 'class_' prefix plus the model name, as checked by
     * validateTable.
     */
    public static String getTableName() {
        return "class_EventStorage";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed EventStorage from a JSONObject and returns it. With update
     * true it first looks for an existing row with the same 'index'; if one is found, that row is
     * wrapped and its fields overwritten. Otherwise a new row is created with the key, and a JSON
     * without an 'index' key throws. Only keys present in the JSON are written afterwards, so
     * absent fields keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static EventStorage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds field names whose defaults must not be applied when the new row is created;
        // 'animal' is the only name ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        EventStorageRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EventStorage.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update with no 'index'
            // key looks up a row whose key is null. If none exists, the code falls through to the
            // create branch, which then throws for the missing key.
            if (json.isNull("index")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context must hold this row while the proxy is constructed,
                // since injection reads it from there. Defaults are off and nothing is excluded
                // because the row already exists.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EventStorage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.EventStorageRealmProxy();
                } finally {
                    // Clearing in finally keeps this row out of the next proxy built on this
                    // thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Creation path: either update was false, or no row matched the key.
        if (obj == null) {
            // Excluding 'animal' when the JSON has it keeps a default link from being set during
            // creation, since the JSON value is applied below anyway.
            if (json.has("animal")) {
                excludeFields.add("animal");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // A JSON null for 'index' creates the row with a null primary key, which the
                    // nullable key column allows.
                    obj = (io.realm.EventStorageRealmProxy) realm.createObjectInternal(EventStorage.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.EventStorageRealmProxy) realm.createObjectInternal(EventStorage.class, json.getString("index"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }
        // Non-nullable fields reject a JSON null with IllegalArgumentException; by then the row
        // already exists, so the throw comes after creation.
        if (json.has("creationTime")) {
            if (json.isNull("creationTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationTime' to null.");
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$creationTime((long) json.getLong("creationTime"));
            }
        }
        if (json.has("animalObjectGuid")) {
            if (json.isNull("animalObjectGuid")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$animalObjectGuid(null);
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$animalObjectGuid((String) json.getString("animalObjectGuid"));
            }
        }
        if (json.has("animal")) {
            if (json.isNull("animal")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$animal(null);
            } else {
                // Builds or updates the nested AnimalObject with the same update flag, then links
                // it. The managed result is what realmSet$animal requires after construction.
                com.bralador.delprotouch.model.AnimalObject animalObj = AnimalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("animal"), update);
                ((EventStorageRealmProxyInterface) obj).realmSet$animal(animalObj);
            }
        }
        if (json.has("listTypeStringValue")) {
            if (json.isNull("listTypeStringValue")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$listTypeStringValue(null);
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$listTypeStringValue((String) json.getString("listTypeStringValue"));
            }
        }
        if (json.has("eventTypesStringValue")) {
            if (json.isNull("eventTypesStringValue")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$eventTypesStringValue(null);
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$eventTypesStringValue((String) json.getString("eventTypesStringValue"));
            }
        }
        if (json.has("listOfEvents")) {
            if (json.isNull("listOfEvents")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$listOfEvents(null);
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$listOfEvents((String) json.getString("listOfEvents"));
            }
        }
        if (json.has("listOfEventsTypes")) {
            if (json.isNull("listOfEventsTypes")) {
                ((EventStorageRealmProxyInterface) obj).realmSet$listOfEventsTypes(null);
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$listOfEventsTypes((String) json.getString("listOfEventsTypes"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("scanned")) {
            if (json.isNull("scanned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scanned' to null.");
            } else {
                ((EventStorageRealmProxyInterface) obj).realmSet$scanned((boolean) json.getBoolean("scanned"));
            }
        }
        // obj is non-null here, since every path without a matching row either created one or
        // threw.
        return obj;
    }

    /**
     * Streaming variant: reads one JSON object into an unmanaged EventStorage, then copies it into
     * the Realm in one step, without looking for an existing row to update. Unknown names are
     * skipped, a JSON null on a primitive field throws, and a missing 'index' key throws only
     * after the whole object has been read. The annotation reflects that android.util.JsonReader
     * needs API level 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static EventStorage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are collected on a plain EventStorage first, so the setters called below belong
        // to the model itself, not to this proxy's row writers.
        EventStorage obj = new EventStorage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // A null value must still be consumed with skipValue so the reader moves past it
                // before the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$index(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$index((String) reader.nextString());
                }
                // Set for a null key too, since a null primary key is allowed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("creationTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'creationTime' to null.");
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$creationTime((long) reader.nextLong());
                }
            } else if (name.equals("animalObjectGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$animalObjectGuid(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$animalObjectGuid((String) reader.nextString());
                }
            } else if (name.equals("animal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$animal(null);
                } else {
                    // The nested call consumes the whole 'animal' object from the same stream,
                    // leaving the reader at the next name in this object.
                    com.bralador.delprotouch.model.AnimalObject animalObj = AnimalObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((EventStorageRealmProxyInterface) obj).realmSet$animal(animalObj);
                }
            } else if (name.equals("listTypeStringValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$listTypeStringValue(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$listTypeStringValue((String) reader.nextString());
                }
            } else if (name.equals("eventTypesStringValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$eventTypesStringValue(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$eventTypesStringValue((String) reader.nextString());
                }
            } else if (name.equals("listOfEvents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$listOfEvents(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$listOfEvents((String) reader.nextString());
                }
            } else if (name.equals("listOfEventsTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EventStorageRealmProxyInterface) obj).realmSet$listOfEventsTypes(null);
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$listOfEventsTypes((String) reader.nextString());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$order((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("scanned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scanned' to null.");
                } else {
                    ((EventStorageRealmProxyInterface) obj).realmSet$scanned((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are consumed and ignored rather than treated as errors.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream missing 'index' is fully consumed before the
        // exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // Returns the managed copy, not obj; the unmanaged object stays detached.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed EventStorage for the given object. That is the object itself when it is
     * already managed by a Realm on the same file; an existing row updated in place when update is
     * true and the key matches; or a fresh copy otherwise. The cache maps source objects to
     * managed results, so one object reached twice, directly or through links, is copied once.
     */
    public static EventStorage copyOrUpdate(Realm realm, EventStorage object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed on another thread is refused outright; this check comes before the
        // same-file shortcut, so such an object is never returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file means the object is already stored where it is wanted, so it is returned
        // unchanged and none of its fields are touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled earlier in the same operation; returning the
        // cached result avoids a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventStorage) cachedRealmObject;
        } else {
            EventStorage realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(EventStorage.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((EventStorageRealmProxyInterface) object).realmGet$index();
                long rowIndex = Table.NO_MATCH;
                // A null key is searched with findFirstNull, since a string search cannot match
                // null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    // Wraps the found row in a proxy through the thread-local context, as
                    // createOrUpdateUsingJsonObject does, and caches it before update runs, so a
                    // later cache lookup of this source finds the same row.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EventStorage.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.EventStorageRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row with this key exists, so the update becomes a plain copy; the update
                    // flag is still passed on so linked objects can be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's 'index' and copies every other field into it. The
     * new object goes into the cache before any link is followed, so a cycle leading back to
     * newObject finds this row instead of creating another. The update flag is used only for the
     * AnimalObject.
     */
    public static EventStorage copy(Realm realm, EventStorage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventStorage) cachedRealmObject;
        } else {
            // The key must be supplied at creation, because realmSet$index refuses changes once
            // construction is finished.
            EventStorage realmObject = realm.createObjectInternal(EventStorage.class, ((EventStorageRealmProxyInterface) newObject).realmGet$index(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            EventStorageRealmProxyInterface realmObjectSource = (EventStorageRealmProxyInterface) newObject;
            EventStorageRealmProxyInterface realmObjectCopy = (EventStorageRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$creationTime(realmObjectSource.realmGet$creationTime());
            realmObjectCopy.realmSet$animalObjectGuid(realmObjectSource.realmGet$animalObjectGuid());
            com.bralador.delprotouch.model.AnimalObject animalObj = realmObjectSource.realmGet$animal();
            if (animalObj != null) {
                // An AnimalObject already handled in this operation is linked directly; otherwise
                // it is copied or updated with the same flag.
                com.bralador.delprotouch.model.AnimalObject cacheanimal = (com.bralador.delprotouch.model.AnimalObject) cache.get(animalObj);
                if (cacheanimal != null) {
                    realmObjectCopy.realmSet$animal(cacheanimal);
                } else {
                    realmObjectCopy.realmSet$animal(AnimalObjectRealmProxy.copyOrUpdate(realm, animalObj, update, cache));
                }
            } else {
                // Clears the link explicitly when the source has none.
                realmObjectCopy.realmSet$animal(null);
            }
            realmObjectCopy.realmSet$listTypeStringValue(realmObjectSource.realmGet$listTypeStringValue());
            realmObjectCopy.realmSet$eventTypesStringValue(realmObjectSource.realmGet$eventTypesStringValue());
            realmObjectCopy.realmSet$listOfEvents(realmObjectSource.realmGet$listOfEvents());
            realmObjectCopy.realmSet$listOfEventsTypes(realmObjectSource.realmGet$listOfEventsTypes());
            realmObjectCopy.realmSet$order(realmObjectSource.realmGet$order());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$scanned(realmObjectSource.realmGet$scanned());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into table columns with native calls, without building proxies,
     * and returns its row index. It only inserts: an existing row with the same key raises
     * throwDuplicatePrimaryKeyException. Null Strings and a null animal are skipped, leaving the
     * new row's column at its initial value. The cache maps each written object to its row, and
     * the linked AnimalObject is inserted through the same cache.
     */
    public static long insert(Realm realm, EventStorage object, Map<RealmModel,Long> cache) {
        // An object already managed on this file is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventStorage.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventStorageColumnInfo columnInfo = (EventStorageColumnInfo) realm.schema.getColumnInfo(EventStorage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((EventStorageRealmProxyInterface) object).realmGet$index();
        // The key lookup mirrors copyOrUpdate: findFirstNull for a null key, string search
        // otherwise.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created already holding the key; a found row means the key is taken.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is written, so an AnimalObject insert that reaches this object
        // again gets this row index from the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$creationTime(), false);
        String realmGet$animalObjectGuid = ((EventStorageRealmProxyInterface)object).realmGet$animalObjectGuid();
        if (realmGet$animalObjectGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, realmGet$animalObjectGuid, false);
        }

        com.bralador.delprotouch.model.AnimalObject animalObj = ((EventStorageRealmProxyInterface)object).realmGet$animal();
        if (animalObj != null) {
            // An AnimalObject written earlier through the same cache is linked by its cached row
            // index; otherwise it is inserted first and its new index used.
            Long cacheanimal = cache.get(animalObj);
            if (cacheanimal == null) {
                cacheanimal = AnimalObjectRealmProxy.insert(realm, animalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.animalIndex, rowIndex, cacheanimal, false);
        }
        String realmGet$listTypeStringValue = ((EventStorageRealmProxyInterface)object).realmGet$listTypeStringValue();
        if (realmGet$listTypeStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, realmGet$listTypeStringValue, false);
        }
        String realmGet$eventTypesStringValue = ((EventStorageRealmProxyInterface)object).realmGet$eventTypesStringValue();
        if (realmGet$eventTypesStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, realmGet$eventTypesStringValue, false);
        }
        String realmGet$listOfEvents = ((EventStorageRealmProxyInterface)object).realmGet$listOfEvents();
        if (realmGet$listOfEvents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, realmGet$listOfEvents, false);
        }
        String realmGet$listOfEventsTypes = ((EventStorageRealmProxyInterface)object).realmGet$listOfEventsTypes();
        if (realmGet$listOfEventsTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, realmGet$listOfEventsTypes, false);
        }
        // The int and boolean fields are always written, since they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.scannedIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$scanned(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are looked up
     * once for the whole iterator. Objects already in the cache are skipped, so a duplicate in the
     * iterator, or one already inserted through a link, is written once. Every element is cast to
     * EventStorage, so the iterator must hold only that type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventStorage.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventStorageColumnInfo columnInfo = (EventStorageColumnInfo) realm.schema.getColumnInfo(EventStorage.class);
        long pkColumnIndex = table.getPrimaryKey();
        EventStorage object = null;
        while (objects.hasNext()) {
            object = (EventStorage) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects on this file are recorded with their existing row index and not
                // rewritten, so later links to them resolve through the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((EventStorageRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$creationTime(), false);
                String realmGet$animalObjectGuid = ((EventStorageRealmProxyInterface)object).realmGet$animalObjectGuid();
                if (realmGet$animalObjectGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, realmGet$animalObjectGuid, false);
                }

                com.bralador.delprotouch.model.AnimalObject animalObj = ((EventStorageRealmProxyInterface)object).realmGet$animal();
                if (animalObj != null) {
                    Long cacheanimal = cache.get(animalObj);
                    if (cacheanimal == null) {
                        cacheanimal = AnimalObjectRealmProxy.insert(realm, animalObj, cache);
                    }
                    // The link goes through the Table object here rather than the native pointer
                    // call used in the single-object form, with the same column, row and target
                    // arguments.
                    table.setLink(columnInfo.animalIndex, rowIndex, cacheanimal, false);
                }
                String realmGet$listTypeStringValue = ((EventStorageRealmProxyInterface)object).realmGet$listTypeStringValue();
                if (realmGet$listTypeStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, realmGet$listTypeStringValue, false);
                }
                String realmGet$eventTypesStringValue = ((EventStorageRealmProxyInterface)object).realmGet$eventTypesStringValue();
                if (realmGet$eventTypesStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, realmGet$eventTypesStringValue, false);
                }
                String realmGet$listOfEvents = ((EventStorageRealmProxyInterface)object).realmGet$listOfEvents();
                if (realmGet$listOfEvents != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, realmGet$listOfEvents, false);
                }
                String realmGet$listOfEventsTypes = ((EventStorageRealmProxyInterface)object).realmGet$listOfEventsTypes();
                if (realmGet$listOfEventsTypes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, realmGet$listOfEventsTypes, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scannedIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$scanned(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate-key error. Every column is written, including nulls: a null String
     * becomes a null column and a null animal clears the link. For example, an existing row whose
     * listOfEvents holds text ends up with null there if the object's listOfEvents is null.
     */
    public static long insertOrUpdate(Realm realm, EventStorage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventStorage.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventStorageColumnInfo columnInfo = (EventStorageColumnInfo) realm.schema.getColumnInfo(EventStorage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((EventStorageRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No duplicate check: a matching row is simply taken as the target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$creationTime(), false);
        String realmGet$animalObjectGuid = ((EventStorageRealmProxyInterface)object).realmGet$animalObjectGuid();
        if (realmGet$animalObjectGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, realmGet$animalObjectGuid, false);
        } else {
            // Writing null explicitly clears a value left over from the row's previous contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, false);
        }

        com.bralador.delprotouch.model.AnimalObject animalObj = ((EventStorageRealmProxyInterface)object).realmGet$animal();
        if (animalObj != null) {
            Long cacheanimal = cache.get(animalObj);
            if (cacheanimal == null) {
                // The linked AnimalObject also goes through insertOrUpdate, so its existing row is
                // reused too.
                cacheanimal = AnimalObjectRealmProxy.insertOrUpdate(realm, animalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.animalIndex, rowIndex, cacheanimal, false);
        } else {
            // Clears any previous link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.animalIndex, rowIndex);
        }
        String realmGet$listTypeStringValue = ((EventStorageRealmProxyInterface)object).realmGet$listTypeStringValue();
        if (realmGet$listTypeStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, realmGet$listTypeStringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, false);
        }
        String realmGet$eventTypesStringValue = ((EventStorageRealmProxyInterface)object).realmGet$eventTypesStringValue();
        if (realmGet$eventTypesStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, realmGet$eventTypesStringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, false);
        }
        String realmGet$listOfEvents = ((EventStorageRealmProxyInterface)object).realmGet$listOfEvents();
        if (realmGet$listOfEvents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, realmGet$listOfEvents, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, false);
        }
        String realmGet$listOfEventsTypes = ((EventStorageRealmProxyInterface)object).realmGet$listOfEventsTypes();
        if (realmGet$listOfEventsTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, realmGet$listOfEventsTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.scannedIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$scanned(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object rules, the table lookups done once,
     * and cache hits skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventStorage.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventStorageColumnInfo columnInfo = (EventStorageColumnInfo) realm.schema.getColumnInfo(EventStorage.class);
        long pkColumnIndex = table.getPrimaryKey();
        EventStorage object = null;
        while (objects.hasNext()) {
            object = (EventStorage) objects.next();
            // Cache hits are skipped, so an object reached through an earlier link is not
            // overwritten a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((EventStorageRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$creationTime(), false);
                String realmGet$animalObjectGuid = ((EventStorageRealmProxyInterface)object).realmGet$animalObjectGuid();
                if (realmGet$animalObjectGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, realmGet$animalObjectGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.animalObjectGuidIndex, rowIndex, false);
                }

                com.bralador.delprotouch.model.AnimalObject animalObj = ((EventStorageRealmProxyInterface)object).realmGet$animal();
                if (animalObj != null) {
                    Long cacheanimal = cache.get(animalObj);
                    if (cacheanimal == null) {
                        cacheanimal = AnimalObjectRealmProxy.insertOrUpdate(realm, animalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.animalIndex, rowIndex, cacheanimal, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.animalIndex, rowIndex);
                }
                String realmGet$listTypeStringValue = ((EventStorageRealmProxyInterface)object).realmGet$listTypeStringValue();
                if (realmGet$listTypeStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, realmGet$listTypeStringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.listTypeStringValueIndex, rowIndex, false);
                }
                String realmGet$eventTypesStringValue = ((EventStorageRealmProxyInterface)object).realmGet$eventTypesStringValue();
                if (realmGet$eventTypesStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, realmGet$eventTypesStringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventTypesStringValueIndex, rowIndex, false);
                }
                String realmGet$listOfEvents = ((EventStorageRealmProxyInterface)object).realmGet$listOfEvents();
                if (realmGet$listOfEvents != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, realmGet$listOfEvents, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.listOfEventsIndex, rowIndex, false);
                }
                String realmGet$listOfEventsTypes = ((EventStorageRealmProxyInterface)object).realmGet$listOfEventsTypes();
                if (realmGet$listOfEventsTypes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, realmGet$listOfEventsTypes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.listOfEventsTypesIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scannedIndex, rowIndex, ((EventStorageRealmProxyInterface)object).realmGet$scanned(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed EventStorage, following links down to maxDepth levels
     * below the starting object; it returns null past the depth limit or for a null input. The
     * cache maps each source to its copy and the shallowest depth it was reached at, so shared or
     * cyclic objects map to a single copy. For example, with maxDepth 0 the fields are copied but
     * 'animal' is requested at depth 1 and comes back null.
     */
    public static EventStorage createDetachedCopy(EventStorage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check runs before the cache lookup, so even a cached object is not returned
        // beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventStorage unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was made at the same or a shallower depth before, so it already reaches
                // at least as deep and is returned as is.
                return (EventStorage)cachedObject.object;
            } else {
                // Reached at a shallower depth than before, for example 1 after 2: the same copy
                // object is refilled below, so its links can now go one level deeper.
                unmanagedObject = (EventStorage)cachedObject.object;
                cachedObject.minDepth = currentDepth; // Update cache with newer (closer) object depth
            }
            
        } else {
            unmanagedObject = new EventStorage();
            // Cached before the fields and links are copied, so a cycle back to this object finds
            // the cache entry instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        EventStorageRealmProxyInterface unmanagedClone = (EventStorageRealmProxyInterface) unmanagedObject;
        EventStorageRealmProxyInterface realmSource = (EventStorageRealmProxyInterface) realmObject;
        // Copying the key onto the unmanaged object goes through the model's own setter, not this
        // proxy's setter, which rejects key changes.
        unmanagedClone.realmSet$index(realmSource.realmGet$index());
        unmanagedClone.realmSet$creationTime(realmSource.realmGet$creationTime());
        unmanagedClone.realmSet$animalObjectGuid(realmSource.realmGet$animalObjectGuid());

        // Deep copy of animal
        unmanagedClone.realmSet$animal(AnimalObjectRealmProxy.createDetachedCopy(realmSource.realmGet$animal(), currentDepth + 1, maxDepth, cache));
        // The remaining fields are plain values and are copied at any depth within the limit.
        unmanagedClone.realmSet$listTypeStringValue(realmSource.realmGet$listTypeStringValue());
        unmanagedClone.realmSet$eventTypesStringValue(realmSource.realmGet$eventTypesStringValue());
        unmanagedClone.realmSet$listOfEvents(realmSource.realmGet$listOfEvents());
        unmanagedClone.realmSet$listOfEventsTypes(realmSource.realmGet$listOfEventsTypes());
        unmanagedClone.realmSet$order(realmSource.realmGet$order());
        unmanagedClone.realmSet$status(realmSource.realmGet$status());
        unmanagedClone.realmSet$scanned(realmSource.realmGet$scanned());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of a managed target with the source's values and returns the
     * target. The key is left alone, since the target was found by that key. The linked
     * AnimalObject is reused from the cache or passed to copyOrUpdate with update true.
     */
    static EventStorage update(Realm realm, EventStorage realmObject, EventStorage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EventStorageRealmProxyInterface realmObjectTarget = (EventStorageRealmProxyInterface) realmObject;
        EventStorageRealmProxyInterface realmObjectSource = (EventStorageRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$creationTime(realmObjectSource.realmGet$creationTime());
        realmObjectTarget.realmSet$animalObjectGuid(realmObjectSource.realmGet$animalObjectGuid());
        com.bralador.delprotouch.model.AnimalObject animalObj = realmObjectSource.realmGet$animal();
        if (animalObj != null) {
            com.bralador.delprotouch.model.AnimalObject cacheanimal = (com.bralador.delprotouch.model.AnimalObject) cache.get(animalObj);
            if (cacheanimal != null) {
                realmObjectTarget.realmSet$animal(cacheanimal);
            } else {
                realmObjectTarget.realmSet$animal(AnimalObjectRealmProxy.copyOrUpdate(realm, animalObj, true, cache));
            }
        } else {
            // A source without an animal clears the target's link.
            realmObjectTarget.realmSet$animal(null);
        }
        realmObjectTarget.realmSet$listTypeStringValue(realmObjectSource.realmGet$listTypeStringValue());
        realmObjectTarget.realmSet$eventTypesStringValue(realmObjectSource.realmGet$eventTypesStringValue());
        realmObjectTarget.realmSet$listOfEvents(realmObjectSource.realmGet$listOfEvents());
        realmObjectTarget.realmSet$listOfEventsTypes(realmObjectSource.realmGet$listOfEventsTypes());
        realmObjectTarget.realmSet$order(realmObjectSource.realmGet$order());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$scanned(realmObjectSource.realmGet$scanned());
        return realmObject;
    }

    /**
     * Builds a one-line dump of every field in declaration order, for example EventStorage =
     * [{index:a},{creationTime:5},...]. Null Strings print as the word null, and the linked animal
     * prints only as AnimalObject or null, not its contents. An invalid object prints 'Invalid
     * object' without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventStorage = [");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index() != null ? realmGet$index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTime:");
        stringBuilder.append(realmGet$creationTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animalObjectGuid:");
        stringBuilder.append(realmGet$animalObjectGuid() != null ? realmGet$animalObjectGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal:");
        // Only the presence of the link is printed.
        stringBuilder.append(realmGet$animal() != null ? "AnimalObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listTypeStringValue:");
        stringBuilder.append(realmGet$listTypeStringValue() != null ? realmGet$listTypeStringValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTypesStringValue:");
        stringBuilder.append(realmGet$eventTypesStringValue() != null ? realmGet$eventTypesStringValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listOfEvents:");
        stringBuilder.append(realmGet$listOfEvents() != null ? realmGet$listOfEvents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listOfEventsTypes:");
        stringBuilder.append(realmGet$listOfEventsTypes() != null ? realmGet$listOfEventsTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanned:");
        stringBuilder.append(realmGet$scanned());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state through RealmObjectProxy; copyOrUpdate, insert and realmSet$animal
     * use this on other proxies to reach their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. Field values play no part, so changing a field leaves the
     * hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: each part multiplies the running result by 31 and adds its
        // own hash, with a null name counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its high half into its low half; for row
        // index 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row number of the
     * same table in a Realm with the same path; field contents are not compared. Two handles to
     * one row from separate Realm instances on the same file therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass or an unmanaged EventStorage is
        // never equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        EventStorageRealmProxy aEventStorage = (EventStorageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventStorage.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventStorage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last condition; all three must match.
        if (proxyState.getRow$realm().getIndex() != aEventStorage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
