/*
 * Robolectric tests drive the animal card's refresh button against the gateway that AppTestSupport
 * runs. Each test starts a synced app, opens a card, clicks refresh and accepts the confirmation.
 * It then waits until AnimalFullSyncHandler stops working before reading Realm. The first test
 * changes server data before the refresh and expects the local copy updated and a new card
 * fragment. The second plants a local animal the gateway lacks, expects the refresh to delete it,
 * then records a heat through the screens to show sending still works.
 */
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
    /**
     * Guid of the animal the tests look up after startSyncedApp; every lookup calls findFirst on
     * it and dereferences the result, so the synced data must contain it.
     */
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void refreshOnTheCardReloadsTheAnimalAndReopensTheCard() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        // Server changes are made after the initial sync, so only the refresh can bring the new
        // name and the sign-3 heat into Realm.
        AppTestSupport.serverUpdate("<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>");
        AppTestSupport.serverCreate("<object name=\"HeatEvent\"><property name=\"Animal\">" + DAISY + "</property><property name=\"HeatSign\">3</property><property name=\"HeatDateTime\">2030-01-01T06:00:00.000Z</property></object>");
        Realm realm = Realm.getDefaultInstance();
        AppTestSupport.open(activity, AnimalCardFragment.newInstance(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst(), null, ListType.AllAnimals));
        // Kept so the final assertNotSame can show the refresh opened a new card fragment rather
        // than reusing this one.
        Object card = AppTestSupport.currentFragment(activity);

        activity.findViewById(R.id.bottom_bar_animal_refresh).performClick();
        // Refresh asks for confirmation first; settling lets the dialog appear before its accept
        // button is clicked.
        AppTestSupport.settle();
        AppTestSupport.clickInDialog(R.id.dialog_confirmation_accept);
        // The reload runs asynchronously; polling isWorking holds the assertions until it ends,
        // and the following settle lets the card reopen.
        AppTestSupport.waitFor(() -> !AnimalFullSyncHandler.getInstance().isWorking());
        AppTestSupport.settle();

        assertEquals("Daisy May", realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName());
        // Exactly one sign-3 heat must exist locally: the one created on the server, not
        // duplicated by the reload.
        assertEquals(1, realm.where(HeatEventObject.class).equalTo("heatSign", "3").count());
        assertTrue(AppTestSupport.currentFragment(activity) instanceof AnimalCardFragment);
        assertNotSame(card, AppTestSupport.currentFragment(activity));
        realm.close();
    }

    /** An animal the gateway no longer has is removed by its refresh; events recorded afterwards still reach the gateway. */
    @Test
    public void refreshOfAnAnimalTheGatewayNoLongerHasRemovesItAndLaterEventsGoOut() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives an unmanaged copy, so changing its guid leaves the stored animal
        // intact and insertOrUpdate stores a second animal under GONE.
        AnimalObject gone = realm.copyFromRealm(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst());
        gone.objectGuid = SyncErrorLogTest.GONE;
        realm.beginTransaction();
        realm.insertOrUpdate(gone);
        realm.commitTransaction();
        AppTestSupport.open(activity, AnimalCardFragment.newInstance(realm.where(AnimalObject.class).equalTo("objectGuid", gone.objectGuid).findFirst(), null, ListType.AllAnimals));
        activity.findViewById(R.id.bottom_bar_animal_refresh).performClick();
        AppTestSupport.settle();
        AppTestSupport.clickInDialog(R.id.dialog_confirmation_accept);
        AppTestSupport.waitFor(() -> !AnimalFullSyncHandler.getInstance().isWorking());
        AppTestSupport.settle();
        // The refresh of an animal the gateway no longer holds must delete it from Realm.
        assertEquals(0, realm.where(AnimalObject.class).equalTo("objectGuid", SyncErrorLogTest.GONE).count());

        // split yields one more piece than there are objects, for example 2 heats give 3 pieces;
        // only the difference is checked, since the same expression is compared at the end.
        int heats = AppTestSupport.serverEvents("HeatEvent", DAISY).split("<object").length;
        android.widget.TextView search = activity.findViewById(R.id.menu_search);
        search.setText("3");
        // Submitting the search with the done action runs it; the heat recorded below must belong
        // to the DAISY animal, because the final count is for that animal.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppTestSupport.settle();
        activity.findViewById(R.id.bottom_bar_animal_add).performClick();
        AppTestSupport.settle();
        // Grid cells and form fields are reached by child position, so a change in either layout
        // breaks these clicks.
        android.view.ViewGroup grid = activity.findViewById(R.id.fragment_animal_actions_grid);
        ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        AppTestSupport.settle();
        android.view.ViewGroup form = (android.view.ViewGroup) AppTestSupport.currentFragment(activity).getView();
        ((android.view.ViewGroup) form.getChildAt(3)).getChildAt(1).performClick();
        AppTestSupport.sent();
        // One more object for DAISY on the server shows the event recorded after the removal was
        // sent.
        assertEquals(heats + 1, AppTestSupport.serverEvents("HeatEvent", DAISY).split("<object").length);
        realm.close();
    }
}
