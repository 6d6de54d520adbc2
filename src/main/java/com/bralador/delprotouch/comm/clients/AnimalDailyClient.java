/*
 * Sends a caller-supplied QueryBuilder for animal daily records and delivers the list either to a
 * ServiceCallback or as a blocking return that may throw CommSyncException. The caller decides all
 * of the filtering.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.List;

public class AnimalDailyClient extends AbstractClient<AnimalDailyObject>
{
    /**
     * Cached instance, recreated by getInstance after a server port change.
     */
    private static AnimalDailyClient instance;
    public static AnimalDailyClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalDailyClient();
        }
        return instance;
    }

    public void getAnimalDaily(ServiceCallback<List<AnimalDailyObject>> serviceCallback, QueryBuilder builder)
    {
        sendGet(builder, true, serviceCallback);
    }

    public List<AnimalDailyObject> getAnimalDaily(QueryBuilder builder) throws CommSyncException {
        return sendGetSync(builder, true);
    }
}
