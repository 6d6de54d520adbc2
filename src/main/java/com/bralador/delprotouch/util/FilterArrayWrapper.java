/*
 * Pairs an array of filter ids with a flag telling whether it is the default filter.
 */
package com.bralador.delprotouch.util;

import java.util.Arrays;
import java.util.List;

public class FilterArrayWrapper {
    public Long[] arrayFilter;
    public boolean isDefaultFilter;

    public FilterArrayWrapper(boolean isDefaultFilter, Long[] arrayFilter) {
        this.arrayFilter = arrayFilter;
        this.isDefaultFilter = isDefaultFilter;
    }

    /**
     * Arrays.asList gives a fixed-size view backed by arrayFilter, so add or remove throws.
     */
    public List<Long> getListFilter(){
        return Arrays.asList(arrayFilter);
    }
}
