/*
 * Picks the newest activity-level record for an animal from Realm and fills Realm from the
 * gateway. The gateway load comes in two forms: an asynchronous callback, and a blocking call that
 * opens a transaction on the provider's shared Realm. The static helper builds the gateway filter
 * that limits entries to the last 48 hours.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.ActivityLevelDataClient;
import com.bralador.delprotouch.model.ActivityLevelDataObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.WhereCondition;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ActivityLevelDataProvider extends AbstractDataProvider<ActivityLevelDataObject>  {

    public ActivityLevelDataProvider(Realm realm) {
        super(realm);
    }

    public ActivityLevelDataObject getActivityLevelDataForAnimal(String animalGuid) {
        List<ActivityLevelDataObject> list = where().equalTo("animal", animalGuid).findAll();
        ActivityLevelDataObject res = null;
        if (list != null) {
            if (list.size() > 1) {
                // A newestDate of 0 means nothing has been picked yet, so the first entry is
                // always taken. A later entry replaces it only with a strictly larger timestamp.
                // Example: timestamps 100, 300, 200 select the 300 entry, and the 200 entry is
                // skipped.
                long newestDate = 0;
                for (ActivityLevelDataObject activityLevel : list) {
                    if (newestDate == 0 || DateParser.getTimestamp(activityLevel.realmGet$entryDateTime()) > newestDate) {
                        newestDate = DateParser.getTimestamp(activityLevel.realmGet$entryDateTime());
                        res = activityLevel;
                    }
                }
            } else if (list.size() > 0){
                res = list.get(0);
            }
        }
        // The chosen entry is treated as absent, exactly like finding no entry, when
        // DateParser.isLaterThan48h reports true for its entry time.
        if (res == null || DateParser.isLaterThan48h(res.realmGet$entryDateTime())) {
            return null;
        }
        return res;
    }

    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        ActivityLevelDataClient.getInstance().getActivityLevelData(new ServiceCallback<List<ActivityLevelDataObject>>(mRealm) {
            @Override
            public void onSuccess(List<ActivityLevelDataObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                // On failure, the pending write on the provider's Realm is cancelled and the whole
                // full sync is stopped. After that, the error code is shown in the dialog's
                // context and the dialog is hidden if it is showing.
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
                // A skip is reported as plain success, so the listener cannot tell it apart from a
                // completed load.
                listener.onSuccess(null);
            }
        });
    }

    public boolean getFromGateway() {
        try {
            // Begins a transaction only when none is open and never commits it, so the caller owns
            // the commit. If a CommSyncException occurs, the method returns its skip flag instead
            // of true.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(ActivityLevelDataClient.getInstance().getActivityLevelData());
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }

    public static List<List<WhereCondition>> getLast48H() {
        // The result holds one group with one condition: EntryDateTime at or after the
        // DateParser.last48h() value.
        WhereCondition activityDate48H = new WhereCondition("greaterOrEqual", "EntryDateTime", DateParser.last48h());

        List<List<WhereCondition>> whereConditionGroup = new ArrayList<>();
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(activityDate48H);
        whereConditionGroup.add(conditions);
        return whereConditionGroup;
    }
}
