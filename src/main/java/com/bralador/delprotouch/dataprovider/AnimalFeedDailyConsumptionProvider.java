/*
 * Reads an animal's feed consumption records from Realm through a listener and loads all such
 * records from the gateway. The callback loader writes into the Realm supplied to the callback and
 * treats a skip as success. The blocking loader writes into the provider's Realm after opening a
 * transaction only when none is open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalFeedDailyConsumptionClient;
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AnimalFeedDailyConsumptionProvider extends AbstractDataProvider<AnimalFeedDailyConsumptionObject> {

    public AnimalFeedDailyConsumptionProvider(Realm realm) {
        super(realm);
    }

    public void getFeedDataForAnimal(final DataProviderListener<List<AnimalFeedDailyConsumptionObject>> listener, final String animalGuid) {
        getFromBase(new BaseListener<AnimalFeedDailyConsumptionObject>() {
            @Override
            public RealmResults<AnimalFeedDailyConsumptionObject> execute(RealmQuery<AnimalFeedDailyConsumptionObject> query) {
                // No sort is applied, unlike the daily records, so the records arrive in whatever
                // order the query yields. The result is empty when the animal has none.
                return query.equalTo("animal", animalGuid).findAll();
            }

            @Override
            public void onSuccess(List<AnimalFeedDailyConsumptionObject> result) {
                listener.onSuccess(result);
            }
        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        AnimalFeedDailyConsumptionClient.getInstance().getAnimalFeedDailyConsumption(new ServiceCallback<List<AnimalFeedDailyConsumptionObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalFeedDailyConsumptionObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                // On error, the pending transaction is cancelled and the full sync stopped, then
                // the code is shown and the dialog hidden if present.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(code, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
            @Override
            protected void onSkip(String message) {
                // A skip is reported as success with a null result.
                listener.onSuccess(null);
            }
        });
    }

    public boolean getFormGateway() {
        try {
            // The transaction is left open for the caller to commit. A CommSyncException returns
            // its skip flag.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(AnimalFeedDailyConsumptionClient.getInstance().getAnimalFeedDailyConsumption());
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
