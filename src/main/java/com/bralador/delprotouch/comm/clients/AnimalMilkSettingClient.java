/*
 * Reads animal milk settings either with a caller-supplied QueryBuilder or by a single Key. The
 * builder methods pass false as the flag and the key lookups pass true. Each form exists in a
 * callback version and a blocking version.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.builder.QueryBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalMilkSettingClient extends AbstractClient<AnimalMilkSettingObject>
{
    /**
     * Cached instance; getInstance rebuilds it after a server port change.
     */
    private static AnimalMilkSettingClient instance;
    public static AnimalMilkSettingClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new AnimalMilkSettingClient();
        }
        return instance;
    }

    public void getAnimalMilkSettings(ServiceCallback<List<AnimalMilkSettingObject>> serviceCallback, QueryBuilder builder)
    {
        sendGet(builder, false, serviceCallback);
    }

    public List<AnimalMilkSettingObject> getAnimalMilkSettings(QueryBuilder builder) throws CommSyncException {
        return sendGetSync(builder, false);
    }

    public void getAnimalMilkSetting(ServiceCallback<List<AnimalMilkSettingObject>> serviceCallback, Integer id)
    {
        Map<String, String> parameters = new HashMap<>();
        // The Integer key is sent as its decimal string, so 42 becomes "42". A null id throws
        // NullPointerException before any request is made.
        parameters.put("Key", id.toString());
        sendGet(parameters, true, serviceCallback);
    }

    public List<AnimalMilkSettingObject> getAnimalMilkSetting(Integer id) throws CommSyncException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Key", id.toString());
        return sendGetSync(parameters, true);
    }
}
