/*
 * Fetches the PregCheckStatus code set from the gateway, either through a callback or
 * synchronously, with both paths sending the same two filter entries through AbstractClient. The
 * single shared instance is rebuilt whenever Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PregCheckStatusClient extends AbstractClient<PregCheckStatusObject> {

    private static PregCheckStatusClient instance;

    /**
     * Creates the instance on first use and again each time the port flag is set, so a reference
     * held from an earlier call can point at a replaced instance.
     */
    public static PregCheckStatusClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new PregCheckStatusClient();
        }
        return instance;
    }

    public void getPregCheckStatus(final ServiceCallback<List<PregCheckStatusObject>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("CodeSetName", "PregCheckStatus");
        map.put("CodeSet.Active", "true");

        sendGet(map, true, callback);
    }

    /**
     * Same filter map as the callback overload, but the result is returned directly and failures
     * surface as CommSyncException.
     */
    public List<PregCheckStatusObject> getPregCheckStatus() throws CommSyncException {
        Map<String, String> map = new HashMap<>();
        map.put("CodeSetName", "PregCheckStatus");
        map.put("CodeSet.Active", "true");

        return sendGetSync(map, true);
    }
}
