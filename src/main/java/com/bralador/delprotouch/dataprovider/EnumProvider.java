/*
 * Keeps enum records in Realm keyed by the name of an Enums constant in the enumName field,
 * reading them directly with where() or through getFromBase, and fetching them from the EnumClient
 * singleton, which is handed the enum and mRealm. Only the first fetched record is written with
 * insertOrUpdate.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;
import android.util.Log;

import com.bralador.delprotouch.comm.GetClientListener;
import com.bralador.delprotouch.comm.clients.EnumClient;
import com.bralador.delprotouch.model.EnumObject;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class EnumProvider extends AbstractDataProvider<EnumObject>
{
    public EnumProvider (Realm realm)
    {
        super(realm);
    }

    public EnumObject getEnum(Enums enumName)
    {
        // Null when no record has this enum name, per Realm's findFirst.
        return where().equalTo("enumName", enumName.name()).findFirst();
    }

    public void getEnum(final Enums enumName, final DataProviderListener<EnumObject> listener)
    {
        getFromBase(new BaseListener<EnumObject>()
        {
            @Override
            public RealmResults<EnumObject> execute(RealmQuery<EnumObject> query)
            {
                return query.equalTo("enumName", enumName.name()).findAll();
            }

            @Override
            public void onSuccess(List<EnumObject> objects)
            {
                Log.i("Enums", "size: " + objects.size());
                // Unlike the code-set lookup, no match gives the listener null rather than an
                // empty object.
                EnumObject result = objects.size() > 0 ? objects.get(0):null;
                listener.onSuccess(result);
            }
        });
    }

    public void getDataFromGateway(Enums enumName, final DataProviderListener<Void> listener, final Dialog dialog)
    {
        EnumClient.getInstance().getEnum(new GetClientListener<EnumObject>()
        {
            @Override
            public void onSuccess(List<EnumObject> objects)
            {
                // An empty response writes nothing but still reports success.
                if (objects.size() > 0)
                {
                    EnumObject enums = objects.get(0);
                    mRealm.insertOrUpdate(enums);
                }
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errCode)
            {
                // On failure the transaction is cancelled and the full sync stopped; the listener
                // is never called, and the message and hide need a non-null dialog.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null)
                {
                    SimpleDialog.showMessage(errCode, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing())
                {
                    dialog.hide();
                }
            }
        }, enumName, mRealm);
    }
}
