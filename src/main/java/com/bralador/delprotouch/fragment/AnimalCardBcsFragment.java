/*
 * Shows an animal's body condition score card: three summary values read from the animal, plus a
 * table row for each BCS daily record dated one to seven days ago. BcsDailyDataProvider, built on
 * the inherited mRealm, looks up records by the animal's object GUID and hands them to a callback
 * that builds the rows. Each row shows the day count, the score, and the two-week and four-week
 * trend values. A trend cell that has a trend string is wrapped with an icon chosen by
 * setTrendIcon. The shared header is filled on each resume.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.BcsDailyDataProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BcsDailyDataObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.PropertyUtils;

public class AnimalCardBcsFragment extends AbstractFragment {

    private AnimalObject mAnimal;

    /**
     * The animal is stored straight into a field, and onViewCreated reads it without a null check,
     * so this factory must be used with a non-null animal.
     */
    public static AbstractFragment newInstance(AnimalObject animal) {
        AnimalCardBcsFragment fragment = new AnimalCardBcsFragment();
        fragment.mAnimal = animal;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_bcs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TableLayout tableLayout = view.findViewById(R.id.fragment_animal_card_bcs_table);

        ((TextView) view.findViewById(R.id.fragment_animal_card_bcs_days_in_milk)).setText(PropertyUtils.getVal(mAnimal.realmGet$daysInMilk()));
        ((TextView) view.findViewById(R.id.fragment_animal_card_bcs_seven_day_yield)).setText(PropertyUtils.getTwoDecimalFormatVal(mAnimal.getSevenDayAverageYield()));
        ((TextView) view.findViewById(R.id.fragment_animal_card_bcs_days_pregnant)).setText(PropertyUtils.getVal(mAnimal.realmGet$daysPregnant()));

        // The table is built inside the provider's callback. A null result leaves only the static
        // header rows from the layout.
        BcsDailyDataProvider mBcsDailyDataProvider = new BcsDailyDataProvider(mRealm);
        mBcsDailyDataProvider.getBcsForAnimal(dailyDataObjects -> {
            if (dailyDataObjects != null) {
                for (BcsDailyDataObject bcsDailyDataObject : dailyDataObjects) {
                    // Only records with a daysAgo value from 1 to 7 become rows. For example, a
                    // value of 3 adds a row labelled "3", while 0 and 8 add nothing.
                    int days = DateParser.daysAgo(bcsDailyDataObject.realmGet$dateAndTime());
                    if (days > 0 && days <= 7) {
                        TableRow row = new TableRow(getContext());

                        AppCompatTextView tblDay = new AppCompatTextView(getContext());
                        AppCompatTextView tblScore = new AppCompatTextView(getContext());
                        AppCompatTextView tblTrendTwo = new AppCompatTextView(getContext());
                        AppCompatTextView tblTrendFour = new AppCompatTextView(getContext());

                        // All four cells share the same padding and centring so the columns line
                        // up.
                        int padding = getResources().getDimensionPixelOffset(R.dimen.table_padding);
                        tblDay.setPadding(padding, padding, padding, padding);
                        tblDay.setGravity(Gravity.CENTER);
                        tblScore.setPadding(padding, padding, padding, padding);
                        tblScore.setGravity(Gravity.CENTER);
                        tblTrendTwo.setPadding(padding, padding, padding, padding);
                        tblTrendTwo.setGravity(Gravity.CENTER);
                        tblTrendFour.setPadding(padding, padding, padding, padding);
                        tblTrendFour.setGravity(Gravity.CENTER);

                        tblDay.setText(String.valueOf(days));
                        tblScore.setText(PropertyUtils.getDecimalFormatValWithZeros(bcsDailyDataObject.realmGet$bcsValue()));
                        tblTrendTwo.setText(PropertyUtils.getDecimalFormatValWithZeros(bcsDailyDataObject.realmGet$trendValueTwoWeeks()));
                        tblTrendFour.setText(PropertyUtils.getDecimalFormatValWithZeros(bcsDailyDataObject.realmGet$trendValueFourWeeks()));

                        row.addView(tblDay);
                        row.addView(tblScore);
                        // Column order is day, score, two-week trend, four-week trend. A null
                        // trend string keeps the plain text cell, which also keeps setTrendIcon
                        // from switching on null.
                        if (bcsDailyDataObject.realmGet$trendTwoWeeks() != null) {
                            row.addView(setTrendIcon(tblTrendTwo, bcsDailyDataObject.realmGet$trendTwoWeeks()));
                        } else {
                            row.addView(tblTrendTwo);
                        }
                        if (bcsDailyDataObject.realmGet$trendFourWeeks() != null) {
                            row.addView(setTrendIcon(tblTrendFour, bcsDailyDataObject.realmGet$trendFourWeeks()));
                        } else {
                            row.addView(tblTrendFour);
                        }

                        // Rows are appended in the order the provider returns them; no sorting
                        // happens here.
                        tableLayout.addView(row);
                    }
                }
            }
        }, mAnimal.realmGet$objectGuid());
    }

    @Override
    public void onResume() {
        super.onResume();

        new Handler().post(() -> {
            if (mAnimal != null) {
                HeaderUtils.fillHeader(this, mAnimal);
            }
        });
    }

    /**
     * Picks an icon from the trend string. "Up" and "Down" give orange arrows, "DoubleUp" and
     * "DoubleDown" give red arrows, and any other value gives the no-change icon. It returns a
     * horizontal layout holding the icon and the given text view.
     */
    private LinearLayoutCompat setTrendIcon(AppCompatTextView tv, String trend) {
        int iconId;
        switch (trend) {
            case "Up":
                iconId = R.drawable.ic_trend_up_orange;
                break;
            case "Down":
                iconId = R.drawable.ic_trend_down_orange;
                break;
            case "DoubleUp":
                iconId = R.drawable.ic_trend_up_red;
                break;
            case "DoubleDown":
                iconId = R.drawable.ic_trend_down_red;
                break;
            default:
                iconId = R.drawable.ic_trend_no_change;
                break;
        }

        LinearLayoutCompat mLinearLayout = new LinearLayoutCompat(getContext());
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);

        AppCompatImageView iv = new AppCompatImageView(getContext());
        // The icon is square, using trend_icon_small_size for both width and height.
        iv.setLayoutParams(new LinearLayoutCompat.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.trend_icon_small_size), getResources().getDimensionPixelOffset(R.dimen.trend_icon_small_size)));
        iv.setImageResource(iconId);

        // Set images for language special cases
        if (LocaleUtil.getCurrentLocale(getContext()).getLanguage().equals("iw")) {
            mLinearLayout.addView(tv);
            mLinearLayout.addView(iv);
        } else {
            mLinearLayout.addView(iv);
            mLinearLayout.addView(tv);
        }
        return mLinearLayout;
    }
}
