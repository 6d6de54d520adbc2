/*
 * Maps the InseminationEventObject model onto one row of a Realm table. Each managed instance
 * holds a ProxyState (Realm plus Row) and a column-index cache, and every realmGet$/realmSet$
 * accessor reads or writes the row cell found through that cache. Static helpers define or check
 * the 23-column table, load JSON, copy unmanaged or foreign objects into rows, bulk-insert them
 * and make detached copies. All of them key rows by the objectGuid primary key and hand the single
 * groupChangeEvent link to GroupChangeEventObjectRealmProxy. A proxy gets its state from
 * realm$injectObjectContext, using the thread-local BaseRealm.objectContext that callers set and
 * clear around construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;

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
 * Managed form of InseminationEventObject. The accessors here read and write only the bound row,
 * so a proxy is usable only while its Realm is open and its row exists. The constructor is
 * package-private, and the callers shown fill BaseRealm.objectContext before creating an instance.
 */
public class InseminationEventObjectRealmProxy extends InseminationEventObject
        implements RealmObjectProxy, InseminationEventObjectRealmProxyInterface {

    /**
     * Holds the resolved column positions for the InseminationEventObject table, one long per
     * persisted field. Names are looked up once, so accessors can address cells by index.
     * validateTable builds it, and proxies receive it through the object context or
     * realm.schema.getColumnInfo.
     */
    static final class InseminationEventObjectColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Position of the objectGuid column. validateTable demands that it equal the table's
         * primary key column. The lookups in copyOrUpdate and insert ask table.getPrimaryKey() for
         * the same position.
         */
        public long objectGuidIndex;
        public long animalIndex;
        public long lactationNumberIndex;
        public long userIndex;
        public long ageOfEmbryoInDaysIndex;
        public long bloodDischargeDateIndex;
        public long breederIndex;
        public long bullIndex;
        public long donorORNIndex;
        public long heatEventIndex;
        public long inseminationDateTimeIndex;
        public long inseminationMethodIndex;
        public long inseminationNumberIndex;
        /**
         * The only boolean column. Like every value column it must be nullable, so a null Boolean
         * is stored as a null cell.
         */
        public long isLatestIndex;
        public long semenIndex;
        /**
         * Backs the one Long accessor. The other integer columns are narrowed to int when read;
         * this one keeps all 64 bits.
         */
        public long strawBatchNumberIndex;
        public long updateDateTimeIndex;
        public long descriptionIndex;
        public long heatEventDateIndex;
        public long heatEventSignIndex;
        public long heatEventCodeIndex;
        public long commentIndex;
        /**
         * A link column, not a value column: it stores the row index of a GroupChangeEventObject.
         * validateTable checks that its target table matches class_GroupChangeEventObject.
         */
        public long groupChangeEventIndex;

        /**
         * Resolves each of the 23 field names against the given table with getValidColumnIndex,
         * passing the Realm path and class name for context. Each position is stored twice: in its
         * dedicated field, for fast accessor use, and in a name-to-index map that is registered
         * with the base class at the end.
         */
        InseminationEventObjectColumnInfo(String path, Table table) {
            // The 23 is only the initial capacity, matching the field count. It does not cap the
            // number of entries.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            this.objectGuidIndex = getValidColumnIndex(path, table, "InseminationEventObject", "objectGuid");
            indicesMap.put("objectGuid", this.objectGuidIndex);

            this.animalIndex = getValidColumnIndex(path, table, "InseminationEventObject", "animal");
            indicesMap.put("animal", this.animalIndex);

            this.lactationNumberIndex = getValidColumnIndex(path, table, "InseminationEventObject", "lactationNumber");
            indicesMap.put("lactationNumber", this.lactationNumberIndex);

            this.userIndex = getValidColumnIndex(path, table, "InseminationEventObject", "user");
            indicesMap.put("user", this.userIndex);

            this.ageOfEmbryoInDaysIndex = getValidColumnIndex(path, table, "InseminationEventObject", "ageOfEmbryoInDays");
            indicesMap.put("ageOfEmbryoInDays", this.ageOfEmbryoInDaysIndex);

            this.bloodDischargeDateIndex = getValidColumnIndex(path, table, "InseminationEventObject", "bloodDischargeDate");
            indicesMap.put("bloodDischargeDate", this.bloodDischargeDateIndex);

            this.breederIndex = getValidColumnIndex(path, table, "InseminationEventObject", "breeder");
            indicesMap.put("breeder", this.breederIndex);

            this.bullIndex = getValidColumnIndex(path, table, "InseminationEventObject", "bull");
            indicesMap.put("bull", this.bullIndex);

            this.donorORNIndex = getValidColumnIndex(path, table, "InseminationEventObject", "donorORN");
            indicesMap.put("donorORN", this.donorORNIndex);

            this.heatEventIndex = getValidColumnIndex(path, table, "InseminationEventObject", "heatEvent");
            indicesMap.put("heatEvent", this.heatEventIndex);

            this.inseminationDateTimeIndex = getValidColumnIndex(path, table, "InseminationEventObject", "inseminationDateTime");
            indicesMap.put("inseminationDateTime", this.inseminationDateTimeIndex);

            this.inseminationMethodIndex = getValidColumnIndex(path, table, "InseminationEventObject", "inseminationMethod");
            indicesMap.put("inseminationMethod", this.inseminationMethodIndex);

            this.inseminationNumberIndex = getValidColumnIndex(path, table, "InseminationEventObject", "inseminationNumber");
            indicesMap.put("inseminationNumber", this.inseminationNumberIndex);

            this.isLatestIndex = getValidColumnIndex(path, table, "InseminationEventObject", "isLatest");
            indicesMap.put("isLatest", this.isLatestIndex);

            this.semenIndex = getValidColumnIndex(path, table, "InseminationEventObject", "semen");
            indicesMap.put("semen", this.semenIndex);

            this.strawBatchNumberIndex = getValidColumnIndex(path, table, "InseminationEventObject", "strawBatchNumber");
            indicesMap.put("strawBatchNumber", this.strawBatchNumberIndex);

            this.updateDateTimeIndex = getValidColumnIndex(path, table, "InseminationEventObject", "updateDateTime");
            indicesMap.put("updateDateTime", this.updateDateTimeIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "InseminationEventObject", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.heatEventDateIndex = getValidColumnIndex(path, table, "InseminationEventObject", "heatEventDate");
            indicesMap.put("heatEventDate", this.heatEventDateIndex);

            this.heatEventSignIndex = getValidColumnIndex(path, table, "InseminationEventObject", "heatEventSign");
            indicesMap.put("heatEventSign", this.heatEventSignIndex);

            this.heatEventCodeIndex = getValidColumnIndex(path, table, "InseminationEventObject", "heatEventCode");
            indicesMap.put("heatEventCode", this.heatEventCodeIndex);

            this.commentIndex = getValidColumnIndex(path, table, "InseminationEventObject", "comment");
            indicesMap.put("comment", this.commentIndex);

            this.groupChangeEventIndex = getValidColumnIndex(path, table, "InseminationEventObject", "groupChangeEvent");
            indicesMap.put("groupChangeEvent", this.groupChangeEventIndex);

            // Registered only after all 23 entries exist, so the base class never sees a partial
            // map.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final InseminationEventObjectColumnInfo otherInfo = (InseminationEventObjectColumnInfo) other;
            this.objectGuidIndex = otherInfo.objectGuidIndex;
            this.animalIndex = otherInfo.animalIndex;
            this.lactationNumberIndex = otherInfo.lactationNumberIndex;
            this.userIndex = otherInfo.userIndex;
            this.ageOfEmbryoInDaysIndex = otherInfo.ageOfEmbryoInDaysIndex;
            this.bloodDischargeDateIndex = otherInfo.bloodDischargeDateIndex;
            this.breederIndex = otherInfo.breederIndex;
            this.bullIndex = otherInfo.bullIndex;
            this.donorORNIndex = otherInfo.donorORNIndex;
            this.heatEventIndex = otherInfo.heatEventIndex;
            this.inseminationDateTimeIndex = otherInfo.inseminationDateTimeIndex;
            this.inseminationMethodIndex = otherInfo.inseminationMethodIndex;
            this.inseminationNumberIndex = otherInfo.inseminationNumberIndex;
            this.isLatestIndex = otherInfo.isLatestIndex;
            this.semenIndex = otherInfo.semenIndex;
            this.strawBatchNumberIndex = otherInfo.strawBatchNumberIndex;
            this.updateDateTimeIndex = otherInfo.updateDateTimeIndex;
            this.descriptionIndex = otherInfo.descriptionIndex;
            this.heatEventDateIndex = otherInfo.heatEventDateIndex;
            this.heatEventSignIndex = otherInfo.heatEventSignIndex;
            this.heatEventCodeIndex = otherInfo.heatEventCodeIndex;
            this.commentIndex = otherInfo.commentIndex;
            this.groupChangeEventIndex = otherInfo.groupChangeEventIndex;

            // The name map is taken from the other instance as returned by getIndicesMap, so names
            // and positions stay paired with the indexes copied above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final InseminationEventObjectColumnInfo clone() {
            return (InseminationEventObjectColumnInfo) super.clone();
        }

    }
    /**
     * Column positions used by every accessor of this proxy. realm$injectObjectContext takes them
     * from the object context, so they match the table the row belongs to.
     */
    private InseminationEventObjectColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and is null until realm$injectObjectContext runs. Its
     * under-construction flag decides which write path the setters take.
     */
    private ProxyState<InseminationEventObject> proxyState;
    /**
     * Persisted field names in schema order, exposed through getFieldNames. The list is wrapped
     * unmodifiable, so callers cannot alter the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The 23 names are added in the same order that createRealmObjectSchema adds columns and
        // the ColumnInfo constructor resolves them.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectGuid");
        fieldNames.add("animal");
        fieldNames.add("lactationNumber");
        fieldNames.add("user");
        fieldNames.add("ageOfEmbryoInDays");
        fieldNames.add("bloodDischargeDate");
        fieldNames.add("breeder");
        fieldNames.add("bull");
        fieldNames.add("donorORN");
        fieldNames.add("heatEvent");
        fieldNames.add("inseminationDateTime");
        fieldNames.add("inseminationMethod");
        fieldNames.add("inseminationNumber");
        fieldNames.add("isLatest");
        fieldNames.add("semen");
        fieldNames.add("strawBatchNumber");
        fieldNames.add("updateDateTime");
        fieldNames.add("description");
        fieldNames.add("heatEventDate");
        fieldNames.add("heatEventSign");
        fieldNames.add("heatEventCode");
        fieldNames.add("comment");
        fieldNames.add("groupChangeEvent");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The callers shown reach this right after filling BaseRealm.objectContext. proxyState must
     * already be set when this body runs; otherwise setConstructionFinished throws
     * NullPointerException. After this line, setters stop taking the construction path and write
     * through the Row with validity checks.
     */
    InseminationEventObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a new proxy to the Realm, row, column info and options held in the thread-local
     * BaseRealm.objectContext. It has to run before the constructor body marks construction
     * finished, because that body uses proxyState.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a proxy that already has state keeps it, and a second call
        // cannot rebind it to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so only values set on the current thread are seen. The
        // callers shown clear it in a finally block right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // An unchecked cast: the context must carry this class's ColumnInfo, or a
        // ClassCastException ends the injection.
        this.columnInfo = (InseminationEventObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InseminationEventObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, setters called during construction are ignored. copyOrUpdate
        // and the JSON update path pass false when wrapping existing rows, so construction-time
        // assignments cannot overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only realmSet$groupChangeEvent consults the excluded names. They let a caller stop that
        // link from being assigned while the object is under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before any cell is touched, so an unusable Realm is reported before the
     * row is read. Every getter below starts the same way.
     */
    public String realmGet$objectGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.objectGuidIndex);
    }

    /**
     * The primary key cannot change once the row exists. During construction the call is silently
     * ignored, because the key was supplied when the row was created. Afterwards, any call, even
     * one with an equal value, passes the validity check and then throws RealmException.
     */
    public void realmSet$objectGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'objectGuid' cannot be changed after object was created.");
    }

    /**
     * Returns the cell as stored, with no conversion and no default substituted for null.
     */
    public String realmGet$animal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.animalIndex);
    }

    /**
     * Every value setter follows this shape. Under construction, the write goes through the Table
     * with a trailing true flag, or is dropped when defaults are refused. After construction, the
     * Realm is checked and the Row setter is used. Null clears the cell in both paths, which works
     * because validateTable requires every value column to be nullable.
     */
    public void realmSet$animal(String value) {
        if (proxyState.isUnderConstruction()) {
            // False for proxies wrapping rows that already exist, so construction-time assignments
            // cannot clobber stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write addresses the cell through the row's table and row index, not through the
            // Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.animalIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check sits after the construction branch, so writes made while the object
        // is being created skip it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.animalIndex, value);
    }

    /**
     * isNull is checked first, because getLong cannot express absence. The column holds 64-bit
     * values and the int cast keeps only the low 32 bits: a stored 4294967301 (2^32+5) would read
     * back as 5.
     */
    public Integer realmGet$lactationNumber() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.lactationNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lactationNumberIndex);
    }

    /**
     * The null test comes before setLong because setLong needs the Integer auto-unboxed. A null
     * therefore takes the setNull branch and never reaches the unboxing that would throw
     * NullPointerException.
     */
    public void realmSet$lactationNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lactationNumberIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed and widened to long for the table's setLong. Any int fits, so
            // a value written here always survives the int cast in the getter.
            row.getTable().setLong(columnInfo.lactationNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lactationNumberIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lactationNumberIndex, value);
    }

    /**
     * A nullable int read like lactationNumber: a null cell gives null, and anything else is
     * narrowed from the stored long.
     */
    public Integer realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.userIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIndex);
    }

    /**
     * The JSON loaders reach this setter with getInt or nextInt results, so only int-range numbers
     * arrive by those paths.
     */
    public void realmSet$user(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIndex, value);
    }

    /**
     * No range is enforced on read or write: negative or zero day counts are stored and returned
     * unchanged.
     */
    public Integer realmGet$ageOfEmbryoInDays() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.ageOfEmbryoInDaysIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ageOfEmbryoInDaysIndex);
    }

    /**
     * Null and non-null both go to the same column. The only difference is setNull versus a
     * widened setLong.
     */
    public void realmSet$ageOfEmbryoInDays(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageOfEmbryoInDaysIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ageOfEmbryoInDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageOfEmbryoInDaysIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ageOfEmbryoInDaysIndex, value);
    }

    /**
     * The value is kept as plain text. Neither this getter nor its setter parses or checks a date
     * format, so any string round-trips unchanged.
     */
    public String realmGet$bloodDischargeDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodDischargeDateIndex);
    }

    /**
     * The text is stored exactly as given. The JSON loaders pass getString or nextString results
     * straight through.
     */
    public void realmSet$bloodDischargeDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bloodDischargeDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bloodDischargeDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bloodDischargeDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bloodDischargeDateIndex, value);
    }

    /**
     * An Integer column read with the isNull-then-getLong pattern and narrowed to int.
     */
    public Integer realmGet$breeder() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.breederIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.breederIndex);
    }

    /**
     * Unboxing happens only in the non-null branches, after the null test.
     */
    public void realmSet$breeder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.breederIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.breederIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.breederIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.breederIndex, value);
    }

    /**
     * A plain text column read without conversion.
     */
    public String realmGet$bull() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bullIndex);
    }

    /**
     * Under construction this writes only if defaults are accepted. Afterwards, null clears the
     * cell and any other string replaces it.
     */
    public void realmSet$bull(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bullIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bullIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bullIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bullIndex, value);
    }

    /**
     * A text column returned as stored. A null cell is allowed because the column is validated as
     * nullable.
     */
    public String realmGet$donorORN() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.donorORNIndex);
    }

    /**
     * Same two-path write as the other string setters; no normalisation of the value takes place.
     */
    public void realmSet$donorORN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.donorORNIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.donorORNIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.donorORNIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.donorORNIndex, value);
    }

    /**
     * A text column. This is a stored string, not a link, and is unrelated to the groupChangeEvent
     * link handling below.
     */
    public String realmGet$heatEvent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heatEventIndex);
    }

    /**
     * Writes plain text; nothing here reads or changes other columns.
     */
    public void realmSet$heatEvent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heatEventIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.heatEventIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatEventIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heatEventIndex, value);
    }

    /**
     * The date and time are kept as a string; callers decide the format, and no parsing happens on
     * read.
     */
    public String realmGet$inseminationDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.inseminationDateTimeIndex);
    }

    /**
     * Stores the string verbatim under the same construction and validity rules as the other
     * setters.
     */
    public void realmSet$inseminationDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inseminationDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.inseminationDateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inseminationDateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inseminationDateTimeIndex, value);
    }

    /**
     * A text column returned as stored.
     */
    public String realmGet$inseminationMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.inseminationMethodIndex);
    }

    /**
     * Null clears the cell; any other value, including an empty string, is written as text.
     */
    public void realmSet$inseminationMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inseminationMethodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.inseminationMethodIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inseminationMethodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inseminationMethodIndex, value);
    }

    /**
     * A nullable int narrowed from the stored long, like the other Integer columns.
     */
    public Integer realmGet$inseminationNumber() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.inseminationNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.inseminationNumberIndex);
    }

    /**
     * The write path is identical to the other Integer setters; the value is widened to long.
     */
    public void realmSet$inseminationNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inseminationNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.inseminationNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inseminationNumberIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.inseminationNumberIndex, value);
    }

    /**
     * The isNull check gives the Boolean three states: null, true and false. The (boolean) cast
     * only restates getBoolean's type before boxing.
     */
    public Boolean realmGet$isLatest() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.isLatestIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLatestIndex);
    }

    /**
     * Booleans are written with setBoolean on both paths. JSON input arrives through getBoolean or
     * nextBoolean.
     */
    public void realmSet$isLatest(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isLatestIndex, row.getIndex(), true);
                return;
            }
            // The trailing true flag matches the other construction-time writes; insert and
            // insertOrUpdate pass false to the native setters instead.
            row.getTable().setBoolean(columnInfo.isLatestIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isLatestIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isLatestIndex, value);
    }

    /**
     * Declared INTEGER in the schema and read through the same int narrowing as breeder and user.
     */
    public Integer realmGet$semen() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.semenIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.semenIndex);
    }

    /**
     * Unboxing happens after the null branch, so passing null clears the cell without throwing.
     */
    public void realmSet$semen(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.semenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.semenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.semenIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.semenIndex, value);
    }

    /**
     * Unlike the Integer columns, the value comes back as Long without narrowing, so the full
     * 64-bit range round-trips. The (long) cast is a no-op.
     */
    public Long realmGet$strawBatchNumber() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.strawBatchNumberIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.strawBatchNumberIndex);
    }

    /**
     * The JSON loaders feed this setter through getLong or nextLong, the only 64-bit reads in
     * those methods.
     */
    public void realmSet$strawBatchNumber(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strawBatchNumberIndex, row.getIndex(), true);
                return;
            }
            // The Long is unboxed straight into setLong, with no widening step.
            row.getTable().setLong(columnInfo.strawBatchNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strawBatchNumberIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.strawBatchNumberIndex, value);
    }

    /**
     * Stored as text. No timestamp is maintained automatically, so the value changes only when a
     * caller sets it.
     */
    public String realmGet$updateDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updateDateTimeIndex);
    }

    /**
     * Nothing here touches updateDateTime on its own; writes to other fields leave it as it was.
     */
    public void realmSet$updateDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateDateTimeIndex, row.getIndex(), value, true);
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
     * Free text returned unchanged.
     */
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path string write as the other text setters.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Date text, not a date type, so any format the caller supplies is kept.
     */
    public String realmGet$heatEventDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heatEventDateIndex);
    }

    /**
     * Writes the string as given; null clears it.
     */
    public void realmSet$heatEventDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heatEventDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.heatEventDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatEventDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heatEventDateIndex, value);
    }

    /**
     * A text column returned as stored.
     */
    public String realmGet$heatEventSign() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heatEventSignIndex);
    }

    /**
     * Construction-time writes are ignored when defaults are refused, as in every value setter.
     */
    public void realmSet$heatEventSign(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heatEventSignIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.heatEventSignIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatEventSignIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heatEventSignIndex, value);
    }

    /**
     * Stored and returned as a string with no lookup or validation against other tables.
     */
    public String realmGet$heatEventCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heatEventCodeIndex);
    }

    /**
     * Plain string write on both paths.
     */
    public void realmSet$heatEventCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heatEventCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.heatEventCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heatEventCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heatEventCodeIndex, value);
    }

    /**
     * Free text returned unchanged.
     */
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.commentIndex);
    }

    /**
     * The last value setter; the link setter that follows has different rules.
     */
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentIndex, value);
    }

    /**
     * Follows the link: returns null when isNullLink reports no target. Otherwise it asks the
     * Realm for a GroupChangeEventObject bound to the linked row index. No object is cached in
     * this proxy, so each call asks the Realm again.
     */
    public GroupChangeEventObject realmGet$groupChangeEvent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.groupChangeEventIndex)) {
            return null;
        }
        // Passes the same false flag and empty exclusion list used when existing rows are wrapped
        // in copyOrUpdate, so the returned object wraps the stored row without default
        // assignments.
        return proxyState.getRealm$realm().get(GroupChangeEventObject.class, proxyState.getRow$realm().getLink(columnInfo.groupChangeEventIndex), false, Collections.<String>emptyList());
    }

    /**
     * A link setter with stricter rules than the value setters. During construction it honours the
     * exclusion list and first copies an unmanaged value into this Realm. Afterwards it insists
     * the value is already managed. In both paths the target must be valid and belong to this same
     * Realm instance, and only the target's row index is stored.
     */
    public void realmSet$groupChangeEvent(GroupChangeEventObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Callers that will set the link themselves list it here, as
            // createOrUpdateUsingJsonObject does when its JSON contains groupChangeEvent. A
            // construction-time assignment is then skipped.
            if (proxyState.getExcludeFields$realm().contains("groupChangeEvent")) {
                return;
            }
            // An unmanaged default value is persisted with copyToRealm, and the resulting managed
            // object replaces it. The cast to Realm is needed because copyToRealm is called on
            // Realm, not on BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // Null removes the link with nullifyLink instead of writing a null value into a cell.
            if (value == null) {
                row.nullifyLink(columnInfo.groupChangeEventIndex);
                return;
            }
            // This runs after the copy above, so a freshly copied value passes while a managed
            // object whose row is gone is rejected.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Compared by reference, so a different Realm instance fails even for the same path.
            // The row index stored below is interpreted inside this proxy's own Realm.
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The construction path writes the link through the table with the trailing true flag,
            // like the default writes of the value setters.
            row.getTable().setLink(columnInfo.groupChangeEventIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction there is no automatic copy: an unmanaged object must be added to the
        // Realm before it can be linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.groupChangeEventIndex);
            return;
        }
        // isManaged is tested before isValid, so the message covers both an unmanaged object and a
        // managed one whose row no longer exists.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The same-instance rule as in the construction path; cross-Realm links are refused before
        // the row is changed.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the target's row index, taken from the target proxy's own row.
        proxyState.getRow$realm().setLink(columnInfo.groupChangeEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Registers the InseminationEventObject class and its 23 fields in realmSchema when absent;
     * otherwise it returns the existing entry untouched. Repeated calls therefore add nothing
     * twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("InseminationEventObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("InseminationEventObject");
            // Only objectGuid receives true flags (true, true, false); every other value field
            // gets false, false, false. This matches validateTable, which requires objectGuid to
            // be the indexed primary key, and every value column including objectGuid to be
            // nullable.
            realmObjectSchema.add("objectGuid", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("animal", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("lactationNumber", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("user", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("ageOfEmbryoInDays", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("bloodDischargeDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("breeder", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("bull", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("donorORN", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("heatEvent", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("inseminationDateTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("inseminationMethod", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("inseminationNumber", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("isLatest", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("semen", RealmFieldType.INTEGER, false, false, false);
            // strawBatchNumber is declared INTEGER like the int fields; the Long-versus-Integer
            // distinction exists only in the Java accessors.
            realmObjectSchema.add("strawBatchNumber", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("updateDateTime", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("heatEventDate", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("heatEventSign", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("heatEventCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("comment", RealmFieldType.STRING, false, false, false);
            // The link column needs its target class in the schema, so GroupChangeEventObject is
            // registered first when missing. Without it, realmSchema.get below would have nothing
            // to link to.
            if (!realmSchema.contains("GroupChangeEventObject")) {
                GroupChangeEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The last column added. Its position among the fields matches FIELD_NAMES, where
            // groupChangeEvent also comes last.
            realmObjectSchema.add("groupChangeEvent", RealmFieldType.OBJECT, realmSchema.get("GroupChangeEventObject"));
            return realmObjectSchema;
        }
        // The existing schema wins: no field is added or compared on this path. That checking is
        // left to validateTable.
        return realmSchema.get("InseminationEventObject");
    }

    /**
     * Checks an existing Realm against what the accessors expect and returns the resolved column
     * info. Every mismatch ends in RealmMigrationNeededException carrying the Realm path: a
     * missing table, too few or too many columns, a different primary key, and for each field a
     * missing column, wrong type or non-nullable column, plus the link target for
     * groupChangeEvent.
     */
    public static InseminationEventObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Tables are stored under the class name with the class_ prefix; the same name is used for
        // the link target check further down.
        if (!sharedRealm.hasTable("class_InseminationEventObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'InseminationEventObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_InseminationEventObject");
        final long columnCount = table.getColumnCount();
        // Example: 22 columns always fail. 24 columns fail unless allowExtraColumns is true, in
        // which case the surplus is only logged at debug level and validation continues with the
        // 23 known names.
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, extras included, so each field below is
        // looked up by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary-key and link checks
        // need resolved indexes. Its constructor resolves all 23 names, so any failure in those
        // lookups happens before the checks below.
        final InseminationEventObjectColumnInfo columnInfo = new InseminationEventObjectColumnInfo(sharedRealm.getPath(), table);

        // A primary key must exist and must be the column resolved for objectGuid. When the table
        // is keyed on another column, the message names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'objectGuid' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.objectGuidIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field objectGuid");
            }
        }

        // Each field is checked in the same three steps: the column exists, it has the expected
        // RealmFieldType, and it accepts nulls. The first failing step decides the message.
        if (!columnTypes.containsKey("objectGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectGuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectGuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'objectGuid' in existing Realm file.");
        }
        // objectGuid must accept nulls. The lookups in copyOrUpdate, insert and insertOrUpdate
        // search for a null key with findFirstNull.
        if (!table.isColumnNullable(columnInfo.objectGuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'objectGuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also carry a search index. Here the index is found by name through
        // getColumnIndex rather than from columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("objectGuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'objectGuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("animal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'animal' in existing Realm file.");
        }
        // String columns must be nullable, because the setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.animalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animal' is required. Either set @Required to field 'animal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lactationNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lactationNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lactationNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'lactationNumber' in existing Realm file.");
        }
        // Integer columns behind Integer accessors must be nullable too, since the getters return
        // null for null cells and the setters write nulls.
        if (!table.isColumnNullable(columnInfo.lactationNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lactationNumber' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lactationNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'user' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ageOfEmbryoInDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ageOfEmbryoInDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ageOfEmbryoInDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'ageOfEmbryoInDays' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ageOfEmbryoInDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ageOfEmbryoInDays' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ageOfEmbryoInDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bloodDischargeDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bloodDischargeDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bloodDischargeDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bloodDischargeDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bloodDischargeDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bloodDischargeDate' is required. Either set @Required to field 'bloodDischargeDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("breeder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'breeder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("breeder") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'breeder' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.breederIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'breeder' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'breeder' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bull")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bull' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bull") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bull' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bullIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bull' is required. Either set @Required to field 'bull' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("donorORN")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'donorORN' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("donorORN") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'donorORN' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.donorORNIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'donorORN' is required. Either set @Required to field 'donorORN' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heatEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heatEvent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatEvent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'heatEvent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatEventIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heatEvent' is required. Either set @Required to field 'heatEvent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inseminationDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'inseminationDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inseminationDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'inseminationDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.inseminationDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'inseminationDateTime' is required. Either set @Required to field 'inseminationDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inseminationMethod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'inseminationMethod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inseminationMethod") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'inseminationMethod' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.inseminationMethodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'inseminationMethod' is required. Either set @Required to field 'inseminationMethod' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inseminationNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'inseminationNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inseminationNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'inseminationNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.inseminationNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'inseminationNumber' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'inseminationNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isLatest")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isLatest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // isLatest must be a BOOLEAN column, the only column of that type.
        if (columnTypes.get("isLatest") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isLatest' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isLatestIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isLatest' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isLatest' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("semen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'semen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("semen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'semen' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.semenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'semen' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'semen' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strawBatchNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'strawBatchNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Checked against INTEGER; the Long in the message names the Java type, not a separate
        // column type.
        if (columnTypes.get("strawBatchNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'strawBatchNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.strawBatchNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'strawBatchNumber' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'strawBatchNumber' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heatEventDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heatEventDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatEventDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'heatEventDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatEventDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heatEventDate' is required. Either set @Required to field 'heatEventDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heatEventSign")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heatEventSign' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatEventSign") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'heatEventSign' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatEventSignIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heatEventSign' is required. Either set @Required to field 'heatEventSign' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("heatEventCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'heatEventCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heatEventCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'heatEventCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heatEventCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'heatEventCode' is required. Either set @Required to field 'heatEventCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link column goes through the same presence check as the value columns before its
        // link-specific checks.
        if (!columnTypes.containsKey("groupChangeEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupChangeEvent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // groupChangeEvent must be a link column (OBJECT) rather than a value column.
        if (columnTypes.get("groupChangeEvent") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'GroupChangeEventObject' for field 'groupChangeEvent'");
        }
        // The target table must exist before its schema can be compared with the link's actual
        // target.
        if (!sharedRealm.hasTable("class_GroupChangeEventObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_GroupChangeEventObject' for field 'groupChangeEvent'");
        }
        Table table_14 = sharedRealm.getTable("class_GroupChangeEventObject");
        // Compares the table the link column points to with class_GroupChangeEventObject using
        // hasSameSchema; on mismatch the message names both tables.
        if (!table.getLinkTarget(columnInfo.groupChangeEventIndex).hasSameSchema(table_14)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'groupChangeEvent': '" + table.getLinkTarget(columnInfo.groupChangeEventIndex).getName() + "' expected - was '" + table_14.getName() + "'");
        }

        // Returned only after every check has passed; the caller receives the indexes resolved
        // above.
        return columnInfo;
    }

    /**
     * Returns the same unmodifiable list instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes a JSON object into the Realm. With update true, it first looks for a row with the
     * same objectGuid and binds a proxy to it when found; otherwise it creates a new row keyed by
     * the JSON value. Each key present in the JSON is then written through the setters, while
     * absent keys leave their columns alone. A nested groupChangeEvent object is handled by
     * GroupChangeEventObjectRealmProxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static InseminationEventObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because groupChangeEvent is the only name ever added to the exclusion list.
        final List<String> excludeFields = new ArrayList<String>(1);
        InseminationEventObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(InseminationEventObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key, so an update whose JSON lacks
            // objectGuid searches for the row whose key is null.
            if (json.isNull("objectGuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectGuid"));
            }
            // -1 means no row matched; obj stays null and the creation branch below runs instead.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false and no exclusions, so
                    // setters invoked during construction cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(InseminationEventObject.class), false, Collections.<String> emptyList());
                    // The constructor picks up the row from the context set just above, so the
                    // proxy is bound before any setter runs.
                    obj = new io.realm.InseminationEventObjectRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this
                    // thread's context pointing at the row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluded because the link is written from the JSON further down, so construction
            // must not assign it first.
            if (json.has("groupChangeEvent")) {
                excludeFields.add("groupChangeEvent");
            }
            // Creating a row requires the key in the JSON: a missing objectGuid throws, while an
            // explicit JSON null creates the row with a null key. On the update path a found row
            // skips this requirement.
            if (json.has("objectGuid")) {
                if (json.isNull("objectGuid")) {
                    obj = (io.realm.InseminationEventObjectRealmProxy) realm.createObjectInternal(InseminationEventObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.InseminationEventObjectRealmProxy) realm.createObjectInternal(InseminationEventObject.class, json.getString("objectGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
            }
        }
        // Every value field follows this pattern. A present key holding JSON null clears the
        // column, and a present key with a value is converted and set. An absent key leaves the
        // column untouched, which on the update path keeps the stored value.
        if (json.has("animal")) {
            if (json.isNull("animal")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$animal(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$animal((String) json.getString("animal"));
            }
        }
        // getInt converts the JSON value to int and throws JSONException for values it cannot
        // convert. That aborts the method after earlier fields were already written.
        if (json.has("lactationNumber")) {
            if (json.isNull("lactationNumber")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$lactationNumber(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$lactationNumber((int) json.getInt("lactationNumber"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$user(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$user((int) json.getInt("user"));
            }
        }
        if (json.has("ageOfEmbryoInDays")) {
            if (json.isNull("ageOfEmbryoInDays")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$ageOfEmbryoInDays(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$ageOfEmbryoInDays((int) json.getInt("ageOfEmbryoInDays"));
            }
        }
        if (json.has("bloodDischargeDate")) {
            if (json.isNull("bloodDischargeDate")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bloodDischargeDate(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bloodDischargeDate((String) json.getString("bloodDischargeDate"));
            }
        }
        if (json.has("breeder")) {
            if (json.isNull("breeder")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$breeder(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$breeder((int) json.getInt("breeder"));
            }
        }
        if (json.has("bull")) {
            if (json.isNull("bull")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bull(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bull((String) json.getString("bull"));
            }
        }
        if (json.has("donorORN")) {
            if (json.isNull("donorORN")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$donorORN(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$donorORN((String) json.getString("donorORN"));
            }
        }
        if (json.has("heatEvent")) {
            if (json.isNull("heatEvent")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEvent(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEvent((String) json.getString("heatEvent"));
            }
        }
        if (json.has("inseminationDateTime")) {
            if (json.isNull("inseminationDateTime")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationDateTime(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationDateTime((String) json.getString("inseminationDateTime"));
            }
        }
        if (json.has("inseminationMethod")) {
            if (json.isNull("inseminationMethod")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationMethod(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationMethod((String) json.getString("inseminationMethod"));
            }
        }
        if (json.has("inseminationNumber")) {
            if (json.isNull("inseminationNumber")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationNumber(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationNumber((int) json.getInt("inseminationNumber"));
            }
        }
        // getBoolean throws JSONException when the value cannot be read as a boolean; a JSON null
        // never reaches it because isNull is tested first.
        if (json.has("isLatest")) {
            if (json.isNull("isLatest")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$isLatest(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$isLatest((boolean) json.getBoolean("isLatest"));
            }
        }
        if (json.has("semen")) {
            if (json.isNull("semen")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$semen(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$semen((int) json.getInt("semen"));
            }
        }
        // The only field read with getLong, which matches its Long accessor.
        if (json.has("strawBatchNumber")) {
            if (json.isNull("strawBatchNumber")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$strawBatchNumber(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$strawBatchNumber((long) json.getLong("strawBatchNumber"));
            }
        }
        if (json.has("updateDateTime")) {
            if (json.isNull("updateDateTime")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) json.getString("updateDateTime"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("heatEventDate")) {
            if (json.isNull("heatEventDate")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventDate(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventDate((String) json.getString("heatEventDate"));
            }
        }
        if (json.has("heatEventSign")) {
            if (json.isNull("heatEventSign")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventSign(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventSign((String) json.getString("heatEventSign"));
            }
        }
        if (json.has("heatEventCode")) {
            if (json.isNull("heatEventCode")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventCode(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventCode((String) json.getString("heatEventCode"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$comment(null);
            } else {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$comment((String) json.getString("comment"));
            }
        }
        // A nested object is written first through GroupChangeEventObjectRealmProxy with the same
        // update flag, and the returned object is then linked. Because obj is fully constructed by
        // now, the setter requires that returned object to be managed, valid and in the same
        // Realm.
        if (json.has("groupChangeEvent")) {
            if (json.isNull("groupChangeEvent")) {
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$groupChangeEvent(null);
            } else {
                GroupChangeEventObject groupChangeEventObj = io.realm.GroupChangeEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("groupChangeEvent"), update);
                ((InseminationEventObjectRealmProxyInterface) obj).realmSet$groupChangeEvent(groupChangeEventObj);
            }
        }
        // On the update path this proxy is bound to the existing row; otherwise it is bound to the
        // newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged InseminationEventObject, then copies it into the
     * Realm with copyToRealm at the end. There is no update flag on this path. Names are matched
     * exactly and in any order; the objectGuid key must appear somewhere in the object.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static InseminationEventObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the objectGuid name appears, even with a null value, so a JSON null key
        // passes the final check.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, filled in memory and persisted only at the
        // end.
        InseminationEventObject obj = new InseminationEventObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectGuid")) {
                // peek lets a JSON null be consumed with skipValue, since nextString, nextInt and
                // the other typed reads do not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$objectGuid(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$objectGuid((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("animal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$animal(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$animal((String) reader.nextString());
                }
            } else if (name.equals("lactationNumber")) {
                // nextInt fails with NumberFormatException when the number does not fit an int or
                // is not integral.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$lactationNumber(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$lactationNumber((int) reader.nextInt());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$user((int) reader.nextInt());
                }
            } else if (name.equals("ageOfEmbryoInDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$ageOfEmbryoInDays(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$ageOfEmbryoInDays((int) reader.nextInt());
                }
            } else if (name.equals("bloodDischargeDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bloodDischargeDate(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bloodDischargeDate((String) reader.nextString());
                }
            } else if (name.equals("breeder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$breeder(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$breeder((int) reader.nextInt());
                }
            } else if (name.equals("bull")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bull(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$bull((String) reader.nextString());
                }
            } else if (name.equals("donorORN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$donorORN(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$donorORN((String) reader.nextString());
                }
            } else if (name.equals("heatEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEvent(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEvent((String) reader.nextString());
                }
            } else if (name.equals("inseminationDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationDateTime(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationDateTime((String) reader.nextString());
                }
            } else if (name.equals("inseminationMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationMethod(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationMethod((String) reader.nextString());
                }
            } else if (name.equals("inseminationNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationNumber(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$inseminationNumber((int) reader.nextInt());
                }
            } else if (name.equals("isLatest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$isLatest(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$isLatest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("semen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$semen(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$semen((int) reader.nextInt());
                }
            } else if (name.equals("strawBatchNumber")) {
                // nextLong reads the full 64-bit range for the one Long field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$strawBatchNumber(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$strawBatchNumber((long) reader.nextLong());
                }
            } else if (name.equals("updateDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$updateDateTime(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$updateDateTime((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("heatEventDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventDate(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventDate((String) reader.nextString());
                }
            } else if (name.equals("heatEventSign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventSign(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventSign((String) reader.nextString());
                }
            } else if (name.equals("heatEventCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventCode(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$heatEventCode((String) reader.nextString());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$comment(null);
                } else {
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$comment((String) reader.nextString());
                }
            } else if (name.equals("groupChangeEvent")) {
                // A null link is set explicitly on the unmanaged object; an absent key simply
                // leaves the field as the model's constructor set it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$groupChangeEvent(null);
                } else {
                    // The nested call consumes the whole inner object, so this loop continues with
                    // the next name afterwards.
                    GroupChangeEventObject groupChangeEventObj = io.realm.GroupChangeEventObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((InseminationEventObjectRealmProxyInterface) obj).realmSet$groupChangeEvent(groupChangeEventObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are ignored.
                reader.skipValue();
            }
        }
        // Closes the outer object; a reader positioned anywhere else fails here before anything is
        // persisted by this method.
        reader.endObject();
        // Checked after the whole object was read: a missing key throws, while a key seen with a
        // null value passes.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectGuid'.");
        }
        // Only at this point does the object itself reach the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying any InseminationEventObject into realm. Managed objects from another
     * thread are rejected, and objects already in a Realm with the same path are returned as they
     * are. Otherwise, with update true, a row with the same objectGuid is reused and overwritten
     * by update; in every other case copy creates a new row. cache maps source objects to their
     * results.
     */
    public static InseminationEventObject copyOrUpdate(Realm realm, InseminationEventObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares thread ids, so a proxy whose Realm belongs to another thread is refused before
        // any of its fields are read.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Path equality, not instance equality, decides that no copy is needed, so an object from
        // another Realm instance on the same path comes back unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Fetched here but only used on the update branch, where it binds a proxy to the found
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation resolves to the same managed object, so a
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InseminationEventObject) cachedRealmObject;
        }

        InseminationEventObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InseminationEventObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // The source's key; null is a valid key and is searched with findFirstNull.
            String value = ((InseminationEventObjectRealmProxyInterface) object).realmGet$objectGuid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this key, so the method falls back to copy, which creates one.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the existing row with defaults refused and no exclusions,
                    // so construction cannot reset stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(InseminationEventObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.InseminationEventObjectRealmProxy();
                    // Cached before update fills the fields, so references back to the same source
                    // during update reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the thread-local context from outliving this one
                    // construction.
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row was found. The caller's
        // update flag still goes to copy, so linked objects can be updated even when this row is
        // new.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's objectGuid, copies every value field through the
     * proxy setters, then resolves the link. A source already in cache returns its earlier result
     * without touching the Realm.
     */
    public static InseminationEventObject copy(Realm realm, InseminationEventObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InseminationEventObject) cachedRealmObject;
        }

        // The key is passed at creation because realmSet$objectGuid refuses changes afterwards.
        // The false flag and empty exclusion list differ from the JSON creation path, which passes
        // true and a possible exclusion.
        InseminationEventObject realmObject = realm.createObjectInternal(InseminationEventObject.class, ((InseminationEventObjectRealmProxyInterface) newObject).realmGet$objectGuid(), false, Collections.<String>emptyList());
        // Registered in the cache before the fields are copied, so a link chain that reaches
        // newObject again maps to this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$animal(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$animal());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$lactationNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$lactationNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$user(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$user());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$ageOfEmbryoInDays(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$ageOfEmbryoInDays());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$bloodDischargeDate(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$bloodDischargeDate());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$breeder(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$breeder());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$bull(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$bull());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$donorORN(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$donorORN());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEvent(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEvent());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationDateTime(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationDateTime());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationMethod(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationMethod());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$isLatest(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$isLatest());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$semen(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$semen());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$strawBatchNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$strawBatchNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$description(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$description());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventDate(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventDate());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventSign(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventSign());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventCode(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventCode());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$comment(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$comment());

        // A cached target from this operation is reused. Otherwise the target is copied or updated
        // recursively with the caller's update flag. A null link is written as null.
        GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) newObject).realmGet$groupChangeEvent();
        if (groupChangeEventObj != null) {
            GroupChangeEventObject cachegroupChangeEvent = (GroupChangeEventObject) cache.get(groupChangeEventObj);
            if (cachegroupChangeEvent != null) {
                ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(cachegroupChangeEvent);
            } else {
                ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(io.realm.GroupChangeEventObjectRealmProxy.copyOrUpdate(realm, groupChangeEventObj, update, cache));
            }
        } else {
            ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(null);
        }
        // Returns the managed proxy created above, not the source object.
        return realmObject;
    }

    /**
     * Writes one object into a new row through native table calls, without creating a proxy. A
     * managed object already in a Realm with the same path only has its row index returned. If a
     * row with the same objectGuid exists, throwDuplicatePrimaryKeyException is invoked. Null
     * fields are not written, and the linked GroupChangeEventObject is inserted too unless cache
     * already has it.
     */
    public static long insert(Realm realm, InseminationEventObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InseminationEventObject.class);
        // The native pointer is fetched once and reused for every cell write below.
        long tableNativePtr = table.getNativeTablePointer();
        InseminationEventObjectColumnInfo columnInfo = (InseminationEventObjectColumnInfo) realm.schema.getColumnInfo(InseminationEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The key is read through the interface, so plain model objects and proxies from other
        // Realms are handled alike.
        String primaryKeyValue = ((InseminationEventObjectRealmProxyInterface) object).realmGet$objectGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means the key is free; addEmptyRowWithPrimaryKey creates the row and returns its
        // index.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // A found row means a duplicate key: insert never overwrites, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is followed, so a link chain that reaches this object again gets
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$animal = ((InseminationEventObjectRealmProxyInterface) object).realmGet$animal();
        // Null values are skipped rather than written as nulls, so those cells keep the new row's
        // initial contents.
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        }
        Integer realmGet$lactationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$lactationNumber();
        if (realmGet$lactationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
        }
        Integer realmGet$user = ((InseminationEventObjectRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
        }
        Integer realmGet$ageOfEmbryoInDays = ((InseminationEventObjectRealmProxyInterface) object).realmGet$ageOfEmbryoInDays();
        if (realmGet$ageOfEmbryoInDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, realmGet$ageOfEmbryoInDays, false);
        }
        String realmGet$bloodDischargeDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bloodDischargeDate();
        if (realmGet$bloodDischargeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, realmGet$bloodDischargeDate, false);
        }
        Integer realmGet$breeder = ((InseminationEventObjectRealmProxyInterface) object).realmGet$breeder();
        if (realmGet$breeder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breederIndex, rowIndex, realmGet$breeder, false);
        }
        String realmGet$bull = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bull();
        if (realmGet$bull != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bullIndex, rowIndex, realmGet$bull, false);
        }
        String realmGet$donorORN = ((InseminationEventObjectRealmProxyInterface) object).realmGet$donorORN();
        if (realmGet$donorORN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.donorORNIndex, rowIndex, realmGet$donorORN, false);
        }
        String realmGet$heatEvent = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEvent();
        if (realmGet$heatEvent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventIndex, rowIndex, realmGet$heatEvent, false);
        }
        String realmGet$inseminationDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationDateTime();
        if (realmGet$inseminationDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, realmGet$inseminationDateTime, false);
        }
        String realmGet$inseminationMethod = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationMethod();
        if (realmGet$inseminationMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, realmGet$inseminationMethod, false);
        }
        Integer realmGet$inseminationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationNumber();
        if (realmGet$inseminationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, realmGet$inseminationNumber, false);
        }
        Boolean realmGet$isLatest = ((InseminationEventObjectRealmProxyInterface) object).realmGet$isLatest();
        if (realmGet$isLatest != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
        }
        Integer realmGet$semen = ((InseminationEventObjectRealmProxyInterface) object).realmGet$semen();
        if (realmGet$semen != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.semenIndex, rowIndex, realmGet$semen, false);
        }
        Long realmGet$strawBatchNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$strawBatchNumber();
        if (realmGet$strawBatchNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, realmGet$strawBatchNumber, false);
        }
        String realmGet$updateDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        }
        String realmGet$description = ((InseminationEventObjectRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$heatEventDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventDate();
        if (realmGet$heatEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, realmGet$heatEventDate, false);
        }
        String realmGet$heatEventSign = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventSign();
        if (realmGet$heatEventSign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, realmGet$heatEventSign, false);
        }
        String realmGet$heatEventCode = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventCode();
        if (realmGet$heatEventCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, realmGet$heatEventCode, false);
        }
        String realmGet$comment = ((InseminationEventObjectRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }

        GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) object).realmGet$groupChangeEvent();
        if (groupChangeEventObj != null) {
            // Here cache holds row indexes, not proxies; an object already written in this
            // operation is linked by its cached index.
            Long cachegroupChangeEvent = cache.get(groupChangeEventObj);
            if (cachegroupChangeEvent == null) {
                cachegroupChangeEvent = io.realm.GroupChangeEventObjectRealmProxy.insert(realm, groupChangeEventObj, cache);
            }
            // Every write in insert passes the trailing false flag, unlike the true flag the
            // setters pass during construction.
            Table.nativeSetLink(tableNativePtr, columnInfo.groupChangeEventIndex, rowIndex, cachegroupChangeEvent, false);
        }
        // The returned index is what callers store for this object in their own cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in cache are skipped, managed objects at the same path are
     * recorded with their row index, and every other object is inserted under the same
     * duplicate-key and null rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InseminationEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        InseminationEventObjectColumnInfo columnInfo = (InseminationEventObjectColumnInfo) realm.schema.getColumnInfo(InseminationEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        InseminationEventObject object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (InseminationEventObject) objects.next();
            // Skips objects already written earlier in this batch or while following links of
            // earlier objects, so each source object gets one row.
            if(!cache.containsKey(object)) {
                // Recording the existing index lets later objects in the batch link to this one
                // without re-inserting it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((InseminationEventObjectRealmProxyInterface) object).realmGet$objectGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // As in the single-object insert, the cache entry comes before any field or link
                // is written.
                cache.put(object, rowIndex);
                String realmGet$animal = ((InseminationEventObjectRealmProxyInterface) object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                }
                Integer realmGet$lactationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$lactationNumber();
                if (realmGet$lactationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
                }
                Integer realmGet$user = ((InseminationEventObjectRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
                }
                Integer realmGet$ageOfEmbryoInDays = ((InseminationEventObjectRealmProxyInterface) object).realmGet$ageOfEmbryoInDays();
                if (realmGet$ageOfEmbryoInDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, realmGet$ageOfEmbryoInDays, false);
                }
                String realmGet$bloodDischargeDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bloodDischargeDate();
                if (realmGet$bloodDischargeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, realmGet$bloodDischargeDate, false);
                }
                Integer realmGet$breeder = ((InseminationEventObjectRealmProxyInterface) object).realmGet$breeder();
                if (realmGet$breeder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.breederIndex, rowIndex, realmGet$breeder, false);
                }
                String realmGet$bull = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bull();
                if (realmGet$bull != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bullIndex, rowIndex, realmGet$bull, false);
                }
                String realmGet$donorORN = ((InseminationEventObjectRealmProxyInterface) object).realmGet$donorORN();
                if (realmGet$donorORN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.donorORNIndex, rowIndex, realmGet$donorORN, false);
                }
                String realmGet$heatEvent = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEvent();
                if (realmGet$heatEvent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventIndex, rowIndex, realmGet$heatEvent, false);
                }
                String realmGet$inseminationDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationDateTime();
                if (realmGet$inseminationDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, realmGet$inseminationDateTime, false);
                }
                String realmGet$inseminationMethod = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationMethod();
                if (realmGet$inseminationMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, realmGet$inseminationMethod, false);
                }
                Integer realmGet$inseminationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationNumber();
                if (realmGet$inseminationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, realmGet$inseminationNumber, false);
                }
                Boolean realmGet$isLatest = ((InseminationEventObjectRealmProxyInterface) object).realmGet$isLatest();
                if (realmGet$isLatest != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
                }
                Integer realmGet$semen = ((InseminationEventObjectRealmProxyInterface) object).realmGet$semen();
                if (realmGet$semen != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.semenIndex, rowIndex, realmGet$semen, false);
                }
                Long realmGet$strawBatchNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$strawBatchNumber();
                if (realmGet$strawBatchNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, realmGet$strawBatchNumber, false);
                }
                String realmGet$updateDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                }
                String realmGet$description = ((InseminationEventObjectRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$heatEventDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventDate();
                if (realmGet$heatEventDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, realmGet$heatEventDate, false);
                }
                String realmGet$heatEventSign = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventSign();
                if (realmGet$heatEventSign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, realmGet$heatEventSign, false);
                }
                String realmGet$heatEventCode = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventCode();
                if (realmGet$heatEventCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, realmGet$heatEventCode, false);
                }
                String realmGet$comment = ((InseminationEventObjectRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                }

                // The linked object is inserted through the single-object insert of its own class,
                // sharing the same cache.
                GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) object).realmGet$groupChangeEvent();
                if (groupChangeEventObj != null) {
                    Long cachegroupChangeEvent = cache.get(groupChangeEventObj);
                    if (cachegroupChangeEvent == null) {
                        cachegroupChangeEvent = io.realm.GroupChangeEventObjectRealmProxy.insert(realm, groupChangeEventObj, cache);
                    }
                    // Sets the link through table.setLink instead of the native call used in the
                    // single-object insert; both receive the target's row index and false.
                    table.setLink(columnInfo.groupChangeEventIndex, rowIndex, cachegroupChangeEvent, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same objectGuid is reused instead of rejected. Because that
     * row may hold old values, every field is written: null values clear their cells with
     * nativeSetNull and a null link is removed with nativeNullifyLink. The row then mirrors the
     * object.
     */
    public static long insertOrUpdate(Realm realm, InseminationEventObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InseminationEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        InseminationEventObjectColumnInfo columnInfo = (InseminationEventObjectColumnInfo) realm.schema.getColumnInfo(InseminationEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((InseminationEventObjectRealmProxyInterface) object).realmGet$objectGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row's index is used as is.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before the link is followed, matching insert, so chains that return to this
        // object reuse the row.
        cache.put(object, rowIndex);
        String realmGet$animal = ((InseminationEventObjectRealmProxyInterface) object).realmGet$animal();
        if (realmGet$animal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
        } else {
            // An explicit null write is needed on the update path; without it an old value would
            // survive when the object's field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
        }
        Integer realmGet$lactationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$lactationNumber();
        if (realmGet$lactationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, false);
        }
        Integer realmGet$user = ((InseminationEventObjectRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex, false);
        }
        Integer realmGet$ageOfEmbryoInDays = ((InseminationEventObjectRealmProxyInterface) object).realmGet$ageOfEmbryoInDays();
        if (realmGet$ageOfEmbryoInDays != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, realmGet$ageOfEmbryoInDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, false);
        }
        String realmGet$bloodDischargeDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bloodDischargeDate();
        if (realmGet$bloodDischargeDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, realmGet$bloodDischargeDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, false);
        }
        Integer realmGet$breeder = ((InseminationEventObjectRealmProxyInterface) object).realmGet$breeder();
        if (realmGet$breeder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.breederIndex, rowIndex, realmGet$breeder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.breederIndex, rowIndex, false);
        }
        String realmGet$bull = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bull();
        if (realmGet$bull != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bullIndex, rowIndex, realmGet$bull, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bullIndex, rowIndex, false);
        }
        String realmGet$donorORN = ((InseminationEventObjectRealmProxyInterface) object).realmGet$donorORN();
        if (realmGet$donorORN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.donorORNIndex, rowIndex, realmGet$donorORN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.donorORNIndex, rowIndex, false);
        }
        String realmGet$heatEvent = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEvent();
        if (realmGet$heatEvent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventIndex, rowIndex, realmGet$heatEvent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heatEventIndex, rowIndex, false);
        }
        String realmGet$inseminationDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationDateTime();
        if (realmGet$inseminationDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, realmGet$inseminationDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, false);
        }
        String realmGet$inseminationMethod = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationMethod();
        if (realmGet$inseminationMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, realmGet$inseminationMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, false);
        }
        Integer realmGet$inseminationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationNumber();
        if (realmGet$inseminationNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, realmGet$inseminationNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, false);
        }
        Boolean realmGet$isLatest = ((InseminationEventObjectRealmProxyInterface) object).realmGet$isLatest();
        if (realmGet$isLatest != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isLatestIndex, rowIndex, false);
        }
        Integer realmGet$semen = ((InseminationEventObjectRealmProxyInterface) object).realmGet$semen();
        if (realmGet$semen != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.semenIndex, rowIndex, realmGet$semen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.semenIndex, rowIndex, false);
        }
        Long realmGet$strawBatchNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$strawBatchNumber();
        if (realmGet$strawBatchNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, realmGet$strawBatchNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, false);
        }
        String realmGet$updateDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
        }
        String realmGet$description = ((InseminationEventObjectRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$heatEventDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventDate();
        if (realmGet$heatEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, realmGet$heatEventDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, false);
        }
        String realmGet$heatEventSign = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventSign();
        if (realmGet$heatEventSign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, realmGet$heatEventSign, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, false);
        }
        String realmGet$heatEventCode = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventCode();
        if (realmGet$heatEventCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, realmGet$heatEventCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, false);
        }
        String realmGet$comment = ((InseminationEventObjectRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }

        // Same link resolution as insert, but with upsert semantics for the target as well.
        GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) object).realmGet$groupChangeEvent();
        if (groupChangeEventObj != null) {
            Long cachegroupChangeEvent = cache.get(groupChangeEventObj);
            if (cachegroupChangeEvent == null) {
                // The linked object is also upserted, so a target whose key already exists is
                // overwritten instead of causing a duplicate-key failure.
                cachegroupChangeEvent = io.realm.GroupChangeEventObjectRealmProxy.insertOrUpdate(realm, groupChangeEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.groupChangeEventIndex, rowIndex, cachegroupChangeEvent, false);
        } else {
            // Removes any link the reused row had when the object has no groupChangeEvent.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.groupChangeEventIndex, rowIndex);
        }
        // The index returned refers either to the reused row or to the newly added one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with lookups shared across all objects. Each uncached object
     * either reuses the row with its key or gets a new one, and all fields, nulls included, are
     * written so the row mirrors the object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InseminationEventObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        InseminationEventObjectColumnInfo columnInfo = (InseminationEventObjectColumnInfo) realm.schema.getColumnInfo(InseminationEventObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        InseminationEventObject object = null;
        while (objects.hasNext()) {
            object = (InseminationEventObject) objects.next();
            // Objects already written in this batch, directly or as link targets, are not written
            // a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((InseminationEventObjectRealmProxyInterface) object).realmGet$objectGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key adds a row; a found key simply redirects all writes below to that
                // row.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$animal = ((InseminationEventObjectRealmProxyInterface) object).realmGet$animal();
                if (realmGet$animal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animalIndex, rowIndex, realmGet$animal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.animalIndex, rowIndex, false);
                }
                Integer realmGet$lactationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$lactationNumber();
                if (realmGet$lactationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, realmGet$lactationNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lactationNumberIndex, rowIndex, false);
                }
                Integer realmGet$user = ((InseminationEventObjectRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIndex, rowIndex, realmGet$user, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIndex, rowIndex, false);
                }
                Integer realmGet$ageOfEmbryoInDays = ((InseminationEventObjectRealmProxyInterface) object).realmGet$ageOfEmbryoInDays();
                if (realmGet$ageOfEmbryoInDays != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, realmGet$ageOfEmbryoInDays, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageOfEmbryoInDaysIndex, rowIndex, false);
                }
                String realmGet$bloodDischargeDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bloodDischargeDate();
                if (realmGet$bloodDischargeDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, realmGet$bloodDischargeDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bloodDischargeDateIndex, rowIndex, false);
                }
                Integer realmGet$breeder = ((InseminationEventObjectRealmProxyInterface) object).realmGet$breeder();
                if (realmGet$breeder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.breederIndex, rowIndex, realmGet$breeder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.breederIndex, rowIndex, false);
                }
                String realmGet$bull = ((InseminationEventObjectRealmProxyInterface) object).realmGet$bull();
                if (realmGet$bull != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bullIndex, rowIndex, realmGet$bull, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bullIndex, rowIndex, false);
                }
                String realmGet$donorORN = ((InseminationEventObjectRealmProxyInterface) object).realmGet$donorORN();
                if (realmGet$donorORN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.donorORNIndex, rowIndex, realmGet$donorORN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.donorORNIndex, rowIndex, false);
                }
                String realmGet$heatEvent = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEvent();
                if (realmGet$heatEvent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventIndex, rowIndex, realmGet$heatEvent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heatEventIndex, rowIndex, false);
                }
                String realmGet$inseminationDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationDateTime();
                if (realmGet$inseminationDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, realmGet$inseminationDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inseminationDateTimeIndex, rowIndex, false);
                }
                String realmGet$inseminationMethod = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationMethod();
                if (realmGet$inseminationMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, realmGet$inseminationMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inseminationMethodIndex, rowIndex, false);
                }
                Integer realmGet$inseminationNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$inseminationNumber();
                if (realmGet$inseminationNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, realmGet$inseminationNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inseminationNumberIndex, rowIndex, false);
                }
                Boolean realmGet$isLatest = ((InseminationEventObjectRealmProxyInterface) object).realmGet$isLatest();
                if (realmGet$isLatest != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isLatestIndex, rowIndex, realmGet$isLatest, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isLatestIndex, rowIndex, false);
                }
                Integer realmGet$semen = ((InseminationEventObjectRealmProxyInterface) object).realmGet$semen();
                if (realmGet$semen != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.semenIndex, rowIndex, realmGet$semen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.semenIndex, rowIndex, false);
                }
                Long realmGet$strawBatchNumber = ((InseminationEventObjectRealmProxyInterface) object).realmGet$strawBatchNumber();
                if (realmGet$strawBatchNumber != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, realmGet$strawBatchNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strawBatchNumberIndex, rowIndex, false);
                }
                String realmGet$updateDateTime = ((InseminationEventObjectRealmProxyInterface) object).realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, realmGet$updateDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateTimeIndex, rowIndex, false);
                }
                String realmGet$description = ((InseminationEventObjectRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$heatEventDate = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventDate();
                if (realmGet$heatEventDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, realmGet$heatEventDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heatEventDateIndex, rowIndex, false);
                }
                String realmGet$heatEventSign = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventSign();
                if (realmGet$heatEventSign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, realmGet$heatEventSign, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heatEventSignIndex, rowIndex, false);
                }
                String realmGet$heatEventCode = ((InseminationEventObjectRealmProxyInterface) object).realmGet$heatEventCode();
                if (realmGet$heatEventCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, realmGet$heatEventCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heatEventCodeIndex, rowIndex, false);
                }
                String realmGet$comment = ((InseminationEventObjectRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }

                // Link targets are upserted through their own class with the shared cache, so a
                // target reachable from several objects is written once.
                GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) object).realmGet$groupChangeEvent();
                if (groupChangeEventObj != null) {
                    Long cachegroupChangeEvent = cache.get(groupChangeEventObj);
                    if (cachegroupChangeEvent == null) {
                        cachegroupChangeEvent = io.realm.GroupChangeEventObjectRealmProxy.insertOrUpdate(realm, groupChangeEventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.groupChangeEventIndex, rowIndex, cachegroupChangeEvent, false);
                } else {
                    // A null link clears whatever link the reused row held before.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.groupChangeEventIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds unmanaged copies of a managed object and its linked objects, up to maxDepth.
     * currentDepth counts links followed from the root. Past maxDepth, or for a null input, it
     * returns null. Example: with maxDepth 0 the root's fields are copied, then the
     * groupChangeEvent call runs at depth 1 > 0 and returns null, so the copy has no link.
     */
    public static InseminationEventObject createDetachedCopy(InseminationEventObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        InseminationEventObject unmanagedObject;
        // The cache maps each managed source to its copy and the smallest depth at which it was
        // copied, so a shared target becomes one unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InseminationEventObject)cachedObject.object;
            }
            // Example with maxDepth 3: an object first copied at depth 3 has its link cut off,
            // because that call runs at depth 4. If it is reached again at depth 1, its fields are
            // refilled and minDepth drops to 1, so its link is copied at depth 2.
            unmanagedObject = (InseminationEventObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new InseminationEventObject();
            // New entries are registered before the fields and link are copied, so a link that
            // leads back here reuses this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$objectGuid(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$objectGuid());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$animal(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$animal());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$lactationNumber(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$lactationNumber());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$user(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$user());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$ageOfEmbryoInDays(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$ageOfEmbryoInDays());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$bloodDischargeDate(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$bloodDischargeDate());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$breeder(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$breeder());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$bull(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$bull());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$donorORN(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$donorORN());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$heatEvent(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$heatEvent());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$inseminationDateTime(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$inseminationDateTime());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$inseminationMethod(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$inseminationMethod());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$inseminationNumber(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$inseminationNumber());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$isLatest(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$isLatest());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$semen(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$semen());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$strawBatchNumber(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$strawBatchNumber());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$updateDateTime(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$updateDateTime());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$description(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$description());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$heatEventDate(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$heatEventDate());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$heatEventSign(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$heatEventSign());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$heatEventCode(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$heatEventCode());
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$comment(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$comment());

        // Deep copy of groupChangeEvent
        ((InseminationEventObjectRealmProxyInterface) unmanagedObject).realmSet$groupChangeEvent(io.realm.GroupChangeEventObjectRealmProxy.createDetachedCopy(((InseminationEventObjectRealmProxyInterface) realmObject).realmGet$groupChangeEvent(), currentDepth + 1, maxDepth, cache));
        // The copy has no Realm binding, so later changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except objectGuid on an existing managed row with the source's
     * values, nulls included, so the row mirrors the source. The key is left out because the row
     * was found by that key and its setter refuses changes. The link goes through the cache or
     * copyOrUpdate with update forced to true.
     */
    static InseminationEventObject update(Realm realm, InseminationEventObject realmObject, InseminationEventObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$animal(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$animal());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$lactationNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$lactationNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$user(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$user());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$ageOfEmbryoInDays(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$ageOfEmbryoInDays());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$bloodDischargeDate(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$bloodDischargeDate());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$breeder(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$breeder());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$bull(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$bull());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$donorORN(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$donorORN());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEvent(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEvent());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationDateTime(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationDateTime());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationMethod(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationMethod());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$inseminationNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$inseminationNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$isLatest(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$isLatest());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$semen(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$semen());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$strawBatchNumber(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$strawBatchNumber());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$updateDateTime(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$updateDateTime());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$description(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$description());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventDate(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventDate());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventSign(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventSign());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$heatEventCode(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$heatEventCode());
        ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$comment(((InseminationEventObjectRealmProxyInterface) newObject).realmGet$comment());
        // The link follows the same three cases as copy, except that the recursive copyOrUpdate
        // always passes true, so an existing linked row is updated rather than duplicated.
        GroupChangeEventObject groupChangeEventObj = ((InseminationEventObjectRealmProxyInterface) newObject).realmGet$groupChangeEvent();
        if (groupChangeEventObj != null) {
            GroupChangeEventObject cachegroupChangeEvent = (GroupChangeEventObject) cache.get(groupChangeEventObj);
            if (cachegroupChangeEvent != null) {
                ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(cachegroupChangeEvent);
            } else {
                ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(io.realm.GroupChangeEventObjectRealmProxy.copyOrUpdate(realm, groupChangeEventObj, true, cache));
            }
        } else {
            ((InseminationEventObjectRealmProxyInterface) realmObject).realmSet$groupChangeEvent(null);
        }
        // Returns the same managed object that was passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Exposes the binding for code that handles RealmObjectProxy generally, such as the thread and
     * same-path checks in copyOrUpdate and insert.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm path, the table name and the row index, not from field values.
     * Two proxies for the same row hash alike, and a row's hash does not change when its fields
     * do.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17/31 combination; a null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its upper half. For index 5 this
        // adds 5. For index 4294967297 (2^32+1) the XOR gives 2^32, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Consistent with hashCode: two proxies are equal when they share the Realm path, table name
     * and row index. Objects of any other class, including plain unmanaged InseminationEventObject
     * instances, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only this exact proxy class qualifies.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.InseminationEventObjectRealmProxy aInseminationEventObject = (io.realm.InseminationEventObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInseminationEventObject.proxyState.getRealm$realm().getPath();
        // A null-tolerant comparison: two null paths count as equal, but one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInseminationEventObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aInseminationEventObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
