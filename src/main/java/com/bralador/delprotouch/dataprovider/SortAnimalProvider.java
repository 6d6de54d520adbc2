/*
 * Reads SortAnimalObject rows from the Realm by key, by animal milk setting or by pending flag,
 * and refreshes them from the sort animal client using a caller-supplied QueryBuilder.
 * hasAnimalSortPending joins an eartag to a sort row through AnimalMilkSettingObject. The callback
 * refresh forwards skip reasons to the listener apart from the error path, which cancels the
 * transaction and the full sync. The blocking refresh leaves its mRealm transaction open for the
 * caller.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.SortAnimalClient;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Provide command access to SortAnimalObject data
 */
public class SortAnimalProvider extends AbstractDataProvider<SortAnimalObject> {
    public SortAnimalProvider(Realm realm) {
        super(realm);
    }

    /**
     * Matches rows on the animalMilkSetting key. The listener receives getFirst applied to the
     * matches.
     */
    public void getSortForAnimalMilk(final DataProviderListener<SortAnimalObject> listener, final Integer animalMilk) {
        this.getFromBase(new BaseListener<SortAnimalObject>() {
            @Override
            public RealmResults<SortAnimalObject> execute(RealmQuery<SortAnimalObject> query) {
                return query.equalTo("animalMilkSetting", animalMilk).findAll();
            }

            @Override
            public void onSuccess(List<SortAnimalObject> response) {
                listener.onSuccess(getFirst(response));
            }
        });
    }

    /**
     * Matches on key, and the listener receives getFirst of the matches.
     */
    public void getSort(final DataProviderListener<SortAnimalObject> listener, final Integer key) {
        this.getFromBase(new BaseListener<SortAnimalObject>() {
            @Override
            public RealmResults<SortAnimalObject> execute(RealmQuery<SortAnimalObject> query) {
                return query.equalTo("key", key).findAll();
            }

            @Override
            public void onSuccess(List<SortAnimalObject> response) {
                listener.onSuccess(getFirst(response));
            }
        });
    }

    /**
     * Every row flagged pending, in no particular order.
     */
    public void getPendingSortAnimal(final DataProviderListener<List<SortAnimalObject>> listener) {
        this.getFromBase(new BaseListener<SortAnimalObject>() {
            @Override
            public RealmResults<SortAnimalObject> execute(RealmQuery<SortAnimalObject> query) {
                return query.equalTo("pending", true).findAll();
            }

            @Override
            public void onSuccess(List<SortAnimalObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Uses two lookups: the first AnimalMilkSettingObject whose animal equals the eartag, then the
     * first sort row whose animalMilkSetting equals that setting's key. It returns true only when
     * both rows exist and the sort row is pending. An eartag with no setting gives false. Only the
     * first sort row per setting is checked.
     */
    public boolean hasAnimalSortPending(String eartag) {
        AnimalMilkSettingObject setting = mRealm.where(AnimalMilkSettingObject.class)
                .equalTo("animal", eartag)
                .findFirst();

        if (setting != null) {
            SortAnimalObject sortAnimal = this.where()
                    .equalTo("animalMilkSetting", setting.realmGet$key())
                    .findFirst();
            if (sortAnimal != null && sortAnimal.realmGet$pending()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fetch data from the gateway and store them in the realm
     *
     * @param listener     The listener to notify
     * @param dialog       The dialog to update
     * @param queryBuilder The query builder to send
     */
    public void getFromGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog, final QueryBuilder queryBuilder) {
        // The queryBuilder is passed to the client together with the callback.
        SortAnimalClient.getInstance().getSortAnimals(new ServiceCallback<List<SortAnimalObject>>(mRealm) {
            @Override
            public void onSuccess(List<SortAnimalObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }

            // A skip is only forwarded. It does not cancel the transaction, stop the full sync or
            // touch the dialog.
            @Override
            protected void onSkip(String reason) {
                listener.onSkip(reason);
            }
        }, queryBuilder);
    }

    /**
     * Fetches with the given queryBuilder and upserts into mRealm, opening a transaction if none
     * is open and leaving it uncommitted. It returns true, or the skip flag of a
     * CommSyncException.
     */
    public boolean getFromGateway(QueryBuilder queryBuilder) {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(SortAnimalClient.getInstance().getSortAnimals(queryBuilder));
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
