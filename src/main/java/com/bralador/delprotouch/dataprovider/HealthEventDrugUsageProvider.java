/*
 * Stores the drug usages attached to health events, linked through their integer healthEvent
 * field. Reads filter on that field, either synchronously or through getFromBase. Gateway fetches
 * take a list of health event ids and write the returned usages with insertOrUpdate, either
 * through a callback or inside a transaction on mRealm that the blocking version leaves open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.HealthEventDrugUsageClient;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class HealthEventDrugUsageProvider extends AbstractDataProvider<HealthEventDrugUsageObject> {

    public HealthEventDrugUsageProvider(Realm realm) {
        super(realm);
    }

    /**
     * Delivers through the listener every usage whose healthEvent equals the given id; an id with
     * no usages gives an empty list.
     */
    public void getDrugUsage(final DataProviderListener<List<HealthEventDrugUsageObject>> listener, final Integer healthEvent) {

        getFromBase(new BaseListener<HealthEventDrugUsageObject>() {

            @Override
            public RealmResults<HealthEventDrugUsageObject> execute(RealmQuery<HealthEventDrugUsageObject> query) {

                RealmResults<HealthEventDrugUsageObject> list = query.equalTo("healthEvent", healthEvent).findAll();
                return list;
            }

            @Override
            public void onSuccess(List<HealthEventDrugUsageObject> list) {

                listener.onSuccess(list);
            }

        });
    }

    /**
     * Synchronous form used by EventProvider to find a treatment's usages by its key.
     */
    public List<HealthEventDrugUsageObject> getDrugUsage(final Integer healthEvent) {

        return  where().equalTo("healthEvent", healthEvent).findAll();
    }


    /**
     * Requests the usages for all listed health events in one call.
     */
    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dlg, final List<Integer> healthEvents) {

        final ServiceCallback<List<HealthEventDrugUsageObject>> callback = new ServiceCallback<List<HealthEventDrugUsageObject>>(mRealm) {
            @Override
            public void onSuccess(List<HealthEventDrugUsageObject> response, Realm realm) {
                // Unlike the other providers' callbacks, a null realm or response skips the write,
                // but the listener still gets success.
                if (realm != null && response != null)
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
        };
        HealthEventDrugUsageClient.getInstance().getHealthEventDrugUsage(callback, healthEvents);
    }



    /**
     * Blocking fetch. It opens a transaction if none is running, writes the usages without
     * committing, and returns true, or the skip flag of a CommSyncException.
     */
    public boolean getFromGateway( List<Integer> healthEvents) {

        try {
            if (mRealm != null && !mRealm.isInTransaction() )
                mRealm.beginTransaction();

            final List<HealthEventDrugUsageObject> response = HealthEventDrugUsageClient.getInstance().getHealthEventDrugUsage(healthEvents);
            mRealm.insertOrUpdate(response);
            return true;

        } catch (CommSyncException ex) {

            return ex.skip;
        }

    }
}
