/*
 * Serves bulls from the local Realm by objectGuid, as a filtered list of usable breeding bulls, or
 * all through getFromBase callbacks, and loads them from the gateway. The asynchronous load stores
 * the bulls through mRealm and on error cancels that Realm's transaction and the full sync. The
 * blocking load opens a transaction on mRealm if needed, inserts without committing, and returns
 * whether the caller may continue.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.BullClient;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class BullProvider extends AbstractDataProvider<BullObject> {

    public BullProvider(Realm realm) {
        super(realm);
    }

    /**
     * Reports through the listener the first bull with that objectGuid, or null when the query
     * finds none; getBull(String) below is the blocking form.
     */
    public void getBull(final String bullObjectGuid, final DataProviderListener<BullObject> listener) {
        getFromBase(new BaseListener<BullObject>() {
            @Override
            public RealmResults<BullObject> execute(RealmQuery<BullObject> query) {
                return query.equalTo("objectGuid", bullObjectGuid).findAll();
            }

            @Override
            public void onSuccess(List<BullObject> bullObjectList) {
                // The size check turns an empty result into a null callback instead of an index
                // error on get(0).
                if (bullObjectList.size() > 0) {
                    listener.onSuccess(bullObjectList.get(0));
                } else {
                    listener.onSuccess(null);
                }
            }
        });
    }

    public BullObject getBull(String bullObjectGuid) {
        return (BullObject) where().equalTo("objectGuid", bullObjectGuid).findFirst();
    }

    public void getBulls(final DataProviderListener<List<BullObject>> listener) {
        getFromBase(new BaseListener<BullObject>() {
            @Override
            public RealmResults<BullObject> execute(RealmQuery<BullObject> query) {
                // Lists only bulls still present and usable for breeding: not exited, not marked
                // to be culled and of animalType "BreedingBull", with the three conditions ANDed.
                return query
                        .equalTo("isExited", false)
                        .equalTo("toBeCulled", false)
                        .equalTo("animalType", "BreedingBull")
                        .findAll();
            }

            @Override
            public void onSuccess(List<BullObject> bullObjectList) {
                listener.onSuccess(bullObjectList);
            }
        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        BullClient.getInstance().getBulls(new ServiceCallback<List<BullObject>>(mRealm) {
            @Override
            public void onSuccess(List<BullObject> bullObjectList, Realm realm) {
                mRealm.insertOrUpdate(bullObjectList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // Cancels the transaction on mRealm and the full sync; the message and hiding of
                // the dialog need a non-null dialog.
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
     * Returns true after inserting into a transaction that stays open, or the CommSyncException's
     * skip flag when the client call fails before any write.
     */
    public boolean getFormGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<BullObject> bullObjectList = BullClient.getInstance().getBulls();
            mRealm.insertOrUpdate(bullObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
