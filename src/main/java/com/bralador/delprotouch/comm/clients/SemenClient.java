/*
 * Loads semen records from the gateway with an empty filter map, either through a ServiceCallback
 * or as a blocking call that throws CommSyncException. The shared instance is replaced whenever
 * Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SemenClient extends AbstractClient<SemenObject> {

    private static SemenClient instance;

    public static SemenClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new SemenClient();
        }
        return instance;
    }

    /**
     * An empty map means no filter entries are added to the request.
     */
    public void getSemens(final ServiceCallback<List<SemenObject>> callback) {
        Map<String, String> map = new HashMap<>();

        sendGet(map, false, callback);
    }

    public List<SemenObject> getSemens() throws CommSyncException {
        Map<String, String> map = new HashMap<>();

        return sendGetSync(map, false);
    }

}
