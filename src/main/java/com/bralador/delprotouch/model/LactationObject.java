package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * One lactation on the animal card: its title and its events. pending marks the group of events
 * not yet sent to the gateway.
 */
public class LactationObject {
    public boolean pending;
    private String title;
    private List<Event> events = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
