/*
 * Lets the user enter or scan a gateway host and port, checks them, and then either only stores
 * the address or runs registration before handing off to the sync settings screen. Editing either
 * field turns the sync button on or off through the empty-field listener. Pressing it checks the
 * port range, resolves the address with findAddress, and then calls saveAddress or
 * continueRegisterProcess depending on mMode and the dialog choice. continueRegisterProcess checks
 * the farm's DDM version and licence, and nextValidationStep then resets registration, replaces
 * this fragment with SyncDataSettingsFragment, or opens RegistrationActivity. mMode must be set
 * through newInstance before the view is created, because onViewCreated and the click flow both
 * read it.
 */
package com.bralador.delprotouch.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.RegistrationActivity;
import com.bralador.delprotouch.activity.UnlockActivity;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.dialog.NoConnectionDialog;
import com.bralador.delprotouch.dialog.ScanNetworkDialog;
import com.bralador.delprotouch.fragment.settings.SyncDataSettingsFragment;
import com.bralador.delprotouch.model.FarmObject;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.ui.SyncButton;
import com.bralador.delprotouch.util.CheckHostNameKt;
import com.bralador.delprotouch.util.CheckHostNameListener;
import com.bralador.delprotouch.util.GetNumberValueUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.ServiceCodeKt;
import com.bralador.delprotouch.util.SettingsStoreUtils;
import com.bralador.delprotouch.util.SimpleDialog;
import com.bralador.delprotouch.version.VersionHelper;
import com.bralador.licesing.LicenseInfoListener;
import com.bralador.licesing.LicensingUtilsKt;

import org.jetbrains.annotations.NotNull;

public class SetServerFragment extends AbstractFragment {

    /**
     * Static, so it is shared by every instance; newInstance overwrites it, and the most recently
     * created fragment decides its value.
     */
    public static boolean FIRST_SYNC = false;
    /**
     * Never assigned here, so it keeps Java's default of 0 and differs from SAVE_ADDRESS_MODE,
     * which is 1.
     */
    public static int FIRST_SYNC_MODE;
    public static int SAVE_ADDRESS_MODE = 1;
    int mMode;
    LabeledEditText mHost;
    LabeledEditText mPort;

    private SyncButton mSyncButton;
    /**
     * Counts taps shared by the host field and the import checkbox, since both use
     * mHiddenActionListener; onResume resets it.
     */
    private int mHiddenCounter = 0;
    private CheckBox mImportLocalBase;

    /**
     * Unlike mHiddenCounter, this is not reset in onResume, so port-field taps keep adding up
     * across resumes.
     */
    private int mImportLocalCounter = 0;
    private LabeledEditText.EmptyFieldListener mEmptyFieldListener = new LabeledEditText.EmptyFieldListener() {
        @Override
        public void isEmpty(View typeView, boolean empty) {
            // Both fields are queried instead of using the callback's arguments, so a single
            // non-empty field can never enable sync on its own.
            if (!mHost.isEmpty() && !mPort.isEmpty()) {
                setSyncEnabled(true);
            } else {
                setSyncEnabled(false);
            }
        }
    };

    private View.OnClickListener mSyncBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            hideKeyboardFrom();

            // The port is read as a number here, but the raw text of mPort is what later goes to
            // findAddress and into Preferences.
            int port = GetNumberValueUtils.getInteger(mPort.getText(), getContext());

            // Accepts the TCP port range 1 to 65535; for example "0" or "65536" shows the toast
            // and stops before any network lookup.
            if (port < 1 || port > 65535) {
                Toast.makeText(getContext(), R.string.port_is_out_of_range, Toast.LENGTH_LONG).show();
                return;
            }

            // Any mode other than SAVE_ADDRESS_MODE goes straight to lookup and registration; save
            // mode first asks the user which of the two to do.
            if (mMode != SAVE_ADDRESS_MODE) {
                CheckHostNameKt.findAddress(mHost.getText(), mPort.getText(), new CheckHostNameListener() {
                    @Override
                    public void onSuccess(@NotNull String url, @NotNull String host, boolean isIpAddress, @NotNull FarmObject farm, boolean isAnonymous) {
                        continueRegisterProcess(url, host, isIpAddress, farm, isAnonymous);
                    }

                    @Override
                    public void onNotFound(boolean isIpAddress, @NotNull String address) {
                        // An IP address that answers but isn't a gateway gets a message; a name
                        // that fails to resolve gets a retry dialog whose action clicks the same
                        // button again, which reruns the port check and the lookup.
                        if (isIpAddress) {
                            SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, getContext());
                        } else {
                            NoConnectionDialog.showNoConnectionDialog(getContext(), "Full Sync", view::callOnClick);
                        }
                    }
                }, Preferences.getFarmGuid());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.info_before_sync);
                // The neutral button only stores the address and never runs licensing or moves on
                // to the sync screen.
                builder.setNeutralButton(R.string.save_address, (dialog, which) -> {
                    CheckHostNameKt.findAddress(mHost.getText(), mPort.getText(), new CheckHostNameListener() {
                        @Override
                        public void onSuccess(@NotNull String url, @NotNull String host, boolean isIpAddress, @NotNull FarmObject farm, boolean isAnonymous) {
                            // An anonymous result is not saved in this path and is treated like a
                            // failed connection, offering a retry.
                            if (isAnonymous) {
                                NoConnectionDialog.showNoConnectionDialog(getContext(), "Full Sync", view::callOnClick);
                            } else {
                                saveAddress(url, host, isIpAddress);
                            }
                        }

                        @Override
                        public void onNotFound(boolean isIpAddress, @NotNull String address) {
                            if (isIpAddress) {
                                SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, getContext());
                            } else {
                                NoConnectionDialog.showNoConnectionDialog(getContext(), "Full Sync", view::callOnClick);
                            }
                        }
                    }, Preferences.getFarmGuid());

                });
                // The positive button runs the same registration path used outside save mode.
                builder.setPositiveButton(R.string.continue_lbl, (dialog, which) -> {

                    CheckHostNameKt.findAddress(mHost.getText(), mPort.getText(), new CheckHostNameListener() {
                        @Override
                        public void onSuccess(@NotNull String url, @NotNull String host, boolean isIpAddress, @NotNull FarmObject farm, boolean isAnonymous) {
                            continueRegisterProcess(url, host, isIpAddress, farm, isAnonymous);
                        }

                        @Override
                        public void onNotFound(boolean isIpAddress, @NotNull String address) {
                            if (isIpAddress) {
                                SimpleDialog.showMessage(R.string.connect_to_incorrect_gw, getContext());
                            } else {
                                NoConnectionDialog.showNoConnectionDialog(getContext(), "Full Sync", view::callOnClick);
                            }
                        }
                    }, Preferences.getFarmGuid());

                });
                // A null listener means Cancel just dismisses the dialog with nothing saved.
                builder.setNegativeButton(R.string.cancel_lbl, null);
                builder.show();
            }
        }
    };

    /**
     * The scan dialog reports its result through mScanNetworkDialogListener, which only fills in
     * the fields; the user still has to press sync.
     */
    private View.OnClickListener mScanBtnListener = view -> ScanNetworkDialog.newInstance(this.mScanNetworkDialogListener).show(getFragmentManager(), null);

    private ScanNetworkDialog.ScanNetworkDialogListener mScanNetworkDialogListener = new ScanNetworkDialog.ScanNetworkDialogListener() {
        @Override
        public void onServiceClick(String serviceHostADR, String port) {
            mHost.setText(serviceHostADR);
            mPort.setText(port);
        }
    };

    /**
     * Writes the address to Preferences first and then copies it into SettingsStoreUtils, so the
     * second store reads the values just saved.
     */
    final void saveAddress(@NotNull String url, @NotNull String host, boolean isIpAddress) {
        Preferences.setServerPort(mPort.getText());
        // The host name is only overwritten for IP addresses; otherwise any host name already
        // stored is kept.
        if (isIpAddress) {
            Preferences.setHostName(host);
        }
        Preferences.setServerAddress(url);
        Preferences.setServerPortChanged(true);

        String hostNameStr = Preferences.getHostName();
        // Prefers a stored host name over the URL; for example, an empty host name and url "X" set
        // the store host to "X".
        SettingsStoreUtils.setHost(hostNameStr == null || hostNameStr.isEmpty() ? Preferences.getServerAddress() : hostNameStr);
        SettingsStoreUtils.setPort(Preferences.getServerPort());
    }

    final void continueRegisterProcess(@NotNull String url, @NotNull String host, boolean isIpAddress, FarmObject farm, boolean isAnonymous) {
        // Only a compatible DDM version proceeds to registration; an updatable one offers a newer
        // app, and anything else shows an incompatibility message.
        if (VersionHelper.INSTANCE.isValidToCommunicateWithGateway(farm.realmGet$DDMVersion())) {
            String productCode = Preferences.getProductCode();
            // A product code matching either generated service code skips the licensing call
            // entirely and goes on with status 5.
            if (productCode.equals(ServiceCodeKt.generateServiceCode(true)) ||
                    productCode.equals(ServiceCodeKt.generateServiceCode(false))) {
                saveAddress(url, host, isIpAddress);
                Preferences.setFarmGuid(farm.realmGet$farmGuid());
                // The empty farm guid passed here makes nextValidationStep skip its farm-mismatch
                // check.
                nextValidationStep(5, "", null, null, isAnonymous);
            } else {
                Preferences.getProductCode().isEmpty();

                // All three licensing outcomes save the address before moving on, so a failed
                // licence call still keeps the server settings.
                LicensingUtilsKt.sendAddDeviceLicenseInfo(getContext(), "1.1.41",
                        Preferences.getProductCode(), farm.realmGet$farmGuid(),
                        farm.realmGet$name(),
                        farm.realmGet$DDMVersion(),
                        new LicenseInfoListener() {
                            @Override
                            public void onSuccess(int status, int daysLeft, String name) {
                                // Only a successful response updates the stored status and days,
                                // and only this path passes the farm details on to be stored.
                                Preferences.setValidationStatus(status);
                                Preferences.setRemianingDays(daysLeft);
                                saveAddress(url, host, isIpAddress);
                                nextValidationStep(status, farm.realmGet$farmGuid(),
                                        farm.realmGet$name(), farm.realmGet$DDMVersion(), isAnonymous);
                            }

                            @Override
                            public void onLicensingError() {
                                saveAddress(url, host, isIpAddress);
                                // On licensing or connection errors the last stored status decides
                                // the next step, and a null farm guid skips the mismatch reset.
                                nextValidationStep(Preferences.getValidationStatus(),
                                        null, null, null, isAnonymous);
                            }

                            @Override
                            public void onConnectionError() {
                                saveAddress(url, host, isIpAddress);
                                nextValidationStep(Preferences.getValidationStatus(),
                                        null, null, null, isAnonymous);
                            }
                        });
            }
        } else if (VersionHelper.INSTANCE.isValidToUpdate(farm.realmGet$DDMVersion())) {
            // Accepting opens the store page for the newer app, while declining closes the whole
            // hosting activity.
            ConfirmationDialog.newInstance(R.string.delpro_5_5_available, new ConfirmationDialog.ConfirmationDialogListener() {
                @Override
                public void onAccept() {
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                    playStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralador.delprotouch.v2"));
                    getContext().startActivity(playStoreIntent);
                }

                @Override
                public void onDecline() {
                    getActivity().finish();
                }
            }).show(getFragmentManager(), "new_version_dialog");
        } else {
            SimpleDialog.showMessage(R.string.license_status_ddm_version_not_compatible, getContext());
        }
    }

    /**
     * Either resets the registration when the server belongs to another farm, moves on to sync
     * settings for an accepted status, or sends the user back to registration.
     */
    private void nextValidationStep(int status, String farmGuid, String farmName, String ddmVersion, boolean isAnonymous) {

        String oldFarmGuid = Preferences.getFarmGuid();
        // The reset runs only when both the new and the stored guid are non-empty and differ; a
        // null or empty guid from the callers above never triggers it.
        if (farmGuid != null && !farmGuid.isEmpty() && !oldFarmGuid.isEmpty() && !farmGuid.equals(oldFarmGuid)) {
            // the server belongs to another farm than the stored one, so the registration is reset
            Preferences.setHostName("");
            Preferences.setServerAddress("");
            Preferences.setServerPort("");
            Preferences.setValidationStatus(4);
            Preferences.setProductCode("");
            // CLEAR_TOP removes activities above the registration screen, and finishing this
            // activity keeps the user from returning to the old farm's setup.
            Intent intent = RegistrationActivity.Companion.newIntent(getContext(), -2, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
            return;
        }

        // Only statuses 0, 3, 5, 6, 8 and 12 continue to the sync settings; every other value
        // falls through to RegistrationActivity.
        if (status == 0 || status == 6
                || status == 8 || status == 12
                || status == 3 || status == 5
        ) {
            Preferences.setFarmGuid(farmGuid);
            Preferences.setFarmName(farmName);
            Preferences.setDdmVersion(ddmVersion);

            FragmentActivity activityToTakeFragmentManagerFrom;
            // The licensing callbacks can arrive after this fragment is detached, when
            // getActivity() is null, so the application's current activity is used instead.
            if (getActivity() == null) {
                activityToTakeFragmentManagerFrom = DelProTouchApplication.getInstance().getCurrentActivity();
            } else {
                activityToTakeFragmentManagerFrom = getActivity();
            }
            // A transaction is committed only on a live activity, so a finishing or destroyed one
            // silently skips the screen change.
            if (activityToTakeFragmentManagerFrom != null && !activityToTakeFragmentManagerFrom.isFinishing()
                    && !activityToTakeFragmentManagerFrom.isDestroyed()) {
                activityToTakeFragmentManagerFrom.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_main_frame, SyncDataSettingsFragment.newInstance(mMode == FIRST_SYNC_MODE, isAnonymous))
                        .commit();
            }
        } else {
            // Unlike the farm-mismatch path, this keeps the stored address and guid and adds no
            // CLEAR_TOP flag.
            Intent intent = RegistrationActivity.Companion.newIntent(getContext(), -2, null);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private View.OnClickListener mHiddenActionListener = view -> {
        mHiddenCounter++;
        // Ten taps open UnlockActivity, and the counter goes back to zero so another ten taps are
        // needed to open it again.
        if (mHiddenCounter >= 10) {
            mHiddenCounter = 0;
            startActivity(new Intent(getContext(), UnlockActivity.class));
        }
    };

    private View.OnClickListener mImportLocal = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mImportLocalCounter++;
            if (mImportLocalCounter >= 10) {
                mImportLocalCounter = 0;
                // Ten taps on the port field reveal the import checkbox, which stays visible
                // afterwards; further taps only restart the count.
                mImportLocalBase.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Setting mMode directly and not through arguments means a fragment recreated by the system
     * gets the default mode 0.
     */
    public static AbstractFragment newInstance(int mode) {
        SetServerFragment fragment = new SetServerFragment();
        fragment.mMode = mode;
        FIRST_SYNC = mode == FIRST_SYNC_MODE;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_server, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The first-sync screen shows its header and hides the menu bar, while other modes set a
        // title and hide the header.
        if (mMode == FIRST_SYNC_MODE) {
            hideMenuBar();
        } else {
            setTitle(R.string.server_setup);
            view.findViewById(R.id.fragment_set_server_header).setVisibility(View.GONE);
        }

        mImportLocalBase = (CheckBox) view.findViewById(R.id.fragment_set_server_import);
        mImportLocalBase.setOnClickListener(mHiddenActionListener);
        mHost = ((LabeledEditText) view.findViewById(R.id.fragment_set_server_host));
        mHost.setOnClickListener(mHiddenActionListener);
        mPort = (LabeledEditText) view.findViewById(R.id.fragment_set_server_port);
        mPort.setOnClickListener(mImportLocal);
        mSyncButton = (SyncButton) view.findViewById(R.id.fragment_set_server_sync_btn);

        mHost.setEmptyFieldListener(mEmptyFieldListener, true);
        mPort.setEmptyFieldListener(mEmptyFieldListener, false);
        mSyncButton.setSyncButtonListener(mSyncBtnListener);
        mHost.setOnIconListener(mScanBtnListener, R.drawable.ic_scan);
        setHostAndPort();
    }

    public void setHostAndPort() {
        // Posting to the host view delays filling the fields until the view is attached; the
        // stored host name wins over the server address when it is non-empty.
        mHost.post(() -> {
            if (Preferences.checkIfServerSet()) {
                if (!Preferences.getHostName().isEmpty()) {
                    mHost.setText(Preferences.getHostName());
                } else {
                    mHost.setText(Preferences.getServerAddress());
                }
                mPort.setText(Preferences.getServerPort());
            }
        });
    }

    /**
     * Removing the listener as well as changing the button state keeps a disabled button from
     * starting a sync.
     */
    private void setSyncEnabled(boolean b) {
        if (b) {
            mSyncButton.setState(0);
            mSyncButton.setSyncButtonListener(mSyncBtnListener);
        } else {
            mSyncButton.setState(2);
            mSyncButton.setSyncButtonListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means the ten hidden taps must all happen within one visit to the screen.
        mHiddenCounter = 0;
    }
}
