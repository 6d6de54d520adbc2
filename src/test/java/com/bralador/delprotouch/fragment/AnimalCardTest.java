/*
 * Drives the animal search, the advanced search and the animal card's tabs through MainActivity.
 * Most tests start from startSyncedApp. The parlour-farm and milking tests instead start an
 * unsynced app, push a change to the gateway, run the first sync and log in, so the card shows the
 * changed farm or daily record. The helpers find views and dialogs by id or by visible text, and
 * the gateway is stopped after each test.
 */
package com.bralador.delprotouch.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.SearchOptions;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Animal search and the animal card (jobs 23-28) from MainActivity on the data of the app's first sync
 * from the gateway stand-in; on a tall screen, so the card's lists show all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AnimalCardTest {
    /**
     * Set at the start of each test and read by every helper.
     */
    private MainActivity activity;

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    /** A farm with a milking parlour (no VMS): the card has the Status and Sort tabs. */
    private void startParlourFarmApp() {
        // Changes the farm with Key 1 on the gateway before the tablet ever syncs.
        startAppAfterServerUpdate("<object name=\"Farm\"><property name=\"FarmConfiguration\">BCS;Feeding</property>"
                + "<where><equal name=\"Key\">1</equal></where></object>");
    }

    /** The app's first sync and login, on the stand-in's farm changed by that update. */
    private void startAppAfterServerUpdate(String objectXml) {
        // The order matters: the update has to be on the gateway before the first sync copies the
        // farm data to the tablet.
        activity = AppTestSupport.startUnsyncedApp();
        AppTestSupport.serverUpdate(objectXml);
        AppTestSupport.firstSync(activity);
        AppTestSupport.login(activity, 1);
    }

    /** Types into a search field and presses the keyboard's Done; an open drawer slides shut (frames drawn, each running computeScroll). */
    private void search(int field, String text) {
        SearchTextView search = activity.findViewById(field);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Forty steps of advance(16), 640 in all, each followed by computeScroll so the drawer's
        // slide moves on frame by frame.
        for (int frame = 0; frame < 40; frame++) {
            AppTestSupport.advance(16);
            activity.findViewById(R.id.drawer_layout).computeScroll();
        }
        AppTestSupport.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View dialog() {
        // The decor view of the newest dialog, so ids and texts anywhere in its window can be
        // found.
        return AppTestSupport.latestDialog().getWindow().getDecorView();
    }

    /** Picks a tab in the card's sub-tab grid (bottom bar). */
    private void openTab(String name) {
        activity.findViewById(R.id.bottom_bar_animal_subtabs).performClick();
        AppTestSupport.settle();
        AppTestSupport.clickText(dialog(), name);
    }

    /** The events the Events tab lists (newest first). */
    private List<String> events() {
        ViewGroup list = activity.findViewById(R.id.fragment_animal_card_events_recycler);
        List<String> events = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView event = list.getChildAt(i).findViewById(R.id.item_animal_card_events_description);
            if (event != null) {
                events.add(event.getText().toString());
            }
        }
        return events;
    }

    private void swipe(float fromX, float toX) {
        View header = activity.findViewById(R.id.header_animal);
        // A down at fromX and an up at toX 50 later at the same height; 300 to 50 moves to the
        // next animal and 50 to 300 moves back, as the card test shows.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        header.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 10, 0));
        AppTestSupport.settle();
    }

    @Test
    public void searchFieldsOpenTheCardOfTheAnimalOrSayThereIsNone() {
        activity = AppTestSupport.startSyncedApp();
        AppTestSupport.openDrawer(activity);
        // Searching by number from the drawer opens the card and closes the drawer.
        search(R.id.menu_search, "3");
        assertTrue(AppTestSupport.currentFragment(activity) instanceof AnimalCardFragment);
        assertEquals("3", text(R.id.toolbar_right_tv));
        assertEquals("Fresh", text(R.id.header_reproduction_status));

        activity.onBackPressed();
        AppTestSupport.settle();
        // the calf 101 has no group and is suggested all the same
        Realm realm = Realm.getDefaultInstance();
        // Clears the group of animal 101 in its own transaction and closes this Realm instance
        // before the UI searches.
        realm.beginTransaction();
        realm.where(AnimalObject.class).equalTo("numberInt", 101).findFirst().realmSet$group(null);
        realm.commitTransaction();
        realm.close();
        SearchTextView home = activity.findViewById(R.id.fragment_main_search);
        home.requestFocus();
        home.setText("1");
        // Typing "1" has to produce two suggestions; the one at index 1 is animal 101.
        AppTestSupport.waitFor(() -> home.getAdapter().getCount() == 2);
        home.showDropDown();
        AppTestSupport.settle();
        home.setListSelection(1);
        home.performCompletion();
        AppTestSupport.settle();
        assertEquals("101", text(R.id.toolbar_right_tv));

        activity.onBackPressed();
        AppTestSupport.settle();
        // With the ORN option the main search matches the text against that number instead of the
        // animal number.
        Preferences.setSearchOption(SearchOptions.ORN);
        search(R.id.fragment_main_search, "nl100000003");
        assertEquals("3", text(R.id.toolbar_right_tv));

        activity.onBackPressed();
        AppTestSupport.settle();
        // "NL1" matches no animal, so a dialog says so and the main screen stays current.
        search(R.id.fragment_main_search, "NL1");
        assertEquals("There is no such animal.", AppTestSupport.dialogMessage());
        assertTrue(AppTestSupport.currentFragment(activity) instanceof MainFragment);
    }

    @Test
    public void advancedSearchListsTheMatchesAndOpensThePickedAnimal() {
        activity = AppTestSupport.startSyncedApp();
        // A long click on the main search field opens the advanced search dialog.
        activity.findViewById(R.id.fragment_main_search).performLongClick();
        AppTestSupport.settle();
        AppTestSupport.clickText(dialog(), "Animal name");
        ((TextView) dialog().findViewById(R.id.dialog_advance_search_filter)).setText("LL");
        AppTestSupport.clickInDialog(R.id.dialog_advance_search_accept);

        View list = dialog().findViewById(R.id.dialog_form_list_list);
        assertEquals(Arrays.asList("Bella - 1 ", "Molly - 2 "), AppTestSupport.texts(list));
        ((TextView) dialog().findViewById(R.id.dialog_form_list_filter)).setText("mol");
        AppTestSupport.settle();
        assertEquals(Arrays.asList("Molly - 2 "), AppTestSupport.texts(list));
        AppTestSupport.clickText(list, "Molly - 2 ");
        assertEquals("2", text(R.id.toolbar_right_tv));
    }

    @Test
    public void cardSpeaksTheAnimalShowsItsTabsAndSwipesThroughTheList() {
        activity = AppTestSupport.startSyncedApp();
        Preferences.setUseTextToSpeech(true);
        // Text-to-speech is switched on and the items that the Bred announcement speaks are stored
        // before the card opens.
        Preferences.setTTSAnimalInfoBred(Arrays.asList(18L, 19L, 15L));
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech.addLanguageAvailability(activity.getResources().getConfiguration().locale);
        // Completes the shadow engine's init with SUCCESS after its locale has been made
        // available, so the app can speak.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        activity.findViewById(R.id.fragment_main_animal_list_btn).performClick();
        AppTestSupport.settle();
        // The Bred entry of the animal list opens animal 2.
        AppTestSupport.clickText(activity, "Bred");
        assertEquals("2", text(R.id.toolbar_right_tv));
        // The transponder ID is spoken digit by digit.
        assertEquals("Number. 2. Bred. Transponder ID. 9 8 2 0 0 0 3 7 2 7 2 1 0 0 2 ", shadowOf(engine).getLastSpokenText());

        activity.findViewById(R.id.bottom_bar_animal_subtabs).performClick();
        AppTestSupport.settle();
        // Sub-tabs on this farm; Status and Sort are absent, unlike on the parlour farm.
        assertEquals(Arrays.asList("Events", "Milking", "Ongoing treatments", "Feeding", "BCS"), AppTestSupport.texts(dialog()));
        AppTestSupport.clickText(dialog(), "Events");
        assertEquals("Animal events", text(R.id.toolbar_title));
        assertEquals(Arrays.asList("Mastitis\nMastitis standard", "Insemination", "Heat"), events());

        activity.findViewById(R.id.bottom_bar_animal_add).performClick();
        AppTestSupport.settle();
        assertEquals("Animal actions", text(R.id.toolbar_title));
        activity.findViewById(R.id.bottom_bar_animal_info).performClick();
        AppTestSupport.settle();
        assertEquals("Animal info", text(R.id.toolbar_title));

        // Swiping left moves to the next animal, 3, and swiping right comes back to 2.
        swipe(300, 50);
        assertEquals("3", text(R.id.toolbar_right_tv));
        swipe(50, 300);
        assertEquals("2", text(R.id.toolbar_right_tv));
        // Back returns to the list the card was opened from.
        activity.onBackPressed();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.currentFragment(activity) instanceof AnimalListFragment);
    }

    @Test
    public void eventFilterHidesTheUncheckedEventTypes() {
        activity = AppTestSupport.startSyncedApp();
        search(R.id.fragment_main_search, "2");
        openTab("Events");
        List<String> all = events();
        assertTrue(all.contains("Heat"));

        activity.findViewById(R.id.header_filter).performClick();
        AppTestSupport.settle();
        // Unchecking all reproduction events leaves only the Mastitis event and marks the filter
        // header as selected.
        AppTestSupport.clickText(dialog(), "All reproduction events");
        AppTestSupport.clickInDialog(R.id.dialog_text_input_accept);
        assertEquals(Arrays.asList("Mastitis\nMastitis standard"), events());
        assertTrue(activity.findViewById(R.id.header_filter).isSelected());

        activity.findViewById(R.id.header_filter).performClick();
        AppTestSupport.settle();
        // The select control brings all event types back, so the list matches the unfiltered one
        // again and the header is no longer selected.
        AppTestSupport.clickInDialog(R.id.dialog_event_filter_select);
        AppTestSupport.clickInDialog(R.id.dialog_text_input_accept);
        assertEquals(all, events());
        assertFalse(activity.findViewById(R.id.header_filter).isSelected());
    }

    @Test
    public void remindCodeToggledOnTheStatusTabReachesTheServer() {
        startParlourFarmApp();
        search(R.id.fragment_main_search, "2");
        openTab("Status");
        assertEquals("Animal status", text(R.id.toolbar_title));
        View code2 = activity.findViewById(R.id.item_animal_card_status_btn_2);
        // Remind code 1 starts on and code 2 off.
        assertTrue(activity.findViewById(R.id.item_animal_card_status_btn_1).isSelected());
        assertFalse(code2.isSelected());

        code2.performClick();
        AppTestSupport.settle();
        // The toggle asks for confirmation before it saves.
        AppTestSupport.clickInDialog(R.id.dialog_confirmation_accept);
        assertTrue(activity.findViewById(R.id.item_animal_card_status_btn_2).isSelected());
        // The change has to reach the gateway's milk setting with Key 2, not just the local
        // button.
        AppTestSupport.waitFor(() -> AppTestSupport.serverData("<object name=\"AnimalMilkSetting\"><property name=\"RemindCode2\"/>"
                + "<where><equal name=\"Key\">2</equal></where></object>").contains("<property name=\"RemindCode2\">true</property>"));
    }

    @Test
    public void sortTabShowsTheSortSettingOfTheAnimal() {
        startParlourFarmApp();
        search(R.id.fragment_main_search, "2");
        openTab("Sort");
        assertEquals("Sorting", text(R.id.toolbar_title));
        // Only the first seven texts of the sort values are compared.
        assertEquals(Arrays.asList("Sort area", "1 Treatment pen", "Sort once", "Yes", "Pending", "No", "Last updated"),
                AppTestSupport.texts(activity.findViewById(R.id.fragment_animal_card_sort_values)).subList(0, 7));
        assertTrue(activity.findViewById(R.id.fragment_animal_card_dots).isShown());
    }

    /** On the VMS farm, a day whose total yield equals the cow's 7-day average gets the no-change trend icon on the Milking tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void milkingTabShowsNoChangeTrendForADayYieldingTheSevenDayAverage() {
        // Daisy (3) averages 35.1; her one daily record (yesterday) gets that yield
        startAppAfterServerUpdate("<object name=\"AnimalDaily\"><property name=\"TotalYield\">35.1</property>"
                + "<where><equal name=\"ObjectId\">1</equal></where></object>");
        search(R.id.fragment_main_search, "3");
        openTab("Milking");
        TableLayout table = activity.findViewById(R.id.fragment_animal_card_milking_table);
        // The last table row is the daily record, numbered 1.
        TableRow day = (TableRow) table.getChildAt(table.getChildCount() - 1);
        assertEquals("1", ((TextView) day.getChildAt(0)).getText().toString());
        // the fragment draws the icon into a bitmap; draw the expected icon the same way and compare
        Bitmap icon = ((BitmapDrawable) ((ImageView) day.getChildAt(2)).getDrawable()).getBitmap();
        // Draws the expected icon at the icon's own size into an ARGB_8888 bitmap so that sameAs,
        // which compares dimensions, config and pixels, can match the two; this relies on the
        // NATIVE graphics mode set on this test.
        Bitmap expected = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable noChange = activity.getDrawable(R.drawable.ic_trend_no_change);
        noChange.setBounds(0, 0, icon.getWidth(), icon.getHeight());
        noChange.draw(new Canvas(expected));
        assertTrue(expected.sameAs(icon));
    }
}
