/*
 * Loads the item list of one named enum from the gateway's metadata endpoint and hands it to a
 * GetClientListener as an EnumObject. The request is keyed by the constant name of the Enums
 * value. GatewayHelper parses the raw String reply into item strings, and each is wrapped in an
 * EnumItemObject in the order returned.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.GetClientListener;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.EnumObject;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.gatewaycom.GatewayHelper;
import com.bralador.gatewaycom.vo.VO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class EnumClient extends AbstractClient<VO> {

    private static EnumClient instance;

    public static EnumClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new EnumClient();
        return instance;
    }

    public void getEnum(final GetClientListener<EnumObject> listener, final Enums enumName, Realm realm) {
        // The realm given to getEnum goes only to the ServiceCallback constructor; the listener is
        // called without one.
        sendGetMetadata("enum", enumName.name(), new ServiceCallback<String>(realm) {
            @Override
            public void onSuccess(String rxResult, Realm realm) {
                List<EnumObject> result = new ArrayList<>();
                List<String> enumItems = GatewayHelper.loadEmunsWithSimpleXml(rxResult);
                // If parsing yields null the listener still gets onSuccess, with an empty list;
                // otherwise the list holds exactly one EnumObject.
                if (enumItems != null) {
                    EnumObject enumObject = new EnumObject();
                    enumObject.setEnumName(enumName);
                    for (String str : enumItems)
                        enumObject.getItems().add(new EnumItemObject(str));
                    result.add(enumObject);
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(int e) {
                listener.onError(e);
            }
        });
    }
}
