/*
 * A dialog fragment with a ListView and a filter text field. The listener fills the list when the
 * view is created. Every change to the filter text is then passed to the list adapter's filter
 * method.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.SearchHeaderListAdapter;
import com.bralador.delprotouch.adapter.SearchListAdapter;

/**
 * Dialog showing a list filtered by the text typed into its filter field
 *
 */
public class FormListDialog extends AbstractDialog {

  public interface FormListDialogListener {
    void onListCreated(ListView list);
  }

  private FormListDialogListener mListener;
  public static FormListDialog newInstance(FormListDialogListener listener) {
    FormListDialog dialog = new FormListDialog();
    dialog.mListener = listener;
    return dialog;
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_form_list, parent, false);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Without a listener, the list is left with no adapter.
    if (mListener != null)
      mListener.onListCreated((ListView) view.findViewById(R.id.dialog_form_list_list));

    ((TextView) view.findViewById(R.id.dialog_form_list_filter)).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (((ListView) view.findViewById(R.id.dialog_form_list_list)).getAdapter() instanceof SearchListAdapter)
          ((SearchListAdapter) ((ListView) view.findViewById(R.id.dialog_form_list_list)).getAdapter()).filter(s.toString());
        else
          ((SearchHeaderListAdapter) ((ListView) view.findViewById(R.id.dialog_form_list_list)).getAdapter()).filter(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // This removes the title in the same way as FormCheckedListDialog: the feature request has to
    // come before the window content is set.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }
}
