/*
 * Reads SemenObject rows from the Realm by key or as the active list, and refreshes them from the
 * semen client. Lookups by key come in a direct form that returns the row and a listener form that
 * runs through getFromBase. The callback refresh upserts into the callback's Realm and, on error,
 * cancels the transaction and the full sync and reports through the dialog. The blocking refresh
 * writes into mRealm under a transaction it leaves open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.SemenClient;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Provide command access to SemenObject data
 */
public class SemenProvider extends AbstractDataProvider<SemenObject> {

    public SemenProvider(Realm realm) {
        super(realm);
    }

    /**
     * Returns the first semen with this key, or null when none matches.
     */
    public SemenObject getSemen(int key) {
        return this.where()
                .equalTo("key", key)
                .findFirst();
    }

    /**
     * Listener form of getSemen(int). The listener gets the first match, or null when nothing
     * matches.
     */
    public void getSemen(final int key, final DataProviderListener<SemenObject> listener) {
        this.getFromBase(new BaseListener<SemenObject>() {
            @Override
            public RealmResults<SemenObject> execute(RealmQuery<SemenObject> query) {
                return query.equalTo("key", key).findAll();
            }

            @Override
            public void onSuccess(List<SemenObject> response) {
                if (response.size() > 0)
                    listener.onSuccess(response.get(0));
                else
                    listener.onSuccess(null);
            }
        });
    }

    /**
     * Only rows with active set to true, ordered by semenID.
     */
    public void getSemens(final DataProviderListener<List<SemenObject>> listener) {
        this.getFromBase(new BaseListener<SemenObject>() {
            @Override
            public RealmResults<SemenObject> execute(RealmQuery<SemenObject> query) {
                return query.equalTo("active", true).findAllSorted("semenID");
            }

            @Override
            public void onSuccess(List<SemenObject> response) {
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
        // The listener receives null as a completion signal, not the fetched rows.
        SemenClient.getInstance().getSemens(new ServiceCallback<List<SemenObject>>(mRealm) {
            @Override
            public void onSuccess(List<SemenObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                // The transaction on mRealm is cancelled before the full sync is stopped, so
                // nothing from this failed step is kept.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                // Without a dialog, the error is not shown to the user at all.
                if (dialog != null)
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    /**
     * Begins a transaction on mRealm unless one is open, upserts the semens and returns true,
     * without committing. On CommSyncException it returns the exception's skip flag.
     */
    public boolean getFromGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(SemenClient.getInstance().getSemens());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
