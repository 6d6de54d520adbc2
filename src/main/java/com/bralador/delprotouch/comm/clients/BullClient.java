/*
 * Loads bulls that have not exited, are not marked ToBeCulled and have AnimalType BreedingBull,
 * through a callback or a blocking call. It also offers a callback-only query for bulls updated on
 * or after a date.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BullClient extends AbstractClient<BullObject>
{
    /**
     * Cached instance; getInstance swaps it out after a server port change.
     */
    private static BullClient instance;
    public static BullClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new BullClient();
        }
        return instance;
    }

    public void getBulls(ServiceCallback<List<BullObject>> serviceCallback)
    {
        // The blocking getBulls builds the identical three-entry map, so the two must change
        // together.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("IsExited", "false");
        parameters.put("ToBeCulled", "false");
        parameters.put("AnimalType", "BreedingBull");
        sendGet(parameters, false, serviceCallback);
    }

    public List<BullObject> getBulls() throws CommSyncException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("IsExited", "false");
        parameters.put("ToBeCulled", "false");
        parameters.put("AnimalType", "BreedingBull");
        return sendGetSync(parameters, false);
    }

    public void getBullsAfterDate(ServiceCallback<List<BullObject>> serviceCallback, String date)
    {
        // Only UpdateDateTime is filtered here. The IsExited, ToBeCulled and AnimalType filters
        // used by getBulls are not applied to this query.
        List<List<WhereCondition>> conditions = new ArrayList<>();
        List<WhereCondition> list = new ArrayList<>();
        WhereCondition condition = new WhereCondition("greaterOrEqual", "UpdateDateTime", date);
        list.add(condition);
        conditions.add(list);
        sendGet(conditions, false, null, serviceCallback);
    }
}
