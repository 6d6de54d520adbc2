/*
 * Builds an editable or read-only form for one event class and turns the user's input into an
 * event. FormBuilder lays out the form from the class's Form annotations; setForm then wires each
 * field's pick list and defaults, with a field's value TextView carrying the field id and its
 * tappable row carrying the id plus 100. On accept, checkRequiredFields runs first, then
 * FormBuilder.result() turns the views into an event. acceptResult either hands that event to an
 * EditFormFragmentListener or saves it through CreateUpdateHandlerKt, along with any heat, group
 * change or health event it implies. The form view is built once and reused across onCreateView
 * calls, so entered values survive the back stack.
 */
package com.bralador.delprotouch.form;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AbstractDataProvider;
import com.bralador.delprotouch.dataprovider.AnimalGroupProvider;
import com.bralador.delprotouch.dataprovider.BreedingPersonProvider;
import com.bralador.delprotouch.dataprovider.BullProvider;
import com.bralador.delprotouch.dataprovider.CalvingEaseTypeProvider;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dataprovider.DiagnosisProvider;
import com.bralador.delprotouch.dataprovider.DrugProvider;
import com.bralador.delprotouch.dataprovider.EnumProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.HeatCodeProvider;
import com.bralador.delprotouch.dataprovider.HeatSignProvider;
import com.bralador.delprotouch.dataprovider.HerdProvider;
import com.bralador.delprotouch.dataprovider.PregCheckStatusDataProvider;
import com.bralador.delprotouch.dataprovider.SemenProvider;
import com.bralador.delprotouch.dataprovider.SortAreaProvider;
import com.bralador.delprotouch.dataprovider.TreatmentProvider;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalGroupObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.BcsValueObject;
import com.bralador.delprotouch.model.BreedingPersonObject;
import com.bralador.delprotouch.model.BullObject;
import com.bralador.delprotouch.model.CalvingEaseTypeObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.CodeSetObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.EnumItemObject;
import com.bralador.delprotouch.model.EnumObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatCodeObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.HeatSignObject;
import com.bralador.delprotouch.model.HerdObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregCheckStatusObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SemenObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.model.enums.Enums;
import com.bralador.delprotouch.model.enums.InternalAnimalType;
import com.bralador.delprotouch.model.enums.InternalSex;
import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.GroupChangeWorkflowObject;
import com.bralador.delprotouch.model.interfaces.HealthWorkflowObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.ui.DrugListLayout;
import com.bralador.delprotouch.util.AppConst;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for one event class, built by FormBuilder from the class's Form annotations. Pick lists
 * are filled from Realm here. On accept the event goes to the EditFormFragmentListener when one is
 * given; otherwise it is created (or, for the transponder id, updated) for the animal.
 */
public class FormFragment extends AbstractFragment implements FormBuilder.FormBuilderListener {

    /**
     * Used by the factories that save the event themselves; told when the form closes after a save
     * or a cancel.
     */
    public interface FormFragmentListener {
        void onCloseFragment();
    }

    /**
     * onAccept returns true when the form should close itself afterwards.
     */
    public interface EditFormFragmentListener {
        /**
         * Receives the built event instead of it being saved here; a false return leaves the form
         * open, for example to let the caller reject the input.
         */
        boolean onAccept(GatewayEventObject... objects);

        /**
         * Called on the cancel button, before the form pops itself from the back stack.
         */
        void onDecline();

        /**
         * Called after the base class has handled the hardware back button.
         */
        void onBack();
    }

    /**
     * The annotated class the form is built from; every form-specific branch in setForm,
     * onAcceptClick and setListField compares against it.
     */
    private Class mFormClass;
    /**
     * May be null; then the header is hidden, no lookups by animal run, and the save path cannot
     * be used because save reads its GUID.
     */
    protected AnimalObject mAnimal;
    /**
     * Null for a new event; otherwise FormBuilder fills the views from it, and some setup, such as
     * the insemination heat lookup, is skipped so its stored values stay.
     */
    private GatewayEventObject mEditedObject;
    /**
     * The factories set at most one of this and mEditListener; when both are null (read-only
     * form), accept and cancel only pop the back stack.
     */
    private FormFragmentListener mListener;
    protected EditFormFragmentListener mEditListener;
    /**
     * A read-only form is built without setForm, so its fields get no pick lists or defaults.
     */
    private boolean mReadOnly;
    private boolean mWithoutHeader;

    /**
     * Created together with mFormView in the first onCreateView; onResume and onPause use it, so
     * they rely on the view having been created.
     */
    private FormBuilder mFormBuilder;
    /**
     * Null until the first onCreateView; every findViewById in the helpers below needs it built.
     */
    private View mFormView;

    /**
     * A new event that this fragment saves itself, telling the listener when it closes.
     */
    public static FormFragment newInstance(Class formClass, AnimalObject animal, FormFragmentListener listener) {
        FormFragment fragment = new FormFragment();
        fragment.init(formClass, animal, null, false, false);
        fragment.mListener = listener;
        return fragment;
    }

    public static FormFragment newInstance(Class formClass, AnimalObject animal, EditFormFragmentListener listener) {
        return newInstance(formClass, animal, false, listener);
    }

    /**
     * A new event handed to the edit listener; withoutHeader hides the animal header.
     */
    public static FormFragment newInstance(Class formClass, AnimalObject animal, boolean withoutHeader, EditFormFragmentListener listener) {
        FormFragment fragment = new FormFragment();
        fragment.init(formClass, animal, null, false, withoutHeader);
        fragment.mEditListener = listener;
        return fragment;
    }

    /**
     * Edits the first non-null object of the array under the given form class; the other objects
     * are not used by the form.
     */
    public static FormFragment newInstance(Class formClass, GatewayEventObject[] objects, AnimalObject animal, EditFormFragmentListener listener) {
        FormFragment fragment = new FormFragment();
        fragment.init(formClass, animal, first(objects), false, false);
        fragment.mEditListener = listener;
        return fragment;
    }

    /**
     * The array must hold at least one non-null object, because its class chooses the form.
     */
    public static FormFragment newInstance(GatewayEventObject[] objects, AnimalObject animal, EditFormFragmentListener listener) {
        return newInstance(first(objects).getClass(), objects, animal, listener);
    }

    public static FormFragment newInstance(AnimalObject animal, EditFormFragmentListener listener, GatewayEventObject... objects) {
        return newInstance(objects, animal, listener);
    }

    /**
     * For a form shown inside the animal card, which has its own header.
     */
    public static FormFragment newInstanceWithoutHeader(AnimalObject animal, EditFormFragmentListener listener, GatewayEventObject... objects) {
        FormFragment fragment = newInstance(objects, animal, listener);
        fragment.mWithoutHeader = true;
        return fragment;
    }

    /**
     * Shows the first non-null object with no listener and no pick lists; the array must hold a
     * non-null object.
     */
    public static FormFragment newReadOnlyInstance(GatewayEventObject[] objects, AnimalObject animal) {
        FormFragment fragment = new FormFragment();
        fragment.init(first(objects).getClass(), animal, first(objects), true, false);
        return fragment;
    }

    /**
     * Protected so subclasses can set up the same state; it only stores values, and nothing is
     * built until onCreateView.
     */
    protected void init(Class formClass, AnimalObject animal, GatewayEventObject editedObject, boolean readOnly, boolean withoutHeader) {
        mFormClass = formClass;
        mAnimal = animal;
        mEditedObject = editedObject;
        mReadOnly = readOnly;
        mWithoutHeader = withoutHeader;
    }

    /**
     * The first non-null object, or null for an empty array.
     */
    private static GatewayEventObject first(GatewayEventObject[] objects) {
        // A null array and an array of only nulls both give null.
        if (objects != null) {
            for (GatewayEventObject object : objects) {
                if (object != null) {
                    return object;
                }
            }
        }
        return null;
    }

    /**
     * Lets a caller check whether an open form is already showing a given class before opening
     * another.
     */
    public boolean doesFormClassEquals(Class clazz) {
        return mFormClass.equals(clazz);
    }

    /**
     * Puts a scanned tag into the transponder field of an AnimalObject form.
     */
    public void setTransponderIdInput(String transponderId) {
        // Does nothing before the view is built or when the form has no transponder field.
        if (mFormView != null) {
            TextView view = mFormView.findViewById(AnimalObject.TRANSPONDER_FIELD_ID);
            if (view != null) {
                view.setText(transponderId);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The form view is kept when this fragment goes to the back stack (e.g. while the health
        // section's own form is open), so the values entered so far survive.
        if (mFormView == null) {
            // FormBuilder also gets the Realm and the edited object, so its views start with the
            // stored values when an event is edited.
            mFormBuilder = new FormBuilder(mFormClass, this);
            mFormView = mFormBuilder.buildForm(getFragmentManager(), getContext(), mEditedObject, mRealm, mReadOnly);
            // Pick lists and defaults are wired only for an editable form; a read-only form keeps
            // only what FormBuilder showed.
            if (!mReadOnly) {
                setForm();
            }
        } else if (mFormView.getParent() != null) {
            ((ViewGroup) mFormView.getParent()).removeView(mFormView);
        }
        return mFormView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboardFrom();
        // The header view is in the form layout in every case, so it is hidden here rather than
        // left out.
        if (mAnimal == null || mWithoutHeader) {
            view.findViewById(R.id.header_animal).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting lets the current main-thread work, including the view's setup, finish before the
        // header is filled; the same condition as in onViewCreated decides whether it is shown.
        new Handler().post(() -> {
            if (mAnimal != null && !mWithoutHeader) {
                mFormBuilder.fillHeader(FormFragment.this, mAnimal);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes a field's input dialog so it does not outlive the paused form.
        mFormBuilder.closeOpenedInputDialog();
    }

    @Override
    public void onBackButtonPress() {
        super.onBackButtonPress();
        // Without an edit listener the back press is left entirely to the base class.
        if (mEditListener != null) {
            mEditListener.onBack();
        }
    }

    @Override
    public void onCancelClick() {
        // The edit listener takes precedence; the close listener is only told when there is no
        // edit listener, and the form is popped in every case.
        if (mEditListener != null) {
            mEditListener.onDecline();
        } else if (mListener != null) {
            mListener.onCloseFragment();
        }
        popBackStack();
    }

    @Override
    public void onAcceptClick() {
        // A missing required value keeps the form open; checkRequiredFields has already shown the
        // message.
        if (!checkRequiredFields()) {
            return;
        }
        // AnimalObject is not an event, so its one field is read straight from the form.
        if (mFormClass.equals(AnimalObject.class)) {
            saveTransponderId();
            return;
        }
        // A null result means FormBuilder could not build an event; the form stays open and
        // nothing is sent.
        GatewayEventObject result = mFormBuilder.result();
        if (result == null) {
            return;
        }
        if (result instanceof InseminationEventObject) {
            // The form keeps date and time in two fields; the event carries them together.
            InseminationEventObject insemination = (InseminationEventObject) result;
            // getFormDateTime takes the time first and the date second, the same order as the
            // picker lookup further down, so inseminationDateTime ends up holding both.
            insemination.setInseminationDateTime(DateParser.getFormDateTime(insemination.inseminationDateTime, insemination.bloodDischargeDate));
        }
        // Kept separate from onAcceptClick so subclasses can override where a finished event goes.
        acceptResult(result);
    }

    /**
     * Hands the event to the edit listener, or creates it for the animal and closes the form.
     */
    protected void acceptResult(GatewayEventObject result) {
        // With an edit listener nothing is saved here; the caller gets the event and decides
        // through the return value whether the form closes.
        if (mEditListener != null) {
            // For example, a caller that stores the event in its own list returns true and the
            // form pops; returning false keeps the entered values on screen.
            if (mEditListener.onAccept(result)) {
                popBackStack();
            }
        } else {
            // Saving runs before the close listener, so the listener already sees the created
            // events when it reacts.
            save(result);
            if (mListener != null) {
                mListener.onCloseFragment();
            }
            popBackStack();
        }
    }

    private void save(GatewayEventObject event) {
        // Requires mAnimal; the factories that lead here with a null animal would fail at this
        // line.
        String animalGuid = mAnimal.getObjectGuid();
        if (event instanceof CalvingNoteObject) {
            // Calving notes are kept on the tablet only.
            CalvingNoteObject note = (CalvingNoteObject) event;
            note.animal = mAnimal;
            // The current time in milliseconds serves as the note's id; insertOrUpdate then either
            // adds it or replaces a note with the same id.
            note.id = System.currentTimeMillis();
            // Realm writes need an open transaction, so the insert is wrapped in begin and commit.
            mRealm.beginTransaction();
            mRealm.insertOrUpdate(note);
            mRealm.commitTransaction();
            return;
        }
        // The heat event is sent before the insemination itself is created.
        if (event instanceof InseminationEventObject) {
            sendHeatEvent((InseminationEventObject) event, animalGuid);
        }
        // Creates the main event for the animal; the second-step events follow it.
        CreateUpdateHandlerKt.create(event, animalGuid);
        // Skipped for calving notes by the early return above.
        sendSecondStepEvents(event, animalGuid);
    }

    /**
     * The group change or health event chosen in the form's workflow sections is created as an
     * event of its own.
     */
    protected void sendSecondStepEvents(GatewayEventObject event, String animalGuid) {
        // Both checks run on their own, so an event that has both workflows sends both extra
        // events.
        if (event instanceof GroupChangeWorkflowObject) {
            GatewayEventObject groupChange = (GatewayEventObject) ((GroupChangeWorkflowObject) event).getGroupChangeEvent();
            if (groupChange != null) {
                groupChange.setAnimal(animalGuid);
                CreateUpdateHandlerKt.create(groupChange, animalGuid);
            }
        }
        // A null health event means none was chosen in the form's health section, and nothing
        // extra is sent.
        if (event instanceof HealthWorkflowObject) {
            GatewayEventObject health = (GatewayEventObject) ((HealthWorkflowObject) event).getDiagnosesAndTreatmentEvent();
            if (health != null) {
                health.setAnimal(animalGuid);
                CreateUpdateHandlerKt.create(health, animalGuid);
            }
        }
    }

    /**
     * The heat sign and code of an insemination go to the animal's heat event of the last two
     * days, or to a new heat event when there is none. The semen and bull are remembered for the
     * next form.
     */
    private void sendHeatEvent(InseminationEventObject insemination, String animalGuid) {
        // The semen and bull are remembered even when no heat sign was chosen;
        // setInseminationEventForm reads them back as defaults.
        if (insemination.semen != null) {
            Preferences.setLastSemenId(insemination.semen);
        }
        if (insemination.bull != null) {
            Preferences.setLastBullId(insemination.bull);
        }
        // Without a heat sign no heat event is created or changed.
        if (insemination.heatEventSign == null) {
            return;
        }
        // The lookup window runs from the insemination date and time, the same query the picker
        // lookup uses while the form is open.
        HeatEventObject heatEvent = new EventProvider<>(mRealm, HeatEventObject.class)
                .getLastHeatEventSince2DaysForAnimal(animalGuid, DateParser.parseToDateTime(insemination.inseminationDateTime));
        if (heatEvent == null) {
            // When the form has no heat date, the heat event takes the insemination date instead.
            String heatDate = insemination.heatEventDate != null ? insemination.heatEventDate : insemination.inseminationDateTime;
            heatEvent = new HeatEventObject();
            heatEvent.setHeatDateTime(DateParser.getFormDate(DateParser.parseToDate(heatDate), HeatEventObject.class, true));
            heatEvent.setHeatSign(insemination.heatEventSign);
            heatEvent.setHeatCode(insemination.heatEventCode);
            heatEvent.setAnimal(animalGuid);
            CreateUpdateHandlerKt.create(heatEvent, animalGuid);
        } else {
            // copyAndSaveHeatEvent gets the stored event before anything changes; the sign and
            // code are then set on a copy, and that copy goes out as the update.
            CreateUpdateHandlerKt.copyAndSaveHeatEvent(heatEvent, mRealm);
            heatEvent = heatEvent.copy();
            heatEvent.setHeatSign(insemination.heatEventSign);
            heatEvent.setHeatCode(insemination.heatEventCode);
            // Only the sign and code differ from the stored heat event; its date stays as
            // recorded.
            CreateUpdateHandlerKt.update(heatEvent, HeatEventObject.class);
        }
    }

    private void saveTransponderId() {
        String transponderId = ((TextView) mFormView.findViewById(AnimalObject.TRANSPONDER_FIELD_ID)).getText().toString();
        // Changing a managed Realm object needs a write transaction, so a managed animal is copied
        // out of Realm before its transponder id is set.
        AnimalObject animal = mAnimal.isManaged() ? mRealm.copyFromRealm(mAnimal) : mAnimal;
        animal.setTransponderID(transponderId);
        // The animal is updated directly, without any edit listener, and the form closes even when
        // one was given.
        CreateUpdateHandlerKt.update(animal, AnimalObject.class);
        if (mListener != null) {
            mListener.onCloseFragment();
        }
        popBackStack();
    }

    /**
     * Every required field that is shown and editable must have a value; free text is optional.
     * The first empty one is named in a message and the form stays open.
     */
    private boolean checkRequiredFields() {
        // getDeclaredFields reads only fields declared on the form class itself, not ones it
        // inherits.
        for (Field field : mFormClass.getDeclaredFields()) {
            Form form = field.getAnnotation(Form.class);
            // Free-text and list fields are never checked, even when marked required, and
            // read-only fields have no input to check.
            if (form == null || !form.required() || form.readOnly()
                    || form.formType() == FormType.TextField || form.formType() == FormType.List) {
                continue;
            }
            // Example: a field with id 12 has its row at 112 and its value view at 12; a field
            // missing from the layout is skipped.
            View row = mFormView.findViewById(form.fieldId() + 100);
            TextView value = mFormView.findViewById(form.fieldId());
            // Rows hidden by hideField or showSemenOrBull are GONE, so a required bull is not
            // demanded while the semen row is shown.
            if (row == null || value == null || row.getVisibility() != View.VISIBLE) {
                continue;
            }
            // A combo box is filled only when its tag holds a picked ComboBox; any text it shows
            // does not count.
            boolean empty = form.formType() == FormType.ComboBox ? !(value.getTag() instanceof ComboBox)
                    : value.getText().toString().isEmpty();
            if (empty) {
                Toast.makeText(getContext(), getString(R.string.form_field_required, getString(form.hint())), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    // ===========================================================
    // Pick lists and defaults of each event form
    // ===========================================================

    private void setForm() {
        // Exactly one branch runs per class; forms of other classes get only what FormBuilder
        // built.
        if (mFormClass.equals(HeatEventObject.class)) {
            setHeatEventForm();
        } else if (mFormClass.equals(InseminationEventObject.class)) {
            setInseminationEventForm();
        } else if (mFormClass.equals(PregnancyCheckEventObject.class)) {
            setPregnancyCheckEventForm();
        } else if (mFormClass.equals(GroupChangeEventObject.class)) {
            setGroupListField(GroupChangeEventObject.NEW_GROUP);
        } else if (mFormClass.equals(AnimalNoteEventObject.class)) {
            setAnimalNoteEventForm();
        } else if (mFormClass.equals(DiagnosesAndTreatmentEventObject.class)) {
            setDiagnosesAndTreatmentEventForm();
        } else if (mFormClass.equals(CalvingNoteObject.class)) {
            setCalvingNoteForm();
        } else if (mFormClass.equals(BCSEventObject.class)) {
            // The scroll flag opens the score list in the middle rather than at the top.
            this.<BcsValueObject>setListField(BCSEventObject.BCS_VALUE, true, listener -> {
                // Scores from 1 to 5 in steps of 0.25
                List<BcsValueObject> values = new ArrayList<>();
                // The loop runs for i = 4 to 20, giving 17 values; for example i = 5 gives 1.25
                // and i = 20 gives 5.0.
                for (int i = 4; i <= 20; i++) {
                    values.add(new BcsValueObject(i / 4f));
                }
                listener.onSuccess(values);
            });
        } else if (mFormClass.equals(SortAnimalObject.class)) {
            // The default area fills the field only if FormBuilder left it empty.
            this.<SortAreaObject>setListField(SortAnimalObject.SORT_AREA_NUMBER, false, listener -> listener.onSuccess(new SortAreaProvider(mRealm).getSortAreas()));
            setDefaultValue(SortAnimalObject.SORT_AREA_NUMBER, new SortAreaProvider(mRealm).getDefaultArea());
        } else if (mFormClass.equals(AnimalObject.class) && mAnimal != null) {
            // Shows the animal's stored transponder id, which a scanned tag can then replace.
            setTransponderIdInput(mAnimal.realmGet$transponderID());
        }
    }

    private void setHeatEventForm() {
        // Both lists are loaded each time they are opened, so they always show what Realm holds
        // then.
        this.<HeatSignObject>setListField(HeatEventObject.HEAT_SIGN, false, listener -> new HeatSignProvider(mRealm).getAllHeatSigns(listener));
        this.<HeatCodeObject>setListField(HeatEventObject.HEAT_CODE, false, listener -> new HeatCodeProvider(mRealm).getAllHeatCodes(listener));
        // The default sign does not replace the sign of an edited heat event, since
        // setDefaultValue only fills empty fields.
        setDefaultValue(HeatEventObject.HEAT_SIGN, new HeatSignProvider(mRealm).getDefaultHeatSign());
        // Hiding also clears the code, so none is sent when the heat-code preference is off.
        showHeatCode(HeatEventObject.HEAT_CODE);
    }

    private void setInseminationEventForm() {
        // A missing code set gives an empty list rather than a failure.
        this.<CodeSetItemObject>setListField(InseminationEventObject.INSEM_METHOD, false, listener -> {
            CodeSetObject codeSet = new CodeSetProvider(mRealm).getCodeSet(CodeSets.InseminationMethods);
            listener.onSuccess(codeSet == null ? new ArrayList<>() : codeSet.getItems());
        });
        this.<SemenObject>setListField(InseminationEventObject.SEMEN, false, listener -> new SemenProvider(mRealm).getSemens(listener));
        this.<BullObject>setListField(InseminationEventObject.BULL, false, listener -> new BullProvider(mRealm).getBulls(listener));
        this.<BreedingPersonObject>setListField(InseminationEventObject.BREEDER, false, listener -> new BreedingPersonProvider(mRealm).getBreeders(listener));
        this.<HeatSignObject>setListField(InseminationEventObject.HEAT_SIGN, false, listener -> new HeatSignProvider(mRealm).getAllHeatSigns(listener));
        this.<HeatCodeObject>setListField(InseminationEventObject.HEAT_CODE, false, listener -> new HeatCodeProvider(mRealm).getAllHeatCodes(listener));

        // Defaults are set after the lists are wired and only fill empty fields, so an edited
        // insemination keeps its own breeder, semen and bull.
        setDefaultValue(InseminationEventObject.BREEDER, new BreedingPersonProvider(mRealm).getDefaultBreeder());
        // A negative stored semen id means none has been remembered yet.
        if (Preferences.getLastSemenId() >= 0) {
            setDefaultValue(InseminationEventObject.SEMEN, new SemenProvider(mRealm).getSemen(Preferences.getLastSemenId()));
        }
        // An empty stored bull id means no bull has been remembered yet.
        if (!Preferences.getLastBullId().isEmpty()) {
            setDefaultValue(InseminationEventObject.BULL, new BullProvider(mRealm).getBull(Preferences.getLastBullId()));
        }
        setDefaultValue(InseminationEventObject.HEAT_SIGN, new HeatSignProvider(mRealm).getDefaultHeatSign());
        showHeatCode(InseminationEventObject.HEAT_CODE);
        // The method field's current tag decides which of semen and bull is shown; an empty method
        // shows semen and hides bull.
        showSemenOrBull((ComboBox) mFormView.findViewById(InseminationEventObject.INSEM_METHOD).getTag());

        // A new date or time looks up the heat event of the two days before it again.
        TextView heatDate = mFormView.findViewById(InseminationEventObject.HEAT_EVENT_DATE);
        TextView heatSign = mFormView.findViewById(InseminationEventObject.HEAT_SIGN);
        TextView heatCode = mFormView.findViewById(InseminationEventObject.HEAT_CODE);
        // The same listener serves both the date and the time field, so a change to either runs
        // the same heat lookup.
        InseminationEventPickerListener pickerListener = new InseminationEventPickerListener(this, mFormView,
                InseminationEventObject.TRANSFER_DATE, InseminationEventObject.EVENT_DATE, heatDate, heatSign, heatCode);
        mFormView.findViewById(InseminationEventObject.TRANSFER_DATE).setTag(pickerListener);
        mFormView.findViewById(InseminationEventObject.EVENT_DATE).setTag(pickerListener);
        // For a new insemination, the heat fields are filled once from the date and time the form
        // starts with; that found heat event replaces the default sign set above.
        if (mEditedObject == null) {
            pickerListener.onChanged();
        }
    }

    /**
     * Called by InseminationEventPickerListener when the insemination date or time changes: the
     * animal's last heat event up to that moment fills the heat date, sign and code.
     */
    static void _lambda$setInseminationEventForm$5(FormFragment fragment, View view, int dateFieldId, int timeFieldId,
                                                   TextView heatDate, TextView heatSign, TextView heatCode) {
        // Without an animal there is nothing to look up, and the heat fields keep their values.
        if (fragment.mAnimal == null) {
            return;
        }
        String date = ((TextView) view.findViewById(dateFieldId)).getText().toString();
        String time = ((TextView) view.findViewById(timeFieldId)).getText().toString();
        // Both parts are needed to build the moment; until then the heat fields stay as they are.
        if (date.isEmpty() || time.isEmpty()) {
            return;
        }
        // The date text is parsed by the insemination's date format, then joined with the time,
        // then parsed into a Date for the query.
        Date inseminationDate = DateParser.parseToDateTime(DateParser.getFormDateTime(time, DateParser.getFormDate(date, InseminationEventObject.class)));
        HeatEventObject heatEvent = new EventProvider<>(fragment.mRealm, HeatEventObject.class)
                .getLastHeatEventSince2DaysForAnimal(fragment.mAnimal.getObjectGuid(), inseminationDate);
        // When no heat event is found, whatever the heat fields already show is kept.
        if (heatEvent != null) {
            heatDate.setText(heatEvent.getHeatDateTime(fragment.mRealm));
            // setValue is used rather than setDefaultValue, so a found heat event replaces any
            // sign or code already picked.
            fragment.setValue(heatSign, heatEvent.getHeatSign(fragment.mRealm));
            fragment.setValue(heatCode, heatEvent.getHeatCode(fragment.mRealm));
        }
    }

    private void setPregnancyCheckEventForm() {
        this.<EnumItemObject>setListField(PregnancyCheckEventObject.RESULT, false, listener -> listener.onSuccess(getEnumItems(Enums.PregnancyCheckResult)));
        this.<PregCheckStatusObject>setListField(PregnancyCheckEventObject.PREGNANCY_CHECK_STATUS, false, listener -> listener.onSuccess(new PregCheckStatusDataProvider(mRealm).getPregCheckStatus()));
        // With the status preference off the field is hidden and cleared; otherwise its default
        // fills an empty field.
        if (!Preferences.getUsePregCheckStatus()) {
            hideField(PregnancyCheckEventObject.PREGNANCY_CHECK_STATUS);
        } else {
            setDefaultValue(PregnancyCheckEventObject.PREGNANCY_CHECK_STATUS, new PregCheckStatusDataProvider(mRealm).getDefaultPregCheckStatus());
        }
        // An animal without a recorded insemination has none to pick, so the field is left out.
        InseminationEventObject lastInsemination = mAnimal == null ? null : new EventProvider<>(mRealm, InseminationEventObject.class)
                .getLastInsemination(mAnimal.getObjectGuid());
        if (lastInsemination != null) {
            // The list offers inseminations of the animal for its current lactation number, while
            // the last insemination is the default.
            this.<InseminationEventObject>setListField(PregnancyCheckEventObject.EFFECTIVE_INSEMINATION, false, listener -> new EventProvider<>(mRealm, InseminationEventObject.class)
                    .getInseminatiton(listener, mAnimal.getLactationNumber(), mAnimal.getObjectGuid()));
            setDefaultValue(PregnancyCheckEventObject.EFFECTIVE_INSEMINATION, lastInsemination);
        } else {
            hideField(PregnancyCheckEventObject.EFFECTIVE_INSEMINATION);
        }
    }

    private void setAnimalNoteEventForm() {
        this.<EnumItemObject>setListField(AnimalNoteEventObject.NOTE_TYPE, false, listener -> listener.onSuccess(getEnumItems(Enums.AnimalNoteEventType)));
        // The note type has no getter, so an edited note shows its stored type as the default.
        String noteType = mEditedObject == null ? AppConst.NOTES_GENERAL : ((AnimalNoteEventObject) mEditedObject).noteType;
        // setDefaultValue fills only an empty field, so with several matching items the first one
        // wins; items with a null val never match.
        for (EnumItemObject item : getEnumItems(Enums.AnimalNoteEventType)) {
            if (item.val != null && item.val.equals(noteType)) {
                setDefaultValue(AnimalNoteEventObject.NOTE_TYPE, item);
            }
        }
    }

    private void setDiagnosesAndTreatmentEventForm() {
        // The drug list needs the fragment manager for its own dialogs and the end-date field it
        // updates.
        DrugListLayout drugList = mFormView.findViewById(DiagnosesAndTreatmentEventObject.DRUGS_USAGE);
        drugList.setFragmentManager(getFragmentManager());
        drugList.setEndTreatmentDateField(mFormView.findViewById(DiagnosesAndTreatmentEventObject.TREATMENT_END_DATE));
        // The event-date field carries this listener as its tag, so each new date is passed on to
        // the drug list.
        mFormView.findViewById(DiagnosesAndTreatmentEventObject.EVENT_DATE).setTag((FormBuilder.DateTimePickerListener) () ->
                drugList.notifyDataSetChanged(getFormDate(DiagnosesAndTreatmentEventObject.EVENT_DATE)));

        // Like setGroupListField, the row opens a list grouped under headers; LinkedHashMap keeps
        // categories in the order they are first met.
        mFormView.findViewById(DiagnosesAndTreatmentEventObject.DIAGNOSIS + 100).setOnClickListener(new OnFormHeaderListClick<DiagnosisObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                // Diagnoses are listed under their category
                new DiagnosisProvider(mRealm).getDiagnosis(diagnoses -> {
                    Map<String, List<DiagnosisObject>> items = new LinkedHashMap<>();
                    for (DiagnosisObject diagnosis : diagnoses) {
                        // A diagnosis without a category is grouped under an empty header.
                        String category = diagnosis.realmGet$category() == null ? "" : diagnosis.realmGet$category();
                        if (items.get(category) == null) {
                            items.put(category, new ArrayList<>());
                        }
                        items.get(category).add(diagnosis);
                    }
                    setItems(items);
                });
            }

            @Override
            public void onItemClick(Object item) {
                DiagnosisObject diagnosis = (DiagnosisObject) item;
                setFieldValue(DiagnosesAndTreatmentEventObject.DIAGNOSIS, diagnosis);
                // An empty treatment takes the diagnosis's recommended one
                TextView treatment = mFormView.findViewById(DiagnosesAndTreatmentEventObject.TREATMENT);
                // A treatment already picked is never replaced by a diagnosis's recommended one.
                if (treatment.getTag() == null && diagnosis.getRecommendedTreatment() != null) {
                    try {
                        // The recommended treatment is stored as text and looked up by its number,
                        // for example "7" finds treatment 7.
                        TreatmentObject recommended = new TreatmentProvider(mRealm).getTreatment(Integer.parseInt(diagnosis.getRecommendedTreatment()));
                        if (recommended != null) {
                            setFieldValue(DiagnosesAndTreatmentEventObject.TREATMENT, recommended);
                            drugList.addDrugs(getFormDate(DiagnosesAndTreatmentEventObject.EVENT_DATE), recommended.getCode(), mRealm);
                        }
                    } catch (NumberFormatException e) {
                        // A recommendation that is not a number is logged and the treatment stays
                        // empty.
                        e.printStackTrace();
                    }
                }
            }
        });

        // Unlike the diagnosis list, treatments are shown in a flat list without headers.
        mFormView.findViewById(DiagnosesAndTreatmentEventObject.TREATMENT + 100).setOnClickListener(new OnFormListClick<TreatmentObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                new TreatmentProvider(mRealm).getTreatment(this::setItems);
            }

            @Override
            public void onItemClick(TreatmentObject item) {
                // The treatment is set before its drugs are added, using the event date currently
                // in the form.
                setFieldValue(DiagnosesAndTreatmentEventObject.TREATMENT, item);
                // The treatment's own drug usages replace the listed drugs
                drugList.addDrugs(getFormDate(DiagnosesAndTreatmentEventObject.EVENT_DATE), item.getCode(), mRealm);
            }
        });

        mFormView.findViewById(DiagnosesAndTreatmentEventObject.DRUGS_USAGE + 100).setOnClickListener(new OnFormListClick<DrugObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                new DrugProvider(mRealm).getDrugs(this::setItems);
            }

            @Override
            public void onItemClick(DrugObject item) {
                // addDrug returns false for a drug already in the list, which then stays
                // unchanged.
                if (!drugList.addDrug(getFormDate(DiagnosesAndTreatmentEventObject.EVENT_DATE), item)) {
                    Toast.makeText(getContext(), R.string.drug_already_added, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setCalvingNoteForm() {
        // Animal type and sex come from fixed enum values, not from Realm.
        this.<CalvingEaseTypeObject>setListField(CalvingNoteObject.CALVING_EASE_TYPE, false, listener -> listener.onSuccess(new CalvingEaseTypeProvider(mRealm).getAllCalvingEaseTypes()));
        this.<InternalAnimalType>setListField(CalvingNoteObject.ANIMAL_TYPE, false, listener -> listener.onSuccess(Arrays.asList(InternalAnimalType.values())));
        this.<InternalSex>setListField(CalvingNoteObject.ANIMAL_SEX, false, listener -> listener.onSuccess(Arrays.asList(InternalSex.values())));
        setDefaultValue(CalvingNoteObject.CALVING_EASE_TYPE, new CalvingEaseTypeProvider(mRealm).getDefaultCalvingEaseTypeObject());
    }

    /**
     * Groups are listed under the name of their herd.
     */
    private void setGroupListField(int fieldId) {
        // Groups are read synchronously each time the list opens, so newly synchronised groups
        // appear without rebuilding the form.
        mFormView.findViewById(fieldId + 100).setOnClickListener(new OnFormHeaderListClick<AnimalGroupObject>(getFragmentManager()) {
            @Override
            public void getItems() {
                Map<String, List<AnimalGroupObject>> items = new LinkedHashMap<>();
                HerdProvider herdProvider = new HerdProvider(mRealm);
                // Only synchronised groups are offered.
                for (AnimalGroupObject group : new AnimalGroupProvider(mRealm).getSynchronisedGroups()) {
                    HerdObject herdObject = herdProvider.getHerd(group.getHerdKey());
                    // A group whose herd is not found is listed under an empty header.
                    String herd = herdObject == null ? "" : herdObject.name;
                    if (items.get(herd) == null) {
                        items.put(herd, new ArrayList<>());
                    }
                    items.get(herd).add(group);
                }
                setItems(items);
            }

            @Override
            public void onItemClick(Object item) {
                setFieldValue(fieldId, (ComboBox) item);
            }
        });
    }

    // ===========================================================
    // Helpers
    // ===========================================================

    private interface ItemsLoader<T> {
        /**
         * Lets synchronous providers (calling onSuccess with a ready list) and asynchronous ones
         * share one shape for setListField.
         */
        void load(AbstractDataProvider.DataProviderListener<List<T>> listener);
    }

    /**
     * Tapping the field's row opens its pick list; the picked item becomes the field's value.
     */
    private <T extends ComboBox> void setListField(final int fieldId, boolean scrollToTheMiddle, final ItemsLoader<T> loader) {
        // The row, not the value view, takes the click; the loader is called again each time the
        // list asks for its items.
        mFormView.findViewById(fieldId + 100).setOnClickListener(new OnFormListClick<T>(getFragmentManager(), scrollToTheMiddle) {
            @Override
            public void getItems() {
                // The list receives the items through its own setItems once the loader reports
                // them.
                loader.load(this::setItems);
            }

            @Override
            public void onItemClick(T item) {
                setFieldValue(fieldId, item);
                // Picking an insemination method switches between the semen and bull rows straight
                // away.
                if (mFormClass.equals(InseminationEventObject.class) && fieldId == InseminationEventObject.INSEM_METHOD) {
                    showSemenOrBull(item);
                }
            }
        });
    }

    private void setFieldValue(int fieldId, ComboBox item) {
        setValue((TextView) mFormView.findViewById(fieldId), item);
    }

    /**
     * The item is kept as the view's tag, where FormBuilder.result() reads it.
     */
    private void setValue(TextView view, Object item) {
        // A null item clears both the text and the tag, which checkRequiredFields then treats as
        // empty.
        view.setText(item == null ? "" : item.toString());
        view.setTag(item);
    }

    /**
     * Only a field without a value takes the default.
     */
    private void setDefaultValue(int fieldId, ComboBox item) {
        TextView view = mFormView.findViewById(fieldId);
        // A null default is ignored, and a value FormBuilder already set from an edited event is
        // kept.
        if (item != null && view.getTag() == null) {
            setValue(view, item);
        }
    }

    private void hideField(int fieldId) {
        // A GONE row is skipped by checkRequiredFields.
        mFormView.findViewById(fieldId + 100).setVisibility(View.GONE);
        // Clearing the value keeps a hidden field from adding anything to the result.
        setValue((TextView) mFormView.findViewById(fieldId), null);
    }

    private void showHeatCode(int fieldId) {
        // Heat code is shown only when the preference is on; nothing is done to show it otherwise.
        if (!Preferences.getUseHeatCode()) {
            hideField(fieldId);
        }
    }

    /**
     * Natural service takes a bull, every other method a semen; the other field is hidden.
     */
    private void showSemenOrBull(ComboBox method) {
        // Any method other than one whose text equals AppConst.NATURAL, including no method,
        // counts as semen.
        boolean bull = method instanceof CodeSetItemObject && AppConst.NATURAL.equals(((CodeSetItemObject) method).getText());
        boolean semen = !bull;
        mFormView.findViewById(InseminationEventObject.SEMEN + 100).setVisibility(semen ? View.VISIBLE : View.GONE);
        mFormView.findViewById(InseminationEventObject.BULL + 100).setVisibility(bull ? View.VISIBLE : View.GONE);
        // The hidden field is cleared so an earlier pick does not reach the result.
        if (!semen) {
            setFieldValue(InseminationEventObject.SEMEN, null);
        }
        if (!bull) {
            setFieldValue(InseminationEventObject.BULL, null);
        }
    }

    private Date getFormDate(int fieldId) {
        // Reads the date as typed in the given field; the drug list uses it to date its entries.
        return DateParser.getFormDate(((TextView) mFormView.findViewById(fieldId)).getText().toString());
    }

    private List<EnumItemObject> getEnumItems(Enums enumName) {
        EnumObject enumObject = new EnumProvider(mRealm).getEnum(enumName);
        // A missing enum gives an empty list, so its pick list opens with no items.
        return enumObject == null ? new ArrayList<>() : enumObject.getItems();
    }
}
