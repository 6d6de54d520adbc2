/*
 * Keeps heat signs in Realm and lists only those not marked hidden. The lists are re-sorted by
 * each sign's toString, ignoring case, both synchronously and through getFromBase. Single lookups
 * go by itemCode or by the default flag. The gateway methods load signs through HeatSignClient and
 * write them with insertOrUpdate, through a callback or inside a transaction on mRealm.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.HeatSignClient;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeatSignProvider extends AbstractDataProvider<HeatSignObject> {

    public HeatSignProvider(Realm realm) {
        super(realm);
    }

    public List<HeatSignObject> getHeatSigns() {
        // The displayName sort only decides ties, because the stable Collections.sort below
        // reorders by toString ignoring case.
        List<HeatSignObject> signs = where().equalTo("isHidden", false).findAllSorted("displayName");
        // The results are copied into an ArrayList so the case-insensitive sort works on the copy
        // rather than on the query result.
        List<HeatSignObject> resultList = new ArrayList<>(signs);
        Collections.sort(resultList, (a, b) -> a.toString().compareToIgnoreCase(b.toString()));

        return resultList;
    }

    /**
     * Unlike the list methods, this lookup also finds hidden signs.
     */
    public HeatSignObject getHeatSign(String itemCode) {
        
        return where().equalTo("itemCode", itemCode).findFirst();
    }

    /**
     * Only a visible sign can be the default; when the only default is hidden, the result is null.
     */
    public HeatSignObject getDefaultHeatSign() {

        return where().equalTo("isDefault", true).equalTo("isHidden", false).findFirst();
    }

    public void getAllHeatSigns(final DataProviderListener<List<HeatSignObject>> listener) {
        getFromBase(new BaseListener<HeatSignObject>() {


            @Override
            public RealmResults<HeatSignObject> execute(RealmQuery<HeatSignObject> query) {
                RealmResults<HeatSignObject> signs = query.equalTo("isHidden", false).findAllSorted("displayName");
                return signs;
            }

            @Override
            public void onSuccess(List<HeatSignObject> response) {

                // Same copy and case-insensitive re-sort as getHeatSigns, so both paths return the
                // same order.
                List<HeatSignObject> resultList = new ArrayList<>(response);
                Collections.sort(resultList, (a, b) -> a.toString().compareToIgnoreCase(b.toString()));
                listener.onSuccess(resultList);
            }

        });
    }

    public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dlg) {

        HeatSignClient.getInstance().getHeatSigns(new ServiceCallback<List<HeatSignObject>>(mRealm) {
            @Override
            public void onSuccess(List<HeatSignObject> response, Realm realm) {
                realm.insertOrUpdate(response);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errorCode) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dlg != null) {
                    SimpleDialog.showMessage(errorCode, dlg.getContext());
                }
                if (dlg != null && dlg.isShowing()) {
                    dlg.hide();
                }
            }

        });
    }


    /**
     * Opens a transaction if none is running, writes the signs from getHeatSignsSync without
     * committing, and returns true, or the skip flag of a CommSyncException.
     */
    public boolean getFormGateway() {


        try {
            if (mRealm != null && !mRealm.isInTransaction() )
                mRealm.beginTransaction();

            final List<HeatSignObject>  response = HeatSignClient.getInstance().getHeatSignsSync();
            mRealm.insertOrUpdate(response);
            return true;

        } catch (CommSyncException ex) {

            return ex.skip;
        }
    }

}
