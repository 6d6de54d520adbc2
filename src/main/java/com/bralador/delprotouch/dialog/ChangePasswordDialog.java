/*
 * Lets the user set the edit-drug password kept in Preferences. The save button first checks the
 * old entry against the stored value, then checks that the new and confirm entries match. Only
 * when both checks pass does it store the new text and close the dialog.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.ui.LabeledEditText;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

public class ChangePasswordDialog extends AbstractDialog {
  private LabeledEditText mOldPassword;
  private LabeledEditText mNewPassword;
  private LabeledEditText mConfirmPassword;

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_change_password, parent, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mOldPassword = ((LabeledEditText) view.findViewById(R.id.dialog_change_password_old));
    mNewPassword = ((LabeledEditText) view.findViewById(R.id.dialog_change_password_new));
    mConfirmPassword = ((LabeledEditText) view.findViewById(R.id.dialog_change_password_confirm));
    // The old-password field is hidden only when the stored password is empty. The save check
    // below still compares against the stored value.
    if (Preferences.getEditDrugPassword().isEmpty()) {
      mOldPassword.setVisibility(View.GONE);
    }
    view.findViewById(R.id.dialog_change_password_save).setOnClickListener(mSaveListener);
  }

  private View.OnClickListener mSaveListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      String oldPassword = Preferences.getEditDrugPassword();
      String oldText = mOldPassword.getText();
      String newText = mNewPassword.getText();
      String confirmText = mConfirmPassword.getText();
      // The checks run in order and stop at the first failure, each showing its own message. For
      // example, a wrong old password reports only that error, even if the new and confirm entries
      // also differ.
      if (!oldPassword.equals(oldText)) {
        SimpleDialog.showMessage(R.string.wrong_old_password, getContext());
      }
      else {
        if (!newText.equals(confirmText)) {
          SimpleDialog.showMessage(R.string.compare_new_password_problem, getContext());
        }else {
          // The new text is stored exactly as entered, so empty but matching new and confirm
          // fields store an empty password.
          Preferences.setEditDrugPassword(newText);
          dismiss();
        }
      }
    }
  };
}
