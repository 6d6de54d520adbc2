/*
 * Fetches drug usage records belonging to a list of health event keys, matched on the HealthEvent
 * field and combined with LogicGate.OR. Both the callback form and the blocking form skip the
 * server for an empty key list.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.List;

public class HealthEventDrugUsageClient extends AbstractClient<HealthEventDrugUsageObject> {

    private static HealthEventDrugUsageClient instance;

    /**
     * A new client replaces the cached one whenever Preferences reports a server port change.
     */
    public static HealthEventDrugUsageClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged())
            instance = new HealthEventDrugUsageClient();
        return instance;
    }

    public void getHealthEventDrugUsage(ServiceCallback<List<HealthEventDrugUsageObject>> listener, List<Integer> keys) {
        // Empty keys: the listener gets an empty list and its own mRealm at once.
        if (keys.size() == 0) {
            listener.onSuccess(new ArrayList<HealthEventDrugUsageObject>(), listener.mRealm);
            return;
        }
        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("HealthEvent", keys), false, LogicGate.OR, listener);
    }

    public List<HealthEventDrugUsageObject> getHealthEventDrugUsage(List<Integer> keys) throws CommSyncException {
        if (keys.size() == 0)
            return new ArrayList<HealthEventDrugUsageObject>();
        return sendGetSync(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("HealthEvent", keys), false, LogicGate.OR);
    }

}
