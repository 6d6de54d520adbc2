/*
 * Stores feed records in Realm and looks them up by integer key. Both gateway methods fetch
 * through FeedClient and write with insertOrUpdate. One works through a callback and the other
 * blocks inside a transaction on mRealm that it leaves open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.FeedClient;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

import java.util.List;

public class FeedProvider extends AbstractDataProvider<FeedObject> {

	public FeedProvider(Realm realm) {
		super(realm);
	}

	public FeedObject getFeed(int key) {
		return where().equalTo("key", key).findFirst();
	}

	public void getFormGateway(final DataProviderListener<Void> listener, final Dialog dlg) {
		FeedClient.getInstance().getFeed(new ServiceCallback<List<FeedObject>>(mRealm) {

			@Override
			public void onSuccess(List<FeedObject> response, Realm realm) {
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

			// A skip reported by the callback is treated like success, so the listener gets null
			// and the sync continues instead of stopping.
			@Override
			protected void onSkip(String skipReason) {
				listener.onSuccess(null);
			}
		});

	}


    /**
     * Opens a transaction if none is running and writes the feed without committing it. It returns
     * true on success, or the skip flag of a CommSyncException.
     */
    public boolean getFormGateway() {


        try {
            if (mRealm != null && !mRealm.isInTransaction() )
                mRealm.beginTransaction();

            final List<FeedObject> response = FeedClient.getInstance().getFeed();
            mRealm.insertOrUpdate(response);
            return true;

        } catch (CommSyncException ex) {

            return ex.skip;
        }

    }
}
