/*
 * Offers herd and animal-group sync choices once the server check reports back, filling the
 * fragment's option lists from local Realm data or, for a new or different server, from the
 * gateway. The constructor reads the saved herd and group selections from Preferences and the
 * local herd list. serverMatch or differentServer then builds the lists: the herd list first, then
 * the group list (getGroups or the fragment's getAnimalGroupsForHerds). Each callback ends in
 * setResult, which adds the sections to the fragment. All state is shared with the
 * SyncDataSettingsFragment passed in, whose flags and section ids these methods read and write.
 */
package com.bralador.delprotouch.fragment.settings;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.HerdProvider;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.enums.LactationSyncSettings;
import com.bralador.delprotouch.sync.CheckDBHelper;
import com.bralador.delprotouch.util.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ServerCheckListener implements CheckDBHelper.CheckDBHelperListener {

    List<SyncSettingsObject> herdItems;

    List<SyncSettingsObject> selectedHerds;

    List<SyncSettingsObject> groupItems;

    List<SyncSettingsObject> selectedGroups;

    final SyncDataSettingsFragment syncFragment;


    ServerCheckListener(SyncDataSettingsFragment fragment) {
        this.syncFragment = fragment;
        // Also stores the saved selection as the fragment's previous value, so onDestroyView can
        // put it back if the user leaves without accepting.
        selectedHerds = syncFragment.mPreviousHerds = Preferences.getSyncDataHerd();
        herdItems = syncFragment.prepareHerdList(new HerdProvider(syncFragment.mRealm).getHerds());
        selectedGroups = syncFragment.mPreviousGroups = Preferences.getSyncDataGroup();
    }

    @Override
    public void serverMatch() {
        // A saved herd or group filter makes later herd changes reload the group list through
        // getAnimalGroupsForHerds.
        syncFragment.mOtherGroups = selectedHerds.size() > 0 || selectedGroups.size() > 0;
        if (selectedHerds.size() == 0) {
            groupItems = syncFragment.prepareGroupList(new AnimalGroupProvider(syncFragment.mRealm).getAllGroups());
        } else {
            groupItems = syncFragment.prepareGroupList(new AnimalGroupProvider(syncFragment.mRealm).getGroupsForHerds(selectedHerds));
        }
        // Local herds are used only when not fetching online and at least one exists; otherwise
        // herds are refetched, and that callback calls getGroups itself.
        if (!syncFragment.mGetOnline && herdItems.size() != 0) {
            herdItems.add(0, syncFragment.mAllHerd);
            getGroups();
        } else {
            setOnlineHerds();
        }
        setResult();
    }

    /**
     * Uses the local group list with "All groups" in front when offline and non-empty. Otherwise
     * it clears the saved group filter and lets the fragment load groups, online when mGetOnline
     * is set.
     */
    private void getGroups() {

        if (!syncFragment.mGetOnline && groupItems.size() != 0) {
            groupItems.add(0, syncFragment.mAllGroups);

        } else {
            setOnlineGroups();

        }
    }

    @Override
    public void differentServer() {
        groupItems = new ArrayList<>();
        // The old server's groups are dropped here; the new ones come once, from the herds'
        // callback.
        if (selectedGroups.size() > 0) {
            selectedGroups.clear();
            Preferences.setSyncDataGroup(selectedGroups);
        }
        setOnlineHerds();
        setResult();

    }

    /**
     * Clears the shown and saved herd selection, switches the fragment to online mode and replaces
     * every stored HerdObject with the gateway's herds.
     */
    void setOnlineHerds() {
        if (herdItems.size() > 0) {
            herdItems.clear();
            selectedHerds.clear();
            Preferences.setSyncDataHerd(selectedHerds);
        }
        syncFragment.mGetOnline = true;
        // Opens a transaction only if none is open. No commit appears in this class; the group
        // listener in getAnimalGroupsForHerds is the commit shown after this delete.
        if (!syncFragment.mRealm.isInTransaction()) {
            syncFragment.mRealm.beginTransaction();
        }
        syncFragment.mRealm.delete(HerdObject.class);
        // Runs after the fetch: it fills herdItems with "All herds" first. Since mGetOnline is now
        // true, getGroups goes on to fetch groups online.
        new HerdProvider(syncFragment.mRealm).getFromGatewayAndReturn(herds -> {
            List<SyncSettingsObject> preparedHerds = syncFragment.prepareHerdList(herds);
            preparedHerds.add(0, syncFragment.mAllHerd);
            herdItems.addAll(preparedHerds);
            syncFragment.closeProgressDialog();
            getGroups();
        }, syncFragment.showProgressDialog(DelProTouchApplication.getStringFromRes(R.string.herds_step)));
    }

    void setOnlineGroups() {
        if (selectedGroups.size() > 0) {
            selectedGroups.clear();
            Preferences.setSyncDataGroup(selectedGroups);
        }
        syncFragment.getAnimalGroupsForHerds();
    }

    /**
     * Builds the screen in order: lactation combo, herd section, group section, accept button. The
     * returned section ids are kept so later selection changes can update those sections.
     */
    void setResult() {
        syncFragment.addComboGroupButton(syncFragment.mSyncForLactationListener, R.string.sync_for_lactation, syncFragment.mPreviousLactationSyncSettings = Preferences.getSyncForLactation(),
                LactationSyncSettings.values());

        // An empty or null herd selection is shown as "All herds" selected, because an empty saved
        // list means no herd filter.
        syncFragment.mHerdSectionId = syncFragment.addOptionSection(syncFragment.mHerdSelectionListener, R.string.sync_for_herd, syncFragment.mAllHerd, selectedHerds == null || selectedHerds.size() == 0 ?
                Collections.singletonList(syncFragment.mAllHerd) : selectedHerds, herdItems, true);
        syncFragment.mGroupSectionId = syncFragment.addOptionSection(syncFragment.mGroupSelectionListener, R.string.sync_for_animal_group, syncFragment.mAllGroups,
                selectedGroups.size() == 0 ? Collections.singletonList(syncFragment.mAllGroups) : selectedGroups, groupItems, true);

        syncFragment.showAcceptAndSyncBtn(syncFragment.mAcceptBtnListener);
    }
}
