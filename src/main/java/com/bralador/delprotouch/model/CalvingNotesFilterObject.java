/*
 * Holds the sort option and direction for calving note lists, and setFilter changes both together.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.enums.CalvingNotesSortOption;

public class CalvingNotesFilterObject {

    public CalvingNotesSortOption sortOption;
    public boolean asc;

    public void setFilter(CalvingNotesSortOption sortOption, boolean asc){
        this.asc = asc;
        this.sortOption = sortOption;
    }
}
