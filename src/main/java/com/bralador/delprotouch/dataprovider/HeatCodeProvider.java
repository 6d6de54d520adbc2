/*
 * Keeps heat codes in Realm, looked up by itemCode or listed sorted by displayName, synchronously
 * or through getFromBase. The gateway methods load codes through HeatCodeClient and write them
 * with insertOrUpdate. The async one cancels the transaction and the full sync on error, and the
 * blocking one leaves its transaction open for the caller.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.HeatCodeClient;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class HeatCodeProvider extends AbstractDataProvider<HeatCodeObject> {

    public HeatCodeProvider(Realm realm) {
        super(realm);
    }

    /**
     * Returns null when no code has this itemCode.
     */
    public HeatCodeObject getHeatCode(String itemCode) {

        return where().equalTo("itemCode", itemCode).findFirst();
    }

    /**
     * Sorted by displayName using Realm's default ascending order.
     */
    public List<HeatCodeObject> getAllHeatCodes() {
        return where().findAllSorted("displayName");
    }

    /**
     * Async form of the sorted listing, passing the results through unchanged.
     */
    public void getAllHeatCodes(final DataProviderListener<List<HeatCodeObject>> listener) {
        getFromBase(new BaseListener<HeatCodeObject>() {

            @Override
            public RealmResults<HeatCodeObject> execute(RealmQuery<HeatCodeObject> query) {
                RealmResults<HeatCodeObject> heatcodes = query.findAllSorted("displayName");
                return heatcodes;
            }

            @Override
            public void onSuccess(List<HeatCodeObject> response) {

                listener.onSuccess(response);
            }

        });
    }

    /**
     * On success the listener gets null, since the codes are read back from Realm afterwards
     * through the query methods.
     */
    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dlg) {
        HeatCodeClient.getInstanec().getHeatCodes(new ServiceCallback<List<HeatCodeObject>>(mRealm) {
            @Override
            public void onSuccess(List<HeatCodeObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errorCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dlg != null) {
                    SimpleDialog.showMessage(errorCode, dlg.getContext());
                }
                if (dlg != null && dlg.isShowing()) {
                    dlg.hide();
                }
            }

        });
    }


    /**
     * Opens a transaction if none is running, writes without committing, and returns true, or the
     * skip flag of a CommSyncException.
     */
    public boolean getFormGateway() {


        try {
            if (mRealm != null && !mRealm.isInTransaction() )
                mRealm.beginTransaction();

            final List<HeatCodeObject> response = HeatCodeClient.getInstanec().getHeatCodes();
            mRealm.insertOrUpdate(response);
            return true;

        } catch (CommSyncException ex) {

            return ex.skip;
        }
    }
}
