/*
 * Shows the pregnancy check settings screen as one checkbox section, initialised from
 * Preferences.getUsePregCheckStatus. Toggling it calls Preferences.setUsePregCheckStatus through a
 * method reference, so the value is saved immediately and the fragment keeps no copy of it.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;

/**
 * <p>
 * MenuEvent
 * ├── Settings
 * │      ├── <b>PregCheckSettingsFragment</b>
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class PregCheckSettingsFragment extends AbstractSettingsFragment {

    public static PregCheckSettingsFragment newInstance() {
        return new PregCheckSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.preg_check_settings_fragment);

        boolean isUsePregCheckStatus = Preferences.getUsePregCheckStatus();
        addSectionSettings(mSectionSettingsListener,
                R.string.preg_check_status_setting,
                isUsePregCheckStatus);
    }

    /**
     * The listener holds no state of its own; each change of the checkbox is written straight
     * through to preferences.
     */
    private OptionSection.CheckOptionSectionListener<Void> mSectionSettingsListener = Preferences::setUsePregCheckStatus;
}
