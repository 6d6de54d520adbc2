/*
 * Robolectric tests on a 400x640 dp screen that start the app as a user would and check which
 * screen it lands on and what it shows. Each test gets a gateway from AppTestSupport before it
 * runs and loses it afterwards, and every helper not declared here comes from that class.
 * syncedDevice builds the common starting state; status and register read and drive the
 * registration screen. The licence cases are told apart by the text on that screen and by
 * Preferences.getValidationStatus: a refused product code leaves 4, and a refused stored code
 * leaves 7.
 */
package com.bralador.delprotouch;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;

import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.activity.RegistrationActivity;
import com.bralador.delprotouch.dataprovider.FarmProvider;
import com.bralador.delprotouch.fragment.LoginFragment;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.fragment.SetServerFragment;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.UserObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.Preferences;
import com.crashlytics.android.Crashlytics;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import static com.bralador.delprotouch.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-9 (app start, licence, registration, demo, the main shell, login, logout, language), each run from the
 * app's launcher against the licence stand-in, which refuses every code; then the licence routing rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp")
public class AppStartTest {

    @Before
    public void gateway() {
        // Runs before each test body, so the gateway exists when syncedDevice reads its port.
        startGateway();
    }

    @After
    public void stop() {
        // Also runs after emptyProductCodeIsRefusedWithoutAskingTheServer, which has already
        // stopped the gateway, so stopGateway is called twice there.
        stopGateway();
        releaseExit();
    }

    /** A licensed device set up against the stand-in with its users (one hidden) and a group synced; user 1 logged in if logIn. */
    static void syncedDevice(boolean logIn) {
        licensedDevice();
        // Points the app's server settings at the local gateway on the port it got for this test.
        Preferences.setServerAddress("localhost");
        Preferences.setServerPort(String.valueOf(gatewayPort()));
        AnimalGroupObject group = new AnimalGroupObject();
        group.key = 1;
        group.name = "Milking";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // One transaction stores users 1 and 2 as visible, user 3 as hidden, and group 1 named
        // Milking.
        realm.insertOrUpdate(Arrays.asList(user(1, "anna", false), user(2, "piet", false), user(3, "old", true), group));
        realm.commitTransaction();
        // Each Realm.getDefaultInstance call needs a matching close; this one closes the instance
        // opened above.
        realm.close();
        // The login is written straight into Preferences, skipping the login screen; job6 then
        // finds anna in the drawer.
        if (logIn) {
            Preferences.setLoggedUserId(1);
            Preferences.setLoggedUserName("anna");
        }
    }

    static UserObject user(int id, String name, boolean hidden) {
        UserObject user = new UserObject();
        user.userId = id;
        user.userName = name;
        user.isHidden = hidden;
        return user;
    }

    static String status(Activity registration) {
        return ((android.widget.TextView) registration.findViewById(R.id.activity_registration_status)).getText().toString();
    }

    static void register(Activity registration, String code) {
        find(registration.findViewById(R.id.activity_registration_product_code), EditText.class).setText(code);
        registration.findViewById(R.id.activity_registration_register_btn).performClick();
        // Waits until the status text is not empty, so this relies on the text starting empty; a
        // status already shown would end the wait at once.
        waitFor(() -> status(registration).length() > 0);
    }

    @Test
    public void job1_processStartSetsUpPreferencesRealmCrashReportingAndTheLocaleReceiver() {
        assertSame(RuntimeEnvironment.getApplication(), DelProTouchApplication.getInstance());
        assertNotNull(DelProTouchApplication.preferences);
        assertNotNull(Crashlytics.getInstance());
        assertTrue(DelProTouchApplication.BASE_PATH.endsWith("/delpro.realm"));
        // A fresh install reads -1 before any licence check.
        assertEquals(-1, Preferences.getValidationStatus());
        // Changing the locale must leave an alarm aimed at MainActivity once pending work has
        // settled.
        LocaleUtil.setCurrentLocale(RuntimeEnvironment.getApplication(), Locale.FRENCH);
        settle();
        assertNotNull(alarmFor(MainActivity.class));
    }

    @Test
    public void job2_splashSendsALicensedDeviceToMainWhichAsksForTheServer() {
        licensedDevice();
        Activity shown = launch();
        // With only licensedDevice, the splash goes to MainActivity, which shows
        // SetServerFragment.
        assertTrue(currentFragment((MainActivity) shown) instanceof SetServerFragment);
    }

    @Test
    public void job2_splashAsksTheServerAboutAStoredCodeAndItsRefusalSendsToRegistration() {
        licensedDevice();
        // A stored product code and farm guid make the splash ask the server; its refusal leaves
        // status 7 and the not-registered text.
        Preferences.setProductCode("ABCD-1234");
        Preferences.setFarmGuid("3f2b8c1e-6a4d-4e2f-9b7a-1c5d8e9f0a21");
        Activity shown = launch();
        assertEquals("This device is not registered.", status(shown));
        assertEquals(7, Preferences.getValidationStatus());
    }

    @Test
    public void job3_registerAProductCodeTheServerRefuses() {
        Activity registration = launch();
        // Compared as lists, so the permissions must be requested in the annotation's order.
        assertEquals(Arrays.asList(RegistrationActivity.class.getAnnotation(com.lalosoft.easypermission.RegisterPermission.class).permissions()),
                Arrays.asList(shadowOf(registration).getLastRequestedPermission().requestedPermissions));
        register(registration, "ABCD-1234");
        assertEquals("Invalid product code", status(registration));
        // A refused code leaves status 4 and no licence.
        assertEquals(4, Preferences.getValidationStatus());
        assertFalse(Preferences.isLicensed());
    }

    @Test
    public void job4_demoModeOpensTheBundledDemoBaseWithItsDatesMovedToNowAndItsAnimalList() {
        Activity registration = launch();
        registration.findViewById(R.id.activity_registration_demo_btn).performClick();
        MainActivity main = (MainActivity) follow(startActivity(MainActivity.class, waitForStartedActivity(MainActivity.class)));
        assertTrue(currentFragment(main) instanceof LoginFragment);
        assertTrue(Preferences.isDemo());
        Realm realm = Realm.getDefaultInstance();
        assertEquals("Demo Farm", new FarmProvider(realm).getFarm().getName());
        // Animal 101's last heat date is read from the demo base to check that its dates were
        // shifted.
        long heat = DateParser.parseToDateTime(realm.where(AnimalObject.class).equalTo("number", "101").findFirst().lastHeatDate).getTime();
        realm.close();
        // Days since that heat must be within one of 18. For example, 18.4 or 17.2 days pass,
        // while 19.2 fails.
        assertEquals(18, (System.currentTimeMillis() - heat) / 86400000.0, 1);

        login(main, 1);
        main.findViewById(R.id.fragment_main_animal_list_btn).performClick();
        settle();
        // The list of visible texts is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("Animals: 3", "101", "Bred", "91", "Days to dry off", "Days to calving")));
    }

    @Test
    public void job5_licenceStatusFromTheDrawerValidatesAndTheRefusalRestartsTheApp() {
        syncedDevice(true);
        Activity main = launch();
        openDrawer(main);
        // Taps the drawer entry whose text is 30; the refusal then counts one exit call and the
        // app lands on registration.
        clickText(main, "30");
        Activity shown = follow(main);
        assertEquals(1, exitCalls());
        assertTrue(shown instanceof RegistrationActivity);
        assertEquals("This device is not registered.", status(shown));
    }

    @Test
    public void job6_mainScreenGreetsAndShowsHomeWithDrawerSearchAndSync() {
        syncedDevice(true);
        Preferences.setUseTextToSpeech(true);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        Activity main = launch();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is called by hand with SUCCESS, and the greeting is then expected as the last
        // spoken text.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Herd companion", tts.getLastSpokenText());
        assertTrue(currentFragment((MainActivity) main) instanceof MainFragment);
        openDrawer(main);
        assertTrue(texts(main).containsAll(Arrays.asList("anna", "Search", "Home", "Settings", "30", "Daily sync", "Sync", "Log out", "1.1.41")));
    }

    @Test
    public void job7_logInAsAUserPickedFromTheListWithoutHiddenUsersAndBreeders() {
        MainActivity main = startUnsyncedApp();
        firstSync(main);
        assertTrue(currentFragment((MainActivity) main) instanceof LoginFragment);
        main.findViewById(R.id.fragment_login_user).performClick();
        settle();
        ListView users = latestDialog().findViewById(R.id.dialog_form_list_list);
        // Only two users reach the picker; piet is then chosen and logged in as id 2.
        assertEquals(2, users.getCount());
        clickText(latestDialog().getWindow().getDecorView(), "piet");
        main.findViewById(R.id.fragment_login_ok).performClick();
        settle();
        assertTrue(currentFragment((MainActivity) main) instanceof MainFragment);
        assertEquals(2, Preferences.getLoggedUserId());
        openDrawer(main);
        assertTrue(texts(main).contains("piet"));
    }

    @Test
    public void job8_logOutFromTheDrawer() {
        syncedDevice(true);
        Activity main = launch();
        openDrawer(main);
        clickText(main, "Log out");
        assertTrue(currentFragment((MainActivity) main) instanceof LoginFragment);
        // Logging out sets the stored user id to -1.
        assertEquals(-1, Preferences.getLoggedUserId());
    }

    @Test
    public void job9_changingTheLanguageRestartsTheUiInIt() {
        syncedDevice(true);
        Activity main = launch();
        openDrawer(main);
        clickText(main, "Settings");
        clickText(main, "Application");
        clickText(main, "Device settings");
        // The language row shows the current language, English; tapping it opens the picker
        // dialog.
        clickText(main, "English");
        clickText(latestDialog().getWindow().getDecorView(), "French");
        Activity restarted = follow(main);
        // The old activity finishes, and the restarted one shows French labels both on its screen
        // and in its drawer.
        assertTrue(main.isFinishing());
        assertTrue(texts(restarted).containsAll(Arrays.asList("Accueil", "Mode lot", "Liste des animaux")));
        openDrawer(restarted);
        assertTrue(texts(restarted).containsAll(Arrays.asList("Paramètres", "Synchronisation quotidienne", "Se déconnecter")));
    }

    @Test
    public void validLicenceWithoutRemainingDaysGoesToRegistration() {
        licensedDevice();
        // A licensed device with zero remaining days is sent to registration.
        Preferences.setRemianingDays(0);
        assertTrue(launch() instanceof RegistrationActivity);
    }

    @Test
    public void validatedDeviceGoesToMainWithoutRemainingDays() {
        licensedDevice();
        // Status 8 lets the device into MainActivity even with zero days left.
        Preferences.setValidationStatus(8);
        Preferences.setRemianingDays(0);
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void statusTwelveRegistersTheDeviceAgainInsteadOfValidating() {
        licensedDevice();
        // With status 12 and a stored code, the splash registers again: the result is job3's text
        // and status 4, not job2's status 7.
        Preferences.setValidationStatus(12);
        Preferences.setProductCode("ABCD-1234");
        Preferences.setFarmGuid("3f2b8c1e-6a4d-4e2f-9b7a-1c5d8e9f0a21");
        Activity shown = launch();
        assertEquals("Invalid product code", status(shown));
        assertEquals(4, Preferences.getValidationStatus());
    }

    @Test
    public void emptyProductCodeIsRefusedWithoutAskingTheServer() {
        // The gateway is stopped first, so the refusal of an empty code cannot have come from a
        // server.
        stopGateway();
        Activity registration = launch();
        register(registration, "");
        assertEquals("Invalid product code", status(registration));
    }
}
