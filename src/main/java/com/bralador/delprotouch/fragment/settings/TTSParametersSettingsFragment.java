/*
 * Top-level text-to-speech parameters screen. The animal info row opens
 * TTSAnimalInfoSettingsFragment, and the nine mode rows each open TTSPropertySettingsFragment with
 * a mode constant from 8 to 16 and the row's string id as subtitle. The inform-to-be-culled row is
 * a switch whose state is written straight to Preferences without leaving the screen.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.util.Preferences;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class TTSParametersSettingsFragment extends AbstractSettingsFragment {

    /**
     * Each row's tag is its string id, and the click switch relies on that. The third argument of
     * the culled row is the switch's initial state, read from Preferences once when this field is
     * initialised.
     */
    private SettingObject[] mItems = {
            new SettingObject(R.string.animal_info_fragment, 0),
            new SettingObject(R.string.heat_mode, 0),
            new SettingObject(R.string.insemination_mode, 0),
            new SettingObject(R.string.pregnancy_check_mode, 0),
            new SettingObject(R.string.dry_off_mode, 0),
            new SettingObject(R.string.health_mode, 0),
            new SettingObject(R.string.group_change_mode, 0),
            new SettingObject(R.string.sort_once_mode, 0),
            new SettingObject(R.string.inventory_mode, 0),
            new SettingObject(R.string.inform_to_be_culled, 0, Boolean.valueOf(Preferences.getTTSReadToBeCulled())),
            new SettingObject(R.string.notes, 0)
    };

    private View.OnClickListener mItemClickListener = (view) -> {
        {
            int res = -1;
            // The mode numbers must equal the constants in TTSPropertySettingsFragment. For
            // example, heat_mode maps to 12 (HEAT_MODE) and dry_off_mode maps to 8 (DRY_OFF_MODE).
            switch ((Integer) view.getTag()) {
                case R.string.heat_mode:
                    res = 12;
                    break;
                case R.string.insemination_mode:
                    res = 10;
                    break;
                case R.string.pregnancy_check_mode:
                    res = 11;
                    break;
                case R.string.dry_off_mode:
                    res = 8;
                    break;
                case R.string.health_mode:
                    res = 9;
                    break;
                case R.string.group_change_mode:
                    res = 14;
                    break;
                case R.string.sort_once_mode:
                    res = 13;
                    break;
                case R.string.inventory_mode:
                    res = 15;
                    break;
                case R.string.animal_info_fragment:
                    changeFragment(TTSAnimalInfoSettingsFragment.newInstance());
                    // Returns at once because this row opens a different fragment and must not
                    // reach the property-fragment call below.
                    return;
                case R.string.notes:
                    res = 16;
                    break;
                case R.string.inform_to_be_culled:
                    // Casts the clicked view to SwitchCompat, so this row's click must come from
                    // the switch itself. res stays -1, so no fragment is opened after the
                    // preference is saved.
                    Preferences.setTTSReadToBeCulled(((SwitchCompat) view).isChecked());
                    break;
            }
            // Rows without a mode, such as the culled switch, leave res at -1 and stay on this
            // screen.
            if (res >= 0) {
                changeFragment(TTSPropertySettingsFragment.newInstance(res, (Integer) view.getTag()));
            }
        }
    };

    public static AbstractFragment newInstance() {
        return new TTSParametersSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.tts_parameters);
        addPositions(mItemClickListener, mItems);
    }
}
