/*
 * Serves PregCheckStatusObject rows from the Realm and refreshes them from the preg-check-status
 * client. Direct queries return visible rows only, while the listener-based read also includes
 * hidden ones. The callback refresh upserts into the Realm handed to the callback. The blocking
 * refresh writes into mRealm inside a transaction it leaves open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.PregCheckStatusClient;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class PregCheckStatusDataProvider extends AbstractDataProvider<PregCheckStatusObject> {
    public PregCheckStatusDataProvider(Realm realm) {
        super(realm);
    }

    /**
     * Hidden statuses are excluded, and the results come sorted by displayName.
     */
    public List<PregCheckStatusObject> getPregCheckStatus() {
        return this.where()
                .equalTo("isHidden", false)
                .findAllSorted("displayName");
    }

    /**
     * The first status that is both default and visible, or null when there is none.
     */
    public PregCheckStatusObject getDefaultPregCheckStatus() {
        return this.where()
                .equalTo("isDefault", true)
                .equalTo("isHidden", false)
                .findFirst();
    }

    /**
     * Unlike getPregCheckStatus, hidden statuses are included here, still sorted by displayName.
     */
    public void getAllPregCheckStatus(final DataProviderListener<List<PregCheckStatusObject>> listener) {
        this.getFromBase(new BaseListener<PregCheckStatusObject>() {
            @Override
            public RealmResults<PregCheckStatusObject> execute(RealmQuery<PregCheckStatusObject> query) {
                return query.findAllSorted("displayName");
            }

            @Override
            public void onSuccess(List<PregCheckStatusObject> response) {
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Signals completion with null after the upsert. On error it cancels mRealm's transaction and
     * stops the full sync. When a dialog is given, it shows the status-code message and hides the
     * dialog if it is showing.
     */
    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        PregCheckStatusClient.getInstance().getPregCheckStatus(new ServiceCallback<List<PregCheckStatusObject>>(mRealm) {
            @Override
            public void onSuccess(List<PregCheckStatusObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int statusCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null)
                    SimpleDialog.showMessage(statusCode, dialog.getContext());
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    /**
     * Opens a transaction on mRealm if none is open, upserts the statuses and returns true,
     * leaving the transaction uncommitted. A CommSyncException yields its skip flag instead.
     */
    public boolean getFormGateway() {
        try {
            if (mRealm != null && !mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.insertOrUpdate(PregCheckStatusClient.getInstance().getPregCheckStatus());
        } catch (CommSyncException e) {
            return e.skip;
        }
        return true;
    }
}
