/*
 * Serves diagnosis records from Realm and refreshes them from the DiagnosisClient singleton. Local
 * reads match on the code field or on active, with getFromBase running the query built in execute
 * and passing the matches to onSuccess. The asynchronous refresh writes into the Realm handed to
 * its ServiceCallback, which is built on mRealm, while the synchronous one writes into mRealm
 * inside a transaction it opens when none is open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.DiagnosisClient;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiagnosisProvider extends AbstractDataProvider<DiagnosisObject>
{
    public DiagnosisProvider (Realm realm)
    {
        super(realm);
    }

    public DiagnosisObject getDiagnosis(String code)
    {
        // Returns null when no diagnosis has this code, as Realm's findFirst does.
        return where().equalTo("code", code).findFirst();
    }

    public void getDiagnosis(final DataProviderListener<List<DiagnosisObject>> listener)
    {
        getFromBase(new BaseListener<DiagnosisObject>()
        {
            @Override
            public RealmResults<DiagnosisObject> execute(RealmQuery<DiagnosisObject> query)
            {
                return query.equalTo("active", true).findAllSorted("name");
            }

            @Override
            public void onSuccess(List<DiagnosisObject> objects)
            {
                // The matches are copied into an ArrayList because Collections.sort writes the
                // sorted order back into the list it is given.
                List<DiagnosisObject> toReturn = new ArrayList<DiagnosisObject>(objects);
                // Re-sorts by toString ignoring case: with plain compareTo, "Banana" would precede
                // "apple" since 'B' (66) is below 'a' (97); here "apple" comes first.
                Collections.sort(toReturn, (lhs, rhs) -> lhs.toString().compareToIgnoreCase(rhs.toString()));
                listener.onSuccess(toReturn);
            }
        });
    }

    public void getDiagnosis(final DataProviderListener<DiagnosisObject> listener, final String code)
    {
        getFromBase(new BaseListener<DiagnosisObject>()
        {
            @Override
            public RealmResults<DiagnosisObject> execute(RealmQuery<DiagnosisObject> query)
            {
                return query.equalTo("code", code).findAll();
            }

            @Override
            public void onSuccess(List<DiagnosisObject> objects)
            {
                // Only the first match is passed on; no match yields null.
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

    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dialog)
    {
        DiagnosisClient.getInstance().getDiagnosis(new ServiceCallback<List<DiagnosisObject>>(mRealm)
        {
            @Override
            public void onSuccess(List<DiagnosisObject> result, Realm realm)
            {
                realm.insertOrUpdate(result);
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errorCode)
            {
                // An error cancels the transaction on mRealm, stops the full sync and, when a
                // dialog is given, shows a message for the code and hides the dialog; the listener
                // is not called.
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
            // Opened only when absent, because Realm throws on a nested beginTransaction and
            // insertOrUpdate needs an open transaction.
            if(mRealm != null && !mRealm.isInTransaction())
            {
                mRealm.beginTransaction();
            }
            List<DiagnosisObject> diagnoses = DiagnosisClient.getInstance().getDiagnosis();
            mRealm.insertOrUpdate(diagnoses);
            return true;
        }
        catch (CommSyncException e)
        {
            // Returns the exception's skip flag in place of true.
            return e.skip;
        }
    }
}
