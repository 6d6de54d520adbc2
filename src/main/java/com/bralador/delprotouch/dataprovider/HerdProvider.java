/*
 * Reads HerdObject rows from the provider's Realm and refreshes them from the herd client. Local
 * reads either query directly and return the result, or pass a query step and a result step to
 * getFromBase, whose matches reach a listener. Gateway refreshes come in two shapes. The callback
 * methods upsert the response into the Realm given to the callback, and on error cancel the open
 * transaction and the full sync and report through the dialog. The blocking method opens a
 * transaction on mRealm and leaves committing it to the caller.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.HerdClient;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Provide command access to HerdObject data
 */
public class HerdProvider extends AbstractDataProvider<HerdObject> {

    public HerdProvider(Realm realm) {
        super(realm);
    }

    /**
     * Returns the first herd whose key matches, or null when none does.
     */
    public HerdObject getHerd(int key) {
        return this.where()
                .equalTo("key", key)
                .findFirst();
    }

    public List<HerdObject> getHerds() {
        return this.where()
                .findAll();
    }

    /**
     * Chains one key condition per settings entry, joined by OR. For keys "3" and "7" the query
     * becomes key == 3 OR key == 7. An empty list adds no condition, so every herd is returned.
     * Each key string goes through Integer.parseInt, so a non-numeric key throws
     * NumberFormatException.
     */
    public List<HerdObject> getHerds(List<SyncSettingsObject> herdKeys) {
        RealmQuery<HerdObject> query = this.where();
        for (int i = 0; i < herdKeys.size(); i++) {
            // or() goes only between conditions, so the first equalTo has no leading operator.
            if (i > 0) {
                query = query.or();
            }
            query.equalTo("key", Integer.parseInt(herdKeys.get(i).key));
        }
        return query.findAll();
    }

    /**
     * Matches on key through getFromBase and passes the first match to the listener, or null when
     * the result is empty.
     */
    public void getHerd(final DataProviderListener<HerdObject> listener, final int key) {
        this.getFromBase(new BaseListener<HerdObject>() {
            @Override
            public RealmResults<HerdObject> execute(RealmQuery<HerdObject> query) {
                return query.equalTo("key", key).findAll();
            }

            @Override
            public void onSuccess(List<HerdObject> response) {
                if (response.size() > 0)
                    listener.onSuccess(response.get(0));
                else
                    listener.onSuccess(null);
            }
        });
    }

    /**
     * Like getFromGateway, but the listener receives the fetched list itself after the upsert
     * instead of null.
     */
    public void getFromGatewayAndReturn(final DataProviderListener<List<HerdObject>> listener, final Dialog dialog) {
        HerdClient.getInstance().getHerds(new ServiceCallback<List<HerdObject>>(mRealm) {
            @Override
            public void onSuccess(List<HerdObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(response);
            }

            @Override
            public void onError(int statusCode) {
                // Cancels only when a transaction is actually open on mRealm.
                if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                }
                // A failed herd fetch stops the whole full sync, not just this step.
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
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
        HerdClient.getInstance().getHerds(new ServiceCallback<List<HerdObject>>(mRealm) {
            @Override
            public void onSuccess(List<HerdObject> response, Realm realm) {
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
        });
    }

    /**
     * Blocking refresh that upserts the fetched herds into mRealm and returns true, leaving the
     * transaction open for the caller to commit. On CommSyncException it returns that exception's
     * skip flag instead, so the result is false only when the flag is false.
     */
    public boolean getFromGateWay() {
        try {
            // Realm does not allow nested transactions, so an already open transaction is joined
            // rather than started again.
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(HerdClient.getInstance().getHerds());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
