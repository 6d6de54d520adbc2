/*
 * Reads SortAreaObject rows from the Realm, either all of them, the default sort-once area, or one
 * area by number, and refreshes them from the sort area client. The callback refresh upserts into
 * the callback's Realm and passes skips to the listener. On error it cancels mRealm's transaction
 * and the full sync. The blocking refresh writes into mRealm inside a transaction it does not
 * commit.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.SortAreaClient;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Provide command access to SortAreaObject data
 */
public class SortAreaProvider extends AbstractDataProvider<SortAreaObject> {
    public SortAreaProvider(Realm realm) {
        super(realm);
    }

    /**
     * Every sort area, with no filter or ordering, delivered through getFromBase.
     */
    public void getSortAreas(final DataProviderListener<List<SortAreaObject>> listener) {
        this.getFromBase(new BaseListener<SortAreaObject>() {
            @Override
            public RealmResults<SortAreaObject> execute(RealmQuery<SortAreaObject> query) {
                return query.findAll();
            }

            @Override
            public void onSuccess(List<SortAreaObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * The first area flagged isSortOnceDefaultSortArea, or null when none is flagged.
     */
    public SortAreaObject getDefaultArea() {
        return this.where()
                .equalTo("isSortOnceDefaultSortArea", true)
                .findFirst();
    }

    public List<SortAreaObject> getSortAreas() {
        return this.where().findAll();
    }

    /**
     * Matches the SortAreaNumber field and returns null when no area has that number.
     */
    public SortAreaObject getSortArea(int sortAreaNumber) {
        return this.where()
                .equalTo("SortAreaNumber", sortAreaNumber)
                .findFirst();
    }

    /**
     * Fetch data from the gateway and store them in the realm
     *
     * @param listener The listener to notify
     * @param dialog   The dialog to update
     */
    public void getFormGateway(final DataProviderWithSkipListener<Void> listener, final Dialog dialog) {
        SortAreaClient.getInstance().getSortAreas(new ServiceCallback<List<SortAreaObject>>(mRealm) {
            @Override
            public void onSuccess(List<SortAreaObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                // Runs before the full sync is stopped, so the failed step leaves no pending
                // writes on mRealm.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null)
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }

            // A skip reaches the listener unchanged, while the sync, the transaction and the
            // dialog are left as they are.
            @Override
            protected void onSkip(String reason) {
                listener.onSkip(reason);
            }
        });
    }

    /**
     * Opens a transaction on mRealm if needed, upserts the fetched areas and returns true, without
     * committing. A CommSyncException returns its skip flag instead.
     */
    public boolean getFormGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(SortAreaClient.getInstance().getSortAreas());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
