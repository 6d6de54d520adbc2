/*
 * Abstract base for the value objects. Its main constructor fills fields by reflection from a
 * property map keyed by element names, first converting single elements to Integer, Boolean,
 * String, Float, Double or an enum, then splitting ElementArray values into int arrays. Static
 * helpers find the creation date element and convert between Date and UTC timestamp strings.
 */
package com.bralador.gatewaycom.vo;

import com.bralador.gatewaycom.GatewayAbstractProvider;
import com.bralador.gatewaycom.GatewayHelper;
import com.google.common.base.Predicates;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.reflections.ReflectionUtils;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;

public abstract class VO {
    /**
     * Only fields of clazz and its superclasses are scanned. Field initializers in a subclass run
     * after this constructor and would overwrite the values set here, so those fields must stay
     * uninitialized.
     */
    public VO(Class<? extends VO> clazz, Map<String, String> props) {
        Field[] fields;
        try {
            fields = ReflectionUtils.getAllFields(clazz,
                    Predicates.or(ReflectionUtils.withAnnotation(Element.class))
            ).toArray(new Field[0]);

            for (Field field : fields) {
                String propValue = props.get(field.getAnnotation(Element.class).name());

                if (propValue != null) {
                    propValue = GatewayHelper.convertUnsupportedCharacters(propValue);
                    field.setAccessible(true);

                    // "12" becomes 12, while "abc" throws NumberFormatException, which is not
                    // caught here and aborts construction; for Boolean fields, only "true" in any
                    // letter case gives true.
                    if (Integer.class.isAssignableFrom(field.getType())) {
                        field.set(this, new Integer(propValue));
                    } else if (Boolean.class.isAssignableFrom(field.getType())) {
                        field.set(this, new Boolean(propValue));
                    } else if (String.class.isAssignableFrom(field.getType())) {
                        field.set(this, propValue);
                    } else if (Float.class.isAssignableFrom(field.getType())) {
                        field.set(this, new Float(propValue));
                    } else if (Double.class.isAssignableFrom(field.getType())) {
                        field.set(this, new Double(propValue));
                    } else if (field.getType().isEnum()) {
                        // Enum.valueOf needs the exact constant name, such as "Pregnant", and
                        // throws IllegalArgumentException for anything else.
                        field.set(this, Enum.valueOf((Class<Enum>) field.getType(), props.get(field.getAnnotation(Element.class).name())));
                    } else {
                        GatewayAbstractProvider.LOG.println("Not supported type for field: " + field.getName() + "; type : " + field.getType(), true);
                    }
                }
            }

            fields = ReflectionUtils.getAllFields(clazz,
                    Predicates.or(ReflectionUtils.withAnnotation(ElementArray.class))
            ).toArray(new Field[0]);

            for (Field field : fields) {
                String propValue = props.get(field.getAnnotation(ElementArray.class).name());

                if (propValue != null) {
                    field.setAccessible(true);
                    // "1,2,3" becomes {1, 2, 3}; "1,2," gives only two parts, because split drops
                    // trailing empty strings.
                    String[] stringArr = propValue.split(",");
                    int[] intArray = new int[stringArr.length];
                    for (int i = 0; i < stringArr.length; i++) {
                        intArray[i] = Integer.parseInt(stringArr[i]);
                    }
                    field.set(this, intArray);
                }
            }

        } catch (IllegalAccessException e) {
            // Only access failures are caught here; they are printed, and the object stays partly
            // filled.
            e.printStackTrace();
        }
    }

    public VO() {
    }

    /**
     * Returns the element name of a field marked EventCreationDate, such as "HeatDateTime" for
     * HeatEvent, or null when no field is marked.
     */
    public static String getEventCreationDateFieldName(Class<? extends VO> clazz) {
        Field[] fields = ReflectionUtils.getAllFields(clazz,
                Predicates.or(ReflectionUtils.withAnnotation(Element.class))
        ).toArray(new Field[0]);

        for (Field field : fields) {
            field.setAccessible(true);
            if (field.isAnnotationPresent(EventCreationDate.class)) {
                return field.getAnnotation(Element.class).name();
            }
        }

        return null;
    }

    /**
     * Prints the date in UTC with milliseconds and a literal Z; a null date gives null.
     */
    public static String prepareStringFromDate(Date date) {
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.format(date);
        }
        return null;
    }

    /**
     * Truncates the date to midnight in the JVM default time zone, then prints it in UTC without
     * milliseconds or Z, so in a UTC+2 zone it prints 22:00:00 of the previous day.
     */
    public static String prepareStringFromDateForEventLimit(Date date) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    ("yyyy-MM-dd'T'HH:mm:ss"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.format(cal.getTime());
        }
        return null;
    }

    /**
     * Reads the pattern of prepareStringFromDate as UTC; null input, or text that fails to parse,
     * returns null after the parse error is printed.
     */
    public static Date prepareDateFromString(String date) {
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                return simpleDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
