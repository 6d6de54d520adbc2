/*
 * Keeps the farm record in Realm. getFarm reads the first stored FarmObject, and getFromGateway
 * fetches farms through FarmClient, stores them and hands the list to the listener, cancelling the
 * transaction and the full sync on error.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.FarmClient;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

import java.util.List;

public class FarmProvider extends AbstractDataProvider<FarmObject> {

    public FarmProvider(Realm realm) {
        super(realm);
    }


    /**
     * Returns the first FarmObject found, or null when none is stored; there is no ordering, so
     * more than one stored farm makes the choice unspecified.
     */
    public FarmObject getFarm() {
        return mRealm.where(FarmObject.class).findFirst();
    }


    public void getFromGateway(final DataProviderListener<List<FarmObject>> listener, final Dialog dlg) {
        final ServiceCallback<List<FarmObject>> callback = new ServiceCallback<List<FarmObject>>(mRealm) {
            @Override
            public void onSuccess(List<FarmObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(response);

            }

            @Override
            public void onError(int errorCode) {
                // The transaction on mRealm is cancelled before the full sync is stopped and the
                // error is shown on the dialog, if one was passed.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dlg != null) {
                    SimpleDialog.showMessage(errorCode, dlg.getContext());
                }
                if (dlg != null && dlg.isShowing()) {
                    dlg.hide();
                }
            }
        };
        FarmClient.getInstance().getFarm(callback);
    }

}
