/*
 * Holds one server notification, which Simple XML maps from child elements named Number, Action,
 * ObjectType, ObjectId, CurrentDateTime and OffsetFromUtcSeconds. @Element is required by default,
 * so a reply that lacks any of these elements fails to parse. Both time values are kept as raw
 * strings.
 */
package com.bralador.delprotouch.comm;

import org.simpleframework.xml.Element;

public class NotificationObject {

        @Element(name = "Number")
        public Integer number;

        @Element(name = "Action")
        public String action;

        @Element(name = "ObjectType")
        public String objectType;

        @Element(name = "ObjectId")
        public String objectId;

        @Element(name = "CurrentDateTime")
        public String currentDateTime;

        @Element(name = "OffsetFromUtcSeconds")
        public String offsetFromUtcSeconds;

}
