/*
 * Fetches feed daily consumption records whose Date lies from DateParser.yesterday(), inclusive,
 * up to DateParser.today(), exclusive, through a callback or a blocking call. Both methods build
 * the same two-condition group by hand and pass no LogicGate, so any change to the window must be
 * made in both.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class AnimalFeedDailyConsumptionClient extends AbstractClient<AnimalFeedDailyConsumptionObject>
{
    /**
     * Cached instance; getInstance swaps it out when Preferences.isServerPortChanged() is true.
     */
    private static AnimalFeedDailyConsumptionClient instance;
    public static AnimalFeedDailyConsumptionClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalFeedDailyConsumptionClient();
        }
        return instance;
    }

    public void getAnimalFeedDailyConsumption(ServiceCallback<List<AnimalFeedDailyConsumptionObject>> serviceCallback)
    {
        List<List<WhereCondition>> conditions = new ArrayList<>();
        List<WhereCondition> list = new ArrayList<>();
        // The lower bound is inclusive and the upper bound strict. Both dates are computed at call
        // time, so the window moves with the clock.
        WhereCondition condition = new WhereCondition("greaterOrEqual", "Date", DateParser.yesterday());
        list.add(condition);
        condition = new WhereCondition("less", "Date", DateParser.today());
        list.add(condition);
        conditions.add(list);
        sendGet(conditions, true, null, serviceCallback);
    }

    public List<AnimalFeedDailyConsumptionObject> getAnimalFeedDailyConsumption() throws CommSyncException {
        List<List<WhereCondition>> conditions = new ArrayList<>();
        List<WhereCondition> list = new ArrayList<>();
        WhereCondition condition = new WhereCondition("greaterOrEqual", "Date", DateParser.yesterday());
        list.add(condition);
        condition = new WhereCondition("less", "Date", DateParser.today());
        list.add(condition);
        conditions.add(list);
        // Same query as the asynchronous version; a failed request surfaces as CommSyncException.
        return sendGetSync(conditions, true, null);
    }
}
