/*
 * Maps fixed English labels found in data to localized strings from app resources, and returns the
 * input unchanged when no case matches. Separate lookups cover reproduction status, heat signs,
 * activity meter status and a catch-all group. translate tries reproduction status first and then
 * the catch-all group. translateEventDescription splits a composite description into pieces,
 * passes each piece through the diagnosis lookup and three of these lookups, and splices each
 * result back into the text.
 */
package com.bralador.delprotouch.util;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public class TranslateUtils {

    /**
     * Requires non-null text, because a switch on a null String throws NullPointerException.
     */
    public static String translateReproductionSatus(String text) {
        switch (text) {
            case "Calf":
                return DelProTouchApplication.getStringFromRes(R.string.calf);
            case "Heifer":
                return DelProTouchApplication.getStringFromRes(R.string.heifer);
            case "Fresh":
                return DelProTouchApplication.getStringFromRes(R.string.fresh);
            case "Bred":
                return DelProTouchApplication.getStringFromRes(R.string.bred);
            case "Open":
                return DelProTouchApplication.getStringFromRes(R.string.open);
            case "Pregnant":
                return DelProTouchApplication.getStringFromRes(R.string.pregnant);
            case "Dry":
                return DelProTouchApplication.getStringFromRes(R.string.dry);
            case "Unknown":
                return DelProTouchApplication.getStringFromRes(R.string.unknown);
        }

        return text;
    }

    /**
     * A match is detected when the result differs from the input. For example, "Dry" returns the
     * dry resource and translateRest is skipped, while "Easy" comes back unchanged and is passed
     * on to translateRest. A resource string that equals its own key also goes to translateRest,
     * which returns it unchanged unless it happens to be one of its keys.
     */
    public static String translate(String text) {
        String tmp = translateReproductionSatus(text);
        if (!text.equals(tmp)) {
            return tmp;
        } else {
            return translateRest(text);
        }
    }

    /**
     * Like translateReproductionSatus, this needs non-null text.
     */
    public static String translateHeatSign(String text) {
        switch (text) {
            case "Activity Measurement":
                return DelProTouchApplication.getStringFromRes(R.string.activity_measurement);
            case "Being Ridden":
                return DelProTouchApplication.getStringFromRes(R.string.being_ridden);
            case "Bellowing":
                return DelProTouchApplication.getStringFromRes(R.string.bellowing);
            case "Herd Navigator":
                return DelProTouchApplication.getStringFromRes(R.string.herd_navigator);
            case "Other":
                return DelProTouchApplication.getStringFromRes(R.string.other);
            case "Riding Others":
                return DelProTouchApplication.getStringFromRes(R.string.riding_others);
        }

        return text;
    }

    /**
     * Unlike the two lookups above, null gives an empty string instead of throwing.
     */
    public static String translateActivityMeterStatus(String text) {
        if (text == null) {
            return "";
        }
        switch (text) {
            case "On":
                return DelProTouchApplication.getStringFromRes(R.string.on);
            case "Off":
                return DelProTouchApplication.getStringFromRes(R.string.off);
            case "Watch":
                return DelProTouchApplication.getStringFromRes(R.string.watch);
            case "Stand By":
                return DelProTouchApplication.getStringFromRes(R.string.stand_by);
        }

        return text;
    }

    /**
     * Null gives an empty string. The cases are grouped by the resources they map to: breeding
     * method, result, note category, calving ease, event description parts, administration route,
     * and effective insemination.
     */
    public static String translateRest(String text) {
        if (text == null) {
            return "";
        }
        switch (text) {
            case "Natural":
                return DelProTouchApplication.getStringFromRes(R.string.natural);
            case "AI":
                return DelProTouchApplication.getStringFromRes(R.string.ai);
            case "Artificial Insemination":
                return DelProTouchApplication.getStringFromRes(R.string.artificial_insemination);
            case "UnknownBreeder":
                return DelProTouchApplication.getStringFromRes(R.string.unknown_breeder);

            case "Negative":
                return DelProTouchApplication.getStringFromRes(R.string.negative_result);
            case "Positive":
                return DelProTouchApplication.getStringFromRes(R.string.positive_result);
            case "Uncertain":
                return DelProTouchApplication.getStringFromRes(R.string.uncertain_result);

            case "General":
                return DelProTouchApplication.getStringFromRes(R.string.note_general);
            case "Reproduction":
                return DelProTouchApplication.getStringFromRes(R.string.note_reproduction);
            case "Milking":
                return DelProTouchApplication.getStringFromRes(R.string.note_milking);
            case "Feeding":
                return DelProTouchApplication.getStringFromRes(R.string.note_feeding);
            case "Health":
                return DelProTouchApplication.getStringFromRes(R.string.note_health);
            case "CowMonitor":
                return DelProTouchApplication.getStringFromRes(R.string.note_cow_monitor);
            case "StatusBoard":
                return DelProTouchApplication.getStringFromRes(R.string.note_status_board);

            case "Caesarean":
                return DelProTouchApplication.getStringFromRes(R.string.calving_ease_caesarean);
            case "Dislocation":
                return DelProTouchApplication.getStringFromRes(R.string.calving_ease_dislocation);
            case "Easy":
                return DelProTouchApplication.getStringFromRes(R.string.calving_ease_easy);
            case "Hard":
                return DelProTouchApplication.getStringFromRes(R.string.calving_ease_hard);
            case "Normal":
                return DelProTouchApplication.getStringFromRes(R.string.calving_ease_normal);

            case "Dns":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_dns);
            case "Loc":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_loc);
            case "Drg":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_drg);
            case "Trt":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_trt);

            case "Epicutaneous":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_epicutaneous);
            case "Intramammary":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_intramammary);
            case "Intramuscular":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_intramuscular);
            case "Intrauterine":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_intrauterine);
            case "Intravenous":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_intravenous);
            case "Orally":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_orally);
            case "Subcutaneous":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_subcutaneous);
            case "(Other)":
                return DelProTouchApplication.getStringFromRes(R.string.event_description_other);

            case "Effective Insemination":
                return DelProTouchApplication.getStringFromRes(R.string.event_effective_insemination);
        }

        return text;
    }

    /**
     * Unescapes &gt; and &lt; first. The text is then split on "; ", then ": ", then " \n", and
     * each resulting piece is translated and written back in place. For example, "Trt: Orally"
     * yields the pieces "Trt" and "Orally". "Trt" is found at 0 and replaced, pos moves to the end
     * of its translation, and "Orally" is then searched for only from there.
     */
    public static String translateEventDescription(String text) {
        String result = text
                .replaceAll("&gt;", ">")
                .replaceAll("&lt;", "<");

        String[] lines = result.split("; ");
        int pos = 0;

        for (String line : lines) {
            String[] tmp = line.split(": ");

            for (String item : tmp) {
                String[] codes = item.split(" \n");

                for (String code : codes) {
                    String translate = code;

                    // The lookups are chained, so each one receives the previous one's output. A
                    // piece is therefore translated by whichever lookup matches, and a translated
                    // value that equals a key of a later lookup is translated again.
                    translate = DataFileHelper.Companion.newInstance(DelProTouchApplication.getInstance()).translateDiagnoses(translate);
                    translate = translateHeatSign(translate);
                    translate = translateReproductionSatus(translate);
                    translate = translateRest(translate);

                    // Only the occurrence at the piece's own position is substituted; pos moves
                    // past it so later pieces are searched after it.
                    int at = result.indexOf(code, pos);
                    // Pieces occur in the text in split order, so a search from pos normally finds
                    // each one; a piece that is not found is skipped and pos stays the same.
                    if (at >= 0) {
                        result = result.substring(0, at) + translate + result.substring(at + code.length());
                        pos = at + translate.length();
                    }
                }
            }
        }

        return result;
    }
}
