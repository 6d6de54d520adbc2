/*
 * Keeps settings, here a host and a port string, in a static map that is mirrored as JSON to a
 * file named "settings" in a "DelPro" folder under external storage. init reads that file and
 * replaces the map with the parsed content. Each setter updates the map and then rewrites the
 * whole file. Getters read only the map, so values saved in an earlier run are seen only after
 * init has run; before that they return the empty-string default. saveSetting is synchronized on
 * the class, but init and getSetting are not.
 */
package com.bralador.delprotouch.util;

import android.os.Environment;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class SettingsStoreUtils {

    private static final String PORT = "port";
    private static final String HOST = "host";

    private static Gson gson = new Gson();

    /**
     * Starts empty and is replaced as a whole by init when the file parses to a non-null map;
     * setters add to whichever map is current.
     */
    private static Map<String, Object> settings = new HashMap<>();

    public static void setPort(String port) {
        saveSetting(PORT, port);
    }

    public static String getPort() {
        return getSetting(PORT, "");
    }

    public static void setHost(String host) {
        saveSetting(HOST, host);
    }

    public static String getHost() {
        return getSetting(HOST, "");
    }

    public static void init() {
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/DelPro");
        boolean dirExists = true;

        if (!dir.exists()) {
            dirExists = dir.mkdir();
        }

        File file = new File(dir, "settings");

        // If mkdir fails or the file does not exist yet, the map is left unchanged and getters
        // keep returning defaults.
        if (dirExists && file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader(file));
                try {
                    String line;

                    // readLine drops line breaks, so the lines are joined without them; the JSON
                    // that saveSetting writes is printed on a single line.
                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                } finally {
                    br.close();
                }

                // Because settings.getClass() is HashMap, Gson builds a plain map whose values
                // take their types from the JSON. An empty file parses to null, and the guard
                // below then keeps the current map.
                Map<String, Object> parsed = gson.fromJson(text.toString(), settings.getClass());
                if (parsed != null) {
                    settings = parsed;
                }

            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T getSetting(String key, T defaultValue) {
        Object value = settings.get(key);

        // The cast is unchecked, so a stored value of a type other than the one the caller expects
        // fails only where the result is used, with a ClassCastException.
        return value == null ? defaultValue : (T) value;
    }

    synchronized private static <T> void saveSetting(String key, T value) {

        // The map is changed before the write, so if writing fails the new value still holds in
        // memory for the rest of this run.
        settings.put(key, value);

        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/DelPro");
        boolean dirExists = true;

        if (!dir.exists()) {
            dirExists = dir.mkdir();
        }

        File file = new File(dir, "settings");

        if (dirExists) {
            try {
                // The append flag false truncates the file, so each save replaces the file's
                // content with the full current map.
                FileOutputStream f = new FileOutputStream(file, false);
                PrintWriter pw = new PrintWriter(f);
                String settingsJson = gson.toJson(settings);
                pw.print(settingsJson);
                pw.flush();
                pw.close();

                f.close();

            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }
}
