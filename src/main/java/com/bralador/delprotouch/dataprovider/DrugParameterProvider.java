/*
 * Loads drug parameter records from Realm unfiltered and fetches them from the DrugParameterClient
 * singleton for a given list of integers, storing the response with insertOrUpdate. The
 * asynchronous fetch writes through the Realm supplied to its ServiceCallback; the synchronous one
 * writes into mRealm after opening a transaction if none is open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.DrugParameterClient;
import com.bralador.delprotouch.model.DrugParametersObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class DrugParameterProvider extends AbstractDataProvider<DrugParametersObject>
{
    public DrugParameterProvider (Realm realm)
    {
        super(realm);
    }

    public void getDrugParameter(final DataProviderListener<List<DrugParametersObject>> listener)
    {
        getFromBase(new BaseListener<DrugParametersObject>()
        {
            @Override
            public RealmResults<DrugParametersObject> execute(RealmQuery<DrugParametersObject> query)
            {
                // No filter: every stored record is returned.
                return query.findAll();
            }

            @Override
            public void onSuccess(List<DrugParametersObject> objects)
            {
                listener.onSuccess(objects);
            }
        });
    }

    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dialog, List<Integer> list)
    {
        DrugParameterClient.getInstance().getDrugParameter(new ServiceCallback<List<DrugParametersObject>>(mRealm)
        {
            @Override
            public void onSuccess(List<DrugParametersObject> result, Realm realm)
            {
                // A null Realm or result skips the write, but the listener is still told of
                // success.
                if (realm != null && result != null)
                {
                    realm.insertOrUpdate(result);
                }

                listener.onSuccess(null);
            }

            @Override
            public void onError(int errorCode)
            {
                // Failure cancels mRealm's transaction and the full sync; the listener gets no
                // call.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) SimpleDialog.showMessage(errorCode, dialog.getContext());
                if (dialog != null && dialog.isShowing())
                {
                    dialog.hide();
                }
            }
        }, list);
    }

    public boolean getFromGateway(List<Integer> list)
    {
        try
        {
            // Started only when none is open, since Realm rejects a nested beginTransaction and
            // insertOrUpdate requires one; it stays open on return.
            if(mRealm != null && !mRealm.isInTransaction())
            {
                mRealm.beginTransaction();
            }

            mRealm.insertOrUpdate(DrugParameterClient.getInstance().getDrugParameter(list));
            return true;
        }
        catch (CommSyncException e)
        {
            // Yields the exception's skip flag as the result.
            return e.skip;
        }
    }
}
