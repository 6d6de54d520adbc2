/*
 * Retrieves breeding persons whose Active field equals "true", through a callback or a blocking
 * call. Both build the same one-entry parameter map with the flag set to false.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BreedingPersonClient extends AbstractClient<BreedingPersonObject>
{
    /**
     * Cached instance; getInstance replaces it when the server port has changed, so later calls
     * get a fresh client.
     */
    private static BreedingPersonClient instance;
    public static BreedingPersonClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new BreedingPersonClient();
        }
        return instance;
    }

    public void getBreedingPersons(ServiceCallback<List<BreedingPersonObject>> serviceCallback)
    {
        Map<String, String> parameters = new HashMap<>();
        // The flag is sent as the string "true", so inactive persons are excluded.
        parameters.put("Active", "true");
        sendGet(parameters, false, serviceCallback);
    }

    public List<BreedingPersonObject> getBreedingPersons() throws CommSyncException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Active", "true");
        return sendGetSync(parameters, false);
    }
}
