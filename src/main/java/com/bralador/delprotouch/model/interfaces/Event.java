/*
 * A read-only contract for event records, where icon and lactation number are boxed Integers and
 * every other value is a String.
 */
package com.bralador.delprotouch.model.interfaces;

public interface Event {

    String getDate();

    String getType();

    String getDescription();

    Integer getIcon();

    String getUser();

    String getComment();

    Integer getLactationNumber();
}
