/*
 * A contract for event objects identified by a key or a GUID that can be copied, tied to an animal
 * and a user, and marked pending.
 */
package com.bralador.delprotouch.model.interfaces;

public interface GatewayEventObject {
    Object getKeyOrGuid();

    String getAnimalGuid();

    GatewayEventObject copy();

    Object setAnimal(String animal);

    void setUser(Integer userId);

    void setAsPending(String guid, Integer key, String animalGuid);
}
