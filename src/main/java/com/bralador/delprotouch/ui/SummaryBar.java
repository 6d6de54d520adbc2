/*
 * Builds a horizontal strip of equal-width text cells, each keyed by a string resource id, with
 * one cell selected at a time. init adds a total cell first and selects it, and addValue appends
 * further cells. setValue rewrites a cell's text from its resource and a count. A tap or
 * setSelectedMode moves the selection, and taps are also reported to the listener by the cell's
 * resource id.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.R;

import java.util.HashMap;
import java.util.Map;

public class SummaryBar extends LinearLayoutCompat {

    private static final int TEXT_SIZE = 16;

    public interface SummaryBarListener {
        void onValueClick(@StringRes int item);
    }

    /**
     * Shared by all cells: zero width with weight 1 splits the bar's width evenly among them.
     */
    private LinearLayoutCompat.LayoutParams mParams;
    /**
     * Cells keyed by string resource id; adding the same id twice replaces the map entry but
     * leaves the earlier view in the bar.
     */
    private Map<Integer, TextView> mValues;
    /**
     * The currently selected cell, set in init so the click handler and setSelectedMode always
     * have a previous cell to deselect.
     */
    private View mSelectedVal;
    private SummaryBarListener mSummaryBarListener;

    public SummaryBar(Context context) {
        super(context);
        init();
    }

    public SummaryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setSummaryBarListener(SummaryBarListener l) {
        mSummaryBarListener = l;
    }

    public View addValue(@StringRes int item) {
        AppCompatTextView v = new AppCompatTextView(getContext());
        v.setLayoutParams(mParams);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        v.setGravity(Gravity.CENTER);
        // The resource id is kept as the tag so the click handler can report which cell was
        // tapped.
        v.setTag(item);
        v.setOnClickListener(mOnClickListener);
        v.setBackgroundResource(R.drawable.button_bg);
        v.setText(item);
        v.setMaxLines(2);
        v.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        int padding = getResources().getDimensionPixelOffset(R.dimen.layout_padding_summary_bar);
        v.setPadding(padding, padding, padding, padding);
        addView(v);

        mValues.put(item, v);

        return v;
    }

    public void setValue(@StringRes int item, int count) {
        TextView v = mValues.get(item);
        if (v != null) {
            // The resource string is used as a format with count as its single argument, so a
            // format of "%d items" with count 3 gives "3 items".
            v.setText(getResources().getString(item, count));
        }
    }

    public void setSelectedMode(@StringRes int item) {
        mSelectedVal.setSelected(false);
        // item must already have been added through addValue, or this lookup yields null and the
        // next line throws.
        mSelectedVal = mValues.get(item);
        mSelectedVal.setSelected(true);
    }

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The selection moves before the listener is called, so the listener sees the tapped
            // cell already selected.
            mSelectedVal.setSelected(false);
            mSelectedVal = view;
            mSelectedVal.setSelected(true);

            if (mSummaryBarListener != null) {
                mSummaryBarListener.onValueClick(((int) view.getTag()));
            }
        }
    };

    private void init() {
        mParams = new LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        mValues = new HashMap<>();
        // The total cell is always the first cell and starts out selected.
        mSelectedVal = addValue(R.string.total_no);
        mSelectedVal.setSelected(true);
    }
}
