/*
 * Fetches drug records from the gateway, all of them or only those whose Code is in an id list,
 * through a client shared via getInstance. Lookups take a callback, and the full list also has a
 * blocking form that throws CommSyncException.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrugClient extends AbstractClient<DrugObject> {

    private static DrugClient instance;

    /**
     * Replaced by a new client whenever Preferences reports a server port change.
     */
    public static DrugClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged())
            instance = new DrugClient();
        return instance;
    }

    public void getDrugs(ServiceCallback<List<DrugObject>> listener) {
        sendGet(new HashMap<String, String>(), true, listener);
    }

    public List<DrugObject> getDrugs() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }

    public void getDrugs(ServiceCallback<List<DrugObject>> listener, List<Integer> ids) {
        // An empty id list is answered at once with an empty list, and no request is sent.
        if (ids.size() == 0) {
            listener.onSuccess(new ArrayList<DrugObject>(), listener.mRealm);
            return;
        }
        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("Code", ids), false, LogicGate.OR, listener);
    }
}
