/*
 * Tests of the daily full reload, started either from the drawer or from the WakeReceiver alarm,
 * and of its failure path. startFromDrawer opens the menu item and confirms its dialog. Callers
 * then wait on DailySync's isWorking flag. backup builds the path of the copy kept during a run: a
 * success must delete it, and a failure must restore the base file from it and restart at
 * SplashActivity. After each test the gateway stops and releaseExit undoes trapExit.
 */
package com.bralador.delprotouch.sync;

import android.content.DialogInterface;
import android.os.Environment;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.SyncSettingsObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.WakeReceiver;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 16: the daily full reload from the drawer, its alarm (once a day, from the set time on), and the restore of its backup copy when it fails. */
@RunWith(RobolectricTestRunner.class)
public class DailySyncTest {
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    /**
     * Server-side rename whose arrival in Realm shows that a reload actually ran.
     */
    static final String RENAME = "<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
        // Undoes trapExit from the failure test, so the exit hook does not carry over to the next
        // test.
        AppTestSupport.releaseExit();
    }

    /**
     * Only starts the run; it does not wait for it, so callers poll DailySync afterwards.
     */
    static void startFromDrawer(MainActivity activity) {
        AppTestSupport.clickMenu(activity, MenuAdapter.MenuItem.DailySync);
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    static File backup() {
        // Location of the copy of the database taken during a run: absent after success, present
        // after failure.
        return new File(Environment.getExternalStorageDirectory() + "/DelPro", "delpro_base_copy.realm");
    }

    @Test
    public void drawerDailySyncReloadsEveryTableFromTheServer() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        AppTestSupport.serverUpdate(RENAME);
        Realm realm = Realm.getDefaultInstance();
        // A local-only SortArea row; the count check below holds only if the reload leaves no such
        // extra rows behind.
        realm.beginTransaction();
        SortAreaObject gone = new SortAreaObject();
        gone.key = 99;
        realm.insertOrUpdate(gone);
        realm.commitTransaction();
        // Restricts the sync to data group "1", which the milk setting and daily counts below
        // depend on.
        Preferences.setSyncDataGroup(Collections.singletonList(new SyncSettingsObject("Group 1", "1")));

        startFromDrawer(activity);
        AppTestSupport.waitFor(() -> !DailySync.Companion.getInstance().isWorking());
        AppTestSupport.settle();

        assertEquals("Daisy May", realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        assertEquals(AppTestSupport.serverCount("SortArea"), realm.where(SortAreaObject.class).count());
        CodeSetObject breeds = new CodeSetProvider(realm).getCodeSet(CodeSets.Breed);
        // Items are compared by position: index 1 of the Breed code set must read Jersey.
        assertEquals("Jersey", breeds.getItems().get(1).text);
        assertEquals(3, realm.where(CodeSetObject.class).count());
        // the settings and milkings of every animal of the synced group 1, the last one's too
        assertEquals(AppTestSupport.serverCount("AnimalMilkSetting"), realm.where(AnimalMilkSettingObject.class).count());
        assertEquals(AppTestSupport.serverCount("AnimalDaily"), realm.where(AnimalDailyObject.class).count());
        // A successful run removes its backup copy.
        assertFalse(backup().exists());
        realm.close();
    }

    @Test
    public void alarmStartsTheDailySyncWhenItsTimeHasCome() {
        AppTestSupport.startSyncedApp();
        AppTestSupport.serverUpdate(RENAME);
        // A sync time of 00:00 means the set time has always passed by the time the alarm fires.
        Preferences.setOneDatSyncTime("00:00");
        AppTestSupport.fireAlarm(WakeReceiver.class);
        Realm today = Realm.getDefaultInstance();
        // The first alarm leaves the old name, so no reload ran yet.
        assertEquals("Daisy", today.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        today.close();

        // Moving the last daily sync one day back (24 * 3600 * 1000 = 86,400,000 ms) lets the next
        // alarm start the reload.
        Preferences.setLastOneDaySync(System.currentTimeMillis() - 24 * 3600 * 1000L);
        AppTestSupport.fireAlarm(WakeReceiver.class);
        AppTestSupport.waitFor(() -> !DailySync.Companion.getInstance().isWorking());
        AppTestSupport.settle();

        Realm realm = Realm.getDefaultInstance();
        assertEquals("Daisy May", realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        realm.close();
    }

    @Test
    public void failedDailySyncRestoresTheBackupAndRestartsTheApp() throws Exception {
        MainActivity activity = AppTestSupport.startSyncedApp();
        // Snapshot of the base file, compared at the end to prove the restore put back the same
        // bytes.
        byte[] before = Files.readAllBytes(new File(DelProTouchApplication.BASE_PATH).toPath());
        // Intercepts the app's exit call so it can be counted instead of ending the test process.
        AppTestSupport.trapExit();

        startFromDrawer(activity);
        // Waiting until the run has started before stopping the gateway makes it fail partway
        // through rather than refuse to start.
        AppTestSupport.waitFor(() -> DailySync.Companion.getInstance().isWorking());
        AppTestSupport.stopGateway();
        // The failure path must call exit exactly once.
        AppTestSupport.waitFor(() -> AppTestSupport.exitCalls() == 1);

        assertTrue(backup().exists());
        assertArrayEquals(before, Files.readAllBytes(new File(DelProTouchApplication.BASE_PATH).toPath()));
        AppTestSupport.waitForStartedActivity(com.bralador.delprotouch.activity.SplashActivity.class);
    }
}
