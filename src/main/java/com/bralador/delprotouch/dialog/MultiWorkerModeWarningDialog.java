/*
 * Shows a warning whose accept button saves, in Preferences, the negation of the dialog's
 * checkbox, calls the listener given to newInstance, and then closes the dialog.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.util.Preferences;

public class MultiWorkerModeWarningDialog extends AbstractDialog
{
  /**
   * This is the only place the listener is set, and the accept click calls it with no null check,
   * so create the dialog through here.
   */
  public static AbstractDialog newInstance(MultiWorkerModeWarningDialogListener listener)
  {
    MultiWorkerModeWarningDialog dialog = new MultiWorkerModeWarningDialog();
    dialog.mListener = listener;
    return dialog;
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.dialog_multi_workermode_warning, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(R.id.dialog_multi_worker_mode_accept).setOnClickListener(v -> {
      // The saved value is the negation of the checkbox: a ticked box saves false and an unticked
      // box saves true.
      Preferences.setMultiWorkerModeWarning(!(((AppCompatCheckBox)view.findViewById(R.id.dialog_multi_worker_mode_cb)).isChecked()));
      mListener.onAccept();
      dismiss();
    });
  }

  private MultiWorkerModeWarningDialogListener mListener;

  public interface MultiWorkerModeWarningDialogListener
  {
    void onAccept();
  }
}
