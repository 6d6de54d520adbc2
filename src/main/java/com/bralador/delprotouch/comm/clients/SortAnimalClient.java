/*
 * Reads sort-animal records from the gateway in three ways: by a caller-built QueryBuilder, by a
 * single Key, or incrementally by LastUpdatedTime. Each method only assembles the filter and hands
 * it to the matching AbstractClient overload. The QueryBuilder and Key variants also have blocking
 * forms that throw CommSyncException. The shared instance is rebuilt whenever
 * Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAnimalClient extends AbstractClient<SortAnimalObject> {

    private static SortAnimalClient instance;

    public static SortAnimalClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new SortAnimalClient();
        }
        return instance;
    }

    /**
     * The caller builds and owns the query; this method forwards it unchanged with the flag set to
     * false.
     */
    public void getSortAnimals(final ServiceCallback<List<SortAnimalObject>> callback,
                               final QueryBuilder queryBuilder) {

        sendGet(queryBuilder, false, callback);
    }

    public List<SortAnimalObject> getSortAnimals(final QueryBuilder queryBuilder)
            throws CommSyncException {

        return sendGetSync(queryBuilder, false);
    }

    /**
     * Builds a where clause of one group holding one condition, LastUpdatedTime greaterOrEqual
     * lastUpdate, so records updated exactly at lastUpdate are returned again. Null is passed in
     * the position where TreatmentClient passes a LogicGate.
     */
    public void getSortAnimalsAfterDate(final ServiceCallback<List<SortAnimalObject>> callback,
                                        final String lastUpdate) {
        List<List<WhereCondition>> whereCondition = new ArrayList<>();
        List<WhereCondition> cond1 = new ArrayList<>();
        WhereCondition wc1 = new WhereCondition("greaterOrEqual", "LastUpdatedTime",
                lastUpdate);
        cond1.add(wc1);
        whereCondition.add(cond1);
        sendGet(whereCondition, true, null, callback);
    }

    /**
     * key must be non-null because toString is called on it; for key 42 the map sent is {Key=42}.
     */
    public void getSortAnimal(final ServiceCallback<List<SortAnimalObject>> callback,
                              final Integer key) {
        Map<String, String> map = new HashMap<>();
        map.put("Key", key.toString());

        sendGet(map, true, callback);
    }

    public List<SortAnimalObject> getSortAnimal(final Integer key) throws CommSyncException {
        Map<String, String> map = new HashMap<>();
        map.put("Key", key.toString());

        return sendGetSync(map, true);
    }

}
