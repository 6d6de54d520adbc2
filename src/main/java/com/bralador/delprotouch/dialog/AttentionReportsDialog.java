/*
 * Shows a titled grid of every ReproductionAttentionType with its icon and label, and forwards
 * taps to the listener given to newInstance. The static mCurrentDialog holds the last created
 * instance so that closeCurrentDialog can dismiss it from elsewhere. The field is cleared on that
 * call and on every dismissal.
 */
package com.bralador.delprotouch.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.ui.FixedSizeGridLayout;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.WrapperObject;

import java.util.ArrayList;
import java.util.List;

public class AttentionReportsDialog extends AbstractDialog {

    private GridItemClickListener mItemClickListener;
    /**
     * Only one instance is tracked; each newInstance call replaces it.
     */
    private static AttentionReportsDialog mCurrentDialog;

    public static AttentionReportsDialog newInstance(GridItemClickListener itemClickListener) {
        mCurrentDialog = new AttentionReportsDialog();
        mCurrentDialog.mItemClickListener = itemClickListener;

        return mCurrentDialog;
    }

    public static void closeCurrentDialog() {
        // Dismisses only a visible dialog, but clears the reference in every case.
        if(mCurrentDialog != null && mCurrentDialog.isVisible()) {
            mCurrentDialog.dismiss();
        }

        mCurrentDialog = null;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView title = (TextView) view.findViewById(R.id.dialog_recycler_title);
        title.setText(R.string.attention_reports);

        //Fill layout
        List<WrapperObject> objects = new ArrayList<>();
        for (ReproductionAttentionType type : ReproductionAttentionType.values()) {
            objects.add(new WrapperObject(type, type.getIconId(), type.getResId()));
        }

        FixedSizeGridLayout adapter = (FixedSizeGridLayout) view.findViewById(R.id.dialog_recycler_recycler);
        adapter.setItems(objects);
        // The wrapper reads mItemClickListener at tap time and passes position, item and view
        // through unchanged.
        adapter.setItemClickListener((position, item, view1) -> {
            mItemClickListener.onItemClick(position, item, view1);
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The reference is cleared before super runs, so closeCurrentDialog will not act on a
        // dialog that is already dismissed.
        mCurrentDialog = null;
        super.onDismiss(dialog);
    }
}
