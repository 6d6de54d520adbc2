/*
 * Shows a two-row animal settings menu and opens either the animal card or the animal actions
 * settings screen, depending on the tapped row. The rows' string resource ids double as click
 * identifiers: the listener casts the view tag to int and switches on it.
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
public class AnimalSettingsFragment extends AbstractSettingsFragment {
	private SettingObject mItems[] = {
		    new SettingObject(R.string.animal_card_setting, 0),
			new SettingObject(R.string.animal_actions_setting, 0)
	};

	public static AbstractFragment newInstance() {
		return new AnimalSettingsFragment();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle(R.string.animal_settings_fragment);
		addPositions(mItemClickListener, mItems);
	}

	private View.OnClickListener mItemClickListener = v -> {
		int tag = (int) v.getTag();
		// A tag that matches neither case falls through the switch and nothing happens, so a row
		// added to mItems also needs a case here.
		switch (tag) {
			case R.string.animal_card_setting:
				changeFragment(AnimalCardSettingsFragment.newInstance());
				break;
			case R.string.animal_actions_setting:
				changeFragment(AnimalActionsSettingsFragment.newInstance());
				break;
		}
	};
}
