/*
 * Describes one feed type from the Feed XML element, stored in Realm by its Key.
 */
package com.bralador.delprotouch.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "Feed")
public class FeedObject extends RealmObject {

    @Element(name = "Key")
    @PrimaryKey
    public Integer key;

    @Element(name = "DryMatterPercentage")
    public Float dryMatterPercentage;

    @Element(name = "LoadingEnabled")
    public Boolean loadingEnabled;

    @Element(name = "Name")
    public String name;

    @Element(name = "Number")
    public Integer number;

    @Override
    public String toString() {
        // The display text is only the name, so this returns null when no name is set.
        return name;
    }
}
