/*
 * Loads treatment drug usage records from the gateway with an empty filter map and the flag set to
 * true, either through a callback or as a blocking call that throws CommSyncException. The shared
 * instance is replaced whenever Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreatmentDrugUsageClient extends AbstractClient<TreatmentDrugUsageObject> {

    private static TreatmentDrugUsageClient instance;

    /**
     * Callers should not keep the returned reference across a port change, because a new instance
     * replaces it then.
     */
    public static TreatmentDrugUsageClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new TreatmentDrugUsageClient();
        }
        return instance;
    }

    public void getTreatmentDrugUsage(final ServiceCallback<List<TreatmentDrugUsageObject>> callback) {
        Map<String, String> map = new HashMap<>();

        sendGet(map, true, callback);
    }

    public List<TreatmentDrugUsageObject> getTreatmentDrugUsage()  throws CommSyncException {
        Map<String, String> map = new HashMap<>();

        return sendGetSync(map, true);
    }

}
