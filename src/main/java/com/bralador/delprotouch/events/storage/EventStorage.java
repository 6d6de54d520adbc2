/*
 * Persists a batch of gateway events for one animal as a Realm object by flattening its typed
 * lists into strings Realm can store. Event types become a JSON array sorted by enum ordinal, and
 * the list type becomes its enum name. The mixed event list becomes two parallel JSON arrays, one
 * of event JSON and one of concrete class names. The primary key joins the animal GUID with the
 * event-type and list-type strings, so updateIndex must run after those setters and again whenever
 * they change. Getters reverse each encoding.
 */
package com.bralador.delprotouch.events.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class to store events in realm
 */

public class EventStorage extends RealmObject {
    /**
     * Key built by updateIndex: records for the same animal, the same set of event types and the
     * same list type get the same key.
     */
    @PrimaryKey public String index;
    @Ignore
    private static final Gson gson = CreateUpdateHandlerKt.getGson();

    public long creationTime;
    public String animalObjectGuid;
    public AnimalObject animal;
    public int order;
    public int status;
    public boolean scanned;

    public EventStorage(
            long creationTime, String animalObjectGuid,
            AnimalObject animal, int order,
            int status, boolean isScanned,
            EventListType listType,
            ArrayList<EventType> eventTypes,
            List<GatewayEventObject> listOfEvents) {

        this.scanned = false;
        this.order = 0;
        this.status = 0;
        this.listTypeStringValue = null;

        this.creationTime = creationTime;
        this.animalObjectGuid = animalObjectGuid;
        this.animal = animal;

        this.order = order;
        this.status = status;
        this.scanned = isScanned;

        // These setters must run before updateIndex, which reads the strings they produce;
        // setEventTypes sorts the caller's list in place, and setListType needs a non-null
        // listType because it calls toString on it.
        setEventTypes(eventTypes);
        setListType(listType);
        setListOfEvents(listOfEvents);

        updateIndex();
    }

    /**
     * Realm requires a public no-argument constructor; index and the serialized strings stay unset
     * until the setters and updateIndex are called.
     */
    public EventStorage() {
        scanned = false;
        order = 0;
        status = 0;
        listTypeStringValue = null;
    }

    public void updateIndex(){
        // Plain concatenation with no separator, e.g. a GUID g1, a types JSON ["A"] and a list
        // type L give g1["A"]L; an unset part appears as the text null.
        index = animalObjectGuid + eventTypesStringValue + listTypeStringValue;
    }

    //  -------------------------------------------------------------------------
    //  ------------------------- Array of event types --------------------------
    //  -------------------------------------------------------------------------
    public String eventTypesStringValue;

    public List<EventType> getEventTypes(){
        // Parses the stored JSON array back into enum constants; Gson returns null here when
        // nothing has been stored yet.
        return new Gson().fromJson(
                eventTypesStringValue, new TypeToken<List<

                EventType>>() {}.getType());
    }

    /**
     * Stored as given, without sorting, so the caller must pass the sorted form for keys to match
     * those built by setEventTypes.
     */
    public void setEventTypesSortedString(@NonNull String eventTypeStringValue) {
        eventTypesStringValue = eventTypeStringValue;
    }

    /**
     * Keeps the list's current order, so differently ordered lists give different strings and
     * therefore different keys.
     */
    public void setEventTypesSorted(ArrayList<EventType> eventTypes) {
        eventTypesStringValue = transformEventTypes(eventTypes);
    }

    public void setEventTypes(ArrayList<EventType> eventTypes) {
        eventTypesStringValue = transformAndSortEventTypes(eventTypes);
    }

    public static String transformAndSortEventTypes(ArrayList<EventType> eventTypes) {
        // Sorting in place by ordinal makes any order of the same types serialize identically,
        // e.g. [C, A] and [A, C] both become the A-then-C string.
        Collections.sort(eventTypes, (o1, o2) -> Integer.compare(o1.ordinal(), o2.ordinal()));
        return transformEventTypes(eventTypes);
    }

    public static String transformEventTypes(ArrayList<EventType> eventTypes) {
        return new Gson().toJson(eventTypes);
    }

    //  -------------------------------------------------------------------------
    //  ----------------------------- Event list type ---------------------------
    //  -------------------------------------------------------------------------
    public String listTypeStringValue = null;

    @Nullable
    public EventListType getListType() {
        EventListType result = null;
        // Null means no list type was set; a string that names no constant makes valueOf throw
        // IllegalArgumentException.
        if (listTypeStringValue != null) {
            result = EventListType.valueOf(listTypeStringValue);
        }
        return result;
    }

    public void setListType(EventListType listType) {
        listTypeStringValue = transformListType(listType);
    }

    public static String transformListType(EventListType eventTypes){
        return eventTypes.toString();
    }

    //  -------------------------------------------------------------------------
    //  ----------------------------- List of events --------------------------
    //  -------------------------------------------------------------------------
    public String listOfEvents;
    /**
     * Parallel to listOfEvents: entry i holds the fully qualified class name of the event
     * serialized at entry i.
     */
    public String listOfEventsTypes;

    public List<GatewayEventObject> getListOfEvents() {
        // Both arrays are decoded first and then paired by position; Class.forName loads each
        // stored name so Gson rebuilds the concrete event class rather than the interface.
        List<String> eventsList = gson.fromJson(listOfEvents, new TypeToken<List<String>>() {}.getType());
        List<String> eventsTypes = gson.fromJson(listOfEventsTypes, new TypeToken<List<String>>() {}.getType());
        List<GatewayEventObject> result = new ArrayList<>();
        try {
            for (int i = 0; i < eventsList.size(); i++) {
                String eventJson = eventsList.get(i);
                String eventType = eventsTypes.get(i);
                Class<?> clazz = Class.forName(eventType);
                result.add((GatewayEventObject) gson.fromJson(eventJson, clazz));
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public void setListOfEvents(List<GatewayEventObject> listOfEvents){
        final Pair<String, String> pair = transformListOfEvents(listOfEvents);
        this.listOfEvents = pair.first;
        this.listOfEventsTypes = pair.second;
    }

    public static Pair<String, String> transformListOfEvents(List<GatewayEventObject> listOfEvents){
        List<String> events = new ArrayList<>(listOfEvents.size());
        List<String> types = new ArrayList<>(listOfEvents.size());
        for(GatewayEventObject event: listOfEvents){
            // Null entries are dropped from both arrays together so positions stay paired, e.g.
            // [e1, null, e2] yields two events and two class names.
            if(event != null) {
                events.add(gson.toJson(event));
                types.add(event.getClass().getName());
            }
        }

        return new Pair<>(gson.toJson(events), gson.toJson(types));
    }

    public AnimalObject realmGet$animal() {
        return animal;
    }

    public String realmGet$animalObjectGuid() {
        return animalObjectGuid;
    }

    public boolean realmGet$scanned() {
        return scanned;
    }
}
