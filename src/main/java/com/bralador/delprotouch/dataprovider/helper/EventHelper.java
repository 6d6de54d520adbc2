/*
 * Collects an animal's events of the requested types and groups them by lactation for display.
 * getAnimalEvents clears the shared mResult map. For each requested type it builds an
 * EventProvider for that event class and hands the provider's events to addEvents, which files
 * them under a LactationObject keyed by lactation number. getResults then orders events inside
 * each lactation newest first and the lactations highest number first, and the list goes to the
 * EventHelperListener. mResult is kept on the instance and cleared at the start of each request.
 */
package com.bralador.delprotouch.dataprovider.helper;

import android.content.Context;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.EventProvider;
import com.bralador.delprotouch.model.AbortionEventObject;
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
import com.bralador.delprotouch.model.LactationObject;
import com.bralador.delprotouch.model.PregnancyCheckEventObject;
import com.bralador.delprotouch.model.enums.EventTypes;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.util.DateParser;
import com.google.common.collect.Lists;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EventHelper {
    private Realm mRealm;
    /**
     * Maps each lactation number to its group. TreeMap keeps the keys ascending, and getResults
     * relies on that before reversing.
     */
    private Map<Integer, LactationObject> mResult = new TreeMap<>();
    private EventHelperListener mListener;
    private Context mContext;


    public EventHelper(Realm realm, Context context, EventHelperListener listener) {
        mRealm = realm;
        this.mContext = context;
        mListener = listener;
    }

    public void getAnimalEvents(AnimalObject animal, List<EventTypes> eventTypes) {
        mResult.clear();
        // The single reproduction types are removed so their events are not fetched and added
        // twice. This changes the caller's own list: for example, [AllReproductionEvents, Heat,
        // CullDecision] becomes [AllReproductionEvents, CullDecision].
        if (eventTypes.contains(EventTypes.AllReproductionEvents)) {
            eventTypes.remove(EventTypes.Abortion);
            eventTypes.remove(EventTypes.DryOff);
            eventTypes.remove(EventTypes.Heat);
            eventTypes.remove(EventTypes.Insemination);
            eventTypes.remove(EventTypes.PregnancyCheck);
            eventTypes.remove(EventTypes.Calving);
            eventTypes.remove(EventTypes.BCS);
        }
        for (EventTypes eventType : eventTypes) {
            switch (eventType) {
                // Covers the seven types removed above. Cull, note, group change and diagnoses
                // still need their own entries in the list.
                case AllReproductionEvents:
                    getAbortionEvents(animal);
                    getDryOffEvents(animal);
                    getHeatEvents(animal);
                    getInseminationEvents(animal);
                    getPregnancyCheckEvents(animal);
                    getCalvingEvent(animal);
                    getBCS(animal);
                    break;
                case Abortion:
                    getAbortionEvents(animal);
                    break;
                case DryOff:
                    getDryOffEvents(animal);
                    break;
                case Heat:
                    getHeatEvents(animal);
                    break;
                case Insemination:
                    getInseminationEvents(animal);
                    break;
                case PregnancyCheck:
                    getPregnancyCheckEvents(animal);
                    break;
                case CullDecision:
                    getCullEvents(animal);
                    break;
                case AnimalNote:
                    getAnimalNoteEvent(animal);
                    break;
                case GroupChange:
                    getGroupChangeEvent(animal);
                    break;
                case Calving:
                    getCalvingEvent(animal);
                    break;
                case DiagnosesAndTreatment:
                    getDiagnosesAndTreatment(animal);
                    break;
                case BCS:
                    getBCS(animal);
                    break;
            }
        }
        // This runs right after the loop, so only events already passed to addEvents by this point
        // reach the listener.
        mListener.onSuccess(getResults());
    }

    /**
     * Each fetcher builds a provider for one event class and feeds its sorted events into
     * addEvents. The provider's order does not decide the final order, because getResults sorts
     * again.
     */
    private void getHeatEvents(AnimalObject animal) {
        EventProvider<HeatEventObject> provider = new EventProvider<>(mRealm, HeatEventObject.class);
        provider.getSortedEvents(animalEvents -> addEvents(animalEvents), animal);
    }

    private void getAbortionEvents(AnimalObject animal) {
        EventProvider<AbortionEventObject> provider = new EventProvider<>(mRealm, AbortionEventObject.class);
        provider.getSortedEvents(abortionEvents -> addEvents(abortionEvents), animal);
    }

    private void getDryOffEvents(AnimalObject animal) {
        EventProvider<DryOffEventObject> provider = new EventProvider<>(mRealm, DryOffEventObject.class);
        provider.getSortedEvents(dryOffEvents -> addEvents(dryOffEvents), animal);
    }

    private void getInseminationEvents(AnimalObject animal) {
        EventProvider<InseminationEventObject> provider = new EventProvider<>(mRealm, InseminationEventObject.class);
        provider.getSortedEvents(inseminationEvents -> addEvents(inseminationEvents), animal);
    }

    private void getPregnancyCheckEvents(AnimalObject animal) {
        EventProvider<PregnancyCheckEventObject> provider = new EventProvider<>(mRealm, PregnancyCheckEventObject.class);
        provider.getSortedEvents(pregnancyCheckEvents -> addEvents(pregnancyCheckEvents), animal);
    }

    private void getCullEvents(AnimalObject animal) {
        EventProvider<CullEventObject> provider = new EventProvider<>(mRealm, CullEventObject.class);
        provider.getSortedEvents(cullEvents -> addEvents(cullEvents), animal);
    }

    private void getAnimalNoteEvent(AnimalObject animal) {
        EventProvider<AnimalNoteEventObject> provider = new EventProvider<>(mRealm, AnimalNoteEventObject.class);
        provider.getSortedEvents(animalNoteEvents -> addEvents(animalNoteEvents), animal);
    }

    private void getGroupChangeEvent(AnimalObject animal) {
        EventProvider<GroupChangeEventObject> provider = new EventProvider<>(mRealm, GroupChangeEventObject.class);
        provider.getSortedEvents(cullEvents -> addEvents(cullEvents), animal);
    }

    private void getCalvingEvent(AnimalObject animal) {
        EventProvider<CalvingEventObject> provider = new EventProvider<>(mRealm, CalvingEventObject.class);
        provider.getSortedEvents(cullEvents -> addEvents(cullEvents), animal);
    }

    private void getDiagnosesAndTreatment(AnimalObject animal) {
        EventProvider<DiagnosesAndTreatmentEventObject> provider = new EventProvider<>(mRealm, DiagnosesAndTreatmentEventObject.class);
        provider.getSortedEvents(diagnosesEvents -> addEvents(diagnosesEvents), animal);
    }

    private void getBCS(AnimalObject animal) {
        EventProvider<BCSEventObject> bcsEventObjectEventProvider = new EventProvider<>(mRealm, BCSEventObject.class);
        bcsEventObjectEventProvider.getSortedEvents(bcsEvents -> addEvents(bcsEvents), animal);
    }

    /**
     * Appends events to their lactation groups in mResult and creates a group, with its title, the
     * first time a number is seen.
     */
    private <T extends Event> void addEvents(List<T> events) {
        for (final T event : events) {
            final Integer lactationNumber = event.getLactationNumber();

            // Events without a lactation number join no group and so never reach the listener.
            if (lactationNumber == null) {
                continue;
            }

            LactationObject lactationObject = mResult.get(lactationNumber);

            if (lactationObject == null) {
                lactationObject = new LactationObject();
                // Lactation number 1000 is the pending group. It is flagged and titled with the
                // pending string instead of a lactation number. Because getResults lists higher
                // numbers first, it precedes any lactation numbered below 1000.
                if (lactationNumber == 1000) {
                    lactationObject.pending = true;
                    lactationObject.setTitle(DelProTouchApplication.getStringFromRes(R.string.pending));
                } else {
                    lactationObject.setTitle(DelProTouchApplication.getStringFromRes(R.string.lactation_no, lactationNumber));
                }
                mResult.put(lactationNumber, lactationObject);
            }
            lactationObject.getEvents().add(event);
        }
    }

    /**
     * Builds the listener's list from mResult. For example, keys 1, 2 and 1000 give groups in the
     * order 1000, 2, 1.
     */
    private List<LactationObject> getResults() {
        List<LactationObject> result = new ArrayList<>();
        for (Map.Entry<Integer, LactationObject> entry : mResult.entrySet()) {
            LactationObject lactationObject = entry.getValue();
            //sort events by date, newest first
            Collections.sort(lactationObject.getEvents(), new EventComparator());
            // Guava's Lists.reverse returns a reversed view of the ascending list rather than a
            // copy, so the group now holds that view.
            lactationObject.setEvents(Lists.reverse(lactationObject.getEvents()));
            result.add(lactationObject);
        }
        //highest lactation number first
        return Lists.reverse(result);
    }

    /**
     * Orders events by parsed date, ascending, and treats a null parsed date as earliest. After
     * the reverse in getResults, undated events end up at the bottom of their lactation. For
     * example, A dated later, B undated and C dated earlier sort as B, C, A and display as A, C,
     * B.
     */
    private class EventComparator implements Comparator<Event> {
        @Override
        public int compare(Event object1, Event object2) {

            Date firstDate = DateParser.parseToDateTime(object1.getDate());
            Date secondDate = DateParser.parseToDateTime(object2.getDate());
            if (firstDate == null && secondDate == null) {
                return 0;
            }

            if (firstDate == null) {
                return -1;
            }

            if (secondDate == null) {
                return 1;
            }

            return firstDate.compareTo(secondDate);
        }
    }

    /**
     * Receives the grouped lactations when getAnimalEvents finishes.
     */
    public interface EventHelperListener {
        void onSuccess(List<LactationObject> events);
    }
}
