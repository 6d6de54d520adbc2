/*
 * Fetches the entries of the code set named HeatDetectionTypes, restricted by a CodeSet.Active
 * condition, via a callback or a blocking call through a shared client.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeatSignClient extends AbstractClient<HeatSignObject> {

    private static HeatSignClient instance;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static HeatSignClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new HeatSignClient();
        return instance;
    }

    public void getHeatSigns(final ServiceCallback<List<HeatSignObject>> listener) {
        // Both forms send the same two filters, CodeSetName and CodeSet.Active, with the latter
        // set to the string true; all values are passed as text.
        Map<String, String> params = new HashMap<>();
        params.put("CodeSetName", "HeatDetectionTypes");
        params.put("CodeSet.Active", "true");
        sendGet(params, true, listener);
    }

    public List<HeatSignObject> getHeatSignsSync() throws CommSyncException {
        Map<String, String> params = new HashMap<>();
        params.put("CodeSetName", "HeatDetectionTypes");
        params.put("CodeSet.Active", "true");
        return sendGetSync(params, true);
    }
}
