package com.bralador.delprotouch.util;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.HeatEventObject;
import com.bralador.delprotouch.model.InseminationEventObject;
import com.bralador.delprotouch.model.enums.DatePatternSettings;
import com.bralador.delprotouch.model.enums.TimePatternSettings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Period;

/**
 * Stored dates are UTC ISO strings, with or without milliseconds, and strings starting with "0001"
 * mean no date. The static formatters are shared, so each method sets the zone it needs before
 * using them.
 */
public class DateParser {

    /**
     * We save always all data in UTC format!
     */
    private static final DateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * UTC pattern for timestamps without milliseconds; callers pick it when the string contains no
     * '.'.
     */
    private static final DateFormat defaultDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    
    /**
     * Read once when the class loads, so a later change of the device 12/24h setting is not seen
     * here.
     */
    private static final TimePatternSettings defaultTimeIndex = (DelProTouchApplication.getInstance().is24HourFormat() ? TimePatternSettings.TwentyFour : TimePatternSettings.Twelve);

    /**
     * Computed once from the locale at class load; a later locale change is not picked up.
     */
    private static final DatePatternSettings defaultDateIndex = computeDefaultDateFormatIndex();


    /**
     * Heuristic to compute default date format
     * <p/>
     * Description: In this method we check the default date format for different places in world.
     * For the US locale the default date format is MDY, aka mm/dd/yyyy. For the CN, KR, JP, HU, IR
     * and LT locales the default date format is YMD, aka yyyy/mm/dd. For any other locale the
     * default date format is DMY, aka dd/mm/yyyy. The result depends on the current default locale.
     */
    private static DatePatternSettings computeDefaultDateFormatIndex() {
        // Matching uses the whole locale, so for example zh_TW or en_GB fall through to DMY.
        List<Locale> ymdDateFormatList = new ArrayList<>();
        ymdDateFormatList.add(Locale.CHINA);
        ymdDateFormatList.add(Locale.KOREA);
        ymdDateFormatList.add(Locale.JAPAN);
        ymdDateFormatList.add(new Locale("hu", "HU"));
        ymdDateFormatList.add(new Locale("fa", "IR"));
        ymdDateFormatList.add(new Locale("lt", "LT"));
        List<Locale> mdyDateFormatlist = new ArrayList<>();
        mdyDateFormatlist.add(Locale.US);

        Locale defLocale = Locale.getDefault();
        if (mdyDateFormatlist.contains(defLocale)) {
            return DatePatternSettings.MDY;
        } else if (ymdDateFormatList.contains(defLocale)) {
            return DatePatternSettings.YMD;
        } else {
            return DatePatternSettings.DMY;
        }
    }

    /**
     * Get default or current date format pattern for UI
     */
    public static DateFormat getAppDateFormat() {
        return getDefaultDatePatternSetting().getDateFormat();
    }

    /**
     * Get default or current time format pattern for UI
     */
    public static DateFormat getAppTimeFormat() {
        return getDefaultTimePatterSetting().getTimeFormat();
    }

    /**
     * Return selected or automatic computed date format index. This is used as default value (in case user will not set format in setting panel).
     * If is selected Automatic format then system decide about format by selected locale (language).
     */
    public static DatePatternSettings getDefaultDatePatternSetting() {
        // The computed value is only the fallback for Preferences when the user has chosen no
        // format.
        return Preferences.getAppDateFormatIndex(defaultDateIndex);
    }

    /**
     * Return selected or device specified time format (12h/24h). This is used as default value (in case user will not set format in setting panel).
     */
    public static TimePatternSettings getDefaultTimePatterSetting() {
        return Preferences.getAppTimeFormatIndex(defaultTimeIndex);
    }

    public static boolean compareDate(String calvingDate, String calvingDate2) {
        // Compares the text before 'T'; a string without 'T' is compared whole.
        return calvingDate.split("T")[0].equals(calvingDate2.split("T")[0]);
    }

    public static String formatToDateWithTime(Date time) {
        return formatToDateWithTime(time, " ");
    }

    public static String formatToDateWithTime(Date time, String separator) {
        // this supports local date format (selected format in the settings panel or default format)
        getAppDateFormat().setTimeZone(TimeZone.getDefault());
        getAppTimeFormat().setTimeZone(TimeZone.getDefault());

        return getAppDateFormat().format(time) + separator + getAppTimeFormat().format(time);
    }

    public static Date parseToDateTime(String toParse) {
        if (toParse == null) return null;

        Date result = null;
        try {
            // defaultDateFormat is a shared static instance whose zone other methods set, so UTC
            // is set again before each parse.
            defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

            // A '.' means milliseconds are present and the .SSS pattern is needed. A failed parse
            // returns null.
            DateFormat used = toParse.contains(".") ? defaultDateFormat : defaultDateFormat2;

            result = used.parse(toParse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Date parseToDate(String toParse) {
        if (toParse == null) return null;

        Date result = null;
        try {
            defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

            DateFormat used = toParse.contains(".") ? defaultDateFormat : defaultDateFormat2;
            Date parsed = used.parse(toParse);

            // Parsed as UTC, but midnight is taken in the device zone, so the result is local
            // midnight of the local day.
            Calendar c = Calendar.getInstance();
            c.setTime(parsed);
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);

            result = c.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static Date getFormDate(String toParse) {
    	if (toParse == null) return null;
    	
    	Date result = null;
    	// Input is in the user's UI date pattern and device zone. The result is local midnight, or
    	// null if it can't be parsed.
    	DateFormat df = getAppDateFormat();
        df.setTimeZone(TimeZone.getDefault());
        
        try {
        	Date parsed =  df.parse(toParse);
        	
        	Calendar c = Calendar.getInstance();
            c.setTime(parsed);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);

            result = c.getTime();
        } catch(ParseException e) {
        	e.printStackTrace();
		}
        return result;
    }

    public static String getFormDate(String toParse, Class cls) {
        return getFormDate(toParse, cls, false);
    }

    public static String getFormDate(String toParse, Class cls, boolean zeroMinutes) {

        // Set here because calculateFormTime formats its result with this shared formatter.
        defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat df = getAppDateFormat();
        // this support local date format (selected format in the settings panel or default format) and save in default format
        df.setTimeZone(TimeZone.getDefault());

        Date parsed;
        try {
            parsed = df.parse(toParse);
            return calculateFormTime(parsed, cls, zeroMinutes);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Unparsable input is returned unchanged, not converted.
        return toParse;
    }
    
    public static String getFormDate(Date toParse, Class cls) {
        return getFormDate(toParse, cls, false);
    }

    public static String getFormDate(Date toParse, Class cls, boolean zeroMinutes) {

        defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calculateFormTime(toParse, cls, zeroMinutes);
    }

    private static String calculateFormTime(Date toParse, Class cls, boolean zeroMinutes) {

        // Starts from the current moment and takes only year, month and day from the given date,
        // so the time of day stays the current one unless reset below.
        Calendar now = Calendar.getInstance();

        Calendar parsed = Calendar.getInstance();
        parsed.setTime(toParse);
        now.set(Calendar.YEAR, parsed.get(Calendar.YEAR));
        now.set(Calendar.MONTH, parsed.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, parsed.get(Calendar.DAY_OF_MONTH));


        if (zeroMinutes) {
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
        }

        // HeatEventObject gets millisecond 7 and InseminationEventObject gets 10.
        // DiagnosesAndTreatmentEventObject and DryOffEventObject keep the time. Any other class,
        // or null, gets local midnight.
        if (cls != null) {
            if (cls.equals(HeatEventObject.class)) {
                now.set(Calendar.MILLISECOND, 7);
            } else if (cls.equals(InseminationEventObject.class)) {
                now.set(Calendar.MILLISECOND, 10);
            } else if (cls.equals(DiagnosesAndTreatmentEventObject.class) || cls.equals(DryOffEventObject.class)) {
                // keep the current time of day
            } else {
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
            }
        } else {
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
        }

        // Formatted in UTC with milliseconds, so local midnight in UTC+2 comes out as 22:00 of the
        // previous day.
        return defaultDateFormat.format(now.getTime());
    }

    public static String getFormDateTime(String toParse, String date) {

        defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar c = Calendar.getInstance();

        Date parsed;
        try {
            // we want parse time format due to setting of this application (12 or 24 hours format)
            parsed = getAppTimeFormat().parse(toParse);
            // but we always want the hour in 24 hours format
            toParse = TimePatternSettings.TwentyFour.getTimeFormat().format(parsed);

            // date must use the millisecond UTC pattern. The time is then applied in the device
            // zone with millisecond 10. If either parse fails, the current moment is returned.
            c.setTime(defaultDateFormat.parse(date));

            // Relies on the 24h pattern giving hour (0-23) and minute separated by ':'.
            String[] split = toParse.split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.valueOf(split[0]));
            c.set(Calendar.MINUTE, Integer.valueOf(split[1]));
            c.set(Calendar.MILLISECOND, 10);
            c.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // stored parsing date is in UTC date
        return defaultDateFormat.format(c.getTime());
    }

    public static String getFormDateTime(Date toParse) {
        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        // FormDateTime is always in UTC
        return defaultDateFormat2.format(toParse);
    }


    public static String formatDate(String toParse) {
        // Strings starting with "0001" mark an unset date and render as empty.
        if (toParse == null || toParse.startsWith("0001")) return "";

        defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

        DateFormat df = getDefaultDatePatternSetting().getDateFormat();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date parsed;
        try {
            // Strings with 'T' are stored UTC timestamps. Others are parsed with the UI date
            // pattern, read as UTC.
            if (toParse.contains("T")) {
                DateFormat used = toParse.contains(".") ? defaultDateFormat : defaultDateFormat2;
                parsed = used.parse(toParse);
            } else {
                parsed = df.parse(toParse);
            }
            // output date format to prepare for display due to user selected local format
            df.setTimeZone(TimeZone.getDefault());
            // Formatted in the device zone for display.
            return df.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String formatTime(String toParse) {
        if (toParse == null || toParse.startsWith("0001")) return "";

        defaultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

        DateFormat df = getDefaultDatePatternSetting().getDateFormat();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date parsed;
        try {
            if (toParse.contains("T")) {
                // Without 'T' the date-only pattern is used, so the parsed time is UTC midnight.
                df = toParse.contains(".") ? defaultDateFormat : defaultDateFormat2;
            }
            parsed = df.parse(toParse);

            return getAppTimeFormat().format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Converts a time in 24h format to the time format selected for this application.
     * Returns the input unchanged if it can't be parsed.
     */
    public static String changeToPattern(String toParse) {
        Date parsed;
        try {
            parsed = TimePatternSettings.TwentyFour.getTimeFormat().parse(toParse);

            return getAppTimeFormat().format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return toParse;
    }

    public static boolean isLaterThan48h(String date) {
        Date d = parseToDateTime(date);

        // Both ends are local midnights, so their difference is a multiple of whole days.
        Calendar cPassed = Calendar.getInstance();
        cPassed.setTime(d);
        cPassed.set(Calendar.HOUR_OF_DAY, 0);
        cPassed.set(Calendar.MINUTE, 0);
        cPassed.set(Calendar.SECOND, 0);
        cPassed.set(Calendar.MILLISECOND, 0);
        long passedTime = cPassed.getTimeInMillis();

        Calendar cToday = Calendar.getInstance();
        cToday.setTimeInMillis(System.currentTimeMillis());
        cToday.set(Calendar.HOUR_OF_DAY, 0);
        cToday.set(Calendar.MINUTE, 0);
        cToday.set(Calendar.SECOND, 0);
        cToday.set(Calendar.MILLISECOND, 0);
        long todayTime = cToday.getTimeInMillis();
        long milisAgo = todayTime - passedTime;
        // One hour in milliseconds, so the quotient counts hours.
        long secondsAgo = 3600 * 1000;

        // Because the difference is a multiple of 24 hours, this is true only from 72 hours, i.e.
        // when the date is three or more days before today.
        return milisAgo / secondsAgo > 48;
    }

    public static long getTimestamp(String date) {
        Date parsed = parseToDateTime(date);

        return parsed.getTime();
    }

    public static String last48h() {
        Calendar cToday = Calendar.getInstance();
        cToday.set(Calendar.HOUR_OF_DAY, 0);
        cToday.set(Calendar.MINUTE, 0);
        cToday.set(Calendar.SECOND, 0);
        cToday.set(Calendar.MILLISECOND, 0);
        // Local midnight of today minus 48 hours, formatted in UTC.
        cToday.add(Calendar.HOUR_OF_DAY, -48);

        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

        return defaultDateFormat2.format(cToday.getTime());
    }

    public static String yesterday() {
        Calendar cToday = Calendar.getInstance();
        cToday.set(Calendar.HOUR_OF_DAY, 0);
        cToday.set(Calendar.MINUTE, 0);
        cToday.set(Calendar.SECOND, 0);
        cToday.set(Calendar.MILLISECOND, 0);
        // Local midnight of yesterday, formatted in UTC.
        cToday.add(Calendar.DAY_OF_MONTH, -1);
    
        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
    
        return defaultDateFormat2.format(cToday.getTime());
    }

    public static String today() {
        Calendar cToday = Calendar.getInstance();
        cToday.set(Calendar.HOUR_OF_DAY, 0);
        cToday.set(Calendar.MINUTE, 0);
        cToday.set(Calendar.SECOND, 0);
        cToday.set(Calendar.MILLISECOND, 0);

        defaultDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));

        return defaultDateFormat2.format(cToday.getTime());
    }

    public static boolean isOngoing(String dateStart, int days) {
        Date d = DateParser.parseToDateTime(dateStart);

        // The end is start plus the given days, counted in UTC calendar days. True only strictly
        // after start and strictly before the end.
        Calendar cStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cStart.setTime(d);
        cStart.add(Calendar.DAY_OF_MONTH, days);
        Date today = new Date();
        Date end = cStart.getTime();
        return today.after(d) && today.before(end);
    }

    public static String calcAge(String dayOfBirth) {
        Date birth = DateParser.parseToDateTime(dayOfBirth);

        // Joda Period splits the span into years and months, e.g. 2 years 5 months gives "2:5".
        Period age = new Period(birth.getTime(), System.currentTimeMillis());

        return age.getYears() + ":" + age.getMonths();
    }

    /**
     * Just returns difference in days between today and specified date
     */
    public static int daysAgo(String date) {
        // An unset date returns -1, unlike the 0 returned for today or any future date.
        if (date.startsWith("0001")) return -1;

        Date d = parseToDateTime(date);

        Calendar cDate = Calendar.getInstance();
        cDate.setTime(d);
        cDate.set(Calendar.MILLISECOND, 0);
        cDate.set(Calendar.SECOND, 0);
        cDate.set(Calendar.MINUTE, 0);
        cDate.set(Calendar.HOUR_OF_DAY, 0);


        long date_ = cDate.getTimeInMillis();

        // Both the date's midnight and today's midnight are taken in the device zone.
        cDate.setTimeZone(TimeZone.getDefault());
        cDate.setTimeInMillis(System.currentTimeMillis());

        cDate.set(Calendar.MILLISECOND, 0);
        cDate.set(Calendar.SECOND, 0);
        cDate.set(Calendar.MINUTE, 0);
        cDate.set(Calendar.HOUR_OF_DAY, 0);

        int result = (int) Math.round((cDate.getTimeInMillis() - date_) / (double) (1000 * 60 * 60 * 24));

        // A date after today gives a negative difference, which is reported as 0.
        return result >= 0 ? result : 0;
    }

    public static String calcAgeInDays(String dayOfBirth) {
        Date birth = DateParser.parseToDateTime(dayOfBirth);

        DateTime now = new DateTime(System.currentTimeMillis());
        DateTime birthDt = new DateTime(birth.getTime());

        // Counts complete days only, so a birth less than 24 hours ago gives 0.
        return String.valueOf(Days.daysBetween(birthDt, now).getDays());
    }

    /**
     * Calculates diff in whole days between now and timestampReceived.
     * Negative differences are returned as 0.
     * If timestampReceived starts with "0001" or is null returns 0,
     * timestampReceived in UTC
     *
     * @param timestampReceived
     * @return days
     */
    public static int daysSince(String timestampReceived) {
        if (timestampReceived == null || timestampReceived.startsWith("0001")) {
            return 0;
        }

        Date received = parseToDateTime(timestampReceived);
        // Both midnights are taken in UTC, so the result counts UTC calendar days.
        Calendar dateSinceCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        dateSinceCal.setTime(received);
        dateSinceCal.set(Calendar.MILLISECOND, 0);
        dateSinceCal.set(Calendar.SECOND, 0);
        dateSinceCal.set(Calendar.MINUTE, 0);
        dateSinceCal.set(Calendar.HOUR_OF_DAY, 0);

        long date = dateSinceCal.getTimeInMillis();

        dateSinceCal.setTimeInMillis(System.currentTimeMillis());
        dateSinceCal.set(Calendar.MILLISECOND, 0);
        dateSinceCal.set(Calendar.SECOND, 0);
        dateSinceCal.set(Calendar.MINUTE, 0);
        dateSinceCal.set(Calendar.HOUR_OF_DAY, 0);

        long result = (dateSinceCal.getTimeInMillis() - date) / (1000 * 60 * 60 * 24);//(1000 * 60 * 60 * 24) => millis in day
        if (result >= 0) {
            return (int) result;
        } else {
            return 0;
        }
    }

    /**
     * Calculates diff in days between now and toParse. Positive or negative result is returned.
     * If toParse starts with "0001" or can't be parsed returns 0,
     * toParse in UTC
     */
    public static int noOfDaysRemainingWithNegative(String toParse) {

        if (toParse.startsWith("0001")) return 0;

        Date parsed = parseToDateTime(toParse);

        return parsed!=null ? daysRemainingWithNegative(parsed) : 0;
    }

    /**
     * Calculates diff in days between now and toParse. Positive or negative result is returned.
     * Diff is not rounded to closest int.
     * If toParse starts with "0001", can't be parsed or the diff is 0 returns empty string,
     * toParse in UTC
     *
     * @param toParse
     * @return string representation of diff in days
     */
    public static String fullDaysRemainingWithNegative(String toParse) {

        if (toParse.startsWith("0001")) return "";

        Date parsed = parseToDateTime(toParse);

        int rAbs = parsed==null ? 0 : fullDaysRemainingWithNegative(parsed);

        // A zero difference (today) is shown as empty, the same as an unset date.
        return rAbs == 0 ? "" : String.valueOf(rAbs);
    }

    /**
     * Calculates diff in days between now and toParse. Positive or negative result is returned.
     * Diff is not rounded to closest int.
     * If toParse starts with "0001" or can't be parsed returns 0,
     * toParse in UTC
     *
     * @param toParse
     * @return diff in days
     */
    public static int noOfFullDaysRemainingWithNegative(String toParse) {

        if (toParse.startsWith("0001")) return 0;

        Date parsed = parseToDateTime(toParse);

        return parsed!=null ? fullDaysRemainingWithNegative(parsed) : 0;
    }

    /**
     * Calculates diff in days between now and toParse. This diff could be positive or 0 (negative result is returned as 0).
     * If toParse starts with "0001" or can't be parsed returns 0,
     * toParse in UTC
     */
    public static int daysRemainingWithoutZeros(String toParse) {

        if (toParse.startsWith("0001")) return 0;

        Date parsed = parseToDateTime(toParse);

        return parsed!=null ? daysRemainingWithoutZeros(parsed) : 0;
    }

    /**
     * Both ends are cut to UTC midnight, so the result is whole UTC days: any time tomorrow gives
     * 1, any time yesterday gives -1.
     */
    private static int fullDaysRemainingWithNegative(Date time) {

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        now.setTime(time);
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);

        long time_ = now.getTimeInMillis();

        now.setTimeInMillis(System.currentTimeMillis());
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);

        long milisAgo = time_ - now.getTimeInMillis();

        return (int) TimeUnit.DAYS.convert(milisAgo, TimeUnit.MILLISECONDS);
    }

    private static int daysRemainingWithNegative(Date time) {

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        now.setTime(time);

        long milisAgo = now.getTimeInMillis() - System.currentTimeMillis();
        // Division truncates toward zero, and negative remainders are moved down one day, e.g. -36
        // hours gives -2 instead of -1.
        long r = milisAgo / (1000 * 60 * 60 * 24);
        long mod = Math.abs(milisAgo) % (1000 * 60 * 60 * 24);
        long rAbs = mod > 0 && milisAgo < 0 ? r - 1 : r;

        return (int) rAbs;
    }

    private static int daysRemainingWithoutZeros(Date time) {

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        now.setTime(time);

        // Any partial day counts as a full day ahead, e.g. 30 hours gives 2. Past dates give 0.
        long milisAgo = now.getTimeInMillis() - System.currentTimeMillis();
        long r = milisAgo / (1000 * 60 * 60 * 24);
        long mod = milisAgo % (1000 * 60 * 60 * 24);
        long rAbs = mod > 0 ? r + 1 : r;

        return rAbs < 0 ? 0 : (int) rAbs;
    }

    public static String formatSyncButton(long lastSuccessSync) {
        return formatToDateWithTime(new Date(lastSuccessSync));
    }

    public static String getCurrentTimezoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = GregorianCalendar.getInstance(timeZone);
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        // Hours and minutes each pass through Math.abs, since division of a negative offset stays
        // negative, e.g. -12600000 ms gives "GMT-03:30".
        return "GMT"
                + ((offset >= 0) ? "+" : "-")
                + String.format("%02d:%02d", Math.abs(offset / 3600000),
                Math.abs((offset / 60000) % 60));
    }
}
