/*
 * Gathers pending records of several kinds into one list, pairing each with its animal's number
 * and a label string id, and helps remove pending entries. getPendingEvents clears mResult and
 * starts a chain of fetchers. Each fetcher asks a provider for its pending records, appends a
 * PendingEventObject per record, and only then calls the next: heat, abortion, dry-off,
 * insemination, pregnancy check, cull, animal note, group change, calving, diagnoses and
 * treatment, BCS, sort animal, remind code. The last step hands mResult to the listener, so the
 * listener is reached only if every provider calls back. The static removePending methods wrap
 * gateway events in PendingEventObject and pass the list to CreateUpdateHandlerKt.removePending.
 */
package com.bralador.delprotouch.dataprovider.helper;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.dataprovider.SortAnimalProvider;
import com.bralador.delprotouch.model.AbortionEventObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalNoteEventObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BCSEventObject;
import com.bralador.delprotouch.model.CalvingEventObject;
import com.bralador.delprotouch.model.CullEventObject;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.GroupChangeEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.enums.EventTypes;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.model.interfaces.UpdateObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class PendingEventHelper {
    private Realm mRealm;
    /**
     * The chain fills this list, and the listener receives this same instance. A later
     * getPendingEvents call therefore clears the list the listener holds.
     */
    private List<PendingEventObject> mResult = new ArrayList<>();
    private PendingEventHelperListener mListener;

    public PendingEventHelper(Realm realm, PendingEventHelperListener listener) {
        mRealm = realm;
        mListener = listener;
    }

    public void getPendingEvents() {
        mResult.clear();
        // Only the first link is started here. Each callback starts the next, so entries in
        // mResult appear in chain order.
        getHeatEvents();
    }

    private void getHeatEvents() {
        EventProvider<HeatEventObject> provider = new EventProvider<>(mRealm, HeatEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (HeatEventObject animalEvent : animalEvents) {
                // The animal is found by matching its objectGuid to the event's animal guid, and
                // is used only for the entry's animal number. Every fetcher below repeats this
                // lookup.
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.Heat.getResId(), animalEvent));
            }
            // The next kind is requested from inside this callback, so it is fetched only after
            // this kind's entries are added.
            getAbortionEvents();
        });
    }

    private void getAbortionEvents() {
        EventProvider<AbortionEventObject> provider = new EventProvider<>(mRealm, AbortionEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (AbortionEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.Abortion.getResId(), animalEvent));
            }
            getDryOffEvents();
        });
    }

    private void getDryOffEvents() {
        EventProvider<DryOffEventObject> provider = new EventProvider<>(mRealm, DryOffEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (DryOffEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.DryOff.getResId(), animalEvent));
            }
            getInseminationEvents();
        });
    }

    private void getInseminationEvents() {
        EventProvider<InseminationEventObject> provider = new EventProvider<>(mRealm, InseminationEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (InseminationEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.Insemination.getResId(), animalEvent));
            }
            getPregnancyCheckEvents();
        });
    }

    private void getPregnancyCheckEvents() {
        EventProvider<PregnancyCheckEventObject> provider = new EventProvider<>(mRealm, PregnancyCheckEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (PregnancyCheckEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.PregnancyCheck.getResId(), animalEvent));
            }
            getCullEvents();
        });
    }

    private void getCullEvents() {
        EventProvider<CullEventObject> provider = new EventProvider<>(mRealm, CullEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (CullEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.CullDecision.getResId(), animalEvent));
            }
            getAnimalNoteEvent();
        });
    }

    private void getAnimalNoteEvent() {
        EventProvider<AnimalNoteEventObject> provider = new EventProvider<>(mRealm, AnimalNoteEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (AnimalNoteEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.AnimalNote.getResId(), animalEvent));
            }
            getGroupChangeEvent();
        });
    }

    private void getGroupChangeEvent() {
        EventProvider<GroupChangeEventObject> provider = new EventProvider<>(mRealm, GroupChangeEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (GroupChangeEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.GroupChange.getResId(), animalEvent));
            }
            getCalvingEvent();
        });
    }

    private void getCalvingEvent() {
        EventProvider<CalvingEventObject> provider = new EventProvider<>(mRealm, CalvingEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (CalvingEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.Calving.getResId(), animalEvent));
            }
            getDiagnosesAndTreatment();
        });
    }

    private void getDiagnosesAndTreatment() {
        EventProvider<DiagnosesAndTreatmentEventObject> provider = new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class);
        provider.getPendingEvents(animalEvents -> {
            for (DiagnosesAndTreatmentEventObject animalEvent : animalEvents) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.DiagnosesAndTreatment.getResId(), animalEvent));
            }
            getBcs();
        });
    }

    private void getBcs() {
        EventProvider<BCSEventObject> bcsEventObjectEventProvider = new EventProvider<>(mRealm, BCSEventObject.class);
        bcsEventObjectEventProvider.getPendingEvents(bcsEventObjects -> {
            for (BCSEventObject animalEvent : bcsEventObjects) {
                AnimalObject animal = mRealm.where(AnimalObject.class).equalTo("objectGuid", animalEvent.getAnimalGuid()).findFirst();

                mResult.add(new PendingEventObject(animal.getNumber(), EventTypes.BCS.getResId(), animalEvent));
            }
            getSortAnimal();
        });
    }

    private void getSortAnimal() {
        SortAnimalProvider sortAnimalProvider = new SortAnimalProvider(mRealm);
        sortAnimalProvider.getPendingSortAnimal(pendingSortAnimals -> {
            for (SortAnimalObject sortAnimalObject : pendingSortAnimals) {
                // Sort records do not point at the animal directly. The milk setting is found by
                // the sort record's key, and the animal through the setting's animal guid.
                AnimalMilkSettingObject animalMilkSettingObject = mRealm.where(AnimalMilkSettingObject.class)
                        .equalTo("key", sortAnimalObject.realmGet$animalMilkSetting()).findFirst();
                AnimalObject animalObject = mRealm.where(AnimalObject.class)
                        .equalTo("objectGuid", animalMilkSettingObject.realmGet$animal())
                        .findFirst();

                // The entry is labelled with the sort_once string instead of an EventTypes
                // resource. The three-argument constructor places the record according to the
                // interfaces it implements.
                mResult.add(new PendingEventObject(
                        animalObject.getNumber(),
                        R.string.sort_once,
                        sortAnimalObject));
            }
            getRemindCodes();
        });
    }

    private void getRemindCodes() {
        AnimalMilkSettingProvider animalMilkSettingProvider = new AnimalMilkSettingProvider(mRealm);
        // The pending milk settings themselves become the remind-code entries, each labelled with
        // its animal's number.
        animalMilkSettingProvider.getPendingSetting(remindCodes -> {
            for (AnimalMilkSettingObject remindCode : remindCodes) {
                AnimalObject animalObject = mRealm.where(AnimalObject.class)
                        .equalTo("objectGuid", remindCode.realmGet$animal())
                        .findFirst();

                mResult.add(new PendingEventObject(
                        animalObject.getNumber(),
                        R.string.remind_code,
                        remindCode));
            }
            // End of the chain: the listener receives mResult with every kind collected above.
            mListener.onSuccess(mResult);
        });
    }

    /**
     * CreateUpdateHandlerKt does the removal. These static helpers only build the
     * PendingEventObject list it takes.
     */
    public static void removePending(final List<PendingEventObject> pendingEvents, final Realm realm) {
        CreateUpdateHandlerKt.removePending(pendingEvents, realm);
    }

    /**
     * Wraps each gateway event with the one-argument constructor, which sets no animal number or
     * label.
     */
    public static void removeNewPending(final List<GatewayEventObject> pendingEvents, final Realm realm) {
        final List<PendingEventObject> finalPendingEvents = new ArrayList<>();
        for (GatewayEventObject pendingEvent: pendingEvents) {
            finalPendingEvents.add(new PendingEventObject(pendingEvent));
        }
        removePending(finalPendingEvents, realm);
    }

    /**
     * Works like removeNewPending but also removes entries already built. For example, 2 gateway
     * events and 3 built entries go to removal as one list of 5, with the wrapped ones first.
     */
    public static void removePending(final List<GatewayEventObject> pendingEvents, List<PendingEventObject> events, final Realm realm) {
        final List<PendingEventObject> finalPendingEvents = new ArrayList<>();
        for (GatewayEventObject pendingEvent: pendingEvents) {
            finalPendingEvents.add(new PendingEventObject(pendingEvent));
        }
        finalPendingEvents.addAll(events);
        removePending(finalPendingEvents, realm);
    }

    /**
     * One row of pending work: the animal number and label string id for display, a checked flag
     * that starts false, and the record as either eventObject or updateObject. No constructor sets
     * both of the last two.
     */
    public static class PendingEventObject {
        public String animalNumber;
        public int pendingTypeResId;
        public boolean checked;
        public GatewayEventObject eventObject;
        public UpdateObject updateObject;

        public PendingEventObject() {

        }

        /**
         * Records implementing UpdateObject are kept as updateObject, except a heat event with
         * lactation number 1000, the value EventHelper groups as pending, which is kept as
         * eventObject. Objects implementing only GatewayEventObject become eventObject, and
         * anything else leaves both fields null.
         */
        public PendingEventObject(String animalNumber, int pendingTypeResId, Object object) {
            this.animalNumber = animalNumber;
            this.pendingTypeResId = pendingTypeResId;
            if (object instanceof UpdateObject) {
                if (object instanceof HeatEventObject && ((HeatEventObject) object).realmGet$lactationNumber() == 1000) {
                    eventObject = (GatewayEventObject) object;
                } else {
                    updateObject = (UpdateObject) object;
                }
            } else if (object instanceof GatewayEventObject) {
                eventObject = (GatewayEventObject) object;
            }
        }

        /**
         * The slot is chosen by looking for a companion record. For a heat event, a newly opened
         * default Realm is searched for an event whose key is the objectGuid with UPDATE appended,
         * so guid g1 is looked up as g1UPDATE.
         */
        public PendingEventObject(GatewayEventObject object) {
            this.animalNumber = null;
            this.pendingTypeResId = 0;
            if (object instanceof UpdateObject) {
                Realm realm = Realm.getDefaultInstance();
                GatewayEventObject updateObject = null;
                if (object instanceof HeatEventObject) {
                    updateObject = (GatewayEventObject) new EventProvider<>(realm, HeatEventObject.class).getEvent(((HeatEventObject) object).realmGet$objectGuid() + "UPDATE");
                }
                // The Realm is closed before the result is checked, so afterwards only whether a
                // record was found is read.
                realm.close();
                // With no companion record the object is stored as eventObject. Non-heat
                // UpdateObjects get no lookup and so always end up here.
                if (updateObject == null) {
                    this.eventObject = object;
                } else {
                    // A companion record exists, so the passed object itself, not the record
                    // found, is stored as updateObject.
                    this.updateObject = (UpdateObject) object;
                }
            } else {
                this.eventObject = object;
            }
        }
    }

    /**
     * Receives the collected list once the last fetcher in the chain has run.
     */
    public interface PendingEventHelperListener {
        void onSuccess(List<PendingEventObject> events);
    }
}
