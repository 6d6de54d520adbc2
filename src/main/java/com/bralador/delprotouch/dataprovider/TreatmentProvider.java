/*
 * Reads TreatmentObject rows from the Realm by code or as the active list sorted by name, and
 * refreshes them from the treatment client. The code lookup exists in a direct form and a listener
 * form routed through getFromBase. The callback refresh upserts into the callback's Realm, and on
 * error cancels mRealm's transaction and the full sync and reports through the dialog. The
 * blocking refresh leaves its transaction uncommitted.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.TreatmentClient;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Provide command access to TreatmentObject data
 */
public class TreatmentProvider extends AbstractDataProvider<TreatmentObject> {

    public TreatmentProvider(Realm realm) {
        super(realm);
    }

    /**
     * Returns the first treatment with this code, or null when none matches.
     */
    public TreatmentObject getTreatment(int code) {
        return this.where()
                .equalTo("code", code)
                .findFirst();
    }

    /**
     * Returns a list: only active treatments, ordered by name.
     */
    public void getTreatment(final DataProviderListener<List<TreatmentObject>> listener) {
        this.getFromBase(new BaseListener<TreatmentObject>() {
            @Override
            public RealmResults<TreatmentObject> execute(RealmQuery<TreatmentObject> query) {
                return query.equalTo("active", true).findAllSorted("name");
            }

            @Override
            public void onSuccess(List<TreatmentObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Listener form of the code lookup. It passes the first match, or null for an empty result.
     */
    public void getTreatment(final DataProviderListener<TreatmentObject> listener, final Integer code) {
        this.getFromBase(new BaseListener<TreatmentObject>() {
            @Override
            public RealmResults<TreatmentObject> execute(RealmQuery<TreatmentObject> query) {
                return query.equalTo("code", code).findAll();
            }

            @Override
            public void onSuccess(List<TreatmentObject> response) {
                if (response.size() > 0)
                    listener.onSuccess(response.get(0));
                else
                    listener.onSuccess(null);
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
        TreatmentClient.getInstance().getTreatment(new ServiceCallback<List<TreatmentObject>>(mRealm) {
            @Override
            public void onSuccess(List<TreatmentObject> response, Realm realm) {
                // Writes into the Realm handed to the callback, then signals completion with null.
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                // Cancels the pending writes on mRealm and then stops the full sync.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null)
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    /**
     * Opens a transaction on mRealm unless one is open, upserts the treatments and returns true,
     * without committing. A CommSyncException makes it return the exception's skip flag.
     */
    public boolean getFromGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(TreatmentClient.getInstance().getTreatment());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
