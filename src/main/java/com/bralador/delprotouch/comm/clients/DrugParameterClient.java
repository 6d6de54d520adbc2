/*
 * Fetches drug parameter records whose Key is in a given list, combining the per-key conditions
 * with LogicGate.OR. A callback form and a blocking form share the same query and the same
 * empty-list shortcut.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.DrugParametersObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.List;

public class DrugParameterClient extends AbstractClient<DrugParametersObject> {

    private static DrugParameterClient instance;

    /**
     * A fresh client replaces the cached one whenever Preferences reports a server port change.
     */
    public static DrugParameterClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new DrugParameterClient();
        return instance;
    }

    public DrugParameterClient() {
    }

    public void getDrugParameter(ServiceCallback<List<DrugParametersObject>> listener, List<Integer> keys) {
        // No keys means no request: the listener gets an empty list and its own mRealm straight
        // away.
        if (keys.size() == 0) {
            listener.onSuccess(new ArrayList<DrugParametersObject>(), listener.mRealm);
            return;
        }
        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("Key", keys), true, LogicGate.OR, listener);
    }

    public List<DrugParametersObject> getDrugParameter(List<Integer> keys) throws CommSyncException {
        // Mirrors the callback form: empty keys return an empty list without calling the server.
        if (keys.size() == 0)
            return new ArrayList<DrugParametersObject>();
        return sendGetSync(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("Key", keys), true, LogicGate.OR);
    }
}
