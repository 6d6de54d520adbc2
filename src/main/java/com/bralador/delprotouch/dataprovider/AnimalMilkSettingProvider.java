/*
 * Reads and stores per-animal milk settings in the local Realm and fetches them from the gateway.
 * Lookups by animal guid come either synchronously from where() or asynchronously through
 * getFromBase, which runs the query built in BaseListener.execute and hands the result list to
 * onSuccess. A setting counts as pending when any of its four pendingCode flags is set. Gateway
 * data arrives either through a ServiceCallback, which writes into the callback's Realm, or
 * through a blocking client call that opens a transaction on mRealm and inserts there without
 * committing it.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalMilkSettingClient;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AnimalMilkSettingProvider extends AbstractDataProvider<AnimalMilkSettingObject> {

    public AnimalMilkSettingProvider(Realm realm) {
        super(realm);
    }

    /**
     * Queries every setting whose animal field equals animalGuid but passes on only the entry
     * chosen by getFirst, so the listener receives one setting object rather than a list.
     */
    public void getSettingsForAnimal(final DataProviderListener<AnimalMilkSettingObject> listener, final String animalGuid) {
        getFromBase(new BaseListener<AnimalMilkSettingObject>() {
            @Override
            public RealmResults<AnimalMilkSettingObject> execute(RealmQuery<AnimalMilkSettingObject> toExecute) {
                return toExecute
                        .equalTo("animal", animalGuid)
                        .findAll();
            }

            @Override
            public void onSuccess(List<AnimalMilkSettingObject> animalMilkSettingObjectList) {
                listener.onSuccess(getFirst(animalMilkSettingObjectList));
            }
        });
    }

    /**
     * Blocking form of the lookup above; findFirst gives null when the animal has no stored
     * setting.
     */
    public AnimalMilkSettingObject getSettingsForAnimal(String animalGuid) {
        return (AnimalMilkSettingObject) where()
                .equalTo("animal", animalGuid)
                .findFirst();
    }

    /**
     * Returns false when no setting exists for the animal, otherwise true if at least one of the
     * four pending flags is set, e.g. only pendingCode3 being true already gives true.
     */
    public boolean hasAnimalMilkSettingPending(String animalGuid) {
        AnimalMilkSettingObject animalMilkSettingObject = (AnimalMilkSettingObject) where().equalTo("animal", animalGuid).findFirst();
        return animalMilkSettingObject != null && (
                animalMilkSettingObject.pendingCode1
                || animalMilkSettingObject.pendingCode2
                || animalMilkSettingObject.pendingCode3
                || animalMilkSettingObject.pendingCode4
        );
    }

    public void getPendingSetting(DataProviderListener<List<AnimalMilkSettingObject>> listener) {
        getFromBase(new BaseListener<AnimalMilkSettingObject>() {
            @Override
            public RealmResults<AnimalMilkSettingObject> execute(RealmQuery<AnimalMilkSettingObject> query) {
                // The or() calls chain the four flags so a setting matches when any one of them is
                // true, the same test hasAnimalMilkSettingPending applies to a single animal.
                return query.equalTo("pendingCode1", true)
                        .or()
                        .equalTo("pendingCode2", true)
                        .or()
                        .equalTo("pendingCode3", true)
                        .or()
                        .equalTo("pendingCode4", true)
                        .findAll();
            }

            @Override
            public void onSuccess(List<AnimalMilkSettingObject> animalMilkSettingObjectList) {
                listener.onSuccess(animalMilkSettingObjectList);
            }
        });
    }

    public void getFromGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog, QueryBuilder queryBuilder) {
        // Each callback outcome is routed differently: a skip forwards its message to onSkip, a
        // success stores the rows and reports null because the listener type is Void, and an error
        // stops the whole sync without calling the listener at all.
        AnimalMilkSettingClient.getInstance().getAnimalMilkSettings(new ServiceCallback<List<AnimalMilkSettingObject>>(mRealm) {
            @Override
            protected void onSkip(String message) {
                listener.onSkip(message);
            }

            @Override
            public void onSuccess(List<AnimalMilkSettingObject> animalMilkSettingObjectList, Realm realm) {
                realm.insertOrUpdate(animalMilkSettingObjectList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // On error the open transaction on mRealm is cancelled and the full sync is
                // stopped before the user sees anything; the dialog is optional, and with null no
                // message is shown and nothing is hidden.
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
     * Synchronously gets data from the gateway.
     *
     * @return true on success, otherwise whether the failure may be skipped
     */
    public boolean getFormGateway(QueryBuilder queryBuilder) {
        try {
            // Opens a transaction only when none is running, so a call made inside an existing
            // transaction adds to it rather than failing on a nested begin; nothing here commits,
            // so ending the transaction is left to the caller.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<AnimalMilkSettingObject> animalMilkSettingObjectList = AnimalMilkSettingClient.getInstance().getAnimalMilkSettings(queryBuilder);
            mRealm.insertOrUpdate(animalMilkSettingObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
