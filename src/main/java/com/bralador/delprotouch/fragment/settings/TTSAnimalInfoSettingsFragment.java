/*
 * Lists seven animal states for text-to-speech settings. Tapping one maps its string id to a mode
 * constant of TTSPropertySettingsFragment and opens that fragment, with the string id as its
 * subtitle.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class TTSAnimalInfoSettingsFragment extends AbstractSettingsFragment {

    /**
     * Rows are shown in this order; each row's tag is its string id, which the click switch below
     * depends on.
     */
    private SettingObject[] mItems = {
            new SettingObject(R.string.calf, 0),
            new SettingObject(R.string.heifer, 0),
            new SettingObject(R.string.fresh, 0),
            new SettingObject(R.string.open, 0),
            new SettingObject(R.string.bred, 0),
            new SettingObject(R.string.pregnant, 0),
            new SettingObject(R.string.dry, 0)
    };

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Map the clicked item to its TTSPropertySettingsFragment mode
            int res = -1;
            // The numbers must equal the ANIMAL_INFO_* constants in TTSPropertySettingsFragment
            // and are not in row order. For example, fresh is 5, bred is 6 and open is 7, and
            // culled (2) has no row here.
            switch ((Integer) v.getTag()) {
                case R.string.calf:
                    res = 0;
                    break;
                case R.string.heifer:
                    res = 1;
                    break;
                case R.string.fresh:
                    res = 5;
                    break;
                case R.string.open:
                    res = 7;
                    break;
                case R.string.bred:
                    res = 6;
                    break;
                case R.string.pregnant:
                    res = 4;
                    break;
                case R.string.dry:
                    res = 3;
                    break;
            }


            // An unrecognised tag leaves res at -1, so the click is ignored instead of opening a
            // fragment with an invalid mode.
            if (res >= 0) {
                changeFragment(TTSPropertySettingsFragment.newInstance(res, (Integer) v.getTag()));
            }
        }
    };

    public static AbstractFragment newInstance() {
        return new TTSAnimalInfoSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is built by inserting the animal info label into the tts format string.
        setTitle(getString(R.string.tts, getString(R.string.animal_info_fragment)));
        addPositions(mItemClickListener, mItems);
    }
}
