/*
 * Checks that a timestamp sync, started from the main screen's sync button or from the
 * TimestampReceiver alarm, brings server changes into Realm. Each test edits gateway data after
 * startSyncedApp, triggers the sync and waits for it to end. The button test waits for the sync
 * dialog to close. The alarm test polls Realm for the new name.
 */
package com.bralador.delprotouch.sync;

import android.app.AlarmManager;
import android.content.Context;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.TimestampReceiver;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: timestamp sync from the main screen's sync button and from its alarm. */
@RunWith(RobolectricTestRunner.class)
public class TimestampSyncTest {
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void syncButtonBringsTheServersChangesAndClosesItsDialog() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        AppTestSupport.serverUpdate("<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>");
        // Two objects are created in one call: a sign-3 heat and a diagnosis and treatment event
        // for the same animal.
        AppTestSupport.serverCreate("<object name=\"HeatEvent\"><property name=\"Animal\">" + DAISY + "</property><property name=\"HeatSign\">3</property><property name=\"HeatDateTime\">2030-01-01T06:00:00.000Z</property></object>"
                + "<object name=\"DiagnosesAndTreatmentEvent\"><property name=\"Animal\">" + DAISY + "</property><property name=\"Diagnosis\">2</property><property name=\"Treatment\">2</property></object>");

        AppTestSupport.clickSync(activity.findViewById(R.id.fragment_main_sync));
        // The dialog is taken right after the click; its closing marks the end of the sync.
        android.app.Dialog dialog = AppTestSupport.latestDialog();
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        AppTestSupport.settle();

        Realm realm = Realm.getDefaultInstance();
        assertEquals("Daisy May", realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        assertEquals(1, realm.where(HeatEventObject.class).equalTo("heatSign", "3").count());
        assertEquals(1, realm.where(DiagnosesAndTreatmentEventObject.class).equalTo("animal", DAISY).count());
        // Drug usages must match the server's count.
        assertEquals(AppTestSupport.serverCount("HealthEventDrugUsage"), realm.where(HealthEventDrugUsageObject.class).count());
        realm.close();
    }

    @Test
    public void alarmRunsTheSync() {
        AppTestSupport.startSyncedApp();
        AppTestSupport.serverUpdate("<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>");
        ShadowAlarmManager.ScheduledAlarm alarm = AppTestSupport.alarmFor(TimestampReceiver.class);
        // The alarm repeats every sync delay in minutes; for example a delay of 15 gives 15 * 60 *
        // 1000 = 900,000 ms.
        assertEquals(Preferences.getSyncDelay() * 60 * 1000, alarm.getIntervalMs());
        AppTestSupport.fireAlarm(TimestampReceiver.class);
        Realm realm = Realm.getDefaultInstance();
        // The alarm's sync is asynchronous, so Realm is polled until the new name shows up.
        AppTestSupport.waitFor(() -> {
            return "Daisy May".equals(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        });
        realm.close();
    }
}
