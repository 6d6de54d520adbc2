/*
 * Tests of the send queue kept by CreateUpdateHandlerKt. A created heat must reach the gateway,
 * and the local row must end with the guid the server shows. An updated heat code must be sent
 * without leaving an extra local row. Off Wi-Fi the item stays queued, and a freshly built
 * SendStack reads it back. With a different farm guid nothing is sent and the item stays queued.
 */
package com.bralador.delprotouch.sync;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 18: the send queue takes created and updated events to the gateway, only on Wi-Fi and only to the farm's own gateway. */
@RunWith(RobolectricTestRunner.class)
public class SendQueueTest {
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    /**
     * Guid of a heat the synced data already holds; the update test loads it with findFirst.
     */
    static final String DAISY_HEAT = "e1000000-0000-4000-8000-000000000002";
    static final String SIGN_3 = "<object name=\"HeatEvent\"><property name=\"*\"/><where><equal name=\"HeatSign\">3</equal></where></object>";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void createdHeatReachesTheServerAndTakesItsKey() {
        AppTestSupport.startSyncedApp();
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(DAISY);
        event.setHeatSign("3");
        event.setHeatCode("1");
        event.setHeatDateTime(DateParser.getFormDate(new Date(), HeatEventObject.class, true));
        CreateUpdateHandlerKt.create(event, DAISY);
        // Both conditions are polled: an empty queue alone could come before the server shows the
        // event.
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty() && !AppTestSupport.serverData(SIGN_3).contains("<ddmData />"));
        AppTestSupport.settle();

        String server = AppTestSupport.serverData(SIGN_3);
        Realm realm = Realm.getDefaultInstance();
        HeatEventObject local = realm.where(HeatEventObject.class).equalTo("heatSign", "3").findFirst();
        // The server response is the failure message; it must contain the local row's guid, so
        // both sides share one key.
        assertTrue(server, server.contains(">" + local.objectGuid + "<"));
        // Exactly one local sign-3 heat: taking the server's key must not leave a second copy.
        assertEquals(1, realm.where(HeatEventObject.class).equalTo("heatSign", "3").count());
        assertFalse(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().isPending());
        realm.close();
    }

    @Test
    public void updatedHeatCodeReachesTheServer() {
        AppTestSupport.startSyncedApp();
        Realm realm = Realm.getDefaultInstance();
        HeatEventObject last = realm.where(HeatEventObject.class).equalTo("objectGuid", DAISY_HEAT).findFirst();
        CreateUpdateHandlerKt.copyAndSaveHeatEvent(last, realm);
        // The update is built from a copy, so changing its code does not touch the managed row
        // directly.
        HeatEventObject update = last.copy();
        update.setHeatCode("1");
        CreateUpdateHandlerKt.update(update, HeatEventObject.class);
        String query = "<object name=\"HeatEvent\"><property name=\"*\"/><where><equal name=\"ObjectGuid\">" + DAISY_HEAT + "</equal></where></object>";
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty() && AppTestSupport.serverData(query).contains("\"HeatCode\">1<"));
        AppTestSupport.settle();
        assertEquals("1", realm.where(HeatEventObject.class).equalTo("objectGuid", DAISY_HEAT).findFirst().heatCode);
        // After the send, no row may remain under the heat's guid with "UPDATE" appended.
        assertEquals(0, realm.where(HeatEventObject.class).equalTo("objectGuid", DAISY_HEAT + "UPDATE").count());
        realm.close();
    }

    @Test
    public void queueWaitsOffWifiAndSurvivesARestart() {
        AppTestSupport.startSyncedApp();
        AppTestSupport.mobileNetwork();
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(DAISY);
        event.setHeatSign("3");
        CreateUpdateHandlerKt.create(event, DAISY);
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().size() == 1);
        AppTestSupport.settle();

        // A new SendStack reads the queue back from storage, standing in for a restart of the app.
        ActorObject restored = new SendStack().getItems().get(0);
        assertEquals(DAISY, restored.getAnimalGuid());
        assertEquals("3", ((HeatEventObject) restored.getRequestObject()).heatSign);
        assertEquals(ActionType.SendCreate, restored.getActionType());
        // While off Wi-Fi the gateway still holds no sign-3 heat.
        assertTrue(AppTestSupport.serverData(SIGN_3).contains("<ddmData />"));
    }

    @Test
    public void queueSendsNothingToTheGatewayOfAnotherFarm() {
        AppTestSupport.startSyncedApp();
        // A farm guid different from the gateway's; the queue must refuse to send there.
        Preferences.setFarmGuid("00000000-0000-4000-8000-000000000000");
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(DAISY);
        event.setHeatSign("3");
        CreateUpdateHandlerKt.create(event, DAISY);
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().size() == 1);
        // Settling a full second gives a send time to happen before the check that none did.
        AppTestSupport.settle(1000);

        assertEquals(1, CreateUpdateHandlerKt.getStack().getItems().size());
        assertTrue(AppTestSupport.serverData(SIGN_3).contains("<ddmData />"));
    }
}
