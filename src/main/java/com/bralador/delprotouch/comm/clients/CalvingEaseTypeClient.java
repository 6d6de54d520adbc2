/*
 * Fetches calving ease type entries whose CodeSetName is "CalvingEaseTypes" and whose
 * CodeSet.Active is "true", through a callback or a blocking call. Both methods build the same
 * two-entry map and pass true as the flag.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalvingEaseTypeClient extends AbstractClient<CalvingEaseTypeObject>
{
    /**
     * Cached instance, recreated by getInstance after Preferences.isServerPortChanged() reports a
     * change.
     */
    private static CalvingEaseTypeClient instance;
    public static CalvingEaseTypeClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new CalvingEaseTypeClient();
        }
        return instance;
    }

    public void getCalvingEaseTypes(ServiceCallback<List<CalvingEaseTypeObject>> serviceCallback) {
        Map<String, String> parameters = new HashMap<>();
        // A filter on the nested field path CodeSet.Active sits beside a plain field filter; both
        // keys go to sendGet as written.
        parameters.put("CodeSetName", "CalvingEaseTypes");
        parameters.put("CodeSet.Active", "true");
        sendGet(parameters, true, serviceCallback);
    }

    public List<CalvingEaseTypeObject> getCalvingEaseTypes() throws CommSyncException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("CodeSetName", "CalvingEaseTypes");
        parameters.put("CodeSet.Active", "true");
        return sendGetSync(parameters, true);
    }
}
