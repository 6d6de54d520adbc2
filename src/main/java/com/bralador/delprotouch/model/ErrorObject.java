/*
 * Records a gateway failure for later display. It copies the type, message and debug info from a
 * GatewayException and tags the record with the animal guid and creation time.
 */
package com.bralador.delprotouch.model;

import com.bralador.gatewaycom.exception.GatewayException;

import io.realm.RealmObject;

public class ErrorObject extends RealmObject {

    public ErrorObject(GatewayException e, String animalGuid) {
        this.type = e.getType();
        this.message = e.getMessage();
        this.debugInfo = e.getDebugInfo();
        // Milliseconds since the epoch at construction. errorDate and animalGuid have no setters,
        // so only this constructor fills them.
        this.errorDate = System.currentTimeMillis();
        this.animalGuid = animalGuid;
    }

    /**
     * No-argument constructor that Realm needs to create instances.
     */
    public ErrorObject() {

    }

    private String type;
    private String message;
    private String debugInfo;
    private long errorDate;
    private String animalGuid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public long getErrorDate() {
        return errorDate;
    }

    public String getAnimalGuid() {
        return animalGuid;
    }
}
