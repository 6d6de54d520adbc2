/*
 * Wraps AnimalFilterFragment in the fragment dialog frame, passing the current filter and one of
 * the list constants below. The chosen filter is forwarded to the caller's listener and the dialog
 * then dismisses.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.bralador.delprotouch.fragment.AnimalFilterFragment;
import com.bralador.delprotouch.model.AnimalFilterObject;

public class AnimalFilterDialog extends AbstractFragmentDialog {

    /**
     * These values are passed as filterOption and handed unchanged to
     * AnimalFilterFragment.newInstance.
     */
    public static final int ALL_ANIMAL_LIST = 0;
    public static final int DUE_LIST = 1;
    public static final int PREG_CHECK_DUE_LIST = 2;
    public static final int ACTIVITY_ATTENTION = 3;

    private AnimalFilterFragment.AnimalFilterListener mListener;
    private AnimalFilterObject mFilter;
    private int mFilterOption;

    public static DialogFragment newInstance(AnimalFilterFragment.AnimalFilterListener listener, AnimalFilterObject animalFilterObject, int filterOption) {
        AnimalFilterDialog dialog = new AnimalFilterDialog();
        dialog.mListener = listener;
        dialog.mFilter = animalFilterObject;
        dialog.mFilterOption = filterOption;

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnimalFilterFragment fragment = AnimalFilterFragment.newInstance(new AnimalFilterFragment.AnimalFilterListener() {
            @Override
            public void onFilter(AnimalFilterObject filter) {
                // The result reaches the caller before the dialog closes.
                mListener.onFilter(filter);
                AnimalFilterDialog.this.dismiss();
            }
        }, mFilter, mFilterOption);


        setStartFragment(fragment);
    }
}
