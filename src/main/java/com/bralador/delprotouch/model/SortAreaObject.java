/*
 * Represents one sort area from a "SortArea" XML element, stored in Realm by key and offered in
 * combo boxes. It shows its number and name and yields its number, not its key, as the selected
 * value.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.simpleframework.xml.Element;

@Element(name = "SortArea")
public class SortAreaObject extends RealmObject implements ComboBox {

    @Element(name = "SortAreaNumber")
    public Integer SortAreaNumber;
    @Element(name = "IsSortCowAnySessionDefaultSortArea")
    public Boolean isSortCowAnySessionDefaultSortArea;
    @Element(name = "IsSortOnceDefaultSortArea")
    public Boolean isSortOnceDefaultSortArea;
    @Element(name = "Key")
    @PrimaryKey
    public Integer key;
    @Element(name = "SortAreaName")
    public String sortAreaName;

    public String toString() {
        // E.g. number 3 named "Exit" shows "3 Exit"; with no name it shows just "3".
        return String.valueOf(SortAreaNumber) + ((sortAreaName == null) ? "" : " " + sortAreaName);
    }

    @Override
    public Object getFieldResult() {
        return SortAreaNumber;
    }
}
