/*
 * Fetches a named code set as metadata and turns the returned XML into a CodeSetObject holding one
 * CodeSetItemObject per key/value pair. The asynchronous form adapts a ServiceCallback<String>
 * into the caller's GetClientListener, while the blocking form returns the list directly. Both
 * give back either an empty list, when parsing yields null, or a list with exactly one code set.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.GetClientListener;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.vo.VO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CodeSetClient extends AbstractClient<VO>
{
    /**
     * Cached instance, named instanec and fetched through getInstanec; it is recreated when
     * Preferences.isServerPortChanged() returns true.
     */
    private static CodeSetClient instanec;
    public static CodeSetClient getInstanec() {
        if (instanec == null || Preferences.isServerPortChanged()) {
            instanec = new CodeSetClient();
        }
        return instanec;
    }

    public void getCodeSet(final GetClientListener<CodeSetObject> getClientListener, final CodeSets codeSets,
                           Realm realm)
    {
        // The CodeSets constant's name() is the metadata key, and the given Realm is handed to the
        // ServiceCallback constructor.
        sendGetMetadata("codeSet", codeSets.name(), new ServiceCallback<String>(realm) {
            @Override
            public void onSuccess(String codeSetResponse, Realm realm)
            {
                List<CodeSetObject> list = new ArrayList<>();
                Map<String, String> setMap = GatewayHelper.loadCodeSetWithSimpleXml(codeSetResponse);

                // A null map yields an empty list rather than an error, so the listener still gets
                // onSuccess.
                if (setMap != null) {
                    CodeSetObject codeSet = new CodeSetObject();
                    codeSet.setCodeSet(codeSets);
                    for (Map.Entry<String, String> entry : setMap.entrySet()) {
                        codeSet.getItems().add(new CodeSetItemObject(entry.getKey(), entry.getValue()));
                    }

                    list.add(codeSet);
                }

                getClientListener.onSuccess(list);
            }

            @Override
            public void onError(int errorCode) {
                // Error codes are forwarded to the listener unchanged.
                getClientListener.onError(errorCode);
            }
        });
    }

    public List<CodeSetObject> getCodeSet(CodeSets codeSets) throws CommSyncException {
        // A CommSyncException from the metadata request propagates to the caller; parsing runs
        // only once a response has arrived.
        String codeSetResponse = sendGetMetadataSync("codeSet", codeSets.name());
        List<CodeSetObject> list = new ArrayList<>();
        Map<String, String> setMap = GatewayHelper.loadCodeSetWithSimpleXml(codeSetResponse);
        if (setMap != null) {
            CodeSetObject codeSet = new CodeSetObject();
            codeSet.setCodeSet(codeSets);
            for (Map.Entry<String, String> entry : setMap.entrySet()) {
                codeSet.getItems().add(new CodeSetItemObject(entry.getKey(), entry.getValue()));
            }
            list.add(codeSet);
        }

        return list;
    }
}
