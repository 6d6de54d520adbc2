package com.bralador.delprotouch.fragment.workermode;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.RfidReaderTest;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.BatchAdapter;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.enums.UnitSettings;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.ui.SearchTextView;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rfidstick.RfidStick;

import static com.bralador.delprotouch.AppTestSupport.currentFragment;
import static com.bralador.delprotouch.AppTestSupport.latestDialog;
import static com.bralador.delprotouch.AppTestSupport.pick;
import static com.bralador.delprotouch.AppTestSupport.sent;
import static com.bralador.delprotouch.AppTestSupport.serverEvents;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static com.bralador.delprotouch.AppTestSupport.spoken;
import static com.bralador.delprotouch.AppTestSupport.startSyncedAppWithSpeech;
import static com.bralador.delprotouch.AppTestSupport.texts;
import static com.bralador.delprotouch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Worker mode (J44-J49) from the main screen's "Worker mode" button on synced data; animals are picked from
 * the worker list, by typed search or by an RFID scan. The events are checked where they end: on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerModeTest {
    static final String BELLA = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e71", MOLLY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e72",
            DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77", LUNA = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e75";
    private RfidStick stick;

    @After
    public void stop() throws IOException {
        RfidReaderTest.switchOff(stick);
        AppTestSupport.stopGateway();
    }

    /** J44: dry-off due list; Bella ticked in the list gets the dry-off screen, Luna (heifer) typed in is called wrong; Accept sends. */
    @Test
    public void listModeOpensTheModeScreenPerAnimalCallsAMisfitWrongAndSendsOnAccept() {
        MainActivity a = startSyncedAppWithSpeech();
        openDryOffDueList(a, WorkerModes.DryOffMode);
        tick(a, "1");
        click(shown(a, DryOffModeFragment.class), R.id.fragment_dry_off_mode_accept_button);
        typeIn(a, "5");
        assertTrue(spoken(), spoken().startsWith(a.getString(R.string.wrong)));
        assertTrue(currentFragment(a) instanceof WorkermodeFragment);
        assertFalse(serverEvents("DryOffEvent", BELLA).contains("DryOffDateTime"));

        a.findViewById(R.id.fragment_batch_live_accept).performClick();
        sent();
        assertTrue(serverEvents("DryOffEvent", BELLA).contains("DryOffDateTime"));
        assertFalse(serverEvents("DryOffEvent", LUNA).contains("DryOffDateTime"));
    }

    /** J45: heat + pregnancy check on My list; each scanned animal gets the first mode it is due for, Luna none. */
    @Test
    public void multiModeGivesEachScannedAnimalTheFirstModeItIsDueFor() throws IOException {
        stick = RfidReaderTest.pair("RS420 00417", "00:07:80:41:70:01");
        Preferences.setUserRfidReader(true);
        MainActivity a = startSyncedAppWithSpeech();
        a.findViewById(R.id.fragment_main_worker_mode_btn).performClick();
        settle();
        View dialog = latestDialog().findViewById(R.id.dialog_recycler_recycler).getRootView();
        dialog.findViewById(R.id.dialog_recycler_check_box).performClick();
        tile(dialog, WorkerModes.HeatMode).performClick();
        tile(dialog, WorkerModes.PregCheckMode).performClick();
        dialog.findViewById(R.id.dialog_recycler_accept).performClick();
        settle();
        latestDialog().findViewById(R.id.dialog_multi_worker_mode_accept).performClick();
        settle();
        pick(a.getString(R.string.my_list));
        AppTestSupport.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);

        stick.scan("982000372721002");
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_positive);
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_accept_button);
        click(shown(a, PregCheckInseminationFragment.class), R.id.fragment_preg_check_insemination_accept_button);
        stick.scan("982000372721003");
        click(shown(a, HeatModeFragment.class), R.id.fragment_heat_mode_accept_button);
        stick.scan("982000372721005");
        waitFor(() -> spoken() != null && spoken().startsWith(a.getString(R.string.wrong)));
        a.findViewById(R.id.fragment_batch_live_accept).performClick();
        sent();

        assertTrue(serverEvents("PregnancyCheckEvent", MOLLY).contains("\"EffectiveInsemination\">e2000000-0000-4000-8000-000000000001<"));
        // Daisy's heat of yesterday takes the new sign instead of a second heat event
        String heat = serverEvents("HeatEvent", DAISY);
        assertEquals(heat, 1, heat.split("<object").length - 1);
        assertTrue(heat, heat.contains("\"HeatSign\">1<"));
        assertFalse(serverEvents("PregnancyCheckEvent", LUNA).contains("Result"));
    }

    /** J46: live health mode; the scanned animal's health screen creates the event at once. */
    @Test
    public void liveModeRecordsTheScannedAnimalAtOnce() throws IOException {
        stick = RfidReaderTest.pair("RS420 00417", "00:07:80:41:70:01");
        Preferences.setUserRfidReader(true);
        MainActivity a = startSyncedAppWithSpeech();
        openMode(a, WorkerModes.HealthMode, a.getString(R.string.live));
        stick.scan("982000372721003");
        diagnose(a, "Mastitis");
        sent();
        assertTrue(currentFragment(a) instanceof WorkermodeLiveFragment);
        assertTrue(serverEvents("DiagnosesAndTreatmentEvent", DAISY).contains("\"Diagnosis\">1<"));
    }

    /** J46 on a due list: Bella ticked and Daisy typed in each get their own diagnosis and treatment drugs, sent on Accept. */
    @Test
    public void healthOnAListSendsEachAnimalsEventWithItsDrugs() {
        MainActivity a = startSyncedAppWithSpeech();
        openDryOffDueList(a, WorkerModes.HealthMode);
        tick(a, "1");
        diagnose(a, "Mastitis");
        typeIn(a, "3");
        diagnose(a, "Lameness");
        a.findViewById(R.id.fragment_batch_live_accept).performClick();
        sent();

        String bella = serverEvents("DiagnosesAndTreatmentEvent", BELLA), daisy = serverEvents("DiagnosesAndTreatmentEvent", DAISY);
        assertTrue(bella, bella.contains("\"Diagnosis\">1<") && drugsOf(bella).contains("\"Drug\">1<"));
        assertTrue(daisy, daisy.contains("\"Diagnosis\">2<") && drugsOf(daisy).contains("\"Drug\">2<"));
    }

    /** J47: positive on a bred cow with status and effective insemination, negative on a pregnant cow (abortion, with its group step), uncertain. */
    @Test
    public void pregCheckRecordsPositiveWithTheEffectiveInseminationNegativeAsAbortionAndUncertain() {
        MainActivity a = startSyncedAppWithSpeech();
        Preferences.setUsePregCheckStatus(true);
        Preferences.setShowChangeGroup(true, AbortionEventObject.class);
        Preferences.addDefaultGroup(group(2), AbortionEventObject.class);
        openMode(a, WorkerModes.PregCheckMode, a.getString(R.string.live));
        find(a, "1");
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_negative);
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_accept_button);
        click(shown(a, WorkflowModeFragment.class), R.id.fragment_workflow_mode_accept_button);
        find(a, "2");
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_positive);
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_accept_button);
        PregCheckStatusFragment status = shown(a, PregCheckStatusFragment.class);
        settle();
        withText(status.getView(), "Palpated").performClick();
        click(status, R.id.fragment_preg_check_status_accept_button);
        click(shown(a, PregCheckInseminationFragment.class), R.id.fragment_preg_check_insemination_accept_button);
        find(a, "5");
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_uncertain);
        click(shown(a, PregCheckModeFragment.class), R.id.fragment_preg_check_mode_accept_button);
        sent();

        assertEquals(2, serverEvents("AbortionEvent", BELLA).split("<object").length - 1);
        assertTrue(serverEvents("GroupChangeEvent", BELLA).contains("\"NewGroup\">2<"));
        String molly = serverEvents("PregnancyCheckEvent", MOLLY);
        assertTrue(molly, molly.contains("\"PregnancyCheckStatus\">Preg2<") && molly.contains("\"EffectiveInsemination\">e2000000-0000-4000-8000-000000000001<"));
        assertTrue(serverEvents("PregnancyCheckEvent", LUNA).contains("\"Result\">Uncertain<"));
    }

    /** J48: insemination by natural service, then the heat observed (sign by default, code picked); both are created. English units: the heat screen shows the 7-day average converted (35.1 kg as 77.38). */
    @Test
    @Config(qualifiers = "h1000dp")
    public void inseminationAsksForTheHeatObservedAndRecordsBoth() {
        MainActivity a = startSyncedAppWithSpeech();
        Preferences.setUseHeatCode(true);
        Preferences.setUnitSystem(UnitSettings.English);
        openMode(a, WorkerModes.InseminationMode, a.getString(R.string.live));
        find(a, "3");
        InseminationModeFragment insemination = shown(a, InseminationModeFragment.class);
        click(insemination, R.id.fragment_insemination_mode_method);
        pick("Natural");
        click(insemination, R.id.fragment_insemination_mode_bull);
        pick("900 Samson");
        click(insemination, R.id.fragment_insemination_mode_accept_button);
        InseminationHeatFragment heat = shown(a, InseminationHeatFragment.class);
        assertTrue(texts(heat.getView()).toString(), texts(heat.getView()).contains("77.38"));
        click(heat, R.id.fragment_insemination_mode_heat_code);
        pick("Restless");
        click(heat, R.id.fragment_insemination_mode_accept_button);
        sent();

        assertTrue(serverEvents("InseminationEvent", DAISY).contains("\"Bull\">9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e78<"));
        String heats = serverEvents("HeatEvent", DAISY);
        assertTrue(heats, heats.contains("\"HeatCode\">3<") && heats.split("<object").length - 1 == 2);
    }

    /** J49: dry-off with the follow-up step: the default group change and the default health event are sent with it. */
    @Test
    public void followUpStepChangesTheGroupAndRecordsTheDefaultHealthEvent() {
        MainActivity a = startSyncedAppWithSpeech();
        Preferences.setShowChangeGroup(true, DryOffEventObject.class);
        Preferences.addDefaultGroup(group(2), DryOffEventObject.class);
        Preferences.setShowDefaultHealth(true, DryOffEventObject.class);
        DiagnosesAndTreatmentEventObject health = new DiagnosesAndTreatmentEventObject();
        health.diagnosis = "1";
        health.treatment = 1;
        Preferences.addDefaultHealth(health, 0, DryOffEventObject.class);
        openMode(a, WorkerModes.DryOffMode, a.getString(R.string.live));
        find(a, "1");
        click(shown(a, DryOffModeFragment.class), R.id.fragment_dry_off_mode_accept_button);
        click(shown(a, WorkflowModeFragment.class), R.id.fragment_workflow_mode_accept_button);
        sent();

        assertTrue(serverEvents("DryOffEvent", BELLA).contains("DryOffDateTime"));
        assertTrue(serverEvents("GroupChangeEvent", BELLA).contains("\"NewGroup\">2<"));
        assertTrue(serverEvents("DiagnosesAndTreatmentEvent", BELLA).contains("\"Diagnosis\">1<"));
    }

    /**
     * Which animals fit each mode on the worker list (0) and which are wrong (2): columns are a bred, a
     * pregnant, a fresh cow, a heifer, a calf, a dry cow due for a pregnancy check and an open cow drying off.
     * With several modes only the animals due for one of them fit.
     */
    @Test
    public void eachModeFitsOnlyTheAnimalsItCanRecord() {
        List<AnimalObject> animals = Arrays.asList(animal("Bred"), animal("Pregnant"), animal("Fresh"), animal("Heifer"),
                animal("Calf"), animal("Dry"), animal("Open"));
        animals.get(1).daysPregnant = 70;
        animals.get(5).pregCheckDue = true;
        animals.get(6).isDryingOff = true;
        animals.get(2).heatCheckDue = true;
        String[] expected = {"PregCheckMode 0022202", "InseminationMode 0200200", "DryOffMode 0002202", "HeatMode 0200200", "HealthMode 0000000"};
        for (String row : expected) {
            WorkerModes mode = WorkerModes.valueOf(row.split(" ")[0]);
            assertEquals(row, mode + " " + statuses(WorkermodeFragment.newInstance(mode, null, false), animals));
        }
        assertEquals("2202202", statuses(WorkermodeFragment.newMultiSelectInstance(Arrays.asList(WorkerModes.PregCheckMode, WorkerModes.HeatMode), null, true), animals));
    }

    static AnimalObject animal(String status) {
        AnimalObject animal = new AnimalObject();
        animal.reproductionStatus = status;
        animal.objectId = 1;
        return animal;
    }

    static String statuses(WorkermodeFragment fragment, List<AnimalObject> animals) {
        StringBuilder s = new StringBuilder();
        for (AnimalObject animal : animals) {
            s.append(fragment.createNewBatchItem(animal, true).status);
        }
        return s.toString();
    }

    // ---- driving the screens ----

    static AnimalGroupObject group(int key) {
        return Realm.getDefaultInstance().where(AnimalGroupObject.class).equalTo("key", key).findFirst();
    }

    /** Main screen "Worker mode", the mode's tile, then the list of that name in the list picker. */
    static void openMode(MainActivity a, WorkerModes mode, String list) {
        a.findViewById(R.id.fragment_main_worker_mode_btn).performClick();
        settle();
        tile(latestDialog().findViewById(R.id.dialog_recycler_recycler), mode).performClick();
        settle();
        pick(list);
    }

    /** On the shown health screen: the diagnosis (its recommended treatment and drugs come with it), then Accept. */
    static void diagnose(MainActivity a, String diagnosis) {
        View form = shown(a, HealthModeFragment.class).getView();
        form.findViewById(DiagnosesAndTreatmentEventObject.DIAGNOSIS + 100).performClick();
        pick(diagnosis);
        ((ViewGroup) ((ViewGroup) form).getChildAt(3)).getChildAt(1).performClick();
        settle();
    }

    /** The gateway's drug usages of the one health event in that answer. */
    static String drugsOf(String healthEvent) {
        java.util.regex.Matcher key = java.util.regex.Pattern.compile("\"Key\">(\\d+)<").matcher(healthEvent);
        assertTrue(healthEvent, key.find());
        return AppTestSupport.serverData("<object name=\"HealthEventDrugUsage\"><property name=\"*\"/><where><equal name=\"HealthEvent\">"
                + key.group(1) + "</equal></where></object>");
    }

    static View tile(View dialog, WorkerModes mode) {
        ViewGroup grid = dialog.findViewById(R.id.dialog_recycler_recycler);
        return ((ViewGroup) grid.getChildAt(mode.ordinal() / 2)).getChildAt(mode.ordinal() % 2);
    }

    /** The mode on the dry-off due list, taking the list's animals. */
    static void openDryOffDueList(MainActivity a, WorkerModes mode) {
        openMode(a, mode, a.getString(R.string.dry_off_due));
        AppTestSupport.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /** Types the number into the worker list's search. */
    static void typeIn(MainActivity a, String number) {
        SearchTextView search = a.findViewById(R.id.fragment_batch_live_search);
        search.setText(number);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Ticks the animal with that number in the worker list. */
    static void tick(MainActivity a, String number) {
        settle();
        for (CheckBox box : all(a.findViewById(R.id.fragment_batch_live_list), CheckBox.class)) {
            if (number.equals(((BatchAdapter.BatchItem) box.getTag()).animal.getNumber())) {
                box.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("not listed: " + number);
    }

    /** Types the number into the live search and takes the first animal found. */
    static void find(MainActivity a, String number) {
        ((LabeledEditText) a.findViewById(R.id.fragment_search_animal_number)).setText(number);
        ListView list = a.findViewById(R.id.fragment_search_animal_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        settle();
    }

    static View withText(View root, String text) {
        for (TextView v : all(root, TextView.class)) {
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        settle();
    }

    /** The resumed screen of that type, in the content frame or in the animal card. */
    static <F extends Fragment> F shown(MainActivity a, Class<F> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(a.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
