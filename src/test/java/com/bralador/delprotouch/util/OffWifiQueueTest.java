/*
 * Each test first calls queueTreatmentOffWifi, which starts a synced app, switches it to mobile
 * data, queues one lameness treatment for Daisy, and waits until the warning dialog shows. That
 * helper also fills the activity, notifications and warning fields that the assertions read. One
 * test dismisses the dialog, clears the notifications and moves the clock forward to see both
 * return. The other turns Wi-Fi on and waits for the treatment to reach the gateway and for every
 * warning to go. tearDown empties the send stack and stops the gateway after each test.
 */
package com.bralador.delprotouch.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralador.delprotouch.AppTestSupport.dialogMessage;
import static com.bralador.delprotouch.AppTestSupport.latestDialog;
import static com.bralador.delprotouch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A treatment recorded off Wi-Fi waits in the send queue: the app warns about it (J65) until a change
 * to Wi-Fi sends the queue (J66).
 */
@RunWith(RobolectricTestRunner.class)
public class OffWifiQueueTest {
    /**
     * ObjectGuid of the animal the treatment is for. The Wi-Fi test also looks for it in the
     * server's answer to prove the treatment arrived.
     */
    private static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    private MainActivity activity;
    private NotificationManager notifications;
    private String warning;

    @After
    public void tearDown() {
        CreateUpdateHandlerKt.clearStack();
        // Waits until the stack reports no items before the gateway stops, so the next test starts
        // with an empty queue.
        waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty());
        AppTestSupport.stopGateway();
    }

    /** Synced app, then on mobile data, a lameness treatment for Daisy recorded; returns once the warning shows. */
    private void queueTreatmentOffWifi() {
        activity = AppTestSupport.startSyncedApp();
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Mobile data must be on before create, so the treatment waits in the queue instead of
        // going out at once.
        AppTestSupport.mobileNetwork();
        DiagnosesAndTreatmentEventObject treatment = new DiagnosesAndTreatmentEventObject();
        treatment.setAnimal(DAISY);
        treatment.diagnosis = "LAME";
        treatment.ailmentDateTime = DateParser.getFormDate(new Date(), DiagnosesAndTreatmentEventObject.class, true);
        CreateUpdateHandlerKt.create(treatment, DAISY);
        // Taken from the string resource, so the checks follow whatever text the app shows.
        warning = activity.getString(R.string.healt_event_in_stack_warning);
        // latestDialog can be null before any dialog exists, so it is checked before isShowing and
        // the message.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && warning.equals(dialogMessage()));
    }

    @Test
    public void queuedTreatmentOffWifiIsWarnedOfNowAndAgainTenMinutesLater() {
        queueTreatmentOffWifi();
        // The warning also posts a notification with id 123.
        assertNotNull(shadowOf(notifications).getNotification(123));
        android.app.Dialog first = latestDialog();
        // Both signs of the warning are removed here, so the checks after the clock jump pass only
        // if the app raises them again.
        first.dismiss();
        notifications.cancelAll();

        // 10 × 60 × 1000 = 600000 ms, ten minutes of app time.
        AppTestSupport.advance(10 * 60 * 1000);

        // A different Dialog object proves a new warning was built, not the dismissed one shown
        // again.
        assertNotSame(first, latestDialog());
        assertTrue(latestDialog().isShowing());
        assertEquals(warning, dialogMessage());
        assertNotNull(shadowOf(notifications).getNotification(123));
    }

    @Test
    public void changeToWifiSendsTheQueuedTreatmentAndEndsTheWarning() {
        queueTreatmentOffWifi();

        AppTestSupport.wifiOn();
        // The broadcast delivers the network change to the app.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Asks for every property of each DiagnosesAndTreatmentEvent whose Diagnosis is LAME.
        // Daisy's guid appears in the answer only if the queued treatment was stored.
        String query = "<object name=\"DiagnosesAndTreatmentEvent\"><property name=\"*\"/><where><equal name=\"Diagnosis\">LAME</equal></where></object>";
        // The server must hold the treatment and the local stack must be empty; either alone is
        // not enough.
        waitFor(() -> AppTestSupport.serverData(query).contains(DAISY) && CreateUpdateHandlerKt.getStack().getItems().isEmpty());
        waitFor(() -> !latestDialog().isShowing() && shadowOf(notifications).size() == 0);
    }
}
