/*
 * Formats numbers for display, showing null, zero or near-zero values as an empty string (or "0"
 * in one variant), and converts weights by the unit preference.
 */
package com.bralador.delprotouch.util;

import com.bralador.delprotouch.model.enums.UnitSettings;

public class PropertyUtils {

    public static String getVal(Object parameter){
        if(parameter == null) return "";
        // Only Float, Double and Integer zero become empty. Other types keep toString, so a Long 0
        // returns "0".
        if (parameter instanceof Float && (Float) parameter == 0.0) return "";
        if (parameter instanceof Double && (Double) parameter == 0.0) return "";
        if (parameter instanceof Integer && (Integer) parameter == 0) return "";
        return parameter.toString();
    }

    public static String getDecimalFormatVal(Float parameter) {
        String value;
        if (parameter == null || parameter == 0.0) {
            value = "";
        } else if (parameter > 0 && parameter < 0.1) {
            value = "";
        } else if (parameter < 0 && parameter > -0.1) {
            value = "";
        } else {
            value = String.format("%.1f", parameter);
        }

        return value;
    }

    public static String getDecimalFormatValWithZeros(Float parameter) {
        String value;
        // Same ranges as getDecimalFormatVal, but shows "0" instead of an empty string. For
        // example, 0.05 gives "0", and 12.34 gives "12.3".
        if (parameter == null || parameter == 0.0) {
            value = "0";
        } else if (parameter > 0 && parameter < 0.1) {
            value = "0";
        } else if (parameter < 0 && parameter > -0.1) {
            value = "0";
        } else {
            value = String.format("%.1f", parameter);
        }

        return value;
    }

    public static String getTwoDecimalFormatVal(Float parameter) {
        String value;
        // Only null or exact zero is blank. For example, 0.004 gives "0.00".
        if (parameter == null || parameter == 0.0) {
            value = "";
        } else {
            value = String.format("%.2f", parameter);
        }

        return value;
    }

    public static Float calculateUnit(Float weight) {
        if(weight == null)
            return null;
        // Returns the weight unchanged under Metrics. Otherwise it multiplies by 2.2046f, so 100
        // gives about 220.46.
        return Preferences.getUnitSystem() == UnitSettings.Metrics ? weight : (weight * 2.2046f);
    }
}
