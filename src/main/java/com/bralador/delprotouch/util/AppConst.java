/*
 * String constants for milking actions, reproduction statuses, trend directions, transponder types
 * and test results, plus two checks that recognise insemination and embryo-transfer types by their
 * short code or their full name.
 */
package com.bralador.delprotouch.util;

public class AppConst {
    public static final String ACTION_DONT_MILK = "DontMilk";
    public static final String ACTION_DUMP_MILK = "DumpMilk";
    public static final String ACTION_SORT = "SortCow";
    public static final String ACTION_TREAT = "TreatCow";

    /**
     * Private because they are only read by checkIfAI and checkIfET, which accept either the short
     * code or the full phrase.
     */
    private static final String AI = "AI";
    private static final String ARTIFICIAL_INSEMINATION = "Artificial Insemination";
    private static final String ET = "ET";
    private static final String EMBRYO_TRANSFER = "Embryo Transfer";

    public static final String ALL_REPRODUCTION_STATUS = "All Reproduction Status";

    public static final String BRED = "Bred";
    public static final String CALF = "Calf";
    public static final String CULLED = "Culled";
    public static final String DRY = "Dry";
    public static final String FRESH = "Fresh";
    public static final String HEIFER = "Heifer";
    public static final String OPEN = "Open";
    public static final String PREGNANT = "Pregnant";
    public static final String TO_BE_CULLED = "To Be Culled";

    public static final String NOTES_GENERAL = "General";

    public static final String TREND_DOUBLE_DOWN = "DoubleDown";
    public static final String TREND_DOWN = "Down";
    public static final String TREND_NO_CHANGE = "NoChange";
    public static final String TREND_UP = "Up";
    public static final String TREND_DOUBLE_UP = "DoubleUp";

    public static final String TRANSPONDER_B = "BTransponder";
    public static final String TRANSPONDER_ISO = "HDXTransponder";

    public static final int PENDING_LACTATION = 1000;

    public static final String NATURAL = "Natural";

    public static final String POSITIVE = "Positive";
    public static final String NEGATIVE = "Negative";
    public static final String UNCERTAIN = "Uncertain";
    public static final String OTHER = "Other";
    public static final String UNKNOWN = "Unknown";

    /**
     * The match is exact and case-sensitive, so "ai" or "Artificial insemination" returns false;
     * type must not be null, since equals is called on it.
     */
    public static boolean checkIfAI(String type) {
        return type.equals(AI) || type.equals(ARTIFICIAL_INSEMINATION);
    }

    public static boolean checkIfET(String type) {
        return type.equals(ET) || type.equals(EMBRYO_TRANSFER);
    }
}
