/*
 * Adds an animal only in Realm under GONE, with number 77, and queues a heat for it. The test
 * waits until the queue is empty and one ErrorObject exists, as the gateway refuses it. It then
 * opens the error log from the main screen's sync panel and reads the row's number and message.
 * Clearing the log must remove the error and the refused heat from Realm.
 */
package com.bralador.delprotouch.sync;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.fragment.settings.SyncErrorLogFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.ErrorObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: an event the gateway refuses lands in the sync error log, which shows and clears it. */
@RunWith(RobolectricTestRunner.class)
public class SyncErrorLogTest {
    /**
     * Guid of an animal the gateway does not hold; AnimalFullSyncTest reuses it for the same
     * purpose.
     */
    static final String GONE = "0a0a0a0a-0000-4000-8000-00000000dead";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void refusedEventIsShownInTheErrorLogAndCleared() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AnimalObject gone = new AnimalObject();
        gone.objectGuid = GONE;
        gone.number = "77";
        realm.insertOrUpdate(gone);
        realm.commitTransaction();
        HeatEventObject event = new HeatEventObject();
        event.setAnimal(GONE);
        event.setHeatSign("1");
        event.setHeatDateTime(DateParser.getFormDate(new Date(), HeatEventObject.class, true));
        CreateUpdateHandlerKt.create(event, GONE);
        // Waits for both the queue to empty and the error to be stored, since either can finish
        // first.
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty() && realm.where(ErrorObject.class).count() == 1);
        AppTestSupport.settle();

        ViewGroup sync = activity.findViewById(R.id.fragment_main_sync);
        // The error log is opened through the sync panel's third child, found by position.
        sync.getChildAt(2).performClick();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.currentFragment(activity) instanceof SyncErrorLogFragment);
        ListView list = activity.findViewById(R.id.fragment_error_log_list);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("77", ((TextView) row.findViewById(R.id.item_error_log_left)).getText().toString());
        // trim drops whitespace around the message, so only the text is compared.
        assertEquals("Animal '" + GONE + "' not found", ((TextView) row.findViewById(R.id.item_error_log_right)).getText().toString().trim());

        activity.findViewById(R.id.fragment_error_log_clear).performClick();
        // After clearing, one entry is left in the list, no errors remain, and the refused heat is
        // gone from Realm.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, realm.where(ErrorObject.class).count());
        assertEquals(0, realm.where(HeatEventObject.class).equalTo("animal", GONE).count());
        realm.close();
    }
}
