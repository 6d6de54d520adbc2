/*
 * Wraps one shared-preferences store behind static typed getters and setters, each bound to a
 * fixed key string or to a key built from a prefix plus a class simple name or a filter ordinal.
 * Enums are saved by name() and read back with valueOf, lists and arrays go through the shared
 * Gson instance as JSON strings, and an empty or missing value falls back to a default written
 * into each getter. Export writes every entry that isEntryPreserved rejects to a JSON file of key,
 * value and class-name records under external storage. Import clears the store, puts the preserved
 * entries back, then replays the file with numbers coerced to their recorded types. Every
 * speech-setting getter passes its array through one helper that can splice an extra code into the
 * returned copy.
 */
package com.bralador.delprotouch.util;

import android.os.Environment;

import com.bralador.delprotouch.fragment.settings.RfidReaderSettings;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.enums.AnimalGroupHeaderSettings;
import com.bralador.delprotouch.model.enums.AnimalTypes;
import com.bralador.delprotouch.model.enums.DatePatternSettings;
import com.bralador.delprotouch.model.enums.HeaderSettings;
import com.bralador.delprotouch.model.enums.LactationSyncSettings;
import com.bralador.delprotouch.model.enums.ScannedAnimalOrder;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.model.enums.TimePatternSettings;
import com.bralador.delprotouch.model.enums.UnitSettings;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static, so the class holds no state of its own apart from gson; every read and
 * write goes through SharedPreferencesManager.getInstance().
 */
public class Preferences {

    /**
     * Appended to the external storage root path; export and the no-argument import both build the
     * same file location from it, so changing it stops import from finding earlier exports.
     */
    public static final String folder_path = "/DelPro";


    /**
     * Each string is the key actually stored, so renaming a constant is harmless, but changing its
     * string value leaves data saved under the old key unread.
     */
    private static final String SERVER_ADDRESS = "server_address";
    private static final String SERVER_PORT = "server_port";
    private static final String HOST_NAME = "ip_address";
    private static final String SERVER_PORT_CHANGED = "server_port_changed";
    private static final String LAST_SYNC = "last_sync";
    private static final String LAST_SEARCH_COW = "last_search_cow";
    /**
     * Holds HeaderSettings.name(); a stored name that matches no constant makes the getter's
     * valueOf throw IllegalArgumentException.
     */
    private static final String ANIMAL_HEADER_SETTINGS = "animal_header_settings_enum";
    private static final String EVENT_STACK = "event_stack";
    private static final String NEW_EVENT_STACK = "new_event_stack";
    private static final String LOGGED_USER_ID = "logged_user_id";
    private static final String LAST_USER_ID = "last_user_id";
    private static final String LAST_SEMEN_ID = "last_semen_id";
    private static final String LAST_BULL_ID = "last_bull_id";
    private static final String LAST_SYNC_TIMESTAMP = "last_sync_timestamp";
    private static final String SYNC_DELAY = "sync_delay";
    /**
     * These four are base keys only: the stored key is the prefix, an underscore and a class
     * simple name, giving one entry per calling class.
     */
    private static final String SHOW_CHANGE_GROUP = "show_change_group";
    private static final String DEFAULT_GROUP_LIST = "default_group_list";
    private static final String SHOW_DEFAULT_HEALTH = "show_default_health";
    private static final String DEFAULT_HEALTH = "default_health";
    private static final String RFID_READER_ADDRESS = "rfid_reader_address";
    private static final String LAST_ONE_DAY_SYNC = "last_one_day_sync";
    private static final String ONE_DAT_SYNC_TIME = "one_day_sync_time";
    private static final String SYNC_FOR_LACTATION = "sync_for_lactation_enum";
    private static final String UNIT_SYSTEM = "unit_system_enum";
    private static final String USER_RFID_READER = "use_rfid_reader";
    private static final String USE_TEXT_TO_SPEACH = "use_text_to_speach";
    private static final String USE_HEAT_CODE = "use_heat_code";
    private static final String USE_PREG_CHECK_STATUS = "use_preg_check_status";
    private static final String LOW_SPACE_WARNING = "low_space_warning";
    private static final String SPACE_SIZE = "space_size";
    private static final String SEARCH_OPTION = "search_option";
    private static final String DATE_FORMAT_INDEX = "app_date_format_index_enum";
    private static final String TIME_FORMAT_INDEX = "app_time_format_index_enum";
    private static final String LOG_REQUEST = "log_request";
    private static final String LOG_RESPONSE = "log_response";
    private static final String LOG_PURE_RESPONSE = "log_pure_response";
    private static final String LOG_SERIALIZATION_DETAILS = "log_serialization_details";
    private static final String SCANNED_ANIMAL_ORDER = "scanned_animal_order";
    private static final String DDM_VERSION = "ddm_version";
    private static final String FARM_NAME = "farm_name";
    private static final String EDIT_DRUG_PASSWORD = "edit_drug_password";
    private static final String SYNC_DATA_HERDS = "sync_data_herds";
    private static final String SYNC_DATA_GROUPS = "sync_data_groups";
    private static final String LAST_VALIDATION_STATUS = "last_validation_status";
    private static final String REMAINING_DAYS = "remaining_days";
    private static final String SYNC_DATA_ANIMAL_TYPE = "sync_data_animal_type";
    private static final String FARM_GUID = "farm_giud";

    private static final String SHOW_ANIMAL_GROUP_NAME = "show_animal_group_name";

    private static final String LAST_KNOWN_NOTIFICATION = "last_known_notification";
    private static final String USE_PASSWORD_TO_EDIT_DRUG = "use_password_to_edit_drug";

    //text to speech stuff
    private static final String TTS_DRY_OFF_MODE = "tts_dry_off_mode";
    /**
     * Each speech key holds a JSON array of Long codes; when the key is unset, the matching getter
     * supplies its own default array.
     */
    private static final String TTS_HEALTH_MODE = "tts_health_mode";
    private static final String TTS_INSEMINATION_MOSE = "tts_insemination_mode";
    private static final String TTS_HEAT_MODE = "tts_heat_mode";
    private static final String TTS_SORT_ANIMAL_MODE = "tts_sort_animal_batch_mode";
    private static final String TTS_GROUP_CHANGE_MODE = "tts_group_change_batch_mode";
    private static final String TTS_PREG_CHECK_MODE = "tts_preg_check_mode";
    private static final String TTS_INVENTORY_MODE = "tts_inventory_mode";
    private static final String TTS_NOTES_MODE = "tts_notes_mode";

    /**
     * Prefix only; getAnimalInfoFilterPrefName appends the filter ordinal directly, with no
     * separator.
     */
    private static final String ANIMAL_INFO_FILTER = "animal_info_filter";

    private static final String TTS_ANIMAL_INFO_CALF = "tts_animal_info_calf";
    private static final String TTS_ANIMAL_INFO_HEIFER = "tts_animal_info_heifer";
    private static final String TTS_ANIMAL_INFO_CULLED = "tts_animal_info_culled";
    private static final String TTS_ANIMAL_INFO_DRY = "tts_animal_info_dry";
    private static final String TTS_ANIMAL_INFO_PREGNANT = "tts_animal_info_pregnant";
    private static final String TTS_ANIMAL_INFO_FRESH = "tts_animal_info_fresh";
    private static final String TTS_ANIMAL_INFO_BRED = "tts_animal_info_bred";
    private static final String TTS_ANIMAL_INFO_OPEN = "tts_animal_info_open";

    /**
     * Boolean flag read by getTTSArrayWithCulledIfNeeded, which every speech getter calls, so it
     * changes the arrays they return without rewriting any stored array.
     */
    private static final String TTS_ANIMAL_INFO_READ_TO_BE_CULLED = "tts_animal_info_tobeculled";

    private static final String LOGGED_USER_NAME = "logged_user_name";

    private static final String DEMO = "demo";
    private static final String IS_LICENSED = "is_licensed";
    private static final String DEMO_DATE = "demo_date";
    private static final String PRODUCT_CODE = "product_code";

    private static final String MULTI_WORKER_MODE_WARNING = "multi_worker_mode_warning";

    /**
     * Shared Gson instance taken from the sync code and used for every JSON string written or
     * parsed here, including the export file.
     */
    private static final Gson gson;

    static {
        // Assigned once at class load, before any static method can run.
        gson = CreateUpdateHandlerKt.getGson();
    }

    /**
     * Returns the written file, or null when the folder can't be created or opening or closing the
     * stream throws. PrintWriter reports write errors through checkError rather than by throwing,
     * so the catch covers only the stream's opening and closing.
     */
    public static File exportPreferences() {
        // The path is the storage root plus folder_path; mkdir creates only that last level, so
        // the root must already exist.
        String path = Environment.getExternalStorageDirectory().toString();
        File folder = new File(path + folder_path);

        // Starts true so an existing folder goes straight to writing; only a failed mkdir skips
        // the export.
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }
        if (success) {
            File file = new File(folder, "bralador_delprotouch_application_preferences.txt");

            try {
                // false means truncate, so each export replaces the previous file instead of
                // appending to it.
                FileOutputStream fOut = new FileOutputStream(file, false);
                PrintWriter printWriter = new PrintWriter(fOut);
                List<PreferenceObject> preferenceObjects = new ArrayList<>();
                // Walks every stored entry; entries isEntryPreserved accepts are left out of the
                // file, so a later import of this file brings no value for their keys.
                for (Map.Entry<String, ?> entry : SharedPreferencesManager.getInstance().getSharedPreference().getAll().entrySet()) {
                    if(isEntryPreserved(entry))
                        continue;
                    // The runtime class name travels with each value because Gson reads untyped
                    // numbers back as Double; import uses the name to restore Integer and Long.
                    // Example: an int 5 is written with class java.lang.Integer.
                    preferenceObjects.add(new PreferenceObject(entry.getKey(), entry.getValue(), entry.getValue().getClass()));
                }
                // The file is one JSON array of objects with key, val and clazz fields.
                printWriter.print(gson.toJson(preferenceObjects));
                printWriter.flush();
                printWriter.close();


                fOut.close();

                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Reads from the same fixed location exportPreferences writes to and does nothing when no file
     * exists there.
     */
    public static void importPreferences() {
        String path = Environment.getExternalStorageDirectory().toString();
        File folder = new File(path + folder_path);
        File file = new File(folder, "bralador_delprotouch_application_preferences.txt");

        if (file.exists()) {
            importPreferences(file);
        }
    }

    /**
     * Replaces the store with the file's contents while keeping preserved entries. IOException is
     * printed and swallowed; Gson parse failures are unchecked JsonSyntaxException and pass out of
     * this method.
     */
    public static void importPreferences(File file) {
        // Needed for callers passing a file directly; the no-argument overload has already
        // checked.
        if (!file.exists())
            return;

        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            try {
                // Lines are joined with no separator, which JSON tolerates because whitespace
                // between tokens has no meaning.
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
            } finally {
                // The finally block closes the reader even when readLine throws.
                br.close();
            }

            // fromJson gives null for an empty file; returning here leaves the store untouched
            // because clear() has not run yet.
            PreferenceObject[] arr = gson.fromJson(text.toString(), PreferenceObject[].class);
            if (arr == null)
                return;
            // Must be taken before clear(): this list is then the only copy of the preserved
            // entries that are written back.
            List<PreferenceObject> notClearedPrefs = getNotClearedPrefs();
            // Removes every key, so a setting absent from the file reads as its getter default
            // afterwards.
            SharedPreferencesManager.getInstance().clear();
            for(PreferenceObject preferenceObject : notClearedPrefs){
                SharedPreferencesManager.getInstance().putValue(preferenceObject.key, preferenceObject.val);
            }

            // File entries are applied after the preserved ones, so a file entry with the same key
            // wins; files from exportPreferences carry none of those keys.
            for (PreferenceObject o : arr) {
                Class t = o.getClazz();
                // Gson parses a number in an Object field as Double. Example: exported Integer 5
                // comes back as 5.0 with clazz Integer, so intValue() stores 5; a Long 1500
                // returns through longValue(). Booleans and Strings are not Double and go through
                // t.cast unchanged.
                if (t.equals(Long.class) && o.val.getClass().equals(Double.class)) {
                    SharedPreferencesManager.getInstance().putValue(o.key, ((Double) o.val).longValue());
                } else if (t.equals(Integer.class) && o.val.getClass().equals(Double.class)) {
                    SharedPreferencesManager.getInstance().putValue(o.key, ((Double) o.val).intValue());
                } else
                    SharedPreferencesManager.getInstance().putValue(o.key, t.cast(o.val));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every entry isEntryPreserved accepts, keeping key, value and class so they can be
     * written back after the store is cleared.
     */
    private static List<PreferenceObject> getNotClearedPrefs(){
        List<PreferenceObject> preferenceObjects = new ArrayList<>();
        for(Map.Entry<String, ?> entry : SharedPreferencesManager.getInstance().getSharedPreference().getAll().entrySet()){
            if(isEntryPreserved(entry)){
                preferenceObjects.add(new PreferenceObject(entry.getKey(), entry.getValue(), entry.getValue().getClass()));
            }
        }

        return preferenceObjects;
    }

    /**
     * One test shared by both directions: export skips what it accepts and import keeps it. By
     * type it catches LAST_SYNC, LAST_SYNC_TIMESTAMP, LAST_ONE_DAY_SYNC and DEMO_DATE as their
     * setters write them; the two int id keys and the user name match only by key.
     */
    private static boolean isEntryPreserved(Map.Entry<String, ?> entry){
        //keep all long values (timestamps) and the user identity
        return entry.getValue().getClass().equals(Long.class) || entry.getKey().equals(LOGGED_USER_ID) ||
                entry.getKey().equals(LOGGED_USER_NAME) || entry.getKey().equals(LAST_USER_ID);
    }


    /**
     * Also sets the server-port-changed flag, so a change of address or port shows through
     * isServerPortChanged until something writes false.
     */
    public static void setServerAddress(String value) {
        SharedPreferencesManager.getInstance().putValue(SERVER_ADDRESS, value);
        setServerPortChanged(true);
    }

    public static String getServerAddress() {
        return SharedPreferencesManager.getInstance().getValue(SERVER_ADDRESS, String.class, "");
    }

    public static void setServerPort(String value) {
        SharedPreferencesManager.getInstance().putValue(SERVER_PORT, value);
        setServerPortChanged(true);
    }

    public static String getServerPort() {
        return SharedPreferencesManager.getInstance().getValue(SERVER_PORT, String.class, "");
    }

    public static void setHostName(String value) {
        SharedPreferencesManager.getInstance().putValue(HOST_NAME, value);
    }

    public static String getHostName() {
        return SharedPreferencesManager.getInstance().getValue(HOST_NAME, String.class, "");
    }

    /**
     * Both values are required. Spaces are stripped before the emptiness test, so a port of " "
     * counts as unset: address "srv" with port " " returns false, while port " 80 " counts as set.
     */
    public static boolean checkIfServerSet(){
        String address = getServerAddress();
        String port = getServerPort();
        if(port == null || port.replace(" ", "").isEmpty()) return false;
        if(address == null || address.replace(" ", "").isEmpty()) return false;
        return true;
    }

    /**
     * false when never written.
     */
    public static boolean isServerPortChanged() {
        return SharedPreferencesManager.getInstance().getValue(SERVER_PORT_CHANGED, Boolean.class, false);
    }

    public static void setServerPortChanged(boolean value) {
        SharedPreferencesManager.getInstance().putValue(SERVER_PORT_CHANGED, value);
    }

    /**
     * Stores and returns the same epoch-millisecond value, so the caller can use it without a
     * second read.
     */
    public static long setLastSync() {
        long timestamp = System.currentTimeMillis();
        SharedPreferencesManager.getInstance().putValue(LAST_SYNC, timestamp);
        return timestamp;
    }

    /**
     * 0 is the getter default and marks no recorded sync, giving an empty string instead of a
     * formatted epoch start.
     */
    public static String getLastSyncString() {
        long timestamp = SharedPreferencesManager.getInstance().getValue(LAST_SYNC, Long.class, 0L);
        if (timestamp == 0)
            return "";
        else
            return DateParser.formatToDateWithTime(new Date(timestamp));
    }

    public static long getLastSync() {
        return SharedPreferencesManager.getInstance().getValue(LAST_SYNC, Long.class, 0L);
    }

    public static void setLastSearchCow(String value) {
        SharedPreferencesManager.getInstance().putValue(LAST_SEARCH_COW, value);
    }

    public static String getLastSearchCow() {
        return SharedPreferencesManager.getInstance().getValue(LAST_SEARCH_COW, String.class, "");
    }

    /**
     * Saved by name rather than ordinal, so reordering HeaderSettings keeps stored values valid.
     */
    public static void setAnimalHeaderSettings(HeaderSettings headerSettings) {
        SharedPreferencesManager.getInstance().putValue(ANIMAL_HEADER_SETTINGS, headerSettings.name());
    }

    /**
     * AnimalNumber when unset; a stored name matching no constant makes valueOf throw.
     */
    public static HeaderSettings getAnimalHeaderSettings() {
        return HeaderSettings.valueOf(
                SharedPreferencesManager.getInstance()
                        .getValue(ANIMAL_HEADER_SETTINGS, String.class, HeaderSettings.AnimalNumber.name())
        );
    }

    /**
     * setEventStack writes a Set; here the same key is read back as a list through a String[]
     * type.
     */
    public static List<String> getEventStack() {
        return SharedPreferencesManager.getInstance().getValues(EVENT_STACK, String[].class);
    }

    public static void setEventStack(Set<String> stack) {
        SharedPreferencesManager.getInstance().putValue(EVENT_STACK, stack);
    }

    /**
     * Same storage pattern as the event stack, under its own key.
     */
    public static List<String> getNewEventStack() {
        return SharedPreferencesManager.getInstance().getValues(NEW_EVENT_STACK, String[].class);
    }

    public static void setNewEventStack(Set<String> stack) {
        SharedPreferencesManager.getInstance().putValue(NEW_EVENT_STACK, stack);
    }

    /**
     * An int, so it survives import only because its key is named in isEntryPreserved, not because
     * of its type.
     */
    public static void setLoggedUserId(int id){
        SharedPreferencesManager.getInstance().putValue(LOGGED_USER_ID, id);
    }

    /**
     * -1 means no logged user; setDemo also writes -1 when the demo flag flips.
     */
    public static int getLoggedUserId(){
        return SharedPreferencesManager.getInstance().getValue(LOGGED_USER_ID, Integer.class, -1);
    }

    public static void setLastUserId(int id){
        SharedPreferencesManager.getInstance().putValue(LAST_USER_ID, id);
    }

    public static String getLoggedUserName(){
        return SharedPreferencesManager.getInstance().getValue(LOGGED_USER_NAME, String.class, "");
    }

    public static void setLoggedUserName(String name){
        SharedPreferencesManager.getInstance().putValue(LOGGED_USER_NAME, name);
    }

    /**
     * -1 when unset; kept across import by key like the logged user id.
     */
    public static int getLastUserId(){
        return SharedPreferencesManager.getInstance().getValue(LAST_USER_ID, Integer.class, -1);
    }

    public static void setLastSemenId(int id){
        SharedPreferencesManager.getInstance().putValue(LAST_SEMEN_ID, id);
    }

    public static int getLastSemenId(){
        return SharedPreferencesManager.getInstance().getValue(LAST_SEMEN_ID, Integer.class, -1);
    }

    public static void setLastBullId(String id){
        SharedPreferencesManager.getInstance().putValue(LAST_BULL_ID, id);
    }

    public static String getLastBullId(){
        return SharedPreferencesManager.getInstance().getValue(LAST_BULL_ID, String.class, "");
    }

    /**
     * Stored as a long, so isEntryPreserved keeps it through import and export leaves it out.
     */
    public static void setLastSyncTimestamp(long lastSyncTimestamp) {
        SharedPreferencesManager.getInstance().putValue(LAST_SYNC_TIMESTAMP, lastSyncTimestamp);
    }

    /**
     * Its unset default is -1, while LAST_SYNC uses 0.
     */
    public static long getLastSyncTimestamp() {
        return SharedPreferencesManager.getInstance().getValue(LAST_SYNC_TIMESTAMP, Long.class, -1L);
    }

    /**
     * Tests against -1 to match the default above; a stored 0 would still be formatted.
     */
    public static String getLastSyncTimestampString() {
        long timestamp = SharedPreferencesManager.getInstance().getValue(LAST_SYNC_TIMESTAMP, Long.class, -1L);
        if (timestamp == -1)
            return "";
        else
            return DateParser.formatToDateWithTime(new Date(timestamp));
    }

    public static void setSyncDelay(int delay){
        SharedPreferencesManager.getInstance().putValue(SYNC_DELAY, delay);
    }

    /**
     * 10 when never set.
     */
    public static int getSyncDelay(){
        return SharedPreferencesManager.getInstance().getValue(SYNC_DELAY, Integer.class, 10);
    }

    /**
     * Key per class: a class with simple name X uses show_change_group_X, so each screen keeps its
     * own flag. Two classes with the same simple name in different packages share one key.
     */
    public static void setShowChangeGroup(boolean value, Class clazz){
        SharedPreferencesManager.getInstance().putValue(SHOW_CHANGE_GROUP +"_" + clazz.getSimpleName(), value);
    }

    public static boolean getShowChangeGroup(Class clazz){
        return SharedPreferencesManager.getInstance().getValue(SHOW_CHANGE_GROUP +"_" + clazz.getSimpleName(), Boolean.class, false);
    }

    /**
     * Private: callers change the list only through add, delete and the clear method, and each
     * change rewrites the whole JSON list.
     */
    private static void setDefaultGroup(List<AnimalGroupObject> animalGroupObjectList, Class clazz){
        SharedPreferencesManager.getInstance().putValue(DEFAULT_GROUP_LIST +"_"+ clazz.getSimpleName(), gson.toJson(animalGroupObjectList));
    }

    /**
     * Read-modify-write of the whole list, starting a new list when getDefaultGroup returns null.
     * Duplicates are not checked, so adding the same group twice stores it twice.
     */
    public static void addDefaultGroup(AnimalGroupObject animalGroupObject, Class clazz){
        List<AnimalGroupObject> animalGroupObjectList = getDefaultGroup(clazz);
        if(animalGroupObjectList == null){
            animalGroupObjectList = new ArrayList<>();
        }
        animalGroupObjectList.add(animalGroupObject);

        setDefaultGroup(animalGroupObjectList, clazz);
    }

    /**
     * List.remove(Object) drops only the first element equal to the argument by
     * AnimalGroupObject.equals; with nothing stored, nothing is written.
     */
    public static void deleteDefaultGroup(AnimalGroupObject animalGroupObject, Class clazz){
        List<AnimalGroupObject> animalGroupObjectList = getDefaultGroup(clazz);
        if(animalGroupObjectList == null){
            return;
        }
        animalGroupObjectList.remove(animalGroupObject);

        setDefaultGroup(animalGroupObjectList, clazz);
    }

    /**
     * Resets, across every existing key, each class's default group list to an empty JSON array
     * and each class's show flag to false, including classes not used in this session. The literal
     * prefixes equal the values of DEFAULT_GROUP_LIST and SHOW_CHANGE_GROUP.
     */
    public static void clearDefaultGroup(){
        Map<String, ?> data = SharedPreferencesManager.getInstance().getSharedPreference().getAll();
        for(String key : data.keySet()){
            if(key.startsWith("default_group_list")){
                SharedPreferencesManager.getInstance().putValue(key, gson.toJson(new ArrayList<AnimalGroupObject>()));
            }else if(key.startsWith("show_change_group")){
                SharedPreferencesManager.getInstance().putValue(key, false);
            }
        }
    }

    /**
     * add and delete treat a null result from here as no list stored for the class.
     */
    public static List<AnimalGroupObject> getDefaultGroup(Class clazz){
        return SharedPreferencesManager.getInstance().getValues(DEFAULT_GROUP_LIST +"_"+ clazz.getSimpleName(), AnimalGroupObject[].class);
    }

    /**
     * Same per-class key scheme as setShowChangeGroup, under the show_default_health prefix.
     */
    public static void setShowDefaultHealth(boolean value, Class clazz){
        SharedPreferencesManager.getInstance().putValue(SHOW_DEFAULT_HEALTH +"_"+ clazz.getSimpleName(), value);
    }

    public static boolean getShowDefaultHealth(Class clazz){
        return SharedPreferencesManager.getInstance().getValue(SHOW_DEFAULT_HEALTH +"_"+ clazz.getSimpleName(), Boolean.class, false);
    }

    public static List<DiagnosesAndTreatmentEventObject> getDefaultHealth(Class clazz){
        return SharedPreferencesManager.getInstance().getValues(DEFAULT_HEALTH +"_"+ clazz.getSimpleName(), DiagnosesAndTreatmentEventObject[].class);
    }

    private static void setDefaultHealth(List<DiagnosesAndTreatmentEventObject> list, Class clazz){
        SharedPreferencesManager.getInstance().putValue(DEFAULT_HEALTH +"_"+ clazz.getSimpleName(), gson.toJson(list));
    }

    /**
     * A position of 0 or more inserts there and shifts later items right, so it must not exceed
     * the current size; a negative position appends. Example: list [A, B] with position 1 gives
     * [A, new, B]; position -1 gives [A, B, new].
     */
    public static void addDefaultHealth(DiagnosesAndTreatmentEventObject diagnosesAndTreatmentEventObject, int position, Class clazz){
        List<DiagnosesAndTreatmentEventObject> list = getDefaultHealth(clazz);
        if(list == null){
            list = new ArrayList<>();
        }

        if(position >= 0){
            list.add(position, diagnosesAndTreatmentEventObject);
        }else {
            list.add(diagnosesAndTreatmentEventObject);
        }
        setDefaultHealth(list, clazz);
    }

    /**
     * Returns -1 when nothing is stored, otherwise the position passed in after that index is
     * removed; an index outside the list makes remove throw.
     */
    public static int deleteDefaultHealth(int position, Class clazz){
        List<DiagnosesAndTreatmentEventObject> list = getDefaultHealth(clazz);
        if(list == null){
            return -1;
        }
        list.remove(position);
        setDefaultHealth(list, clazz);
        return position;
    }

    /**
     * Resets every existing per-class health list to an empty JSON array and every per-class show
     * flag to false. The prefixes don't overlap, since show_default_health keys don't start with
     * default_health, so each key meets one branch at most.
     */
    public static void clearDefaultHealth(){
        Map<String, ?> data = SharedPreferencesManager.getInstance().getSharedPreference().getAll();
        for(String key : data.keySet()){
            if(key.startsWith("default_health")){
                SharedPreferencesManager.getInstance().putValue(key, gson.toJson(new ArrayList<DiagnosesAndTreatmentEventObject>()));
            }else if(key.startsWith("show_default_health")){
                SharedPreferencesManager.getInstance().putValue(key, false);
            }
        }
    }

    public static void setUseHeatCode(boolean value){
        SharedPreferencesManager.getInstance().putValue(USE_HEAT_CODE, value);
    }

    public static boolean getUseHeatCode(){
        return SharedPreferencesManager.getInstance().getValue(USE_HEAT_CODE, Boolean.class, false);
    }

    public static void setUsePregCheckStatus(boolean value){
        SharedPreferencesManager.getInstance().putValue(USE_PREG_CHECK_STATUS, value);
    }

    public static boolean getUsePregCheckStatus(){
        return SharedPreferencesManager.getInstance().getValue(USE_PREG_CHECK_STATUS, Boolean.class, false);
    }

    /**
     * Setter and getter names differ, but both use the USER_RFID_READER key.
     */
    public static void setUserRfidReader(boolean value){
        SharedPreferencesManager.getInstance().putValue(USER_RFID_READER, value);
    }

    public static boolean getUseRfidReader(){
        return SharedPreferencesManager.getInstance().getValue(USER_RFID_READER, Boolean.class, false);
    }

    /**
     * Stores the BluetoothItem object itself; getRfidReaderAddress reads it back through the same
     * class.
     */
    public static void setRfidReaderAddress(RfidReaderSettings.BluetoothItem bluetoothItem){
        SharedPreferencesManager.getInstance().putValue(RFID_READER_ADDRESS, bluetoothItem);
    }

    public static RfidReaderSettings.BluetoothItem getRfidReaderAddress(){
        return SharedPreferencesManager.getInstance().getValue(RFID_READER_ADDRESS, RfidReaderSettings.BluetoothItem.class);
    }

    /**
     * null when no reader item comes back; otherwise only its address field.
     */
    public static String getRfidReaderAddressString(){
        RfidReaderSettings.BluetoothItem value = SharedPreferencesManager.getInstance().getValue(RFID_READER_ADDRESS, RfidReaderSettings.BluetoothItem.class);
        return value == null ? null : value.address;
    }

    public static void setUseTextToSpeech(boolean value){
        SharedPreferencesManager.getInstance().putValue(USE_TEXT_TO_SPEACH, value);
    }

    public static boolean getUseTextToSpeech(){
        return SharedPreferencesManager.getInstance().getValue(USE_TEXT_TO_SPEACH, Boolean.class, false);
    }

    public static void setLastOneDaySync(long value){
        SharedPreferencesManager.getInstance().putValue(LAST_ONE_DAY_SYNC, value);
    }

    /**
     * 0 when unset; stored as a long, so it survives import.
     */
    public static long getLastOneDaySync(){
        return SharedPreferencesManager.getInstance().getValue(LAST_ONE_DAY_SYNC, Long.class, 0L);
    }

    public static void setOneDatSyncTime(String value){
        SharedPreferencesManager.getInstance().putValue(ONE_DAT_SYNC_TIME, value);
    }

    /**
     * The string 01:00 when never set.
     */
    public static String getOneDaySyncTime(){
        return SharedPreferencesManager.getInstance().getValue(ONE_DAT_SYNC_TIME, String.class, "01:00");
    }

    /**
     * CurrentLactation when unset; saved by name.
     */
    public static LactationSyncSettings getSyncForLactation(){
        return LactationSyncSettings.valueOf(SharedPreferencesManager.getInstance().getValue(SYNC_FOR_LACTATION, String.class, LactationSyncSettings.CurrentLactation.name()));
    }

    public static void setSyncForLactation(LactationSyncSettings value){
        SharedPreferencesManager.getInstance().putValue(SYNC_FOR_LACTATION, value.name());
    }

    public static void setUnitSystem(UnitSettings unitSettings){
        SharedPreferencesManager.getInstance().putValue(UNIT_SYSTEM, unitSettings.name());
    }

    /**
     * Metrics when unset.
     */
    public static UnitSettings getUnitSystem(){
        return UnitSettings.valueOf(SharedPreferencesManager.getInstance().getValue(UNIT_SYSTEM, String.class, UnitSettings.Metrics.name()));
    }

    public static void setLogRequest(boolean logRequest) {
        SharedPreferencesManager.getInstance().putValue(LOG_REQUEST, logRequest);
    }

    public static boolean getLogRequest() {
        return SharedPreferencesManager.getInstance().getValue(LOG_REQUEST, Boolean.class, false);
    }

    public static void setLogResponse(boolean logRequest) {
        SharedPreferencesManager.getInstance().putValue(LOG_RESPONSE, logRequest);
    }

    public static boolean getLogResponse() {
        return SharedPreferencesManager.getInstance().getValue(LOG_RESPONSE, Boolean.class, false);
    }

    public static void setLogPureResponse(boolean logRequest) {
        SharedPreferencesManager.getInstance().putValue(LOG_PURE_RESPONSE, logRequest);
    }

    public static boolean getLogPureResponse() {
        return SharedPreferencesManager.getInstance().getValue(LOG_PURE_RESPONSE, Boolean.class, false);
    }

    public static void setLogSerializationDetails(boolean logSerializationDetails) {
        SharedPreferencesManager.getInstance().putValue(LOG_SERIALIZATION_DETAILS, logSerializationDetails);
    }

    public static boolean getLogSerializationDetails() {
        return SharedPreferencesManager.getInstance().getValue(LOG_SERIALIZATION_DETAILS, Boolean.class, false);
    }

    /**
     * Read on each call of getTTSArrayWithCulledIfNeeded, so toggling it affects the next arrays
     * returned without touching stored data.
     */
    public static boolean getTTSReadToBeCulled(){
        return SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_READ_TO_BE_CULLED, Boolean.class, false);
    }

    public static void setTTSReadToBeCulled(boolean value){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_READ_TO_BE_CULLED, value);
    }

    /**
     * Only the returned array changes, never the stored JSON. Example with the flag on: {18, 19,
     * 1} becomes {18, 21, 19, 1}. With no 18 present, i equals k after the loop and the original
     * array is returned.
     */
    private static Long[] getTTSArrayWithCulledIfNeeded(Long[] input){
        if(!getTTSReadToBeCulled()){
            return input;
        }

        //insert 21 right after an entry of 18
        Long[] temp = new Long[input.length + 1];

        // i walks input and k walks temp; k takes one extra step for the inserted 21, so i != k
        // after the loop means an insertion happened.
        int i = 0;
        int k = 0;
        while (i < input.length){
            temp[k] = input[i];
            // temp[k] is a Long compared with the int 18, so it is unboxed and compared by value,
            // not by reference.
            if(temp[k] == 18){
                temp[k+1] = 21L;
                k++;
            }
            i++;
            k++;
        }

        if(i != k) {
            return temp;
        }

        return input;
    }

    /**
     * An empty string means never set and gives the built-in default; otherwise the stored JSON is
     * parsed. With the culled flag on, the default {18, 0} comes back as {18, 21, 0}.
     */
    public static Long[] getTTSAnimalInfoCalf(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_CALF, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 0L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }

        return getTTSArrayWithCulledIfNeeded(tts);
    }

    /**
     * Writes the list as a JSON array string that the getter parses back as Long[].
     */
    public static void setTTSAnimalInfoCalf(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_CALF, gson.toJson(values));
    }

    /**
     * Default {18, 19, 1}; same read, default and splice steps as the calf getter.
     */
    public static Long[] getTTSAnimalInfoHeifer(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_HEIFER, String.class, "");

        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 1L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }

        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoHeifer(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_HEIFER, gson.toJson(values));
    }

    /**
     * Default {18, 19}, the same default every mode getter below uses.
     */
    public static Long[] getTTSAnimalInfoCulled(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_CULLED, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoCulled(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_CULLED, gson.toJson(values));
    }

    /**
     * Default {18, 19, 6}, also used for the pregnant setting.
     */
    public static Long[] getTTSAnimalInfoDry(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_DRY, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 6L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoDry(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_DRY, gson.toJson(values));
    }

    public static Long[] getTTSAnimalInfoPregnant(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_PREGNANT, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 6L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoPregnant(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_PREGNANT, gson.toJson(values));
    }

    /**
     * Default {18, 19, 8}, also used for the bred and open settings.
     */
    public static Long[] getTTSAnimalInfoFresh(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_FRESH, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 8L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoFresh(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_FRESH, gson.toJson(values));
    }

    public static Long[] getTTSAnimalInfoBred(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_BRED, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 8L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoBred(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_BRED, gson.toJson(values));
    }

    public static Long[] getTTSAnimalInfoOpen(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_ANIMAL_INFO_OPEN, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L, 8L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSAnimalInfoOpen(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_ANIMAL_INFO_OPEN, gson.toJson(values));
    }

    /**
     * Mode getters follow the same steps; with the culled flag on, their default {18, 19} becomes
     * {18, 21, 19}.
     */
    public static Long[] getTTSDryOffMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_DRY_OFF_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSDryOffMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_DRY_OFF_MODE, gson.toJson(values));
    }

    public static Long[] getTTSHealthMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_HEALTH_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSHealthMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_HEALTH_MODE, gson.toJson(values));
    }

    public static Long[] getTTSInseminationMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_INSEMINATION_MOSE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSInseminationMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_INSEMINATION_MOSE, gson.toJson(values));
    }

    public static Long[] getTTSHeatMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_HEAT_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSHeatMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_HEAT_MODE, gson.toJson(values));
    }

    public static Long[] getTTSSortAnimalMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_SORT_ANIMAL_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSSortAnimalMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_SORT_ANIMAL_MODE, gson.toJson(values));
    }

    public static Long[] getTTSGroupChangeMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_GROUP_CHANGE_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSGroupChangeMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_GROUP_CHANGE_MODE, gson.toJson(values));
    }

    public static Long[] getTTSPregCheckMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_PREG_CHECK_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSPregCheckMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_PREG_CHECK_MODE, gson.toJson(values));
    }

    public static Long[] getTTSInventoryMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_INVENTORY_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSInventoryMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_INVENTORY_MODE, gson.toJson(values));
    }

    public static Long[] getTTSNotesMode(){
        String data = SharedPreferencesManager.getInstance().getValue(TTS_NOTES_MODE, String.class, "");
        Long[] tts;
        if(data.isEmpty()){
            tts = new Long[]{18L, 19L};
        }else {
            tts = gson.fromJson(data, Long[].class);
        }
        return getTTSArrayWithCulledIfNeeded(tts);
    }

    public static void setTTSNotesMode(List<Long> values){
        SharedPreferencesManager.getInstance().putValue(TTS_NOTES_MODE, gson.toJson(values));
    }

    /**
     * Maps the filter's string form to its ordinal through ObjectListFilter, so both overloads
     * reach the same key.
     */
    public static FilterArrayWrapper getAnimalInfoFilter(String filter){
        return getAnimalInfoFilter(ObjectListFilter.getOridinalByAppConstString(filter));
    }

    /**
     * The wrapper's boolean is true when nothing is stored and ObjectListFilter's default array is
     * used, false when the stored array is parsed.
     */
    public static FilterArrayWrapper getAnimalInfoFilter(int filterOrdinal){
        String data = SharedPreferencesManager.getInstance().getValue(getAnimalInfoFilterPrefName(filterOrdinal), String.class, "");
        if(data.isEmpty()){
            return new FilterArrayWrapper(true ,ObjectListFilter.getDefaultFilter(filterOrdinal));
        }else {
            return new FilterArrayWrapper(false, gson.fromJson(data, Long[].class));
        }
    }

    public static void setAnimalInfoFilter(List<Long> values, String filter){
        setAnimalInfoFilter(values, ObjectListFilter.getOridinalByAppConstString(filter));
    }

    public static void setAnimalInfoFilter(List<Long> values, int filterOrdinal){
        SharedPreferencesManager.getInstance().putValue(getAnimalInfoFilterPrefName(filterOrdinal), gson.toJson(values));
    }

    /**
     * Removes the key instead of writing a default, so the next read falls back to the default
     * array with the flag true.
     */
    public static void setDefaulAnimalInfoFilter(String filter){
        SharedPreferencesManager.getInstance().remove(getAnimalInfoFilterPrefName(ObjectListFilter.getOridinalByAppConstString(filter)));
    }

    /**
     * Example: ordinal 3 gives animal_info_filter3.
     */
    private static String getAnimalInfoFilterPrefName(int filterOrdinal){
        return ANIMAL_INFO_FILTER + filterOrdinal;
    }

    public static void setLowSpaceWarning(boolean value){
        SharedPreferencesManager.getInstance().putValue(LOW_SPACE_WARNING, value);
    }

    public static boolean getLowSpaceWarning(){
        return SharedPreferencesManager.getInstance().getValue(LOW_SPACE_WARNING, Boolean.class, false);
    }

    public static void setSpaceSize(int value){
        SharedPreferencesManager.getInstance().putValue(SPACE_SIZE, value);
    }

    /**
     * 200 when never set.
     */
    public static int getSpaceSize(){
        return SharedPreferencesManager.getInstance().getValue(SPACE_SIZE, Integer.class, 200);
    }

    public static void setSearchOption(SearchOptions value){
        SharedPreferencesManager.getInstance().putValue(SEARCH_OPTION, value.name());
    }

    /**
     * AnimalNumber when unset.
     */
    public static SearchOptions getSearchOption(){
        return SearchOptions.valueOf(SharedPreferencesManager.getInstance().getValue(SEARCH_OPTION, String.class, SearchOptions.AnimalNumber.name()));
    }

    /**
     * Package-private; the caller supplies the constant used when nothing is stored.
     */
    static DatePatternSettings getAppDateFormatIndex(DatePatternSettings appDateFormat){
        return DatePatternSettings.valueOf(SharedPreferencesManager.getInstance().getValue(DATE_FORMAT_INDEX, String.class, appDateFormat.name()));
    }

    /**
     * Same as the date getter: the argument is the fallback when no time format is stored.
     */
    static TimePatternSettings getAppTimeFormatIndex(TimePatternSettings appTimeFormat){
        return TimePatternSettings.valueOf(SharedPreferencesManager.getInstance().getValue(TIME_FORMAT_INDEX, String.class, appTimeFormat.name()));
    }

    public static void setAppDateFormatIndex(DatePatternSettings appDateFormat){
        SharedPreferencesManager.getInstance().putValue(DATE_FORMAT_INDEX, appDateFormat.name());
    }

    public static void setAppTimeFormatIndex(TimePatternSettings appTimeFormat){
        SharedPreferencesManager.getInstance().putValue(TIME_FORMAT_INDEX, appTimeFormat.name());
    }

    public static void setScannedAnimalOrder(ScannedAnimalOrder scannedAnimalOrder){
        SharedPreferencesManager.getInstance().putValue(SCANNED_ANIMAL_ORDER, scannedAnimalOrder.name());
    }

    public static ScannedAnimalOrder getScannedAnimalOrder(){
        // FirstScannedFirstOnList when unset.
        return ScannedAnimalOrder.valueOf(SharedPreferencesManager.getInstance().getValue(SCANNED_ANIMAL_ORDER, String.class, ScannedAnimalOrder.FirstScannedFirstOnList.name()));
    }

    public static void setEditDrugPassword(String value){
        SharedPreferencesManager.getInstance().putValue(EDIT_DRUG_PASSWORD, value);
    }

    public static String getEditDrugPassword(){
        return SharedPreferencesManager.getInstance().getValue(EDIT_DRUG_PASSWORD, String.class, "");
    }

    /**
     * Elements are written as JSON with the fields of whatever subclass is passed.
     */
    public static void setSyncDataHerd(List<? extends SyncSettingsObject> herds){
        SharedPreferencesManager.getInstance().putValue(SYNC_DATA_HERDS, gson.toJson(herds));
    }

    /**
     * An empty string means never set and gives a new empty list; otherwise the JSON is parsed as
     * SyncSettingsObject elements, whatever subclass was written, and copied into a mutable
     * ArrayList.
     */
    public static List<SyncSettingsObject> getSyncDataHerd(){
        String value = SharedPreferencesManager.getInstance().getValue(SYNC_DATA_HERDS, String.class, "");
        if(value.isEmpty()){
            return new ArrayList<>();
        }

        return Lists.newArrayList(gson.fromJson(value, SyncSettingsObject[].class));
    }

    public static void setSyncDataGroup(List<? extends SyncSettingsObject> groups){
        SharedPreferencesManager.getInstance().putValue(SYNC_DATA_GROUPS, gson.toJson(groups));
    }

    /**
     * Same steps as getSyncDataHerd, under the groups key.
     */
    public static List<SyncSettingsObject> getSyncDataGroup(){
        String value = SharedPreferencesManager.getInstance().getValue(SYNC_DATA_GROUPS, String.class, "");
        if(value.isEmpty()){
            return new ArrayList<>();
        }

        return Lists.newArrayList(gson.fromJson(value, SyncSettingsObject[].class));
    }

    public static AnimalTypes getSyncDataAnimalType(){
        // All when unset.
        return AnimalTypes.valueOf(SharedPreferencesManager.getInstance().getValue(SYNC_DATA_ANIMAL_TYPE, String.class, AnimalTypes.All.name()));
    }

    public static void setSyncDataAnimalType(AnimalTypes animalTypes){
        SharedPreferencesManager.getInstance().putValue(SYNC_DATA_ANIMAL_TYPE, animalTypes.name());
    }

    public static String getFarmGuid(){
        return SharedPreferencesManager.getInstance().getValue(FARM_GUID, String.class, "");
    }

    public static void setFarmGuid(String value){
        SharedPreferencesManager.getInstance().putValue(FARM_GUID, value);
    }

    public static String getFarmName(){
        return SharedPreferencesManager.getInstance().getValue(FARM_NAME, String.class, "");
    }

    public static void setFarmName(String value){
        SharedPreferencesManager.getInstance().putValue(FARM_NAME, value);
    }

    public static String getDdmVersion(){
        return SharedPreferencesManager.getInstance().getValue(DDM_VERSION, String.class, "");
    }

    public static void setDdmVersion(String value){
        SharedPreferencesManager.getInstance().putValue(DDM_VERSION, value);
    }

    public static void setShowAnimalGroupName(AnimalGroupHeaderSettings value){
        SharedPreferencesManager.getInstance().putValue(SHOW_ANIMAL_GROUP_NAME, value.name());
    }

    /**
     * Reduces the stored enum to a boolean: true only for GroupName, so the default GroupNumber
     * and any other constant give false.
     */
    public static boolean getShowAnimalGroupName(){
        String value = SharedPreferencesManager.getInstance().getValue(SHOW_ANIMAL_GROUP_NAME, String.class, AnimalGroupHeaderSettings.GroupNumber.name());
        return AnimalGroupHeaderSettings.valueOf(value) == AnimalGroupHeaderSettings.GroupName;
    }

    /**
     * Same stored value as getShowAnimalGroupName, returned as the full enum.
     */
    public static AnimalGroupHeaderSettings getShowAnimalGroupNameVal(){
        return AnimalGroupHeaderSettings.valueOf(SharedPreferencesManager.getInstance().getValue(SHOW_ANIMAL_GROUP_NAME, String.class, AnimalGroupHeaderSettings.GroupNumber.name()));
    }

    public static void setLastKnownNotification(int value){
        SharedPreferencesManager.getInstance().putValue(LAST_KNOWN_NOTIFICATION, value);
    }

    public static int getLastKnownNotification(){
        // 0 when unset.
        return SharedPreferencesManager.getInstance().getValue(LAST_KNOWN_NOTIFICATION, Integer.class, 0);
    }

    public static void setUsePasswordToEditDrug(boolean value){
        SharedPreferencesManager.getInstance().putValue(USE_PASSWORD_TO_EDIT_DRUG, value);
    }

    public static boolean getUsePasswordToEditDrug(){
        // Defaults to true, unlike most boolean flags here.
        return SharedPreferencesManager.getInstance().getValue(USE_PASSWORD_TO_EDIT_DRUG, Boolean.class, true);
    }

    public static String getProductCode(){
        return SharedPreferencesManager.getInstance().getValue(PRODUCT_CODE, String.class, "");
    }

    public static void setProductCode(String value){
        SharedPreferencesManager.getInstance().putValue(PRODUCT_CODE, value);
    }

    public static void setValidationStatus(int statusMessageId){
        SharedPreferencesManager.getInstance().putValue(LAST_VALIDATION_STATUS, statusMessageId);
    }

    public static int getValidationStatus(){
        // -1 when no status is stored.
        return SharedPreferencesManager.getInstance().getValue(LAST_VALIDATION_STATUS, Integer.class, -1);
    }

    /**
     * Saves the day count with the current epoch millis as one days/millis string, so
     * getRemainingDays can later subtract the whole days elapsed. Example: 30 saved and read back
     * on the same day gives 30.
     */
    public static void setRemianingDays(int remainingDays){
        String value = remainingDays + "/" + System.currentTimeMillis();
        SharedPreferencesManager.getInstance().putValue(REMAINING_DAYS, value);
    }

    public static void setDemoDate(long date){
        SharedPreferencesManager.getInstance().putValue(DEMO_DATE, date);
    }

    /**
     * Returns a boxed Long, 0 when unset; as a long entry it survives import.
     */
    public static Long getDemoDate(){
        return SharedPreferencesManager.getInstance().getValue(DEMO_DATE, Long.class, 0L);
    }

    /**
     * When the flag really flips, the logged user id is reset to -1 before the new flag is
     * written; isDemo must still read the old value, so this order matters. Writing the current
     * value again keeps the login.
     */
    public static void setDemo(boolean demo){
        if(demo != isDemo()){
            setLoggedUserId(-1);
        }

        SharedPreferencesManager.getInstance().putValue(DEMO, demo);
    }

    public static boolean isDemo(){
        return SharedPreferencesManager.getInstance().getValue(DEMO, Boolean.class, false);
    }

    public static void setIsLicensed(boolean isLicensed) {
        SharedPreferencesManager.getInstance().putValue(IS_LICENSED, isLicensed);
    }

    /**
     * false when unset.
     */
    public static boolean isLicensed() {
        return SharedPreferencesManager.getInstance().getValue(IS_LICENSED, Boolean.class, false);
    }

    public static void setMultiWorkerModeWarning(boolean value){
        SharedPreferencesManager.getInstance().putValue(MULTI_WORKER_MODE_WARNING, value);
    }

    public static boolean isMultiWorkerModeWarning(){
        // Defaults to true.
        return SharedPreferencesManager.getInstance().getValue(MULTI_WORKER_MODE_WARNING, Boolean.class, true);
    }

    /**
     * Returns 0 when nothing is stored. Example: stored 30/t read 2.5 days after t gives diff
     * 216,000,000 ms, which is 2.5 days, truncated to 2 by the int cast, so the result is 28; it
     * goes negative once more days have passed than were stored.
     */
    public static int getRemainingDays(){
        String value = SharedPreferencesManager.getInstance().getValue(REMAINING_DAYS, String.class, "unknown");

        if(value.equals("unknown")){
            return 0;
        }

        // values[0] is the day count and values[1] the millisecond time written by
        // setRemianingDays.
        String[] values = value.split("/");
        int days = Integer.parseInt(values[0]);
        long setTime = Long.parseLong(values[1]);

        long diff = System.currentTimeMillis() - setTime;

        // Converts milliseconds to days as a double; the cast truncates toward zero, so partial
        // days don't count.
        int calculatedDays = (int) (((diff / 1000.0) / 60.0) / 60.0 / 24.0);

        return days - calculatedDays;
    }

    /**
     * Int access under any key the caller names; such keys share the store with the fixed keys
     * above and are exported and imported like them.
     */
    public static void setInt(String keyName, int value){
        SharedPreferencesManager.getInstance().putValue(keyName, value);
    }

    public static int getInt(String keyName, int defaultValue){
        return SharedPreferencesManager.getInstance().getValue(keyName, Integer.class, defaultValue);
    }

    /**
     * One exported entry: its key, its value and the value's class name, as Gson writes and reads
     * them.
     */
    private static class PreferenceObject {
        String key;
        Object val;
        /**
         * Kept as a name string rather than a Class so the record stays plain JSON; getClazz turns
         * it back with Class.forName.
         */
        String clazz;

        PreferenceObject(String key, Object val,  Class clazz) {
            this.key = key;
            this.val = val;
            this.clazz = clazz.getName();
        }

        /**
         * Prints the stack trace and returns null when the name no longer resolves to a class.
         */
        public Class getClazz() {
            try {
                return Class.forName(clazz);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
