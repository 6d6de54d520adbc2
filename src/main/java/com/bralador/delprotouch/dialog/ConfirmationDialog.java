/*
 * Shows a message resource with accept and decline buttons and reports the choice to a
 * ConfirmationDialogListener. The factory methods store the message and listener and set whether
 * the dialog can be cancelled. Each button calls its listener method first and then dismisses the
 * dialog.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;

public class ConfirmationDialog extends AbstractDialog {
  /**
   * Equivalent to the three-argument newInstance with cancelable set to false.
   */
  public static AbstractDialog newNonCancelableInstance(int message,ConfirmationDialogListener listener) {
    AbstractDialog dialog = newInstance(message, listener);
    dialog.setCancelable(false);
    return dialog;
  }

  public static AbstractDialog newInstance(int message,ConfirmationDialogListener listener) {
    return newInstance(message, listener, true);
  }

  public static AbstractDialog newInstance(int message,ConfirmationDialogListener listener, boolean cancelable) {
    ConfirmationDialog dialog = new ConfirmationDialog();
    dialog.mMessage = message;
    dialog.mListener = listener;
    dialog.setCancelable(cancelable);
    return dialog;
  }

  public interface ConfirmationDialogListener{
    void onAccept();
    void onDecline();
  }
  private ConfirmationDialogListener mListener;
  /**
   * A string resource id, passed straight to TextView.setText.
   */
  private int mMessage;

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) view.findViewById(R.id.dialog_confirmation_txt)).setText(mMessage);
    // The listener is called without a null check, so every instance needs one. Within this class,
    // onDecline runs only from the decline button.
    view.findViewById(R.id.dialog_confirmation_decline).setOnClickListener((v) -> {
      mListener.onDecline();
      dismiss();
    });
    view.findViewById(R.id.dialog_confirmation_accept).setOnClickListener((v) -> {
      mListener.onAccept();
      dismiss();
    });
  }
}
