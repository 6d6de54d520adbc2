/*
 * Shows a grid of animal-card tabs for one animal. onViewCreated asks AnimalCardPageAdapter.Tabs
 * for the dialog's tabs, passing whether the reproduction status is "Calf", then wraps each tab
 * with its icon and name for FixedSizeGridLayout along with the tap listener. It extends
 * DialogFragment directly, strips the title and background itself, and sizes its rounded layout to
 * wrap content.
 */
package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalCardPageAdapter;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.ui.FixedSizeGridLayout;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.RoundedLayout;
import com.bralador.delprotouch.ui.WrapperObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AnimalTabsDialog extends DialogFragment {

    private AnimalObject mAnimal;
    private GridItemClickListener mListener;


    public static AnimalTabsDialog newInstance(AnimalObject animal) {
        AnimalTabsDialog dialog = new AnimalTabsDialog();
        dialog.mAnimal = animal;

        return dialog;
    }

    /**
     * The listener is read in onViewCreated, so it must be set before the view is created to
     * receive taps.
     */
    public void setTabBtnListener(GridItemClickListener listener) {
        mListener = listener;
    }

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.dialog_recycler, container, false);
        RoundedLayout layout = (RoundedLayout) root.findViewById(R.id.dialog_recycler_rounded);

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // A wrap-content height on the rounded container lets the dialog shrink to the grid's
        // size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The Realm instance is used only for the tab lookup and is closed once the grid items are
        // set.
        Realm realmInstance = Realm.getDefaultInstance();

        // equals is called on the status, so the animal's reproduction status must not be null
        // here.
        List<AnimalCardPageAdapter.Tabs> tabsList = AnimalCardPageAdapter.Tabs.valuesForDialog(realmInstance, mAnimal.getReproductionStatus().equals("Calf"));
        List<WrapperObject> wrappers = new ArrayList<>();

        for(AnimalCardPageAdapter.Tabs tab : tabsList) {
            wrappers.add(new WrapperObject(tab, tab.getIconId(), tab.getNameId()));
        }

        FixedSizeGridLayout adapter = (FixedSizeGridLayout) view.findViewById(R.id.dialog_recycler_recycler);
        adapter.setItems(wrappers);
        adapter.setItemClickListener(mListener);

        realmInstance.close();

        // This dialog shows no title, so the shared layout's title and divider are hidden.
        view.findViewById(R.id.dialog_recycler_title).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_recycler_title_divider).setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window takes full width and only the height its content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
