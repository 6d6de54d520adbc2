/*
 * A contract that asks only for the related animal's GUID, as a String.
 */
package com.bralador.delprotouch.model.interfaces;

public interface TimestampSyncObject {

    String getAnimalGuid();
}
