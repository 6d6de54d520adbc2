/*
 * Orders DiagnosisObject values by the natural string order of their toString text, and places a
 * null argument before any other value.
 */
package com.bralador.delprotouch.util;

import com.bralador.delprotouch.model.DiagnosisObject;

import java.util.Comparator;

public class DiagnosisComparator implements Comparator<DiagnosisObject> {

    @Override
    public int compare(DiagnosisObject o1, DiagnosisObject o2) {
        if (o1 == null) return -1;
        if (o2 == null) return 1;

        return o1.toString().compareTo(o2.toString());
    }
}
