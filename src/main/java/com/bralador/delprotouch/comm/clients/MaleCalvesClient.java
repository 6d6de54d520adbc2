/*
 * Reads animals typed MaleCalf from the gateway and turns each MaleOrFemaleAnimalObject into an
 * AnimalObject with toAnimal before the caller sees it. The callback forms wrap the caller's
 * listener in an inner ServiceCallback that does the conversion, keeps the order and passes errors
 * on unchanged. The blocking form converts inline, and getAnimal alone returns the raw objects.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.MaleOrFemaleAnimalObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.WhereCondition;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaleCalvesClient extends AbstractClient<MaleOrFemaleAnimalObject> {

    private static MaleCalvesClient instance;

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static MaleCalvesClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new MaleCalvesClient();
        return instance;
    }

    public MaleCalvesClient() {
    }

    public void getMaleCalves(final Realm realm, final ServiceCallback<List<AnimalObject>> listener, String maleCalvesGroupNumber) {
        // Selects animals that are not exited, not to be culled, of type MaleCalf and in the group
        // with the given number; all values go as strings.
        Map<String, String> params = new HashMap<>();
        params.put("IsExited", "false");
        params.put("ToBeCulled", "false");
        params.put("AnimalType", "MaleCalf");
        params.put("Group.Number", maleCalvesGroupNumber);
        // The given realm seeds the wrapper, and onSuccess forwards whichever realm it receives to
        // the caller's listener.
        sendGet(params, true, new ServiceCallback<List<MaleOrFemaleAnimalObject>>(realm) {
            @Override
            public void onSuccess(List<MaleOrFemaleAnimalObject> rxResult, Realm realm) {
                List<AnimalObject> list = new ArrayList<>();
                for (MaleOrFemaleAnimalObject o : rxResult) {
                    list.add(o.toAnimal());
                }
                listener.onSuccess(list, realm);
            }

            @Override
            public void onError(int e) {
                listener.onError(e);
            }
        });
    }

    public List<AnimalObject> getMaleCalves(String maleCalvesGroupNumber) throws CommSyncException {
        Map<String, String> params = new HashMap<>();
        params.put("IsExited", "false");
        params.put("ToBeCulled", "false");
        params.put("AnimalType", "MaleCalf");
        params.put("Group.Number", maleCalvesGroupNumber);
        List<AnimalObject> list = new ArrayList<>();
        // Same four filters as the callback form; a CommSyncException from the request propagates
        // before any conversion.
        for (MaleOrFemaleAnimalObject o : sendGetSync(params, true)) {
            list.add(o.toAnimal());
        }
        return list;
    }

    public void getMaleCalvesAfterDate(final Realm realm, final ServiceCallback<List<AnimalObject>> listener, String date) {
        // Only the UpdateDateTime greater-or-equal condition is sent, with a null logic gate;
        // unlike getMaleCalves there is no MaleCalf, group, exit or cull filter.
        List<List<WhereCondition>> whereConditions = new ArrayList<>();
        List<WhereCondition> andConditionsDate1 = new ArrayList<>();
        andConditionsDate1.add(new WhereCondition("greaterOrEqual", "UpdateDateTime", date));
        whereConditions.add(andConditionsDate1);
        sendGet(whereConditions, true, null, new ServiceCallback<List<MaleOrFemaleAnimalObject>>(realm) {
            @Override
            public void onSuccess(List<MaleOrFemaleAnimalObject> rxResult, Realm realm) {
                List<AnimalObject> list = new ArrayList<>();
                for (MaleOrFemaleAnimalObject o : rxResult) {
                    list.add(o.toAnimal());
                }
                listener.onSuccess(list, realm);
            }

            @Override
            public void onError(int e) {
                listener.onError(e);
            }
        });
    }

    public void getAnimal(final ServiceCallback<List<MaleOrFemaleAnimalObject>> listener, String objectGuid) {
        Map<String, String> params = new HashMap<>();
        // Matches on ObjectGuid and hands back MaleOrFemaleAnimalObject as received, with no
        // toAnimal conversion.
        params.put("ObjectGuid", objectGuid);
        sendGet(params, true, listener);
    }

}
