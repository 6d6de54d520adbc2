/*
 * Looks up calving ease types in the local Realm, by item code, as the visible list sorted by
 * display name, or as the visible default, and loads them from the gateway. The asynchronous load
 * reports a skip as a plain success and aborts the full sync on error; the blocking load inserts
 * into a transaction on mRealm that it leaves uncommitted.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.CalvingEaseTypeClient;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

import java.util.List;

public class CalvingEaseTypeProvider extends AbstractDataProvider<CalvingEaseTypeObject> {

    public CalvingEaseTypeProvider(Realm realm) {
        super(realm);
    }

    /**
     * Matches the given value against itemCode; null when no type carries that code.
     */
    public CalvingEaseTypeObject getCalvingEaseTypeObject(String bullObjectGuid) {
        return (CalvingEaseTypeObject) where().equalTo("itemCode", bullObjectGuid).findFirst();
    }

    public List<CalvingEaseTypeObject> getAllCalvingEaseTypes() {
        // Hidden types are left out and the rest are sorted ascending by displayName, the default
        // order of findAllSorted with only a field name.
        return where().equalTo("isHidden", false).findAllSorted("displayName");
    }

    public CalvingEaseTypeObject getDefaultCalvingEaseTypeObject() {
        // Requires a type to be both default and visible, so a default that is hidden yields null.
        return where().equalTo("isDefault", true).equalTo("isHidden", false).findFirst();
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        CalvingEaseTypeClient.getInstance().getCalvingEaseTypes(new ServiceCallback<List<CalvingEaseTypeObject>>(mRealm) {

            @Override
            public void onSuccess(List<CalvingEaseTypeObject> calvingEaseTypeList, Realm realm) {
                realm.insertOrUpdate(calvingEaseTypeList);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int err) {
                // Cancels the transaction on mRealm and the full sync, then shows the error and
                // hides the dialog only when a dialog was given.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(err, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }

            @Override
            protected void onSkip(String message) {
                // A skip is reported to the listener as a success with null.
                listener.onSuccess(null);
            }
        });
    }

    /**
     * Synchronously gets data from the gateway.
     *
     * @return true on success, otherwise whether the failure may be skipped
     */
    public boolean getFormGateway() {
        // Joins or opens a transaction and leaves it uncommitted; returns true after inserting, or
        // the exception's skip flag when the client call fails.
        try {
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            List<CalvingEaseTypeObject> calvingEaseTypeObjectList = CalvingEaseTypeClient.getInstance().getCalvingEaseTypes();
            mRealm.insertOrUpdate(calvingEaseTypeObjectList);
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
