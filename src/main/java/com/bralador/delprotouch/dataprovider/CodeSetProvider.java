/*
 * Looks up and stores code-set records in Realm, matched by the name of a CodeSets constant. Local
 * reads go through where() or through getFromBase, whose execute callback builds the query and
 * whose onSuccess receives the matches. Gateway loads fetch through the CodeSetClient singleton
 * and write into the shared mRealm with insertOrUpdate.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;
import android.util.Log;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.GetClientListener;
import com.bralador.delprotouch.comm.clients.CodeSetClient;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class CodeSetProvider extends AbstractDataProvider<CodeSetObject>
{
    public CodeSetProvider (Realm realm)
    {
        super(realm);
    }

    public void getCodeSet(final CodeSets codeSet, final DataProviderListener<CodeSetObject> listener)
    {
        getFromBase(new BaseListener<CodeSetObject>()
        {
            @Override
            public RealmResults<CodeSetObject> execute(RealmQuery<CodeSetObject> query)
            {
                return query.equalTo("codeSet", codeSet.name()).findAll();
            }

            @Override
            public void onSuccess(List<CodeSetObject> objects)
            {
                Log.i("CodeSet", "size: " + objects.size());
                CodeSetObject result = null;
                // Falls back to a new empty CodeSetObject when nothing matches, so the listener
                // never receives null here.
                result = objects.size() > 0 ? objects.get(0):new CodeSetObject();
                listener.onSuccess(result);
            }
        });
    }

    public CodeSetObject getCodeSet(CodeSets codeSet)
    {
        // Realm's findFirst returns null when no record matches.
        return where().equalTo("codeSet", codeSet.name()).findFirst();
    }

    public void getFromGateway(CodeSets codeSet, final DataProviderListener<Void> listener, final Dialog dialog)
    {
        CodeSetClient.getInstanec().getCodeSet(new GetClientListener<CodeSetObject>()
        {
            @Override
            public void onSuccess(List<CodeSetObject> objects)
            {
                // Only the first returned object is stored; an empty list still reports success.
                if (objects.size() > 0)
                {
                    CodeSetObject codeSet = objects.get(0);
                    mRealm.insertOrUpdate(codeSet);
                }
                listener.onSuccess(null);
            }

            @Override
            public void onError(int errCode)
            {
                // On failure the Realm transaction is cancelled and the full sync is stopped; the
                // listener is not called.
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) SimpleDialog.showMessage(errCode, dialog.getContext());
                if (dialog != null && dialog.isShowing())
                {
                    dialog.hide();
                }
            }
        }, codeSet, mRealm);
    }

    public boolean getFromGateway(CodeSets codeSet)
    {
        try
        {
            // insertOrUpdate needs an open write transaction, and Realm throws if one is begun
            // twice, so one is started only when none is open; it stays open when this method
            // returns.
            if(mRealm != null && !mRealm.isInTransaction())
            {
                mRealm.beginTransaction();
            }
            List<CodeSetObject> codeSetObject = CodeSetClient.getInstanec().getCodeSet(codeSet);
            mRealm.insertOrUpdate(codeSetObject);
            return true;
        }
        catch (CommSyncException e)
        {
            // The exception's skip flag becomes the result, so a failed fetch can still report
            // true.
            return e.skip;
        }
    }
}
