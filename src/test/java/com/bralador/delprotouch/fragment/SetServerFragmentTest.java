/*
 * Robolectric tests that drive the server-setup screen against a local gateway run by
 * AppTestSupport. Each test fills in host and port, taps sync, then checks the stored preferences
 * and what the app does next. The first test covers first-time setup ending on the registration
 * screen, the second a moved gateway saved from Settings, and the third a port refused before any
 * lookup. The teardown stops the gateway and releases the exit trap after every test, including
 * those that never trapped it.
 */
package com.bralador.delprotouch.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.activity.RegistrationActivity;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.sync.CheckDBHelper;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 12: first-time gateway setup on the server screen, and a new gateway address from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SetServerFragmentTest {

    @After
    public void stop() {
        AppTestSupport.stopGateway();
        // Undoes the exit trap that the first test installs, so later tests see the normal exit
        // behaviour.
        AppTestSupport.releaseExit();
    }

    @Test
    public void firstSetupFindsTheFarmAndShowsTheRefusedLicence() {
        // Gateway, licence and Wi-Fi are set up before the activity starts, so that the first
        // launch opens on the server screen.
        AppTestSupport.startGateway();
        AppTestSupport.licensedDevice();
        AppTestSupport.wifiOn();
        MainActivity activity = AppTestSupport.startMainActivity();
        assertTrue(AppTestSupport.currentFragment(activity) instanceof SetServerFragment);

        ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_host)).setText("localhost");
        ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_port)).setText(String.valueOf(AppTestSupport.gatewayPort()));
        AppTestSupport.settle();
        AppTestSupport.clickSync(activity.findViewById(R.id.fragment_set_server_sync_btn));
        // A successful sync hands over to RegistrationActivity through an intent, which is
        // captured here rather than launched.
        Intent next = AppTestSupport.waitForStartedActivity(RegistrationActivity.class);

        assertEquals("localhost", Preferences.getServerAddress());
        assertEquals(String.valueOf(AppTestSupport.gatewayPort()), Preferences.getServerPort());
        assertEquals(4, Preferences.getValidationStatus());
        // Trapped before the registration screen starts, so its exit call is counted (checked as
        // exactly 1 below) instead of ending the test run.
        AppTestSupport.trapExit();
        RegistrationActivity registration = AppTestSupport.startActivity(RegistrationActivity.class, next);
        TextView status = registration.findViewById(R.id.activity_registration_status);
        // The licence status text is filled in asynchronously; an empty text means the check has
        // not finished yet.
        AppTestSupport.waitFor(() -> status.getText().length() > 0);
        assertEquals(registration.getString(R.string.license_status_device_not_registered), status.getText().toString());
        assertEquals(1, AppTestSupport.exitCalls());
    }

    @Test
    public void serverSettingsSaveTheMovedGatewaysAddress() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        // The gateway now listens on a new port, which the app does not yet know.
        String port = String.valueOf(AppTestSupport.moveGateway());
        AppTestSupport.clickMenu(activity, MenuAdapter.MenuItem.Settings);
        AppTestSupport.clickText(AppTestSupport.currentFragment(activity).getView(), activity.getString(R.string.server));
        LabeledEditText portField = activity.findViewById(R.id.fragment_set_server_port);
        // The fields load the stored address asynchronously, so the test waits for them before
        // reading.
        AppTestSupport.waitFor(() -> portField.getText().length() > 0);
        assertEquals("localhost", ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_host)).getText());

        portField.setText(port);
        AppTestSupport.clickSync(activity.findViewById(R.id.fragment_set_server_sync_btn));
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        // The port is saved only after the dialog is answered, so the test polls the preference
        // instead of checking it once.
        AppTestSupport.waitFor(() -> port.equals(Preferences.getServerPort()));

        boolean[] reached = new boolean[1];
        // Proves the saved address reaches the same server: the listener must report a match, not
        // a different server.
        CheckDBHelper.checkIfServerMatch(new CheckDBHelper.CheckDBHelperListener() {
            @Override
            public void serverMatch() {
                reached[0] = true;
            }

            @Override
            public void differentServer() {
            }
        });
        AppTestSupport.waitFor(() -> reached[0]);
    }

    @Test
    public void portOutOfRangeIsRefusedBeforeAnyLookup() {
        AppTestSupport.startGateway();
        AppTestSupport.licensedDevice();
        MainActivity activity = AppTestSupport.startMainActivity();
        ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_host)).setText("localhost");
        ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_port)).setText("65536");
        AppTestSupport.settle();
        AppTestSupport.clickSync(activity.findViewById(R.id.fragment_set_server_sync_btn));

        assertEquals(activity.getString(R.string.port_is_out_of_range), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The address preference is still empty, so nothing was saved.
        assertEquals("", Preferences.getServerAddress());
    }
}
