/*
 * Looks up the action settings tied to an animal milk setting in Realm, either synchronously or
 * through a listener. It also loads these settings from the gateway, filtered by a QueryBuilder.
 * The callback loader writes each result into the Realm handed to the callback. The blocking
 * loader writes into the provider's own Realm inside a transaction it opens only when none is
 * open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalActionSettingClient;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.builder.QueryBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AnimalActionSettingProvider extends AbstractDataProvider<AnimalActionSettingObject> {

    public AnimalActionSettingProvider(Realm realm) {
        super(realm);
    }

    /**
     * Goes through getFromBase, so the listener fires on the calling thread before this method
     * returns. It receives every setting whose animalMilkSetting equals milkSettingId, which may
     * be an empty list.
     */
    public void getAnimalActionSettingsForAnimal(final DataProviderListener<List<AnimalActionSettingObject>> listener, final Integer milkSettingId) {
        getFromBase(new BaseListener<AnimalActionSettingObject>() {
            @Override
            public RealmResults<AnimalActionSettingObject> execute(RealmQuery<AnimalActionSettingObject> query) {
                return query.equalTo( "animalMilkSetting", milkSettingId).findAll();
            }

            @Override
            public void onSuccess(List<AnimalActionSettingObject> result) {
                listener.onSuccess(result);
            }
        });
    }

    public List<AnimalActionSettingObject> getAnimalActionSettingsForAnimal(final Integer milkSettingId){
        return where().equalTo("animalMilkSetting", milkSettingId).findAll();
    }

    public void getFromGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog, QueryBuilder queryBuilder) {
        AnimalActionSettingClient.getInstance().getAnimalActionSettings(new ServiceCallback<List<AnimalActionSettingObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalActionSettingObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                // The error path cancels the pending transaction, stops the full sync, and shows
                // the code when a dialog is given.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(code, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    // This loader dismisses the dialog rather than hiding it, so the dialog is
                    // removed instead of kept for reuse as in the other loaders here.
                    dialog.dismiss();
                }
            }

            @Override
            protected void onSkip(String message) {
                // The skip message is forwarded separately, so the caller can tell a skip from
                // success.
                listener.onSkip(message);
            }
        }, queryBuilder);
    }

    public boolean getFromGateway(QueryBuilder queryBuilder) {
        try {
            // Same transaction rule as the other blocking loaders: begin only if needed, and leave
            // the commit to the caller. On a CommSyncException, the exception's skip flag is
            // returned.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(AnimalActionSettingClient.getInstance().getAnimalActionSettings(queryBuilder));
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
