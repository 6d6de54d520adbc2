/*
 * Maps the AnimalActionSettingObject model onto a Realm table of 18 columns and moves data between
 * that table, JSON input and plain unmanaged model objects. The table has one integer primary key,
 * "key", plus nullable string, boolean and integer columns. A proxy instance is bound to one table
 * row: the static creators put the Realm, the row and the column indices into the thread-local
 * BaseRealm.objectContext, construct the proxy, and clear the context in a finally block;
 * realm$injectObjectContext copies those values into proxyState while the context is set. Each
 * realmGet$/realmSet$ pair then reads or writes that row through the indices in the nested
 * ColumnInfo class, which validateTable builds after checking the stored table against the
 * expected schema. The copy, insert and insertOrUpdate families share a caller-supplied identity
 * cache, so an object reached twice in one operation maps to one row, and createDetachedCopy goes
 * the other way, filling a plain model object from a managed one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.delprotouch.model.AnimalActionSettingObject;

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
 * Extends the model so a managed row can be passed wherever an AnimalActionSettingObject is
 * expected. Its realmGet$/realmSet$ methods read and write the bound row rather than Java fields,
 * so on a proxy the row is the source of truth for every value.
 */
public class AnimalActionSettingObjectRealmProxy extends AnimalActionSettingObject
			implements RealmObjectProxy, AnimalActionSettingObjectRealmProxyInterface {

	/**
	 * Holds, for one Realm file, the column index of each of the 18 fields, plus a name-to-index
	 * map handed to the ColumnInfo base through setIndicesMap. Indices are looked up by column
	 * name, so the stored column order doesn't have to match the field order used in this class.
	 */
	static final class AnimalActionSettingObjectColumnInfo extends ColumnInfo
			implements Cloneable {

		/**
		 * Every accessor and every native write in the enclosing class reaches the row through one
		 * of these fields, so they must be filled before any proxy reads data. The constructor and
		 * copyColumnInfoFrom are the only places in this class that assign them.
		 */
		public long keyIndex;
		public long actionTypeIndex;
		public long activeIndex;
		public long animalMilkSettingIndex;
		public long endDateIndex;
		public long foreverIndex;
		public long isValidForSession1Index;
		public long isValidForSession2Index;
		public long isValidForSession3Index;
		public long isValidForSession4Index;
		public long isValidForSession5Index;
		public long isValidForSession6Index;
		public long isValidForSession7Index;
		public long isValidForSession8Index;
		public long isValidForSession9Index;
		public long isValidForSession10Index;
		public long startDateIndex;
		public long lastUpdatedTimeIndex;

		/**
		 * Resolves all 18 indices from the given table, passing the file path, the class name and
		 * each column name to getValidColumnIndex, and records each result under its field name.
		 * The map keys are the same strings as FIELD_NAMES and the schema in
		 * createRealmObjectSchema, so renaming a field means changing all three places in step.
		 */
		AnimalActionSettingObjectColumnInfo(String path, Table table) {
			// Sized for the 18 entries. HashMap rounds a capacity of 18 up to a table of 32
			// buckets, with a resize threshold of 32 × 0.75 = 24, so none of the puts below
			// triggers a rehash.
			final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
			this.keyIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "key");
			indicesMap.put("key", this.keyIndex);
			this.actionTypeIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "actionType");
			indicesMap.put("actionType", this.actionTypeIndex);
			this.activeIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "active");
			indicesMap.put("active", this.activeIndex);
			this.animalMilkSettingIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "animalMilkSetting");
			indicesMap.put("animalMilkSetting", this.animalMilkSettingIndex);
			this.endDateIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "endDate");
			indicesMap.put("endDate", this.endDateIndex);
			this.foreverIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "forever");
			indicesMap.put("forever", this.foreverIndex);
			this.isValidForSession1Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession1");
			indicesMap.put("isValidForSession1", this.isValidForSession1Index);
			this.isValidForSession2Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession2");
			indicesMap.put("isValidForSession2", this.isValidForSession2Index);
			this.isValidForSession3Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession3");
			indicesMap.put("isValidForSession3", this.isValidForSession3Index);
			this.isValidForSession4Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession4");
			indicesMap.put("isValidForSession4", this.isValidForSession4Index);
			this.isValidForSession5Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession5");
			indicesMap.put("isValidForSession5", this.isValidForSession5Index);
			this.isValidForSession6Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession6");
			indicesMap.put("isValidForSession6", this.isValidForSession6Index);
			this.isValidForSession7Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession7");
			indicesMap.put("isValidForSession7", this.isValidForSession7Index);
			this.isValidForSession8Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession8");
			indicesMap.put("isValidForSession8", this.isValidForSession8Index);
			this.isValidForSession9Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession9");
			indicesMap.put("isValidForSession9", this.isValidForSession9Index);
			this.isValidForSession10Index = getValidColumnIndex(path, table, "AnimalActionSettingObject", "isValidForSession10");
			indicesMap.put("isValidForSession10", this.isValidForSession10Index);
			this.startDateIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "startDate");
			indicesMap.put("startDate", this.startDateIndex);
			this.lastUpdatedTimeIndex = getValidColumnIndex(path, table, "AnimalActionSettingObject", "lastUpdatedTime");
			indicesMap.put("lastUpdatedTime", this.lastUpdatedTimeIndex);

			// Publishes the finished map to the base class only after all 18 lookups have
			// returned. If any getValidColumnIndex call throws, the constructor leaves before this
			// line, so no partial map is ever set.
			setIndicesMap(indicesMap);
		}

		/**
		 * Overwrites every index field and the map with those of another instance, in place.
		 * Proxies keep the ColumnInfo reference they received in realm$injectObjectContext, so
		 * when that same instance is updated here, those proxies read the new positions. The
		 * argument must be an AnimalActionSettingObjectColumnInfo; any other ColumnInfo subtype
		 * fails the cast with ClassCastException.
		 */
		@Override
		public final void copyColumnInfoFrom(ColumnInfo other) {
			final AnimalActionSettingObjectColumnInfo otherInfo = (AnimalActionSettingObjectColumnInfo) other;
			this.keyIndex = otherInfo.keyIndex;
			this.actionTypeIndex = otherInfo.actionTypeIndex;
			this.activeIndex = otherInfo.activeIndex;
			this.animalMilkSettingIndex = otherInfo.animalMilkSettingIndex;
			this.endDateIndex = otherInfo.endDateIndex;
			this.foreverIndex = otherInfo.foreverIndex;
			this.isValidForSession1Index = otherInfo.isValidForSession1Index;
			this.isValidForSession2Index = otherInfo.isValidForSession2Index;
			this.isValidForSession3Index = otherInfo.isValidForSession3Index;
			this.isValidForSession4Index = otherInfo.isValidForSession4Index;
			this.isValidForSession5Index = otherInfo.isValidForSession5Index;
			this.isValidForSession6Index = otherInfo.isValidForSession6Index;
			this.isValidForSession7Index = otherInfo.isValidForSession7Index;
			this.isValidForSession8Index = otherInfo.isValidForSession8Index;
			this.isValidForSession9Index = otherInfo.isValidForSession9Index;
			this.isValidForSession10Index = otherInfo.isValidForSession10Index;
			this.startDateIndex = otherInfo.startDateIndex;
			this.lastUpdatedTimeIndex = otherInfo.lastUpdatedTimeIndex;

			setIndicesMap(otherInfo.getIndicesMap());
		}

		/**
		 * Returns the base class's clone typed as this class, so callers can read keyIndex and the
		 * other fields without casting. The cast depends on the base clone keeping the runtime
		 * class, as Object.clone does.
		 */
		@Override
		public final AnimalActionSettingObjectColumnInfo clone() {
			return (AnimalActionSettingObjectColumnInfo) super.clone();
		}

	}
	/**
	 * This is the index set the proxy reads through. It is assigned once in
	 * realm$injectObjectContext from the thread-local context and is null until then.
	 */
	private AnimalActionSettingObjectColumnInfo columnInfo;
	/**
	 * Binds the proxy to its Realm instance and row. It stays null until realm$injectObjectContext
	 * runs, and every accessor below dereferences it, so a proxy used before injection fails with
	 * NullPointerException.
	 */
	private ProxyState<AnimalActionSettingObject> proxyState;
	/**
	 * Field names in schema order. The static block below fills the list once per class load and
	 * wraps it as unmodifiable, so callers of getFieldNames get a list whose add or remove calls
	 * throw UnsupportedOperationException.
	 */
	private static final List<String> FIELD_NAMES;
	static {
		List<String> fieldNames = new ArrayList<String>();
		fieldNames.add("key");
		fieldNames.add("actionType");
		fieldNames.add("active");
		fieldNames.add("animalMilkSetting");
		fieldNames.add("endDate");
		fieldNames.add("forever");
		fieldNames.add("isValidForSession1");
		fieldNames.add("isValidForSession2");
		fieldNames.add("isValidForSession3");
		fieldNames.add("isValidForSession4");
		fieldNames.add("isValidForSession5");
		fieldNames.add("isValidForSession6");
		fieldNames.add("isValidForSession7");
		fieldNames.add("isValidForSession8");
		fieldNames.add("isValidForSession9");
		fieldNames.add("isValidForSession10");
		fieldNames.add("startDate");
		fieldNames.add("lastUpdatedTime");
		FIELD_NAMES = Collections.unmodifiableList(fieldNames);
	}

	/**
	 * Package-private, so only code in io.realm can create proxies, and here that happens only
	 * while BaseRealm.objectContext holds the row to bind, as in createOrUpdateUsingJsonObject and
	 * copyOrUpdate.
	 */
	AnimalActionSettingObjectRealmProxy() {
		// Ends the construction phase. proxyState has to be set by realm$injectObjectContext
		// before this body runs, or this line throws NullPointerException. From here on the
		// setters check the Realm and write through the Row instead of treating values as
		// defaults.
		proxyState.setConstructionFinished();
	}

	/**
	 * Copies the Realm, the row, the column info, the default-value flag and the excluded fields
	 * out of the thread-local context into a new ProxyState. The early return makes a second call
	 * a no-op, so the first binding sticks even if the context has changed since. The method reads
	 * whatever the current thread's context holds, so it must run between objectContext.set and
	 * objectContext.clear.
	 */
	@SuppressWarnings("cast")
	@Override
	public void realm$injectObjectContext() {
		if (this.proxyState != null) {
			return;
		}
		final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
		// The cast assumes the context was set with this class's column info. The creators in this
		// class do that by passing realm.schema.getColumnInfo(AnimalActionSettingObject.class).
		this.columnInfo = (AnimalActionSettingObjectColumnInfo) context.getColumnInfo();
		this.proxyState = new ProxyState<AnimalActionSettingObject>(this);
		proxyState.setRealm$realm(context.getRealm());
		proxyState.setRow$realm(context.getRow());
		// This flag governs the setters during construction. When it is false, values assigned
		// while the object is being built are dropped instead of being written as defaults.
		proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
		proxyState.setExcludeFields$realm(context.getExcludeFields());
	}

	/**
	 * Returns null for a null key cell and otherwise the stored long narrowed to int. checkIfValid
	 * runs first, so a closed Realm or a call from the wrong thread fails before the row is
	 * touched.
	 */
	@SuppressWarnings("cast")
	public Integer realmGet$key() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.keyIndex)) {
			return null;
		}
		// The narrowing cast keeps the low 32 bits, so a stored 4294967301 (2^32 + 5) would come
		// back as 5. The key values written by this class all start as an Integer, which keeps
		// them within int range.
		return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
	}

	/**
	 * The primary key can't be changed through a proxy. During construction the call has no
	 * effect, so a key assigned while the object is being built is ignored. After construction the
	 * call always throws RealmException, even when the value equals the current key. New keys are
	 * set at row creation, through createObjectInternal or addEmptyRowWithPrimaryKey.
	 */
	public void realmSet$key(Integer value) {
		if (proxyState.isUnderConstruction()) {
			// default value of the primary key is always ignored.
			return;
		}

		// This is the real setter when Realm is in managed mode, throw because primary key is changed after insertion
		proxyState.getRealm$realm().checkIfValid();
		throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
	}

	/**
	 * Returns the stored text, or null for a null cell. There is no separate isNull check as in
	 * the boxed getters; a null cell is left to getString itself.
	 */
	@SuppressWarnings("cast")
	public String realmGet$actionType() {
		proxyState.getRealm$realm().checkIfValid();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionTypeIndex);
	}

	/**
	 * There are two paths. While the proxy is under construction, the value is dropped unless the
	 * context accepted defaults; if accepted, it is written straight through the Table, with the
	 * trailing flag true marking it as a default. After construction the setter checks the Realm,
	 * then writes through the Row, storing null as a real null cell.
	 */
	public void realmSet$actionType(String value) {
		if (proxyState.isUnderConstruction()) {
			// The flag is whatever the context held when the proxy was bound. The proxies this
			// class builds for existing rows, in createOrUpdateUsingJsonObject and copyOrUpdate,
			// get false, so for them this branch always returns.
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.actionTypeIndex, $row.getIndex(), true);
				return;
			}
			// Example: an accepted value "X" assigned during construction lands in the column with
			// the default flag set. The same value assigned after construction goes through
			// Row.setString without that flag.
			$row.getTable().setString(columnInfo.actionTypeIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.actionTypeIndex);
			return;
		}
		proxyState.getRow$realm().setString(columnInfo.actionTypeIndex, value);
	}

	/**
	 * Can yield three results: null when the cell is null, otherwise true or false. A caller that
	 * unboxes the result into a boolean gets NullPointerException on a null cell.
	 */
	@SuppressWarnings("cast")
	public Boolean realmGet$active() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.activeIndex)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
	}

	/**
	 * Follows the same construction rules as the string setters. A null Boolean is routed to
	 * setNull first, because passing it to setBoolean would unbox it and throw
	 * NullPointerException.
	 */
	public void realmSet$active(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.activeIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.activeIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.activeIndex);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
	}

	/**
	 * Same null handling as the key getter; the stored long is narrowed to int on the way out.
	 */
	@SuppressWarnings("cast")
	public Integer realmGet$animalMilkSetting() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.animalMilkSettingIndex)) {
			return null;
		}
		return (int) proxyState.getRow$realm().getLong(columnInfo.animalMilkSettingIndex);
	}

	/**
	 * A non-null Integer widens to long for setLong, so 7 is stored as 7L. Null has to be handled
	 * before that, because setLong takes a primitive and unboxing null throws.
	 */
	public void realmSet$animalMilkSetting(Integer value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.animalMilkSettingIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setLong(columnInfo.animalMilkSettingIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.animalMilkSettingIndex);
			return;
		}
		proxyState.getRow$realm().setLong(columnInfo.animalMilkSettingIndex, value);
	}

	/**
	 * Returns the text exactly as stored. No date parsing happens here, so whatever format the
	 * writer used comes back unchanged.
	 */
	@SuppressWarnings("cast")
	public String realmGet$endDate() {
		proxyState.getRealm$realm().checkIfValid();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endDateIndex);
	}

	/**
	 * Follows the same two-phase rule as realmSet$actionType. The string is stored as given, and
	 * its format is not checked.
	 */
	public void realmSet$endDate(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.endDateIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setString(columnInfo.endDateIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
			return;
		}
		proxyState.getRow$realm().setString(columnInfo.endDateIndex, value);
	}

	/**
	 * This is the same three-valued Boolean as realmGet$active, so unboxing the result without a
	 * null check fails on a null cell.
	 */
	@SuppressWarnings("cast")
	public Boolean realmGet$forever() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.foreverIndex)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.foreverIndex);
	}

	/**
	 * As in realmSet$active, a null Boolean clears the cell and never reaches setBoolean, whose
	 * primitive parameter would unbox it.
	 */
	public void realmSet$forever(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.foreverIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.foreverIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.foreverIndex);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.foreverIndex, value);
	}

	/**
	 * First of ten parallel Boolean columns numbered 1 to 10, each with its own index field. The
	 * ten getters differ only in the index they read, so a change to one of them usually has to be
	 * repeated in all ten.
	 */
	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession1() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession1Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession1Index);
	}

	/**
	 * The ten session setters likewise differ only in their index field. Each one drops or
	 * default-writes values during construction and writes through the Row afterwards.
	 */
	public void realmSet$isValidForSession1(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession1Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession1Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession1Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession1Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession2() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession2Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession2Index);
	}

	public void realmSet$isValidForSession2(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession2Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession2Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession2Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession2Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession3() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession3Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession3Index);
	}

	public void realmSet$isValidForSession3(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession3Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession3Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession3Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession3Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession4() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession4Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession4Index);
	}

	public void realmSet$isValidForSession4(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession4Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession4Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession4Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession4Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession5() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession5Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession5Index);
	}

	public void realmSet$isValidForSession5(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession5Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession5Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession5Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession5Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession6() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession6Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession6Index);
	}

	public void realmSet$isValidForSession6(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession6Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession6Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession6Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession6Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession7() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession7Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession7Index);
	}

	public void realmSet$isValidForSession7(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession7Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession7Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession7Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession7Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession8() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession8Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession8Index);
	}

	public void realmSet$isValidForSession8(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession8Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession8Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession8Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession8Index, value);
	}

	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession9() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession9Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession9Index);
	}

	public void realmSet$isValidForSession9(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession9Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession9Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession9Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession9Index, value);
	}

	/**
	 * Reads isValidForSession10Index, which is resolved by name like the others. Its position in
	 * the stored table comes from the file, not from its place in FIELD_NAMES.
	 */
	@SuppressWarnings("cast")
	public Boolean realmGet$isValidForSession10() {
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the getter
		if (proxyState.getRow$realm().isNull(columnInfo.isValidForSession10Index)) {
			return null;
		}
		return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidForSession10Index);
	}

	/**
	 * Last of the session setters; its null and construction handling matches session 1.
	 */
	public void realmSet$isValidForSession10(Boolean value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.isValidForSession10Index, $row.getIndex(), true);
				return;
			}
			$row.getTable().setBoolean(columnInfo.isValidForSession10Index, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		// Null check, then call the setter
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.isValidForSession10Index);
			return;
		}
		proxyState.getRow$realm().setBoolean(columnInfo.isValidForSession10Index, value);
	}

	/**
	 * startDate and lastUpdatedTime are plain strings like endDate; this class neither parses nor
	 * compares them.
	 */
	@SuppressWarnings("cast")
	public String realmGet$startDate() {
		proxyState.getRealm$realm().checkIfValid();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startDateIndex);
	}

	/**
	 * Same two-phase rule as the other string setters: the value is dropped or default-written
	 * while building, then written through the Row.
	 */
	public void realmSet$startDate(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.startDateIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setString(columnInfo.startDateIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
			return;
		}
		proxyState.getRow$realm().setString(columnInfo.startDateIndex, value);
	}

	/**
	 * Returns the stored string or null; the checkIfValid call guards the read, as in the other
	 * getters.
	 */
	@SuppressWarnings("cast")
	public String realmGet$lastUpdatedTime() {
		proxyState.getRealm$realm().checkIfValid();
		return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdatedTimeIndex);
	}

	/**
	 * Nothing in this class fills this value on its own, so after construction it changes only
	 * when a caller sets it or a copy or JSON import writes it.
	 */
	public void realmSet$lastUpdatedTime(String value) {
		if (proxyState.isUnderConstruction()) {
			if (!proxyState.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row $row = proxyState.getRow$realm();
			if (value == null) {
				$row.getTable().setNull(columnInfo.lastUpdatedTimeIndex, $row.getIndex(), true);
				return;
			}
			$row.getTable().setString(columnInfo.lastUpdatedTimeIndex, $row.getIndex(), value, true);
			return;
		}
		proxyState.getRealm$realm().checkIfValid();
		if (value == null) {
			proxyState.getRow$realm().setNull(columnInfo.lastUpdatedTimeIndex);
			return;
		}
		proxyState.getRow$realm().setString(columnInfo.lastUpdatedTimeIndex, value);
	}

	/**
	 * Registers the class in the given schema on the first call and returns the existing entry on
	 * later calls, so calling it twice doesn't add the columns twice. Fields are added in
	 * FIELD_NAMES order.
	 */
	public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
		if (!realmSchema.contains("AnimalActionSettingObject")) {
			RealmObjectSchema realmObjectSchema = realmSchema.create("AnimalActionSettingObject");
			// The three flags mark 'key' as the primary key, indexed, and not required, so the key
			// column may hold null. validateTable checks exactly these properties on an existing
			// file: primary key on keyIndex, a search index, and a nullable column.
			realmObjectSchema.add("key", RealmFieldType.INTEGER, true, true, false);
			// Every other field is added with all three flags false: not a key, not indexed, and
			// nullable. That matches the boxed Boolean, Integer and String types of the accessors.
			realmObjectSchema.add("actionType", RealmFieldType.STRING, false, false, false);
			realmObjectSchema.add("active", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("animalMilkSetting", RealmFieldType.INTEGER, false, false, false);
			realmObjectSchema.add("endDate", RealmFieldType.STRING, false, false, false);
			realmObjectSchema.add("forever", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession1", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession2", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession3", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession4", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession5", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession6", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession7", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession8", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession9", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("isValidForSession10", RealmFieldType.BOOLEAN, false, false, false);
			realmObjectSchema.add("startDate", RealmFieldType.STRING, false, false, false);
			realmObjectSchema.add("lastUpdatedTime", RealmFieldType.STRING, false, false, false);
			return realmObjectSchema;
		}
		// The existing definition is returned as is. It is not compared against the list above;
		// that comparison happens in validateTable.
		return realmSchema.get("AnimalActionSettingObject");
	}

	/**
	 * Checks an open file's table against what this class expects and returns the resolved column
	 * indices. It throws RealmMigrationNeededException, carrying the file path, at the first
	 * mismatch. The checks run in this order: the table exists, the column count, the primary key,
	 * then for each field in turn its presence, type and nullability, and for 'key' also a search
	 * index.
	 */
	public static AnimalActionSettingObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
		if (!sharedRealm.hasTable("class_AnimalActionSettingObject")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AnimalActionSettingObject' class is missing from the schema for this Realm.");
		}
		Table table = sharedRealm.getTable("class_AnimalActionSettingObject");
		// Example: with 20 columns, allowExtraColumns true logs and carries on, while false
		// throws. With 17 columns the method always throws, whatever allowExtraColumns says.
		final long columnCount = table.getColumnCount();
		if (columnCount != 18) {
			if (columnCount < 18) {
				throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
			}
			if (allowExtraColumns) {
				// The extra columns are only logged. Nothing below looks at names outside the 18
				// expected ones, so extras don't affect the remaining checks.
				RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
			} else {
				throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
			}
		}
		// Name-to-type map over every column, extras included. The containsKey and type checks
		// that follow read from it.
		Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
		for (long i = 0; i < columnCount; i++) {
			columnTypes.put(table.getColumnName(i), table.getColumnType(i));
		}

		// The nullability checks below read their column indices from this object, so it is built
		// before them.
		final AnimalActionSettingObjectColumnInfo columnInfo = new AnimalActionSettingObjectColumnInfo(sharedRealm.getPath(), table);

		// The table must have a primary key, and that key must sit on the column ColumnInfo
		// resolved for 'key'. A file keyed on another column fails with a message naming that
		// column.
		if (!table.hasPrimaryKey()) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'key' in existing Realm file. @PrimaryKey was added.");
		} else {
			if (table.getPrimaryKey() != columnInfo.keyIndex) {
				throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field key");
			}
		}

		// Every field goes through the same three checks: the column is present, its stored type
		// is as expected, and it allows null. All these fields are boxed or String in the
		// accessors, so a required, non-nullable column is rejected.
		if (!columnTypes.containsKey("key")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("key") != RealmFieldType.INTEGER) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'key' in existing Realm file.");
		}
		// The key column has to allow null as well. That is what lets the lookups elsewhere in
		// this class search for a null key with findFirstNull or nativeFindFirstNull.
		if (!table.isColumnNullable(columnInfo.keyIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
		}
		// The index is looked up by name with getColumnIndex rather than through
		// columnInfo.keyIndex. A key column without a search index counts as a mismatch.
		if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
		}

		if (!columnTypes.containsKey("actionType")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'actionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("actionType") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'actionType' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.actionTypeIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'actionType' is required. Either set @Required to field 'actionType' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("active")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'active' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.activeIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'active' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'active' or migrate using RealmObjectSchema.setNullable().");
		}

		// animalMilkSetting is the only integer column besides 'key', and its stored type must
		// also be INTEGER.
		if (!columnTypes.containsKey("animalMilkSetting")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animalMilkSetting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("animalMilkSetting") != RealmFieldType.INTEGER) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'animalMilkSetting' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.animalMilkSettingIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animalMilkSetting' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'animalMilkSetting' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("endDate")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'endDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("endDate") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'endDate' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.endDateIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'endDate' is required. Either set @Required to field 'endDate' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("forever")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'forever' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("forever") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'forever' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.foreverIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'forever' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'forever' or migrate using RealmObjectSchema.setNullable().");
		}

		// The ten session columns are checked one after another in number order, each the same
		// three ways as 'active'.
		if (!columnTypes.containsKey("isValidForSession1")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession1") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession1' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession1Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession1' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession1' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession2")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession2") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession2' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession2Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession2' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession2' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession3")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession3") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession3' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession3Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession3' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession3' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession4")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession4") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession4' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession4Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession4' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession4' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession5")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession5") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession5' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession5Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession5' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession5' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession6")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession6' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession6") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession6' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession6Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession6' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession6' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession7")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession7' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession7") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession7' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession7Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession7' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession7' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession8")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession8' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession8") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession8' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession8Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession8' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession8' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession9")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession9' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession9") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession9' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession9Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession9' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession9' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("isValidForSession10")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isValidForSession10' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("isValidForSession10") != RealmFieldType.BOOLEAN) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isValidForSession10' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.isValidForSession10Index)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isValidForSession10' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isValidForSession10' or migrate using RealmObjectSchema.setNullable().");
		}

		if (!columnTypes.containsKey("startDate")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("startDate") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'startDate' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.startDateIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
		}

		// Final check: like the other string columns, this one has to be nullable.
		if (!columnTypes.containsKey("lastUpdatedTime")) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastUpdatedTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
		}
		if (columnTypes.get("lastUpdatedTime") != RealmFieldType.STRING) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastUpdatedTime' in existing Realm file.");
		}
		if (!table.isColumnNullable(columnInfo.lastUpdatedTimeIndex)) {
			throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastUpdatedTime' is required. Either set @Required to field 'lastUpdatedTime' or migrate using RealmObjectSchema.setNullable().");
		}

		// Reached only when all 18 fields have passed. Callers get the index set that the
		// accessors use.
		return columnInfo;
	}

	/**
	 * The internal table name is the class name prefixed with 'class_', the same string
	 * validateTable checks with hasTable.
	 */
	public static String getTableName() {
		return "class_AnimalActionSettingObject";
	}

	/**
	 * Returns the shared read-only list; no copy is made per call.
	 */
	public static List<String> getFieldNames() {
		return FIELD_NAMES;
	}

	/**
	 * Creates or updates a managed object from a JSONObject. With update true it first looks for
	 * an existing row whose key equals the JSON 'key'. A new row is created only if none is found
	 * or update is false, and that requires 'key' to be present. Afterwards only the fields
	 * present in the JSON are written: absent fields keep what the row holds, and an explicit JSON
	 * null clears the field.
	 */
	@SuppressWarnings("cast")
	public static AnimalActionSettingObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
		throws JSONException {
		// No fields are excluded when creating a new row.
		final List<String> excludeFields = Collections.emptyList();
		AnimalActionSettingObjectRealmProxy obj = null;
		if (update) {
			Table table = realm.getTable(AnimalActionSettingObject.class);
			long pkColumnIndex = table.getPrimaryKey();
			long rowIndex = Table.NO_MATCH;
			// org.json's isNull is true both for an explicit null and for a missing name. So with
			// update true and no 'key' in the JSON, this searches for the row whose key is null.
			// If such a row exists it is updated; otherwise the check below throws for the missing
			// key.
			if (json.isNull("key")) {
				rowIndex = table.findFirstNull(pkColumnIndex);
			} else {
				// The lookup reads the key as a long; creation further down reads it with getInt.
				rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("key"));
			}
			if (rowIndex != Table.NO_MATCH) {
				// The proxy constructor runs while the thread-local context holds this row, this
				// class's column info, false for accepting defaults, and no excluded fields. That
				// way realm$injectObjectContext binds the new proxy to the found row.
				final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
				try {
					objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(AnimalActionSettingObject.class), false, Collections.<String> emptyList());
					obj = new io.realm.AnimalActionSettingObjectRealmProxy();
				} finally {
					// Always cleared, even if construction throws, so a later proxy created on
					// this thread can't pick up this row.
					objectContext.clear();
				}
			}
		}
		// Reached when update is false or no row matched the key.
		if (obj == null) {
			if (!json.has("key")) {
				throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
			}
			if (json.isNull("key")) {
				// Creates the row with a null key. The true argument accepts default values, so
				// values assigned while the new object is built are stored as defaults before the
				// JSON fields below overwrite them.
				obj = (io.realm.AnimalActionSettingObjectRealmProxy) realm.createObjectInternal(AnimalActionSettingObject.class, null, true, excludeFields);
			} else {
				// getInt converts the JSON value to int. A key given as the string "12" is
				// accepted by org.json and becomes 12.
				obj = (io.realm.AnimalActionSettingObjectRealmProxy) realm.createObjectInternal(AnimalActionSettingObject.class, json.getInt("key"), true, excludeFields);
			}
		}
		// Each field follows the same pattern: present and null clears the column, present and
		// non-null writes the value, and absent leaves the column untouched. obj has finished
		// construction by now, so these setters write through the Row.
		if (json.has("actionType")) {
			if (json.isNull("actionType")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$actionType(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$actionType((String) json.getString("actionType"));
			}
		}
		// org.json's getBoolean also accepts the strings "true" and "false" in any letter case;
		// any other value throws JSONException.
		if (json.has("active")) {
			if (json.isNull("active")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$active(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
			}
		}
		// A JSON number such as 3.9 becomes 3 through getInt's int conversion.
		if (json.has("animalMilkSetting")) {
			if (json.isNull("animalMilkSetting")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$animalMilkSetting(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$animalMilkSetting((int) json.getInt("animalMilkSetting"));
			}
		}
		if (json.has("endDate")) {
			if (json.isNull("endDate")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$endDate(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$endDate((String) json.getString("endDate"));
			}
		}
		if (json.has("forever")) {
			if (json.isNull("forever")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$forever(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$forever((boolean) json.getBoolean("forever"));
			}
		}
		// The ten session flags are read the same way, each only when its name is present in the
		// JSON.
		if (json.has("isValidForSession1")) {
			if (json.isNull("isValidForSession1")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession1(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession1((boolean) json.getBoolean("isValidForSession1"));
			}
		}
		if (json.has("isValidForSession2")) {
			if (json.isNull("isValidForSession2")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession2(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession2((boolean) json.getBoolean("isValidForSession2"));
			}
		}
		if (json.has("isValidForSession3")) {
			if (json.isNull("isValidForSession3")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession3(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession3((boolean) json.getBoolean("isValidForSession3"));
			}
		}
		if (json.has("isValidForSession4")) {
			if (json.isNull("isValidForSession4")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession4(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession4((boolean) json.getBoolean("isValidForSession4"));
			}
		}
		if (json.has("isValidForSession5")) {
			if (json.isNull("isValidForSession5")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession5(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession5((boolean) json.getBoolean("isValidForSession5"));
			}
		}
		if (json.has("isValidForSession6")) {
			if (json.isNull("isValidForSession6")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession6(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession6((boolean) json.getBoolean("isValidForSession6"));
			}
		}
		if (json.has("isValidForSession7")) {
			if (json.isNull("isValidForSession7")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession7(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession7((boolean) json.getBoolean("isValidForSession7"));
			}
		}
		if (json.has("isValidForSession8")) {
			if (json.isNull("isValidForSession8")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession8(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession8((boolean) json.getBoolean("isValidForSession8"));
			}
		}
		if (json.has("isValidForSession9")) {
			if (json.isNull("isValidForSession9")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession9(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession9((boolean) json.getBoolean("isValidForSession9"));
			}
		}
		if (json.has("isValidForSession10")) {
			if (json.isNull("isValidForSession10")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession10(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession10((boolean) json.getBoolean("isValidForSession10"));
			}
		}
		if (json.has("startDate")) {
			if (json.isNull("startDate")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$startDate(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$startDate((String) json.getString("startDate"));
			}
		}
		if (json.has("lastUpdatedTime")) {
			if (json.isNull("lastUpdatedTime")) {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$lastUpdatedTime(null);
			} else {
				((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$lastUpdatedTime((String) json.getString("lastUpdatedTime"));
			}
		}
		// The returned proxy is bound to either the matched row or the newly created one.
		return obj;
	}

	/**
	 * Reads one JSON object from a stream into a plain model object, then persists it with
	 * realm.copyToRealm. Unlike the JSONObject variant it never looks up an existing row. Names it
	 * doesn't know are skipped, and the primary key must appear somewhere in the object, though
	 * its value may be null.
	 */
	@SuppressWarnings("cast")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static AnimalActionSettingObject createUsingJsonStream(Realm realm, JsonReader reader)
		throws IOException {
		// A plain unmanaged object, so the setters below store into it rather than into a row.
		AnimalActionSettingObject obj = new AnimalActionSettingObject();
		reader.beginObject();
		boolean jsonHasPrimaryKey = false;
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("key")) {
				// For a null token, skipValue consumes the value before the field is set to null.
				// Without it the reader would still be positioned on the null, and the next
				// nextName call would fail.
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$key(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$key((int) reader.nextInt());
				}
				// Set even when the key is null, so {"key": null} passes the check after the loop,
				// while an object with no 'key' name at all does not.
				jsonHasPrimaryKey = true;
			} else if (name.equals("actionType")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$actionType(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$actionType((String) reader.nextString());
				}
			} else if (name.equals("active")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$active(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
				}
			} else if (name.equals("animalMilkSetting")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$animalMilkSetting(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$animalMilkSetting((int) reader.nextInt());
				}
			} else if (name.equals("endDate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$endDate(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$endDate((String) reader.nextString());
				}
			} else if (name.equals("forever")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$forever(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$forever((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession1")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession1(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession1((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession2")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession2(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession2((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession3")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession3(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession3((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession4")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession4(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession4((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession5")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession5(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession5((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession6")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession6(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession6((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession7")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession7(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession7((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession8")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession8(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession8((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession9")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession9(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession9((boolean) reader.nextBoolean());
				}
			} else if (name.equals("isValidForSession10")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession10(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$isValidForSession10((boolean) reader.nextBoolean());
				}
			} else if (name.equals("startDate")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$startDate(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$startDate((String) reader.nextString());
				}
			} else if (name.equals("lastUpdatedTime")) {
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$lastUpdatedTime(null);
				} else {
					((AnimalActionSettingObjectRealmProxyInterface) obj).realmSet$lastUpdatedTime((String) reader.nextString());
				}
			} else {
				// Unknown names are consumed whole, nested objects or arrays included, so extra
				// fields in the input don't break parsing.
				reader.skipValue();
			}
		}
		// The primary-key check comes after endObject, so the whole object has been read from the
		// stream before a missing key is reported.
		reader.endObject();
		if (!jsonHasPrimaryKey) {
			throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
		}
		// The plain object is copied into the Realm and the managed copy is returned; obj itself
		// stays unmanaged.
		return realm.copyToRealm(obj);
	}

	/**
	 * Returns the managed counterpart of object in realm. The checks run in order: an object
	 * managed by a Realm on another thread is rejected; one already managed by a Realm with the
	 * same path comes back unchanged; one already in the cache returns its cached proxy.
	 * Otherwise, if update is true and a row with the same key exists, update copies the fields
	 * onto that row; in every other case copy makes a new row.
	 */
	public static AnimalActionSettingObject copyOrUpdate(Realm realm, AnimalActionSettingObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		// Compares the thread ids of the two Realm instances. A proxy from another thread is
		// refused with IllegalArgumentException before any of its values are read.
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
			throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
		}
		// A matching file path means the object already lives here, so no copy is made and the
		// same instance is returned.
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return object;
		}
		// Fetched here but used only in the update branch, where it binds a proxy to the matched
		// row.
		final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		// The cache is keyed by the source object; a hit means this object was already copied
		// earlier in the same operation.
		RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (AnimalActionSettingObject) cachedRealmObject;
		} else {
			AnimalActionSettingObject realmObject = null;
			// Starts as the caller's update flag and drops to false when no row with the key
			// exists, which routes the call to copy instead of update.
			boolean canUpdate = update;
			if (canUpdate) {
				Table table = realm.getTable(AnimalActionSettingObject.class);
				long pkColumnIndex = table.getPrimaryKey();
				long rowIndex = Table.NO_MATCH;
				// A null key is a real value here: it matches the row whose key column is null,
				// found through findFirstNull.
				Number value = ((AnimalActionSettingObjectRealmProxyInterface) object).realmGet$key();
				if (value == null) {
					rowIndex = table.findFirstNull(pkColumnIndex);
				} else {
					rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
				}
				if (rowIndex == Table.NO_MATCH) {
					canUpdate = false;
				} else {
					try {
						// Binds a new proxy to the matched row the same way
						// createOrUpdateUsingJsonObject does, with defaults not accepted.
						objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(AnimalActionSettingObject.class), false, Collections.<String> emptyList());
						realmObject = new io.realm.AnimalActionSettingObjectRealmProxy();
						// Cached before update runs, so the cache already maps object to this
						// proxy while its fields are being copied.
						cache.put(object, (RealmObjectProxy) realmObject);
					} finally {
						objectContext.clear();
					}
				}
			}
			return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
		}
	}

	/**
	 * Creates a new row keyed by newObject's key, then copies every other field onto it through
	 * the proxy setters. The false argument rejects default values, so only newObject's values end
	 * up in the row. A second call for the same source object within one operation returns the
	 * cached proxy instead of creating another row.
	 */
	public static AnimalActionSettingObject copy(Realm realm, AnimalActionSettingObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (AnimalActionSettingObject) cachedRealmObject;
		} else {
			// Default values are rejected; the fields are filled from 'newObject' below.
			AnimalActionSettingObject realmObject = realm.createObjectInternal(AnimalActionSettingObject.class, ((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
			// Cached right after the row exists, before any field is set.
			cache.put(newObject, (RealmObjectProxy) realmObject);
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$actionType(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$actionType());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$active(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$active());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$animalMilkSetting(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$animalMilkSetting());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$endDate(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$endDate());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$forever(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$forever());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession1(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession1());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession2(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession2());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession3(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession3());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession4(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession4());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession5(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession5());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession6(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession6());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession7(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession7());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession8(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession8());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession9(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession9());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession10(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession10());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$startDate(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$startDate());
			((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$lastUpdatedTime(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$lastUpdatedTime());
			// Every field, null or not, has been written, so the new row matches newObject field
			// for field.
			return realmObject;
		}
	}

	/**
	 * Writes object as a new row through native table calls and returns the row index; the object
	 * itself stays unmanaged. An object already managed by a Realm with the same path just returns
	 * its row index. If a row with the same key is already in the table, the call throws through
	 * throwDuplicatePrimaryKeyException.
	 */
	public static long insert(Realm realm, AnimalActionSettingObject object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		Table table = realm.getTable(AnimalActionSettingObject.class);
		// The static Table.native* calls below take this pointer, and they write without going
		// through proxies or Row objects.
		long tableNativePtr = table.getNativeTablePointer();
		AnimalActionSettingObjectColumnInfo columnInfo = (AnimalActionSettingObjectColumnInfo) realm.schema.getColumnInfo(AnimalActionSettingObject.class);
		long pkColumnIndex = table.getPrimaryKey();
		AnimalActionSettingObjectRealmProxyInterface object_assignField = (AnimalActionSettingObjectRealmProxyInterface) object;
		long rowIndex = Table.NO_MATCH;
		// Kept in a local so the same key can be passed to throwDuplicatePrimaryKeyException if
		// the lookup finds a match.
		Integer primaryKeyValue = (Integer)object_assignField.realmGet$key();
		// Example: key 5 searches for 5 with nativeFindFirstInt, while a null key searches for the
		// row whose key is null. In either case a hit means the key is already taken.
		if (primaryKeyValue == null) {
			rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
		} else {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_assignField.realmGet$key());
		}
		if (rowIndex == Table.NO_MATCH) {
			// Adds a row with only the key set; the other columns are filled below.
			rowIndex = table.addEmptyRowWithPrimaryKey(object_assignField.realmGet$key(), false);
		} else {
			// Throws for a key that is already present, so in that case execution never reaches
			// the field writes below.
			Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
		}
		// Records this object's row in the caller's cache; the iterator version checks the same
		// cache to skip objects it has already written.
		cache.put(object, rowIndex);
		// Only non-null values are written, so a null field leaves the new row's column as the
		// empty row holds it. The trailing false marks each write as a normal value, not a
		// default.
		String realmGet$actionType = object_assignField.realmGet$actionType();
		if (realmGet$actionType != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, realmGet$actionType, false);
		}
		Boolean realmGet$active = object_assignField.realmGet$active();
		if (realmGet$active != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active, false);
		}
		Integer realmGet$animalMilkSetting = object_assignField.realmGet$animalMilkSetting();
		if (realmGet$animalMilkSetting != null) {
			Table.nativeSetLong(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, realmGet$animalMilkSetting, false);
		}
		String realmGet$endDate = object_assignField.realmGet$endDate();
		if (realmGet$endDate != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
		}
		Boolean realmGet$forever = object_assignField.realmGet$forever();
		if (realmGet$forever != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.foreverIndex, rowIndex, realmGet$forever, false);
		}
		Boolean realmGet$isValidForSession1 = object_assignField.realmGet$isValidForSession1();
		if (realmGet$isValidForSession1 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, realmGet$isValidForSession1, false);
		}
		Boolean realmGet$isValidForSession2 = object_assignField.realmGet$isValidForSession2();
		if (realmGet$isValidForSession2 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, realmGet$isValidForSession2, false);
		}
		Boolean realmGet$isValidForSession3 = object_assignField.realmGet$isValidForSession3();
		if (realmGet$isValidForSession3 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, realmGet$isValidForSession3, false);
		}
		Boolean realmGet$isValidForSession4 = object_assignField.realmGet$isValidForSession4();
		if (realmGet$isValidForSession4 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, realmGet$isValidForSession4, false);
		}
		Boolean realmGet$isValidForSession5 = object_assignField.realmGet$isValidForSession5();
		if (realmGet$isValidForSession5 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, realmGet$isValidForSession5, false);
		}
		Boolean realmGet$isValidForSession6 = object_assignField.realmGet$isValidForSession6();
		if (realmGet$isValidForSession6 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, realmGet$isValidForSession6, false);
		}
		Boolean realmGet$isValidForSession7 = object_assignField.realmGet$isValidForSession7();
		if (realmGet$isValidForSession7 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, realmGet$isValidForSession7, false);
		}
		Boolean realmGet$isValidForSession8 = object_assignField.realmGet$isValidForSession8();
		if (realmGet$isValidForSession8 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, realmGet$isValidForSession8, false);
		}
		Boolean realmGet$isValidForSession9 = object_assignField.realmGet$isValidForSession9();
		if (realmGet$isValidForSession9 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, realmGet$isValidForSession9, false);
		}
		Boolean realmGet$isValidForSession10 = object_assignField.realmGet$isValidForSession10();
		if (realmGet$isValidForSession10 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, realmGet$isValidForSession10, false);
		}
		String realmGet$startDate = object_assignField.realmGet$startDate();
		if (realmGet$startDate != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
		}
		String realmGet$lastUpdatedTime = object_assignField.realmGet$lastUpdatedTime();
		if (realmGet$lastUpdatedTime != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, realmGet$lastUpdatedTime, false);
		}
		// The row index of the inserted object.
		return rowIndex;
	}

	/**
	 * Bulk form of insert. The table, native pointer, column info and key column are fetched once;
	 * then each object not yet in the cache gets the same treatment as in the single insert,
	 * duplicate-key exception included. Objects already managed by a Realm with the same path are
	 * cached under their existing row index and skipped.
	 */
	public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.getTable(AnimalActionSettingObject.class);
		long tableNativePtr = table.getNativeTablePointer();
		AnimalActionSettingObjectColumnInfo columnInfo = (AnimalActionSettingObjectColumnInfo) realm.schema.getColumnInfo(AnimalActionSettingObject.class);
		long pkColumnIndex = table.getPrimaryKey();
		while (objects.hasNext()) {
			AnimalActionSettingObject object = (AnimalActionSettingObject) objects.next();
			// Objects already in the cache are skipped entirely, so a source object that appears
			// twice in the iterator is written only once.
			if(!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					// Cached under its own row index so later lookups still find it, but nothing
					// is written for it.
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				long rowIndex = Table.NO_MATCH;
				AnimalActionSettingObjectRealmProxyInterface object_assignField = (AnimalActionSettingObjectRealmProxyInterface) object;
				Integer primaryKeyValue = (Integer)object_assignField.realmGet$key();
				if (primaryKeyValue == null) {
					rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
				} else {
					rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AnimalActionSettingObjectRealmProxyInterface) object).realmGet$key());
				}
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = table.addEmptyRowWithPrimaryKey(object_assignField.realmGet$key(), false);
				} else {
					// A duplicate key stops the whole batch at this object; rows written for
					// earlier objects are not undone by this method.
					Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
				}
				cache.put(object, rowIndex);
				String realmGet$actionType = object_assignField.realmGet$actionType();
				if (realmGet$actionType != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, realmGet$actionType, false);
				}
				Boolean realmGet$active = object_assignField.realmGet$active();
				if (realmGet$active != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active, false);
				}
				Integer realmGet$animalMilkSetting = object_assignField.realmGet$animalMilkSetting();
				if (realmGet$animalMilkSetting != null) {
					Table.nativeSetLong(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, realmGet$animalMilkSetting, false);
				}
				String realmGet$endDate = object_assignField.realmGet$endDate();
				if (realmGet$endDate != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
				}
				Boolean realmGet$forever = object_assignField.realmGet$forever();
				if (realmGet$forever != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.foreverIndex, rowIndex, realmGet$forever, false);
				}
				Boolean realmGet$isValidForSession1 = object_assignField.realmGet$isValidForSession1();
				if (realmGet$isValidForSession1 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, realmGet$isValidForSession1, false);
				}
				Boolean realmGet$isValidForSession2 = object_assignField.realmGet$isValidForSession2();
				if (realmGet$isValidForSession2 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, realmGet$isValidForSession2, false);
				}
				Boolean realmGet$isValidForSession3 = object_assignField.realmGet$isValidForSession3();
				if (realmGet$isValidForSession3 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, realmGet$isValidForSession3, false);
				}
				Boolean realmGet$isValidForSession4 = object_assignField.realmGet$isValidForSession4();
				if (realmGet$isValidForSession4 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, realmGet$isValidForSession4, false);
				}
				Boolean realmGet$isValidForSession5 = object_assignField.realmGet$isValidForSession5();
				if (realmGet$isValidForSession5 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, realmGet$isValidForSession5, false);
				}
				Boolean realmGet$isValidForSession6 = object_assignField.realmGet$isValidForSession6();
				if (realmGet$isValidForSession6 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, realmGet$isValidForSession6, false);
				}
				Boolean realmGet$isValidForSession7 = object_assignField.realmGet$isValidForSession7();
				if (realmGet$isValidForSession7 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, realmGet$isValidForSession7, false);
				}
				Boolean realmGet$isValidForSession8 = object_assignField.realmGet$isValidForSession8();
				if (realmGet$isValidForSession8 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, realmGet$isValidForSession8, false);
				}
				Boolean realmGet$isValidForSession9 = object_assignField.realmGet$isValidForSession9();
				if (realmGet$isValidForSession9 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, realmGet$isValidForSession9, false);
				}
				Boolean realmGet$isValidForSession10 = object_assignField.realmGet$isValidForSession10();
				if (realmGet$isValidForSession10 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, realmGet$isValidForSession10, false);
				}
				String realmGet$startDate = object_assignField.realmGet$startDate();
				if (realmGet$startDate != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
				}
				String realmGet$lastUpdatedTime = object_assignField.realmGet$lastUpdatedTime();
				if (realmGet$lastUpdatedTime != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, realmGet$lastUpdatedTime, false);
				}
			}
		}
	}

	/**
	 * Like insert, but a row with a matching key is reused instead of rejected, and every field is
	 * written, with null values explicitly setting the column to null. After the call the row
	 * holds exactly the object's values, even where it previously held non-null data.
	 */
	public static long insertOrUpdate(Realm realm, AnimalActionSettingObject object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
		}
		Table table = realm.getTable(AnimalActionSettingObject.class);
		long tableNativePtr = table.getNativeTablePointer();
		AnimalActionSettingObjectColumnInfo columnInfo = (AnimalActionSettingObjectColumnInfo) realm.schema.getColumnInfo(AnimalActionSettingObject.class);
		long pkColumnIndex = table.getPrimaryKey();
		AnimalActionSettingObjectRealmProxyInterface object_assignField = (AnimalActionSettingObjectRealmProxyInterface) object;
		long rowIndex = Table.NO_MATCH;
		Integer primaryKeyValue = (Integer)object_assignField.realmGet$key();
		if (primaryKeyValue == null) {
			rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
		} else {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_assignField.realmGet$key());
		}
		// Only an unmatched key creates a row; a match falls through, and that row's columns are
		// overwritten below.
		if (rowIndex == Table.NO_MATCH) {
			rowIndex = table.addEmptyRowWithPrimaryKey(object_assignField.realmGet$key(), false);
		}
		cache.put(object, rowIndex);
		String realmGet$actionType = object_assignField.realmGet$actionType();
		if (realmGet$actionType != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, realmGet$actionType, false);
		} else {
			// An explicit null write. Without it, updating an existing row from a null field would
			// leave the old value in place.
			Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, false);
		}
		Boolean realmGet$active = object_assignField.realmGet$active();
		if (realmGet$active != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
		}
		Integer realmGet$animalMilkSetting = object_assignField.realmGet$animalMilkSetting();
		if (realmGet$animalMilkSetting != null) {
			Table.nativeSetLong(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, realmGet$animalMilkSetting, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, false);
		}
		String realmGet$endDate = object_assignField.realmGet$endDate();
		if (realmGet$endDate != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
		}
		Boolean realmGet$forever = object_assignField.realmGet$forever();
		if (realmGet$forever != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.foreverIndex, rowIndex, realmGet$forever, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.foreverIndex, rowIndex, false);
		}
		Boolean realmGet$isValidForSession1 = object_assignField.realmGet$isValidForSession1();
		if (realmGet$isValidForSession1 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, realmGet$isValidForSession1, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession2 = object_assignField.realmGet$isValidForSession2();
		if (realmGet$isValidForSession2 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, realmGet$isValidForSession2, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession3 = object_assignField.realmGet$isValidForSession3();
		if (realmGet$isValidForSession3 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, realmGet$isValidForSession3, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession4 = object_assignField.realmGet$isValidForSession4();
		if (realmGet$isValidForSession4 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, realmGet$isValidForSession4, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession5 = object_assignField.realmGet$isValidForSession5();
		if (realmGet$isValidForSession5 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, realmGet$isValidForSession5, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession6 = object_assignField.realmGet$isValidForSession6();
		if (realmGet$isValidForSession6 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, realmGet$isValidForSession6, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession7 = object_assignField.realmGet$isValidForSession7();
		if (realmGet$isValidForSession7 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, realmGet$isValidForSession7, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession8 = object_assignField.realmGet$isValidForSession8();
		if (realmGet$isValidForSession8 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, realmGet$isValidForSession8, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession9 = object_assignField.realmGet$isValidForSession9();
		if (realmGet$isValidForSession9 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, realmGet$isValidForSession9, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, false);
		}
		Boolean realmGet$isValidForSession10 = object_assignField.realmGet$isValidForSession10();
		if (realmGet$isValidForSession10 != null) {
			Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, realmGet$isValidForSession10, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, false);
		}
		String realmGet$startDate = object_assignField.realmGet$startDate();
		if (realmGet$startDate != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
		}
		String realmGet$lastUpdatedTime = object_assignField.realmGet$lastUpdatedTime();
		if (realmGet$lastUpdatedTime != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, realmGet$lastUpdatedTime, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, false);
		}
		// The index of the row that was created or overwritten.
		return rowIndex;
	}

	/**
	 * Bulk form of insertOrUpdate, with the same cache skip and managed-object shortcut as the
	 * bulk insert. Matched rows are overwritten field by field, nulls included.
	 */
	public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.getTable(AnimalActionSettingObject.class);
		long tableNativePtr = table.getNativeTablePointer();
		AnimalActionSettingObjectColumnInfo columnInfo = (AnimalActionSettingObjectColumnInfo) realm.schema.getColumnInfo(AnimalActionSettingObject.class);
		long pkColumnIndex = table.getPrimaryKey();
		while (objects.hasNext()) {
			AnimalActionSettingObject object = (AnimalActionSettingObject) objects.next();
			if(!cache.containsKey(object)) {
				if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
					cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
					continue;
				}
				long rowIndex = Table.NO_MATCH;
				AnimalActionSettingObjectRealmProxyInterface object_assignField = (AnimalActionSettingObjectRealmProxyInterface) object;
				if (object_assignField.realmGet$key() == null) {
					rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
				} else {
					rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_assignField.realmGet$key());
				}
				// There is no duplicate check here. If objects A and B in one batch both have key
				// 3, B finds the row A created and its values overwrite A's.
				if (rowIndex == Table.NO_MATCH) {
					rowIndex = table.addEmptyRowWithPrimaryKey(object_assignField.realmGet$key(), false);
				}
				cache.put(object, rowIndex);
				String realmGet$actionType = object_assignField.realmGet$actionType();
				if (realmGet$actionType != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, realmGet$actionType, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeIndex, rowIndex, false);
				}
				Boolean realmGet$active = object_assignField.realmGet$active();
				if (realmGet$active != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
				}
				Integer realmGet$animalMilkSetting = object_assignField.realmGet$animalMilkSetting();
				if (realmGet$animalMilkSetting != null) {
					Table.nativeSetLong(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, realmGet$animalMilkSetting, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.animalMilkSettingIndex, rowIndex, false);
				}
				String realmGet$endDate = object_assignField.realmGet$endDate();
				if (realmGet$endDate != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
				}
				Boolean realmGet$forever = object_assignField.realmGet$forever();
				if (realmGet$forever != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.foreverIndex, rowIndex, realmGet$forever, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.foreverIndex, rowIndex, false);
				}
				Boolean realmGet$isValidForSession1 = object_assignField.realmGet$isValidForSession1();
				if (realmGet$isValidForSession1 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, realmGet$isValidForSession1, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession1Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession2 = object_assignField.realmGet$isValidForSession2();
				if (realmGet$isValidForSession2 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, realmGet$isValidForSession2, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession2Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession3 = object_assignField.realmGet$isValidForSession3();
				if (realmGet$isValidForSession3 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, realmGet$isValidForSession3, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession3Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession4 = object_assignField.realmGet$isValidForSession4();
				if (realmGet$isValidForSession4 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, realmGet$isValidForSession4, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession4Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession5 = object_assignField.realmGet$isValidForSession5();
				if (realmGet$isValidForSession5 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, realmGet$isValidForSession5, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession5Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession6 = object_assignField.realmGet$isValidForSession6();
				if (realmGet$isValidForSession6 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, realmGet$isValidForSession6, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession6Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession7 = object_assignField.realmGet$isValidForSession7();
				if (realmGet$isValidForSession7 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, realmGet$isValidForSession7, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession7Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession8 = object_assignField.realmGet$isValidForSession8();
				if (realmGet$isValidForSession8 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, realmGet$isValidForSession8, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession8Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession9 = object_assignField.realmGet$isValidForSession9();
				if (realmGet$isValidForSession9 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, realmGet$isValidForSession9, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession9Index, rowIndex, false);
				}
				Boolean realmGet$isValidForSession10 = object_assignField.realmGet$isValidForSession10();
				if (realmGet$isValidForSession10 != null) {
					Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, realmGet$isValidForSession10, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.isValidForSession10Index, rowIndex, false);
				}
				String realmGet$startDate = object_assignField.realmGet$startDate();
				if (realmGet$startDate != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
				}
				String realmGet$lastUpdatedTime = object_assignField.realmGet$lastUpdatedTime();
				if (realmGet$lastUpdatedTime != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, realmGet$lastUpdatedTime, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedTimeIndex, rowIndex, false);
				}
			}
		}
	}

	/**
	 * Builds or refreshes a plain model object holding realmObject's values. Returns null for a
	 * null input or when currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2. For
	 * each managed object, the cache records the plain copy and the shallowest depth at which it
	 * was filled.
	 */
	public static AnimalActionSettingObject createDetachedCopy(AnimalActionSettingObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
		if (currentDepth > maxDepth || realmObject == null) {
			return null;
		}
		CacheData<RealmModel> cachedObject = cache.get(realmObject);
		AnimalActionSettingObject standaloneObject;
		// Example: an object first reached at depth 2 and then at depth 1. The second visit finds
		// minDepth 2, which is greater than 1, so the same plain object is refilled and minDepth
		// becomes 1. A later visit at depth 1 or deeper returns it as is.
		if (cachedObject != null) {
			// Reuse cached object or recreate it because it was encountered at a lower depth.
			if (currentDepth >= cachedObject.minDepth) {
				return (AnimalActionSettingObject)cachedObject.object;
			} else {
				standaloneObject = (AnimalActionSettingObject)cachedObject.object;
				cachedObject.minDepth = currentDepth;
			}
		} else {
			// A new plain object, cached with the current depth before its fields are copied.
			standaloneObject = new AnimalActionSettingObject();
			cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
		}
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$key(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$key());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$actionType(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$actionType());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$active(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$active());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$animalMilkSetting(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$animalMilkSetting());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$endDate(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$endDate());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$forever(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$forever());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession1(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession1());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession2(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession2());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession3(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession3());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession4(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession4());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession5(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession5());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession6(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession6());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession7(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession7());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession8(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession8());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession9(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession9());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$isValidForSession10(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$isValidForSession10());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$startDate(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$startDate());
		((AnimalActionSettingObjectRealmProxyInterface) standaloneObject).realmSet$lastUpdatedTime(((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmGet$lastUpdatedTime());
		// All 18 values are copied, key included. Setting the key is allowed on a plain object,
		// unlike on a bound proxy after construction.
		return standaloneObject;
	}

	/**
	 * Copies every non-key field from newObject onto the managed realmObject, nulls included, and
	 * returns realmObject. The key is left out because realmSet$key on a bound proxy throws; on
	 * the path from copyOrUpdate, the two objects already share the key.
	 */
	static AnimalActionSettingObject update(Realm realm, AnimalActionSettingObject realmObject, AnimalActionSettingObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$actionType(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$actionType());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$active(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$active());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$animalMilkSetting(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$animalMilkSetting());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$endDate(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$endDate());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$forever(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$forever());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession1(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession1());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession2(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession2());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession3(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession3());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession4(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession4());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession5(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession5());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession6(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession6());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession7(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession7());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession8(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession8());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession9(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession9());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$isValidForSession10(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$isValidForSession10());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$startDate(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$startDate());
		((AnimalActionSettingObjectRealmProxyInterface) realmObject).realmSet$lastUpdatedTime(((AnimalActionSettingObjectRealmProxyInterface) newObject).realmGet$lastUpdatedTime());
		return realmObject;
	}

	/**
	 * Returns "Invalid object" for an object that fails RealmObject.isValid, without reading the
	 * row. Otherwise lists every field in schema order, for example AnimalActionSettingObject =
	 * [{key:5},{actionType:null},{active:true},...], with null shown as the text null.
	 */
	@Override
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		// The builder starts with the class name. Each field adds {name:value} followed by a
		// comma, except the last, which is followed by the closing bracket.
		StringBuilder stringBuilder = new StringBuilder("AnimalActionSettingObject = [");
		stringBuilder.append("{key:");
		stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{actionType:");
		stringBuilder.append(realmGet$actionType() != null ? realmGet$actionType() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{active:");
		stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{animalMilkSetting:");
		stringBuilder.append(realmGet$animalMilkSetting() != null ? realmGet$animalMilkSetting() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{endDate:");
		stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{forever:");
		stringBuilder.append(realmGet$forever() != null ? realmGet$forever() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession1:");
		stringBuilder.append(realmGet$isValidForSession1() != null ? realmGet$isValidForSession1() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession2:");
		stringBuilder.append(realmGet$isValidForSession2() != null ? realmGet$isValidForSession2() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession3:");
		stringBuilder.append(realmGet$isValidForSession3() != null ? realmGet$isValidForSession3() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession4:");
		stringBuilder.append(realmGet$isValidForSession4() != null ? realmGet$isValidForSession4() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession5:");
		stringBuilder.append(realmGet$isValidForSession5() != null ? realmGet$isValidForSession5() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession6:");
		stringBuilder.append(realmGet$isValidForSession6() != null ? realmGet$isValidForSession6() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession7:");
		stringBuilder.append(realmGet$isValidForSession7() != null ? realmGet$isValidForSession7() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession8:");
		stringBuilder.append(realmGet$isValidForSession8() != null ? realmGet$isValidForSession8() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession9:");
		stringBuilder.append(realmGet$isValidForSession9() != null ? realmGet$isValidForSession9() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{isValidForSession10:");
		stringBuilder.append(realmGet$isValidForSession10() != null ? realmGet$isValidForSession10() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{startDate:");
		stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{lastUpdatedTime:");
		stringBuilder.append(realmGet$lastUpdatedTime() != null ? realmGet$lastUpdatedTime() : "null");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	/**
	 * Exposes the binding, which the static methods use to check which Realm and row an object
	 * belongs to.
	 */
	@Override
	public ProxyState<?> realmGet$proxyState() {
		return proxyState;
	}

	/**
	 * Hashes the identity of the row, not its contents: the file path, the table name and the row
	 * index, combined with the usual 17/31 scheme. This matches equals, which compares the same
	 * three values.
	 */
	@Override
	public int hashCode() {
		String realmName = proxyState.getRealm$realm().getPath();
		String tableName = proxyState.getRow$realm().getTable().getName();
		long rowIndex = proxyState.getRow$realm().getIndex();

		int result = 17;
		result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
		result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
		// Folds the 64-bit index into 32 bits by XOR-ing its halves, so any index below 2^32
		// hashes as itself; for example, 5 stays 5.
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	/**
	 * Two proxies are equal when they share class, file path, table name and row index, so two
	 * separately obtained proxy instances for the same row compare equal. A plain
	 * AnimalActionSettingObject never equals a proxy, because the getClass check fails.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AnimalActionSettingObjectRealmProxy aAnimalActionSettingObject = (AnimalActionSettingObjectRealmProxy)o;

		String path = proxyState.getRealm$realm().getPath();
		String otherPath = aAnimalActionSettingObject.proxyState.getRealm$realm().getPath();
		// Null-tolerant comparison: two null paths count as equal, while a null path against a
		// non-null one does not.
		if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

		String tableName = proxyState.getRow$realm().getTable().getName();
		String otherTableName = aAnimalActionSettingObject.proxyState.getRow$realm().getTable().getName();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

		// The row index is compared last. It identifies a row only within a given file and table,
		// which is why those two are checked first.
		if (proxyState.getRow$realm().getIndex() != aAnimalActionSettingObject.proxyState.getRow$realm().getIndex()) return false;

		return true;
	}

}
