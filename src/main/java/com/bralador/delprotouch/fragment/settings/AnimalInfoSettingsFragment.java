/*
 * Lists the animal state categories as settings rows and opens a property settings screen for the
 * tapped one. The click listener reads the row's view tag as an int string resource id and maps it
 * back to an ObjectListFilter constant with getByStringRes. It then passes that constant's ordinal
 * to AnimalInfoPropertySettingsFragment.newInstance, so the row's string id is the only link
 * between a row and its filter.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.util.ObjectListFilter;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class AnimalInfoSettingsFragment extends AbstractSettingsFragment {
	/**
	 * Every string id here must be known to ObjectListFilter.getByStringRes, because the click
	 * handler looks each tapped row up there.
	 */
	private SettingObject mItems[] = {new SettingObject(R.string.calf, 0),
									new SettingObject(R.string.heifer, 0),
									new SettingObject(R.string.fresh, 0),
									new SettingObject(R.string.open, 0),
									new SettingObject(R.string.bred, 0),
									new SettingObject(R.string.pregnant, 0),
									new SettingObject(R.string.dry, 0)
	};

	public static AbstractFragment newInstance() {
		return new AnimalInfoSettingsFragment();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle(R.string.animal_info_settings);
		addPositions(mItemClickListener, mItems);
	}

	private View.OnClickListener mItemClickListener = v -> {
                int tag = (int) v.getTag();
                // The ordinal is passed rather than the constant, so reordering ObjectListFilter
                // constants changes which index the property screen receives for a given row.
                changeFragment(AnimalInfoPropertySettingsFragment
                        .newInstance(ObjectListFilter.getByStringRes(tag).ordinal()));
    };
}
