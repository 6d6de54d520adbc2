/*
 * Lists the reproduction-status groups used to filter animal lists, tying each one to a string
 * resource and a constant string. The lookup methods map status text, a resource id, an ordinal or
 * a constant string back to a value, falling back to Unknown. getDefaultFilter maps a filter
 * ordinal to a fixed array of Long ids.
 */
package com.bralador.delprotouch.util;

import com.bralador.delprotouch.R;

public enum ObjectListFilter {

    /**
     * Declaration order matters: getFilter returns the first match, and ordinals run from Calf=0
     * to Unknown=7. getByOridinal and getOridinalByAppConstString depend on these ordinals.
     */
    Calf(R.string.calf, "Calf"), Heifer(R.string.heifer, "Heifer"), Fresh(R.string.fresh, "Fresh"), Bred(R.string.bred, "Bred"), Open(R.string.open, "Open"), Pregnant(R.string.pregnant, "Pregnant"), Dry(R.string.dry, "Dry"), Unknown(R.string.unknown, "Unknown");

    public final int stringRes;
    public final String appConstString;

    ObjectListFilter(int res, String cost) {
        this.stringRes = res;
        this.appConstString = cost;
    }

    /**
     * Matches the enum name, ignoring case, as a substring of the status. For example, "Fresh cow"
     * gives Fresh, and "Heifer calf" gives Calf because Calf is checked first. status must not be
     * null.
     */
    public static ObjectListFilter getFilter(String status) {
        for (ObjectListFilter flt:values()) {
            if(status.toLowerCase().contains(flt.name().toLowerCase())) {
                return flt;
            }
        }
        return Unknown;
    }

    public static final ObjectListFilter getByStringRes(int id) {
        if(id < 0)
            return Unknown;

        for (ObjectListFilter flt:values()) {
            if(flt.stringRes == id) {
                return flt;
            }
        }

        return Unknown;
    }

    public static final ObjectListFilter getByOridinal(int id) {
        // For example, 3 gives Bred, while 8 or -1 gives Unknown.
        return (id < 0 || id >= values().length) ? Unknown : values()[id];
    }

    /**
     * Uses an exact, case-sensitive comparison, so "calf" returns Unknown's ordinal, 7, as does
     * null.
     */
    public static int getOridinalByAppConstString(String cost) {
        if(cost != null) {
            for (ObjectListFilter flt : values()) {
                if(flt.appConstString.equals(cost)) {
                    return flt.ordinal();
                }
            }
        }
        return Unknown.ordinal();
    }

    /**
     * An out-of-range ordinal becomes Unknown through getByOridinal. Unknown and the default
     * branch return the same list, and a new array is built on every call.
     */
    public static final Long[] getDefaultFilter(int filter) {
        Long[] defaultFilter;
        ObjectListFilter objectListFilter = getByOridinal(filter);

        switch (objectListFilter) {
            case Unknown:
                defaultFilter = new Long[]{0L,1L,2L,3L,24L,25L,6L,7L,8L,9L,10L,11L,22L,12L,15L,16L,17L,18L,19L};
                break;

            case Calf:
                defaultFilter = new Long[]{0L,11L,22L,12L,15L,16L,17L};
                break;

            case Heifer:
                defaultFilter = new Long[]{1L,11L,22L,20L,12L,15L,16L,17L};
                break;

            case Fresh:
                defaultFilter = new Long[]{8L,9L,10L,11L,22L,12L,15L,16L,17L};
                break;

            case Bred:
                defaultFilter = new Long[]{8L,2L,3L,9L,10L,11L,22L,12L,15L,16L,17L};
                break;

            case Open:
                defaultFilter = new Long[]{8L,9L,2L,3L,10L,11L,22L,12L,15L,16L,17L};
                break;

            case Pregnant:
                defaultFilter = new Long[]{6L,9L,25L,8L,24L,10L,11L,22L,12L,15L,16L,17L};
                break;

            case Dry:
                defaultFilter = new Long[]{6L,25L,7L,10L,11L,22L,12L,15L,16L,17L};
                break;

           default:
               defaultFilter = new Long[]{0L,1L,2L,3L,24L,25L,6L,7L,8L,9L,10L,11L,22L,12L,15L,16L,17L,18L,19L};
               break;
        }

        return defaultFilter;
    }
}
