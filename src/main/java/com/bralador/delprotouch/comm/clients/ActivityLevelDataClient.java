/*
 * Fetches activity-level records whose EntryDateTime is at or after DateParser.last48h(), either
 * through a ServiceCallback or by blocking and returning the list. Both paths build the same
 * single-condition query and differ only in which AbstractClient send method they call.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.ActivityLevelDataObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.builder.Condition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.List;

public class ActivityLevelDataClient extends AbstractClient<ActivityLevelDataObject>
{
    /**
     * Shared cached client. getInstance creates it on first use and replaces it whenever
     * Preferences.isServerPortChanged() returns true; callers holding an older reference keep the
     * old object.
     */
    private static ActivityLevelDataClient instance;
    public static ActivityLevelDataClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new ActivityLevelDataClient();
        }
        return instance;
    }

    public void getActivityLevelData(ServiceCallback<List<ActivityLevelDataObject>> serviceCallback)
    {
        // The cutoff is computed anew on each call, so repeated calls move the window forward with
        // the clock.
        QueryBuilder builder = new QueryBuilder()
                .addCondition(Condition.greaterOrEqual, "EntryDateTime", DateParser.last48h());
        sendGet(builder, false, serviceCallback);
    }

    public List<ActivityLevelDataObject> getActivityLevelData() throws CommSyncException {
        QueryBuilder builder = new QueryBuilder()
                .addCondition(Condition.greaterOrEqual, "EntryDateTime", DateParser.last48h());
        return sendGetSync(builder, false);
    }
}
