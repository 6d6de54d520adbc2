/*
 * Screen for choosing what the full sync covers (lactation setting, herds, animal groups) and then
 * starting that sync. onViewCreated hands a ServerCheckListener to CheckDBHelper, which builds the
 * sections through this fragment's helpers. The three selection listeners save each change to
 * Preferences right away. onDestroyView restores the earlier values unless the accept button was
 * pressed. After the sync finishes, navigation waits until the fragment is resumed: it replaces
 * the content with login or main on first setup or a new server, and otherwise pops the whole back
 * stack.
 */
package com.bralador.delprotouch.fragment.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.dataprovider.AbstractDataProvider;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.LoginFragment;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.model.enums.LactationSyncSettings;
import com.bralador.delprotouch.sync.CheckDBHelper;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.sync.FullSyncHelper;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SyncDataSettingsFragment extends AbstractSettingsFragment {


    /**
     * Set when opened during initial server setup; shows the extra header and picks the post-sync
     * destination.
     */
    private boolean mFirstSetServer;

    /**
     * Guards changeFragmentAfterSyc so navigation happens at most once.
     */
    private boolean mFragmentChanged;

    /**
     * Set when the server's data must be fetched; enables the back-press cleanup and resets the
     * logged user on accept.
     */
    private boolean mNewServer;

    /**
     * When true, herds and groups come from the gateway rather than Realm; ServerCheckListener may
     * switch it on.
     */
    boolean mGetOnline;

    /**
     * Lets onResume navigate when the sync ended while the fragment was paused.
     */
    private boolean mSyncFinished;

    /**
     * True only between onResume and onPause, so navigation runs while the fragment is resumed.
     */
    private boolean mChangeFragment;

    /**
     * Set by the accept button; keeps onDestroyView from reverting the chosen settings.
     */
    private boolean mAccepted;

    /**
     * Values read when the screen was built, restored in onDestroyView if not accepted.
     */
    LactationSyncSettings mPreviousLactationSyncSettings;

    List<SyncSettingsObject> mPreviousHerds;

    List<SyncSettingsObject> mPreviousGroups;

    int mHerdSectionId;

    int mGroupSectionId;

    private Dialog mProgressDialog;

    /**
     * Sentinel entries shown first in each list; selecting one alone saves an empty list, meaning
     * no filter.
     */
    SyncSettingsObject mAllHerd = new SyncSettingsObject(R.string.all_herds);

    SyncSettingsObject mAllGroups = new SyncSettingsObject(R.string.all_groups);

    /**
     * True once any herd or group filter exists; herd changes then reload the group list.
     */
    boolean mOtherGroups;

    public static AbstractFragment newInstance() {
        return newInstance(false, false);
    }

    /**
     * Both flags come from the second argument: fetching online data is treated as a new server,
     * whose default health and group preferences are cleared here.
     */
    public static AbstractFragment newInstance(boolean firstSetServer, boolean gettingOnlineData) {
        SyncDataSettingsFragment fragment = new SyncDataSettingsFragment();
        fragment.mFirstSetServer = firstSetServer;
        fragment.mGetOnline = gettingOnlineData;
        fragment.mNewServer = gettingOnlineData;
        if (fragment.mNewServer) {
            Preferences.clearDefaultHealth();
            Preferences.clearDefaultGroup();
        }
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mFirstSetServer) {
            showExtraHeader();
        }
        setTitle(R.string.sync_data_settings);

        if (mGetOnline) {
            // Resets the logged user while online data is being fetched.
            Preferences.setLoggedUserId(0);
        }
        CheckDBHelper.checkIfServerMatch(new ServerCheckListener(this), getContext());
    }


    /**
     * Reuses the current dialog unless it was dismissed and the fragment is visible. The dialog is
     * indeterminate and can't be cancelled by the user.
     */
    final Dialog showProgressDialog(String message) {
        if (mProgressDialog == null || (!mProgressDialog.isShowing() && isVisible())) {
            mProgressDialog = ProgressDialog.show(getContext(), getString(R.string.getting_data), message,
                    true, false);
        }
        return mProgressDialog;
    }

    /**
     * Clearing the reference makes the next showProgressDialog create a new dialog.
     */
    final void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    /**
     * Reloads the group section for the saved herd filter and resets the group selection to "All
     * groups", both in Preferences and on screen. An empty herd filter loads every group. It uses
     * mGroupSectionId, which setResult assigns.
     */
    final void getAnimalGroupsForHerds() {
        Preferences.setSyncDataGroup(new ArrayList<>());
        List<SyncSettingsObject> herds = Preferences.getSyncDataHerd();
        Log.d("getAnimalGroupsForHerds", "once");
        if (mGetOnline) {
            // Joins a transaction left open by ServerCheckListener.setOnlineHerds, or opens one;
            // the listener below commits after the fetch returns.
            if (!mRealm.isInTransaction()) {
                mRealm.beginTransaction();
            }
            mRealm.delete(AnimalGroupObject.class);
            AbstractDataProvider.DataProviderListener<List<AnimalGroupObject>> listener = (List<AnimalGroupObject> animalGroups) -> {
                mRealm.commitTransaction();

                List<SyncSettingsObject> groups = prepareGroupList(animalGroups);
                groups.add(0, mAllGroups);
                changeOptionSectionItems(mGroupSectionId, groups);
                changeOptionSectionSelectedItems(mGroupSectionId, Collections.singletonList(mAllGroups));
                closeProgressDialog();

            };
            if (herds.size() == 0) {
                new AnimalGroupProvider(mRealm).getFromGatewayAndReturn(listener, showProgressDialog(getString(R.string.animal_groups_step)));
            } else {
                new AnimalGroupProvider(mRealm).getFromGatewayAndReturn(listener, showProgressDialog(getString(R.string.animal_groups_step)), herds);
            }
        } else {
            List<SyncSettingsObject> groups;
            if (herds.size() == 0) {
                groups = prepareGroupList(new AnimalGroupProvider(mRealm).getAllGroups());
                groups.add(0, mAllGroups);
            } else {
                groups = prepareGroupList(new AnimalGroupProvider(mRealm).getGroupsForHerds(herds));
                groups.add(0, mAllGroups);
            }
            changeOptionSectionItems(mGroupSectionId, groups);
            changeOptionSectionSelectedItems(mGroupSectionId, Collections.singletonList(mAllGroups));
        }

    }

    /**
     * Maps each herd to an option holding its name and its key as text. It always returns a new
     * ArrayList, even for an empty input, so callers can insert the "All" entry at index 0.
     */
    final List<SyncSettingsObject> prepareHerdList(List<HerdObject> herds) {
        List<SyncSettingsObject> items = new ArrayList<>();
        for (HerdObject herd : herds) {
            items.add(new SyncSettingsObject(herd.realmGet$name(), String.valueOf(herd.realmGet$key())));
        }
        return items;
    }


    final List<SyncSettingsObject> prepareGroupList(List<AnimalGroupObject> groups) {
        List<SyncSettingsObject> items = new ArrayList<>();
        for (AnimalGroupObject animalGroup : groups) {
            items.add(new SyncSettingsObject(animalGroup.realmGet$name(), String.valueOf(animalGroup.realmGet$key())));
        }
        return items;
    }

    /**
     * Saves the herd choice and returns the summary text for the section. A lone "All herds" is
     * saved as an empty list. A single herd returns its name. Several are joined with ", ", e.g.
     * "North, South". Null or empty saves an empty list, clears the selection and returns null.
     * Every branch reloads groups when mOtherGroups is set.
     */
    OptionSection.OptionSectionListener<SyncSettingsObject> mHerdSelectionListener = (@Nullable List<? extends SyncSettingsObject> selectedItems) -> {
        if (selectedItems != null && selectedItems.size() == 1) {
            if (selectedItems.get(0).equals(mAllHerd)) {
                Preferences.setSyncDataHerd(new ArrayList<>());
                if (mOtherGroups) {
                    getAnimalGroupsForHerds();
                }
                return changeOptionSectionSelectedItems(mHerdSectionId, Collections.singletonList(mAllHerd));
            } else {
                Preferences.setSyncDataHerd(selectedItems);
                changeOptionSectionSelectedItems(mHerdSectionId, selectedItems);
                if (mOtherGroups) {
                    getAnimalGroupsForHerds();
                }
                return selectedItems.get(0).toString();
            }
        } else if (selectedItems != null && selectedItems.size() > 0) {
            Preferences.setSyncDataHerd(selectedItems);
            changeOptionSectionSelectedItems(mHerdSectionId, selectedItems);
            boolean first = true;

            StringBuilder builder = new StringBuilder();

            for (SyncSettingsObject syncObject : selectedItems) {
                if (first) {
                    first = false;
                } else {
                    builder.append(", ");
                }

                builder.append(syncObject.toString());
            }
            if (mOtherGroups) {
                getAnimalGroupsForHerds();
            }
            return builder.toString();
        }
        Preferences.setSyncDataHerd(new ArrayList<>());
        changeOptionSectionSelectedItems(mHerdSectionId, null);
        if (mOtherGroups) {
            getAnimalGroupsForHerds();
        }
        return null;
    };

    /**
     * Same cases as the herd listener, but without a group reload. Picking specific groups turns
     * mOtherGroups on, so later herd changes refresh this list.
     */
    OptionSection.OptionSectionListener<SyncSettingsObject> mGroupSelectionListener = (@Nullable List<? extends SyncSettingsObject> selectedItems) -> {
        if (selectedItems != null && selectedItems.size() == 1) {
            if (selectedItems.get(0).equals(mAllGroups)) {
                Preferences.setSyncDataGroup(new ArrayList<>());
                return changeOptionSectionSelectedItems(mGroupSectionId, Collections.singletonList(mAllGroups));
            } else {
                mOtherGroups = true;
                Preferences.setSyncDataGroup(selectedItems);
                changeOptionSectionSelectedItems(mGroupSectionId, selectedItems);
                return selectedItems.get(0).toString();
            }
        } else if (selectedItems != null && selectedItems.size() > 0) {
            mOtherGroups = true;
            Preferences.setSyncDataGroup(selectedItems);
            changeOptionSectionSelectedItems(mGroupSectionId, selectedItems);
            boolean first = true;

            StringBuilder builder = new StringBuilder();

            for (SyncSettingsObject syncObject : selectedItems) {
                if (first) {
                    first = false;
                } else {
                    builder.append(", ");
                }

                builder.append(syncObject.toString());
            }
            return builder.toString();
        }
        Preferences.setSyncDataGroup(new ArrayList<>());
        changeOptionSectionSelectedItems(mGroupSectionId, null);
        return null;
    };

    /**
     * Only the first selected value is saved; an empty or null selection saves nothing and returns
     * null.
     */
    OptionSection.OptionSectionListener<LactationSyncSettings> mSyncForLactationListener = (@Nullable List<? extends LactationSyncSettings> selectedItems) -> {
        if (selectedItems != null && selectedItems.size() > 0) {
            Preferences.setSyncForLactation(selectedItems.get(0));
            return selectedItems.get(0).toString();
        }
        return null;
    };

    @Override
    public void onBackButtonPress() {
        // For a new server, the fetched groups and users are dropped and the activity closes.
        // Otherwise nothing happens here.
        if (mNewServer) {
            mRealm.beginTransaction();
            mRealm.delete(AnimalGroupObject.class);
            mRealm.delete(UserObject.class);
            mRealm.commitTransaction();
            getActivity().finish();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the immediate Preferences writes from the selection listeners. Lactation is
        // restored only if setResult recorded a value.
        if (!mAccepted) {
            Preferences.setSyncDataGroup(mPreviousGroups);
            Preferences.setSyncDataHerd(mPreviousHerds);
            if (mPreviousLactationSyncSettings != null) {
                Preferences.setSyncForLactation(mPreviousLactationSyncSettings);
            }
        }
    }

    private FullSyncHandler.SyncDataDialogListener mSyncDataDialogListener = new FullSyncHandler.SyncDataDialogListener() {
        @Override
        public void onSaveAddress(boolean firstSet) {
        }

        @Override
        public void onAccept() {
            // Empties the local database when the sync dialog is accepted.
            DelProTouchApplication.clearDatabase();
        }
    };


    View.OnClickListener mAcceptBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mNewServer) {
                // A logged user id of -1 makes changeFragmentAfterSyc open LoginFragment, because
                // it checks <= 0.
                Preferences.setLoggedUserId(-1);
            }
            mAccepted = true;
            new FullSyncHelper(mSyncDataHelperLocalListener, mSyncDataDialogListener).startSync(false, (MainActivity) getActivity());
            SetServerFragment.FIRST_SYNC = false;
        }
    };


    private FullSyncHandler.SyncDataHelperListener mSyncDataHelperLocalListener = new FullSyncHandler.SyncDataHelperListener() {
        // Navigates now only if resumed and not yet navigated; otherwise onResume does it later.
        @Override
        public void onSyncFinished() {
            mSyncFinished = true;
            Preferences.setLastSync();
            if (!mFragmentChanged && mChangeFragment) {
                changeFragmentAfterSyc();
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        mChangeFragment = true;
        if (!mFragmentChanged && mSyncFinished) {
            changeFragmentAfterSyc();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mChangeFragment = false;
    }

    /**
     * Needs an attached activity; without one, nothing is done. First setup or a new server
     * replaces the main frame with login (no user id above 0) or the main screen. Otherwise,
     * posting to a Handler runs the inclusive pop to the first back-stack entry after the current
     * call returns, clearing the whole stack. That pop requires at least one entry.
     */
    private synchronized void changeFragmentAfterSyc() {
        if (getActivity() != null) {
            mFragmentChanged = true;
            if (mFirstSetServer || mNewServer) {
                AbstractFragment fragment;
                if (Preferences.getLoggedUserId() <= 0) {
                    fragment = new LoginFragment();
                } else {
                    fragment = new MainFragment();
                }
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main_frame, fragment)
                        .commit();
            } else {
                new Handler().post(() -> {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                });
            }
        }
    }

}
