/*
 * Checks whether the configured server still serves the same farm database by fetching the farm
 * list and comparing the first farm's GUID with the stored one. The result goes to exactly one
 * listener callback. The context overload also shows a blocking progress dialog kept in a static
 * field, and every exit path closes it before calling the listener.
 */
package com.bralador.delprotouch.sync;

import android.app.ProgressDialog;
import android.content.Context;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.FarmClient;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.util.List;

public class CheckDBHelper {

    /**
     * Shared by all calls. It is reused while showing, so repeated checks do not stack dialogs,
     * and it is reset to null once dismissed.
     */
    private static ProgressDialog progressDialog;

    public interface CheckDBHelperListener {
        void serverMatch();
        void differentServer();
    }

    public static void checkIfServerMatch(CheckDBHelperListener listener, Context context) {
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = ProgressDialog.show(context, null, DelProTouchApplication.getStringFromRes(R.string.checking_db), true, false);
        checkIfServerMatch(listener);
    }

    public static void checkIfServerMatch(CheckDBHelperListener listener) {
        // With no stored server, or a first sync still pending, the result is a different server
        // and no network call is made.
        if (!Preferences.checkIfServerSet() || SetServerFragment.FIRST_SYNC) {
            closeDialog();
            listener.differentServer();
            return;
        }
        FarmClient.getInstance().getFarm(new ServiceCallback<List<FarmObject>>(null) {
            @Override
            public void onSuccess(List<FarmObject> successValue, Realm realm) {
                closeDialog();
                // on success got farmObject, mean connection to right db server and same db
                if (successValue.size() > 0 && successValue.get(0).realmGet$farmGuid() != null && successValue.get(0).realmGet$farmGuid().equals(Preferences.getFarmGuid()))
                    listener.serverMatch();
                else
                    listener.differentServer();
            }

            @Override
            public void onError(int errorcode) {
                closeDialog();
                // on error we cannot connect to same db, different server or none
                listener.differentServer();
            }
        });
    }

    private static void closeDialog() {
        // Does nothing when no dialog exists or it is already hidden, so the overload without a
        // context can share the same exit paths.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
