/*
 * Shows a message resource with a single button that closes the dialog. The show helpers build an
 * instance and show it under the tag "information_dialog". An optional DismissListener is told
 * whenever the dialog is dismissed.
 */
package com.bralador.delprotouch.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;

public class InformationDialog extends AbstractDialog {


  public static void show(int message, FragmentManager fragmentManager, DismissListener listener) {
    newInstance(message, listener).show(fragmentManager, "information_dialog");
  }

  public static void show(int message, FragmentManager fragmentManager) {
    newInstance(message).show(fragmentManager, "information_dialog");
  }


  public static AbstractDialog newInstance(int message) {
    return newInstance(message, null);
  }

  public static AbstractDialog newInstance(int message, DismissListener dismissListener) {
    InformationDialog dialog = new InformationDialog();
    dialog.mMessage = message;
    dialog.dismissListener = dismissListener;
    return dialog;
  }

  /**
   * Null when no listener is given; onDismiss checks for this before calling it.
   */
  private DismissListener dismissListener = null;

  private int mMessage;

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The listener runs on any dismissal that passes through onDismiss, not only from the accept
    // button. It runs before the superclass handles the dismissal.
    if (dismissListener != null) {
      dismissListener.onDialogClosed();
    }
    super.onDismiss(dialog);
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_information, parent, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) view.findViewById(R.id.dialog_information_txt)).setText(mMessage);
    view.findViewById(R.id.dialog_information_accept).setOnClickListener((v) -> {
      dismiss();
    });
  }
  public interface DismissListener {
    void onDialogClosed();
  }
}
