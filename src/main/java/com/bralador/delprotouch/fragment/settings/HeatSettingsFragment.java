/*
 * Shows the heat settings screen as a single checkbox section whose starting state comes from
 * Preferences.getUseHeatCode. The listener is the method reference Preferences::setUseHeatCode, so
 * each toggle is written to preferences as it happens, with no separate accept step.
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
 * │      ├── <b>HeatSettingsFragment</b>
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class HeatSettingsFragment extends AbstractSettingsFragment {

    public static HeatSettingsFragment newInstance() {
        return new HeatSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.heat_settings_fragment);

        boolean isUseHeatCodes = Preferences.getUseHeatCode();
        addSectionSettings(mSectionSettingsListener,
                R.string.use_heat_code,
                isUseHeatCodes);
    }

    /**
     * Bound by method reference, so the checkbox and the stored preference share one value and the
     * fragment holds no copy of it.
     */
    private OptionSection.CheckOptionSectionListener<Void> mSectionSettingsListener = Preferences::setUseHeatCode;
}
