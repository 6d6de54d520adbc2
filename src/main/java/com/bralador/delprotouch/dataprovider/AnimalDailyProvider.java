/*
 * Reads an animal's daily records newest first and fills them from the gateway, filtered by a
 * QueryBuilder. The asynchronous loader reports success and skip separately to a
 * DataProviderWithSkipListener. The blocking loader writes into the provider's Realm within a
 * transaction that it opens only when none is open and does not commit.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalDailyClient;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class AnimalDailyProvider extends AbstractDataProvider<AnimalDailyObject> {

    public AnimalDailyProvider(Realm realm) {
        super(realm);
    }

    public void getDailyForAnimal(final DataProviderListener<List<AnimalDailyObject>> listener, final String animalGuid) {
        getFromBase(new BaseListener<AnimalDailyObject>() {
            @Override
            public RealmResults<AnimalDailyObject> execute(RealmQuery<AnimalDailyObject> query) {
                // Sorted by date descending, so index 0 is the latest day. The list is empty when
                // the animal has no records.
                return query.equalTo("animal", animalGuid).findAllSorted("date", Sort.DESCENDING);
            }

            @Override
            public void onSuccess(List<AnimalDailyObject> result) {
                listener.onSuccess(result);
            }
        });
    }

    public void getFromGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog, QueryBuilder queryBuilder) {
        AnimalDailyClient.getInstance().getAnimalDaily(new ServiceCallback<List<AnimalDailyObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalDailyObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                // Cancels the pending transaction on the provider's Realm and halts the full sync
                // before showing the error code. The dialog is hidden only while it is showing.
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
                // The skip message goes to onSkip rather than onSuccess, so callers can treat a
                // skipped load differently.
                listener.onSkip(message);
            }
        }, queryBuilder);
    }

    public boolean getFromGateway(QueryBuilder queryBuilder) {
        try {
            // A CommSyncException returns its skip flag instead of true. After success, the caller
            // must commit the transaction.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(AnimalDailyClient.getInstance().getAnimalDaily(queryBuilder));
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
