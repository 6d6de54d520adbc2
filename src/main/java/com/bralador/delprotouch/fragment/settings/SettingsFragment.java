/*
 * Shows the top-level settings menu and opens the matching settings screen when an entry is
 * tapped. The constructor picks the entries once, based on the demo flag, and newInstance attaches
 * the sync listener. onViewCreated hands the entries and one shared click handler to addPositions,
 * and that handler maps each tapped view's tag to the screen to open.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.util.Preferences;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class SettingsFragment extends AbstractSettingsFragment {
    private SettingObject[] mItems;
    /**
     * Passed on only to the sync settings screen; stays null if the fragment is built without
     * newInstance.
     */
    private FullSyncHandler.SyncDataHelperListener mListener;

    /**
     * Static method for creating a SettingsFragment.
     */
    public static AbstractFragment newInstance(FullSyncHandler.SyncDataHelperListener mListener) {
        SettingsFragment mFragment = new SettingsFragment();
        mFragment.mListener = mListener;
        return mFragment;
    }

    public SettingsFragment() {
        // Demo mode is read at construction, so the list is fixed for this fragment's lifetime;
        // the demo list leaves out the server and sync entries, giving four entries instead of
        // six.
        if (Preferences.isDemo()) {
            mItems = new SettingObject[]{
                    new SettingObject(R.string.animal, 0),
                    new SettingObject(R.string.application, 0),
                    new SettingObject(R.string.rfid_reader_settings_fragment, 0),
                    new SettingObject(R.string.debug_mode, 0)};
        } else {
            mItems = new SettingObject[]{
                    new SettingObject(R.string.server, 0),
                    new SettingObject(R.string.sync,0),
                    new SettingObject(R.string.animal, 0),
                    new SettingObject(R.string.application, 0),
                    new SettingObject(R.string.rfid_reader_settings_fragment, 0),
                    new SettingObject(R.string.debug_mode, 0)};
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_fragment);
        addPositions(mItemClickListener, mItems);
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is cast to int and compared with the same string resource ids used for
            // mItems, so each entry's view must carry its resource id as tag; a tag matching no
            // case opens nothing.
            switch ((int) view.getTag()) {
                case R.string.server:
                    // Opens the server screen in its address-saving mode.
                    changeFragment(SetServerFragment.newInstance(SetServerFragment.SAVE_ADDRESS_MODE));
                    break;
                case R.string.sync:
                    // The sync screen is the only destination that receives the listener given to
                    // newInstance.
                    changeFragment(SyncSettingsFragment.newInstance(mListener));
                    break;
                case R.string.animal:
                    changeFragment(AnimalSettingsFragment.newInstance());
                    break;
                case R.string.application:
                    changeFragment(ApplicationSettingsFragment.newInstance());
                    break;
                case R.string.rfid_reader_settings_fragment:
                    changeFragment(RfidReaderSettings.newInstance());
                    break;
                case R.string.debug_mode:
                    changeFragment(DebugSettingsFragment.newInstance());
                    break;
            }
        }
    };
}
