package com.bralador.delprotouch.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeFragment;
import com.bralador.delprotouch.model.AnimalFilterObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.enums.AnimalTypes;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.ui.LabeledEditText;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralador.delprotouch.AppTestSupport.currentFragment;
import static com.bralador.delprotouch.AppTestSupport.latestDialog;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 40-43 run from the main screen on the stand-in farm's synced data (stubs/gatewayserver/farm.xml:
 * animals 1 Bella, 2 Molly, 3 Daisy in group 1, 4 Rosie in group 2, 5 Luna and 101 Max in group 3, bull
 * and exited cow left out), and the report and filter rules those lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimalListTest {
    private MainActivity app;

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    /** J40: the list with its counter, a group filter, and a tap that opens the card to swipe through the filtered list. */
    @Test
    public void animalListFiltersAndOpensTheCardOnTheList() {
        AnimalListCardFragment all = openList();
        assertEquals("1 2 3 4 5 101 (Animals: 6)", shown(all));

        all.getView().findViewById(R.id.fragment_animal_list_card_filter).performClick();
        settle();
        Dialog filter = latestDialog();
        filter.findViewById(R.id.fragment_animal_filter_group_section).performClick();
        settle();
        Dialog groups = latestDialog();
        groups.findViewById(R.id.dialog_event_filter_unselect).performClick();
        settle();
        ((ListView) groups.findViewById(R.id.dialog_event_filter_list)).getChildAt(0).performClick();
        groups.findViewById(R.id.dialog_text_input_accept).performClick();
        settle();
        assertEquals("[1 Milking]", ((TextView) filter.findViewById(R.id.fragment_animal_filter_group)).getText().toString());
        filter.findViewById(R.id.abstract_dialog_accept).performClick();
        settle();
        assertEquals("1 2 3 (Animals: 3)", shown(all));
        assertTrue(all.getView().findViewById(R.id.fragment_animal_list_card_filter).isSelected());

        ListView list = all.getView().findViewById(R.id.fragment_animal_list_listview);
        list.performItemClick(null, 2, 2);
        settle();
        assertEquals("Fresh", header());
        View animalHeader = app.findViewById(R.id.header_animal);
        long now = SystemClock.uptimeMillis();
        animalHeader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        animalHeader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        // a swipe left from Daisy, the last of the filtered list, wraps to its first animal (Bella), not Rosie
        assertEquals("Pregnant", header());
    }

    /** J41: each report lists the stored animals it selects; back from a report re-opens the chooser, which opens the next. */
    @Test
    public void attentionReportsListTheirAnimalsAndBackReopensTheChooser() {
        app = AppTestSupport.startSyncedApp();
        app.findViewById(R.id.fragment_main_attetntion_reports_btn).performClick();
        settle();
        String[] expected = {"3", "3", "2", "2", "1", "4", "4", "3", "4", "4"};
        for (ReproductionAttentionType type : ReproductionAttentionType.values()) {
            Dialog chooser = latestDialog();
            assertTrue(chooser.isShowing());
            tapGrid(chooser, type.ordinal());
            AppTestSupport.advance(150);
            settle();
            assertFalse(chooser.isShowing());
            assertEquals(type.name(), expected[type.ordinal()] + " (Animals: 1)", shown(card(false)));
            app.onBackPressed();
            settle();
            assertTrue(currentFragment(app) instanceof MainFragment);
        }
    }

    /** J42: ticked animals make up My list, and the worker and the batch screen opened from it work on just them. */
    @Test
    public void myListAnimalsReachWorkerAndBatchMode() {
        AnimalListCardFragment all = openList();
        ListView list = all.getView().findViewById(R.id.fragment_animal_list_listview);
        list.getChildAt(0).findViewById(R.id.item_animal_list_batch).performClick();
        list.getChildAt(1).findViewById(R.id.item_animal_list_batch).performClick();
        ((ViewPager) app.findViewById(R.id.fragment_animal_list_card_container)).setCurrentItem(2);
        settle();
        assertEquals("1 2 (Animals: 2)", shown(card(true)));

        runFromMyList(0);
        assertTrue(currentFragment(app) instanceof WorkermodeFragment);
        assertEquals("1 2", batchRows());
        app.onBackPressed();
        settle();
        latestDialog().findViewById(R.id.dialog_recycler_decline).performClick();

        runFromMyList(1);
        assertTrue(currentFragment(app) instanceof FormFragment);
        // batch mode asks for the event first: the dry-off form's accept button
        ViewGroup form = (ViewGroup) currentFragment(app).getView();
        ((ViewGroup) form.getChildAt(3)).getChildAt(1).performClick();
        settle();
        assertTrue(currentFragment(app) instanceof BatchFragment);
        assertEquals("1 2", batchRows());
    }

    /** J43: the notes of one animal and date share a row; sort direction, edit of the calf number, removal of a ticked row. */
    @Test
    public void calvingNotesSortEditAndRemove() {
        app = AppTestSupport.startSyncedApp();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(Arrays.asList(note(realm, 1, "1", "12", "402"), note(realm, 2, "4", "10", "401"), note(realm, 3, "4", "10", "403")));
        realm.commitTransaction();
        openList();
        ((ViewPager) app.findViewById(R.id.fragment_animal_list_card_container)).setCurrentItem(0);
        settle();
        View notes = notesCard();
        ListView list = notes.findViewById(R.id.fragment_calving_notes_listview);
        assertEquals("1 12-12-2026 402 | 4 10-12-2026 401 403 | (Calving notes: 2)", notesShown(notes));

        notes.findViewById(R.id.fragment_calving_notes_filter).performClick();
        settle();
        latestDialog().findViewById(R.id.fragment_calving_notes_sort_type).performClick();
        latestDialog().findViewById(R.id.abstract_dialog_accept).performClick();
        settle();
        assertEquals("4 10-12-2026 403 401 | 1 12-12-2026 402 | (Calving notes: 2)", notesShown(notes));

        list.performItemClick(null, 1, 1);
        settle();
        View form = currentFragment(app).getView();
        form.findViewById(CalvingNoteObject.CALF_NUMBER + 100).performClick();
        settle();
        AppTestSupport.advance(300);
        ((LabeledEditText) latestDialog().findViewById(R.id.dialog_text_input_field)).setText("412");
        latestDialog().findViewById(R.id.dialog_text_input_accept).performClick();
        settle();
        ((ViewGroup) ((ViewGroup) form).getChildAt(3)).getChildAt(1).performClick(); // the form's accept button
        settle();
        assertTrue(currentFragment(app) instanceof AnimalListFragment);
        notes = notesCard();
        list = notes.findViewById(R.id.fragment_calving_notes_listview);
        assertEquals("4 10-12-2026 403 401 | 1 12-12-2026 412 | (Calving notes: 2)", notesShown(notes));

        list.getChildAt(0).findViewById(R.id.item_calving_note_chb).performClick();
        notes.findViewById(R.id.fragment_calving_notes_remove).performClick();
        settle();
        assertEquals("1 12-12-2026 412 | (Calving notes: 1)", notesShown(notes));
        assertEquals(1, realm.where(CalvingNoteObject.class).count());
    }

    /**
     * Report selections: exited animals never, to-be-culled ones not for heat and insemination work; a
     * filter narrows a report, and a my-list filter keeps to the list's own animals.
     */
    @Test
    public void reportsAndFiltersSelectTheirAnimals() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(Arrays.asList(animal(1, true, false, false, 2), animal(2, true, true, false, 2),
                animal(3, true, false, true, 2), animal(4, true, false, false, 0)));
        realm.commitTransaction();
        BatchListObject myList = new BatchListProvider(realm).getLocalList(ListType.AllAnimals.name());
        realm.beginTransaction();
        myList.addAnimal(realm.where(AnimalObject.class).equalTo("numberInt", 2).findFirst());
        myList.addAnimal(realm.where(AnimalObject.class).equalTo("numberInt", 4).findFirst());
        realm.commitTransaction();

        List<List<AnimalObject>> found = new ArrayList<>();
        AnimalProvider provider = new AnimalProvider(realm);
        provider.getAllAnimals(ListType.HeatCheckDue, found::add);
        provider.getAllAnimals(ListType.CalvingDue, found::add);
        AnimalFilterObject milkingCows = AnimalFilterObject.getDefaultFilter();
        milkingCows.animalType = Collections.singletonList(AnimalTypes.MilkingCow);
        provider.getAnimals(found::add, milkingCows, ListType.CalvingDue);
        AnimalFilterObject myListFilter = AnimalFilterObject.getDefaultMyListFilter();
        found.add(new BatchListProvider(realm).filterLocalListAnimals(myListFilter, myList.getAddedAnimals()));
        myListFilter.animalType = Collections.singletonList(AnimalTypes.HeifersFemaleCalves);
        found.add(new BatchListProvider(realm).filterLocalListAnimals(myListFilter, myList.getAddedAnimals()));

        assertEquals("[[1, 4], [1, 2, 4], [1, 2], [2, 4], [4]]", numbers(found));
        realm.close();
    }

    private static AnimalObject animal(int number, boolean due, boolean toBeCulled, boolean exited, int lactation) {
        AnimalObject animal = new AnimalObject();
        animal.objectGuid = "g" + number;
        animal.objectId = number;
        animal.number = String.valueOf(number);
        animal.numberInt = number;
        animal.heatCheckDue = due;
        animal.calvingDue = due;
        animal.toBeCulled = toBeCulled;
        animal.isExited = exited;
        animal.isDryingOff = false;
        animal.lactationNumber = lactation;
        return animal;
    }

    private static String numbers(List<List<AnimalObject>> lists) {
        List<List<String>> numbers = new ArrayList<>();
        for (List<AnimalObject> animals : lists) {
            List<String> one = new ArrayList<>();
            for (AnimalObject animal : animals) {
                one.add(animal.getNumber());
            }
            numbers.add(one);
        }
        return numbers.toString();
    }

    /** A calving note as the form stores it (a UTC time stamp; noon keeps the shown day in any time zone). */
    private static CalvingNoteObject note(Realm realm, long id, String animal, String day, String calf) {
        CalvingNoteObject note = new CalvingNoteObject();
        note.id = id;
        note.animal = realm.where(AnimalObject.class).equalTo("number", animal).findFirst();
        note.eventDate = "2026-12-" + day + "T12:00:00.000Z";
        note.animalType = "NormalCalf";
        note.sex = "Female";
        note.number = calf;
        return note;
    }

    /** Synced app (unless started); the main screen's Animal list button; the all-animals card. */
    private AnimalListCardFragment openList() {
        if (app == null) {
            app = AppTestSupport.startSyncedApp();
        }
        app.findViewById(R.id.fragment_main_animal_list_btn).performClick();
        settle();
        return card(false);
    }

    /** The pager's all-animals card (page 1) or My list card (page 2). */
    private AnimalListCardFragment card(boolean myList) {
        return (AnimalListCardFragment) currentFragment(app).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_animal_list_card_container + ":" + (myList ? 2 : 1));
    }

    /** The pager's calving notes card (page 0). */
    private View notesCard() {
        return currentFragment(app).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_animal_list_card_container + ":0").getView();
    }

    /** Animal numbers of the card's list and its counter. */
    private static String shown(AnimalListCardFragment card) {
        ListView list = card.getView().findViewById(R.id.fragment_animal_list_listview);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            rows.append(((AnimalObject) list.getItemAtPosition(i)).getNumber()).append(' ');
        }
        return rows + "(" + ((TextView) card.getView().findViewById(R.id.fragment_animal_list_counter)).getText() + ")";
    }

    /** Each calving-note row: animal number, date and calf numbers; then the counter. */
    private static String notesShown(View notes) {
        ListView list = notes.findViewById(R.id.fragment_calving_notes_listview);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.item_calving_note_title_left)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.item_calving_note_title_right)).getText());
            ViewGroup lines = row.findViewById(R.id.item_calving_note_title_notes);
            for (int j = 0; j < lines.getChildCount(); j++) {
                rows.append(' ').append(((TextView) lines.getChildAt(j)).getText().toString().replaceAll("(?s).*Calf (\\d+);.*", "$1"));
            }
            rows.append(" | ");
        }
        return rows + "(" + ((TextView) notes.findViewById(R.id.fragment_calving_notes_counter)).getText() + ")";
    }

    /** The animal header's reproduction status. */
    private String header() {
        return ((TextView) app.findViewById(R.id.header_reproduction_status)).getText().toString();
    }

    /** Taps the tile at that index of a grid chooser dialog. */
    private static void tapGrid(Dialog dialog, int index) {
        ViewGroup grid = dialog.findViewById(R.id.dialog_recycler_recycler);
        ((ViewGroup) grid.getChildAt(index / 2)).getChildAt(index % 2).performClick();
        settle();
    }

    /** My list's toolbar button; worker (0: then Heat mode) or batch (1: then Dry off mode); "add animals not on the list": yes. */
    private void runFromMyList(int mode) {
        app.findViewById(R.id.toolbar_right_button).performClick();
        settle();
        tapGrid(latestDialog(), mode);
        tapGrid(latestDialog(), mode * 2);
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Animal numbers in the worker or batch screen's list. */
    private String batchRows() {
        ViewGroup list = currentFragment(app).getView().findViewById(R.id.fragment_batch_live_list);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(android.R.id.text1);
            if (number != null) {
                numbers.add(number.getText().toString());
            }
        }
        return String.join(" ", numbers);
    }
}
