/*
 * Sends a caller-built QueryBuilder for BcsDailyDataObject records and returns the matches through
 * a ServiceCallback or, in the blocking form, as a list or a CommSyncException. No filtering is
 * added here.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.List;

public class BcsDailyDataClient extends AbstractClient<BcsDailyDataObject>
{
    /**
     * Cached instance, rebuilt by getInstance after the server port preference changes.
     */
    private static BcsDailyDataClient instance;
    public static BcsDailyDataClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new BcsDailyDataClient();
        }
        return instance;
    }

    public void getBcsDailyDatas(ServiceCallback<List<BcsDailyDataObject>> serviceCallback, QueryBuilder builder)
    {
        sendGet(builder, true, serviceCallback);
    }

    public List<BcsDailyDataObject> getBcsDailyDatas(QueryBuilder builder) throws CommSyncException {
        return sendGetSync(builder, true);
    }
}
