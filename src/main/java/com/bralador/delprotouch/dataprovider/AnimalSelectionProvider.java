/*
 * Looks up animal selections in the local Realm and loads them from the gateway. Local reads
 * either run synchronously through where() or go through getFromBase with a BaseListener that
 * supplies the query and receives the results. Gateway loads come through an asynchronous
 * ServiceCallback or a blocking client call that writes into a transaction on mRealm left open for
 * the caller; a skipped asynchronous load is reported to the listener as an ordinary success.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalSelectionClient;
import com.bralador.delprotouch.model.AnimalSelectionObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AnimalSelectionProvider extends AbstractDataProvider<AnimalSelectionObject> {

    public AnimalSelectionProvider(Realm realm) {
        super(realm);
    }

    /**
     * Warning: returns every AnimalSelectionObject whose animals field contains the given animal guid.
     */
    public List<AnimalSelectionObject> getSelectionsForAnimal(String animalGuid) {
        // The contains test matches animalGuid as part of the stored animals value rather than by
        // whole-value equality; the RealmResults are only cast to List, not copied.
        return (List<AnimalSelectionObject>) where()
                .contains("animals", animalGuid)
                .findAll();
    }

    /**
     * Delivers every stored selection, unfiltered and unsorted, to the listener.
     */
    public void getSelections(final DataProviderListener<List<AnimalSelectionObject>> listener) {
        getFromBase(new BaseListener<AnimalSelectionObject>() {
            @Override
            public RealmResults<AnimalSelectionObject> execute(RealmQuery<AnimalSelectionObject> query) {
                return query.findAll();
            }

            @Override
            public void onSuccess(List<AnimalSelectionObject> animalSelectionObjectList) {
                listener.onSuccess(animalSelectionObjectList);
            }
        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        AnimalSelectionClient.getInstance().getAnimalSelections(new ServiceCallback<List<AnimalSelectionObject>>(mRealm) {
            @Override
            protected void onSkip(String message) {
                // A skip is reported as a success with no result, so the listener cannot tell a
                // skipped load from a completed one.
                listener.onSuccess(null);
            }

            @Override
            public void onSuccess(List<AnimalSelectionObject> animalSelectionObjectList, Realm realm) {
                realm.insertOrUpdate(animalSelectionObjectList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // Errors cancel the transaction on mRealm, stop the full sync and, when a dialog
                // was given, show the message for the error code in the dialog's context and hide
                // the dialog if it is visible.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(err, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    /**
     * Synchronously gets data from the gateway.
     *
     * @return true on success, otherwise whether the failure may be skipped
     */
    public boolean getFormGateway() {
        // Joins an open transaction or starts one, and leaves it uncommitted; returns true after
        // inserting, or the exception's skip flag when the client call fails before anything is
        // written.
        try {
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<AnimalSelectionObject> animalSelectionObjectList = AnimalSelectionClient.getInstance().getAnimalSelections();
            mRealm.insertOrUpdate(animalSelectionObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
