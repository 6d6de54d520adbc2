/*
 * Reports the free space of the external storage directory in whole megabytes.
 */
package com.bralador.delprotouch.util;

import android.os.Environment;

import java.io.File;

public class FreeSpacUtils {

    /**
     * Free space on external storage in megabytes.
     */
    public static long getFreeSpace() {
        final File path = Environment.getExternalStorageDirectory();
        // Integer division truncates twice, e.g. 1,572,864 bytes gives 1, not 1.5.
        long freeSpace = path.getFreeSpace() / 1024 / 1024;
        return freeSpace;
    }
}
