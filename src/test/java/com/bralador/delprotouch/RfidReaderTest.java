/*
 * Drives MainActivity with a simulated RFID stick. pair registers a bonded device on the shadow
 * Bluetooth adapter and links the stick to the input stream of that device's socket. scan pushes a
 * tag and blocks until a condition on the screen holds. switchOff waits for the app's disconnect
 * dialog. Most tests start a synced app with the reader preference on and check what each screen
 * does with a tag: open the animal card, add the animal to a batch, fill the animal form, or leave
 * the open step alone. The last test sends malformed frames straight to bluetoothMessage.
 */
package com.bralador.delprotouch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchLiveFragment;
import com.bralador.delprotouch.fragment.batchmode.InventoryModeFragment;
import com.bralador.delprotouch.fragment.workermode.PregCheckInseminationFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeLiveFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.rfidreader.bluetooth.BluetoothDeviceType;
import com.bralador.rfidreader.bluetooth.BluetoothHandler;
import com.bralador.rfidreader.bluetooth.BluetoothUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rfidstick.RfidStick;

import static com.bralador.delprotouch.AppTestSupport.currentFragment;
import static com.bralador.delprotouch.AppTestSupport.dialogMessage;
import static com.bralador.delprotouch.AppTestSupport.latestDialog;
import static com.bralador.delprotouch.AppTestSupport.open;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static com.bralador.delprotouch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth RFID reader (J64): a paired stick (stubs/rfidstick) feeds tags into the socket the app
 * reads, and MainActivity routes each tag by the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidReaderTest {
    /** Transponder ids of the gateway stand-in's animals 1 to 5 and of calf 101 (farm.xml). */
    private static final String[] TAG = {null, "982000372721001", "982000372721002", "982000372721003", "982000372721004", "982000372721005", "982000372721006"};
    /**
     * Scanned in these tests, this tag brings up the there_is_no_animal dialog, then its counter
     * form.
     */
    private static final String UNKNOWN = "982000372729999";
    /**
     * Set by syncedAppWithStick. It stays null in the one test that pairs nothing, and switchOff
     * skips null.
     */
    private RfidStick stick;

    @After
    public void tearDown() throws IOException {
        // The stick is switched off while the app still runs, so its disconnect dialog can be
        // awaited before the gateway stops.
        switchOff(stick);
        AppTestSupport.stopGateway();
    }

    /** As in a new process: the reader's and speech's process-wide singletons start afresh (AppTestSupport.resetAppSingletons does the sync ones). */
    public static void freshProcess() {
        // Each of these classes keeps its singleton in a static field named instance. Nulling it
        // keeps a singleton built in an earlier test of the same JVM from being reused.
        for (Class<?> c : new Class<?>[]{BluetoothUtils.class, BluetoothHandler.class, SpeechUtils.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
    }

    /** A stick paired with this device, Bluetooth on; its channel is the socket the app opens to it. */
    public static RfidStick pair(String name, String address) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The device advertises RfidStick.SERIAL_PORT as its service UUID.
        shadowOf(device).setUuids(new ParcelUuid[]{new ParcelUuid(RfidStick.SERIAL_PORT)});
        // This device becomes the only bonded device, and the adapter is switched on.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(adapter).setEnabled(true);
        RfidStick stick = new RfidStick(name);
        // The socket for the same device and UUID is the one the app opens to read the stick.
        // Linking the stick to its input feeder makes each scan appear in that stream.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(RfidStick.SERIAL_PORT);
        stick.linkTo(shadowOf(socket).getInputStreamFeeder());
        return stick;
    }

    public static void scan(RfidStick stick, String tag, BooleanSupplier shown) throws IOException {
        // stick.scan only writes the tag. waitFor then holds the test until the app has handled it
        // and the caller's condition on the screen is true.
        stick.scan(tag);
        waitFor(shown);
    }

    /** Switches the stick off and waits until the app has noticed (its disconnect dialog). */
    public static void switchOff(RfidStick stick) throws IOException {
        if (stick != null) {
            stick.switchOff();
            // The expected text comes from the app's resources, so the comparison uses whatever
            // the current locale resolves to.
            String disconnected = DelProTouchApplication.getStringFromRes(R.string.bluetooth_disconnected);
            waitFor(() -> latestDialog() != null && disconnected.equals(dialogMessage()));
        }
    }

    /** Synced app on a device with that stick paired and the reader switched on in its settings. */
    private MainActivity syncedAppWithStick(String name) throws IOException {
        // freshProcess runs before pairing, so no reader singleton from an earlier test is in use.
        // The preference is set before startSyncedApp, so the app starts with the reader switched
        // on.
        freshProcess();
        stick = pair(name, "00:07:80:41:70:01");
        Preferences.setUserRfidReader(true);
        return AppTestSupport.startSyncedApp();
    }

    /** The number of the animal whose card shows (the toolbar's right text). */
    private static String cardOf(MainActivity activity) {
        // The toolbar's right text holds the number of the animal whose card is shown.
        return ((TextView) activity.findViewById(R.id.toolbar_right_tv)).getText().toString();
    }

    /** The texts the current screen shows. */
    private static List<String> shown(MainActivity activity) {
        return AppTestSupport.texts(currentFragment(activity).getView());
    }

    @Test
    public void scannedTagOpensTheAnimalsCardThenSwitchesItAndAnUnknownTagIsCounted() throws IOException {
        MainActivity activity = syncedAppWithStick("RS420 00417");

        // This first condition also checks the fragment type, since no card is shown before this
        // scan. The next scan only needs the number to change from 1 to 3.
        scan(stick, TAG[1], () -> currentFragment(activity) instanceof AnimalCardFragment && cardOf(activity).equals("1"));
        scan(stick, TAG[3], () -> cardOf(activity).equals("3"));
        // The first unknown tag opens a dialog whose message is there_is_no_animal.
        scan(stick, UNKNOWN, () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(activity.getString(R.string.there_is_no_animal), dialogMessage());
        // A second unknown tag changes the message to the counter form with 2, so repeated unknown
        // reads are counted.
        scan(stick, UNKNOWN, () -> dialogMessage().equals(activity.getString(R.string.there_is_no_animal_counter, 2)));
    }

    @Test
    public void batchScreensAddTheScannedAnimal() throws IOException {
        MainActivity activity = syncedAppWithStick("AirStick 2041");

        open(activity, BatchLiveFragment.newInstance(BatchModes.NotesMode));
        ((FormFragment) currentFragment(activity)).onAcceptClick();
        // The live notes batch is accepted first. The read then shows up as "Total: 1" with animal
        // number 1.
        scan(stick, TAG[1], () -> shown(activity).containsAll(Arrays.asList("Total: 1", "1")));

        open(activity, InventoryModeFragment.newInstance());
        FormFragment inventoryGroup = (FormFragment) currentFragment(activity);
        // Clicking the field with id NEW_GROUP + 100 opens a list dialog. settle runs before the
        // fragment list is read, so that dialog is among the fragments.
        inventoryGroup.getView().findViewById(GroupChangeEventObject.NEW_GROUP + 100).performClick();
        settle();
        List<android.support.v4.app.Fragment> shownFragments = activity.getSupportFragmentManager().getFragments();
        // The dialog is taken as the last fragment the manager holds.
        DialogFragment groups = (DialogFragment) shownFragments.get(shownFragments.size() - 1);
        ((ListView) groups.getView().findViewById(R.id.dialog_form_list_list)).performItemClick(null, 1, 0);
        // The form is accepted once row 1 of the dialog list has been chosen. After that, scanning
        // animal 2 shows "Total: 1" and "2".
        inventoryGroup.onAcceptClick();
        scan(stick, TAG[2], () -> shown(activity).containsAll(Arrays.asList("Total: 1", "2")));

        open(activity, BatchFragment.newInstance(BatchModes.GroupChangeMode, ReproductionAttentionType.HeatCheckDue, false));
        // Calf 101 is absent before the scan. Its appearance with "Checked: 1" shows the read is
        // what added it.
        assertFalse(shown(activity).contains("101"));
        scan(stick, TAG[6], () -> shown(activity).containsAll(Arrays.asList("Checked: 1", "101")));
    }

    @Test
    public void workerScreensOpenTheScannedAnimalTheAnimalFormTakesTheTagAndAWorkerStepIgnoresIt() throws IOException {
        MainActivity activity = syncedAppWithStick("AirStick 2041");
        Realm realm = Realm.getDefaultInstance();
        // The animal is loaded from the synced Realm by its guid, so the form and the insemination
        // step below open on stored data.
        AnimalObject bella = new AnimalProvider(realm).getAnimal("9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e71");

        open(activity, WorkermodeLiveFragment.newInstance(R.string.heat_mode));
        // In the live heat mode, a tag opens that animal's card.
        scan(stick, TAG[4], () -> currentFragment(activity) instanceof AnimalCardFragment && cardOf(activity).equals("4"));
        open(activity, WorkermodeFragment.newInstance(WorkerModes.HeatMode, ReproductionAttentionType.HeatCheckDue, false));
        // The list worker mode also opens the card, here switching to animal 5.
        scan(stick, TAG[5], () -> currentFragment(activity) instanceof AnimalCardFragment && cardOf(activity).equals("5"));
        open(activity, FormFragment.newInstance(AnimalObject.class, bella, (FormFragment.FormFragmentListener) () -> { }));
        // In the animal form, the tag itself becomes one of the texts shown.
        scan(stick, TAG[3], () -> shown(activity).contains(TAG[3]));

        open(activity, PregCheckInseminationFragment.newInstance(bella, null, null));
        // This frame is sent straight to bluetoothMessage rather than through the stick. After
        // settle, the no-animal message must not be the dialog's message while the insemination
        // step is open.
        activity.bluetoothMessage(UNKNOWN, BluetoothDeviceType.AIR_STICK);
        settle();
        assertNotEquals(activity.getString(R.string.there_is_no_animal), dialogMessage());
        realm.close();
    }

    @Test
    public void framesTheAppCannotUseAreRefusedWithTheCodesOwnMessages() {
        // No stick is paired and no sync runs: a licensed device is enough to start MainActivity,
        // and every frame goes straight to bluetoothMessage.
        AppTestSupport.licensedDevice();
        MainActivity activity = AppTestSupport.startMainActivity();

        // With a leading NUL character, an unknown tag still ends in the no-animal dialog.
        activity.bluetoothMessage("\0" + UNKNOWN, BluetoothDeviceType.AIR_STICK);
        assertEquals(activity.getString(R.string.there_is_no_animal), dialogMessage());
        // The unknown tag with five extra digits is refused with the change_stick_configuration
        // toast.
        activity.bluetoothMessage(UNKNOWN + "12345", BluetoothDeviceType.AIR_STICK);
        assertEquals(activity.getString(R.string.change_stick_configuration), ShadowToast.getTextOfLatestToast());
        // Both RS420 frames are refused with the same tag_is_not_supported toast, one carrying the
        // full tag and one a shortened tag.
        activity.bluetoothMessage("#2000001" + TAG[1], BluetoothDeviceType.RS420);
        assertEquals(activity.getString(R.string.tag_is_not_supported), ShadowToast.getTextOfLatestToast());
        // Both frames give the same toast text. Clearing the toasts ensures the last assertion
        // reads a toast raised by the second frame.
        ShadowToast.reset();
        activity.bluetoothMessage("#1000000" + TAG[1].substring(3), BluetoothDeviceType.RS420);
        assertEquals(activity.getString(R.string.tag_is_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
