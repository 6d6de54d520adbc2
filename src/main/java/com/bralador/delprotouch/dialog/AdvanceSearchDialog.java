/*
 * Lists search options through AdvanceSearchAdapter next to a free-text filter field. Accept and
 * decline both dismiss the dialog. Accept also reports the checked options and the filter text to
 * the listener given to newInstance.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AdvanceSearchAdapter;
import com.bralador.delprotouch.model.enums.SearchOptions;

import java.util.List;

public class AdvanceSearchDialog extends AbstractDialog implements View.OnClickListener {

    private AdvanceSearchAdapter mAdapter;
    private ImageView mAcceptButton;
    private AdvanceSearchDialogListener mListener;
    private TextView mFilter;

    public static AdvanceSearchDialog newInstance(AdvanceSearchDialogListener listener) {
        AdvanceSearchDialog advanceSearchDialog = new AdvanceSearchDialog();
        advanceSearchDialog.mListener = listener;

        return advanceSearchDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs for either button; only the accept button then reports.
        dismiss();

        // Views are compared by identity, so any other clicked view acts as decline.
        if (v == mAcceptButton) {
            mListener.onAccept(mAdapter.getCheckedOptions(), mFilter.getText().toString());
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_advance_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ListView options = (ListView) view.findViewById(R.id.dialog_advance_search_list);
        mAdapter = new AdvanceSearchAdapter();
        options.setAdapter(mAdapter);

        mAcceptButton = (ImageView) view.findViewById(R.id.dialog_advance_search_accept);
        mAcceptButton.setOnClickListener(this);
        ImageView decline = (ImageView) view.findViewById(R.id.dialog_advance_search_decline);
        decline.setOnClickListener(this);

        mFilter = (TextView) view.findViewById(R.id.dialog_advance_search_filter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here as well as in AbstractDialog.onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Receives the options checked in the list and the text typed into the filter field when
     * accept is pressed.
     */
    public interface AdvanceSearchDialogListener {

        public void onAccept(List<SearchOptions> searchOptions, String filter);

    }

}
