/*
 * Builds the device settings screen: a text-to-speech toggle, unit system, date and time formats,
 * time zone, preference export and import, font, and app language. Each combo listener persists
 * the first selected element through Preferences and returns its string form, or returns null when
 * the selection is null or empty. Several rows only launch Android system settings screens. Export
 * shares the preferences file over Bluetooth through FileProvider, and scan looks for a received
 * preferences file and starts an import intent for it.
 */
package com.bralador.delprotouch.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.TextTitleDialog;
import com.bralador.delprotouch.files.BluetoothFilesObserver;
import com.bralador.delprotouch.files.DelProTouchFileProvider;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.enums.DatePatternSettings;
import com.bralador.delprotouch.model.enums.TimePatternSettings;
import com.bralador.delprotouch.model.enums.UnitSettings;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.Preferences;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class DeviceSettingsFragment extends AbstractSettingsFragment {

	public static AbstractFragment newInstance() {
		return new DeviceSettingsFragment();
	}

	@Override
	public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setTitle(R.string.device_settings_fragment);

		boolean useTextToSpeech = Preferences.getUseTextToSpeech();

		// The toggle starts from the stored text-to-speech preference, and its subtitle comes from
		// R.string.device_settings.
		addSectionSettings(mSectionSettingsListener, R.string.text_to_speach, useTextToSpeech, getString(R.string.device_settings));
		addComboGroupButton(mUnitSettingsListener, R.string.unit, Preferences.getUnitSystem(), UnitSettings.values());
		addComboGroupButton(mDateFormatSettingsListener, R.string.date_format,
				DateParser.getDefaultDatePatternSetting(), DatePatternSettings.values());
		addComboGroupButton(mTimeFormatSettingsListener, R.string.time_fomrat, DateParser.getDefaultTimePatterSetting(),
				TimePatternSettings.values());
		// The row title embeds the current timezone offset, read once when the view is built.
		addPosition(getString(R.string.time_zone, DateParser.getCurrentTimezoneOffset()), mTimeZoneBtnListener);
		addPosition(getString(R.string.export_preferences), mExportPreferencesListener);
		addPosition(getString(R.string.scan_for_preferences), mScanForNewPreferencesListener);
		addPosition(getString(R.string.settings_font), v -> {
					getContext().startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
		});
		// Languages are labelled through localeDisplayName, so each option shows the locale's
		// display name with its first letter capitalized.
		addComboGroupButton(mAppLangugageSettingListener, R.string.settings_language,
				LocaleUtil.getCurrentLocale(getContext()), localeDisplayName,
				LocaleUtil.getSupportedLanguages());
	}

	private OptionSection.ValueCheckOptionSectionListener<String> mSectionSettingsListener
			= new OptionSection.ValueCheckOptionSectionListener<String>() {

		@Override
		public void onResult(@Nullable List<? extends String> list,
							 @Nullable TextView view) {
			// Tapping the text-to-speech value opens the general system settings screen, with
			// request code 0.
			startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
		}

		@Override
		public void onCheckedChange(boolean checked) {
			Preferences.setUseTextToSpeech(checked);
			// Ongoing speech is stopped only when the toggle is turned off. In both cases the
			// not-supported check then runs against the current app locale.
			if (!checked) {
				SpeechUtils.getInstance(getContext()).stop();
			}
			SpeechUtils.showNotSupportedDialogIfNeeded(getContext(), getFragmentManager(),
                    LocaleUtil.getCurrentLocale(getContext()));
		}
	};

	private OptionSection.OptionSectionListener<UnitSettings> mUnitSettingsListener
			= (selected) -> {
		// A null or empty selection stores nothing and returns null.
		if (selected != null && selected.size() > 0) {
			Preferences.setUnitSystem(selected.get(0));
			return selected.get(0).toString();
		} else {
			return null;
		}
	};

	private OptionSection.OptionSectionListener<DatePatternSettings> mDateFormatSettingsListener
			= (selected) -> {
		if (selected != null && selected.size() > 0) {
			Preferences.setAppDateFormatIndex(selected.get(0));
			return selected.get(0).toString();
		} else {
			return null;
		}
	};

	private OptionSection.OptionSectionListener<TimePatternSettings> mTimeFormatSettingsListener
			= (selected) -> {
		if (selected != null && selected.size() > 0) {
			Preferences.setAppTimeFormatIndex(selected.get(0));
			return selected.get(0).toString();
		} else {
			return null;
		}
	};


	private OptionSection.OptionSectionListener<Locale> mAppLangugageSettingListener
			= (selected) -> {
				if (selected != null && selected.size() > 0) {
					Locale locale = selected.get(0);
					// The context is captured up front, so the callback does not call getContext
					// later.
					final Context context = getContext();
					// The locale is applied only inside the callback handed to
					// showNotSupportedDialogIfNeeded, so whether and when it changes depends on
					// that method. The label is returned at once either way.
					SpeechUtils.showNotSupportedDialogIfNeeded(context, getFragmentManager(), locale, () -> {
                                LocaleUtil.setCurrentLocale(context, locale);
                    });
					return selected.get(0).toString();
				} else {
					return null;
				}
	};

	/**
	 * A locale whose display name is "español" yields the label "Español".
	 */
	OptionSection.DisplayName<Locale> localeDisplayName = (locale) -> StringsKt.capitalize(locale.getDisplayName());

	private View.OnClickListener mTimeZoneBtnListener = v -> {
		startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
	};

	private View.OnClickListener mExportPreferencesListener = v -> {
		File file = Preferences.exportPreferences();
		// A null file means the export produced nothing, and the user gets a generic toast instead
		// of the share dialog.
		if (file != null) {
			TextTitleDialog newInstance = TextTitleDialog.newInstance(getString(R.string.bluetooth_export_msg),
					new TextTitleDialog.TextDialogListener() {

						@Override
						public void onAccept() {
							Intent intent = new Intent(Intent.ACTION_SEND);
							// The read-URI permission lets the receiving app open the FileProvider
							// content URI.
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							// Restricts the send to the system Bluetooth package, so only that
							// target can receive the file.
							intent.setPackage("com.android.bluetooth");
							Uri uri = FileProvider.getUriForFile(getContext(),
									DelProTouchFileProvider.getAuthority(getContext()),
									file);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							startActivity(Intent.createChooser(intent, getString(R.string.bluetooth_export_send_choose_app)));
						}

						@Override
						public void onDismiss() {
							// do nothing
						}
					});
			newInstance.show(getFragmentManager(), "bluetooth-export");
		} else {
			Toast.makeText(getContext(), "Ooops! Something went wrong.", Toast.LENGTH_SHORT).show();
		}
	};

	private View.OnClickListener mScanForNewPreferencesListener = v -> {
		File result = BluetoothFilesObserver.scanForNewPreferences();
		// A null result means no new preferences file was found, and the user is told so with a
		// short toast.
		if (result != null) {
			Intent intent = BluetoothFilesObserver.createImportFileIntent(getContext(), result);
			startActivity(intent);
		} else {
			Toast.makeText(getContext(), R.string.prefs_file_not_found, Toast.LENGTH_SHORT).show();
		}
	};

}
