/*
 * Receives the result of the server check that AnimalFullSyncHandler starts. On a match it shows
 * the progress dialog, opens the shared Realm with a write transaction and empties the id lists
 * before starting the chain; otherwise it ends the run and warns about the wrong gateway.
 */
package com.bralador.delprotouch.sync;

import android.app.ProgressDialog;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

class ServerCheckListener implements CheckDBHelper.CheckDBHelperListener {

    final AnimalFullSyncHandler handler;

    ServerCheckListener(AnimalFullSyncHandler handler) {
        this.handler = handler;
    }

    @Override
    public void serverMatch() {
        handler.mProgressDialog = ProgressDialog.show(handler.mContext, DelProTouchApplication.getStringFromRes(R.string.animal_sync), DelProTouchApplication.getStringFromRes(R.string.please_wait), true, false);
        handler.mRealm = Realm.getDefaultInstance();
        // A transaction already open on this thread's Realm is reused rather than begun again,
        // since Realm refuses to begin a nested one.
        if (!handler.mRealm.isInTransaction()) {
            handler.mRealm.beginTransaction();
        }
        handler.mDiagnosis.clear();
        handler.mTreatments.clear();
        handler.mEventId.clear();
        handler.mDrugs.clear();

        // 25: the handler's check-if-male step
        handler.sendEmptyMessage(25);
    }

    @Override
    public void differentServer() {
        handler.mIsWorking = false;
        SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, handler.mContext);
    }
}
