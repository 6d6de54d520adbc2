/*
 * Base Retrofit callback that routes every reply to onSuccess, onError or onSkip. A successful
 * HTTP reply hides the no-connection dialog and opens a Realm write transaction if none is already
 * open. It then hands the body and the Realm to onSuccess, which runs with that transaction left
 * open for it to end. Non-2xx replies map to a server-problem string id. Transport failures map to
 * request-cancelled or connection-problem, unless the error text marks an undefined object mapping
 * or a member-value error, in which case onSkip treats the step as an empty success.
 */
package com.bralador.delprotouch.comm;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.NoConnectionDialog;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ServiceCallback<T> implements Callback<T> {

    public Realm mRealm;

    public ServiceCallback(Realm realm) {
        this.mRealm = realm;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if(response.isSuccessful()) {
            NoConnectionDialog.hideConnectionDialog();
            // Skipping beginTransaction when one is already open avoids the exception Realm throws
            // on a nested transaction. With a null Realm, onSuccess gets no transaction at all.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            onSuccess(response.body(), mRealm);
        }
        else {
            onError(R.string.server_problem);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        String errorMessage = t.getMessage();
        if (errorMessage != null && errorMessage.contains("<message>") && errorMessage.contains("</message>")) {
            // 9 is the length of "<message>", so the substring starts just after the opening tag.
            // For example, 'x<message>Bad</message>' gives start 10 and stop 13, which yields
            // 'bad'.
            int startMessage = errorMessage.indexOf("<message>") + 9 ;
            int stopMessage = errorMessage.indexOf("</message>");
            errorMessage = errorMessage.substring(startMessage, stopMessage).toLowerCase();
            String objectMapping = "ObjectMapping: Object".toLowerCase();
            String isNotDefined = "is not defined".toLowerCase();
            // Both the text and the phrases are lowercased, so matching ignores case. Because &&
            // binds tighter than ||, a skip is triggered either by both object-mapping phrases
            // together or by the member-values phrase alone.
            if (errorMessage.contains(objectMapping) && errorMessage.contains(isNotDefined)  || errorMessage.contains("GetData : Error getting member values for object".toLowerCase())) {
                onSkip(errorMessage);
                return;
            }
        }
        // This check runs only after the skip test, so a cancelled call whose message matched one
        // of the phrases is still skipped rather than reported as cancelled.
        if(call.isCanceled()) {
            onError(R.string.request_cancelled);
        }
        else {
            onError(R.string.connection_problem);
        }
    }

    /**
     * On success from the server
     * @param response
     */
    public abstract void onSuccess(T response, Realm realm);

    /**
     * On error from the server
     * @param errorMessage string resource id
     */
    public abstract void onError(int errorMessage);

    /**
     * Skip communication
     * @param errorMessage
     */
    protected void onSkip(String errorMessage) {
        // Passes a null body, so onSuccess must handle null. When reached from onFailure, no
        // transaction has been opened before this call.
        onSuccess(null, mRealm);
    }
}
