/*
 * Part of the in-memory Realm stand-in in stubs/ (see README); not a class of Realm's. The data of
 * one configuration: the stored model objects, one table per model class, looked up by primary key;
 * the copy taken at beginTransaction that cancelTransaction puts back; and the data file at the
 * configuration's path, JSON of the stand-in's own, read at open and rewritten at each commit.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    private int instances;
    /** The Realm instance that holds the write transaction, null when none is open. */
    Realm writer;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedFields;

    /** What a model class stores: its persisted fields and primary key, and how to make a stored object. */
    static final class Table {
        final Class<?> type;
        final Field[] fields;
        final RealmFieldType[] types;
        final Map<String, Field> names = new HashMap<>();
        final Field primaryKey;
        final boolean linked;
        private final Constructor<?> constructor;

        Table(Class<?> type) {
            this.type = type;
            List<Field> list = new ArrayList<>();
            Field key = null;
            for (Field f : type.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
            fields = list.toArray(new Field[0]);
            types = new RealmFieldType[fields.length];
            boolean l = false;
            for (int i = 0; i < fields.length; i++) {
                types[i] = RealmFieldType.of(fields[i].getType());
                l |= types[i] == RealmFieldType.OBJECT || types[i] == RealmFieldType.LIST;
            }
            primaryKey = key;
            linked = l;
            // Stored objects of a model whose Realm proxy name the app uses (io.realm.<Model>RealmProxy,
            // see RealmProxies.java) are of that subclass, as under Realm.
            Class<?> managed = type;
            try {
                Class<?> proxy = Class.forName("io.realm." + type.getSimpleName() + "RealmProxy", true, type.getClassLoader());
                if (type.isAssignableFrom(proxy)) {
                    managed = proxy;
                }
            } catch (ClassNotFoundException e) {
                // the model class itself
            }
            try {
                constructor = managed.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type + " has no constructor without arguments", e);
            }
        }

        RealmObject create() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Only classes that extend RealmObject, directly or through a model, get a table, and any such
     * class gets one on first use with no fixed schema. A class that only implements RealmModel,
     * which Realm accepts when it is annotated as a Realm class, is rejected here.
     */
    static Table table(Class<?> c) {
        Class<?> t = c;
        while (t != null && t.getSuperclass() != RealmObject.class) {
            t = t.getSuperclass();
        }
        if (t == null) {
            throw new IllegalArgumentException(c + " is not part of the schema for this Realm");
        }
        return TABLES.computeIfAbsent(t, Table::new);
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value at a field name or a dotted path through links ("animal.objectGuid"); null past a null link. */
    static Object value(Object o, String[] path) {
        for (String name : path) {
            if (o == null) {
                return null;
            }
            // A path step through a list field fails here: the RealmList is not a model, so
            // table() throws "not part of the schema". Realm queries and sorts can follow links
            // through lists.
            Field f = table(o.getClass()).names.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
            }
            o = get(f, o);
        }
        return o;
    }

    private static Object key(Object v) {
        return v instanceof Number ? (Object) ((Number) v).longValue() : v;
    }

    // ---- open, close, delete the file ----

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (OPEN) {
            RealmStore store = OPEN.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration);
                OPEN.put(configuration.getPath(), store);
            }
            store.instances++;
            return store;
        }
    }

    /** The last instance closed: the data is dropped from memory; the file holds what was committed. */
    void release() {
        synchronized (OPEN) {
            if (--instances == 0) {
                OPEN.remove(configuration.getPath());
            }
        }
    }

    /**
     * Only the data file itself is deleted; Realm's deleteRealm also removes its auxiliary lock
     * and management files.
     */
    static boolean delete(RealmConfiguration configuration) {
        synchronized (OPEN) {
            if (OPEN.containsKey(configuration.getPath())) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
            File file = new File(configuration.getPath());
            return file.delete() || !file.exists();
        }
    }

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        File file = new File(configuration.getPath());
        JsonObject root;
        try {
            if (!file.exists() && configuration.assetFile != null) {
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (InputStream in = Realm.context.getAssets().open(configuration.assetFile)) {
                    Files.copy(in, file.toPath());
                }
            }
            if (!file.exists()) {
                save();
                return;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            throw new RealmFileException("Could not open the Realm file " + file, e);
        }
        // A file with a higher schema version than the configuration opens here without error,
        // where Realm throws. An older file with no migration is loaded as it is, where Realm
        // throws a migration-needed error when the schema differs. After a migration nothing is
        // checked against the models: load matches fields by name and leaves absent ones at the
        // model's defaults.
        long version = root.get("schemaVersion").getAsLong();
        JsonObject data = root.getAsJsonObject("tables");
        boolean migrate = version < configuration.schemaVersion && configuration.migration != null;
        if (migrate) {
            configuration.migration.migrate(new DynamicRealm(data), version, configuration.schemaVersion);
        }
        try {
            load(data);
        } catch (RuntimeException | ClassNotFoundException e) {
            throw new RealmFileException("Could not read the Realm file " + file, e);
        }
        if (migrate) {
            save();
        }
    }

    // ---- tables ----

    private List<RealmObject> rowsOf(Table t) {
        return tables.computeIfAbsent(t.type, k -> new ArrayList<>());
    }

    private Map<Object, RealmObject> keysOf(Table t) {
        return keys.computeIfAbsent(t.type, k -> new HashMap<>());
    }

    synchronized List<RealmObject> rows(Class<?> type) {
        return new ArrayList<>(rowsOf(table(type)));
    }

    /**
     * Field writes on stored objects are plain Java writes, so they are never checked against an
     * open transaction. Outside a transaction they still change the object and are saved by the
     * next commit, whereas Realm throws IllegalStateException.
     */
    void checkWrite() {
        if (writer == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- writes ----

    /** Stores a copy of an unmanaged object (or updates the row with its primary key), links and lists included. */
    synchronized RealmObject copy(RealmObject source, boolean update) {
        return copy(source, update, new IdentityHashMap<>());
    }

    private RealmObject copy(RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        if (source == null || (source.realm$store == this && !source.realm$deleted)) {
            return source;
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        Table t = table(source.getClass());
        Object key = t.primaryKey == null ? null : key(get(t.primaryKey, source));
        target = t.primaryKey == null ? null : keysOf(t).get(key);
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        if (target == null) {
            target = t.create();
            target.realm$store = this;
            rowsOf(t).add(target);
            if (t.primaryKey != null) {
                keysOf(t).put(key, target);
            }
        }
        done.put(source, target);
        fill(t, target, source, update, done);
        return target;
    }

    @SuppressWarnings("unchecked")
    private void fill(Table t, RealmObject target, RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        for (int i = 0; i < t.fields.length; i++) {
            Object v = get(t.fields[i], source);
            if (t.types[i] == RealmFieldType.OBJECT) {
                v = copy((RealmObject) v, update, done);
            } else if (t.types[i] == RealmFieldType.LIST) {
                List<RealmModel> items = new ArrayList<>();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        items.add(copy((RealmObject) e, update, done));
                    }
                }
                RealmList<RealmModel> list = (RealmList<RealmModel>) get(t.fields[i], target);
                if (list == null || list.store != this) {
                    list = new RealmList<>();
                    list.store = this;
                }
                list.items.clear();
                list.items.addAll(items);
                v = list;
            }
            set(t.fields[i], target, v);
        }
    }

    /** Stores what stored objects were given by plain field writes: unmanaged links, lists and list elements. */
    private void attach() {
        // Realm copies an unmanaged object into the Realm as soon as it is set on a managed
        // object's link or list. Here that happens only at commit. Until then the object is not
        // managed, and queries on its class in the same transaction do not see it.
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (List<RealmObject> rows : new ArrayList<>(tables.values())) {
            for (RealmObject o : new ArrayList<>(rows)) {
                Table t = table(o.getClass());
                if (t.linked && detached(t, o)) {
                    fill(t, o, o, true, done);
                }
            }
        }
    }

    private boolean detached(Table t, RealmObject o) {
        for (int i = 0; i < t.fields.length; i++) {
            Object v = get(t.fields[i], o);
            if (t.types[i] == RealmFieldType.OBJECT && v != null && !stored(v)) {
                return true;
            }
            if (t.types[i] == RealmFieldType.LIST) {
                if (v == null || ((RealmList<?>) v).store != this) {
                    return true;
                }
                for (Object e : ((RealmList<?>) v).items) {
                    if (!stored(e)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean stored(Object o) {
        return ((RealmObject) o).realm$store == this && !((RealmObject) o).realm$deleted;
    }

    /** Deletes the objects, clears the links to them and takes them out of every list. */
    synchronized void delete(Collection<? extends RealmModel> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel m : objects) {
            if (stored(m)) {
                gone.add((RealmObject) m);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            Table t = TABLES.get(e.getKey());
            e.getValue().removeIf(gone::contains);
            if (t.primaryKey != null) {
                keysOf(t).values().removeIf(gone::contains);
            }
            if (!t.linked) {
                continue;
            }
            for (RealmObject o : e.getValue()) {
                for (int i = 0; i < t.fields.length; i++) {
                    Object v = get(t.fields[i], o);
                    if (t.types[i] == RealmFieldType.OBJECT && gone.contains(v)) {
                        set(t.fields[i], o, null);
                    } else if (t.types[i] == RealmFieldType.LIST && v != null) {
                        ((RealmList<?>) v).items.removeIf(gone::contains);
                    }
                }
            }
        }
        for (RealmObject o : gone) {
            o.realm$deleted = true;
        }
    }

    synchronized void delete(Class<?> type) {
        delete(rows(type));
    }

    synchronized void deleteAll() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> rows : tables.values()) {
            all.addAll(rows);
        }
        delete(all);
    }

    // ---- transactions ----

    /** Remembers every row and field value, for cancel. */
    synchronized void begin() {
        savedTables = new LinkedHashMap<>();
        savedFields = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            Table t = TABLES.get(e.getKey());
            for (RealmObject o : e.getValue()) {
                Object[] values = new Object[t.fields.length];
                for (int i = 0; i < values.length; i++) {
                    Object v = get(t.fields[i], o);
                    values[i] = t.types[i] == RealmFieldType.LIST && v != null
                            ? new Object[] {v, new ArrayList<>(((RealmList<?>) v).items)} : v;
                }
                savedFields.put(o, values);
            }
        }
    }

    synchronized void commit() {
        attach();
        savedTables = null;
        savedFields = null;
        save();
    }

    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject o : rows) {
                if (!savedFields.containsKey(o)) {
                    o.realm$deleted = true;
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> e : savedFields.entrySet()) {
            RealmObject o = e.getKey();
            Table t = table(o.getClass());
            for (int i = 0; i < t.fields.length; i++) {
                Object v = e.getValue()[i];
                if (t.types[i] == RealmFieldType.LIST && v != null) {
                    RealmList<RealmModel> list = (RealmList<RealmModel>) ((Object[]) v)[0];
                    list.items.clear();
                    list.items.addAll((List<RealmModel>) ((Object[]) v)[1]);
                    v = list;
                }
                set(t.fields[i], o, v);
            }
            o.realm$deleted = false;
        }
        savedTables = null;
        savedFields = null;
        index();
    }

    /**
     * Keys are rebuilt only at load and rollback, so a primary key changed by a plain field write
     * keeps its old entry until then. Realm does not allow a stored object's primary key to be
     * changed at all.
     */
    private void index() {
        keys.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            Table t = TABLES.get(e.getKey());
            if (t.primaryKey != null) {
                for (RealmObject o : e.getValue()) {
                    keysOf(t).put(key(get(t.primaryKey, o)), o);
                }
            }
        }
    }

    // ---- the file: {"schemaVersion": n, "tables": {"<Model>": {"class", "primaryKey", "fields": {name: type}, "rows": [...]}}};
    //      each row has an "@id", links hold the @id of the linked row, lists an array of @ids ----

    private void save() {
        Map<Object, Integer> ids = new IdentityHashMap<>();
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject o : rows) {
                ids.put(o, ids.size() + 1);
            }
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            Table t = TABLES.get(e.getKey());
            JsonObject fields = new JsonObject();
            for (int i = 0; i < t.fields.length; i++) {
                fields.addProperty(t.fields[i].getName(), t.types[i].name());
            }
            JsonArray rows = new JsonArray();
            for (RealmObject o : e.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty("@id", ids.get(o));
                for (int i = 0; i < t.fields.length; i++) {
                    Object v = get(t.fields[i], o);
                    if (t.types[i] == RealmFieldType.OBJECT) {
                        row.addProperty(t.fields[i].getName(), ids.get(v));
                    } else if (t.types[i] == RealmFieldType.LIST) {
                        JsonArray list = new JsonArray();
                        for (Object item : v == null ? Collections.emptyList() : (List<?>) v) {
                            list.add(ids.get(item));
                        }
                        row.add(t.fields[i].getName(), list);
                    } else {
                        row.add(t.fields[i].getName(), GSON.toJsonTree(v));
                    }
                }
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.addProperty("class", t.type.getName());
            if (t.primaryKey != null) {
                table.addProperty("primaryKey", t.primaryKey.getName());
            }
            table.add("fields", fields);
            table.add("rows", rows);
            data.add(t.type.getSimpleName(), table);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", configuration.schemaVersion);
        root.add("tables", data);
        File file = new File(configuration.getPath());
        File temp = new File(file.getPath() + ".tmp");
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            }
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RealmFileException("Could not write the Realm file " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void load(JsonObject data) throws ClassNotFoundException {
        Map<Integer, RealmObject> byId = new HashMap<>();
        List<Object[]> read = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonObject json = e.getValue().getAsJsonObject();
            Table t = table(Class.forName(json.get("class").getAsString(), true, RealmStore.class.getClassLoader()));
            List<RealmObject> rows = rowsOf(t);
            for (JsonElement r : json.getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject();
                RealmObject o = t.create();
                o.realm$store = this;
                for (int i = 0; i < t.fields.length; i++) {
                    JsonElement v = row.get(t.fields[i].getName());
                    if (t.types[i] != RealmFieldType.OBJECT && t.types[i] != RealmFieldType.LIST && v != null
                            && !(v.isJsonNull() && t.fields[i].getType().isPrimitive())) {
                        set(t.fields[i], o, GSON.fromJson(v, t.fields[i].getGenericType()));
                    }
                }
                byId.put(row.get("@id").getAsInt(), o);
                rows.add(o);
                read.add(new Object[] {o, row});
            }
        }
        for (Object[] r : read) {
            RealmObject o = (RealmObject) r[0];
            Table t = table(o.getClass());
            for (int i = 0; i < t.fields.length; i++) {
                JsonElement v = ((JsonObject) r[1]).get(t.fields[i].getName());
                if (t.types[i] == RealmFieldType.OBJECT) {
                    set(t.fields[i], o, v == null || v.isJsonNull() ? null : byId.get(v.getAsInt()));
                } else if (t.types[i] == RealmFieldType.LIST) {
                    RealmList<RealmModel> list = new RealmList<>();
                    list.store = this;
                    if (v != null && v.isJsonArray()) {
                        for (JsonElement id : v.getAsJsonArray()) {
                            if (!id.isJsonNull() && byId.containsKey(id.getAsInt())) {
                                list.items.add(byId.get(id.getAsInt()));
                            }
                        }
                    }
                    set(t.fields[i], o, list);
                }
            }
        }
        index();
    }
}
