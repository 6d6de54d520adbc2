/*
 * Top-level application settings screen with two entries, device settings and operational
 * settings. Each entry has its own click listener, which swaps in the matching fragment through
 * changeFragment.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.MenuPosition;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class ApplicationSettingsFragment extends AbstractSettingsFragment {

	public static ApplicationSettingsFragment newInstance() {
		return new ApplicationSettingsFragment();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setTitle(R.string.application_settings_fragment);
		// These rows take a resolved title and a dedicated listener, so no tag lookup is involved.
		// The listener fields are set at construction, before this method runs.
		addPosition(getString(R.string.device_settings_fragment), mDeviceSettings);
		addPosition(getString(R.string.operational_settings_fragment), mOperationalSettings);
	}

	private View.OnClickListener mDeviceSettings = v -> {
        changeFragment(DeviceSettingsFragment.newInstance());
    };

	private View.OnClickListener mOperationalSettings = v -> {
		changeFragment(OperationalSettingsFragment.newInstance());
	};
}
