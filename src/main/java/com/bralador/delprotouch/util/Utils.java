/*
 * Static helpers that create a low-importance notification channel on Android 8.0 and later, start
 * a send-multiple intent for email, build an animal label according to the search option in
 * Preferences, and round a float half-up to a given number of decimal places. The private
 * constructor prevents instances.
 */
package com.bralador.delprotouch.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class Utils {

    /**
     * Notifications meant for this channel must be posted with this same id.
     */
    public static final String NOTIFICATION_CHANNELID = "channelIdBluetoothFileObserver";

    private Utils() {
    }

    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so on older versions this method does
        // nothing. The platform allows the call to be repeated with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel =
                    new NotificationChannel(NOTIFICATION_CHANNELID, context.getString(R.string.bluetooth_file_observer_message), importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }

        }
    }

    /**
     * These overloads pass null for the subject, text and attachments, so only the recipients are
     * set on the intent.
     */
    public static void sendEmail(Context context, String... emailRecipients) {
        sendEmail(null, null, null, null, context, emailRecipients);
    }

    public static void sendEmail(@Nullable ArrayList<Uri> uris, Context context, String... emailRecipients) {
        Utils.sendEmail(null, null, null, uris, context, emailRecipients);
    }

    public static void sendEmail(@Nullable String subject,
                                 @Nullable String message,
                                 @Nullable String subjectHeader,
                                 @Nullable ArrayList<Uri> uris,
                                 Context context,
                                 String... emailRecipients) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);

        // The subject is attached only when subjectHeader is also non-null.
        if (subjectHeader != null && subject != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }

        if (message != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        }

        // An empty list is treated like null, so no EXTRA_STREAM is added.
        if (uris != null && uris.size() > 0) {
            emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        }
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        context.startActivity(emailIntent);
    }

    /**
     * For example, with the ORN option, a null registration number and number "123", the result is
     * " - 123". Any option not listed falls back to the plain number.
     */
    public static String getAnimalString(AnimalObject animal) {
        switch (Preferences.getSearchOption()) {
            case AnimalNumber:
                return animal.number;
            case ORN:
                String orn = animal.officialRegNumber == null ? "" : animal.officialRegNumber;
                return orn + " - " + animal.number;
            case AnimalName:
                String name = animal.name == null ? "" : animal.name;
                return name + " - " + animal.number;
            default:
                return animal.number;
        }
    }

    /**
     * Float.toString gives the shortest decimal for the float, not its exact binary value. So
     * 2.675f rounds to 2.68 at two places, where its exact value 2.67499… would round to 2.67. The
     * return to float can be inexact again. A negative places value rounds to tens or hundreds, so
     * round(1234f, -2) gives 1200, and ties round away from zero.
     */
    public static float round(float value, int places) {
        BigDecimal bd = new BigDecimal(Float.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

}
