/*
 * Retrieves animal action settings either with a caller-built QueryBuilder, through a callback or
 * a blocking call, or only those whose LastUpdatedTime is at or after a given date string, through
 * a callback only. The date variant builds the raw nested WhereCondition lists itself instead of
 * using QueryBuilder.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AnimalActionSettingClient extends AbstractClient<AnimalActionSettingObject>
{
    /**
     * Cached instance, rebuilt by getInstance whenever Preferences.isServerPortChanged() returns
     * true.
     */
    private static AnimalActionSettingClient instance;
    public static AnimalActionSettingClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalActionSettingClient();
        }
        return instance;
    }

    public void getAnimalActionSettings(ServiceCallback<List<AnimalActionSettingObject>> serviceCallback, QueryBuilder builder)
    {
        sendGet(builder, true, serviceCallback);
    }

    public List<AnimalActionSettingObject> getAnimalActionSettings(QueryBuilder builder) throws CommSyncException {
        return sendGetSync(builder, true);
    }

    public void getAnimalActionSettingsAfterDate(ServiceCallback<List<AnimalActionSettingObject>> serviceCallback, String date)
    {
        // One outer list holds one group with a single condition. The date string goes to sendGet
        // unchanged, with no parsing here, and no LogicGate is supplied (null).
        List<List<WhereCondition>> conditions = new ArrayList<>();
        List<WhereCondition> list = new ArrayList<>();
        WhereCondition condition = new WhereCondition("greaterOrEqual", "LastUpdatedTime", date);
        list.add(condition);
        conditions.add(list);
        sendGet(conditions, true, null, serviceCallback);
    }
}
