/*
 * Runs one sync from the main screen with a stored server address that cannot resolve, then checks
 * what pressing OK on the no-connection dialog does. The host name preference points at localhost
 * and the server address preference at an unreachable name. A server update renames an animal on
 * the gateway, so the rename showing up in Realm proves that the sync was retried after the
 * dialog. The @After method stops the gateway.
 */
package com.bralador.delprotouch.dialog;

import android.content.DialogInterface;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 19: a sync that can't reach the stored address asks, finds the gateway again by its host name and retries. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionDialogTest {
    /**
     * Guid of the animal that the server update renames.
     */
    static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void okFindsTheGatewayByHostNameAndRetriesTheSync() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        Preferences.setHostName("localhost");
        // Names under the .invalid top-level domain never resolve, so the first sync cannot
        // connect.
        Preferences.setServerAddress("gateway.invalid");
        // The rename exists only on the gateway until a sync succeeds.
        AppTestSupport.serverUpdate("<object name=\"Animal\"><property name=\"Name\">Daisy May</property><where><equal name=\"ObjectGuid\">" + DAISY + "</equal></where></object>");

        AppTestSupport.clickSync(activity.findViewById(R.id.fragment_main_sync));
        // Waits until the dialog that is showing carries the no_connection message.
        AppTestSupport.waitFor(() -> activity.getString(R.string.no_connection).equals(AppTestSupport.dialogMessage()));
        // OK makes the app look the gateway up by its host name and run the sync again.
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Realm realm = Realm.getDefaultInstance();
        AppTestSupport.waitFor(() -> "Daisy May".equals(realm.where(AnimalObject.class).equalTo("objectGuid", DAISY).findFirst().getName()));
        // The address that was found replaces the stored unreachable one.
        assertEquals("localhost", Preferences.getServerAddress());
        realm.close();
    }
}
