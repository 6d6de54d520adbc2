/*
 * Sets up process-wide state when the app starts. It publishes itself as a static singleton, opens
 * a private preferences file with one shared editor, starts crash reporting and Realm, makes the
 * "delpro.realm" configuration the default, and copies four logging flags from Preferences into
 * GatewayHelper. The static helpers below rely on that singleton and that default configuration,
 * so they only work after onCreate has run. When a locale-changed local broadcast carries a
 * locale, the receiver broadcasts MainActivity.CLOSE_APP_INTENT, applies the locale and relaunches
 * MainActivity about half a second later through an exact alarm, or at once if there is no alarm
 * service.
 */
package com.bralador.delprotouch;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;

import com.crashlytics.android.Crashlytics;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.RealmMigrations;
import com.bralador.delprotouch.util.SettingsStoreUtils;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.gatewaycom.GatewayHelper;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class DelProTouchApplication extends MultiDexApplication {

	public static final boolean DEBUG = true;

	/**
	 * Realm schema version passed in getRealmConfiguration; raising it makes Realm run
	 * RealmMigrations when it opens a file stored with a lower version.
	 */
	public static final int BASE_VERSION = 36;

	/**
	 * Set in onCreate and null before that, so getInstance, getStringFromRes and the dialog in
	 * clearDatabase all depend on onCreate having run.
	 */
	private static DelProTouchApplication instance;

	private AppCompatActivity mCurrentActivity;

	public static String BASE_PATH;

	/**
	 * Static and shared by the whole app; the editor is created once, so every caller writes
	 * through the same editor.
	 */
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor preferencesEditor;

	public static final String[] DEBUG_MAILS = {
			"debug@example.com"
	};

	public static DelProTouchApplication  getInstance(){
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		preferences = getSharedPreferences("DelProTouchStorage", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		Fabric.with(this, new Crashlytics());
		SharedPreferencesManager.init(this, true);

		Realm.init(this);

		// Realm.init must run before the configuration is built. Setting the default here makes
		// later Realm.getDefaultInstance calls open this database, and BASE_PATH keeps its file
		// path.
		BASE_PATH = setNormalBase();
		GatewayHelper.PRINT_SERIALIZATION_DETAILS = Preferences.getLogSerializationDetails();
		GatewayHelper.PRINT_PURE_GATEWAY_RESPONSE_DETAILS = Preferences.getLogPureResponse();
		GatewayHelper.PRINT_RESPONSE_DETAILS = Preferences.getLogResponse();
		GatewayHelper.PRINT_REQUEST_DETAILS = Preferences.getLogRequest();

		// SettingsStoreUtils is initialised only if read access to external storage is already
		// granted at startup; otherwise this call skips it.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
			SettingsStoreUtils.init();
		}

		// Registered on the application, so it stays active for the life of the process and is
		// never unregistered here.
		LocalBroadcastManager.getInstance(this).registerReceiver(localeChangedBroadcastReceiver, LocaleUtil.getLocaleChangedIntentFilter());

	}

	@Override
	protected void attachBaseContext(Context context) {
		// Wraps the base context with the stored locale so application resources use it from the
		// start.
		super.attachBaseContext(LocaleUtil.updateResourcesToLocale(context));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LocaleUtil.updateResourcesToLocale(this);
	}

	private BroadcastReceiver localeChangedBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Locale newLocale = LocaleUtil.getLocaleFromIntent(intent);
			// Intents without a locale are ignored.
			if(newLocale != null) {
				Intent closeAppIntent = new Intent(MainActivity.CLOSE_APP_INTENT);
				LocalBroadcastManager.getInstance(context).sendBroadcast(closeAppIntent);

				LocaleUtil.updateResourcesToLocale(getBaseContext(), newLocale);
				Intent activityIntent = new Intent(context, MainActivity.class);
				activityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
				if (alarmManager != null) {
					// A fixed request code with FLAG_UPDATE_CURRENT means a later locale change
					// updates this same pending intent instead of adding another.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 1011122, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					// RTC_WAKEUP fires at wall-clock time now plus 500 ms, even if the device is
					// asleep.
					alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, pendingIntent);
				} else {
					context.startActivity(activityIntent);
				}
			}
		}
	};

	/**
	 * Each call builds a new configuration, always with the same name, schema version and
	 * migration.
	 */
	public static RealmConfiguration getRealmConfiguration (){
		return new RealmConfiguration.Builder()
				.name("delpro.realm")
				.schemaVersion(BASE_VERSION)
				.migration(new RealmMigrations())
				.build();
	}

	public static String setNormalBase(){
        RealmConfiguration config = getRealmConfiguration();
        Realm.setDefaultConfiguration(config);
        return config.getPath();
	}

	/**
	 * Clears the CreateUpdateHandler stack, then deletes every Realm object in one transaction and
	 * closes the instance in finally. If the default instance on this thread is already in a
	 * transaction, nothing is deleted and a message appears on the current activity instead.
	 */
	public static void clearDatabase(){
		CreateUpdateHandlerKt.clearStack();

		Realm realm = Realm.getDefaultInstance();
		if (!realm.isInTransaction()){
			try {
				realm.beginTransaction();
				realm.deleteAll();
				realm.commitTransaction();
			}finally {
				realm.close();
			}
		} else {
			realm.close();
			SimpleDialog.showMessage(R.string.some_other_sync_is_working, instance.getCurrentActivity());
		}
	}

	public static boolean isImportBaseMode(){
		return BuildConfig.importExportBase;
	}

	public static String getStringFromRes(int resId){
		return DelProTouchApplication.getInstance().getString(resId);
	}

	public static String getStringFromRes(int resId, Object... formatArgs){
		return DelProTouchApplication.getInstance().getString(resId, formatArgs);
	}

	/**
	 * Changed only by setCurrentActivity; nothing in this class clears it.
	 */
	public AppCompatActivity getCurrentActivity() {
		return mCurrentActivity;
	}

	public void setCurrentActivity(AppCompatActivity mCurrentActivity) {
		this.mCurrentActivity = mCurrentActivity;
	}

	public boolean is24HourFormat(){
		return DateFormat.is24HourFormat(this);
	}
}
