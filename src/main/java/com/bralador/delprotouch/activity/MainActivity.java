/*
 * Hosts the app's single content frame and the navigation drawer, and routes work into them.
 * onCreate checks the local Realm database, picks the first screen from saved preferences and
 * wires search, menu, sync and the Bluetooth RFID reader. Fragment changes go through
 * changeFragment; while the activity is paused they are held until onResume, and logout is
 * deferred in the same way. RFID scans arrive through bluetoothMessage, are trimmed to a
 * transponder ID and handed to whichever fragment is shown. MainMenuListener,
 * SearchEditorActionListener and SearchItemClickListener reach back into this class through its
 * package-private fields and methods.
 */
package com.bralador.delprotouch.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.adapter.SearchAnimalAdapter;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.FarmProvider;
import com.bralador.delprotouch.dataprovider.UserProvider;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.dialog.TextTitleDialog;
import com.bralador.delprotouch.events.storage.EventsDAO;
import com.bralador.delprotouch.files.BluetoothFilesObserver;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.AnimalListFragment;
import com.bralador.delprotouch.fragment.BackToMainListener;
import com.bralador.delprotouch.fragment.LoginFragment;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchLiveFragment;
import com.bralador.delprotouch.fragment.batchmode.InventoryModeFragment;
import com.bralador.delprotouch.fragment.settings.SyncErrorLogFragment;
import com.bralador.delprotouch.fragment.workermode.DryOffModeFragment;
import com.bralador.delprotouch.fragment.workermode.HealthModeFragment;
import com.bralador.delprotouch.fragment.workermode.InseminationModeFragment;
import com.bralador.delprotouch.fragment.workermode.PregCheckInseminationFragment;
import com.bralador.delprotouch.fragment.workermode.PregCheckModeFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeLiveFragment;
import com.bralador.delprotouch.fragment.workermode.WorkflowModeFragment;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.reveiver.BluetoothStateBroadcastReceiver;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.speech.SpeechUtilsListener;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.sync.DailySync;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.sync.TimestampSyncHandler;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.ui.SyncButton;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.FreeSpacUtils;
import com.bralador.delprotouch.util.HealthEventWarning;
import com.bralador.delprotouch.util.LogFilesUtils;
import com.bralador.delprotouch.util.NetworkChangeReceiver;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.util.TimestampDialog;
import com.bralador.delprotouch.version.VersionHelper;
import com.bralador.rfidreader.bluetooth.BluetoothDeviceType;
import com.bralador.rfidreader.bluetooth.BluetoothHandler;
import com.bralador.rfidreader.bluetooth.BluetoothListener;
import com.bralador.rfidreader.bluetooth.BluetoothUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements BluetoothListener so the RFID reader layer can report scans, disconnects and adapter
 * state to this activity.
 */
public class MainActivity extends BaseActivity implements BluetoothListener {

    /**
     * Action sent through LocalBroadcastManager; onCloseBroadcastReceiver finishes the activity
     * when it arrives.
     */
    public static String CLOSE_APP_INTENT = "com.bralador.main:closeapp";
    /**
     * Extra read by onNewIntent; it holds the path of a received file to offer for preference
     * import.
     */
    public static final String INTENT_EXTRA_FILE_PATH = "file_received_activity_path_intent_extra";

    /**
     * Request code for the system "enable Bluetooth" prompt, matched again in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 1;

    /**
     * Set in onResume and cleared in onPause. While false, fragment changes and logout are
     * postponed and the disconnect dialog is not shown.
     */
    private boolean mActivityIsRunning;

    /**
     * Package-private so the search listeners can build an AnimalProvider on it. It is opened in
     * onCreate and closed in onDestroy.
     */
    Realm mRealm;

    SearchTextView mSearch;
    private SyncButton mSync;
    DrawerLayout mDrawer;

    /**
     * Updated only by the back stack listener, so it holds the fragment that was shown before the
     * latest back stack change.
     */
    private Fragment mCurrentFragment;
    private Toolbar toolbar;
    /**
     * Last fragment requested while paused. Only one is kept, so a second request overwrites the
     * first; onResume commits it.
     */
    private Fragment mWaitingFragment;
    private MenuAdapter mMenuAdapter;

    /**
     * Set when logout is requested while paused; onResume then logs out instead of showing
     * mWaitingFragment.
     */
    private boolean mLogoutWhenResume;
    /**
     * Guards against opening the enable-Bluetooth prompt more than once; it is cleared by any
     * onActivityResult.
     */
    private boolean mWaitingForBluetooth;

    /**
     * Kept so that repeated disconnect callbacks reuse one visible dialog instead of stacking new
     * ones.
     */
    private AlertDialog mBluetoothDisconnectedDialog;
    /**
     * Kept so that repeated unknown-tag scans update the open dialog's counter instead of opening
     * a new dialog.
     */
    private AlertDialog mNoAnimalDialog;

    /**
     * Finishes this activity when the close app intent is received
     */
    private BroadcastReceiver onCloseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if (CLOSE_APP_INTENT.equals(action)) {
                    finish();
                }
            }
        }
    };
    /**
     * Passed to SettingsFragment by MainMenuListener. When a sync finishes it stores the sync time
     * and refreshes the sync button label.
     */
    final FullSyncHandler.SyncDataHelperListener mSyncDataHelperListener = () -> {
        Preferences.setLastSync();
        MainActivity.this.setSyncStatus();
    };
    /**
     * The menu and search handlers live in separate classes; each keeps a reference to this
     * activity.
     */
    private final MenuAdapter.MenuListener mMenuListener = new MainMenuListener(this);
    private final AdapterView.OnItemClickListener mSearchItemListener = new SearchItemClickListener(this);
    private final TextView.OnEditorActionListener mSearchEditorListener = new SearchEditorActionListener(this);
    /**
     * The advanced search returns a single animal, which is wrapped in a one-element list for
     * openSearchingAnimal.
     */
    private final SearchTextView.SearchTextViewListener mAdvanceSearchListener = (object) -> openSearchingAnimal(Collections.singletonList(object));
    BluetoothStateBroadcastReceiver bluetoothReceiver = new BluetoothStateBroadcastReceiver();
    NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();


    /**
     * Shows the first animal of the result in an AnimalCardFragment and passes the whole list
     * along for paging. A null or empty result shows a "no animal" message instead. The search
     * field is cleared before navigating.
     */
    final void openSearchingAnimal(final List<AnimalObject> result) {
        if (result != null && result.size() > 0) {
            mSearch.setText("");
            // If the drawer is open, the fragment change waits until the close animation ends,
            // using a one-shot drawer listener.
            if (mDrawer.isDrawerOpen(Gravity.START)) {
                mDrawer.closeDrawer(Gravity.START);
                mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        changeFragment(AnimalCardFragment.newInstance(result.get(0), null, result, ListType.AllAnimals));
                        // The listener removes itself, so later drawer closes do not reopen the
                        // card.
                        mDrawer.removeDrawerListener(this);
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
            } else {
                changeFragment(AnimalCardFragment.newInstance(result.get(0), null, result, ListType.AllAnimals));
            }
        } else {
            SimpleDialog.showMessage(R.string.there_is_no_animal, MainActivity.this);
        }
    }

    /**
     * Reads the stored server version and, when it is not compatible with this app, blocks further
     * use: it either offers an update or shows a message that cannot be dismissed.
     */
    private void chechIfCanWorkWithGW() {
        String stringVersion = Preferences.getDdmVersion();
        // The check is skipped when no version has been stored yet, either as an empty string or
        // as the literal text "null".
        if (!"".equals(stringVersion) && !"null".equals(stringVersion)) {
            if (!VersionHelper.INSTANCE.isValidToCommunicateWithGateway(stringVersion)) {
                // On accept, a browser opens the update page and the activity finishes; on decline
                // it only finishes.
                if (VersionHelper.INSTANCE.isValidToUpdate(Preferences.getDdmVersion())) {
                    ConfirmationDialog
                            .newInstance(R.string.delpro_5_5_available, new ConfirmationDialog.ConfirmationDialogListener() {
                                @Override
                                public void onAccept() {
                                    final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                    browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralador.delprotouch.v2"));
                                    MainActivity.this.startActivity(browserIntent);
                                    finish();
                                }

                                @Override
                                public void onDecline() {
                                    finish();
                                }
                            }, false)
                            .show(getSupportFragmentManager(), "new_version_dialog");
                } else {
                    SimpleDialog.showNonCancelableMessage(R.string.license_status_ddm_version_not_compatible, MainActivity.this);
                }
            }
        }

    }

    /**
     * Startup sequence: compatibility check, database check, receivers, views and drawer, choice
     * of the first fragment, search, then the side tasks (speech, storage warning, log cleanup,
     * battery prompt, Bluetooth, startup sync, event pruning) and finally the back stack listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chechIfCanWorkWithGW();
        //realm configuration
        try {
            // Opens and immediately closes the default Realm only to find out whether its file can
            // be opened.
            Realm driver = Realm.getDefaultInstance();
            if (driver != null) {
                driver.close();
            }
        } catch (RealmFileException e) {
            // The Realm file cannot be opened. The pending stack is cleared, the database is
            // deleted and recreated from the application config, the error is reported, and the
            // app relaunches itself before exiting the process.
            CreateUpdateHandlerKt.clearStack();
            RealmConfiguration config = DelProTouchApplication.getRealmConfiguration();
            try {
                // Deletion fails if any Realm instance is still open. The error is only logged,
                // and the relaunch still happens.
                Realm.deleteRealm(config);
            } catch (IllegalStateException e2) {
                // thrown while a Realm instance is still open
                e2.printStackTrace();
                if (Crashlytics.getInstance() != null) {
                    Crashlytics.logException(e2);
                }
            }
            Realm.setDefaultConfiguration(DelProTouchApplication.getRealmConfiguration());
            if (Crashlytics.getInstance() != null) {
                Crashlytics.logException(e);
            }
            // The launch intent with CLEAR_TOP starts a fresh task, and System.exit ends this
            // process, so nothing after this block runs on this path.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            System.exit(0);
        }

        mRealm = Realm.getDefaultInstance();

        // The close-app receiver is registered locally and the connectivity receiver system-wide;
        // both are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(onCloseBroadcastReceiver, new IntentFilter(CLOSE_APP_INTENT));
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.activity_main);
        // Registered so that application-level code can reach the visible activity.
        DelProTouchApplication.getInstance().setCurrentActivity(MainActivity.this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle draws the hamburger icon and follows drawer state; mDrawerListener refreshes
        // the drawer contents each time the drawer starts to settle.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawer.addDrawerListener(mDrawerListener);
        mDrawerToggle.syncState();

        findViewById(R.id.logout).setOnClickListener((mLogoutBtnListener));
        TextView version = (TextView) findViewById(R.id.app_version);
        version.setText("1.1.41");

        // Menu item clicks go through the adapter, which forwards them to MainMenuListener.
        mMenuAdapter = new MenuAdapter(mMenuListener);
        ListView mList = (ListView) findViewById(R.id.menu_list);
        mList.setAdapter(mMenuAdapter);
        mList.setOnItemClickListener(mMenuAdapter);

        mSync = (SyncButton) findViewById(R.id.sync);
        mSync.setSyncButtonListener(mSyncBtnListener);
        mSync.setErrorButtonListener(mErrorBtnListener);
        // The reader's broadcast receiver is registered only when the RFID reader preference is
        // on. onDestroy checks the same preference before unregistering.
        if (Preferences.getUseRfidReader()) {
            BluetoothUtils
                    .getInstance(this, Preferences.getRfidReaderAddressString())
                    .registerBroadcastReceiver(this);
        }

        mRealm.close();
        mRealm = Realm.getDefaultInstance();
        // An empty group or user table means no data has been synced yet, which forces the
        // first-sync server screen below.
        long groups = mRealm.where(AnimalGroupObject.class).count();
        long users = mRealm.where(UserObject.class).count();

        AbstractFragment fragment;
        // Choice of the first screen: demo mode always goes to login. Otherwise a missing server
        // or missing synced data leads to server setup, no logged-in user id (zero or negative)
        // leads to login, and anything else leads to the main screen.
        if (Preferences.isDemo()) {
            fragment = new LoginFragment();
        } else {
            if (!Preferences.checkIfServerSet() || groups == 0 || users == 0) {
                fragment = SetServerFragment.newInstance(SetServerFragment.FIRST_SYNC_MODE);
            } else {
                if (Preferences.getLoggedUserId() <= 0) {
                    fragment = new LoginFragment();
                } else {
                    String userName = Preferences.getLoggedUserName();
                    // When no user name is cached, it is loaded asynchronously from Realm by id
                    // and set in the drawer header when the callback arrives.
                    if (userName.isEmpty()) {
                        new UserProvider(mRealm).getUser(Preferences.getLoggedUserId(), object -> MainActivity.this.setUserName(object.getUserName()));
                    } else {
                        setUserName(userName);
                    }
                    fragment = new MainFragment();
                }

            }
        }

        mSearch = ((SearchTextView) findViewById(R.id.menu_search));
        SearchAnimalAdapter adapter = new SearchAnimalAdapter(this, android.R.layout.simple_dropdown_item_1line);
        mSearch.setAdapter(adapter);
        mSearch.setOnItemClickListener(mSearchItemListener);
        mSearch.setOnEditorActionListener(mSearchEditorListener);
        mSearch.setSearchTextViewListener(mAdvanceSearchListener, getSupportFragmentManager(), mRealm);

        // Committed without addToBackStack, so this first fragment is the root that the Home menu
        // item and logout pop back to.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main_frame, fragment).commit();


        // Once the text-to-speech engine is ready, it speaks the companion greeting;
        // initialization or language failures are ignored.
        SpeechUtils.getInstance(this, new SpeechUtilsListener() {
            @Override
            public void speechReadyToUse() {
                SpeechUtils.getInstance(MainActivity.this, this).
                        speakInEnglish(MainActivity.this.getString(R.string.delpro_companion));
            }

            @Override
            public void speechInitializationFailed() {

            }

            @Override
            public void speechLanguageProblem() {

            }
        });

        long freeSpace = FreeSpacUtils.getFreeSpace();
        // Warns only when the preference is on and the free space is below the configured size.
        // The positive button deletes all log files.
        if (Preferences.getLowSpaceWarning() && freeSpace < Preferences.getSpaceSize()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage(getString(R.string.low_space_dialog_content, freeSpace));
            builder.setPositiveButton(R.string.clear_log_files, (dialog, which) -> LogFilesUtils.removeAllFiles());
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        }

        //Delete files if they are older then 2 weeks
        LogFilesUtils.removeFilesOlderThan2Weeks();

        //battery optimizations
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later, if the app is not exempt from battery optimizations, the
            // system exemption prompt is opened with this package's URI.
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = ((PowerManager) getSystemService(Context.POWER_SERVICE));
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }

        // Must run after setContentView, since it may start the file observer service that
        // delivers files back through onNewIntent.
        initializeBluetooth();

        //Run synchronization while starting the App
        Objects.requireNonNull(DailySync.Companion.getInstance()).sync(MainActivity.this, true);

        //remove events older than 48 hours
        Realm newRealm = Realm.getDefaultInstance();
        // A separate Realm instance is used and closed right away, leaving mRealm untouched.
        EventsDAO.with(newRealm).removeOlderThan48hrs();
        newRealm.close();

        // On each back stack change, the fragment now in the frame is compared with the previous
        // one kept in mCurrentFragment.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
            // When navigation returns to MainFragment from a fragment that implements
            // BackToMainListener, that fragment is told, with the main fragment as argument.
            if (fragment1 instanceof MainFragment &&
                    mCurrentFragment instanceof BackToMainListener) {
                ((BackToMainListener) mCurrentFragment).backToMain(((MainFragment) fragment1));
            }
            mCurrentFragment = fragment1;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Starts the Bluetooth file observer when the adapter is already on, and listens for adapter
     * state changes. Devices without Bluetooth skip both steps.
     */
    private void initializeBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // null when the device does not support Bluetooth
        if (mBluetoothAdapter != null) {

            // Bluetooth is enabled
            if (mBluetoothAdapter.isEnabled()) {
                BluetoothFilesObserver.setShouldBeRunning(true);
                BluetoothFilesObserver.startService(this);
            }
            // The receiver is registered only on this path, so onDestroy wraps its unregistration
            // in a try block.
            IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(bluetoothReceiver, intentFilter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only intents that carry a file path are handled; any other new intent is just stored
        // with setIntent.
        String path = intent.getStringExtra(INTENT_EXTRA_FILE_PATH);
        if (path != null) {
            File file = new File(path);
            checkFile(file);
        }
    }

    /**
     * Asks the user whether to import preferences from the received file. Accepting imports the
     * file and redraws the current fragment; accepting or dismissing both delete the file.
     */
    private void checkFile(final File lastCheckedFile) {
        if (lastCheckedFile != null && lastCheckedFile.exists()) {
            TextTitleDialog.newInstance(getString(R.string.bluetooth_import_msg), new TextTitleDialog.TextDialogListener() {
                @Override
                public void onAccept() {
                    // Existence is checked again because the file may have disappeared while the
                    // dialog was open.
                    if (lastCheckedFile.exists()) {
                        Preferences.importPreferences(lastCheckedFile);
                        refreshFragment();
                    }
                    close();
                }

                @Override
                public void onDismiss() {
                    close();
                }

                private void close() {
                    if (lastCheckedFile.exists()) {
                        lastCheckedFile.delete();
                    }
                }
            }).show(getSupportFragmentManager(), "bluetooth-import");
        }
    }

    /**
     * Only the settling state is handled. It occurs as the drawer starts to animate open or
     * closed, so the header is refreshed before the drawer is fully visible.
     */
    private final DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (newState == DrawerLayout.STATE_SETTLING) {
                setSyncStatus();
                // Search by animal name uses a text keyboard; every other search option uses a
                // numeric keyboard.
                if (Preferences.getSearchOption() != SearchOptions.AnimalName) {
                    mSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The farm name row is hidden when no farm is stored.
                FarmObject farm = new FarmProvider(mRealm).getFarm();
                TextView farmName = (TextView) findViewById(R.id.farm_name);
                if (farm == null) {
                    farmName.setVisibility(View.GONE);
                } else {
                    farmName.setVisibility(View.VISIBLE);
                    farmName.setText(farm.getName());
                }
            }
        }
    };

    private View.OnClickListener mErrorBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the sync error log and closes the drawer.
            changeFragment(SyncErrorLogFragment.newInstance());
            mDrawer.closeDrawer(Gravity.START);
        }
    };

    private View.OnClickListener mSyncBtnListener = view -> {
        // Manual sync is disabled in demo mode. Otherwise the timestamp dialog is shown and a
        // timestamp sync starts, and the button status is refreshed when it finishes.
        if (!Preferences.isDemo()) {
            TimestampDialog.show(MainActivity.this);
            TimestampSyncHandler syncHandler = TimestampSyncHandler.getInstance();
            syncHandler.setListener(() -> setSyncStatus());
            syncHandler.sync(MainActivity.this);
        }
    };

    public void selectMenuPosition(MenuAdapter.MenuItem menuItem) {
        mMenuAdapter.setSelectedItem(menuItem);
    }

    /**
     * Detaching and reattaching the current fragment makes it rebuild its view with the newly
     * imported preferences.
     */
    public void refreshFragment() {
        try {
            final Fragment frg = getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(frg);
            ft.attach(frg);
            // Allowing state loss lets this run after state has been saved; an
            // IllegalStateException is only printed.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void changeFragment(final Fragment fragment) {
        changeFragment(fragment, null);
    }

    /**
     * Replaces the content frame and records the change under backStackId, which may be null, so
     * that Back returns to the previous screen. While paused the fragment is stored in
     * mWaitingFragment instead.
     */
    public void changeFragment(Fragment fragment, @Nullable String backStackId) {
        if (mActivityIsRunning) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main_frame, fragment, null)
                    .addToBackStack(backStackId)
                    .commitAllowingStateLoss();
        } else {
            mWaitingFragment = fragment;
        }
    }

    public void changeFragmentAndPopPrevious(Fragment fragment) {
        if (mActivityIsRunning) {
            // popBackStack is asynchronous; the pop is queued before the new transaction, so the
            // previous entry is removed first and then the new fragment is pushed.
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main_frame, fragment, null)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            mWaitingFragment = fragment;
        }
    }

    @Override
    public void bluetoothNotSupported() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.bluetooth_not_supported)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void bluetoothDisabled() {
        // The prompt is opened only once until onActivityResult clears the flag.
        if (!mWaitingForBluetooth) {
            mWaitingForBluetooth = true;
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    /**
     * Counts consecutive unknown-tag scans while the "no animal" dialog is open. The dialog button
     * resets it to 1, so the second scan shows 2, the third 3, and so on.
     */
    private int mNoAnimalCounter = 1;

    /**
     * Turns a raw reader message into a transponder ID and routes it by the fragment in the
     * content frame. A form for AnimalObject receives the ID as input; other screens get the
     * matching animal from Realm. Worker mode screens are skipped entirely.
     */
    @Override
    public void bluetoothMessage(String msg, BluetoothDeviceType bluetoothDeviceType) {

        // Worker mode fragments take scans through another path, so the message is dropped here.
        if (checkIfWorkerMode()) {
            return;
        }

        if (bluetoothDeviceType == BluetoothDeviceType.RS420) {
            // RS420 rule, traced: a 19-character message becomes empty. A 23-character message
            // beginning "x1..." loses its first character to give 22 characters starting with "1",
            // and characters 7 to 21 (15 characters) are kept. A longer message not starting with
            // "1" becomes empty, and messages of 15 characters or fewer pass unchanged.
            if (msg.length() == 19) {
                msg = "";
            } else if (msg.length() > 15) {
                msg = msg.substring(1);
                if (msg.startsWith("1") && msg.length() >= 22) {
                    msg = msg.substring(7, 22);
                } else {
                    msg = "";
                }
            }
        } else {
            // Other readers: a one-character message is ignored, and a leading NUL character is
            // stripped.
            if (msg.length() == 1) {
                return;
            }

            if (msg.charAt(0) == '\0') {
                msg = msg.substring(1);
            }

            // After stripping, 19 characters become empty and lead to the "not supported" toast;
            // other lengths above 15 ask the user to change the reader configuration and stop
            // here.
            if (msg.length() == 19) {
                msg = "";
            } else if (msg.length() > 15) {
                Toast.makeText(this, R.string.change_stick_configuration, Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (!msg.isEmpty()) {
            Log.i("Scanner", msg);
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
            if (fragment instanceof FormFragment) {
                final FormFragment formFragment = (FormFragment) fragment;
                // Only forms that edit an AnimalObject take the ID; scans on other forms are
                // ignored.
                if (formFragment.doesFormClassEquals(AnimalObject.class)) {
                    formFragment.setTransponderIdInput(msg);
                }
            } else {
                // The lookup is asynchronous, and the callback branches on the fragment captured
                // before the query, not on whatever is shown when it returns.
                new AnimalProvider(mRealm).getAnimalForTransponderId(object -> {
                    if (object != null) {
                        if (fragment instanceof AnimalCardFragment) {
                            ((AnimalCardFragment) fragment).switchToAnimal(object);
                        } else if (fragment instanceof WorkermodeLiveFragment) {
                            ((WorkermodeLiveFragment) fragment).runForAnimal(object);
                        } else if (fragment instanceof AnimalListFragment || fragment instanceof MainFragment) {
                            // From the list or main screen, a found animal opens its card on top
                            // of the back stack; fragments of other types ignore the result.
                            changeFragment(AnimalCardFragment.newInstance(object, null, ListType.AllAnimals));
                        } else if (fragment instanceof BatchLiveFragment) {
                            ((BatchLiveFragment) fragment).checkAndAddAnimal(object);
                        } else if (fragment instanceof BatchFragment) {
                            ((BatchFragment) fragment).checkAnimal(object);
                        } else if (fragment instanceof WorkermodeFragment) {
                            ((WorkermodeFragment) fragment).checkAnimal(object);
                        } else if (fragment instanceof InventoryModeFragment) {
                            ((InventoryModeFragment) fragment).addAnimal(object);
                        }
                    } else {
                        // An unknown tag either bumps the counter in the open dialog or opens a
                        // new dialog whose button resets the counter.
                        if (mNoAnimalDialog != null && mNoAnimalDialog.isShowing()) {
                            mNoAnimalDialog.setMessage(getString(R.string.there_is_no_animal_counter, ++mNoAnimalCounter));
                        } else {
                            mNoAnimalDialog = SimpleDialog.showMessage(R.string.there_is_no_animal, this,
                                    (dialog, which) -> mNoAnimalCounter = 1);
                        }
                    }
                }, msg);
            }
        } else {
            // Reached when the trimming rules above left the message empty.
            Toast.makeText(MainActivity.this, R.string.tag_is_not_supported, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True when the content frame shows one of the six worker mode fragments listed.
     */
    private boolean checkIfWorkerMode() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
        return fragment instanceof DryOffModeFragment ||
                fragment instanceof WorkflowModeFragment ||
                fragment instanceof HealthModeFragment ||
                fragment instanceof InseminationModeFragment ||
                fragment instanceof PregCheckInseminationFragment ||
                fragment instanceof PregCheckModeFragment;
    }

    @Override
    public void bluetoothDisconnected() {
        // The dialog appears only while the activity is running and no earlier disconnect dialog
        // is still visible.
        if (mActivityIsRunning && (mBluetoothDisconnectedDialog == null || !mBluetoothDisconnectedDialog.isShowing())) {
            mBluetoothDisconnectedDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.bluetooth_disconnected)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
        // keeps trying to connect after it lost connection
        if (Preferences.getUseRfidReader()) {
            // With the RFID reader enabled, reconnection keeps being requested; otherwise
            // reconnect attempts are stopped.
            BluetoothHandler.getInstance().sendBluetoothReconnect();
        } else {
            BluetoothHandler.getInstance().stopReconnecting();
        }
    }

    @Override
    public void bluetoothReconnect() {
        // Called by the Bluetooth layer on reconnect; it runs the reader's connection check again.
        BluetoothUtils
                .getInstance(this, Preferences.getRfidReaderAddressString())
                .checkBluetooth();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, not only for REQUEST_ENABLE_BT, which allows the enable prompt
        // to appear again later.
        mWaitingForBluetooth = false;
        // user answered if we can turn on bluetooth
        if (requestCode == REQUEST_ENABLE_BT) {
            // The reader connection is checked only when the user turned Bluetooth on and the RFID
            // reader preference is on.
            if (resultCode == RESULT_OK && Preferences.getUseRfidReader()) {
                BluetoothUtils
                        .getInstance(this, Preferences.getRfidReaderAddressString())
                        .checkBluetooth();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from onCreate and initializeBluetooth, stops the file observer,
        // shuts down speech and closes mRealm.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onCloseBroadcastReceiver);
        unregisterReceiver(networkChangeReceiver);
        try {
            unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BluetoothFilesObserver.setShouldBeRunning(false);
        BluetoothFilesObserver.stopService(this);
        if (Preferences.getUseRfidReader()) {
            BluetoothUtils
                    .getInstance(this, Preferences.getRfidReaderAddressString())
                    .unreigsterBroadcastReceiver(this);
        }
        SpeechUtils.getInstance(this, null).shutdown();
        mRealm.close();
    }

    /**
     * super is not called, so no instance state, including fragment state, is written to the
     * bundle.
     */
    @SuppressWarnings("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise the current AbstractFragment is notified,
        // and then the default back handling pops the back stack or finishes the activity.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main_frame);
            if (fragment instanceof AbstractFragment) {
                ((AbstractFragment) fragment).onBackButtonPress();
            }
            super.onBackPressed();
        }
    }

    public void setUserName(String userName) {
        ((TextView) findViewById(R.id.user_name)).setText(userName);
    }

    /**
     * Shows the latest of three stored times on the sync button. For example, with last sync 100,
     * sync start 50 and daily sync 70, the start becomes 100, then the daily time becomes 100, and
     * 100 is shown. When all are 0 the label is left unchanged, but the status is still refreshed.
     */
    private void setSyncStatus() {
        // Sync listeners may call back from a background thread, so the view update is posted to
        // the UI thread.
        runOnUiThread(() -> {
            long lastSyncTimestamp = Preferences.getLastSync();
            long lastSyncStartTimestamp = Preferences.getLastSyncTimestamp();
            long lastDailySyncTimestamp = Preferences.getLastOneDaySync();

            if (lastSyncTimestamp > lastSyncStartTimestamp) {
                lastSyncStartTimestamp = lastSyncTimestamp;
            }

            if (lastSyncStartTimestamp > lastDailySyncTimestamp) {
                lastDailySyncTimestamp = lastSyncStartTimestamp;
            }

            if (lastDailySyncTimestamp > 0) {
                mSync.setLastSync(DateParser.formatSyncButton(lastDailySyncTimestamp));
            }
            mSync.refreshStatus();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityIsRunning = true;
        // A deferred logout takes priority and returns early, so the waiting fragment stays stored
        // and the health checks are skipped on this resume.
        if (mLogoutWhenResume) {
            mLogoutWhenResume = false;
            logout();
            return;
        } else {
            if (mWaitingFragment != null) {
                changeFragment(mWaitingFragment);
                mWaitingFragment = null;
            }
        }
        // Runs each time the activity resumes, after any deferred fragment has been committed.
        HealthEventWarning.getInstance(this);
        CreateUpdateHandlerKt.checkIfHealth();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, fragment changes and logout are deferred until the next onResume.
        mActivityIsRunning = false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    private final View.OnClickListener mLogoutBtnListener = view -> logout();

    /**
     * Clears the stored user id, pops the whole back stack, including the first entry, and shows
     * login in the root frame. While paused it only sets mLogoutWhenResume.
     */
    public void logout() {
        if (mActivityIsRunning) {
            Preferences.setLoggedUserId(-1);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main_frame, new LoginFragment())
                    .commit();
        } else {
            mLogoutWhenResume = true;
        }
    }
}
