/*
 * Orders animals by one of six day-count measures chosen through a SortOption given at
 * construction. For each option it first checks the underlying date on both animals and places an
 * animal lacking that date before one that has it. Otherwise it compares the day counts from the
 * animal's getters with compareTo.
 */
package com.bralador.delprotouch.ui;

import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.SortOption;

import java.util.Comparator;

public class AnimalDateComparator implements Comparator<AnimalObject> {

    /**
     * Fixed for the life of the instance. A null value throws NullPointerException at the switch,
     * because Java cannot switch on a null enum.
     */
    private SortOption sortOption;

    public AnimalDateComparator(SortOption sortOption) {
        this.sortOption = sortOption;
    }

    @Override
    public int compare(AnimalObject lhs, AnimalObject rhs) {

        switch (sortOption) {
            case DaysSinceLastHeat:
                // Missing dates sort first in ascending order. For example, an lhs without a last
                // heat date and an rhs with one gives -1, so lhs comes first, and two missing
                // dates count as equal.
                if (lhs.realmGet$lastHeatDate() == null && rhs.realmGet$lastHeatDate() == null)
                    return 0;
                if (lhs.realmGet$lastHeatDate() == null)
                    return -1;
                if (rhs.realmGet$lastHeatDate() == null)
                    return 1;

                // Smaller days since last heat means a more recent heat, so an ascending sort
                // lists the most recent heats first, after the animals with no heat date.
                int result = lhs.getDaysSinceLastHeat().compareTo(rhs.getDaysSinceLastHeat());
                return result;

            case DaysSinceLastInsemination:
                if (lhs.realmGet$lastInseminationDate() == null && rhs.realmGet$lastInseminationDate() == null)
                    return 0;
                if (lhs.realmGet$lastInseminationDate() == null)
                    return -1;
                if (rhs.realmGet$lastInseminationDate() == null)
                    return 1;

                int resultInsem = lhs.getDaysSinceLastInsemination().compareTo(rhs.getDaysSinceLastInsemination());
                return resultInsem;

            // Same null-first rule, but the counts here are days until an expected event, so the
            // nearest upcoming checks come first.
            case DaysToPregnancyCheck:
                if (lhs.realmGet$expectedPregnancyCheck() == null && rhs.realmGet$expectedPregnancyCheck() == null)
                    return 0;
                if (lhs.realmGet$expectedPregnancyCheck() == null)
                    return -1;
                if (rhs.realmGet$expectedPregnancyCheck() == null)
                    return 1;

                int resultPregnancyCheck = lhs.getDaysToPregnancyCheck().compareTo(rhs.getDaysToPregnancyCheck());
                return resultPregnancyCheck;

            case DaysToDryOff:
                if (lhs.realmGet$expectedDryOff() == null && rhs.realmGet$expectedDryOff() == null)
                    return 0;
                if (lhs.realmGet$expectedDryOff() == null)
                    return -1;
                if (rhs.realmGet$expectedDryOff() == null)
                    return 1;

                int resultDryOff = lhs.getDaysToDryOffInt().compareTo(rhs.getDaysToDryOffInt());
                return resultDryOff;

            case DaysToCalving:
                if (lhs.realmGet$expectedCalvingDate() == null && rhs.realmGet$expectedCalvingDate() == null)
                    return 0;
                if (lhs.realmGet$expectedCalvingDate() == null)
                    return -1;
                if (rhs.realmGet$expectedCalvingDate() == null)
                    return 1;

                int resultCalving = lhs.getDaysToCalvingInt().compareTo(rhs.getDaysToCalvingInt());
                return resultCalving;

            case DaysToBuildUp:
                if (lhs.realmGet$expectedBuildupDate() == null && rhs.realmGet$expectedBuildupDate() == null)
                    return 0;
                if (lhs.realmGet$expectedBuildupDate() == null)
                    return -1;
                if (rhs.realmGet$expectedBuildupDate() == null)
                    return 1;

                int resultBuildup = lhs.getDaysToBuildUp().compareTo(rhs.getDaysToBuildUp());
                return resultBuildup;

            // Any other SortOption falls through to 0, which treats all animals as equal. A stable
            // sort such as Collections.sort then keeps their incoming order.
            default:
                break;
        }
        return 0;
    }
}
