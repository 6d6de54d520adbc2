/*
 * Drives the app from the Settings menu through the sync screen into the sync data settings,
 * narrows the group option from all groups to Milking, then accepts and runs a full sync. The
 * sections helper walks the view tree to collect OptionSection views in layout order, so the group
 * option is reached by its index. After the sync, the animals stored in Realm are compared with
 * the gateway's own query for non-exited Milking animals, and the gateway is stopped after each
 * test.
 */
package com.bralador.delprotouch.fragment.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.fragment.MainFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.ui.SyncButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: choose the groups to sync in Settings, then the full sync loads only their animals. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataSettingsFragmentTest {

    /**
     * JUnit runs this after each test, including a failed one.
     */
    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    /**
     * Depth first, children in index order; an OptionSection is added without searching inside it,
     * so a section nested in another is not collected.
     */
    static void sections(View v, List<OptionSection<?>> found) {
        if (v instanceof OptionSection) {
            found.add((OptionSection<?>) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sections(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    @Test
    public void onlyTheChosenGroupIsSynced() {
        MainActivity activity = AppTestSupport.startSyncedApp();
        AppTestSupport.clickMenu(activity, MenuAdapter.MenuItem.Settings);
        AppTestSupport.clickText(AppTestSupport.currentFragment(activity).getView(), activity.getString(R.string.sync));
        AppTestSupport.clickText(AppTestSupport.currentFragment(activity).getView(), activity.getString(R.string.sync_data_settings));
        AppTestSupport.waitFor(() -> AppTestSupport.currentFragment(activity) instanceof SyncDataSettingsFragment);
        View screen = AppTestSupport.currentFragment(activity).getView();
        SyncButton accept = AppTestSupport.waitForView(screen, SyncButton.class);
        List<OptionSection<?>> sections = new ArrayList<>();
        sections(screen, sections);
        // Index 2 is the third section in that order; before any choice it must show the
        // all-groups label.
        assertEquals(activity.getString(R.string.all_groups), sections.get(2).getValues().getText().toString());

        sections.get(2).getValueContainer().performClick();
        AppTestSupport.settle();
        Dialog groups = AppTestSupport.latestDialog();
        ListView list = groups.findViewById(R.id.dialog_form_list_list);
        ListAdapter items = list.getAdapter();
        // Each row is built fresh by the adapter with no view to reuse, and every row whose label
        // reads Milking is clicked.
        for (int i = 0; i < items.getCount(); i++) {
            View row = items.getView(i, null, list);
            if ("Milking".equals(((android.widget.TextView) row.findViewById(R.id.item_form_list_txt)).getText().toString())) {
                row.performClick();
            }
        }
        groups.findViewById(R.id.dialog_text_input_accept).performClick();
        AppTestSupport.settle();
        // The section's value text follows the dialog's choice once Accept is pressed.
        assertEquals("Milking", sections.get(2).getValues().getText().toString());

        accept.performClick();
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Waits up to 60000 ms for the full sync handler to stop working before Realm is read.
        AppTestSupport.waitFor(() -> !FullSyncHandler.getInstance().isWorking(), 60000);
        AppTestSupport.settle();

        Realm realm = Realm.getDefaultInstance();
        List<String> numbers = new ArrayList<>();
        for (AnimalObject animal : realm.where(AnimalObject.class).findAll()) {
            numbers.add(animal.getNumber());
        }
        java.util.Collections.sort(numbers);
        List<String> milking = new ArrayList<>();
        // Each Number property in the gateway's answer is captured; a fragment "Number">12< yields
        // 12. Both lists are sorted so order does not matter, while duplicates still count.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"Number\">([^<]+)<").matcher(AppTestSupport.serverData("<object name=\"MaleOrFemaleAnimal\">"
                + "<property name=\"Number\"/><where><equal name=\"IsExited\">false</equal><equal name=\"Group.Name\">Milking</equal></where></object>"));
        while (m.find()) {
            milking.add(m.group(1));
        }
        java.util.Collections.sort(milking);
        assertEquals(milking, numbers);
        // Strictly fewer than all gateway animals, so a sync that loaded every animal fails here.
        assertTrue(numbers.size() < AppTestSupport.serverCount("Animal"));
        // After the sync the app is back on the main screen.
        assertTrue(AppTestSupport.currentFragment(activity) instanceof MainFragment);
        realm.close();
    }
}
