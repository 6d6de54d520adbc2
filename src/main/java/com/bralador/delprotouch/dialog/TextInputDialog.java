/*
 * A dialog that shows one labeled text field and hands the typed text to a listener when the user
 * accepts. Every factory ends in the five-argument newInstance, which stores the label, listener,
 * flags and starting value in plain fields. onViewCreated reads those fields to set up the field
 * and wire the two buttons. The soft keyboard is opened shortly after the view is created and is
 * hidden before the dialog closes from either button.
 */
package com.bralador.delprotouch.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.ui.LabeledEditText;

public class TextInputDialog extends AbstractDialog {

    /**
     * Receives the field's text on accept; it is set only by newInstance.
     */
    private TextInputDialogListener mListener;
    /**
     * Starting text for the field; null or empty leaves the field as the layout inflates it.
     */
    private String mFieldValue;

    public interface TextInputDialogListener {
        void onAccept(String text);
    }

    private String mLabel;
    private boolean mNumberFormat;
    private LabeledEditText mField;
    private boolean mPassword;

    /**
     * Looks up the string resource id through the application and delegates, with password input
     * off.
     */
    public static TextInputDialog newInstance(int label, TextInputDialogListener listener, boolean numberFormat, String value) {
        return newInstance(DelProTouchApplication.getStringFromRes(label), listener, numberFormat, value);
    }

    public static TextInputDialog newInstance(String label, TextInputDialogListener listener, boolean numberFormat, String value) {
        return newInstance(label, listener, numberFormat, value, false);
    }

    /**
     * The other factories end here; the values stay in fields until onViewCreated applies them.
     */
    public static TextInputDialog newInstance(String label, TextInputDialogListener listener, boolean numberFormat, String value, boolean isPassword) {
        TextInputDialog fragment = new TextInputDialog();
        fragment.mLabel = label;
        fragment.mListener = listener;
        fragment.mNumberFormat = numberFormat;
        fragment.mFieldValue = value;
        fragment.mPassword = isPassword;
        return fragment;
    }

    public static AbstractDialog newInstance(int label, TextInputDialogListener listener) {
        return newInstance(DelProTouchApplication.getStringFromRes(label), listener);
    }

    /**
     * Plain text input with no starting value: number format is false and the value is null.
     */
    public static AbstractDialog newInstance(String label, TextInputDialogListener listener) {
        return newInstance(label, listener, false, null);
    }

    /**
     * Password variant with no starting value and no number keyboard.
     */
    public static AbstractDialog newInstance(String label, TextInputDialogListener listener, boolean isPassword) {
        return newInstance(label, listener, false, null, isPassword);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_text_input, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mField = (LabeledEditText) view.findViewById(R.id.dialog_text_input_field);
        mField.setLabel(mLabel);

        if (mPassword) {
            mField.setPasswordType(true);
        }

        if (mNumberFormat) {
            mField.setNumberKeyboard();
        }

        // Only a non-empty value is written, so passing "" behaves the same as passing null.
        if (mFieldValue != null && !mFieldValue.isEmpty()) {
            mField.setText(mFieldValue);
        }

        view.findViewById(R.id.dialog_text_input_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardFrom();
                dismiss();
            }
        });

        view.findViewById(R.id.dialog_text_input_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the text before the keyboard is hidden and the dialog
                // dismissed; the decline button never calls the listener.
                mListener.onAccept(mField.getText());
                hideKeyboardFrom();
                dismiss();
            }
        });

        // Focuses the inner EditText of the labeled field and opens the keyboard for it.
        showKeyboard(mField.getField());
    }

    /**
     * Hides the soft keyboard using the labeled field's window token, with flags set to 0.
     */
    private void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mField.getWindowToken(), 0);
    }

    /**
     * Focus is requested at once, but showSoftInput is posted on the field to run 200 ms later
     * rather than being called directly.
     */
    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 200);
    }
}
