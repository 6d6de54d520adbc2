/*
 * Answers animal-group lookups from Realm and loads groups from the gateway. The set of
 * synchronised groups comes from the sync preferences: selected groups first, then selected herds,
 * otherwise every group. Several callback loaders write the fetched groups into the Realm given to
 * the callback, and some also pass the list on. The blocking loader writes into the provider's
 * Realm inside a transaction it may open.
 */
package com.bralador.delprotouch.dataprovider;

import android.app.Dialog;

import com.bralador.delprotouch.comm.CommSyncException;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.comm.clients.AnimalGroupClient;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AnimalGroupProvider extends AbstractDataProvider<AnimalGroupObject> {

    public AnimalGroupProvider(Realm realm) {
        super(realm);
    }

    public void getGroup(final DataProviderListener<AnimalGroupObject> listener, final int animalGroup) {
        getFromBase(new BaseListener<AnimalGroupObject>() {
            @Override
            public RealmResults<AnimalGroupObject> execute(RealmQuery<AnimalGroupObject> query) {
                return query.equalTo("key", animalGroup).findAll();
            }

            @Override
            public void onSuccess(List<AnimalGroupObject> result) {
                // An empty result is reported as a null group rather than an empty list.
                if (result.size() > 0) {
                    listener.onSuccess(result.get(0));
                } else {
                    listener.onSuccess(null);
                }
            }
        });
    }

    public List<AnimalGroupObject> getSynchronisedGroups() {
        // A null from the limited lookup means no limit is set, so every stored group is returned
        // instead.
        List<AnimalGroupObject> groups = getSynchronisedGroupsIfLimited();
        if (groups == null)
            groups = getAllGroups();
        return groups;
    }

    public List<AnimalGroupObject> getSynchronisedGroupsIfLimited() {
        List<AnimalGroupObject> groups = null;
        List<SyncSettingsObject> syncHerds = Preferences.getSyncDataHerd();
        List<SyncSettingsObject> syncGroups = Preferences.getSyncDataGroup();
        // A group selection takes precedence over a herd selection. With neither selection, null
        // is returned rather than an empty list.
        if (syncGroups.size() > 0) {
            groups = getGroups(syncGroups);
        } else if (syncHerds.size() > 0) {
            groups = getGroupsForHerds(syncHerds);
        }
        return groups;
    }

    public AnimalGroupObject getGroup(int animalGroup) {
        // Returns null when no group has this key.
        return where().equalTo("key", animalGroup).findFirst();
    }

    public List<AnimalGroupObject> getAllGroups() {
        return where().findAll();
    }

    public List<AnimalGroupObject> getAllGroupsSorted(){
        return where().findAllSorted("number");
    }

    public List<AnimalGroupObject> getGroupsForHerds(List<SyncSettingsObject> syncGroups) {
        RealmQuery<AnimalGroupObject> query = where();
        // Chains the equalTo clauses with or(), so keys "3" and "7" give herdKey == 3 or herdKey
        // == 7. A non-numeric key throws NumberFormatException from parseInt, and an empty list
        // leaves the query unfiltered, so it returns every group.
        for (int i = 0; i < syncGroups.size(); i++) {
            if (i > 0) {
                query.or();
            }
            query.equalTo("herdKey", Integer.parseInt(syncGroups.get(i).key));
        }
        return query.findAll();
    }

    public List<AnimalGroupObject> getGroups(List<SyncSettingsObject> syncGroups) {
        RealmQuery<AnimalGroupObject> query = where();
        // Uses the same or-chain as getGroupsForHerds, but matches the group key instead of the
        // herd key.
        for (int i = 0; i < syncGroups.size(); i++) {
            if (i > 0) {
                query.or();
            }
            query.equalTo("key", Integer.parseInt(syncGroups.get(i).key));
        }
        return query.findAll();
    }

    /**
     * Goes through getFromBase, so the listener gets every group sorted by number before this
     * method returns.
     */
    public void getGroups(final DataProviderListener<List<AnimalGroupObject>> dataProviderListener) {
        getFromBase(new BaseListener<AnimalGroupObject>() {
            @Override
            public RealmResults<AnimalGroupObject> execute(RealmQuery<AnimalGroupObject> query) {
                return query.findAllSorted("number");
            }

            @Override
            public void onSuccess(List<AnimalGroupObject> result) {
                dataProviderListener.onSuccess(result);
            }
        });
    }

    public List<AnimalGroupObject> getGroups(Integer herdId) {
        // A null herdId returns all groups, still sorted by number.
        if (herdId != null) {
            return where().equalTo("herdKey", herdId).findAllSorted("number");
        }
        return where().findAllSorted("number");
    }

    public void getFromGatewayAndReturn(final DataProviderListener<List<AnimalGroupObject>> listener, final Dialog dialog) {
        AnimalGroupClient.getInstance().getGroups(new ServiceCallback<List<AnimalGroupObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalGroupObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                // The fetched list itself reaches the listener after it is written, unlike
                // getFromGateway, which reports null.
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code) {
                // This handler cancels only when a transaction is open, whereas the other error
                // handlers here cancel unconditionally.
                if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                }
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(code, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }

    public void getFromGatewayAndReturn(final DataProviderListener<List<AnimalGroupObject>> listener, final Dialog dialog, List<SyncSettingsObject> syncGroups) {
        AnimalGroupClient.getInstance().getGroups(new ServiceCallback<List<AnimalGroupObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalGroupObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(code, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        }, syncGroups);
    }

    public void getFromGateway(final DataProviderListener<Void> listener, final Dialog dialog) {
        AnimalGroupClient.getInstance().getGroups(new ServiceCallback<List<AnimalGroupObject>>(mRealm) {
            @Override
            public void onSuccess(List<AnimalGroupObject> result, Realm realm) {
                realm.insertOrUpdate(result);
                // Only completion is reported; the listener gets null rather than the written
                // groups.
                listener.onSuccess(null);
            }

            @Override
            public void onError(int code) {
                mRealm.cancelTransaction();
                FullSyncHandler.getInstance().cancelSync();
                if (dialog != null) {
                    SimpleDialog.showMessage(code, dialog.getContext());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }
        });
    }


    public boolean getFromGateway() {
        try {
            // Opens a transaction only if none is open and leaves it uncommitted. A
            // CommSyncException yields its skip flag instead of true.
            if (mRealm != null && !mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.insertOrUpdate(AnimalGroupClient.getInstance().getGroups());
            return true;
        } catch (CommSyncException e) {
            return e.skip;
        }
    }
}
