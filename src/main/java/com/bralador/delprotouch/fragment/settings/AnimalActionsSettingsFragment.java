/*
 * Shows two plain rows, each opening a further settings screen through changeFragment, told apart
 * by the string resource used as the row's label and tag.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.MenuPosition;

/**
 * Animal actions settings fragment.
 * <p>
 * Consists of list of settings.
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class AnimalActionsSettingsFragment extends AbstractSettingsFragment {
    public static AnimalActionsSettingsFragment newInstance() {
        return new AnimalActionsSettingsFragment();
    }

    /**
     * Icon 0 and no value make these label-only rows.
     */
    private SettingObject[] mItems = new SettingObject[] {
        new SettingObject(R.string.workflow_setting, 0),
        new SettingObject(R.string.country_code_set_setting, 0)
    };

    private View.OnClickListener mItemClickListener;

    public AnimalActionsSettingsFragment() {
        // The row tag is the name resource that addPosition set, so it is unboxed and matched
        // against the same resource ids. Any other tag does nothing.
        mItemClickListener = view -> {
            int tag = (int)view.getTag();
            switch (tag) {
                case R.string.workflow_setting:
                    changeFragment(WorkflowSettingFragment.Companion.newInstance());
                    break;
                case R.string.country_code_set_setting:
                    changeFragment(CountryCodeSetSettingFragment.Companion.newInstance());
                    break;
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.animal_actions_settings_fragment);

        addPositions(mItemClickListener, mItems);
    }
}
