/*
 * Fetches herd records from the gateway with no filter, through a client shared via getInstance,
 * either through a callback or as a blocking call that throws CommSyncException.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;

public class HerdClient extends AbstractClient<HerdObject> {

    private static HerdClient instance;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static HerdClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new HerdClient();
        return instance;
    }

    public void getHerds(final ServiceCallback<List<HerdObject>> listener) {
        sendGet(new HashMap<String, String>(), true, listener);
    }

    public List<HerdObject> getHerds() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }

}
