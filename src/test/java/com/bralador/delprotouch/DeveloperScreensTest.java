/*
 * Launches the two developer activities through intents that must resolve in the app's package
 * manager, then drives them with Robolectric shadows. On the speech screen, the button stays
 * disabled until the shadow TextToSpeech reports SUCCESS to its init listener. On the reader
 * screen, a stick paired through RfidReaderTest feeds tags into the Bluetooth socket, and the
 * screen lists them. The stick field is set only by a test that keeps its stick there. The @After
 * method hands it to RfidReaderTest.switchOff, which does nothing when it is null.
 */
package com.bralador.delprotouch;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.bralador.delprotouch.activity.TestActivity;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.rfidreader.activity.RfidTestActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import rfidstick.RfidStick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two screens declared for developers, each launched by its intent: the speech test screen speaks
 * what is typed once the engine is ready; the reader test screen lists what a paired stick reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {
    /**
     * Left null by the speech test and by the socket test, which keeps its stick in a local
     * variable. The teardown then switches nothing off.
     */
    private RfidStick stick;

    @After
    public void switchOff() throws Exception {
        RfidReaderTest.switchOff(stick);
    }

    /**
     * Resolving the intent first makes a screen the package manager does not know fail on this
     * assertion, before any start is tried.
     */
    static <T extends Activity> T launch(Class<T> type) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
        // Flag 0 asks resolveActivity for no extra matching options.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return AppTestSupport.startActivity(type, intent);
    }

    @Test
    public void speechTestScreenSpeaksTheTypedTextOnceTheEngineIsReady() {
        // Clears the speech singleton among others, so the TextToSpeech that
        // getLastTextToSpeechInstance returns below is the one this screen creates.
        RfidReaderTest.freshProcess();
        Preferences.setUseTextToSpeech(true);
        // The shadow engine then reports the default locale as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        TestActivity activity = launch(TestActivity.class);
        Button speak = activity.findViewById(R.id.activity_main_btn);
        // Before the engine reports ready, the speak button is disabled.
        assertFalse(speak.isEnabled());

        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling the captured init listener by hand plays the engine finishing its start-up. The
        // button checks on either side show that this call enables it.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(speak.isEnabled());
        ((EditText) activity.findViewById(R.id.activity_main_text)).setText("Cow 12 is in heat");
        speak.performClick();

        // The shadow records the last text passed to the engine, so the typed sentence must arrive
        // unchanged.
        assertEquals("Cow 12 is in heat", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void readerTestScreenListsEachReadWithTheStickType() throws Exception {
        RfidReaderTest.freshProcess();
        stick = RfidReaderTest.pair("AirStick 2041", "00:12:6F:00:20:41");
        RfidTestActivity activity = launch(RfidTestActivity.class);
        ListView list = activity.findViewById(com.bralador.rfidreader.R.id.activity_main_list);

        // The read arrives through the socket rather than in this call. The condition therefore
        // waits until the list shows one row.
        RfidReaderTest.scan(stick, "982000372721003", () -> list.getCount() == 1);

        // Each row is the tag, a colon and the stick's BluetoothDeviceType. Here the stick paired
        // as "AirStick 2041" is reported as AIR_STICK.
        assertEquals("982000372721003: AIR_STICK", list.getItemAtPosition(0));
    }

    @Test
    public void leavingTheReaderTestScreenClosesTheReadersSocket() throws Exception {
        RfidReaderTest.freshProcess();
        RfidStick reader = RfidReaderTest.pair("AirStick 2041", "00:12:6F:00:20:41");
        // Built with a controller instead of launch, so the test can step the screen through
        // pause, stop and destroy itself.
        ActivityController<RfidTestActivity> screen = Robolectric.buildActivity(RfidTestActivity.class).setup();
        ListView list = screen.get().findViewById(com.bralador.rfidreader.R.id.activity_main_list);
        RfidReaderTest.scan(reader, "982000372721003", () -> list.getCount() == 1);

        screen.pause().stop().destroy();

        // Asks the shadow device for the socket on the stick's serial UUID. After destroy, that
        // socket must no longer report itself connected.
        assertFalse(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:12:6F:00:20:41")
                .createRfcommSocketToServiceRecord(RfidStick.SERIAL_PORT).isConnected());
    }
}
