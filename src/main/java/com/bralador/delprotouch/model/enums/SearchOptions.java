/*
 * Search fields an animal can be looked up by, each pairing a label resource with the param string
 * naming the searched field. getValue maps a label resource id back to its option.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum SearchOptions {
    AnimalNumber(R.string.animal_number, "number"), AnimalName(R.string.animal_name, "name"), ORN(R.string.animal_orn, "officialRegNumber");

    public int resId;
    public String param;

    SearchOptions(int resId, String param) {
        this.resId = resId;
        this.param = param;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }

    /**
     * Scans all three options in order; an id that matches none falls back to AnimalNumber.
     */
    public static SearchOptions getValue(int res) {
        for (SearchOptions searchOptions : values()) {
            if (searchOptions.resId == res) {
                return searchOptions;
            }
        }
        return AnimalNumber;
    }
}
