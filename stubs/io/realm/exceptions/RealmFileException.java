/*
 * Stand-in for Realm's io.realm.exceptions.RealmFileException (in-memory Realm in stubs/, see
 * README): the data file at the configured path can't be read or written.
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
