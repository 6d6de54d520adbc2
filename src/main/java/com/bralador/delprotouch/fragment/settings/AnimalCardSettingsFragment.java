/*
 * Offers two single-choice sections, one for the animal header display and one for the animal
 * group name display. Each starts from its stored preference, and its listener writes the first
 * selected value back to Preferences.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.model.enums.AnimalGroupHeaderSettings;
import com.bralador.delprotouch.model.enums.HeaderSettings;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;

/**
 * Fragment for animal card settings.
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class AnimalCardSettingsFragment extends AbstractSettingsFragment {

    public static AbstractFragment newInstance() {
        return new AnimalCardSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.animal_card_settings_fragment);
        // Both sections share the same display title. The enum values are the choices, and the
        // stored preference is the initial selection.
        addComboGroupButton(mDisplayListener, R.string.display, Preferences.getAnimalHeaderSettings(), HeaderSettings.values());
        addComboGroupButton(mGroupDisplayListener, R.string.display, Preferences.getShowAnimalGroupNameVal(), AnimalGroupHeaderSettings.values());
    }

    /**
     * Runs at construction, so the listener exists before onViewCreated passes it in. Only the
     * first selected item is stored. It returns that item's toString, or null when the list is
     * null or empty.
     */
    private OptionSection.OptionSectionListener<HeaderSettings> mDisplayListener = animalHeaderSettings -> {
        if (animalHeaderSettings != null && animalHeaderSettings.size() > 0) {
            Preferences.setAnimalHeaderSettings(animalHeaderSettings.get(0));

            return animalHeaderSettings.get(0).toString();
        }

        return null;
    };

    /**
     * Follows the same rule as mDisplayListener, but for the group name preference.
     */
    private OptionSection.OptionSectionListener<AnimalGroupHeaderSettings> mGroupDisplayListener = groupHeaderSettings -> {
        if (groupHeaderSettings != null && groupHeaderSettings.size() > 0) {
            Preferences.setShowAnimalGroupName(groupHeaderSettings.get(0));

            return groupHeaderSettings.get(0).toString();
        }

        return null;
    };
}
