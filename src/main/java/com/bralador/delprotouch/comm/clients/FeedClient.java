/*
 * Fetches feed records from the gateway with no filter, through a client shared via getInstance,
 * either through a callback or as a blocking call that throws CommSyncException.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.HashMap;
import java.util.List;

public class FeedClient extends AbstractClient<FeedObject> {

    private static FeedClient instance;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static FeedClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new FeedClient();
        return instance;
    }

    public void getFeed(final ServiceCallback<List<FeedObject>> listener) {
        sendGet(new HashMap<String, String>(), true, listener);
    }

    public List<FeedObject> getFeed() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }
}
