/*
 * Queries animals in three ways: active animals of one herd (IsExited "false" and Group.Number
 * equal to the herd number, combined with addAndGroup), animals changed since a date, and a single
 * animal by ObjectGuid. The herd and GUID lookups each exist in callback and blocking form. The
 * date lookup is callback-only and builds its WhereCondition lists by hand.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.Condition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalClient extends AbstractClient<AnimalObject>
{
    /**
     * Cached instance; getInstance replaces it when the server port preference has changed.
     */
    private static AnimalClient instance;
    public static AnimalClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalClient();
        }
        return instance;
    }

    public void getAnimals(ServiceCallback<List<AnimalObject>> serviceCallback, String herdNumber)
    {
        // IsExited is compared as the string "false", not as a boolean.
        QueryBuilder builder = new QueryBuilder()
                .addAndGroup(Condition.equal, "IsExited", "false", Condition.equal, "Group.Number", herdNumber);
        sendGet(builder, true, serviceCallback);
    }

    public List<AnimalObject> getAnimals(String herdNumber) throws CommSyncException {
        QueryBuilder builder = new QueryBuilder()
                .addAndGroup(Condition.equal, "IsExited", "false", Condition.equal, "Group.Number", herdNumber);
        return sendGetSync(builder, true);
    }

    public void getAnimalsAfterDate(ServiceCallback<List<AnimalObject>> serviceCallback, String date)
    {
        // Both conditions, UpdateDateTime at or after the date and IsExited equal to "true", go
        // into the same inner group. The outer list holds only that group, and no LogicGate is
        // passed.
        List<List<WhereCondition>> conditions = new ArrayList<>();
        List<WhereCondition> list = new ArrayList<>();
        WhereCondition condition = new WhereCondition("greaterOrEqual", "UpdateDateTime", date);
        list.add(condition);
        condition = new WhereCondition("equal", "IsExited", "true");
        list.add(condition);
        conditions.add(list);
        sendGet(conditions, true, null, serviceCallback);
    }

    public void getAnimal(ServiceCallback<List<AnimalObject>> serviceCallback, String guid)
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("ObjectGuid", guid);
        sendGet(parameters, true, serviceCallback);
    }

    public List<AnimalObject> getAnimal(String guid) throws CommSyncException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("ObjectGuid", guid);
        return sendGetSync(parameters, true);
    }
}
