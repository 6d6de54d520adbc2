/*
 * Fetches users from the gateway by sending the filter Active=true, either asynchronously through
 * a ServiceCallback or blocking through getUsersSync, which throws CommSyncException. The shared
 * instance is rebuilt whenever Preferences.isServerPortChanged() reports true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserClient extends AbstractClient<UserObject> {

    private static UserClient instance;

    public static UserClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new UserClient();
        }
        return instance;
    }

    public void getUsers(final ServiceCallback<List<UserObject>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("Active", "true");

        sendGet(map, true, callback);
    }

    /**
     * Blocking counterpart of getUsers, with the same Active=true filter and flag.
     */
    public List<UserObject> getUsersSync()  throws CommSyncException {
        Map<String, String> map = new HashMap<>();
        map.put("Active", "true");

        return sendGetSync(map, true);
    }

}
