/*
 * Reads users from the local Realm and refreshes them from the server. getUsers and getUser pass a
 * BaseListener to the base class's getFromBase: execute narrows the query it is given, and
 * onSuccess receives the matches. The two getFormGateway overloads fetch users through UserClient.
 * One is asynchronous, with a callback and an optional dialog. The other is synchronous and writes
 * into a transaction on mRealm that it may open but never commits.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.UserClient;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class UserProvider extends AbstractDataProvider<UserObject> {
    public UserProvider(Realm realm) {
        super(realm);
    }

    public void getUsers(final DataProviderListener<List<UserObject>> listener) {
        getFromBase(new BaseListener<UserObject>() {
            @Override
            public RealmResults<UserObject> execute(RealmQuery<UserObject> results) {
                return results.findAll();
            }

            @Override
            public void onSuccess(List<UserObject> result) {
                listener.onSuccess(result);
            }
        });
    }

    public void getUser(final int userId, final DataProviderListener<UserObject> listener) {
        getFromBase(new BaseListener<UserObject>() {
            @Override
            public RealmResults<UserObject> execute(RealmQuery<UserObject> results) {
                return results.equalTo("userId", userId).findAll();
            }

            @Override
            public void onSuccess(List<UserObject> result) {
                // The listener receives the first match, or null when no stored user has this id,
                // so it must handle a null user.
                if (result.size() > 0) {
                    listener.onSuccess(result.get(0));
                } else {
                    listener.onSuccess(null);
                }
            }
        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        UserClient.getInstance().getUsers(new ServiceCallback<List<UserObject>>(mRealm) {
            @Override
            public void onSuccess(List<UserObject> result, Realm realm) {
                UserObject managedObject;
                for (UserObject value : result) {
                    managedObject = value;
                    // Managed results are detached with copyFromRealm before insertOrUpdate.
                    // Unmanaged results from the client are written as they are.
                    if (value.isManaged()) {
                        managedObject = realm.copyFromRealm(value);
                    }
                    realm.insertOrUpdate(managedObject);
                }
                listener.onSuccess(null);
            }

            @Override
            public void onError(int resCode) {
                // This assumes a write transaction is open on mRealm and discards it, so no partly
                // written users remain. The running full sync is then stopped.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(resCode, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    public boolean getFormGateway() {
        try {
            // A transaction is opened only when none is open, so this can run inside a caller's
            // transaction. Either way it is left open for the caller to commit or cancel.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(UserClient.getInstance().getUsersSync());
            return true;
        } catch (CommSyncException ex) {
            // A failed fetch returns the exception's skip flag instead of a plain false.
            return ex.skip;
        }
    }
}
