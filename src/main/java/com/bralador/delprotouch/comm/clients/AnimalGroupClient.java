/*
 * Loads animal groups, either all of them or only those whose Herd matches the keys of the given
 * SyncSettingsObject entries. The filtered variant collects each entry's key and builds one
 * condition per key with GatewayClientMain. It then joins those conditions with LogicGate.OR.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnimalGroupClient extends AbstractClient<AnimalGroupObject>
{
    /**
     * Cached instance, replaced after a server port change.
     */
    private static AnimalGroupClient instance;
    public static AnimalGroupClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalGroupClient();
        }
        return instance;
    }

    public void getGroups(ServiceCallback<List<AnimalGroupObject>> serviceCallback)
    {
        sendGet(new HashMap<String, String>(), true, serviceCallback);
    }

    public List<AnimalGroupObject> getGroups() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }

    public void getGroups(ServiceCallback<List<AnimalGroupObject>> serviceCallback, List<SyncSettingsObject> groups)
    {
        // An empty selection answers at once with an empty list and the callback's own mRealm, so
        // no request is sent. A null list throws on size().
        if (groups.size() == 0) {
            serviceCallback.onSuccess(new ArrayList<AnimalGroupObject>(), serviceCallback.mRealm);
            return;
        }
        List<String> list = new ArrayList<>();
        for (SyncSettingsObject group : groups) {
            list.add(group.key);
        }
        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForStringIdsList("Herd", list), true, LogicGate.OR, serviceCallback);
    }
}
