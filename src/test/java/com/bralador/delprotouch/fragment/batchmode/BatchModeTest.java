package com.bralador.delprotouch.fragment.batchmode;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.RfidReaderTest;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.BatchAdapter;
import com.bralador.delprotouch.adapter.BatchLiveAdapter;
import com.bralador.delprotouch.adapter.InventoryAdapter;
import com.bralador.delprotouch.events.storage.EventListType;
import com.bralador.delprotouch.events.storage.EventStorage;
import com.bralador.delprotouch.events.storage.EventType;
import com.bralador.delprotouch.events.storage.EventsDAO;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.ScannedAnimalOrder;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rfidstick.RfidStick;

import static com.bralador.delprotouch.AppTestSupport.clickDialogButton;
import static com.bralador.delprotouch.AppTestSupport.latestDialog;
import static com.bralador.delprotouch.AppTestSupport.pick;
import static com.bralador.delprotouch.AppTestSupport.sent;
import static com.bralador.delprotouch.AppTestSupport.serverEvents;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static com.bralador.delprotouch.AppTestSupport.spoken;
import static com.bralador.delprotouch.AppTestSupport.texts;
import static com.bralador.delprotouch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Batch mode (J50-J53) from the main screen's "Batch mode" button on synced data: the mode's form first, then the
 * animals, scanned with the RFID stick or typed in. The events are checked where they end: on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchModeTest {
    private static final String BELLA = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e71", MOLLY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e72",
            DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77", ROSIE = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e74", LUNA = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e75";
    private RfidStick stick;

    @After
    public void stop() throws IOException {
        RfidReaderTest.switchOff(stick);
        AppTestSupport.stopGateway();
    }

    /**
     * J50: insemination on the due list. Daisy (due) is scanned, Molly and Luna are added, Bella (pregnant) is called
     * wrong; Luna is swiped off, Molly swiped off and back. Accept inseminates Daisy and Molly with the heat seen:
     * Daisy's heat of yesterday takes the sign, Molly gets a new heat event.
     */
    @Test
    public void listBatchSendsOneEventPerScannedEligibleAnimal() throws IOException {
        stick = RfidReaderTest.pair("RS420 00417", "00:07:80:41:70:01");
        Preferences.setUserRfidReader(true);
        MainActivity a = AppTestSupport.startSyncedAppWithSpeech();
        open(a, R.string.insemination_mode, R.string.insemination_due);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        field(a, InseminationEventObject.INSEM_METHOD, "AI");
        field(a, InseminationEventObject.SEMEN, "HOL-778 Samson sexed");
        acceptForm(a);
        stick.scan("982000372721003");
        waitFor(() -> texts(a).contains(a.getString(R.string.checked_no, 1)));
        type(a, "2");
        type(a, "5");
        type(a, "1");
        assertTrue(spoken(), spoken().startsWith(a.getString(R.string.wrong)));
        swipe(a, "5");
        swipe(a, "2");
        AppTestSupport.clickText(a, a.getString(R.string.undo));
        accept(a);

        assertTrue(serverEvents("InseminationEvent", DAISY).contains("\"Semen\">1<"));
        assertEquals(2, count(serverEvents("InseminationEvent", MOLLY)));
        assertEquals(0, count(serverEvents("InseminationEvent", LUNA)) + count(serverEvents("InseminationEvent", BELLA)));
        String daisy = serverEvents("HeatEvent", DAISY);
        assertTrue(daisy, count(daisy) == 1 && daisy.contains("\"HeatSign\">1<"));
        assertEquals(2, count(serverEvents("HeatEvent", MOLLY)));
    }

    /** J50 sort once, on a farm with a milking parlour: Accept moves the cow's sort record to the area chosen; a declined batch sends nothing. */
    @Test
    public void sortOnceMovesTheSortRecordAndADeclinedBatchSendsNothing() {
        MainActivity a = AppTestSupport.startUnsyncedApp();
        AppTestSupport.serverUpdate("<object name=\"Farm\"><property name=\"FarmConfiguration\">BCS;Feeding</property>"
                + "<where><equal name=\"Key\">1</equal></where></object>");
        AppTestSupport.firstSync(a);
        AppTestSupport.login(a, 1);
        open(a, R.string.sort_once_mode, R.string.my_list);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        field(a, SortAnimalObject.SORT_AREA_NUMBER, "2 Waiting area");
        acceptForm(a);
        type(a, "2");
        accept(a);
        String sort = "<object name=\"SortAnimal\"><property name=\"*\"/></object>";
        assertTrue(AppTestSupport.serverData(sort).contains("\"SortAreaNumber\">2<"));

        open(a, R.string.sort_once_mode, R.string.my_list);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        field(a, SortAnimalObject.SORT_AREA_NUMBER, "1 Treatment pen");
        acceptForm(a);
        type(a, "2");
        a.findViewById(R.id.fragment_batch_live_decline).performClick();
        settle();
        AppTestSupport.clickInDialog(R.id.dialog_text_input_accept);
        sent();
        assertTrue(AppTestSupport.currentFragment(a) instanceof com.bralador.delprotouch.fragment.MainFragment);
        assertTrue(AppTestSupport.serverData(sort).contains("\"SortAreaNumber\">2<"));
    }

    /** J51: live dry off with the follow-up group change; Luna (heifer) and Rosie (drying off) are called wrong, the two cows get both events. */
    @Test
    public void liveBatchTakesOnlyTheAnimalsTheModeFitsWithTheirFollowUps() {
        MainActivity a = AppTestSupport.startSyncedAppWithSpeech();
        Preferences.setShowChangeGroup(true, DryOffEventObject.class);
        Preferences.addDefaultGroup(Realm.getDefaultInstance().where(AnimalGroupObject.class).equalTo("key", 2).findFirst(), DryOffEventObject.class);
        open(a, R.string.dry_off_mode, R.string.live);
        acceptForm(a);
        for (String number : new String[]{"1", "2", "5", "4"}) {
            type(a, number);
            assertEquals(number, number.compareTo("4") >= 0, spoken().startsWith(a.getString(R.string.wrong)));
        }
        accept(a);

        for (String cow : new String[]{BELLA, MOLLY}) {
            assertTrue(serverEvents("DryOffEvent", cow).contains("DryOffDateTime"));
            String group = serverEvents("GroupChangeEvent", cow);
            assertTrue(group, group.contains("\"NewGroup\">2<") && group.contains("GroupChangeDateTime") && !group.contains(">1000<"));
        }
        assertEquals(0, count(serverEvents("DryOffEvent", LUNA)));
        assertEquals(1, count(serverEvents("DryOffEvent", ROSIE)));
    }

    /** J51 live insemination with the heat seen: Daisy's heat of earlier today takes the sign, and no second heat is made. */
    @Test
    public void liveInseminationGivesTheSignToTheHeatOfEarlierToday() {
        MainActivity a = AppTestSupport.startUnsyncedApp();
        Calendar earlyToday = Calendar.getInstance();
        earlyToday.set(earlyToday.get(Calendar.YEAR), earlyToday.get(Calendar.MONTH), earlyToday.get(Calendar.DAY_OF_MONTH), 0, 0, 1);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        AppTestSupport.serverUpdate("<object name=\"HeatEvent\"><property name=\"HeatDateTime\">" + utc.format(earlyToday.getTime())
                + "</property><where><equal name=\"ObjectGuid\">e1000000-0000-4000-8000-000000000002</equal></where></object>");
        AppTestSupport.firstSync(a);
        AppTestSupport.login(a, 1);
        open(a, R.string.insemination_mode, R.string.live);
        field(a, InseminationEventObject.INSEM_METHOD, "AI");
        field(a, InseminationEventObject.SEMEN, "HOL-778 Samson sexed");
        acceptForm(a);
        type(a, "3");
        accept(a);

        String daisy = serverEvents("HeatEvent", DAISY);
        assertTrue(daisy, count(daisy) == 1 && daisy.contains("\"HeatSign\">1<"));
    }

    /** Live health mode speaks what the health mode's speech settings name (the reproduction status), not the dry off's. */
    @Test
    public void liveHealthSpeaksTheHealthModesAnimalInfo() {
        MainActivity a = AppTestSupport.startSyncedAppWithSpeech();
        Preferences.setTTSHealthMode(Collections.singletonList(19L));
        Preferences.setTTSDryOffMode(Collections.singletonList(18L));
        open(a, R.string.health_mode, R.string.live);
        field(a, DiagnosesAndTreatmentEventObject.DIAGNOSIS, "Mastitis");
        acceptForm(a);
        type(a, "2");
        assertTrue(spoken(), spoken().contains("Bred"));
    }

    /** J52: a group change left with Daisy (listed) and Molly (added) scanned; opened again, the confirmation restores both and Accept sends them. */
    @Test
    public void unfinishedBatchIsOfferedAgain() {
        MainActivity a = AppTestSupport.startSyncedAppWithSpeech();
        open(a, R.string.group_change_mode, R.string.insemination_due);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        field(a, GroupChangeEventObject.NEW_GROUP, "2 Dry cows");
        acceptForm(a);
        type(a, "2");
        type(a, "3");
        a.onBackPressed();
        settle();

        AppTestSupport.clickText(latestDialog().getWindow().getDecorView(), a.getString(R.string.group_change_mode));
        pick(a.getString(R.string.insemination_due));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.clickInDialog(R.id.dialog_confirmation_accept);
        assertTrue(texts(a).toString(), texts(a).contains(a.getString(R.string.checked_no, 2)));
        accept(a);
        assertTrue(serverEvents("GroupChangeEvent", DAISY).contains("\"NewGroup\">2<"));
        assertTrue(serverEvents("GroupChangeEvent", MOLLY).contains("\"NewGroup\">2<"));
    }

    /** J53: inventory into the dry cows: Bella (scanned, from the milking group) and Rosie are kept, Molly is taken off; Accept moves the two. */
    @Test
    public void inventoryGroupChangesTheCheckedAnimals() throws IOException {
        stick = RfidReaderTest.pair("RS420 00417", "00:07:80:41:70:01");
        Preferences.setUserRfidReader(true);
        MainActivity a = AppTestSupport.startSyncedAppWithSpeech();
        open(a, R.string.inventory_mode, 0);
        field(a, GroupChangeEventObject.NEW_GROUP, "2 Dry cows");
        acceptForm(a);
        stick.scan("982000372721001");
        waitFor(() -> texts(a).contains(a.getString(R.string.checked_no, 1)));
        type(a, "4");
        type(a, "2");
        row(a, "2").findViewById(R.id.item_batch_checkbox).performClick();
        settle();
        assertTrue(texts(a).contains(a.getString(R.string.excluded_no, 1)));
        accept(a);

        assertTrue(serverEvents("GroupChangeEvent", BELLA).contains("\"NewGroup\">2<"));
        assertEquals(2, count(serverEvents("GroupChangeEvent", ROSIE)));
        assertEquals(0, count(serverEvents("GroupChangeEvent", MOLLY)));
    }

    /** Which animals each list batch mode sends to (0) and calls wrong (2): a bred, a pregnant, a fresh cow, a heifer, a calf and an open cow drying off. */
    @Test
    public void eachBatchModeTakesOnlyTheAnimalsItCanRecord() {
        List<AnimalObject> animals = Arrays.asList(animal("Bred"), animal("Pregnant"), animal("Fresh"), animal("Heifer"), animal("Calf"), animal("Open"));
        animals.get(5).isDryingOff = true;
        String[] expected = {"InseminationMode 020020", "GroupChangeMode 000000", "DryOffMode 000222", "HealthMode 000000", "NotesMode 000000"};
        for (String row : expected) {
            BatchModes mode = BatchModes.valueOf(row.split(" ")[0]);
            StringBuilder statuses = new StringBuilder(mode + " ");
            for (AnimalObject animal : animals) {
                statuses.append(BatchFragment.newInstance(mode, null, false).createNewBatchItem(animal, true).status);
            }
            assertEquals(row, statuses.toString());
        }
    }

    /** New animals go below those scanned before them, or on top with "last scanned first on list"; on a list the unscanned animals stay above the divider (0). */
    @Test
    public void scannedAnimalsAreListedInTheOrderTheSettingAsks() {
        for (ScannedAnimalOrder order : ScannedAnimalOrder.values()) {
            Preferences.setScannedAnimalOrder(order);
            BatchAdapter list = new BatchAdapter(new ArrayList<>(Arrays.asList(new BatchAdapter.BatchItem(animal(7), 0), new BatchAdapter.BatchItem(animal(8), 0))), null, null);
            BatchLiveAdapter live = new BatchLiveAdapter(null);
            InventoryAdapter inventory = new InventoryAdapter(new InventoryAdapter.InventoryAdapterListener() {
                public void onCheckedChange(AnimalObject animal, boolean checked) { }
                public void onAnimalClicked(AnimalObject animal) { }
                public void onRefreshSummary() { }
            });
            list.setScanned(animal(8));
            for (int number = 1; number <= 2; number++) {
                list.addNewItem(new BatchAdapter.BatchItem(animal(number), 0));
                live.addItem(animal(number), true);
                inventory.addItem(animal(number), true);
            }
            boolean first = order == ScannedAnimalOrder.FirstScannedFirstOnList;
            assertEquals(order.name(), first ? "[7, 0, 8, 1, 2]" : "[7, 0, 2, 1, 8]", ids(list));
            assertEquals(order.name(), first ? "[1, 2]" : "[2, 1]", ids(live));
            assertEquals(order.name(), ids(live), ids(inventory));
        }
    }

    /** Unfinished work is offered for 48 hours, and only to the list and mode it was left in; older work goes when the app starts. */
    @Test
    public void unfinishedWorkIsKeptFor48HoursForItsListAndMode() {
        Realm realm = Realm.getDefaultInstance();
        long now = System.currentTimeMillis(), hour = 3600000;
        store(realm, "47 h", now - 47 * hour, EventListType.Live, EventType.BatchHealth);
        store(realm, "49 h", now - 49 * hour, EventListType.Live, EventType.BatchHealth);
        store(realm, "other list", now, EventListType.DryOffDue, EventType.BatchHealth);
        store(realm, "other mode", now, EventListType.Live, EventType.BatchNotes);
        List<String> offered = new ArrayList<>();
        EventsDAO.with(realm).listType(EventListType.Live).eventTypes(new ArrayList<>(Collections.singletonList(EventType.BatchHealth))).load48hrsTo(results -> {
            results.forEach(stored -> offered.add(stored.animalObjectGuid));
            return Unit.INSTANCE;
        });
        assertEquals(Collections.singletonList("47 h"), offered);
        EventsDAO.with(realm).removeOlderThan48hrs();
        assertEquals(0, realm.where(EventStorage.class).equalTo("animalObjectGuid", "49 h").count());
        assertEquals(3, realm.where(EventStorage.class).count());
    }

    /** The lock kept while a list's unfinished work is saved or removed is its own for a due list, the same on my list, all animals and live. */
    @Test
    public void eachListHasItsOwnLock() {
        BatchModes mode = BatchModes.InseminationMode;
        assertEquals(4, new HashSet<>(Arrays.asList(BatchFragment.newInstance(mode, ReproductionAttentionType.InseminationDue, false).getKey(),
                BatchFragment.newInstance(mode, ReproductionAttentionType.InseminationDue, true).getKey(),
                BatchFragment.newInstance(mode, null, false).getKey(),
                ((BatchLiveFragment) BatchLiveFragment.newInstance(mode)).getKey())).size());
    }

    // ---- driving the screens ----

    /** Main screen "Batch mode", the mode's tile, then (listId not 0) the list of that name in the list picker. */
    private static void open(MainActivity a, int modeId, int listId) {
        a.findViewById(R.id.fragment_main_batch_mode_btn).performClick();
        settle();
        AppTestSupport.clickText(latestDialog().getWindow().getDecorView(), a.getString(modeId));
        if (listId != 0) {
            pick(a.getString(listId));
        }
    }

    /** Picks that item in the pick list of the shown form's field. */
    private static void field(MainActivity a, int fieldId, String label) {
        AppTestSupport.currentFragment(a).getView().findViewById(fieldId + 100).performClick();
        settle();
        pick(label);
    }

    /** Taps the shown form's accept button. */
    private static void acceptForm(MainActivity a) {
        ((ViewGroup) ((ViewGroup) AppTestSupport.currentFragment(a).getView()).getChildAt(3)).getChildAt(1).performClick();
        settle();
    }

    /** Types the animal number into the batch's search field and presses Done. */
    private static void type(MainActivity a, String number) {
        TextView search = a.findViewById(R.id.fragment_batch_live_search);
        search.setText(number);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Taps the batch's accept button and waits until the send queue is empty. */
    private static void accept(MainActivity a) {
        a.findViewById(R.id.fragment_batch_live_accept).performClick();
        sent();
    }

    /** The batch list's row of the animal with that number. */
    private static View row(MainActivity a, String number) {
        RecyclerView list = a.findViewById(R.id.fragment_batch_live_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.text1);
            if (text != null && number.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("not listed: " + number);
    }

    /** Swipes that animal's row to the left, as a finger does, and lets the list settle. */
    private static void swipe(MainActivity a, String number) {
        View row = row(a, number);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() * 0.8f, y = at[1] + row.getHeight() / 2f, step = row.getWidth() * 0.07f;
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        AppTestSupport.advance(1000);
        settle();
    }

    // ---- rules ----

    private static AnimalObject animal(String status) {
        AnimalObject animal = animal(1);
        animal.reproductionStatus = status;
        return animal;
    }

    private static AnimalObject animal(int number) {
        AnimalObject animal = new AnimalObject();
        animal.objectId = number;
        animal.objectGuid = "guid" + number;
        animal.numberInt = number;
        return animal;
    }

    /** The adapter's stable ids (the animals' object ids, 0 for the divider) in the order it shows them. */
    private static String ids(RecyclerView.Adapter<?> adapter) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItemId(i));
        }
        return ids.toString();
    }

    private static void store(Realm realm, String name, long time, EventListType list, EventType type) {
        realm.beginTransaction();
        realm.insertOrUpdate(new EventStorage(time, name, null, 0, 0, true, list, new ArrayList<>(Collections.singletonList(type)), new ArrayList<>()));
        realm.commitTransaction();
    }

    private static int count(String serverData) {
        return serverData.split("<object").length - 1;
    }
}
