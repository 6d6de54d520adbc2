/*
 * Shows the feeding card for one animal. It fills the seven-day average yield and days in milk,
 * then builds a table from the animal's feed consumption records, which arrive through a provider
 * callback: one row per feed, a divider, then a bold summary row with the totals. The animal must
 * be given through newInstance, because onViewCreated reads it without a null check. mTable is
 * assigned before the query starts, so the callback's addRow and addDivider calls have a table to
 * append to. onResume posts the header fill to run after the current message.
 */
package com.bralador.delprotouch.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalFeedDailyConsumptionProvider;
import com.bralador.delprotouch.dataprovider.FeedProvider;
import com.bralador.delprotouch.model.AnimalFeedDailyConsumptionObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.FeedObject;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.PropertyUtils;
import com.bralador.delprotouch.util.Utils;

public class AnimalCardFeedingFragment extends AbstractFragment {

    private TableLayout mTable;
    private AnimalObject mAnimal;

    /**
     * Stores the animal directly on the field. Callers should pass a non-null animal, since the
     * view setup dereferences it.
     */
    public static AbstractFragment newInstance(AnimalObject selectedAnimal) {
        AnimalCardFeedingFragment fragment = new AnimalCardFeedingFragment();
        fragment.mAnimal = selectedAnimal;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_feeding, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView avgTV = (TextView) view.findViewById(R.id.fragment_animal_card_feeding_week_avg);
        avgTV.setText(PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));
        TextView daysInMilkTV = (TextView) view.findViewById(R.id.fragment_animal_card_feeding_days_in_milk);
        daysInMilkTV.setText(PropertyUtils.getVal(mAnimal.getDaysInMilk()));
        mTable = (TableLayout) view.findViewById(R.id.fragment_animal_card_feeding_table);
        FeedProvider feedProvider = new FeedProvider(mRealm);
        AnimalFeedDailyConsumptionProvider provider = new AnimalFeedDailyConsumptionProvider(mRealm);
        // Each consumed and ration value is rounded to two decimals before it is shown and summed,
        // so the totals equal the sum of the displayed row values. With an empty list the summary
        // row is still added, with zero for both totals.
        provider.getFeedDataForAnimal(feedList -> {
            float totalRation = 0;
            float totalFeed = 0;
            for (AnimalFeedDailyConsumptionObject feed : feedList) {
                // Looks up the feed entity by the reference stored on the consumption record, so
                // PropertyUtils can produce its display name.
                FeedObject feedOb = feedProvider.getFeed(feed.realmGet$feed());
                float fFeed = Utils.round(feed.realmGet$consumedDaily(),2);
                float fRation = Utils.round(feed.realmGet$ration(),2);
                addRow(PropertyUtils.getVal(feedOb), fRation, fFeed, false);
                totalRation += fRation;
                totalFeed += fFeed;
            }
            addDivider();
            addRow(getString(R.string.summary), totalRation, totalFeed, true);
        }, mAnimal.realmGet$objectGuid());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Handler created here binds to the main looper, so the header is filled on the UI
        // thread once onResume has returned.
        new Handler().post(() -> {
            if (mAnimal != null) {
                HeaderUtils.fillHeader(AnimalCardFeedingFragment.this, mAnimal);
            }
        });
    }

    private void addRow(String name, float ration, float consuming, boolean isSumState) {
        TableRow row = new TableRow(getContext());
        row.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the name column take whatever space the two wrap-content
        // number columns leave.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
        AppCompatTextView feedName = new AppCompatTextView(getContext());
        feedName.setLayoutParams(params);
        // This second params object is shared by both numeric cells.
        params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        AppCompatTextView consumptionTV = new AppCompatTextView(getContext());
        consumptionTV.setLayoutParams(params);
        AppCompatTextView percentTV = new AppCompatTextView(getContext());
        percentTV.setLayoutParams(params);

        if (isSumState) {
            feedName.setTypeface(null, Typeface.BOLD);
            percentTV.setTypeface(null, Typeface.BOLD);
            consumptionTV.setTypeface(null, Typeface.BOLD);
        }
        int padding = getResources().getDimensionPixelOffset(R.dimen.table_padding);
        feedName.setPadding(padding, padding, padding, padding);
        consumptionTV.setPadding(padding, padding, padding, padding);
        consumptionTV.setGravity(Gravity.CENTER);
        percentTV.setPadding(padding, padding, padding, padding);
        percentTV.setGravity(Gravity.CENTER);
        // Consumption as a percentage of ration, for example 4.5 of 6 gives 75.0. A zero ration
        // with zero consumption gives NaN, whose intValue is 0. A zero ration with positive
        // consumption gives Infinity, whose intValue is Integer.MAX_VALUE.
        Float percent = (consuming / ration) * 100f;
        feedName.setText(name);
        feedName.setSingleLine();
        feedName.setEllipsize(TextUtils.TruncateAt.END);
        // "iw" is Java's language code for Hebrew, a right-to-left language, so names align right
        // there.
        if (LocaleUtil.getCurrentLocale(getContext()).getLanguage().equals("iw")) {
            feedName.setGravity(Gravity.RIGHT);
        } else {
            feedName.setGravity(Gravity.LEFT);
        }
        consumptionTV.setText(PropertyUtils.getTwoDecimalFormatVal(Float.valueOf(consuming)));
        // intValue truncates toward zero, so 74.9 displays as 74.
        percentTV.setText(String.valueOf(percent.intValue()));
        row.addView(feedName);
        row.addView(consumptionTV);
        row.addView(percentTV);
        mTable.addView(row);
    }

    private void addDivider() {
        // A full-width line whose height is the field border dimension, separating the feed rows
        // from the summary row.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimensionPixelOffset(R.dimen.field_border_width));
        View line = new View(getContext());
        line.setLayoutParams(params);
        line.setBackgroundResource(R.color.medium_grey);
        mTable.addView(line);
    }
}
