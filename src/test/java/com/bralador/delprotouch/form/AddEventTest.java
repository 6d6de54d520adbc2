/*
 * Each test starts the synced app, opens an animal's card by number through the drawer search,
 * taps an action on the Add event tab and fills the form's fields through their pick-list and
 * text-input dialogs. send accepts the form; sent then polls until the create/update stack is
 * empty and the gateway answers a query on the event's Comment. After that it checks that exactly
 * one local event has that comment, that the event's key or guid appears in the server's answer,
 * and that the card's Events tab lists it. open sets activity and add sets form, and every other
 * helper reads them, so open has to run first.
 */
package com.bralador.delprotouch.form;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.AnimalCardEventsAdapter;
import com.bralador.delprotouch.adapter.AnimalCardPageAdapter;
import com.bralador.delprotouch.fragment.AnimalActionsFragment;
import com.bralador.delprotouch.fragment.AnimalCardEventsFragment;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.enums.AnimalActions;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.rfidreader.bluetooth.BluetoothDeviceType;

import io.realm.Realm;
import io.realm.RealmModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simpleframework.xml.Element;

import static com.bralador.delprotouch.AppTestSupport.serverData;
import static com.bralador.delprotouch.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 29-39: an event recorded on the animal card's Add event tab, sent through the send queue to the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddEventTest {
    /**
     * Animal guids as the gateway data pairs them with animal numbers: BELLA is number 1, MOLLY
     * number 2 and DAISY number 3.
     */
    private static final String BELLA = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e71";
    private static final String DAISY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e77";
    private static final String MOLLY = "9f1c2e4a-0d7b-4c1e-9a53-2b6f0c8d1e72";
    /**
     * Set by open; the helpers look up views and fragments through it.
     */
    private MainActivity activity;
    /**
     * Root view of the form that add opened; pick, type and accept find their views under it.
     */
    private View form;

    @After
    public void stop() {
        AppTestSupport.stopGateway();
    }

    @Test
    public void heat() {
        open("3", AnimalActions.Heat);
        type(HeatEventObject.HEAT_COMMENT, "job29");
        // No heat sign is picked, so "1" is the value the form sends when nothing is chosen.
        assertEquals("1", send(HeatEventObject.class, "job29").heatSign);
    }

    @Test
    public void insemination() {
        InseminationEventObject local = inseminate("3", "job30");
        // Position 0 of the semen list is expected to store semen 1.
        assertEquals(Integer.valueOf(1), local.semen);
        // Recording the insemination also updates the reproduction status of the local animal.
        assertEquals("Bred", Realm.getDefaultInstance().where(AnimalObject.class).equalTo("number", "3").findFirst().getReproductionStatus());
    }

    /** After an insemination recorded on the cow and a sync, the check offers that insemination: the gateway's latest. */
    @Test
    public void pregnancyCheck() {
        // The insemination is recorded and sent first, and the sync that follows brings the
        // gateway's latest insemination back so the check form can offer it.
        String insemination = inseminate("2", "before job31").objectGuid;
        AppTestSupport.clickSync(activity.findViewById(R.id.sync));
        android.app.Dialog sync = AppTestSupport.latestDialog();
        // Waits for the sync dialog to close before the next form is opened on the same card.
        AppTestSupport.waitFor(() -> !sync.isShowing());
        add(AnimalActions.PregCheck);
        pick(PregnancyCheckEventObject.RESULT, 0);
        type(PregnancyCheckEventObject.COMMENT, "job31");
        PregnancyCheckEventObject local = send(PregnancyCheckEventObject.class, "job31");
        // The check points at the insemination recorded above; the server query below confirms
        // that this insemination is number 2's latest.
        assertEquals(insemination, local.effectiveInsemination);
        assertEquals("Positive", local.result);
        assertEquals("<?xml version=\"1.0\"?><ddmData><object name=\"InseminationEvent\"><property name=\"ObjectGuid\">" + insemination + "</property></object></ddmData>",
                serverData("<object name=\"InseminationEvent\"><property name=\"ObjectGuid\"/><where><equal name=\"Animal\">" + MOLLY + "</equal><equal name=\"IsLatest\">true</equal></where></object>"));
    }

    /** A cow with no recorded insemination has none to pick, and the check still goes through. */
    @Test
    public void pregnancyCheckWithoutInsemination() {
        open("1", AnimalActions.PregCheck);
        pick(PregnancyCheckEventObject.RESULT, 1);
        type(PregnancyCheckEventObject.COMMENT, "no insemination");
        // On the result list, position 1 is Negative and position 0 is Positive, as pregnancyCheck
        // shows.
        assertEquals("Negative", send(PregnancyCheckEventObject.class, "no insemination").result);
    }

    /** With the dry-off workflow on (as its settings store it), the default group change and treatment are created too. */
    @Test
    public void dryOff() {
        // These preferences store the dry-off workflow: show a group change with group 2 as its
        // default, and add a default health event with diagnosis "1" and treatment 1.
        Preferences.setShowChangeGroup(true, DryOffEventObject.class);
        Preferences.addDefaultGroup(new AnimalGroupObject(2, "Dry cows"), DryOffEventObject.class);
        Preferences.setShowDefaultHealth(true, DryOffEventObject.class);
        DiagnosesAndTreatmentEventObject health = new DiagnosesAndTreatmentEventObject();
        health.diagnosis = "1";
        health.treatment = 1;
        Preferences.addDefaultHealth(health, -1, DryOffEventObject.class);
        open("3", AnimalActions.DryOff);
        type(DryOffEventObject.COMMENT, "job32");
        send(DryOffEventObject.class, "job32");
        String where = "<property name=\"*\"/><where><equal name=\"Animal\">" + DAISY + "</equal></where></object>";
        // The group change and the treatment are created after the dry-off itself, so the wait
        // lasts until the stack is empty and both events are on the gateway for number 3.
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty()
                && serverData("<object name=\"GroupChangeEvent\">" + where).contains("\"NewGroup\">2<")
                && serverData("<object name=\"DiagnosesAndTreatmentEvent\">" + where).contains("\"Treatment\">1<"));
        settle();
        // The group change also moves the local animal to group 2.
        assertEquals(Integer.valueOf(2), Realm.getDefaultInstance().where(AnimalObject.class).equalTo("number", "3").findFirst().group);
    }

    @Test
    public void abortion() {
        open("1", AnimalActions.Abortion);
        type(AbortionEventObject.COMMENT, "job33");
        // The event is stored under the animal's guid, here that of number 1.
        assertEquals(BELLA, send(AbortionEventObject.class, "job33").animal);
    }

    @Test
    public void groupChange() {
        open("3", AnimalActions.GroupChange);
        pick(GroupChangeEventObject.NEW_GROUP, 2);
        type(GroupChangeEventObject.COMMENT, "job34");
        // Position 2 of the group list is sent as group 2.
        assertEquals(Integer.valueOf(2), send(GroupChangeEventObject.class, "job34").newGroup);
    }

    @Test
    public void animalNote() {
        open("3", AnimalActions.Notes);
        type(AnimalNoteEventObject.NOTE_CONTENT, "job35");
        // No note type is picked, so General is sent.
        assertEquals("General", send(AnimalNoteEventObject.class, "job35").noteType);
    }

    /** Lameness brings its treatment's drug; its dosage is changed behind the drug password, and a second drug is added. */
    @Test
    public void diagnosisAndTreatment() {
        Preferences.setEditDrugPassword("4321");
        open("3", AnimalActions.DiagnosisTreatment);
        // Diagnosis position 1 brings a treatment whose drug row is already on the form; its edit
        // button is clicked next.
        pick(DiagnosesAndTreatmentEventObject.DIAGNOSIS, 1);
        // Editing a drug first asks for the drug password, which input types into a text dialog
        // before the dosage dialog opens.
        form.findViewById(R.id.item_drug_edit).performClick();
        settle();
        input("4321");
        ((EditText) AppTestSupport.latestDialog().findViewById(R.id.dialog_drug_usage_dosage)).setText("7");
        // Accepts the dosage dialog after the dosage field is set to 7.
        AppTestSupport.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // Adds a second drug, so the event carries drugs 1 and 2.
        pick(DiagnosesAndTreatmentEventObject.DRUGS_USAGE, 1);
        type(DiagnosesAndTreatmentEventObject.COMMENT, "job36");
        DiagnosesAndTreatmentEventObject local = send(DiagnosesAndTreatmentEventObject.class, "job36");
        // Drug usages are found on the gateway by the event's key, which sent has already checked
        // is the server's.
        String drugs = serverData("<object name=\"HealthEventDrugUsage\"><property name=\"*\"/><where><equal name=\"HealthEvent\">" + local.key + "</equal></where></object>");
        assertTrue(drugs, drugs.contains("\"Dosage\">7.0<") && drugs.contains("\"Drug\">1<") && drugs.contains("\"Drug\">2<"));
        // Both usages are stored locally under that same health event key.
        assertEquals(2, Realm.getDefaultInstance().where(HealthEventDrugUsageObject.class).equalTo("healthEvent", local.key).count());
    }

    @Test
    public void transponderIdFromScan() {
        open("3", AnimalActions.ChangeTransponderId);
        // Feeds a transponder number to the open form as if it had been scanned with an AIR_STICK
        // reader.
        activity.bluetoothMessage("982000372729999", BluetoothDeviceType.AIR_STICK);
        accept();
        // This form has no comment field, so sent cannot be used; the wait looks for the new
        // number on the animal itself.
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty()
                && serverData("<object name=\"Animal\"><property name=\"*\"/><where><equal name=\"Number\">3</equal></where></object>").contains(">982000372729999<"));
        settle();
        assertEquals("982000372729999", Realm.getDefaultInstance().where(AnimalObject.class).equalTo("number", "3").findFirst().getTransponderID());
    }

    @Test
    public void calvingNoteStaysOnTheTablet() {
        open("1", AnimalActions.CalvingNote);
        // Calving notes are only stored locally; the checks below look at Realm and the send
        // stack, not at the server.
        pick(CalvingNoteObject.ANIMAL_TYPE, 0);
        pick(CalvingNoteObject.ANIMAL_SEX, 0);
        type(CalvingNoteObject.CALF_NUMBER, "77");
        accept();
        CalvingNoteObject note = Realm.getDefaultInstance().where(CalvingNoteObject.class).findFirst();
        assertEquals("77", note.number);
        assertEquals(BELLA, note.getAnimalGuid());
        // Accepting a calving note queues nothing for the gateway.
        assertTrue(CreateUpdateHandlerKt.getStack().getItems().isEmpty());
    }

    @Test
    public void bcsScore() {
        open("3", AnimalActions.BCS);
        pick(BCSEventObject.BCS_VALUE, 5);
        type(BCSEventObject.COMMENT, "job39");
        // Pick position 5 is sent as the value 2.25.
        assertEquals(2.25f, send(BCSEventObject.class, "job39").bCSValue, 0);
    }

    /** Accepting with a required pick left empty names the field, keeps the form open and queues nothing. */
    @Test
    public void emptyRequiredFieldIsRefused() {
        open("3", AnimalActions.BCS);
        accept();
        // The toast names the missing BCS value field.
        assertEquals(activity.getString(R.string.form_field_required, activity.getString(R.string.bcs_value)), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.currentFragment(activity) instanceof FormFragment);
        // Nothing was stored for number 3, so no event was saved before the check.
        assertEquals(0, Realm.getDefaultInstance().where(BCSEventObject.class).equalTo("animal", DAISY).count());
    }

    /** Recorded on mobile data the event waits locally under the tablet's own key; once the queue runs it carries the server's. */
    @Test
    public void queuedEventTakesTheServerKey() {
        open("3", AnimalActions.BCS);
        // Switching to mobile data after the form has opened keeps the accepted event from being
        // sent.
        AppTestSupport.mobileNetwork();
        pick(BCSEventObject.BCS_VALUE, 8);
        type(BCSEventObject.COMMENT, "queued");
        accept();
        BCSEventObject pending = Realm.getDefaultInstance().where(BCSEventObject.class).equalTo("comment", "queued").findFirst();
        // The gateway has no BCS event with this comment yet.
        assertFalse(serverData("<object name=\"BCSEvent\"><property name=\"*\"/></object>").contains("queued"));
        assertEquals(Integer.valueOf(1000), pending.lactationNumber);
        AppTestSupport.wifiOn();
        // checkStack runs the queue by hand once Wi-Fi is back; sent then finds the event holding
        // key 2 from the gateway.
        CreateUpdateHandlerKt.checkStack();
        assertEquals(Integer.valueOf(2), sent(BCSEventObject.class, "queued").key);
    }

    /** Synced app; the card of the animal with that number (drawer search, Done), its Add event tab, and the action's form. */
    private void open(String number, AnimalActions action) {
        activity = AppTestSupport.startSyncedApp();
        TextView search = activity.findViewById(R.id.menu_search);
        search.setText(number);
        // Done on the drawer search opens the card of the animal with that number.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        add(action);
    }

    /** The animal's insemination with the first method and semen and that comment, sent. */
    private InseminationEventObject inseminate(String number, String comment) {
        open(number, AnimalActions.Insemination);
        pick(InseminationEventObject.INSEM_METHOD, 0);
        pick(InseminationEventObject.SEMEN, 0);
        type(InseminationEventObject.COMMENT, comment);
        return send(InseminationEventObject.class, comment);
    }

    /** The shown card's Add event tab and the action's form. */
    private void add(AnimalActions action) {
        Fragment card = AppTestSupport.currentFragment(activity);
        card.getView().findViewById(R.id.bottom_bar_animal_add).performClick();
        settle();
        // The actions grid holds two actions per row, so an action's ordinal gives the row as
        // ordinal / 2 and the column as ordinal % 2; ordinal 5, for example, is row 2, column 1.
        ViewGroup grid = child(card, AnimalActionsFragment.class).getView().findViewById(R.id.fragment_animal_actions_grid);
        ((ViewGroup) grid.getChildAt(action.ordinal() / 2)).getChildAt(action.ordinal() % 2).performClick();
        settle();
        // The form replaces the card as the current fragment.
        form = AppTestSupport.currentFragment(activity).getView();
    }

    /** Picks the item at that position of the field's pick list. */
    private void pick(int fieldId, int position) {
        // A field's tappable view has the id fieldId + 100; field 7, for example, is tapped
        // through view 107.
        form.findViewById(fieldId + 100).performClick();
        // A list item is clicked by position only, with no row view passed in.
        settle();
        ((ListView) dialog().findViewById(R.id.dialog_form_list_list)).performItemClick(null, position, 0);
        settle();
    }

    /** Types text into the field's input dialog. */
    private void type(int fieldId, String text) {
        form.findViewById(fieldId + 100).performClick();
        settle();
        input(text);
    }

    /** Fills the open text input dialog (after its keyboard has come up) and accepts it. */
    private void input(String text) {
        AppTestSupport.advance(300);
        View dialog = dialog();
        ((LabeledEditText) dialog.findViewById(R.id.dialog_text_input_field)).setText(text);
        dialog.findViewById(R.id.dialog_text_input_accept).performClick();
        settle();
    }

    /**
     * The last DialogFragment the activity's fragment manager lists, which is the pick-list or
     * text dialog opened last.
     */
    private View dialog() {
        return child(null, DialogFragment.class).getView();
    }

    /** The last fragment of that type under the parent (null: the activity). */
    private <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // found is overwritten on each match, so the last match in list order wins; it stays null
        // when nothing matches.
        F found = null;
        for (Fragment f : (parent == null ? activity.getSupportFragmentManager() : parent.getChildFragmentManager()).getFragments()) {
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    /** Taps the form's accept button. */
    private void accept() {
        ((ViewGroup) ((ViewGroup) form).getChildAt(3)).getChildAt(1).performClick();
        // The click above reaches the accept button as the second child of the form root's fourth
        // child, so accept depends on the order of the form's layout.
        settle();
    }

    /** Accepts the form, then as sent. */
    private <E extends RealmModel> E send(Class<E> type, String comment) {
        accept();
        return sent(type, comment);
    }

    /**
     * Waits until the server holds the event with that comment and the send queue is empty; then the one local event
     * with that comment has the key the server gave it and the card's Events tab lists it.
     */
    private <E extends RealmModel> E sent(Class<E> type, String comment) {
        // The gateway object name is read from the event class's @Element annotation, so type has
        // to carry one.
        String query = "<object name=\"" + type.getAnnotation(Element.class).name() + "\"><property name=\"*\"/><where><equal name=\"Comment\">" + comment + "</equal></where></object>";
        // Polls until the send stack is empty and the gateway returns at least one object with
        // that comment.
        AppTestSupport.waitFor(() -> CreateUpdateHandlerKt.getStack().getItems().isEmpty() && serverData(query).contains("<object"));
        settle();
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(type).equalTo("comment", comment).count());
        E local = realm.where(type).equalTo("comment", comment).findFirst();
        // An Integer key is matched as the Key property and anything else as ObjectGuid; key 2,
        // for example, must appear in the answer as "Key">2<.
        Object key = ((GatewayEventObject) local).getKeyOrGuid();
        assertTrue(serverData(query), serverData(query).contains((key instanceof Integer ? "\"Key\">" : "\"ObjectGuid\">") + key + "<"));
        assertTrue(eventsTab().contains(comment));
        return local;
    }

    /** The comments of the events the card's Events tab lists. */
    private String eventsTab() {
        Fragment card = AppTestSupport.currentFragment(activity);
        ViewPager pager = card.getView().findViewById(R.id.fragment_animal_card_container);
        // Moves the pager to the Events tab at the position the adapter reports for it.
        pager.setCurrentItem(((AnimalCardPageAdapter) pager.getAdapter()).getTabPosition(AnimalCardPageAdapter.Tabs.Events));
        settle();
        RecyclerView list = child(card, AnimalCardEventsFragment.class).getView().findViewById(R.id.fragment_animal_card_events_recycler);
        // Measures and lays out the list by hand at 480 by 8000 so the RecyclerView binds rows
        // whose children can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        StringBuilder comments = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.item_animal_card_events_chb);
            // Children whose checkbox is missing or not tagged with an EventWrapper are skipped.
            if (row != null && row.getTag() instanceof AnimalCardEventsAdapter.EventWrapper) {
                comments.append(((AnimalCardEventsAdapter.EventWrapper) row.getTag()).event.getComment()).append('\n');
            }
        }
        return comments.toString();
    }
}
