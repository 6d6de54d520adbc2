/*
 * Shows an ActivityDataFilterFragment, built with the stored filter, inside the fragment dialog
 * frame. The filter chosen there is passed on to the caller's listener and the dialog then closes.
 * newInstance stores the listener and the filter as plain fields.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.bralador.delprotouch.fragment.ActivityDataFilterFragment;
import com.bralador.delprotouch.model.ActivityDataFilterObject;

public class ActivityDataFilterDialog extends AbstractFragmentDialog {

    private ActivityDataFilterFragment.ActivityDataFilterListener mListener;
    private ActivityDataFilterObject mFilter;

    public static DialogFragment newInstance(ActivityDataFilterFragment.ActivityDataFilterListener listener, ActivityDataFilterObject activityDataFilterObject) {
        ActivityDataFilterDialog dialog = new ActivityDataFilterDialog();
        dialog.mListener = listener;
        dialog.mFilter = activityDataFilterObject;

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super wires the decline button before the start fragment is placed.
        super.onViewCreated(view, savedInstanceState);

        ActivityDataFilterFragment fragment = ActivityDataFilterFragment.newInstance(new ActivityDataFilterFragment.ActivityDataFilterListener() {
            @Override
            public void onFilter(ActivityDataFilterObject activityDataFilterObject) {
                // The caller's listener gets the result before the dialog is dismissed.
                mListener.onFilter(activityDataFilterObject);
                ActivityDataFilterDialog.this.dismiss();
            }
        }, mFilter);

        setStartFragment(fragment);
    }
}
