/*
 * Checked exception for a sync failure with a fixed message; the public skip flag is set by
 * whoever throws it and read by whoever catches it.
 */
package com.bralador.delprotouch.comm;

public class CommSyncException extends Exception{

    public boolean skip;

    public CommSyncException (boolean skip) {
        super("Sync Communication Problem");
        this.skip = skip;
    }
}
