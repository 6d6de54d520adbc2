/*
 * Lists and prunes files in a fixed folder under the external storage root. Log files are ".txt"
 * files whose names are dates in dd-MM-yyyy form. The listing methods return null when the folder
 * does not exist, and both removal methods treat null as nothing to delete.
 */
package com.bralador.delprotouch.util;

import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogFilesUtils {

    private static DateFormat FILE_DATE = new SimpleDateFormat("dd-MM-yyyy");

    public static File[] getLogAndBaseFiles() {
        File[] files = null;
        final String filepath = Environment.getExternalStorageDirectory().toString();
        File file = new File(filepath + "/DelPro");
        if (file.exists()) {
            // Matching uses contains, so a name such as "x.txt.bak" is also included.
            files = file.listFiles(file1 -> file1.getName().contains(".txt") || file1.getName().contains(".realm"));
        }
        return files;
    }

    public static File[] getLogFiles() {
        File[] files = null;
        final String filepath = Environment.getExternalStorageDirectory().toString();
        File file = new File(filepath + "/DelPro");
        if (file.exists()) {
            files = file.listFiles(file1 -> file1.getName().contains(".txt"));
        }
        return files;
    }

    public static void removeFilesOlderThan2Weeks() {
        // The cutoff keeps the current time of day. For example, if this runs at 10:00, a file
        // dated 14 days ago parses to 00:00 on that day, which is before the cutoff, so it is
        // deleted. A file dated 13 days ago is kept.
        Calendar w2Date = Calendar.getInstance();
        w2Date.add(Calendar.DATE, -14);

        File[] allFiles = getLogFiles();
        if(allFiles != null) {
            for (File file:allFiles) {
                try {
                    // A name that does not parse as dd-MM-yyyy throws ParseException, so the file
                    // is kept and only a stack trace is printed.
                    Date date = FILE_DATE.parse(file.getName().replace(".txt", ""));
                    if(date.before(w2Date.getTime()))
                        file.delete();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void removeAllFiles() {
        File[] allFiles = getLogFiles();
        if(allFiles != null) {
            for (File file:allFiles) {
                file.delete();
            }
        }
    }
}
