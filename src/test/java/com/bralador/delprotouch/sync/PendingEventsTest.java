/*
 * Jobs 21 and 22 record a heat event while on a mobile network, so it stays in
 * CreateUpdateHandler's send stack as pending. It is then discarded, either from the pending
 * settings list or from the card's events tab. assertDiscarded checks that the event left Realm
 * and that turning Wi-Fi on and running checkStack empties the queue without sending it. It also
 * checks that the animal is no longer pending and that the server holds no sign-3 heat.
 */
package com.bralador.delprotouch.sync;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.AnimalCardPageAdapter;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.settings.PendingSettingsFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;

import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 21 and 22: pending events, recorded off Wi-Fi, are reviewed and discarded; nothing reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PendingEventsTest {
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    /**
     * Asks for all properties of sign-3 heats; a "<ddmData />" response means the gateway holds
     * none.
     */
    static final String SIGN_3 = "<object name=\"HeatEvent\"><property name=\"*\"/><where><equal name=\"HeatSign\">3</equal></where></object>";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    static MainActivity appWithAPendingHeat() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        // Switching to a mobile network before creating keeps the event queued; the wait for one
        // queued item confirms it.
        AppTestSupport.mobileNetwork();
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(DAISY);
        event.setHeatSign("3");
        event.setHeatDateTime(DateParser.getFormDate(new Date(), HeatEventObject.class, true));
        CreateUpdateHandlerKt.create(event, DAISY);
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().size() == 1);
        AppTestSupport.settle();
        return activity;
    }

    static void assertDiscarded() {
        Realm realm = Realm.getDefaultInstance();
        // Polls instead of asserting at once, so a deletion that completes asynchronously is still
        // seen.
        AppTestSupport.waitFor(() -> realm.where(HeatEventObject.class).equalTo("heatSign", "3").count() == 0);
        AppTestSupport.wifiOn();
        // With Wi-Fi on, checkStack would send anything still queued; an empty queue plus an empty
        // server response shows the event was dropped, not sent.
        CreateUpdateHandlerKt.checkStack();
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty());
        AppTestSupport.settle();
        assertFalse(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().isPending());
        assertTrue(AppTestSupport.serverData(SIGN_3).contains("<ddmData />"));
        realm.close();
    }

    @Test
    public void discardFromPendingSettings() {
        MainActivity activity = appWithAPendingHeat();
        AppTestSupport.open(activity, PendingSettingsFragment.newInstance());
        ListView list = activity.findViewById(R.id.fragment_pending_list);
        // The list has two entries, and the heat is read from position 1.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("3", ((TextView) row.findViewById(R.id.item_error_log_left)).getText().toString());
        assertEquals(activity.getString(R.string.heat), ((TextView) row.findViewById(R.id.item_error_log_right)).getText().toString());

        // Selecting the row and then accepting is the discard; the accept button alone does not
        // say which event.
        list.performItemClick(row, 1, 1);
        activity.findViewById(R.id.fragment_pending_list_accept_button).performClick();
        AppTestSupport.settle();
        assertDiscarded();
    }

    @Test
    public void discardFromTheCardsEventsTab() {
        MainActivity activity = appWithAPendingHeat();
        Realm realm = Realm.getDefaultInstance();
        AnimalObject daisy = realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst();
        AppTestSupport.open(activity, AnimalCardFragment.newInstance(daisy, null, Collections.singletonList(daisy), AnimalCardPageAdapter.Tabs.Events, false, ListType.AllAnimals));
        // Advancing 100 ms and settling lets the events tab lay out its rows before they are
        // searched.
        AppTestSupport.advance(100);
        AppTestSupport.settle();
        RecyclerView events = activity.findViewById(R.id.fragment_animal_card_events_recycler);
        View box = null;
        // The loop stops at the first visible checkbox; if none is found, box stays null and the
        // click below fails the test.
        for (int i = 0; i < events.getChildCount() && box == null; i++) {
            View b = events.getChildAt(i).findViewById(R.id.item_animal_card_events_chb);
            box = b != null && b.getVisibility() == View.VISIBLE ? b : null;
        }
        box.performClick();
        activity.findViewById(R.id.fragment_animal_card_events_accept_button).performClick();
        AppTestSupport.settle();
        // This Realm is closed before assertDiscarded opens its own.
        realm.close();
        assertDiscarded();
    }
}
