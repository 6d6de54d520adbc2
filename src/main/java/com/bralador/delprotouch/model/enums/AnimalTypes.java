/*
 * Animal type filter choices, each with a label string resource, plus a lookup of a type's index
 * in declaration order.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum AnimalTypes {

    All(R.string.all_animals), MilkingCow(R.string.animal_type_milking_cows), DryCow(R.string.animal_type_dry_cows), HeifersFemaleCalves(R.string.animal_type_heifers_female_cows);

    private int resId;

    AnimalTypes(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * @return the position of the enum in values, or 0 if it is not found
     */
    public static int getPosition(AnimalTypes animalType) {

        // Since values() lists every constant in order, a non-null argument returns its ordinal.
        // For example, DryCow gives 2.
        int i = 0;

        for (AnimalTypes type : values()) {

            if(type == animalType)
                return i;

            i++;
        }

        // Only null gets here, and it maps to index 0, All.
        return 0;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
