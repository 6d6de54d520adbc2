/*
 * Builds the operational settings screen from five parts: two rows that open the animal info
 * screen and the TTS parameters screen, two single-choice groups for the search option and the
 * scanned animal order, and a checkbox row for the drug edit password. Each choice group starts
 * from the current Preferences value and offers every constant of its enum. Picking a value or
 * toggling the checkbox saves it to Preferences at once. Clicking the password row opens a
 * password dialog.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.ChangePasswordDialog;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.enums.ScannedAnimalOrder;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * MenuEvent
 * ├── Settings
 * │      ├── <b>OperationalSettingsFragment</b>
 */
public class OperationalSettingsFragment extends AbstractSettingsFragment {

    public static AbstractFragment newInstance() {
        return new OperationalSettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.operational_settings_fragment);

        addPosition(getString(R.string.animal_info_settings), mAnimalInfoSettings);
        addPosition(getString(R.string.tts_parameters), mTtsParameters);

        SearchOptions searchOptionsSettings = Preferences.getSearchOption();
        addComboGroupButton(mSearchOptionSettingsListener,
                R.string.search_oprion,
                searchOptionsSettings,
                SearchOptions.values());

        ScannedAnimalOrder scannedAnimalOrder = Preferences.getScannedAnimalOrder();
        addComboGroupButton(mScannedAnimalOrderListener,
                R.string.scanned_animal_order,
                scannedAnimalOrder,
                ScannedAnimalOrder.values());

        boolean isUsePassword = Preferences.getUsePasswordToEditDrug();
        addSectionSettings(mEditDrugPassword,
                R.string.change_edit_drug_password,
                isUsePassword, getString(R.string.click_to_set_password));
    }

    /**
     * These navigation rows replace this screen with the chosen sub-screen through changeFragment.
     */
    private View.OnClickListener mAnimalInfoSettings = v -> changeFragment(AnimalInfoSettingsFragment.newInstance());

    private View.OnClickListener mTtsParameters = v -> changeFragment(TTSParametersSettingsFragment.newInstance());

    /**
     * Saves only the first selected option and returns its text for display; an empty or null
     * selection returns null and leaves the stored preference unchanged.
     */
    private OptionSection.OptionSectionListener<SearchOptions> mSearchOptionSettingsListener = list -> {
        if (list != null && list.size() > 0) {
            Preferences.setSearchOption(list.get(0));
            return list.get(0).toString();
        }

        return null;
    };

    /**
     * Handled the same way as the search option: the first choice is stored, and an empty
     * selection changes nothing.
     */
    private OptionSection.OptionSectionListener<ScannedAnimalOrder> mScannedAnimalOrderListener = list -> {
        if (list != null && list.size() > 0) {
            Preferences.setScannedAnimalOrder(list.get(0));
            return list.get(0).toString();
        }

        return null;
    };

    private OptionSection.ValueCheckOptionSectionListener<String> mEditDrugPassword = new OptionSection.ValueCheckOptionSectionListener<String>() {
        @Override
        public void onResult(@Nullable List<? extends String> strings, @Nullable TextView textView) {
            // Opens the dialog whatever the arguments are, so the row acts as a button regardless
            // of the checkbox state.
            new ChangePasswordDialog().show(getFragmentManager(), null);
        }

        @Override
        public void onCheckedChange(boolean isChecked) {
            // The checkbox only sets whether a password is required to edit drugs.
            Preferences.setUsePasswordToEditDrug(isChecked);
        }
    };
}
