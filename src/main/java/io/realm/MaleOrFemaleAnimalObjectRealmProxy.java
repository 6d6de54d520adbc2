/*
 * Binds an animal record model to one row of a Realm table, so that each of its 24 fields is read
 * from and written to a column rather than kept in the object. The nested column-info class
 * records where each field's column sits in a given file. validateTable builds that class once,
 * after checking the file's table against the expected columns, types, nullability and primary
 * key. realm$injectObjectContext then hands it, with the Realm and the row, to each proxy through
 * the object context the caller fills just before constructing it. Static helpers bring data in
 * from a JSON object or stream, from standalone model objects (copy, copyOrUpdate, update) or in
 * bulk through native table calls (insert, insertOrUpdate), matching rows by the string primary
 * key objectGuid; createDetachedCopy takes data back out into a standalone object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;

import io.realm.exceptions.RealmException;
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
 * Every accessor override in this subclass goes to the bound row, so a proxy holds no field values
 * of its own. Its only state is columnInfo and proxyState, and realm$injectObjectContext fills
 * both before any accessor can work. equals and hashCode identify a proxy by Realm path, table
 * name and row index, not by the values it holds.
 */
@SuppressWarnings("all")
public class MaleOrFemaleAnimalObjectRealmProxy extends MaleOrFemaleAnimalObject implements RealmObjectProxy, MaleOrFemaleAnimalObjectRealmProxyInterface {

    /**
     * Maps each of the 24 field names to the position of its column in one particular file's
     * table. Positions are looked up by name rather than assumed from declaration order, so they
     * hold whatever order the columns have in the file. Instances are handed to proxies, can be
     * cloned, and can be overwritten in place through copyColumnInfoFrom.
     */
    static final class MaleOrFemaleAnimalObjectColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column position of the primary key. validateTable compares it with the table's actual
         * primary key column and rejects the file when the two differ.
         */
        public long objectGuidIndex;
        /**
         * This field and each one below hold one column position, which is the first argument of
         * every row get or set for the like-named field. The values depend on the file, so code
         * must read them from here and never assume any number.
         */
        public long animalTypeIndex;
        public long birthDateIndex;
        public long breedIndex;
        public long exitDateIndex;
        public long genderIndex;
        public long groupIndex;
        public long isExitedIndex;
        public long lastGroupChangeDateIndex;
        public long lastModifiedDateTimeIndex;
        public long lastSortAreaNumberIndex;
        public long lastSortReasonIndex;
        public long lastSortTimeIndex;
        public long meatWithholdDaysRemainingIndex;
        public long nameIndex;
        public long numberIndex;
        public long objectIdIndex;
        public long officialRegNumberIndex;
        public long toBeCulledIndex;
        public long transponderIDIndex;
        public long transponderTypeIndex;
        public long treatmentDaysRemainingIndex;
        public long treatmentStartDateIndex;
        public long updateDateTimeIndex;

        /**
         * Resolves all 24 positions from the given table, passing the Realm path and the class and
         * field names to each lookup. Each position is also recorded under its field name, so
         * name-based and field-based access agree. Adding a persisted field means adding a field
         * here, a lookup and put pair, a FIELD_NAMES entry, a schema line and a validateTable
         * check, and raising the counts of 24.
         */
        MaleOrFemaleAnimalObjectColumnInfo(String path, Table table) {
            // Sized for exactly the 24 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            // Each lookup is immediately paired with a put under the same key. Keeping the pairs
            // together means the numeric field and the map entry can never name different columns.
            this.objectGuidIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "objectGuid");
            indicesMap.put("objectGuid", this.objectGuidIndex);
            this.animalTypeIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "animalType");
            indicesMap.put("animalType", this.animalTypeIndex);
            this.birthDateIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "birthDate");
            indicesMap.put("birthDate", this.birthDateIndex);
            this.breedIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "breed");
            indicesMap.put("breed", this.breedIndex);
            this.exitDateIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "exitDate");
            indicesMap.put("exitDate", this.exitDateIndex);
            this.genderIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "gender");
            indicesMap.put("gender", this.genderIndex);
            this.groupIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "group");
            indicesMap.put("group", this.groupIndex);
            this.isExitedIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "isExited");
            indicesMap.put("isExited", this.isExitedIndex);
            this.lastGroupChangeDateIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "lastGroupChangeDate");
            indicesMap.put("lastGroupChangeDate", this.lastGroupChangeDateIndex);
            this.lastModifiedDateTimeIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "lastModifiedDateTime");
            indicesMap.put("lastModifiedDateTime", this.lastModifiedDateTimeIndex);
            this.lastSortAreaNumberIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "lastSortAreaNumber");
            indicesMap.put("lastSortAreaNumber", this.lastSortAreaNumberIndex);
            this.lastSortReasonIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "lastSortReason");
            indicesMap.put("lastSortReason", this.lastSortReasonIndex);
            this.lastSortTimeIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "lastSortTime");
            indicesMap.put("lastSortTime", this.lastSortTimeIndex);
            this.meatWithholdDaysRemainingIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "meatWithholdDaysRemaining");
            indicesMap.put("meatWithholdDaysRemaining", this.meatWithholdDaysRemainingIndex);
            this.nameIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "name");
            indicesMap.put("name", this.nameIndex);
            this.numberIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "number");
            indicesMap.put("number", this.numberIndex);
            this.objectIdIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.officialRegNumberIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "officialRegNumber");
            indicesMap.put("officialRegNumber", this.officialRegNumberIndex);
            this.toBeCulledIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "toBeCulled");
            indicesMap.put("toBeCulled", this.toBeCulledIndex);
            this.transponderIDIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "transponderID");
            indicesMap.put("transponderID", this.transponderIDIndex);
            this.transponderTypeIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "transponderType");
            indicesMap.put("transponderType", this.transponderTypeIndex);
            this.treatmentDaysRemainingIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "treatmentDaysRemaining");
            indicesMap.put("treatmentDaysRemaining", this.treatmentDaysRemainingIndex);
            this.treatmentStartDateIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "treatmentStartDate");
            indicesMap.put("treatmentStartDate", this.treatmentStartDateIndex);
            this.updateDateTimeIndex = getValidColumnIndex(path, table, "MaleOrFemaleAnimalObject", "updateDateTime");
            indicesMap.put("updateDateTime", this.updateDateTimeIndex);

            // Stores the name-to-position map in the base class for lookups by field name. It runs
            // after all 24 puts, so the map is complete when it is handed over.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every position in place from another instance, so proxies that already hold
         * this instance see the new positions without being rebuilt. The argument must be of this
         * same class; any other ColumnInfo fails the cast with ClassCastException before anything
         * is changed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MaleOrFemaleAnimalObjectColumnInfo otherInfo = (MaleOrFemaleAnimalObjectColumnInfo) other;
            this.objectGuidIndex = otherInfo.objectGuidIndex;
            this.animalTypeIndex = otherInfo.animalTypeIndex;
            this.birthDateIndex = otherInfo.birthDateIndex;
            this.breedIndex = otherInfo.breedIndex;
            this.exitDateIndex = otherInfo.exitDateIndex;
            this.genderIndex = otherInfo.genderIndex;
            this.groupIndex = otherInfo.groupIndex;
            this.isExitedIndex = otherInfo.isExitedIndex;
            this.lastGroupChangeDateIndex = otherInfo.lastGroupChangeDateIndex;
            this.lastModifiedDateTimeIndex = otherInfo.lastModifiedDateTimeIndex;
            this.lastSortAreaNumberIndex = otherInfo.lastSortAreaNumberIndex;
            this.lastSortReasonIndex = otherInfo.lastSortReasonIndex;
            this.lastSortTimeIndex = otherInfo.lastSortTimeIndex;
            this.meatWithholdDaysRemainingIndex = otherInfo.meatWithholdDaysRemainingIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.numberIndex = otherInfo.numberIndex;
            this.objectIdIndex = otherInfo.objectIdIndex;
            this.officialRegNumberIndex = otherInfo.officialRegNumberIndex;
            this.toBeCulledIndex = otherInfo.toBeCulledIndex;
            this.transponderIDIndex = otherInfo.transponderIDIndex;
            this.transponderTypeIndex = otherInfo.transponderTypeIndex;
            this.treatmentDaysRemainingIndex = otherInfo.treatmentDaysRemainingIndex;
            this.treatmentStartDateIndex = otherInfo.treatmentStartDateIndex;
            this.updateDateTimeIndex = otherInfo.updateDateTimeIndex;

            // The name map is taken from the source as well. This keeps lookups by field name
            // consistent with the 24 positions just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone to this class, so callers get the typed position fields back
         * without casting the result themselves.
         */
        @Override
        public final MaleOrFemaleAnimalObjectColumnInfo clone() {
            return (MaleOrFemaleAnimalObjectColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for the file this proxy's row lives in. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private MaleOrFemaleAnimalObjectColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the under-construction flag, the accept-default-value flag and the
     * excluded fields. It also marks whether injection has happened, since
     * realm$injectObjectContext does nothing once it is non-null.
     */
    private ProxyState<MaleOrFemaleAnimalObject> proxyState;
    /**
     * Persisted field names, in the same order as the schema built by createRealmObjectSchema and
     * the checks in validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once when the class loads: the list is built as a mutable list, then wrapped when
        // complete.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectGuid");
        fieldNames.add("animalType");
        fieldNames.add("birthDate");
        fieldNames.add("breed");
        fieldNames.add("exitDate");
        fieldNames.add("gender");
        fieldNames.add("group");
        fieldNames.add("isExited");
        fieldNames.add("lastGroupChangeDate");
        fieldNames.add("lastModifiedDateTime");
        fieldNames.add("lastSortAreaNumber");
        fieldNames.add("lastSortReason");
        fieldNames.add("lastSortTime");
        fieldNames.add("meatWithholdDaysRemaining");
        fieldNames.add("name");
        fieldNames.add("number");
        fieldNames.add("objectId");
        fieldNames.add("officialRegNumber");
        fieldNames.add("toBeCulled");
        fieldNames.add("transponderID");
        fieldNames.add("transponderType");
        fieldNames.add("treatmentDaysRemaining");
        fieldNames.add("treatmentStartDate");
        fieldNames.add("updateDateTime");
        // Because of the unmodifiable wrapper, callers of getFieldNames get
        // UnsupportedOperationException on add or remove, so the shared list cannot drift away
        // from the schema.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires proxyState to have been set already by realm$injectObjectContext; with it still
     * null, this line throws NullPointerException. The construction sites in this class call
     * objectContext.set before new and clear the context afterwards. Marking construction finished
     * switches every setter from its under-construction branch to its normal branch.
     */
    MaleOrFemaleAnimalObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column positions that the caller placed in the object
     * context before constructing it. Returning early when proxyState already exists turns a
     * second call into a no-op, so a proxy keeps its first binding even if the context later holds
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled with objectContext.set for this row. The construction
        // sites in this class clear it in a finally block once the proxy exists.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info. Callers supply it through
        // realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class).
        this.columnInfo = (MaleOrFemaleAnimalObjectColumnInfo) context.getColumnInfo();
        // The state object is created before the calls below, because each of them copies one
        // piece of the context into it.
        this.proxyState = new ProxyState<MaleOrFemaleAnimalObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row or are
        // dropped. The lookup paths in this class pass false when they wrap an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key. Like every getter here, it first has the Realm check that it is
     * still usable, so an unusable Realm fails there rather than at the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$objectGuid() {
        proxyState.getRealm$realm().checkIfValid();
        // String getters have no isNull test: whatever the row returns for the cell, null
        // included, is passed straight through. The Integer and Boolean getters below test for
        // null first.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectGuidIndex);
    }

    /**
     * The primary key can only be given when the row is created. createObjectInternal and
     * addEmptyRowWithPrimaryKey take it as an argument, and this setter never writes it.
     */
    public void realmSet$objectGuid(String value) {
        // During construction the call is silently dropped whatever the value, even when default
        // values are otherwise accepted, because the row already holds its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key. It cannot be changed after it has been set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after construction and after the validity check, and it always throws. This
        // is why copy, update and createOrUpdateUsingJsonObject skip objectGuid when they fill a
        // managed object.
        throw new RealmException("Primary key field 'objectGuid' cannot be changed after object was created.");
    }

    /**
     * Reads the animalType string column. The only work before the read is the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$animalType() {
        // Validity is checked on every call rather than once, because the Realm's state can change
        // between two calls on the same proxy.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animalTypeIndex);
    }

    /**
     * All setters share one shape with three outcomes. During construction the value is either
     * dropped or written through the Table by row index, depending on the accept-default-value
     * flag. After construction the Realm is checked and the cell is set or nulled. Null is
     * accepted for every non-key field, and validateTable requires all those columns to be
     * nullable.
     */
    public void realmSet$animalType(String value) {
        if (proxyState.isUnderConstruction()) {
            // A false flag means values assigned during construction never reach the row. The
            // lookup paths set it false, so any setter call made while such a proxy is being built
            // leaves the stored cells untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time writes go through the Table with the row's index and an extra
            // trailing true. The normal path below uses the row's own setters instead.
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.animalTypeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.animalTypeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        // Checked only on the normal path; the construction branch above writes without this test.
        proxyState.getRealm$realm().checkIfValid();
        // An explicit null clears the cell rather than being ignored. So when update copies a null
        // from a source object, the stored value is erased.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animalTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.animalTypeIndex, value);
    }

    /**
     * birthDate is a plain string column: no date parsing or format check happens on read or
     * write, so whatever text was saved comes back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$birthDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.birthDateIndex);
    }

    /**
     * Same three-way logic as realmSet$animalType. The text is written unchanged, so keeping a
     * consistent date format is up to the caller.
     */
    public void realmSet$birthDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.birthDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.birthDateIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.birthDateIndex, value);
    }

    /**
     * Reads the breed column, with the same validity check and null passthrough as the other
     * string getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$breed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.breedIndex);
    }

    /**
     * After construction, a call on an unusable Realm fails in checkIfValid before the row is
     * touched. The construction branch makes no such check.
     */
    public void realmSet$breed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.breedIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.breedIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.breedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.breedIndex, value);
    }

    /**
     * exitDate is also text, so emptiness or a null cell is the only distinction visible here;
     * nothing compares it with other date fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$exitDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exitDateIndex);
    }

    /**
     * Null stores a null cell, while an empty string is stored as a real value, so the two stay
     * distinguishable when read back.
     */
    public void realmSet$exitDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.exitDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.exitDateIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exitDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exitDateIndex, value);
    }

    /**
     * Returns the gender text as stored. No set of allowed values is applied on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genderIndex);
    }

    /**
     * Any string is accepted. No allowed-value check is made here or in validateTable, which
     * checks only type and nullability.
     */
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.genderIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.genderIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genderIndex, value);
    }

    /**
     * Integer getters test isNull first, so a null cell reads back as null instead of being read
     * as a number.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$group() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.groupIndex)) {
            return null;
        }
        // The row stores a long, and the cast narrows it to int before boxing; a stored 12 comes
        // back as Integer 12.
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIndex);
    }

    /**
     * The Integer is unboxed and widened to long for setLong. A null never reaches that unboxing,
     * because both branches test for it first.
     */
    public void realmSet$group(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same null handling as the string setters: the cell becomes null, not zero.
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.groupIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.groupIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIndex);
            return;
        }
        // A plain int value such as 3 is stored as the long 3 in an INTEGER column.
        proxyState.getRow$realm().setLong(columnInfo.groupIndex, value);
    }

    /**
     * A nullable Boolean with three states: null, true and false. Null is tested before getBoolean
     * is called.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isExited() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isExitedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExitedIndex);
    }

    /**
     * Boolean counterpart of the Integer setters. A null argument stores a null cell instead of
     * false.
     */
    public void realmSet$isExited(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.isExitedIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.isExitedIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isExitedIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isExitedIndex, value);
    }

    /**
     * Another text column named as a date; it is returned without conversion or validation.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastGroupChangeDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastGroupChangeDateIndex);
    }

    /**
     * As in every construction-time branch, even a null value is written only when the context
     * accepted default values; otherwise the call is dropped entirely.
     */
    public void realmSet$lastGroupChangeDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastGroupChangeDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.lastGroupChangeDateIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastGroupChangeDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastGroupChangeDateIndex, value);
    }

    /**
     * Returns the stored text. Nothing in this class updates the value on its own when other
     * fields change.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastModifiedDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastModifiedDateTimeIndex);
    }

    /**
     * Nothing in this setter stamps a time: the value is exactly what the caller passes, including
     * null.
     */
    public void realmSet$lastModifiedDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastModifiedDateTimeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.lastModifiedDateTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastModifiedDateTimeIndex, value);
    }

    /**
     * Held as a string column, so text such as leading zeros survives a round trip unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastSortAreaNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSortAreaNumberIndex);
    }

    /**
     * Written as text through setString, never through setLong, even when the value looks numeric.
     */
    public void realmSet$lastSortAreaNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastSortAreaNumberIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.lastSortAreaNumberIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSortAreaNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastSortAreaNumberIndex, value);
    }

    /**
     * Returns the stored reason text, or null when the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastSortReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSortReasonIndex);
    }

    /**
     * No length or content limit is applied; the string goes to the row as given.
     */
    public void realmSet$lastSortReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastSortReasonIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.lastSortReasonIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSortReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastSortReasonIndex, value);
    }

    /**
     * Another time-named field stored as text, independent of lastModifiedDateTime and
     * updateDateTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastSortTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSortTimeIndex);
    }

    /**
     * Same three-way setter logic; nothing here relates this value to any other field.
     */
    public void realmSet$lastSortTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.lastSortTimeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.lastSortTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSortTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastSortTimeIndex, value);
    }

    /**
     * Returns the stored number as is. It is not derived from any date field in this class.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$meatWithholdDaysRemaining() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.meatWithholdDaysRemainingIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.meatWithholdDaysRemainingIndex);
    }

    /**
     * Negative and zero values are stored as given; no range check is applied.
     */
    public void realmSet$meatWithholdDaysRemaining(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.meatWithholdDaysRemainingIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.meatWithholdDaysRemainingIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.meatWithholdDaysRemainingIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.meatWithholdDaysRemainingIndex, value);
    }

    /**
     * Reads the name text through the same validity-checked path as every getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * An empty name and a null name are different values in the row, and both are accepted.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.nameIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.nameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * number is a string column, unlike objectId, so no numeric conversion happens in either
     * direction.
     */
    @SuppressWarnings("cast")
    public String realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberIndex);
    }

    /**
     * Values are stored as text exactly as given.
     */
    public void realmSet$number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.numberIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.numberIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numberIndex, value);
    }

    /**
     * An integer column separate from the primary key, with no uniqueness or index requirement
     * anywhere in this class.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.objectIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.objectIdIndex);
    }

    /**
     * Because objectId is not the key, this setter can change it at any time after construction,
     * unlike realmSet$objectGuid.
     */
    public void realmSet$objectId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.objectIdIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.objectIdIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.objectIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.objectIdIndex, value);
    }

    /**
     * Returns the stored text; nothing in this class checks that it matches any format.
     */
    @SuppressWarnings("cast")
    public String realmGet$officialRegNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officialRegNumberIndex);
    }

    /**
     * Same setter pattern; the string is stored unchanged.
     */
    public void realmSet$officialRegNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.officialRegNumberIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.officialRegNumberIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.officialRegNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.officialRegNumberIndex, value);
    }

    /**
     * Three-state flag: null is returned when the cell is null, before getBoolean is called.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$toBeCulled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.toBeCulledIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.toBeCulledIndex);
    }

    /**
     * Null is kept as null rather than turned into false, so unknown and false stay distinct.
     */
    public void realmSet$toBeCulled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.toBeCulledIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.toBeCulledIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toBeCulledIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.toBeCulledIndex, value);
    }

    /**
     * Returns the stored text. No index is declared for this column in createRealmObjectSchema.
     */
    @SuppressWarnings("cast")
    public String realmGet$transponderID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transponderIDIndex);
    }

    /**
     * Any string, or null, is accepted after construction.
     */
    public void realmSet$transponderID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.transponderIDIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.transponderIDIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transponderIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transponderIDIndex, value);
    }

    /**
     * Returns the stored text without mapping it to any fixed set.
     */
    @SuppressWarnings("cast")
    public String realmGet$transponderType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transponderTypeIndex);
    }

    /**
     * Same setter pattern; the value is stored as text.
     */
    public void realmSet$transponderType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.transponderTypeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.transponderTypeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transponderTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transponderTypeIndex, value);
    }

    /**
     * Like the other Integer getters, a null cell yields null and a number is narrowed from long
     * to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$treatmentDaysRemaining() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.treatmentDaysRemainingIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.treatmentDaysRemainingIndex);
    }

    /**
     * Stored as given; nothing here counts the value down or checks it against treatmentStartDate.
     */
    public void realmSet$treatmentDaysRemaining(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.treatmentDaysRemainingIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.treatmentDaysRemainingIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.treatmentDaysRemainingIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.treatmentDaysRemainingIndex, value);
    }

    /**
     * Text column, so the start date is never compared with other dates here.
     */
    @SuppressWarnings("cast")
    public String realmGet$treatmentStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.treatmentStartDateIndex);
    }

    /**
     * Same setter pattern with no format check.
     */
    public void realmSet$treatmentStartDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.treatmentStartDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.treatmentStartDateIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.treatmentStartDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.treatmentStartDateIndex, value);
    }

    /**
     * Returns the stored text; it is the last of the 24 fields in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$updateDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateDateTimeIndex);
    }

    /**
     * Nothing writes this field on its own: it changes only when a caller, update or an importer
     * passes a value.
     */
    public void realmSet$updateDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.updateDateTimeIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.updateDateTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateDateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updateDateTimeIndex, value);
    }

    /**
     * Adds the class and its 24 fields to the schema only when the class is absent. If it already
     * exists, the existing definition is returned untouched, without comparing its fields to this
     * list.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MaleOrFemaleAnimalObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MaleOrFemaleAnimalObject");
            // objectGuid is the only entry with the first two flags set. validateTable in turn
            // requires that column to be the table's primary key and to carry a search index.
            realmObjectSchema.add("objectGuid", RealmFieldType.STRING, true, true, false);
            // Every other field is added with all three flags false. validateTable expects every
            // one of these columns to accept null.
            realmObjectSchema.add("animalType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("birthDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("breed", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("exitDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("gender", RealmFieldType.STRING, false, false, false);
            // The four INTEGER fields and two BOOLEAN fields are read back as boxed Integer and
            // Boolean, so that a null cell has a value to map to.
            realmObjectSchema.add("group", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("isExited", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("lastGroupChangeDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lastModifiedDateTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lastSortAreaNumber", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lastSortReason", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lastSortTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("meatWithholdDaysRemaining", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("number", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("objectId", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("officialRegNumber", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("toBeCulled", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("transponderID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("transponderType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("treatmentDaysRemaining", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("treatmentStartDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("updateDateTime", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returned as found, even if its fields differ from those listed above.
        return realmSchema.get("MaleOrFemaleAnimalObject");
    }

    /**
     * Checks the file's table against the shape this class expects and, if it fits, returns the
     * column positions for proxies to use. Any mismatch throws RealmMigrationNeededException
     * carrying the file path. The checks run in a fixed order: table exists, column count, primary
     * key, then each field's presence, type and nullability. So the first failure found is the one
     * reported.
     */
    public static MaleOrFemaleAnimalObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Tables are named with the class_ prefix. getTableName returns the same string, so the
        // two must change together.
        if (!sharedRealm.hasTable("class_MaleOrFemaleAnimalObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MaleOrFemaleAnimalObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MaleOrFemaleAnimalObject");
        final long columnCount = table.getColumnCount();
        // Fewer than 24 columns always fails. More than 24 fails unless allowExtraColumns is true,
        // in which case the count is only logged. For example, with 26 columns and true,
        // validation continues and the two extra columns are ignored by every later check.
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Built from every column, extras included, so the per-field checks below can ask for a
        // name and its type without caring where the column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Constructed before the remaining checks, because the primary-key and nullability tests
        // need column positions.
        final MaleOrFemaleAnimalObjectColumnInfo columnInfo = new MaleOrFemaleAnimalObjectColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key fails, and so does one whose key is on another column; that
        // message names the column that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'objectGuid' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.objectGuidIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field objectGuid");
            }
        }

        // The key column gets four checks: present, STRING, nullable and indexed. A null key is
        // therefore allowed, which is why the lookups elsewhere use findFirstNull when the key
        // value is null.
        if (!columnTypes.containsKey("objectGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectGuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectGuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'objectGuid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.objectGuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'objectGuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check finds the column by name on the table again, rather than through
        // columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("objectGuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'objectGuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field gets three checks in turn: present by name, the expected type, and
        // nullable. Any one of these 23 columns failing stops validation at that field.
        if (!columnTypes.containsKey("animalType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animalType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animalType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animalType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.animalTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animalType' is required. Either set @Required to field 'animalType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birthDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birthDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'birthDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birthDate' is required. Either set @Required to field 'birthDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("breed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'breed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("breed") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'breed' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.breedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'breed' is required. Either set @Required to field 'breed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exitDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exitDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exitDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exitDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exitDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exitDate' is required. Either set @Required to field 'exitDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'gender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' is required. Either set @Required to field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        // Number fields are checked as INTEGER. Since their accessors return Integer, the column
        // must also accept null.
        if (!columnTypes.containsKey("group")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'group' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'group' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'group' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'group' or migrate using RealmObjectSchema.setNullable().");
        }
        // Boolean fields go through the same three checks, with BOOLEAN as the expected type.
        if (!columnTypes.containsKey("isExited")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isExited' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isExited") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isExited' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isExitedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isExited' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isExited' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastGroupChangeDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastGroupChangeDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastGroupChangeDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastGroupChangeDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastGroupChangeDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastGroupChangeDate' is required. Either set @Required to field 'lastGroupChangeDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastModifiedDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastModifiedDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifiedDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastModifiedDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastModifiedDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastModifiedDateTime' is required. Either set @Required to field 'lastModifiedDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastSortAreaNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastSortAreaNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastSortAreaNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastSortAreaNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastSortAreaNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastSortAreaNumber' is required. Either set @Required to field 'lastSortAreaNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastSortReason")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastSortReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastSortReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastSortReason' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastSortReasonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastSortReason' is required. Either set @Required to field 'lastSortReason' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastSortTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastSortTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastSortTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastSortTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastSortTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastSortTime' is required. Either set @Required to field 'lastSortTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checked as a nullable INTEGER, so null counts are allowed in the file.
        if (!columnTypes.containsKey("meatWithholdDaysRemaining")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'meatWithholdDaysRemaining' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("meatWithholdDaysRemaining") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'meatWithholdDaysRemaining' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.meatWithholdDaysRemainingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'meatWithholdDaysRemaining' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'meatWithholdDaysRemaining' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'number' is required. Either set @Required to field 'number' or migrate using RealmObjectSchema.setNullable().");
        }
        // objectId is checked like any other integer column; nothing requires it to be indexed or
        // to be the key.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'objectId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.objectIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'objectId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'objectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("officialRegNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'officialRegNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("officialRegNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'officialRegNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.officialRegNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'officialRegNumber' is required. Either set @Required to field 'officialRegNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // Second BOOLEAN column, checked exactly like isExited.
        if (!columnTypes.containsKey("toBeCulled")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'toBeCulled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toBeCulled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'toBeCulled' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.toBeCulledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'toBeCulled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'toBeCulled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("transponderID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transponderID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transponderID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transponderID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.transponderIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transponderID' is required. Either set @Required to field 'transponderID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("transponderType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transponderType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transponderType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transponderType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.transponderTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transponderType' is required. Either set @Required to field 'transponderType' or migrate using RealmObjectSchema.setNullable().");
        }
        // Last INTEGER column checked.
        if (!columnTypes.containsKey("treatmentDaysRemaining")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'treatmentDaysRemaining' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("treatmentDaysRemaining") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'treatmentDaysRemaining' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.treatmentDaysRemainingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'treatmentDaysRemaining' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'treatmentDaysRemaining' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("treatmentStartDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'treatmentStartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("treatmentStartDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'treatmentStartDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.treatmentStartDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'treatmentStartDate' is required. Either set @Required to field 'treatmentStartDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // Last of the 24 fields. A new field needs its three checks added before the return below.
        if (!columnTypes.containsKey("updateDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updateDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateDateTime' is required. Either set @Required to field 'updateDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed. These are the positions that proxies later
        // receive through the object context.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm. With update true it first looks for a row whose
     * objectGuid matches and wraps that row in a proxy; if none matches, or update is false, it
     * creates a new row with that key. Only the keys present in the JSON are then written, so
     * absent keys keep the row's existing or initial cells.
     */
    @SuppressWarnings("cast")
    public static MaleOrFemaleAnimalObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new row is created here.
        final List<String> excludeFields = Collections.emptyList();
        MaleOrFemaleAnimalObject obj = null;
        if (update) {
            Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is true both for a JSON null and for a missing key. So in update
            // mode an object with no objectGuid at all is looked up as a null key, and it can
            // match and update a row whose key is null.
            if (json.isNull("objectGuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectGuid"));
            }
            // Both searches return -1 when nothing matches. In that case obj stays null and the
            // creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The object context is filled just long enough to construct the proxy, and
                // cleared in finally so a failed construction cannot leave a stale row for the
                // next proxy that is built.
                try {
                    // The false flag makes setter calls during construction be dropped, so
                    // building the proxy cannot alter the found row. The empty list excludes no
                    // fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class), false, Collections.<String> emptyList());
                    obj = new MaleOrFemaleAnimalObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Also reached when update was true but no row matched. A missing objectGuid key then
        // fails with IllegalArgumentException, while a key present with the value null creates a
        // row keyed by null.
        if (obj == null) {
            if (!json.has("objectGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
            }
            if (json.isNull("objectGuid")) {
                obj = (MaleOrFemaleAnimalObjectRealmProxy) realm.createObjectInternal(MaleOrFemaleAnimalObject.class, null, true, excludeFields);
            } else {
                obj = (MaleOrFemaleAnimalObjectRealmProxy) realm.createObjectInternal(MaleOrFemaleAnimalObject.class, json.getString("objectGuid"), true, excludeFields);
            }
        }
        // Each field follows the same pattern: skipped if the key is absent, nulled if the value
        // is JSON null, and set otherwise. With {"objectGuid":"a","name":null} on an existing row,
        // name is cleared and every other field is left as stored.
        if (json.has("animalType")) {
            if (json.isNull("animalType")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$animalType(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$animalType((String) json.getString("animalType"));
            }
        }
        if (json.has("birthDate")) {
            if (json.isNull("birthDate")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$birthDate(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$birthDate((String) json.getString("birthDate"));
            }
        }
        if (json.has("breed")) {
            if (json.isNull("breed")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$breed(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$breed((String) json.getString("breed"));
            }
        }
        if (json.has("exitDate")) {
            if (json.isNull("exitDate")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$exitDate(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$exitDate((String) json.getString("exitDate"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$gender(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$gender((String) json.getString("gender"));
            }
        }
        // getInt converts the JSON value to int. A value org.json cannot convert raises
        // JSONException, which this method declares, after the earlier fields in this call have
        // already been written to the row.
        if (json.has("group")) {
            if (json.isNull("group")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$group(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$group((int) json.getInt("group"));
            }
        }
        // getBoolean follows org.json's conversion rules; anything it cannot read as a boolean
        // raises JSONException.
        if (json.has("isExited")) {
            if (json.isNull("isExited")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$isExited(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$isExited((boolean) json.getBoolean("isExited"));
            }
        }
        if (json.has("lastGroupChangeDate")) {
            if (json.isNull("lastGroupChangeDate")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastGroupChangeDate(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastGroupChangeDate((String) json.getString("lastGroupChangeDate"));
            }
        }
        if (json.has("lastModifiedDateTime")) {
            if (json.isNull("lastModifiedDateTime")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastModifiedDateTime(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastModifiedDateTime((String) json.getString("lastModifiedDateTime"));
            }
        }
        if (json.has("lastSortAreaNumber")) {
            if (json.isNull("lastSortAreaNumber")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortAreaNumber(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortAreaNumber((String) json.getString("lastSortAreaNumber"));
            }
        }
        if (json.has("lastSortReason")) {
            if (json.isNull("lastSortReason")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortReason(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortReason((String) json.getString("lastSortReason"));
            }
        }
        if (json.has("lastSortTime")) {
            if (json.isNull("lastSortTime")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortTime(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortTime((String) json.getString("lastSortTime"));
            }
        }
        // Same Integer handling as group: JSON null clears the cell, and a number is converted
        // with getInt.
        if (json.has("meatWithholdDaysRemaining")) {
            if (json.isNull("meatWithholdDaysRemaining")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$meatWithholdDaysRemaining(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$meatWithholdDaysRemaining((int) json.getInt("meatWithholdDaysRemaining"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$number(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$number((String) json.getString("number"));
            }
        }
        // objectId is written here like any other field, since it is not the key.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectId((int) json.getInt("objectId"));
            }
        }
        if (json.has("officialRegNumber")) {
            if (json.isNull("officialRegNumber")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$officialRegNumber(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$officialRegNumber((String) json.getString("officialRegNumber"));
            }
        }
        // Same Boolean handling as isExited.
        if (json.has("toBeCulled")) {
            if (json.isNull("toBeCulled")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$toBeCulled(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$toBeCulled((boolean) json.getBoolean("toBeCulled"));
            }
        }
        if (json.has("transponderID")) {
            if (json.isNull("transponderID")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderID(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderID((String) json.getString("transponderID"));
            }
        }
        if (json.has("transponderType")) {
            if (json.isNull("transponderType")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderType(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderType((String) json.getString("transponderType"));
            }
        }
        // Last Integer field of the import, with the same conversion and failure rules as group.
        if (json.has("treatmentDaysRemaining")) {
            if (json.isNull("treatmentDaysRemaining")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentDaysRemaining(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentDaysRemaining((int) json.getInt("treatmentDaysRemaining"));
            }
        }
        if (json.has("treatmentStartDate")) {
            if (json.isNull("treatmentStartDate")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentStartDate(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentStartDate((String) json.getString("treatmentStartDate"));
            }
        }
        if (json.has("updateDateTime")) {
            if (json.isNull("updateDateTime")) {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
            } else {
                ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) json.getString("updateDateTime"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created, not a standalone
        // object.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a standalone object, then persists it. The
     * TargetApi annotation reflects that android.util.JsonReader exists only from API level 11.
     */
    @TargetApi(11)
    public static MaleOrFemaleAnimalObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when objectGuid appears at all, null or not. It is checked only after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. Values collect here and reach the Realm only
        // through copyToRealm at the end.
        final MaleOrFemaleAnimalObject obj = new MaleOrFemaleAnimalObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectGuid")) {
                // A JSON null must be consumed with skipValue, since nextString and the other
                // typed reads throw on a NULL token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectGuid(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectGuid((String) reader.nextString());
                }
                // An explicit null key counts as present, so {"objectGuid":null} passes the check
                // below and produces a row keyed by null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("animalType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$animalType(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$animalType((String) reader.nextString());
                }
            } else if (name.equals("birthDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$birthDate(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$birthDate((String) reader.nextString());
                }
            } else if (name.equals("breed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$breed(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$breed((String) reader.nextString());
                }
            } else if (name.equals("exitDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$exitDate(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$exitDate((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$gender(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$gender((String) reader.nextString());
                }
            } else if (name.equals("group")) {
                // nextInt throws NumberFormatException for a number that has a fraction or does
                // not fit an int, which leaves the reader in the middle of the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$group(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$group((int) reader.nextInt());
                }
            } else if (name.equals("isExited")) {
                // nextBoolean accepts only a JSON true or false token; a quoted string such as
                // "true" throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$isExited(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$isExited((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastGroupChangeDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastGroupChangeDate(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastGroupChangeDate((String) reader.nextString());
                }
            } else if (name.equals("lastModifiedDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastModifiedDateTime(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastModifiedDateTime((String) reader.nextString());
                }
            } else if (name.equals("lastSortAreaNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortAreaNumber(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortAreaNumber((String) reader.nextString());
                }
            } else if (name.equals("lastSortReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortReason(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortReason((String) reader.nextString());
                }
            } else if (name.equals("lastSortTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortTime(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$lastSortTime((String) reader.nextString());
                }
            } else if (name.equals("meatWithholdDaysRemaining")) {
                // Integer field read with nextInt, with the same failure rules as group.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$meatWithholdDaysRemaining(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$meatWithholdDaysRemaining((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$number(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$number((String) reader.nextString());
                }
            } else if (name.equals("objectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$objectId((int) reader.nextInt());
                }
            } else if (name.equals("officialRegNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$officialRegNumber(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$officialRegNumber((String) reader.nextString());
                }
            } else if (name.equals("toBeCulled")) {
                // Boolean field read with nextBoolean, with the same token rule as isExited.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$toBeCulled(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$toBeCulled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("transponderID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderID(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderID((String) reader.nextString());
                }
            } else if (name.equals("transponderType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderType(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$transponderType((String) reader.nextString());
                }
            } else if (name.equals("treatmentDaysRemaining")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentDaysRemaining(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentDaysRemaining((int) reader.nextInt());
                }
            } else if (name.equals("treatmentStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentStartDate(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$treatmentStartDate((String) reader.nextString());
                }
            } else if (name.equals("updateDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
                } else {
                    ((MaleOrFemaleAnimalObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with skipValue, which consumes nested objects and
                // arrays whole, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for a caller that
        // is reading an enclosing array.
        reader.endObject();
        // The key check waits until the object has been fully consumed, so a missing key still
        // moves the stream past the object before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
        }
        // Returns what copyToRealm gives back for the standalone object, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. Objects already managed by a Realm with the same
     * path are returned unchanged, and objects from a Realm on another thread are rejected.
     * Otherwise, with update true and a row already holding the same objectGuid, that row's proxy
     * has every other field overwritten through update; in every other case copy creates a new
     * row.
     */
    public static MaleOrFemaleAnimalObject copyOrUpdate(Realm realm, MaleOrFemaleAnimalObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the thread ids of the two Realms. An object whose proxy state has no Realm
        // passes this check and goes on to be copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object already lives in this Realm, so it is returned
        // without copying or updating, even when update is true.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds source objects already handled in this same operation, so meeting the
        // same source object twice yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MaleOrFemaleAnimalObject) cachedRealmObject;
        }

        MaleOrFemaleAnimalObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is read through the model interface, so this works for standalone objects
            // too; a null key is looked up as a null cell.
            Object value = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectGuid();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) value);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class), false, Collections.<String> emptyList());
                    // Constructed under the object context just filled, whose false flag makes
                    // construction-time setter calls leave the found row alone.
                    realmObject = new MaleOrFemaleAnimalObjectRealmProxy();
                    // Cached before update runs, so a later encounter of the same source object in
                    // this operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row holds this key, so the update request falls through to copy, which
                // creates the row.
                canUpdate = false;
            }
        }

        // canUpdate is true only when a matching row was found, and realmObject is then that row's
        // proxy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's objectGuid and copies the other 23 fields onto it
     * through the managed setters, nulls included. copyOrUpdate calls this when update is false or
     * when no row matched the key.
     */
    public static MaleOrFemaleAnimalObject copy(Realm realm, MaleOrFemaleAnimalObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source object already copied in this operation returns its earlier copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MaleOrFemaleAnimalObject) cachedRealmObject;
        }

        // The key goes in when the row is created, because the proxy's objectGuid setter refuses
        // changes after construction.
        MaleOrFemaleAnimalObject realmObject = realm.createObjectInternal(MaleOrFemaleAnimalObject.class, ((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$objectGuid(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any later lookup of newObject in this
        // operation finds the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$animalType(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$animalType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$birthDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$birthDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$breed(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$breed());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$exitDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$exitDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$gender(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$gender());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$group(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$group());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$isExited(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$isExited());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastGroupChangeDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastGroupChangeDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastModifiedDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastModifiedDateTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortAreaNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortAreaNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortReason(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortReason());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$meatWithholdDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$meatWithholdDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$name(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$name());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$number(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$number());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$objectId(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$objectId());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$officialRegNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$officialRegNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$toBeCulled(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$toBeCulled());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$transponderID(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$transponderID());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$transponderType(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$transponderType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$treatmentDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$treatmentDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$treatmentStartDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$treatmentStartDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        // Returns the managed object, whose key came from newObject when the row was created.
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. A key that already exists is treated as a duplicate, and null fields
     * are skipped, leaving the new row's cells as created.
     */
    public static long insert(Realm realm, MaleOrFemaleAnimalObject object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
        // The native pointer is read once and passed to every native call below.
        long tableNativePtr = table.getNativeTablePointer();
        MaleOrFemaleAnimalObjectColumnInfo columnInfo = (MaleOrFemaleAnimalObjectColumnInfo) realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectGuid();
        long rowIndex;
        // A null key is searched as a null cell. -1 from either search means no row holds this
        // key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a new key gets a row. A key that is already stored is handed to
        // throwDuplicatePrimaryKeyException instead of being reused, which is where insert differs
        // from insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row in the caller's cache as soon as the row exists, before any
        // field is written.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than written as null, since the row was just created. An
        // object with only objectGuid and name set touches just those two cells.
        String realmGet$animalType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$animalType();
        if (realmGet$animalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, realmGet$animalType, false);
        }
        String realmGet$birthDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate, false);
        }
        String realmGet$breed = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$breed();
        if (realmGet$breed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.breedIndex, rowIndex, realmGet$breed, false);
        }
        String realmGet$exitDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$exitDate();
        if (realmGet$exitDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exitDateIndex, rowIndex, realmGet$exitDate, false);
        }
        String realmGet$gender = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        Integer realmGet$group = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$group();
        if (realmGet$group != null) {
            // The boxed Integer is unboxed for the native call; the null test above keeps a null
            // from reaching that unboxing.
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        }
        Boolean realmGet$isExited = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$isExited();
        if (realmGet$isExited != null) {
            // Boolean fields follow the same pattern: written only when non-null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExitedIndex, rowIndex, realmGet$isExited, false);
        }
        String realmGet$lastGroupChangeDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastGroupChangeDate();
        if (realmGet$lastGroupChangeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, realmGet$lastGroupChangeDate, false);
        }
        String realmGet$lastModifiedDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastModifiedDateTime();
        if (realmGet$lastModifiedDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, realmGet$lastModifiedDateTime, false);
        }
        String realmGet$lastSortAreaNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortAreaNumber();
        if (realmGet$lastSortAreaNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, realmGet$lastSortAreaNumber, false);
        }
        String realmGet$lastSortReason = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortReason();
        if (realmGet$lastSortReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, realmGet$lastSortReason, false);
        }
        String realmGet$lastSortTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortTime();
        if (realmGet$lastSortTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, realmGet$lastSortTime, false);
        }
        Integer realmGet$meatWithholdDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$meatWithholdDaysRemaining();
        if (realmGet$meatWithholdDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, realmGet$meatWithholdDaysRemaining, false);
        }
        String realmGet$name = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$number = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, realmGet$number, false);
        }
        Integer realmGet$objectId = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            // objectId is written like any other integer column; only objectGuid decides whether
            // the row is new.
            Table.nativeSetLong(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
        }
        String realmGet$officialRegNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$officialRegNumber();
        if (realmGet$officialRegNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, realmGet$officialRegNumber, false);
        }
        Boolean realmGet$toBeCulled = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$toBeCulled();
        if (realmGet$toBeCulled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, realmGet$toBeCulled, false);
        }
        String realmGet$transponderID = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderID();
        if (realmGet$transponderID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, realmGet$transponderID, false);
        }
        String realmGet$transponderType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderType();
        if (realmGet$transponderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, realmGet$transponderType, false);
        }
        Integer realmGet$treatmentDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentDaysRemaining();
        if (realmGet$treatmentDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, realmGet$treatmentDaysRemaining, false);
        }
        String realmGet$treatmentStartDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentStartDate();
        if (realmGet$treatmentStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, realmGet$treatmentStartDate, false);
        }
        String realmGet$updateDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        }
        // Index of the row just added.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer, column info and key position are fetched once for
     * all objects. Objects already in the cache are skipped, managed objects of this Realm only
     * have their index recorded, and every other object gets a new row or raises the duplicate-key
     * error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MaleOrFemaleAnimalObjectColumnInfo columnInfo = (MaleOrFemaleAnimalObjectColumnInfo) realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        MaleOrFemaleAnimalObject object = null;
        while (objects.hasNext()) {
            object = (MaleOrFemaleAnimalObject) objects.next();
            // Skipping cached objects means the same instance appearing twice in one iterator is
            // written once. Without this, the second pass would find its own key and hit the
            // duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded but not written, matching the early return of the single-object
                    // form.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectGuid();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A key that is already stored, including one written earlier in this batch by
                    // a different object with an equal objectGuid, goes to
                    // throwDuplicatePrimaryKeyException.
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    // Cached before the fields are written, so a later repeat of this object in
                    // the iterator is skipped.
                    cache.put(object, rowIndex);
                    // As in the single form, null fields leave the fresh row's cells untouched.
                    String realmGet$animalType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$animalType();
                    if (realmGet$animalType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, realmGet$animalType, false);
                    }
                    String realmGet$birthDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$birthDate();
                    if (realmGet$birthDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate, false);
                    }
                    String realmGet$breed = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$breed();
                    if (realmGet$breed != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.breedIndex, rowIndex, realmGet$breed, false);
                    }
                    String realmGet$exitDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$exitDate();
                    if (realmGet$exitDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.exitDateIndex, rowIndex, realmGet$exitDate, false);
                    }
                    String realmGet$gender = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
                    }
                    Integer realmGet$group = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$group();
                    if (realmGet$group != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                    }
                    Boolean realmGet$isExited = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$isExited();
                    if (realmGet$isExited != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExitedIndex, rowIndex, realmGet$isExited, false);
                    }
                    String realmGet$lastGroupChangeDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastGroupChangeDate();
                    if (realmGet$lastGroupChangeDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, realmGet$lastGroupChangeDate, false);
                    }
                    String realmGet$lastModifiedDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastModifiedDateTime();
                    if (realmGet$lastModifiedDateTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, realmGet$lastModifiedDateTime, false);
                    }
                    String realmGet$lastSortAreaNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortAreaNumber();
                    if (realmGet$lastSortAreaNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, realmGet$lastSortAreaNumber, false);
                    }
                    String realmGet$lastSortReason = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortReason();
                    if (realmGet$lastSortReason != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, realmGet$lastSortReason, false);
                    }
                    String realmGet$lastSortTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortTime();
                    if (realmGet$lastSortTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, realmGet$lastSortTime, false);
                    }
                    Integer realmGet$meatWithholdDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$meatWithholdDaysRemaining();
                    if (realmGet$meatWithholdDaysRemaining != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, realmGet$meatWithholdDaysRemaining, false);
                    }
                    String realmGet$name = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    }
                    String realmGet$number = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$number();
                    if (realmGet$number != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, realmGet$number, false);
                    }
                    Integer realmGet$objectId = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectId();
                    if (realmGet$objectId != null) {
                        // Integer fields are unboxed only after their null test, as in the single
                        // form.
                        Table.nativeSetLong(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
                    }
                    String realmGet$officialRegNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$officialRegNumber();
                    if (realmGet$officialRegNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, realmGet$officialRegNumber, false);
                    }
                    Boolean realmGet$toBeCulled = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$toBeCulled();
                    if (realmGet$toBeCulled != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, realmGet$toBeCulled, false);
                    }
                    String realmGet$transponderID = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderID();
                    if (realmGet$transponderID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, realmGet$transponderID, false);
                    }
                    String realmGet$transponderType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderType();
                    if (realmGet$transponderType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, realmGet$transponderType, false);
                    }
                    Integer realmGet$treatmentDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentDaysRemaining();
                    if (realmGet$treatmentDaysRemaining != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, realmGet$treatmentDaysRemaining, false);
                    }
                    String realmGet$treatmentStartDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentStartDate();
                    if (realmGet$treatmentStartDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, realmGet$treatmentStartDate, false);
                    }
                    String realmGet$updateDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$updateDateTime();
                    if (realmGet$updateDateTime != null) {
                        // Last field written for this object; the loop then moves to the next
                        // object.
                        Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row already holding the key is reused instead of rejected, and
     * every field is written, nulls included, so the stored row ends up matching the object field
     * for field.
     */
    public static long insertOrUpdate(Realm realm, MaleOrFemaleAnimalObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MaleOrFemaleAnimalObjectColumnInfo columnInfo = (MaleOrFemaleAnimalObjectColumnInfo) realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectGuid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; a found row is overwritten below.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // The row index is recorded whether the row was found or added.
        cache.put(object, rowIndex);
        String realmGet$animalType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$animalType();
        if (realmGet$animalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, realmGet$animalType, false);
        } else {
            // Writing null explicitly matters because a reused row may still hold an old value. An
            // existing row with breed set and an object with breed null ends with breed null after
            // this call, whereas insert would never have touched it.
            Table.nativeSetNull(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, false);
        }
        String realmGet$birthDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthDateIndex, rowIndex, false);
        }
        String realmGet$breed = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$breed();
        if (realmGet$breed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.breedIndex, rowIndex, realmGet$breed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.breedIndex, rowIndex, false);
        }
        String realmGet$exitDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$exitDate();
        if (realmGet$exitDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exitDateIndex, rowIndex, realmGet$exitDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exitDateIndex, rowIndex, false);
        }
        String realmGet$gender = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        Integer realmGet$group = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        } else {
            // An Integer field that is null on the object clears the stored number rather than
            // keeping it.
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
        }
        Boolean realmGet$isExited = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$isExited();
        if (realmGet$isExited != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExitedIndex, rowIndex, realmGet$isExited, false);
        } else {
            // Null Booleans likewise clear the cell instead of leaving the previous true or false.
            Table.nativeSetNull(tableNativePtr, columnInfo.isExitedIndex, rowIndex, false);
        }
        String realmGet$lastGroupChangeDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastGroupChangeDate();
        if (realmGet$lastGroupChangeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, realmGet$lastGroupChangeDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, false);
        }
        String realmGet$lastModifiedDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastModifiedDateTime();
        if (realmGet$lastModifiedDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, realmGet$lastModifiedDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, false);
        }
        String realmGet$lastSortAreaNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortAreaNumber();
        if (realmGet$lastSortAreaNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, realmGet$lastSortAreaNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, false);
        }
        String realmGet$lastSortReason = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortReason();
        if (realmGet$lastSortReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, realmGet$lastSortReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, false);
        }
        String realmGet$lastSortTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortTime();
        if (realmGet$lastSortTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, realmGet$lastSortTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, false);
        }
        Integer realmGet$meatWithholdDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$meatWithholdDaysRemaining();
        if (realmGet$meatWithholdDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, realmGet$meatWithholdDaysRemaining, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, false);
        }
        String realmGet$name = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$number = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, realmGet$number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
        }
        Integer realmGet$objectId = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex, false);
        }
        String realmGet$officialRegNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$officialRegNumber();
        if (realmGet$officialRegNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, realmGet$officialRegNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, false);
        }
        Boolean realmGet$toBeCulled = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$toBeCulled();
        if (realmGet$toBeCulled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, realmGet$toBeCulled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, false);
        }
        String realmGet$transponderID = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderID();
        if (realmGet$transponderID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, realmGet$transponderID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, false);
        }
        String realmGet$transponderType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderType();
        if (realmGet$transponderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, realmGet$transponderType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, false);
        }
        Integer realmGet$treatmentDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentDaysRemaining();
        if (realmGet$treatmentDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, realmGet$treatmentDaysRemaining, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, false);
        }
        String realmGet$treatmentStartDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentStartDate();
        if (realmGet$treatmentStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, realmGet$treatmentStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, false);
        }
        String realmGet$updateDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
        }
        // Index of the found or added row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skips as the batch insert but reusing any row
     * that already holds the key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MaleOrFemaleAnimalObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MaleOrFemaleAnimalObjectColumnInfo columnInfo = (MaleOrFemaleAnimalObjectColumnInfo) realm.schema.getColumnInfo(MaleOrFemaleAnimalObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        MaleOrFemaleAnimalObject object = null;
        while (objects.hasNext()) {
            object = (MaleOrFemaleAnimalObject) objects.next();
            // Cached objects are skipped, so the same instance appearing twice in one iterator is
            // written once. Two different objects with the same key are both written, and the
            // later one overwrites the earlier.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this Realm only has its index recorded; its row
                    // is not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectGuid();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A key that is already present, including one added earlier in this batch,
                    // reuses that row rather than failing.
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    // Cached before the fields are written, as in the single-object form.
                    cache.put(object, rowIndex);
                    String realmGet$animalType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$animalType();
                    if (realmGet$animalType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, realmGet$animalType, false);
                    } else {
                        // Nulls are written so that a reused row loses values the object no longer
                        // has.
                        Table.nativeSetNull(tableNativePtr, columnInfo.animalTypeIndex, rowIndex, false);
                    }
                    String realmGet$birthDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$birthDate();
                    if (realmGet$birthDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.birthDateIndex, rowIndex, realmGet$birthDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.birthDateIndex, rowIndex, false);
                    }
                    String realmGet$breed = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$breed();
                    if (realmGet$breed != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.breedIndex, rowIndex, realmGet$breed, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.breedIndex, rowIndex, false);
                    }
                    String realmGet$exitDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$exitDate();
                    if (realmGet$exitDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.exitDateIndex, rowIndex, realmGet$exitDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.exitDateIndex, rowIndex, false);
                    }
                    String realmGet$gender = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
                    }
                    Integer realmGet$group = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$group();
                    if (realmGet$group != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
                    }
                    Boolean realmGet$isExited = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$isExited();
                    if (realmGet$isExited != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExitedIndex, rowIndex, realmGet$isExited, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.isExitedIndex, rowIndex, false);
                    }
                    String realmGet$lastGroupChangeDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastGroupChangeDate();
                    if (realmGet$lastGroupChangeDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, realmGet$lastGroupChangeDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastGroupChangeDateIndex, rowIndex, false);
                    }
                    String realmGet$lastModifiedDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastModifiedDateTime();
                    if (realmGet$lastModifiedDateTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, realmGet$lastModifiedDateTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateTimeIndex, rowIndex, false);
                    }
                    String realmGet$lastSortAreaNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortAreaNumber();
                    if (realmGet$lastSortAreaNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, realmGet$lastSortAreaNumber, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastSortAreaNumberIndex, rowIndex, false);
                    }
                    String realmGet$lastSortReason = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortReason();
                    if (realmGet$lastSortReason != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, realmGet$lastSortReason, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastSortReasonIndex, rowIndex, false);
                    }
                    String realmGet$lastSortTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$lastSortTime();
                    if (realmGet$lastSortTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, realmGet$lastSortTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastSortTimeIndex, rowIndex, false);
                    }
                    Integer realmGet$meatWithholdDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$meatWithholdDaysRemaining();
                    if (realmGet$meatWithholdDaysRemaining != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, realmGet$meatWithholdDaysRemaining, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.meatWithholdDaysRemainingIndex, rowIndex, false);
                    }
                    String realmGet$name = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                    }
                    String realmGet$number = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$number();
                    if (realmGet$number != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.numberIndex, rowIndex, realmGet$number, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.numberIndex, rowIndex, false);
                    }
                    Integer realmGet$objectId = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$objectId();
                    if (realmGet$objectId != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex, false);
                    }
                    String realmGet$officialRegNumber = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$officialRegNumber();
                    if (realmGet$officialRegNumber != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, realmGet$officialRegNumber, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.officialRegNumberIndex, rowIndex, false);
                    }
                    Boolean realmGet$toBeCulled = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$toBeCulled();
                    if (realmGet$toBeCulled != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, realmGet$toBeCulled, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.toBeCulledIndex, rowIndex, false);
                    }
                    String realmGet$transponderID = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderID();
                    if (realmGet$transponderID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, realmGet$transponderID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.transponderIDIndex, rowIndex, false);
                    }
                    String realmGet$transponderType = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$transponderType();
                    if (realmGet$transponderType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, realmGet$transponderType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.transponderTypeIndex, rowIndex, false);
                    }
                    Integer realmGet$treatmentDaysRemaining = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentDaysRemaining();
                    if (realmGet$treatmentDaysRemaining != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, realmGet$treatmentDaysRemaining, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.treatmentDaysRemainingIndex, rowIndex, false);
                    }
                    String realmGet$treatmentStartDate = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$treatmentStartDate();
                    if (realmGet$treatmentStartDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, realmGet$treatmentStartDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.treatmentStartDateIndex, rowIndex, false);
                    }
                    String realmGet$updateDateTime = ((MaleOrFemaleAnimalObjectRealmProxyInterface) object).realmGet$updateDateTime();
                    if (realmGet$updateDateTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                    } else {
                        // Last field for this object. After this, the row matches the object in
                        // all 24 columns.
                        Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds a standalone copy of a managed object, reading each of the 24 fields through the
     * proxy getters. It returns null when the object is null or when currentDepth exceeds
     * maxDepth: with maxDepth 2, a call at depth 3 returns null, while a call at depth 2 still
     * copies.
     */
    public static MaleOrFemaleAnimalObject createDetachedCopy(MaleOrFemaleAnimalObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Raw CacheData cast. The cache maps each managed object already detached in this
        // operation to its copy and to the smallest depth at which it was reached.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        MaleOrFemaleAnimalObject unmanagedObject;
        if (cachedObject != null) {
            // A copy made at an equal or shallower depth is reused as is: an object cached at
            // depth 1 and reached again at depth 2 is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (MaleOrFemaleAnimalObject) cachedObject.object;
            }
            // When the object is reached at a shallower depth than before, for example cached at 3
            // and now reached at 1, the same copy is refilled and its recorded depth lowered to 1.
            unmanagedObject = (MaleOrFemaleAnimalObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new MaleOrFemaleAnimalObject();
            // Cached before the fields are copied, with the current depth as its minimum.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$objectGuid(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$objectGuid());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$animalType(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$animalType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$birthDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$birthDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$breed(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$breed());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$exitDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$exitDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$gender(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$gender());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$group(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$group());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$isExited(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$isExited());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$lastGroupChangeDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$lastGroupChangeDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$lastModifiedDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$lastModifiedDateTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$lastSortAreaNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$lastSortAreaNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$lastSortReason(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$lastSortReason());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$lastSortTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$lastSortTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$meatWithholdDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$meatWithholdDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$name(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$name());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$number(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$number());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$objectId(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$objectId());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$officialRegNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$officialRegNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$toBeCulled(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$toBeCulled());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$transponderID(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$transponderID());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$transponderType(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$transponderType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$treatmentDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$treatmentDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$treatmentStartDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$treatmentStartDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) unmanagedObject).realmSet$updateDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmGet$updateDateTime());
        // Every call that hits the cache for this object returns this same unmanaged instance.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed object except objectGuid with the values of newObject,
     * nulls included, and returns the managed object. The key is left alone because it already
     * matched, and its setter refuses changes after construction.
     */
    static MaleOrFemaleAnimalObject update(Realm realm, MaleOrFemaleAnimalObject realmObject, MaleOrFemaleAnimalObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$animalType(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$animalType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$birthDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$birthDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$breed(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$breed());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$exitDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$exitDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$gender(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$gender());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$group(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$group());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$isExited(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$isExited());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastGroupChangeDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastGroupChangeDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastModifiedDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastModifiedDateTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortAreaNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortAreaNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortReason(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortReason());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$lastSortTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$lastSortTime());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$meatWithholdDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$meatWithholdDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$name(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$name());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$number(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$number());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$objectId(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$objectId());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$officialRegNumber(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$officialRegNumber());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$toBeCulled(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$toBeCulled());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$transponderID(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$transponderID());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$transponderType(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$transponderType());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$treatmentDaysRemaining(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$treatmentDaysRemaining());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$treatmentStartDate(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$treatmentStartDate());
        ((MaleOrFemaleAnimalObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((MaleOrFemaleAnimalObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        return realmObject;
    }

    /**
     * Exposes the binding set by realm$injectObjectContext. The static helpers read it to tell
     * whether an object is managed, and by which Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies share a hash. With both names null and row index 5, the steps give 31*17=527,
     * then 31*527=16337, then 31*16337+5=506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for an index
        // below 2^32 the result is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values. getClass must match exactly, so a proxy never equals a
     * standalone model object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MaleOrFemaleAnimalObjectRealmProxy aMaleOrFemaleAnimalObject = (MaleOrFemaleAnimalObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMaleOrFemaleAnimalObject.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null against a
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMaleOrFemaleAnimalObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; both proxies must refer to the same row position.
        if (proxyState.getRow$realm().getIndex() != aMaleOrFemaleAnimalObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Must match the table name that validateTable looks for.
     */
    public static String getTableName() {
        return "class_MaleOrFemaleAnimalObject";
    }
}
