/*
 * Holds the preferences file's base name, which the folder watchers match as a substring, and its
 * .txt name.
 */
package com.bralador.delprotouch.files;

public final class DelProTouchFiles {

    private DelProTouchFiles() {
    }

    public static final String PREFERENCES_FILE_NAME_NO_EXTENSION
            = "bralador_delprotouch_application_preferences";

    public static final String PREFERENCES_FILE_NAME = PREFERENCES_FILE_NAME_NO_EXTENSION + ".txt";

}
