/*
 * Fetches every animal selection with no filter, since both the callback and the blocking method
 * send an empty parameter map with the flag set to true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;

public class AnimalSelectionClient extends AbstractClient<AnimalSelectionObject>
{
    /**
     * Single cached client; getInstance creates it lazily and recreates it when
     * Preferences.isServerPortChanged() returns true.
     */
    private static AnimalSelectionClient instance;
    public static AnimalSelectionClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalSelectionClient();
        }
        return instance;
    }

    public void getAnimalSelections(ServiceCallback<List<AnimalSelectionObject>> serviceCallback)
    {
        sendGet(new HashMap<String, String>(), true, serviceCallback);
    }

    public List<AnimalSelectionObject> getAnimalSelections() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }
}
