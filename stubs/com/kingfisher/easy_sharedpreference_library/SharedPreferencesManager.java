// Stand-in for kingfisher's easy_sharedpreference_library (not served by any registry here): the
// members of SharedPreferencesManager that the app calls, keeping every value in Android
// SharedPreferences. Strings, ints, longs, floats and booleans are stored as such; anything else
// (sets, arrays, objects) as its JSON text, read back with the class the caller names.
package com.kingfisher.easy_sharedpreference_library;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferencesManager {

    private static SharedPreferencesManager instance;

    private final SharedPreferences sharedPreferences;
    private final boolean writeAtOnce;
    private final Gson gson = new Gson();

    private SharedPreferencesManager(SharedPreferences sharedPreferences, boolean writeAtOnce) {
        this.sharedPreferences = sharedPreferences;
        this.writeAtOnce = writeAtOnce;
    }

    /**
     * Uses the app's default preferences file. writeAtOnce: true writes each change to disk before
     * the call returns (commit), false in the background (apply).
     */
    public static void init(Context context, boolean writeAtOnce) {
        instance = new SharedPreferencesManager(context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE), writeAtOnce);
    }

    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreference() {
        return sharedPreferences;
    }

    /**
     * A null value removes the key.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, gson.toJson(value));
        write(editor);
    }

    public <T> T getValue(String key, Class<T> clazz) {
        return getValue(key, clazz, null);
    }

    /**
     * A value stored in another form than asked (JSON text, or a number asked as another number
     * type or as text) is converted through its text.
     */
    public <T> T getValue(String key, Class<T> clazz, T defaultValue) {
        Object value = sharedPreferences.getAll().get(key);
        if (value == null) return defaultValue;
        if (clazz.isInstance(value)) return clazz.cast(value);
        return gson.fromJson(String.valueOf(value), clazz);
    }

    /**
     * Reads a stored array (e.g. String[].class) as a modifiable list; null if the key is not set.
     */
    public <T> List<T> getValues(String key, Class<T[]> clazz) {
        T[] values = getValue(key, clazz);
        return values == null ? null : new ArrayList<>(Arrays.asList(values));
    }

    public void remove(String key) {
        write(sharedPreferences.edit().remove(key));
    }

    public void clear() {
        write(sharedPreferences.edit().clear());
    }

    private void write(SharedPreferences.Editor editor) {
        if (writeAtOnce) editor.commit();
        else editor.apply();
    }
}
