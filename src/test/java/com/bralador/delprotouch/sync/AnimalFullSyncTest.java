package com.bralador.delprotouch.sync;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.enums.ListType;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Job 17: refresh one animal from the gateway on its card. */
@RunWith(RobolectricTestRunner.class)
public class AnimalFullSyncTest {
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void refreshOnTheCardReloadsTheAnimalAndReopensTheCard() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        AppTestSupport.serverUpdate("<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>");
        AppTestSupport.serverCreate("<object name=\"HeatEvent\"><property name=\"Animal\">" + DAISY + "</property><property name=\"HeatSign\">3</property><property name=\"HeatDateTime\">2030-01-01T06:00:00.000Z</property></object>");
        Realm realm = Realm.getDefaultInstance();
        AppTestSupport.open(activity, AnimalCardFragment.newInstance(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst(), null, ListType.AllAnimals));
        Object card = AppTestSupport.currentFragment(activity);

        activity.findViewById(R.id.bottom_bar_animal_refresh).performClick();
        AppTestSupport.settle();
        AppTestSupport.clickInDialog(R.id.dialog_confirmation_accept);
        AppTestSupport.waitFor(() -> !AnimalFullSyncHandler.getInstance().isWorking());
        AppTestSupport.settle();

        assertEquals("Daisy May", realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        assertEquals(1, realm.where(HeatEventObject.class).equalTo("heatSign", "3").count());
        assertTrue(AppTestSupport.currentFragment(activity) instanceof AnimalCardFragment);
        assertNotSame(card, AppTestSupport.currentFragment(activity));
        realm.close();
    }
}
