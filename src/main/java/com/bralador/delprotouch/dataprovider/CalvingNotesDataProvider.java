/*
 * Lists calving notes from the local Realm, either all of them sorted as a filter object asks or
 * the notes linked to a single animal.
 */
package com.bralador.delprotouch.dataprovider;

import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.model.CalvingNotesFilterObject;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class CalvingNotesDataProvider extends AbstractDataProvider<CalvingNoteObject> {

    public CalvingNotesDataProvider(Realm realm) {
        super(realm);
    }

    public List<CalvingNoteObject> getItems(CalvingNotesFilterObject calvingNotesFilterObject) {
        // A null filter falls back to sorting by id ascending; otherwise the filter's
        // sortOption.param picks the field and asc the direction, e.g. asc false gives DESCENDING.
        boolean isDefaultSort = calvingNotesFilterObject == null;
        String property = isDefaultSort ? "id" : calvingNotesFilterObject.sortOption.param;
        Sort sortOrder = isDefaultSort || calvingNotesFilterObject.asc ? Sort.ASCENDING : Sort.DESCENDING;
        return where().findAllSorted(property, sortOrder);
    }

    public List<CalvingNoteObject> getNotes(String animalID) {
        // Follows the animal link and matches on that animal's objectGuid.
        return where().equalTo("animal.objectGuid", animalID).findAll();
    }
}
