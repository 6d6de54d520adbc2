/*
 * A dialog fragment with a list and accept and decline image buttons, driven by a
 * FormChekcedListDialogListener. When the view is created, the listener first receives the
 * ListView to fill. Then both buttons are wired to this class's onClick, which reports which
 * button was pressed and always dismisses. The window title is removed, and the filter field can
 * be hidden on request. CheckedListDialog is one such listener.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.bralador.delprotouch.R;

/**
 * Dialog showing a checked list with accept and dismiss buttons
 *
 * @see FormListDialog
 */
public class FormCheckedListDialog extends AbstractDialog implements View.OnClickListener {
  public interface FormChekcedListDialogListener extends FormListDialog.FormListDialogListener {
    void onAcceptClick();
    void onDismissClick();
  }

  public static DialogFragment newInstance(FormChekcedListDialogListener listener) {
    return newInstance(listener, false);
  }

  public static DialogFragment newInstance(FormChekcedListDialogListener listener, boolean hideTitle) {
    FormCheckedListDialog dialog = new FormCheckedListDialog();
    dialog.mListener = listener;
    dialog.mHideTitle = hideTitle;
    return dialog;
  }

  private ImageView acceptButton;
  private ImageView dismissButton;

  @Override
  public void onClick(View v) {
    // The dialog is dismissed even when there is no listener or the view is neither button, so
    // every click on a wired view closes it.
    if (mListener != null) {
      if (v == acceptButton) {
        mListener.onAcceptClick();
      } else if (v == dismissButton) {
        mListener.onDismissClick();
      }
    }
    this.dismiss();
  }

  private FormChekcedListDialogListener mListener;

  private boolean mHideTitle;

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_form_check_list, parent, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (mListener != null)
      mListener.onListCreated((ListView) view.findViewById(R.id.dialog_form_list_list));


    acceptButton = (ImageView) view.findViewById(R.id.dialog_text_input_accept);
    acceptButton.setOnClickListener(this);

    dismissButton = (ImageView) view.findViewById(R.id.dialog_text_input_decline);
    dismissButton.setOnClickListener(this);

    // The hideTitle flag hides the view with id dialog_form_list_filter. The window title itself
    // is removed separately in onCreateDialog.
    if (mHideTitle)
      view.findViewById(R.id.dialog_form_list_filter).setVisibility(View.GONE);
    ListView list = ((ListView) view.findViewById(R.id.dialog_form_list_list));

    // When the adapter has no rows, the emptyView from the same layout is shown in place of the
    // list.
    list.setEmptyView(view.findViewById(R.id.emptyView));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // requestFeature must be called before the window content is set. That is why it is done here
    // on the newly created Dialog and not in onViewCreated.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }
}
