/*
 * Loads diagnoses, either all of them through an empty parameter map or, through a callback only,
 * those matching a list of codes. The filtered call builds one Code condition per entry with
 * GatewayClientMain, joins them with LogicGate.OR and passes false as the flag. The unfiltered
 * calls pass true.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.LogicGate;
import com.bralador.gatewaycom.main.GatewayClientMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiagnosisClient extends AbstractClient<DiagnosisObject>
{
    /**
     * Cached instance, replaced after a server port change.
     */
    private static DiagnosisClient instance;
    public static DiagnosisClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) {
            instance = new DiagnosisClient();
        }
        return instance;
    }

    public void getDiagnosis(ServiceCallback<List<DiagnosisObject>> serviceCallback)
    {
        sendGet(new HashMap<String, String>(), true, serviceCallback);
    }

    public List<DiagnosisObject> getDiagnosis() throws CommSyncException {
        return sendGetSync(new HashMap<String, String>(), true);
    }

    public void getDiagnosis(ServiceCallback<List<DiagnosisObject>> serviceCallback, List<String> codes)
    {
        // An empty code list returns an empty result at once with the callback's mRealm, without
        // sending a request.
        if (codes.size() == 0) {
            serviceCallback.onSuccess(new ArrayList<DiagnosisObject>(), serviceCallback.mRealm);
            return;
        }

        sendGet(GatewayClientMain.prepareGroupedWhereConditionsForStringIdsList("Code", codes), false, LogicGate.OR, serviceCallback);
    }
}
