/*
 * A confirmation dialog that shows a message with accept and decline buttons and reports the
 * user's choice to a listener. newInstance stores the message and the listener in fields, and
 * onViewCreated puts the message into the text view and wires both buttons.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;

public class TextTitleDialog extends AbstractDialog {

    TextDialogListener mListener;
    TextView mMessageView;
    private String message;

    public interface TextDialogListener {
        void onAccept();

        void onDismiss();
    }

    public static TextTitleDialog newInstance(String message, TextDialogListener listener) {
        TextTitleDialog fragment = new TextTitleDialog();
        fragment.message = message;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_text_title, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMessageView = (TextView) view.findViewById(R.id.text);
        mMessageView.setText(message);
        // Decline calls onDismiss and accept calls onAccept; in both cases the listener runs
        // before dismiss().
        view.findViewById(R.id.dialog_text_input_decline).setOnClickListener(v -> {
            mListener.onDismiss();
            dismiss();
        });
        view.findViewById(R.id.dialog_text_input_accept).setOnClickListener(v -> {
            mListener.onAccept();
            dismiss();
        });
    }
}
