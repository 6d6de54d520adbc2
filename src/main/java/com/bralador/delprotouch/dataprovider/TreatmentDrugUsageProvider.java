/*
 * Reads TreatmentDrugUsageObject rows from the Realm, all of them or those for one treatment, and
 * refreshes them from the treatment drug usage client. Both reads pass a query step and a result
 * step to getFromBase and forward the matched list unchanged. The callback refresh upserts into
 * the callback's Realm, and on error cancels mRealm's transaction and the full sync and reports
 * through the dialog. The blocking refresh keeps its transaction open for the caller.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.TreatmentDrugUsageClient;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class TreatmentDrugUsageProvider extends AbstractDataProvider<TreatmentDrugUsageObject> {
    public TreatmentDrugUsageProvider(Realm realm) {
        super(realm);
    }

    /**
     * Every drug usage row, unfiltered and unsorted.
     */
    public void getTreatmentDrugUsage(final DataProviderListener<List<TreatmentDrugUsageObject>> listener) {
        this.getFromBase(new BaseListener<TreatmentDrugUsageObject>() {
            @Override
            public RealmResults<TreatmentDrugUsageObject> execute(RealmQuery<TreatmentDrugUsageObject> query) {
                return query.findAll();
            }

            @Override
            public void onSuccess(List<TreatmentDrugUsageObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Only rows whose treatment field equals the given value. An empty result reaches the listener
     * as an empty list.
     */
    public void getTreatmentDrugUsage(final DataProviderListener<List<TreatmentDrugUsageObject>> listener, final Integer treatment) {
        this.getFromBase(new BaseListener<TreatmentDrugUsageObject>() {
            @Override
            public RealmResults<TreatmentDrugUsageObject> execute(RealmQuery<TreatmentDrugUsageObject> query) {
                return query.equalTo("treatment", treatment).findAll();
            }

            @Override
            public void onSuccess(List<TreatmentDrugUsageObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Fetch data from the gateway and store them in the realm
     *
     * @param listener The listener to notify
     * @param dialog   The dialog to update
     */
    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        // After the upsert, the listener is told of completion with null rather than with the
        // rows.
        TreatmentDrugUsageClient.getInstance().getTreatmentDrugUsage(new ServiceCallback<List<TreatmentDrugUsageObject>>(mRealm) {
            @Override
            public void onSuccess(List<TreatmentDrugUsageObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                // Cancels whatever is pending on mRealm before the full sync is stopped.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                // The message and the hiding of the dialog both depend on a dialog being passed
                // in.
                if (dialog != null)
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    /**
     * Blocking refresh that begins a transaction on mRealm if none is open, upserts the fetched
     * usages and returns true, leaving the commit to the caller. On CommSyncException it returns
     * the exception's skip flag.
     */
    public boolean getFromGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(TreatmentDrugUsageClient.getInstance().getTreatmentDrugUsage());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
