/*
 * Retrieves treatments from the gateway: the entries matching Active=true, asynchronously or
 * blocking, or a chosen set selected by Code. The code-list variant turns the codes into grouped
 * where conditions that are sent with LogicGate.OR. The shared instance is rebuilt whenever
 * Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreatmentClient extends AbstractClient<TreatmentObject> {

    private static TreatmentClient instance;

    public static TreatmentClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new TreatmentClient();
        }
        return instance;
    }

    public void getTreatment(final ServiceCallback<List<TreatmentObject>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("Active", "true");

        sendGet(map, true, callback);
    }

    public List<TreatmentObject> getTreatment() throws CommSyncException {
        Map<String, String> map = new HashMap<>();
        map.put("Active", "true");

        return sendGetSync(map, true);
    }

    /**
     * An empty list answers at once with an empty result and the callback's own mRealm, and no
     * request is sent. codes must be non-null because size() is called on it.
     */
    public void getTreatment(final ServiceCallback<List<TreatmentObject>> callback,
                             final List<Integer> codes) {
        if (codes.size() == 0) {
            callback.onSuccess(new ArrayList<TreatmentObject>(), callback.mRealm);
            return;
        }

        // The field name Code and the id list are turned into grouped conditions by
        // GatewayClientMain.prepareGroupedWhereConditionsForIdsList, and these are sent with the
        // flag false.
        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForIdsList("Code", codes), false,
                LogicGate.OR, callback);
    }

}
