/*
 * Base for title-less dialogs with a rounded frame. onCreateView clears the title and background,
 * inflates the shared dialog_abstract frame and adds the subclass's view from onCreateContentView
 * into its rounded container at full width. onStart stretches the window to full width with
 * wrap-content height. A key listener stored by setOnKeyListener is handed to the dialog when the
 * view is created.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.ui.RoundedLayout;

public abstract class AbstractDialog extends DialogFragment {

    private DialogInterface.OnKeyListener mOnKeyListener;

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listener is read here, so setOnKeyListener only takes effect if it is called before
        // the view is created.
        getDialog().setOnKeyListener(mOnKeyListener);
        // requestFeature has to come before the dialog's content is set, which is why it runs here
        // rather than after the view exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.dialog_abstract, container, false);
        RoundedLayout rootContainer = (RoundedLayout) root.findViewById(R.id.dialog_abstract_content);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
        View contentView = onCreateContentView(inflater, container);
        rootContainer.addView(contentView, params);

        return root;
    }

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        mOnKeyListener = onKeyListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Null becomes an empty string so text fields can be filled without a check.
     */
    protected String getObjectAsString(Object object) {
        return (object == null) ? ("") : (object.toString());
    }

}
