/*
 * Fetches the codes of the code set named HeatSigns, via a callback or a blocking call, through a
 * client shared by getInstanec.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeatCodeClient extends AbstractClient<HeatCodeObject> {

    private static HeatCodeClient instanec;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static HeatCodeClient getInstanec() {
        if (instanec == null || Preferences.isServerPortChanged()) instanec = new HeatCodeClient();
        return instanec;
    }

    public void getHeatCodes(final ServiceCallback<List<HeatCodeObject>> listener) {
        // The only filter is CodeSetName; unlike HeatSignClient, no CodeSet.Active condition is
        // added.
        Map<String, String> params = new HashMap<>();
        params.put("CodeSetName", "HeatSigns");
        sendGet(params, false, listener);
    }

    public List<HeatCodeObject> getHeatCodes() throws CommSyncException {
        Map<String, String> params = new HashMap<>();
        params.put("CodeSetName", "HeatSigns");
        return sendGetSync(params, false);
    }
}
