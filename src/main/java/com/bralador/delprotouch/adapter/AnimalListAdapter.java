/*
 * Shows animals in a list. Each row has the animal's number, group, translated reproduction status
 * and up to five label/value rows chosen by that status, plus activity, cull and pending markers.
 * A checkbox on each row adds or removes the animal from a Realm-backed batch list, and every
 * change is wrapped in a transaction on mRealm. setItems and setAddedItems replace the displayed
 * animals. selectAll, unselectAll and isAllSelected act on whatever is displayed, and a refresh
 * follows so the checkboxes reflect the batch list. Row views are recycled through a
 * ViewHolderItem stored in each view's tag.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.enums.HeaderSettings;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalListAdapter extends BaseAdapter {
    private Realm mRealm;
    /**
     * Attention type of the list being shown; may be null, and only PregCheckDue changes the rows.
     */
    private ReproductionAttentionType mReproductionAttentionType;
    /**
     * Adapter's own list of displayed animals; setItems and setAddedItems clear and refill it
     * rather than replacing it.
     */
    private List<AnimalObject> mItems = new ArrayList<>();
    private BatchListObject mLocalList;
    /**
     * Code-to-text lookup filled in the constructor; a code that appears twice keeps the later
     * text.
     */
    private Map<String, String> mCodeSetsMap = new HashMap<>();

    /**
     * Shared by every row's checkbox; the animal comes from the tag that getView sets before
     * setting the checked state.
     */
    private CompoundButton.OnCheckedChangeListener mBatchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // The batch list is changed only inside a transaction, which is committed even when
            // neither branch runs.
            mRealm.beginTransaction();
            AnimalObject animal = (AnimalObject) compoundButton.getTag();
            // The contains checks make the change idempotent: unchecking an animal not in the
            // list, or checking one already there, leaves the batch list alone, which matters
            // because setChecked in getView can also fire this listener.
            if (!checked && mLocalList.getAddedAnimals().contains(animal)) {
                mLocalList.deleteAnimal(animal);
            } else if (checked && !mLocalList.getAddedAnimals().contains(animal)) {
                mLocalList.addAnimal(animal);
            }
            mRealm.commitTransaction();
        }
    };

    public AnimalListAdapter(List<CodeSetItemObject> codeSetItems, Realm realm, BatchListObject localList, ReproductionAttentionType reproductionAttentionType) {
        for (CodeSetItemObject item : codeSetItems) {
            mCodeSetsMap.put(item.realmGet$code(), item.realmGet$text());
        }
        mLocalList = localList;
        mRealm = realm;
        mReproductionAttentionType = reproductionAttentionType;
    }

    /**
     * Null clears the display; the given animals are copied into mItems, so later changes to the
     * caller's list do not alter what is shown.
     */
    public void setItems(List<AnimalObject> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so a caller that modifies it changes what the adapter shows
     * without a refresh.
     */
    public List<AnimalObject> getItems() {
        return mItems;
    }

    /**
     * Shows exactly the animals currently in the batch list.
     */
    public void setAddedItems() {
        mItems.clear();
        mItems.addAll(mLocalList.getAddedAnimals());
        this.notifyDataSetChanged();
    }

    /**
     * All additions happen in one transaction; notifyDataSetChanged then rebinds the rows so the
     * checkboxes show the new selection.
     */
    public void selectAll() {
        mRealm.beginTransaction();
        for (AnimalObject animal : mItems) {
            mLocalList.addAnimal(animal);
        }
        mRealm.commitTransaction();
        notifyDataSetChanged();
    }

    /**
     * Mirror of selectAll: all removals run in a single transaction, then the rows are rebound.
     */
    public void unselectAll() {
        mRealm.beginTransaction();
        for (AnimalObject animal : mItems) {
            mLocalList.deleteAnimal(animal);
        }
        mRealm.commitTransaction();
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list; membership is checked by object id rather than by the animal
     * instance.
     */
    public boolean isAllSelected() {
        for (AnimalObject animal : mItems) {
            if (!mLocalList.contains(animal.realmGet$objectId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AnimalObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolderItem viewHolder;

        // A new row view looks up its child views once and keeps them in a holder in the view's
        // tag; recycled views reuse that holder.
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.item_animal_list, null);
            viewHolder = new ViewHolderItem();
            viewHolder.highActivityRow = view.findViewById(R.id.item_animal_list_high_activity_row);
            viewHolder.highActivityLevel = (TextView) view.findViewById(R.id.item_animal_list_high_activity_level);
            viewHolder.hoursSinceHighActivity = (TextView) view.findViewById(R.id.item_animal_list_hours_since_high_activity);
            viewHolder.relativeActivity = (TextView) view.findViewById(R.id.item_animal_list_relative_activity);
            viewHolder.titleLeft = (TextView) view.findViewById(R.id.item_animal_list_title_left);
            viewHolder.titleCenter = (TextView) view.findViewById(R.id.item_animal_list_title_center);
            viewHolder.titleRight = (TextView) view.findViewById(R.id.item_animal_list_title_right);
            viewHolder.firstRow = view.findViewById(R.id.item_animal_list_first_row);
            viewHolder.firstLbl = (TextView) view.findViewById(R.id.item_animal_list_first_lbl);
            viewHolder.firstVal = (TextView) view.findViewById(R.id.item_animal_list_first_val);
            viewHolder.secondRow = view.findViewById(R.id.item_animal_list_second_row);
            viewHolder.secondVal = (TextView) view.findViewById(R.id.item_animal_list_second_val);
            viewHolder.secondLbl = (TextView) view.findViewById(R.id.item_animal_list_second_lbl);
            viewHolder.thirdRow = view.findViewById(R.id.item_animal_list_third_row);
            viewHolder.thirdLbl = (TextView) view.findViewById(R.id.item_animal_list_third_lbl);
            viewHolder.thirdVal = (TextView) view.findViewById(R.id.item_animal_list_third_val);
            viewHolder.fourthRow = view.findViewById(R.id.item_animal_list_fourth_row);
            viewHolder.fourthLbl = (TextView) view.findViewById(R.id.item_animal_list_fourth_lbl);
            viewHolder.fourthVal = (TextView) view.findViewById(R.id.item_animal_list_fourth_val);
            viewHolder.fifthRow = view.findViewById(R.id.item_animal_list_fifth_row);
            viewHolder.fifthLbl = (TextView) view.findViewById(R.id.item_animal_list_fifth_lbl);
            viewHolder.fifthVal = (TextView) view.findViewById(R.id.item_animal_list_fifth_val);
            viewHolder.extraRow = view.findViewById(R.id.item_animal_list_extra_row);
            viewHolder.extraLbl = (TextView) view.findViewById(R.id.item_animal_list_extra_lbl);
            viewHolder.extraVal = (TextView) view.findViewById(R.id.item_animal_list_extra_val);
            viewHolder.pending = (ImageView) view.findViewById(R.id.item_animal_list_pending);
            viewHolder.batchList = (CheckBox) view.findViewById(R.id.item_animal_list_batch);
            // The listener is attached once per inflated view; later binds only change the tag and
            // the checked state.
            viewHolder.batchList.setOnCheckedChangeListener(mBatchCheckedListener);
            viewHolder.tbc = view.findViewById(R.id.item_animal_list_tbc);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }
        AnimalObject animal = mItems.get(position);
        // Each marker and row is set to visible or gone on every bind, since a recycled view still
        // carries the previous animal's state.
        viewHolder.tbc.setVisibility(animal.realmGet$toBeCulled() ? View.VISIBLE : View.GONE);
        if (animal.showActivityRow()) {
            viewHolder.highActivityRow.setVisibility(View.VISIBLE);
            viewHolder.highActivityLevel.setText(animal.getHighActivity());
            viewHolder.hoursSinceHighActivity.setText(animal.getHoursSinceHighActivity());
            // Relative activity gets a percent sign, so 85 is shown as "85%".
            viewHolder.relativeActivity.setText(animal.getRelativeActivity() + "%");
        } else {
            viewHolder.highActivityRow.setVisibility(View.GONE);
        }
        // AnimalNumber hides the first row; AnimalNumberAndName shows the name; any other setting
        // shows the official registration number.
        if (Preferences.getAnimalHeaderSettings() != HeaderSettings.AnimalNumber) {
            viewHolder.firstRow.setVisibility(View.VISIBLE);
            String val;
            if (Preferences.getAnimalHeaderSettings() == HeaderSettings.AnimalNumberAndName) {
                val = animal.getName();
            } else {
                val = animal.getOfficialRegNumber();
            }
            viewHolder.firstLbl.setText(val);
        } else {
            viewHolder.firstRow.setVisibility(View.GONE);
        }
        viewHolder.titleLeft.setText(String.valueOf(animal.getNumber()));
        // Shows either the group name or the group_no string formatted with the group number,
        // depending on the preference.
        viewHolder.titleCenter.setText(Preferences.getShowAnimalGroupName() ? animal.getGroupName() : DelProTouchApplication.getStringFromRes(R.string.group_no, animal.getGroupNumber()));
        viewHolder.titleRight.setText(TranslateUtils.translateReproductionSatus(animal.getReproductionStatus()));
        // The tag must be set before setChecked, because setChecked can trigger
        // mBatchCheckedListener, which reads the animal from the tag.
        viewHolder.batchList.setTag(animal);
        boolean selected = mLocalList.contains(animal.realmGet$objectId());
        viewHolder.batchList.setChecked(selected);
        if (animal.realmGet$pending()) {
            viewHolder.pending.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pending.setVisibility(View.GONE);
        }
        // The extra row appears only for the pregnancy-check-due list and goes through setRow, so
        // a check number of 0 or less shows blank.
        if (mReproductionAttentionType != null && mReproductionAttentionType == ReproductionAttentionType.PregCheckDue) {
            setRow(viewHolder.extraRow, viewHolder.extraLbl, viewHolder.extraVal, R.string.preg_check_number, animal.realmGet$pregnancyCheckNumber());
        } else {
            viewHolder.extraRow.setVisibility(View.GONE);
        }
        // Picks rows two to five by reproduction status; statuses that need fewer rows hide the
        // rest, so Heifer shows days since last heat and age and hides rows four and five.
        switch (animal.realmGet$reproductionStatus()) {
            case "Heifer":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.days_since_last_heat, animal.getDaysSinceLastHeatString());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.age, animal.getAge());
                viewHolder.fourthRow.setVisibility(View.GONE);
                viewHolder.fifthRow.setVisibility(View.GONE);
                break;
            case "Fresh":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.days_in_milk, animal.getDaysInMilk());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(animal.getSevenDayAverageYield()));
                setRow(viewHolder.fourthRow, viewHolder.fourthLbl, viewHolder.fourthVal, R.string.lactation_number, animal.getLactationNumber());
                viewHolder.fifthRow.setVisibility(View.GONE);
                break;
            // Bred and Open share the same four rows.
            case "Bred":
            case "Open":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.days_in_milk, animal.getDaysInMilk());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(animal.getSevenDayAverageYield()));
                setRow(viewHolder.fourthRow, viewHolder.fourthLbl, viewHolder.fourthVal, R.string.days_since_insemination, animal.getDaysSinceLastInsemination());
                setRow(viewHolder.fifthRow, viewHolder.fifthLbl, viewHolder.fifthVal, R.string.insem_number_lbl, animal.getLastInseminationNumber());
                break;
            case "Dry":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.days_pregnant, animal.getDaysPregnant());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.animal_days_to_calving, DateParser.fullDaysRemainingWithNegative(animal.realmGet$expectedCalvingDate()));
                setRow(viewHolder.fourthRow, viewHolder.fourthLbl, viewHolder.fourthVal, R.string.animal_days_since_last_dry_off, animal.getDaysSinceLastDryOff());
                viewHolder.fifthRow.setVisibility(View.GONE);
                break;
            case "Pregnant":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.days_pregnant, animal.getDaysPregnant());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.days_in_milk, animal.getDaysInMilk());
                setRow(viewHolder.fourthRow, viewHolder.fourthLbl, viewHolder.fourthVal, R.string.animal_days_to_dry_off,
                        DateParser.fullDaysRemainingWithNegative(animal.realmGet$expectedDryOff()));
                setRow(viewHolder.fifthRow, viewHolder.fifthLbl, viewHolder.fifthVal, R.string.avg_daily_yield_last_7_days, PropertyUtils.getTwoDecimalFormatVal(animal.getSevenDayAverageYield()));
                break;
            case "Calf":
                setRow(viewHolder.secondRow, viewHolder.secondLbl, viewHolder.secondVal, R.string.age_in_days, animal.getAgeInDays());
                setRow(viewHolder.thirdRow, viewHolder.thirdLbl, viewHolder.thirdVal, R.string.animal_sex, animal.realmGet$gender());
                viewHolder.fourthRow.setVisibility(View.GONE);
                viewHolder.fifthRow.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * Shows a row with a label resource and a value: null becomes empty text, strings are shown as
     * they are, integers only when positive (0 or -3 give "", 12 gives "12"), and anything else
     * goes through String.valueOf, so 12.5 gives "12.5".
     */
    private void setRow(View layRow, TextView txtLbl, TextView txtVal, int pLbl, Object pVal) {
        layRow.setVisibility(View.VISIBLE);
        txtLbl.setText(pLbl);
        if (pVal == null) {
            txtVal.setText("");
        } else if (pVal instanceof String) {
            txtVal.setText((CharSequence) pVal);
        } else if (pVal instanceof Integer) {
            txtVal.setText((Integer)pVal <= 0 ? "" : pVal.toString());
        } else {
            txtVal.setText(String.valueOf(pVal));
        }
    }

    /**
     * Holds the child views of one row so getView can rebind without repeated lookups.
     */
    private static class ViewHolderItem {
        View highActivityRow;
        TextView highActivityLevel;
        TextView hoursSinceHighActivity;
        TextView relativeActivity;
        TextView titleLeft;
        TextView titleCenter;
        TextView titleRight;
        View firstRow;
        TextView firstLbl;
        TextView firstVal;
        View secondRow;
        TextView secondLbl;
        TextView secondVal;
        View thirdRow;
        TextView thirdLbl;
        TextView thirdVal;
        View fourthRow;
        TextView fourthLbl;
        TextView fourthVal;
        View fifthRow;
        TextView fifthLbl;
        TextView fifthVal;
        View extraRow;
        TextView extraLbl;
        TextView extraVal;
        ImageView pending;
        CheckBox batchList;
        View tbc;
    }
}
