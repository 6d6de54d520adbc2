package com.bralador.delprotouch.fragment.settings;

import android.app.AlarmManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.FileObserver;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.activity.UnlockActivity;
import com.bralador.delprotouch.files.BluetoothFilesObserver;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.workermode.PregCheckStatusFragment;
import com.bralador.delprotouch.model.enums.DatePatternSettings;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.util.FreeSpacUtils;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.rfidreader.bluetooth.BluetoothHandler;
import com.bralador.rfidreader.bluetooth.BluetoothUtils;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import rfidstick.RfidStick;

import static com.bralador.delprotouch.AppTestSupport.currentFragment;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs (J54-J63), each from the drawer's Settings of the synced, logged-in app, and each
 * setting read back where the app uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String EXPORT = "bralador_delprotouch_application_preferences.txt";
    private MainActivity app;

    @Before
    public void startApp() {
        // a device whose speech engine speaks the app's language
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // process-wide: the speech engine, the reader and its handler, the file provider's roots
        // (each test has its own storage folders)
        for (Class<?> c : new Class<?>[]{SpeechUtils.class, BluetoothUtils.class, BluetoothHandler.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        app = AppTestSupport.startSyncedApp();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @After
    public void stopGateway() {
        AppTestSupport.stopGateway();
    }

    /** The visible view under root showing exactly that text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view showing that text in the open dialogs (latest first), else on the current screen. */
    View shown(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? withText(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return withText(currentFragment(app).getView(), text);
    }

    /** The visible texts under root, each followed by |. */
    static String texts(View root) {
        StringBuilder all = new StringBuilder();
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView) {
            all.append(((TextView) root).getText()).append('|');
        }
        for (int i = 0; root.getVisibility() == View.VISIBLE && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps what shows that text: a list entry, or the row or button holding it. */
    void tap(String text) {
        View v = shown(text);
        if (v == null) {
            // not in sight: type it into the open list's filter
            AppTestSupport.find(AppTestSupport.latestDialog().getWindow().getDecorView(), EditText.class).setText(text);
            settle();
            v = shown(text);
        }
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            ListView list = (ListView) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
        settle();
    }

    /** Taps the switch of the setting with that title. */
    void toggle(String title) {
        AppTestSupport.find((View) shown(title).getParent().getParent(), SwitchCompat.class).performClick();
        settle();
    }

    /** Taps the view with that id on the current screen or in an open dialog. */
    void click(int id) {
        View v = currentFragment(app).getView().findViewById(id);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            v = v == null && d.isShowing() ? d.findViewById(id) : v;
        }
        v.performClick();
        settle();
    }

    /** Drawer → Settings, then the rows named. */
    void settings(String... rows) {
        ((ListView) app.findViewById(R.id.menu_list)).performItemClick(null, 1, 1);
        settle();
        for (String row : rows) {
            tap(row);
        }
    }

    /** The back key. */
    void back() {
        app.onBackPressed();
        settle();
    }

    /** Drawer → Home. */
    void home() {
        ((ListView) app.findViewById(R.id.menu_list)).performItemClick(null, 0, 0);
        settle();
    }

    /** Types into the current screen's text box and presses Done. */
    void type(String text) {
        EditText box = AppTestSupport.find(currentFragment(app).getView(), EditText.class);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Home → Worker mode → mode → Live, then the animal's number: its worker-mode step shows. */
    void workerMode(String mode, String animal) {
        home();
        tap(app.getString(R.string.worker_mode));
        tap(mode);
        tap(app.getString(R.string.live));
        type(animal);
    }

    /** J54: the header chosen shows on the animal card. */
    @Test
    public void animalCardDisplayShowsTheChosenHeader() {
        settings("Animal", "Animal card");
        tap("Animal number");
        tap("Animal number and name");
        home();
        type("1");
        assertEquals("Bella", ((TextView) app.findViewById(R.id.header_reproduction_name_orn)).getText().toString());
    }

    /** J55: dry-off workflow with a default group and a default health event, offered by worker mode's dry-off. */
    @Test
    public void dryOffWorkflowOffersTheDefaultGroupAndHealthEvent() {
        settings("Animal", "Animal actions", "Workflow", "Dry off");
        toggle("Change group");
        tap("Change group");
        click(R.id.fragment_dry_off_group_settings_add);
        tap("2 Dry cows");
        back();
        toggle("Default health event");
        tap("Default health event");
        click(R.id.fragment_dry_off_health_settings_add);
        tap("Default diagnosis");
        tap("Mastitis");
        tap("Default treatment");
        tap("Mastitis standard");
        click(R.id.abstract_dialog_accept);
        assertNotNull(shown("Mastivet"));

        workerMode("Dry off", "1");
        tap("OK");
        assertNotNull(shown("2 Dry cows"));
        assertNotNull(shown("Mastitis"));
        assertNotNull(shown("Mastivet"));
    }

    /** J56: heat codes and pregnancy-check status, asked by worker mode's heat and pregnancy-check steps. */
    @Test
    public void countryCodeSetTurnsOnHeatCodesAndPregCheckStatus() {
        settings("Animal", "Animal actions", "Country code set", "Heat");
        toggle("Use heat code");
        back();
        tap("Pregnancy check");
        toggle("Use pregnancy check status");

        workerMode("Heat", "3");
        assertNotNull(shown(app.getString(R.string.event_heat_code)));
        workerMode("Pregnancy check", "2");
        tap("Positive");
        tap("OK");
        assertTrue(currentFragment(app) instanceof PregCheckStatusFragment);
        assertNotNull(shown("Palpated"));
    }

    /** J57: speech, units, date and time format, the system screens, and the preferences sent over Bluetooth. */
    @Test
    public void deviceSettingsChangeSpeechUnitsAndDatesAndExportThePreferences() throws Exception {
        settings("Application", "Device settings");
        toggle("Text to speech");
        tap("Metric");
        tap("English");
        tap("DD-MM-YYYY");
        tap("YYYY-MM-DD");
        tap("12-hour (AM/PM)");
        tap("24-hour");
        tap("Font size");
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap("Time zone: GMT+00:00");
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap("Export preferences");
        click(R.id.dialog_text_input_accept);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.bluetooth", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.bralador.delprotouch.com.bralador.delprotouch.files/delpro/" + EXPORT, uri.toString());
        String exported = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DelPro/" + EXPORT).toPath()));
        assertTrue(exported.contains("\"YMD\""));

        home();
        assertTrue(texts(currentFragment(app).getView()).matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|.*"));
        type("1");
        assertTrue(texts(currentFragment(app).getView()).contains("|7-day average yield|69.44|"));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("Number. 1. Pregnant."));
    }

    /** Adds a field to the field list that shows (animal-info or spoken fields) and accepts it. */
    void addField(String field) {
        click(R.id.fragment_abstract_property_settings_add);
        tap(field);
        click(R.id.fragment_abstract_property_settings_accept);
    }

    /** Types into the edit field of the view with that id in an open dialog. */
    void enter(int id, String text) {
        View field = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            field = field == null && d.isShowing() ? d.findViewById(id) : field;
        }
        AppTestSupport.find(field, EditText.class).setText(text);
    }

    /** J58: animal-info and spoken fields, search option, scanned-animal order and the drug-edit password, each where it is used. */
    @Test
    public void operationalSettingsShowSpeakAndSearchAsSet() {
        settings("Application", "Operational settings", "Animal info settings", "Pregnant");
        addField("Group");
        back();
        tap("Text to speech parameters");
        tap("Animal info");
        tap("Pregnant");
        addField("Group");
        back();
        back();
        tap("Animal number");
        tap("Animal name");
        tap("First scanned first on list");
        tap("Last scanned first on list");
        tap("Click to set the password");
        enter(R.id.dialog_change_password_new, "4321");
        enter(R.id.dialog_change_password_confirm, "4321");
        click(R.id.dialog_change_password_save);
        settings("Application", "Device settings");
        toggle("Text to speech");

        home();
        type("Bella");
        AppTestSupport.waitFor(() -> app.findViewById(R.id.fragment_animal_card_general_list) != null);
        ListView info = app.findViewById(R.id.fragment_animal_card_general_list);
        View last = info.getAdapter().getView(info.getAdapter().getCount() - 1, null, info);
        assertEquals("Group|Milking|", texts(last));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().contains("Milking"));

        home();
        tap(app.getString(R.string.batch_mode));
        tap("Notes");
        tap(app.getString(R.string.live));
        ((FormFragment) currentFragment(app)).onAcceptClick(); // the note form's accept button
        settle();
        type("Bella");
        type("Molly");
        assertTrue(texts(currentFragment(app).getView()).contains("|Molly - 2|Bred|Bella - 1|"));

        workerMode("Health", "Molly");
        tap("Treatment");
        tap("Mastitis standard");
        click(R.id.item_drug_edit);
        enter(R.id.dialog_text_input_field, "4321");
        click(R.id.dialog_text_input_accept);
        assertNotNull(shown("Edit Drug Usage"));
    }

    /** J59: the reader picked from the paired devices is the one whose scans the app takes. */
    @Test
    public void rfidReaderSettingsConnectThePickedPairedReader() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice reader = adapter.getRemoteDevice("00:07:80:41:70:01");
        shadowOf(reader).setName("RS420 00417");
        shadowOf(reader).setUuids(new ParcelUuid[]{new ParcelUuid(RfidStick.SERIAL_PORT)});
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        shadowOf(adapter).setEnabled(true);
        RfidStick stick = new RfidStick("RS420 00417");
        stick.linkTo(shadowOf(reader.createRfcommSocketToServiceRecord(RfidStick.SERIAL_PORT)).getInputStreamFeeder());

        settings("RFID reader");
        toggle("Use RFID reader");
        tap("Click and select values");
        tap("RS420 00417 00:07:80:41:70:01");
        home();
        stick.scan("982000372721003");
        AppTestSupport.waitFor(() -> currentFragment(app) instanceof AnimalCardFragment);
        assertTrue(texts(currentFragment(app).getView()).startsWith("Fresh|"));
    }

    /** Sets the one-day sync time with the sync settings' time picker. */
    void syncTime(String shown, int hour, int minute) {
        tap(shown);
        Dialog picker = AppTestSupport.latestDialog();
        AppTestSupport.find(picker.getWindow().getDecorView(), RadialPickerLayout.class).setTime(hour, minute);
        picker.findViewById(com.fourmob.datetimepicker.R.id.done_button).performClick();
        settle();
    }

    /** The wake-up alarm that the daily sync keeps set goes off. */
    void wakeUp() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getApplication().getSystemService(Context.ALARM_SERVICE));
        app.sendBroadcast(shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        settle(1000);
    }

    /** J60: the daily sync, woken by its alarm, runs only once the set time has come. */
    @Test
    public void oneDaySyncTimeIsWhenTheDailySyncRuns() {
        // the last one-day sync ran yesterday
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        Preferences.setLastOneDaySync(yesterday);
        settings("Sync");
        syncTime("01:00 AM", 23, 59);
        Calendar now = Calendar.getInstance();
        boolean lastMinute = now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) == 59;
        wakeUp();
        assertEquals(lastMinute, Preferences.getLastOneDaySync() != yesterday);

        syncTime("11:59 PM", 0, 0);
        wakeUp();
        AppTestSupport.waitFor(() -> Preferences.getLastOneDaySync() > yesterday, 60000);
    }

    /** J61: a preferences file written into the Bluetooth folder is offered by MainActivity and imported. */
    @Test
    public void preferencesReceivedOverBluetoothAreImported() throws Exception {
        // another device's export, received into the Bluetooth folder
        Preferences.setAppDateFormatIndex(DatePatternSettings.YMD);
        File received = new File(Environment.getExternalStorageDirectory(), "bluetooth/" + EXPORT);
        received.getParentFile().mkdirs();
        Files.move(Preferences.exportPreferences().toPath(), received.toPath());
        Preferences.setAppDateFormatIndex(DatePatternSettings.DMY);

        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        app.sendBroadcast(on);
        settle();
        Intent start = shadowOf(app.getApplication()).getNextStartedService();
        BluetoothFilesObserver observer = Robolectric.buildService(BluetoothFilesObserver.class, start).create().startCommand(0, 1).get();
        // the events the system reports while the Bluetooth share app writes the file
        FileObserver folder = ReflectionHelpers.<List<FileObserver>>getField(observer, "observers").get(0);
        for (int event : new int[]{FileObserver.CREATE, FileObserver.CLOSE_WRITE, FileObserver.MODIFY, FileObserver.MODIFY, FileObserver.CLOSE_WRITE}) {
            folder.onEvent(event, EXPORT);
        }
        Intent open = shadowOf(app.getApplication()).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, open);
        settle();
        click(R.id.dialog_text_input_accept);

        assertFalse(received.exists());
        home();
        assertTrue(texts(currentFragment(app).getView()).matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d .*"));
    }

    /** J62: request logging, logs by e-mail, clearing them, the database export and the low-space warning. */
    @Test
    public void debugSettingsLogMailClearExportAndWarnOfLowSpace() throws Exception {
        settings("Debug mode");
        toggle("Log requests");
        home();
        tap("Sync");
        File log = new File(Environment.getExternalStorageDirectory(), "DelPro/" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".txt");
        AppTestSupport.waitFor(() -> new String(readAll(log)).contains("&lt;object name=\"Herd\""));

        settings("Debug mode");
        tap("Send logs by e-mail");
        tap(log.getName());
        click(R.id.dialog_text_input_accept);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertArrayEquals(DelProTouchApplication.DEBUG_MAILS, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap("Clear log files");
        assertFalse(log.exists());
        tap("Export database");
        File copy = new File(Environment.getExternalStorageDirectory(), "DelPro/delpro_base.realm");
        AppTestSupport.waitFor(copy::exists);

        toggle("Low space warning");
        tap("Warn below 200 MB");
        enter(R.id.dialog_text_input_field, "100000000");
        click(R.id.dialog_text_input_accept);
        long free = FreeSpacUtils.getFreeSpace();
        AppTestSupport.startMainActivity();
        // the disk's free space may pass a whole MB while the app starts: the figure is the one before or after
        String shown = AppTestSupport.dialogMessage();
        assertTrue(shown, shown.equals(app.getString(R.string.low_space_dialog_content, free))
                || shown.equals(app.getString(R.string.low_space_dialog_content, FreeSpacUtils.getFreeSpace())));
    }

    static byte[] readAll(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /** One finger on the game at (x, y). */
    static void touch(View game, int action, float x, float y) {
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags a bucket by its middle to (x, y) for its middle. */
    static void drag(View game, RectF bucket, float x, float y) {
        touch(game, MotionEvent.ACTION_DOWN, bucket.centerX(), bucket.centerY());
        touch(game, MotionEvent.ACTION_MOVE, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
    }

    /** Milks the teats until a drop falls, and lets it fall. */
    static void milk(View game, RectF teats) {
        touch(game, MotionEvent.ACTION_DOWN, teats.left + 1, teats.top + 1);
        for (int i = 0; i < 11; i++) {
            touch(game, MotionEvent.ACTION_MOVE, teats.left + 1, teats.top + 1);
        }
        touch(game, MotionEvent.ACTION_UP, teats.left + 1, teats.top + 1);
        AppTestSupport.advance(600);
    }

    /** J63: ten taps on the server screen open the game; the head moos and the pin 2017 unlocks. */
    @Test
    public void tenTapsOnTheServerScreenOpenTheUnlockGame() {
        String moo = "android.resource://" + app.getPackageName() + "/" + R.raw.moo;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(moo), new ShadowMediaPlayer.MediaInfo(800, 0));
        settings("Server");
        for (int i = 0; i < 10; i++) {
            click(R.id.fragment_set_server_host);
        }
        Intent unlock = shadowOf(app).getNextStartedActivity();
        UnlockActivity game = Robolectric.buildActivity(UnlockActivity.class, unlock).setup().visible().get();
        View cow = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        RectF head = ReflectionHelpers.getField(cow, "mHead");
        touch(cow, MotionEvent.ACTION_DOWN, head.centerX(), head.centerY());
        MediaPlayer player = ReflectionHelpers.getField(game, "mMediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // the pin 2017: each bucket goes under the teats for its drops and back
        RectF teats = ReflectionHelpers.getField(cow, "mTitsArea");
        RectF drop = ReflectionHelpers.getField(cow, "mMilk");
        RectF[] buckets = ReflectionHelpers.getField(cow, "mBucketsPosition");
        int[][] digits = {{3, 7}, {2, 1}, {0, 2}};
        for (int[] digit : digits) {
            RectF bucket = buckets[digit[0]];
            float x = bucket.centerX(), y = bucket.centerY();
            drag(cow, bucket, drop.centerX(), drop.bottom + 1 + bucket.height() / 2);
            for (int i = 0; i < digit[1]; i++) {
                milk(cow, teats);
            }
            drag(cow, bucket, x, y);
        }
        settle();
        assertEquals(game.getString(R.string.pin_correct), AppTestSupport.dialogMessage());
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    /** On a screen much wider than the cow, the teats stay on the cow that the game draws centred. */
    @Test
    @Config(qualifiers = "w1000dp-h600dp")
    public void theTeatsStayOnTheCentredCowOnAWideScreen() {
        UnlockActivity game = Robolectric.buildActivity(UnlockActivity.class).setup().visible().get();
        View cow = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ReflectionHelpers.getField(cow, "mCowBitmap");
        float left = (cow.getWidth() - bitmap.getWidth()) / 2f;
        RectF teats = ReflectionHelpers.getField(cow, "mTitsArea");
        assertTrue(teats.toString(), new RectF(left, 0, left + bitmap.getWidth(), bitmap.getHeight()).contains(teats));
    }
}
