/*
 * Loads animal activity records from the gateway into Realm and offers no local queries. The
 * callback form writes into the Realm supplied to the callback and treats a skip as success. The
 * blocking form writes into the provider's Realm inside a transaction that it opens if needed and
 * leaves uncommitted.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalActivityClient;
import com.bralador.delprotouch.model.AnimalActivityObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

import java.util.List;

public class AnimalActivityProvider extends AbstractDataProvider<AnimalActivityObject> {

    public AnimalActivityProvider(Realm realm) {
        super(realm);
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        AnimalActivityClient.getInstance().getAnimalActivities(new ServiceCallback<List<AnimalActivityObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalActivityObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                // Cancels the pending transaction on the provider's Realm and stops the full sync.
                // Then it shows the code and hides the dialog, if one was given.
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
                // A skip reaches the listener as success with a null result.
                listener.onSuccess(null);
            }
        });
    }

    public boolean getFormGateway() {
        try {
            // Returns true after the write, or the skip flag of a CommSyncException. The open
            // transaction is left for the caller to commit.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(AnimalActivityClient.getInstance().getAnimalActivities());
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }

}
