/*
 * Reads drug records from Realm, either every active one sorted by name or one by its integer
 * code, and refreshes them from the DrugClient singleton. Queries are built in each BaseListener's
 * execute and their matches handed to onSuccess by getFromBase. The asynchronous refresh writes
 * the fetched list into the callback's Realm and then also passes that list to the listener.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.DrugClient;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class DrugProvider extends AbstractDataProvider<DrugObject>
{
    public DrugProvider (Realm realm)
    {
        super(realm);
    }

    public void getDrugs(final DataProviderListener<List<DrugObject>> listener)
    {
        getFromBase(new BaseListener<DrugObject>()
        {
            @Override
            public RealmResults<DrugObject> execute(RealmQuery<DrugObject> query)
            {
                // Only active drugs, ordered by Realm on the name field.
                return query.equalTo("active", true).findAllSorted("name");
            }

            @Override
            public void onSuccess(List<DrugObject> objects)
            {
                listener.onSuccess(objects);
            }
        });
    }

    public void getDrugs(final DataProviderListener<DrugObject> listener, final Integer code)
    {
        getFromBase(new BaseListener<DrugObject>()
        {
            @Override
            public RealmResults<DrugObject> execute(RealmQuery<DrugObject> query)
            {
                return query.equalTo("code", code).findAll();
            }

            @Override
            public void onSuccess(List<DrugObject> objects)
            {
                // The first match for the code is returned, or null when there is none.
                if (objects.size() > 0)
                {
                    listener.onSuccess(objects.get(0));
                }
                else
                {
                    listener.onSuccess(null);
                }
            }
        });
    }

    public DrugObject getDrug(Integer code)
    {
        // Realm's findFirst gives null if no drug has this code.
        return where().equalTo("code", code).findFirst();
    }

    public void getFromGateway(final DataProviderListener<List<DrugObject>> listener, final Dialog dialog)
    {
        DrugClient.getInstance().getDrugs(new ServiceCallback<List<DrugObject>>(mRealm)
        {
            @Override
            public void onSuccess(List<DrugObject> result, Realm realm)
            {
                realm.insertOrUpdate(result);
                // The listener receives the same list that was just written.
                listener.onSuccess(result);
            }

            @Override
            public void onError(int errorCode)
            {
                // On error the transaction on mRealm is cancelled, the full sync stops, and when a
                // dialog is present its context shows the error message before the dialog is
                // hidden.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null)
                {
                    SimpleDialog.showMessage(errorCode, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing())
                {
                    dialog.hide();
                }
            }
        });
    }

    public boolean getFromGateway()
    {
        try
        {
            // Realm throws when beginTransaction is called inside a transaction, and
            // insertOrUpdate throws outside one, hence the check.
            if(mRealm != null && !mRealm.isInTransaction())
            {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(DrugClient.getInstance().getDrugs());
            return true;
        }
        catch (CommSyncException e)
        {
            // The CommSyncException's skip flag decides the return value.
            return e.skip;
        }
    }
}
