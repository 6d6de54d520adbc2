/*
 * Reads an animal's BcsDailyDataObject records from the local Realm, newest first, and loads those
 * records from the gateway. The asynchronous load reports skips with their message and, on error,
 * cancels the transaction on mRealm and the whole full sync. The blocking load writes inside a
 * transaction on mRealm that it leaves open and returns whether the caller may carry on.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.BcsDailyDataClient;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class BcsDailyDataProvider extends AbstractDataProvider<BcsDailyDataObject> {

    public BcsDailyDataProvider(Realm realm) {
        super(realm);
    }

    /**
     * Matches records by animal guid and sorts by dateAndTime descending, so the first entry is
     * the most recent record.
     */
    public void getBcsForAnimal(final DataProviderListener<List<BcsDailyDataObject>> listener, final String animalGuid) {
        getFromBase(new BaseListener<BcsDailyDataObject>() {
            @Override
            public RealmResults<BcsDailyDataObject> execute(RealmQuery<BcsDailyDataObject> query) {
                return query.equalTo("animal", animalGuid)
                        .findAllSorted("dateAndTime", Sort.DESCENDING);
            }

            @Override
            public void onSuccess(List<BcsDailyDataObject> bcs) {
                listener.onSuccess(bcs);
            }
        });
    }

    /**
     * The QueryBuilder goes to the client unchanged; a skip passes its message to onSkip, so the
     * listener can tell a skipped load from a finished one.
     */
    public void getFromGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog, QueryBuilder queryBuilder) {
        BcsDailyDataClient.getInstance().getBcsDailyDatas(new ServiceCallback<List<BcsDailyDataObject>>(mRealm) {

            @Override
            protected void onSkip(String message) {
                listener.onSkip(message);
            }

            @Override
            public void onSuccess(List<BcsDailyDataObject> bcsDailyDataObjectList, Realm realm) {
                realm.insertOrUpdate(bcsDailyDataObjectList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // Cancels the transaction on mRealm and the full sync, then shows the error code's
                // message and hides the dialog, each only when a dialog was given.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(err, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        }, queryBuilder);
    }

    /**
     * Starts a transaction only if none is open, inserts or updates the records without
     * committing, and returns true; a CommSyncException instead returns its skip flag, with
     * nothing inserted.
     */
    public boolean getFromGateway(QueryBuilder queryBuilder) {
        try {
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<BcsDailyDataObject> BcsDailyDataObjectList = BcsDailyDataClient.getInstance().getBcsDailyDatas(queryBuilder);
            mRealm.insertOrUpdate(BcsDailyDataObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
