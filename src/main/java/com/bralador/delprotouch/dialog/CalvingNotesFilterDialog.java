/*
 * Hosts CalvingNotesFilterFragment inside a dialog and passes its result on. newInstance stores
 * the caller's listener and the starting filter. onViewCreated gives the fragment a wrapper
 * listener that forwards each filter to the caller and then dismisses this dialog.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.bralador.delprotouch.fragment.CalvingNotesFilterFragment;
import com.bralador.delprotouch.model.CalvingNotesFilterObject;

public class CalvingNotesFilterDialog extends AbstractFragmentDialog {
  public static DialogFragment newInstance(CalvingNotesFilterFragment.CalvingNotesFilterListener listener, CalvingNotesFilterObject filterObject) {
    CalvingNotesFilterDialog dialog = new CalvingNotesFilterDialog();
    dialog.mListener = listener;
    dialog.mFilter = filterObject;
    return dialog;
  }
  private CalvingNotesFilterFragment.CalvingNotesFilterListener mListener;
  private CalvingNotesFilterObject mFilter;
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The wrapper forwards the filter before it dismisses, so the caller receives it before the
    // dialog starts closing.
    setStartFragment(CalvingNotesFilterFragment.newInstance(new CalvingNotesFilterFragment.CalvingNotesFilterListener() {
      @Override
      public void onFilter(CalvingNotesFilterObject calvingNotesFilterObject) {
        mListener.onFilter(calvingNotesFilterObject);
        CalvingNotesFilterDialog.this.dismiss();
      }
    },mFilter));
  }
}
