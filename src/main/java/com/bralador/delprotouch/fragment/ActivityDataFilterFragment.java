/*
 * Lets the user edit an activity-data filter made of a set of high-activity levels plus lower and
 * upper bounds on relative activity and on hours since high activity. Each control's tag holds its
 * pending value, a List<String> of level labels or a Float bound, with null meaning unset. Edits
 * therefore stay out of mActivityFilter until accept is pressed. onViewCreated wires the controls
 * and fills their text and tags from the filter given to newInstance. Click listeners open dialogs
 * that update text and tag, the accept listener copies every tag into the filter and hands it to
 * the listener, and the clear listener resets the filter and hands it over at once.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dialog.CheckedListDialog;
import com.bralador.delprotouch.dialog.TextInputDialog;
import com.bralador.delprotouch.model.ActivityDataFilterObject;
import com.bralador.delprotouch.model.AnimalObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityDataFilterFragment extends AbstractFragment {

    /**
     * Filter that is shown on open and written on accept; it is set through newInstance or created
     * lazily in the level dialog, and may be null.
     */
    private ActivityDataFilterObject mActivityFilter;

    /**
     * Shows the chosen high-activity labels; its tag is the List<String> of chosen labels, or null
     * when none are chosen.
     */
    private TextView mHighActivityLevel;
    /**
     * Bound controls: the text shows a comparison symbol and the number, and the tag holds the
     * Float value, or null when the bound is unset.
     */
    TextView mRelativeActivityGreater;
    TextView mRelativeActivityLower;
    TextView mHoursSinceHighActivityGreater;
    TextView mHoursSinceHighActivityLower;

    /**
     * Receives the filter on accept or clear; it is assigned only in newInstance.
     */
    private ActivityDataFilterListener mListener;

    public interface ActivityDataFilterListener {
        void onFilter(ActivityDataFilterObject activityFilter);
    }

    /**
     * Sets the listener and filter directly on the new instance rather than through an arguments
     * Bundle; the same filter object is kept and later edited in place on accept.
     */
    public static ActivityDataFilterFragment newInstance(ActivityDataFilterListener listener,
                                               ActivityDataFilterObject activityDataFilterObject){
        ActivityDataFilterFragment frag = new ActivityDataFilterFragment();
        frag.mListener = listener;
        frag.mActivityFilter = activityDataFilterObject;
        return frag;
    }

    public ActivityDataFilterFragment(){
        super(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_data_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHighActivityLevel = view.findViewById(R.id.fragment_activity_data_filter_high_level);
        // Each control opens its own dialog on click; the dialogs read and write the controls'
        // tags, which hold the values accept applies.
        mHighActivityLevel.setOnClickListener(mHighActivityBtnListener);

        mRelativeActivityGreater = view.findViewById(R.id.fragment_activity_data_filter_relative_activity_greater);
        mRelativeActivityGreater.setOnClickListener(mRelativeActivityGreaterBtnListener);

        mRelativeActivityLower = view.findViewById(R.id.fragment_activity_data_filter_relative_activity_lower);
        mRelativeActivityLower.setOnClickListener(mRelativeActivityLowerBtnListener);

        mHoursSinceHighActivityGreater = view.findViewById(R.id.fragment_activity_data_filter_hours_since_high_activity_greater);
        mHoursSinceHighActivityGreater.setOnClickListener(mHoursSinceHighActivityGreaterBtnListener);

        mHoursSinceHighActivityLower = view.findViewById(R.id.fragment_activity_data_filter_hours_since_high_activity_lower);
        mHoursSinceHighActivityLower.setOnClickListener(mHoursSinceHighActivityLowerBtnListener);

        // Searched from the root view rather than this fragment's view, so the accept and clear
        // buttons can sit outside the fragment's own layout.
        view.getRootView().findViewById(R.id.abstract_dialog_accept).setOnClickListener(mFilterBtnListener);

        TextView clearFilterBtn = view.getRootView().findViewById(R.id.fragment_activity_filter_clear_filters);
        clearFilterBtn.setOnClickListener(mClearFilterBtnListener);
        clearFilterBtn.setText(R.string.clear_activity_filters);

        // initialize view with current filter values
        if (mActivityFilter != null){
            // Each bound that is set gets prefixed text and a Float tag, so the range checks in
            // the dialogs and the accept step see the stored value; for example
            // relativeActivityGreaterThan 3 gives the tag 3.0f.
            if (mActivityFilter.relativeActivityGreaterThan != null){
                mRelativeActivityGreater.setText("\u2265" + mActivityFilter.relativeActivityGreaterThan);
                mRelativeActivityGreater.setTag(mActivityFilter.relativeActivityGreaterThan.floatValue());
            }
            if (mActivityFilter.relativeActivityLowerThan != null){
                mRelativeActivityLower.setText("\u2264 " + mActivityFilter.relativeActivityLowerThan);
                mRelativeActivityLower.setTag(mActivityFilter.relativeActivityLowerThan.floatValue());
            }
            if (mActivityFilter.hoursSinceHighActivityGreaterThan != null){
                mHoursSinceHighActivityGreater.setText("\u2265" + mActivityFilter.hoursSinceHighActivityGreaterThan);
                mHoursSinceHighActivityGreater.setTag(mActivityFilter.hoursSinceHighActivityGreaterThan.floatValue());
            }
            if (mActivityFilter.hoursSinceHighActivityLowerThan != null){
                mHoursSinceHighActivityLower.setText("\u2264 " + mActivityFilter.hoursSinceHighActivityLowerThan);
                mHoursSinceHighActivityLower.setTag(mActivityFilter.hoursSinceHighActivityLowerThan.floatValue());
            }
            // Levels are stored as indices; each one is turned into its label with
            // getHighActivity(index), the labels are joined with commas for the text, and the list
            // is kept in the tag. For example, two indices give text of the form "x, y" and a
            // two-element tag list.
            if (mActivityFilter.highActivityLevel != null && mActivityFilter.highActivityLevel.length > 0){
                List<String> highActivitiesStrings = new ArrayList<>();
                boolean firstValue = true;
                StringBuilder sb = new StringBuilder();
                for (Integer index : mActivityFilter.highActivityLevel){
                    if (!firstValue){
                        sb.append(", ");
                    }
                    sb.append(AnimalObject.getHighActivity(index));
                    highActivitiesStrings.add(AnimalObject.getHighActivity(index));
                    firstValue = false;
                }
                mHighActivityLevel.setText(sb.toString());
                mHighActivityLevel.setTag(highActivitiesStrings.size() <= 0 ? null : highActivitiesStrings);
            }
        }
    }

    private View.OnClickListener mHighActivityBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Captured before the dialog opens so that dismissing can put the earlier selection
            // back.
            final List<String> values = (List<String>) mHighActivityLevel.getTag();

            // A tag takes precedence. The filter's stored levels are used only when the tag is
            // null, such as on first open.
            List<String> selectedValues = values;
            if (selectedValues == null && mActivityFilter != null &&
                    mActivityFilter.highActivityLevel != null && mActivityFilter.highActivityLevel.length > 0){
                // init with activity data filter
                selectedValues = new ArrayList<>();
                for (Integer index : mActivityFilter.highActivityLevel){
                    selectedValues.add(AnimalObject.getHighActivity(index));
                }
            }

            // Lists six fixed labels with selectedValues pre-checked; accepting or dismissing
            // decides what ends up in the tag.
            new CheckedListDialog<String>(getFragmentManager(), true, selectedValues) {
                @Override
                public void getItems() {
                    setItems(Arrays.asList("+", "++", "+++", "(+)", "(++)", "(+++)"));
                }

                @Override
                public void onAcceptClick(){
                    List<String> checkedValues = getCheckedItems();

                    // Nothing checked restores the placeholder text and clears the tag, so accept
                    // will then store null levels.
                    if (checkedValues.size() == 0){
                        mHighActivityLevel.setText(R.string.high_activity_level);
                        mHighActivityLevel.setTag(null);
                    } else {
                        StringBuilder items = new StringBuilder();
                        boolean isFirst = true;
                        for (String highActivityString : checkedValues){
                            if (!isFirst){
                                items.append(", ");
                            }
                            items.append(highActivityString);
                            isFirst = false;
                        }
                        // Creates an empty filter if none exists, because the accept listener does
                        // nothing while the filter is null.
                        if (mActivityFilter == null){
                            mActivityFilter = new ActivityDataFilterObject();
                        }

                        mHighActivityLevel.setText(items.toString());
                        mHighActivityLevel.setTag(checkedValues);
                    }
                }

                @Override
                public void onDismissClick(){
                    // Dismiss restores the tag captured at open; when there was no earlier
                    // selection, the placeholder text is shown again.
                    if (values == null){
                        mHighActivityLevel.setText(R.string.high_activity_level);
                    }
                    mHighActivityLevel.setTag(values);
                }

            }.show();
        }
    };

    private View.OnClickListener mRelativeActivityGreaterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Empty input clears the bound. Otherwise the number is parsed and kept only if it is
            // strictly below the current upper bound. Example: with an upper tag of 5.0, input 4.5
            // is accepted, while input 5 shows a toast and leaves text and tag unchanged.
            TextInputDialog.newInstance(R.string.greater_than_or_equal, obj -> {
                if (!obj.isEmpty()) {
                    Float float_obj = Float.parseFloat(obj);

                    if (mRelativeActivityLower.getTag() == null ||
                            ((Float) mRelativeActivityLower.getTag() > float_obj)) {
                        mRelativeActivityGreater.setText("\u2265 " + obj);
                        mRelativeActivityGreater.setTag(float_obj);
                    } else {
                        Toast.makeText(getContext(), R.string.greater_value_too_big, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mRelativeActivityGreater.setText(R.string.greater_than_or_equal);
                    mRelativeActivityGreater.setTag(null);
                }
            }, true, "").show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mRelativeActivityLowerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirror of the greater check: the value is kept only if it is strictly above the
            // current lower bound. For example, a lower tag of 2.0 rejects 2 and accepts 2.5.
            TextInputDialog.newInstance(R.string.lower_than_or_equal, obj -> {
                if (!obj.isEmpty()) {
                    Float float_obj = Float.parseFloat(obj);

                    if (mRelativeActivityGreater.getTag() == null ||
                            ((Float) mRelativeActivityGreater.getTag() < float_obj)){
                        mRelativeActivityLower.setText("\u2264 " + obj);
                        mRelativeActivityLower.setTag(Float.parseFloat(obj));
                    } else {
                        Toast.makeText(getContext(), R.string.lower_value_too_small, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mRelativeActivityLower.setText(R.string.lower_than_or_equal);
                    mRelativeActivityLower.setTag(null);
                }
            }, true, "").show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mHoursSinceHighActivityGreaterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same rule as the relative-activity pair, applied to the lower bound on hours since
            // high activity and checked against its upper counterpart's tag.
            TextInputDialog.newInstance(R.string.greater_than_or_equal, obj -> {
                if (!obj.isEmpty()) {
                    Float float_obj = Float.parseFloat(obj);

                    if (mHoursSinceHighActivityLower.getTag() == null ||
                            ((Float) mHoursSinceHighActivityLower.getTag() > float_obj)){
                        mHoursSinceHighActivityGreater.setText("\u2265" + obj);
                        mHoursSinceHighActivityGreater.setTag(float_obj);
                    } else {
                        Toast.makeText(getContext(), R.string.greater_value_too_big, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mHoursSinceHighActivityGreater.setText(R.string.greater_than_or_equal);
                    mHoursSinceHighActivityGreater.setTag(null);
                }
            }, true, "").show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mHoursSinceHighActivityLowerBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same rule as the relative-activity upper bound: the value must be strictly greater
            // than the hours lower bound's tag, if that bound is set.
            TextInputDialog.newInstance(R.string.lower_than_or_equal, obj -> {
                if (!obj.isEmpty()) {
                    Float float_obj = Float.parseFloat(obj);

                    if (mHoursSinceHighActivityGreater.getTag() == null ||
                            ((Float) mHoursSinceHighActivityGreater.getTag() < float_obj)){
                        mHoursSinceHighActivityLower.setText("\u2264 " + obj);
                        mHoursSinceHighActivityLower.setTag(Float.parseFloat(obj));
                    } else {
                        Toast.makeText(getContext(), R.string.lower_value_too_small, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mHoursSinceHighActivityLower.setText(R.string.lower_than_or_equal);
                    mHoursSinceHighActivityLower.setTag(null);
                }
            }, true, "").show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mClearFilterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // reset filters
            if (mActivityFilter != null){
                mActivityFilter.resetToDefault();
            }
            mListener.onFilter(mActivityFilter);
        }
    };

    private View.OnClickListener mFilterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing is applied unless both a listener and a filter exist; pending tags stay on
            // the controls otherwise.
            if (mListener != null && mActivityFilter != null) {
                List<String> highActivitiesStr = (List<String>) mHighActivityLevel.getTag();
                // Each checked label is turned back into an Integer index with
                // getHighActivity(String), preserving the list's order; a null or empty list
                // stores null levels.
                if (highActivitiesStr != null && highActivitiesStr.size() > 0) {
                    Integer[] highActivitiesInt = new Integer[highActivitiesStr.size()];
                    int index = 0;
                    for (String str : highActivitiesStr){
                        highActivitiesInt[index] = AnimalObject.getHighActivity(str);
                        index++;
                    }
                    mActivityFilter.highActivityLevel = highActivitiesInt;
                } else {
                    mActivityFilter.highActivityLevel = null;
                }

                // Bounds are stored as ints through intValue, which truncates toward zero: a tag
                // of 2.9 becomes 2 and -1.5 becomes -1. An unset tag writes null, so a cleared
                // control also clears the filter's bound.
                Float high_activity_value = (Float) mRelativeActivityGreater.getTag();
                if (high_activity_value != null) {
                    mActivityFilter.relativeActivityGreaterThan = high_activity_value.intValue();
                } else {
                    mActivityFilter.relativeActivityGreaterThan = null;
                }
                high_activity_value = (Float) mRelativeActivityLower.getTag();
                if (high_activity_value != null) {
                    mActivityFilter.relativeActivityLowerThan = high_activity_value.intValue();
                } else {
                    mActivityFilter.relativeActivityLowerThan = null;
                }

                high_activity_value = (Float) mHoursSinceHighActivityGreater.getTag();
                if (high_activity_value != null) {
                    mActivityFilter.hoursSinceHighActivityGreaterThan = high_activity_value.intValue();
                } else {
                    mActivityFilter.hoursSinceHighActivityGreaterThan = null;
                }
                high_activity_value = (Float) mHoursSinceHighActivityLower.getTag();
                if (high_activity_value != null) {
                    mActivityFilter.hoursSinceHighActivityLowerThan = high_activity_value.intValue();
                } else {
                    mActivityFilter.hoursSinceHighActivityLowerThan = null;
                }

                // The listener receives the same filter instance that was just edited in place,
                // not a copy.
                mListener.onFilter(mActivityFilter);
            }
        }
    };
}
