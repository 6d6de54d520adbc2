/*
 * Loads animal activity records, either all of them through an empty parameter map (callback or
 * blocking) or, through a callback only, those whose Animal.ObjectGuid equals a given animal GUID.
 * Each request goes through AbstractClient's map-based sendGet or sendGetSync with false as the
 * flag.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalActivityClient extends AbstractClient<AnimalActivityObject>
{
    /**
     * Cached instance; getInstance recreates it after a server port change.
     */
    private static AnimalActivityClient instance;
    public static AnimalActivityClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalActivityClient();
        }
        return instance;
    }

    public void getAnimalActivities(ServiceCallback<List<AnimalActivityObject>> serviceCallback)
    {
        // An empty map adds no filter parameters.
        sendGet(new HashMap<String, String>(), false, serviceCallback);
    }

    public List<AnimalActivityObject> getAnimalActivities() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), false);
    }

    public void getAnimalActivities(ServiceCallback<List<AnimalActivityObject>> serviceCallback, String animalGuid)
    {
        Map<String, String> parameters = new HashMap<>();
        // HashMap accepts a null value, so a null GUID reaches sendGet as is.
        parameters.put("Animal.ObjectGuid", animalGuid);
        sendGet(parameters, false, serviceCallback);
    }
}
