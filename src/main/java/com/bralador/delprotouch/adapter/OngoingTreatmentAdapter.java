/*
 * Binds each diagnosis-and-treatment event to a row showing its translated description, its date,
 * the days left of treatment and the days left of meat withholding. For each row, getView asks the
 * drug usage provider, built on the Realm passed in, for the usages keyed by the event. It takes
 * the usage with the most treatment days and counts forward from the ailment date to an end at
 * midnight. One Calendar is kept and reused by every getView call, so the rows are worked out one
 * at a time.
 */
package com.bralador.delprotouch.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.HealthEventDrugUsageProvider;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

public class OngoingTreatmentAdapter extends BaseAdapter {
    private List<DiagnosesAndTreatmentEventObject> mItems;

    private HealthEventDrugUsageProvider mHealthEventDrugUsageProvider;
    /**
     * Reused across rows. Each use first resets it with setTime, so no date carries over from the
     * row before.
     */
    private Calendar mCalendar = Calendar.getInstance();

    public OngoingTreatmentAdapter(List<DiagnosesAndTreatmentEventObject> items, Realm realm) {
        mItems = items;
        mHealthEventDrugUsageProvider = new HealthEventDrugUsageProvider(realm);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public DiagnosesAndTreatmentEventObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ongoing_treatment, parent, false);
        }

        DiagnosesAndTreatmentEventObject item = mItems.get(position);

        String description = item.realmGet$description();
        description = TranslateUtils.translateEventDescription(description);
        // Description parts joined by a semicolon and a space are put one per line.
        description = description.replace("; ", "\n");

        List<HealthEventDrugUsageObject> usages = mHealthEventDrugUsageProvider.getDrugUsage(item.realmGet$key());

        HealthEventDrugUsageObject longestUsage = null;
        // Keeps the usage with the most treatment days. On a tie the first one found stays, since
        // the test is strictly greater.
        if (usages != null && usages.size() > 0) {
            for (HealthEventDrugUsageObject usage : usages) {
                if (longestUsage == null || usage.realmGet$treatCowDays() > longestUsage.realmGet$treatCowDays()) {
                    longestUsage = usage;
                }
            }
        }

        ((TextView)convertView.findViewById(R.id.item_ongoing_treatment_description)).setText(description);
        ((TextView)convertView.findViewById(R.id.item_ongoing_treatment_date)).setText(item.getDate() == null ? "" : DateParser.formatDate(item.getDate()));

        int treatmentDays = 0;
        ((TextView)convertView.findViewById(R.id.item_ongoing_treatment_treatment_days)).setText("");
        if (longestUsage != null) {
            // diagnoses date + longest usage days
            mCalendar.setTime(DateParser.parseToDateTime(item.realmGet$ailmentDateTime()));
            mCalendar.add(Calendar.DATE, longestUsage.realmGet$treatCowDays());

            // reset time of day to midnight
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);

            // Difference in milliseconds between the midnight end and now. Zero or less means
            // treatment is over.
            long secondsLeft = (mCalendar.getTimeInMillis() - System.currentTimeMillis());
            if (secondsLeft > 0) {
                treatmentDays = (int) (secondsLeft / 1000 / 60 / 60 / 24);
                // Counts whole days and adds one for any part of a day. For example, 129,600,000
                // ms is 1 whole day plus half a day, so 2 is shown.
                if (secondsLeft % DateUtils.DAY_IN_MILLIS > 0)
                    treatmentDays += 1; // round up
            }

            // Zero days, including an end date already past, leaves the field empty.
            if (treatmentDays > 0)
                ((TextView)convertView.findViewById(R.id.item_ongoing_treatment_treatment_days)).setText(String.valueOf(treatmentDays));
        }

        // meat wait end date
        ((TextView) convertView.findViewById(R.id.item_ongoing_treatment_meat_withhold_days)).setText("");
        if (item.realmGet$meatWaitEndDate() != null) {
            int meatWithholdDays = DateParser.daysRemainingWithoutZeros(item.realmGet$meatWaitEndDate());
            // Only a positive count is shown. Otherwise the field stays as cleared above.
            if (meatWithholdDays > 0) {
                ((TextView) convertView.findViewById(R.id.item_ongoing_treatment_meat_withhold_days)).setText(String.valueOf(meatWithholdDays));
            }
        }

        return convertView;
    }
}
