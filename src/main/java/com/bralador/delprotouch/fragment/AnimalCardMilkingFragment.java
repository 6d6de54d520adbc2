/*
 * Shows milking figures for one animal. It shows the seven-day average yield and then, depending
 * on whether the farm is VMS, either days in milk or the seven-day slope and slope percentage. It
 * then asks AnimalDailyProvider for the animal's daily records and adds a table row for each day
 * from one to seven days ago. mVms is set before the provider call, and the row callback reads it
 * to decide whether each row gets a trend icon column. The header is filled after each resume.
 */
package com.bralador.delprotouch.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalDailyProvider;
import com.bralador.delprotouch.model.AnimalDailyObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.FarmConfiguration;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.PropertyUtils;

public class AnimalCardMilkingFragment extends AbstractFragment {
    private AnimalObject mAnimal;
    /**
     * Cached in onViewCreated so the header layout and every data row follow the same VMS
     * decision.
     */
    private boolean mVms;

    public static AbstractFragment newInstance(AnimalObject animal) {
        AnimalCardMilkingFragment animalCardGeneralFragment = new AnimalCardMilkingFragment();
        animalCardGeneralFragment.mAnimal = animal;
        return animalCardGeneralFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_milking, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.fragment_animal_card_milking_week_avg)).setText(PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));

        // Read from farm configuration in mRealm before the daily rows are built, because the
        // callback depends on it.
        mVms = FarmConfiguration.checkIfVMS(mRealm);

        // On VMS the slope-percentage label is hidden and the slope label and value are reused for
        // days in milk. A "trend" cell is also added to the header row so its columns line up with
        // the three-cell data rows (date, yield, icon).
        if (mVms) {
            view.findViewById(R.id.fragment_animal_card_milking_slope_p_label).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.fragment_animal_card_milking_slope_label)).setText(R.string.days_in_milk);
            ((TextView) view.findViewById(R.id.fragment_animal_card_milking_slope)).setText(PropertyUtils.getVal(mAnimal.getDaysInMilk()));

            // The same table_padding offset goes on all four sides, as in the data cells, so
            // header and row cells match.
            int res = getResources().getDimensionPixelOffset(R.dimen.table_padding);
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setPadding(res, res, res, res);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.trend);
            TableRow tableRow = view.findViewById(R.id.fragment_animal_card_milking_table_row);
            tableRow.addView(textView);
        } else {
            ((TextView) view.findViewById(R.id.fragment_animal_card_milking_slope)).setText(PropertyUtils.getDecimalFormatVal(mAnimal.getMilkSlopeLastSevenDays()));
            ((TextView) view.findViewById(R.id.fragment_animal_card_milking_slope_p)).setText(PropertyUtils.getDecimalFormatVal(mAnimal.realmGet$milkSlopeLastSevenDaysPercentage()));
        }


        TableLayout tableLayout = view.findViewById(R.id.fragment_animal_card_milking_table);

        // Rows are built inside the callback given to getDailyForAnimal, with the animal's
        // objectGuid as the key.
        new AnimalDailyProvider(mRealm).getDailyForAnimal(animalDailyObjects -> {
            for (AnimalDailyObject object : animalDailyObjects) {
                int daysAgo = DateParser.daysAgo(object.realmGet$date());

                // Only records from one to seven days back get a row: today (0), future dates
                // (negative) and anything older than a week are skipped, so daysAgo 3 shows and 8
                // does not.
                if (daysAgo <= 0 || daysAgo > 7) {
                    continue;
                }

                // Each row holds a date cell and a yield cell, plus an icon cell on VMS farms.
                TableRow tableRow = new TableRow(getContext());
                tableRow.setGravity(Gravity.CENTER);
                AppCompatTextView date = new AppCompatTextView(getContext());
                AppCompatTextView yield = new AppCompatTextView(getContext());

                int res = getResources().getDimensionPixelOffset(R.dimen.table_padding);
                date.setPadding(res, res, res, res);
                date.setGravity(Gravity.CENTER);
                yield.setPadding(res, res, res, res);
                yield.setGravity(Gravity.CENTER);

                // Total yield goes through PropertyUtils.calculateUnit before it is formatted to
                // two decimals. The date cell shows the day count, not a calendar date.
                yield.setText(PropertyUtils.getTwoDecimalFormatVal( PropertyUtils.calculateUnit(object.realmGet$totalYield())));
                date.setText(String.valueOf(daysAgo));

                // Days with invalid yield stay in the table but are drawn grey to set them apart.
                if (object.realmGet$isYieldValid()) {
                    yield.setTextColor(getResources().getColor(R.color.font_color));
                    date.setTextColor(getResources().getColor(R.color.font_color));
                } else {
                    yield.setTextColor(getResources().getColor(R.color.grey));
                    date.setTextColor(getResources().getColor(R.color.grey));
                }

                tableRow.addView(date);
                tableRow.addView(yield);

                // The icon cell exists only on VMS farms, matching the extra header cell added
                // above.
                if (mVms) {
                    AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
                    appCompatImageView.setPadding(res, res, res, res);

                    int id;
                    int iconSize = getResources().getDimensionPixelOffset(R.dimen.trend_icon_size);

                    // The day's totalYield is compared with the animal's seven-day average. Equal
                    // gives the no-change icon, higher gives the up icon tinted green through an
                    // SRC_IN filter, and lower gives the down icon. For example, 30 against an
                    // average of 28 shows up.
                    if (object.realmGet$totalYield().equals(mAnimal.realmGet$sevenDayAverageYield())) {
                        id = R.drawable.ic_trend_no_change;
                    } else if (object.realmGet$totalYield() > mAnimal.realmGet$sevenDayAverageYield()) {
                        id = R.drawable.ic_trend_up_orange;
                        appCompatImageView.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_IN);
                    } else {
                        id = R.drawable.ic_trend_down_red;
                    }

                    // Invalid-yield days get the icon at 30% opacity, to go with their grey text.
                    if (object.realmGet$isYieldValid()) {
                        appCompatImageView.setAlpha(1.0f);
                    } else {
                        appCompatImageView.setAlpha(0.3f);
                    }

                    // The vector is drawn into a square ARGB_8888 bitmap of trend_icon_size
                    // pixels, so every icon has the same pixel size. The cast requires the
                    // resource to load as a VectorDrawable.
                    final VectorDrawable vectorDrawable = (VectorDrawable) getResources().getDrawable(id, null);

                    Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);

                    appCompatImageView.setImageDrawable(new BitmapDrawable(bitmap));
                    tableRow.addView(appCompatImageView);
                }
                // Rows are added below those already in the table, so they appear in the order the
                // provider supplies records.
                tableLayout.addView(tableRow);
            }
        }, mAnimal.realmGet$objectGuid());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Call on main handler delays to onResume
        new Handler().post(() -> {
            // Skips the header fill when no animal was set.
            if (mAnimal != null)
                HeaderUtils.fillHeader(AnimalCardMilkingFragment.this, mAnimal);
        });
    }
}
