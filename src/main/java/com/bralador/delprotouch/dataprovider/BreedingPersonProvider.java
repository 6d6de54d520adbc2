/*
 * Gives access to breeding persons stored in Realm: lookup by gateway user id, the default
 * breeder, or all of them through getFromBase. Gateway loads come in an asynchronous form, which
 * reports a skip as a plain success and aborts the full sync on error, and a blocking form that
 * writes into a transaction on mRealm left uncommitted.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.BreedingPersonClient;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class BreedingPersonProvider extends AbstractDataProvider<BreedingPersonObject> {

    public BreedingPersonProvider(Realm realm) {
        super(realm);
    }

    /**
     * The gateway id is matched against the userId field; the result is null when no such person
     * is stored.
     */
    public BreedingPersonObject getBreeder(Integer idGateway) {
        return (BreedingPersonObject) where().equalTo("userId", idGateway).findFirst();
    }

    /**
     * If several persons carry the defaultBreeder flag, findFirst returns just one of them; with
     * none flagged it returns null.
     */
    public BreedingPersonObject getDefaultBreeder() {
        return (BreedingPersonObject) where().equalTo("defaultBreeder", true).findFirst();
    }

    /**
     * Passes every stored breeding person, unfiltered, to the listener.
     */
    public void getBreeders(final DataProviderListener<List<BreedingPersonObject>> listener) {
        getFromBase(new BaseListener<BreedingPersonObject>() {
            @Override
            public RealmResults<BreedingPersonObject> execute(RealmQuery<BreedingPersonObject> query) {
                return query.findAll();
            }

            @Override
            public void onSuccess(List<BreedingPersonObject> breedingPersonList) {
                listener.onSuccess(breedingPersonList);
            }
        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        BreedingPersonClient.getInstance().getBreedingPersons(new ServiceCallback<List<BreedingPersonObject>>(mRealm) {
            @Override
            public void onSuccess(List<BreedingPersonObject> breedingPersonList, Realm realm) {
                realm.insertOrUpdate(breedingPersonList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // Cancels the transaction on mRealm and the full sync; the message and the hiding
                // of the dialog happen only when a dialog was given.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(err, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }

            @Override
            protected void onSkip(String message) {
                // A skip reaches the listener as a success with null, the same call made after a
                // completed load.
                listener.onSuccess(null);
            }
        });
    }

    /**
     * Synchronously gets data from the gateway.
     *
     * @return true on success, otherwise whether the failure may be skipped
     */
    public boolean getFormGateway() {
        // Joins or opens a transaction on mRealm and leaves it uncommitted; returns true after
        // inserting, or the exception's skip flag when the client call fails and nothing was
        // written.
        try {
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<BreedingPersonObject> breedingPersonObjectList = BreedingPersonClient.getInstance().getBreedingPersons();
            mRealm.insertOrUpdate(breedingPersonObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
