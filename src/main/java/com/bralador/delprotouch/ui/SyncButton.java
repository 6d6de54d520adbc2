/*
 * Draws a sync control made of a left area and a right area. The left area holds a sync icon, an
 * orange pending counter and one or two text lines. The right area sits behind a thin divider,
 * holds an alarm icon and a red error counter, and is hidden at first. init builds the whole view
 * tree once from the styled attributes, then setState picks the background, enabled flag and text
 * colours for one of three states. refreshStatus counts pending events and stored error rows
 * through Realm and shows or hides the counters, the divider and the alarm area; the two areas
 * take separate click listeners.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.helper.PendingEventHelper;
import com.bralador.delprotouch.model.ErrorObject;

import io.realm.Realm;

public class SyncButton extends LinearLayoutCompat {

    /**
     * Values accepted by setState and read from the styled attributes; setState handles any other
     * value the same way as DISABLE.
     */
    public static final int FULL_SYNC_STATE = 0;
    public static final int PARTIAL_SYNC_STATE = 1;
    public static final int DISABLE = 2;

    private LinearLayoutCompat mSyncLayout;
    private AppCompatImageView mIcon;
    private AppCompatTextView mFirstLineLabel;
    private AppCompatTextView mSecondLineLabel;
    private AppCompatTextView mPendingCounter;
    private AppCompatTextView mErrorCounter;
    private LinearLayoutCompat mErrorLayout;
    /**
     * Opened lazily by refreshStatus and closed again in its callback, so it is null between
     * refreshes.
     */
    private Realm mRealm;
    private View mBorder;

    public SyncButton(Context context) {
        super(context);
        // With no attributes, init falls back to FULL_SYNC_STATE and builds the two-line label
        // with an empty first line.
        init(null);
    }

    public SyncButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SyncButton, 0, 0);
        init(ta);
    }

    public SyncButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SyncButton, defStyle, 0);
        init(ta);
    }

    private void init(TypedArray ta) {
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER);

        final int size = getResources().getDimensionPixelSize(R.dimen.sync_icon_size);
        final int padding  = getResources().getDimensionPixelSize(R.dimen.layout_padding);

        // Zero width with weight 1 lets the sync area take all the width left over after the
        // divider and the error area.
        LayoutParams lpMain = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        mSyncLayout = new LinearLayoutCompat(getContext());
        mSyncLayout.setLayoutParams(lpMain);
        mSyncLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        mSyncLayout.setGravity(Gravity.CENTER);

        LayoutParams lpError = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpError.rightMargin = padding;
        lpError.leftMargin = padding;

        mErrorLayout = new LinearLayoutCompat(getContext());
        mErrorLayout.setLayoutParams(lpError);
        // Stays hidden until refreshStatus finds stored errors.
        mErrorLayout.setVisibility(GONE);
        mErrorLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);

        LayoutParams lpBorder = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.field_border_width), LayoutParams.MATCH_PARENT);
        mBorder = new View(getContext());
        mBorder.setLayoutParams(lpBorder);
        mBorder.setBackgroundResource(R.color.grey);
        mBorder.setVisibility(GONE);
        addView(mSyncLayout);
        addView(mBorder);
        addView(mErrorLayout);

        // Init mErrorLayout view

        AppCompatImageView alarmIcon = new AppCompatImageView(getContext());
        alarmIcon.setLayoutParams(new LayoutParams(size, LayoutParams.WRAP_CONTENT));
        alarmIcon.setAdjustViewBounds(true);
        alarmIcon.setImageResource(R.drawable.ic_alarm);
        mErrorLayout.addView(alarmIcon);

        mErrorCounter = new AppCompatTextView(getContext());
        mErrorCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mErrorCounter.setTextColor(getResources().getColor(R.color.red));
        mErrorCounter.setTypeface(mErrorCounter.getTypeface(), Typeface.BOLD);
        mErrorCounter.setText("12");
        mErrorCounter.setVisibility(GONE);
        mErrorLayout.addView(mErrorCounter);

        // The code-only constructor passes no attributes
        int state = ta != null ? ta.getInt(1, FULL_SYNC_STATE) : FULL_SYNC_STATE;

        mSyncLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        mSyncLayout.setGravity(Gravity.CENTER);

        LayoutParams syncLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        syncLP.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.space_between_fields);
        syncLP.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.space_between_fields);


        LinearLayoutCompat syncIconLayout = new LinearLayoutCompat(getContext());
        syncIconLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        syncIconLayout.setLayoutParams(syncLP);

        LayoutParams lpIcon = new LayoutParams(size, LayoutParams.WRAP_CONTENT);

        mIcon = new AppCompatImageView(getContext());
        mIcon.setLayoutParams(lpIcon);
        mIcon.setAdjustViewBounds(true);
        syncIconLayout.addView(mIcon);

        mPendingCounter = new AppCompatTextView(getContext());
        mPendingCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mPendingCounter.setTextColor(getResources().getColor(R.color.orange));
        mPendingCounter.setTypeface(mPendingCounter.getTypeface(), Typeface.BOLD);
        mPendingCounter.setVisibility(GONE);
        syncIconLayout.addView(mPendingCounter);
        mSyncLayout.addView(syncIconLayout);

        mFirstLineLabel = new AppCompatTextView(getContext());

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Index 0 holds a single-line label; when it is absent, index 2 supplies the first of two
        // stacked lines instead.
        String firstLabel = ta != null ? ta.getString(0) : null;
        if (firstLabel == null) {
            firstLabel = ta != null ? ta.getString(2) : null;
            LinearLayoutCompat ll = new LinearLayoutCompat(getContext());
            ll.setLayoutParams(lp);
            ll.setOrientation(LinearLayoutCompat.VERTICAL);
            mFirstLineLabel.setText(firstLabel);
            ll.addView(mFirstLineLabel);

            // mSecondLineLabel is created only in this branch, which is why setState and
            // setLastSync check it for null.
            mSecondLineLabel = new AppCompatTextView(getContext());
            mSecondLineLabel.setText("Unknown");
            ll.addView(mSecondLineLabel);

            mSyncLayout.addView(ll);

        } else {
            mFirstLineLabel.setLayoutParams(lp);
            mFirstLineLabel.setText(firstLabel);
            // A single-line label uses larger 18sp text.
            mFirstLineLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mSyncLayout.addView(mFirstLineLabel);
        }

        // Lets the pressed and other drawable states of the child views show in this view's
        // state-based background.
        setAddStatesFromChildren(true);
        // setState needs mIcon and mFirstLineLabel, so it runs only after both are built; the
        // typed array is recycled last, after every read from it.
        setState(state);
        if (ta != null) ta.recycle();
    }

    public void setState(int state) {
        // Only FULL_SYNC_STATE gets the green background; the partial and disabled states share
        // the grey one.
        setBackgroundResource((state == FULL_SYNC_STATE) ? R.drawable.bg_sync_green : R.drawable.bg_sync_grey);
        if (state==FULL_SYNC_STATE) {
            setEnabled(true);
            mIcon.setAlpha(1.0f);
            mIcon.setImageResource(R.drawable.ic_sync);
            mFirstLineLabel.setAlpha(1.0f);
            mFirstLineLabel.setTextColor(getContext().getResources().getColor(R.color.white));
            if (mSecondLineLabel != null) {
                mSecondLineLabel.setAlpha(1.0f);
                mSecondLineLabel.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else if (state == PARTIAL_SYNC_STATE) {
            setEnabled(true);
            mIcon.setAlpha(1.0f);
            mFirstLineLabel.setAlpha(1.0f);
            mFirstLineLabel.setTextColor(getResources().getColorStateList(R.color.button_text));
            if (mSecondLineLabel != null) {
                mSecondLineLabel.setAlpha(1.0f);
                mSecondLineLabel.setTextColor(getResources().getColorStateList(R.color.button_text));
            }
        } else {
            // Every other value disables the control and dims the icon and labels to half opacity.
            setEnabled(false);
            mIcon.setAlpha(0.5f);
            mIcon.setImageResource(R.drawable.ic_sync);
            mFirstLineLabel.setTextColor(getContext().getResources().getColor(R.color.white));
            mFirstLineLabel.setAlpha(0.5f);
            if (mSecondLineLabel != null) {
                mSecondLineLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                mSecondLineLabel.setAlpha(0.5f);
            }
        }
    }

    public void refreshStatus() {

        // Reopened here because the callback below closed and cleared the field on the previous
        // refresh.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }

        // The helper hands the pending events to this callback when getPendingEvents runs;
        // everything this view shows is updated inside it.
        PendingEventHelper peh = new PendingEventHelper(mRealm, pendingEventObjects -> {
            int size = pendingEventObjects.size();
            // A non-empty list switches to the pending icon and shows the count, so 3 pending
            // events show "3"; an empty list shows the ok icon and hides the counter.
            if (size > 0) {
                mPendingCounter.setVisibility(VISIBLE);
                mPendingCounter.setText(String.valueOf(size));
                mIcon.setImageResource(R.drawable.button_sync_pending);
            } else {
                mIcon.setImageResource(R.drawable.button_sync_ok);
                mPendingCounter.setVisibility(GONE);
            }

            // Errors are counted on the same Realm, so this query must run before the close below.
            long errorEvents = mRealm.where(ErrorObject.class).count();

            // The divider, alarm area and counter are shown or hidden together, so the divider
            // appears only beside a visible error area.
            if (errorEvents > 0) {
                mBorder.setVisibility(VISIBLE);
                mErrorLayout.setVisibility(VISIBLE);
                mErrorCounter.setVisibility(VISIBLE);
                mErrorCounter.setText(String.valueOf(errorEvents));
            } else {
                mBorder.setVisibility(GONE);
                mErrorLayout.setVisibility(GONE);
                mErrorCounter.setVisibility(GONE);
            }

            // Closing and clearing the field here means each refreshStatus call opens its own
            // instance.
            mRealm.close();
            mRealm = null;
        });
        peh.getPendingEvents();
    }

    public void setLastSync(String date) {
        // Single-line buttons have no second line, so the date is dropped.
        if (mSecondLineLabel != null) {
            mSecondLineLabel.setText(date);
        }
    }

    public void setIcon(@DrawableRes int id) {
        mIcon.setImageResource(id);
    }

    /**
     * Attached to the sync area rather than to this whole view, so the sync area and the error
     * area each keep their own click handler.
     */
    public void setSyncButtonListener(OnClickListener l) {
        mSyncLayout.setOnClickListener(l);
    }
    public void setErrorButtonListener(OnClickListener l) { mErrorLayout.setOnClickListener(l); }
}
