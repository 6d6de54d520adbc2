/*
 * Fetches farm records from the gateway with no filter, through a client shared via getInstance,
 * either through a callback or as a blocking call that throws CommSyncException.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;

public class FarmClient extends AbstractClient<FarmObject> {

    private static FarmClient instance;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static FarmClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new FarmClient();
        return instance;
    }

    public void getFarm(final ServiceCallback<List<FarmObject>> listener) {
        sendGet(new HashMap<String, String>(), true, listener);
    }

    public List<FarmObject> getFarm() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }
}
