/*
 * Dialog frame that hosts child fragments in content_main_frame. setStartFragment places the first
 * fragment with no back-stack entry, and changeFragment replaces it while recording an entry. The
 * back key pops those entries before it closes the dialog. The decline button calls the onDismiss
 * hook and then dismisses, and onStart sets full width with wrap-content height.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;

public abstract class AbstractFragmentDialog extends DialogFragment {

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_abstract_fragment, container, false);
    }

    /**
     * No back-stack entry is added, so pressing back on this first fragment closes the dialog.
     */
    protected void setStartFragment(Fragment f) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_main_frame, f)
                .commit();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                // Back closes the dialog only when no child fragment replacement is left to undo.
                if(getChildFragmentManager().getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    getChildFragmentManager().popBackStack();
                }

            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.abstract_dialog_decline)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hook runs before dismiss, so subclasses can react while the dialog is
                    // still showing.
                    onDismiss();
                    dismiss();
                }
            });
    }

    protected void onDismiss(){
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void changeFragment(AbstractFragment fragment, int index) {
        // The entry recorded here lets back return to the fragment that was replaced.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_main_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

}
