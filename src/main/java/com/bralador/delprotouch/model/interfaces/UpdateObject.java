/*
 * A contract for records identified by a key or a GUID that can be flagged pending.
 */
package com.bralador.delprotouch.model.interfaces;

public interface UpdateObject {
    Object getKeyOrGuid();

    String getAnimalGuid();

    void setAsPending();
}
