/*
 * Fetches all sort areas from the gateway with an empty filter map, either through a
 * ServiceCallback or as a blocking call that throws CommSyncException. The shared instance is
 * replaced whenever Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAreaClient extends AbstractClient<SortAreaObject> {

    private static SortAreaClient instance;

    /**
     * A reference kept from before a port change still points at the old instance, so callers
     * should fetch it here each time.
     */
    public static SortAreaClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new SortAreaClient();
        }
        return instance;
    }

    public void getSortAreas(final ServiceCallback<List<SortAreaObject>> callback) {
        Map<String, String> map = new HashMap<>();

        sendGet(map, false, callback);
    }

    public List<SortAreaObject> getSortAreas()
            throws CommSyncException {
        Map<String, String> map = new HashMap<>();

        return sendGetSync(map, false);
    }

}
