/*
 * A dialog that lists every WorkerModes value as a grid item and lets the user pick one mode or,
 * after ticking a check box, several modes. A single tap runs mListener. That is either a listener
 * set from outside or a default that closes this dialog, opens a search list of batch lists, and
 * switches the host fragment to a worker-mode screen for the chosen list. The constructor builds
 * two listeners: one toggles (mode, view) pairs in mSelectedItems, and the other switches the grid
 * between single and multi selection when the check box changes. In multi mode, accept may first
 * show a warning, then acceptMultiSelection passes the modes to an outside listener or opens a
 * shorter search list.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeFragment;
import com.bralador.delprotouch.fragment.workermode.WorkermodeLiveFragment;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.WorkerModes;
import com.bralador.delprotouch.ui.FixedSizeGridLayout;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.WrapperObject;
import com.bralador.delprotouch.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class WorkerModeDialog extends AbstractDialog {

    /**
     * Host fragment; its Realm feeds BatchListProvider, and its changeFragment opens the chosen
     * worker-mode screen.
     */
    AbstractFragment mFragment;
    /**
     * Tap handler for single selection; onViewCreated builds a default only when none was set.
     */
    private GridItemClickListener mListener;
    private FixedSizeGridLayout mGridLayout;
    /**
     * Modes picked in multi mode, each kept with its grid view so the view can be unselected when
     * multi mode is turned off.
     */
    private List<Pair<WorkerModes, View>> mSelectedItems = new ArrayList<>();
    private View mAcceptBtn;
    private View mDeclineBtn;
    private WorkerModeMultiSelectionListener mWorkerModeMultiSelectionListener;

    public interface WorkerModeMultiSelectionListener {
        void onAcceptModes(List<WorkerModes> selected);
    }

    public WorkerModeDialog() {
        // Pair equality compares both the mode and the view, so a second tap on the same item
        // finds the pair and removes it: tapping A selects A, and tapping A again unselects it.
        mMultiSelectModeListener = (position, item, v) -> {
            Pair<WorkerModes, View> pair = new Pair<>((WorkerModes) item, v);
            if (mSelectedItems.contains(pair)) {
                mSelectedItems.remove(pair);
                v.setSelected(false);
            } else {
                mSelectedItems.add(pair);
                v.setSelected(true);
            }
        };

        // When checked, shows accept and decline, sends taps to the multi listener and disables
        // the health item; when unchecked, it hides them and restores mListener.
        mMultiSelectCheckListener = (checkBox, isChecked) -> {
            mAcceptBtn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mDeclineBtn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mGridLayout.setItemClickListener(isChecked ? mMultiSelectModeListener : mListener);
            // Disable health button
            for (WrapperObject wo : mGridLayout.getItems()) {
                // The health item is found by its label resource id, and only the first match is
                // changed.
                if (wo.getText() == WorkerModes.HealthMode.labelId) {
                    mGridLayout.disable(wo, isChecked);
                    break;
                }
            }

            if (isChecked) {
                // Turning multi mode on starts with an empty selection; turning it off only
                // unselects the views, so the pairs stay in the list until the box is checked
                // again.
                mSelectedItems.clear();
            } else {
                for (Pair<WorkerModes, View> pair : mSelectedItems) {
                    pair.second.setSelected(false);
                }
            }
        };
    }

    /**
     * Only the host fragment is set here; listeners come from the setters, which are called before
     * the view is created.
     */
    public static WorkerModeDialog newInstance(AbstractFragment fragment) {
        WorkerModeDialog dialog = new WorkerModeDialog();
        dialog.mFragment = fragment;
        return dialog;
    }

    /**
     * Call this before onViewCreated to replace the default; a later call takes effect only when
     * multi mode is switched off.
     */
    public void setActionBtnListener(GridItemClickListener listener) {
        mListener = listener;
    }

    /**
     * When set, accepting a multi selection hands the modes to this listener instead of opening a
     * list.
     */
    public void setWorkerModeMultiSelectionListener(WorkerModeMultiSelectionListener listener) {
        mWorkerModeMultiSelectionListener = listener;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.dialog_recycler_title);
        title.setText(R.string.worker_mode);

        List<WrapperObject> wo = new ArrayList<>();
        // One grid item per enum constant, in declaration order, with its icon and label ids.
        for (WorkerModes workerModes : WorkerModes.values()) {
            wo.add(new WrapperObject(workerModes, workerModes.iconId, workerModes.labelId));
        }

        mAcceptBtn = view.findViewById(R.id.dialog_recycler_accept);
        mAcceptBtn.setOnClickListener(v -> {
            // A preference decides whether a warning dialog appears first; that dialog's callback
            // then runs acceptMultiSelection.
            if (Preferences.isMultiWorkerModeWarning()) {
                MultiWorkerModeWarningDialog.newInstance(this::acceptMultiSelection).show(getFragmentManager(), null);
            } else {
                acceptMultiSelection();
            }
        });

        mDeclineBtn = view.findViewById(R.id.dialog_recycler_decline);
        // Declining only closes the dialog and reports no selection.
        mDeclineBtn.setOnClickListener(v -> {
            dismiss();
        });

        AppCompatCheckBox checkBox = view.findViewById(R.id.dialog_recycler_check_box);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnCheckedChangeListener(mMultiSelectCheckListener);

        mGridLayout = view.findViewById(R.id.dialog_recycler_recycler);
        mGridLayout.setItems(wo);

        if (mListener == null) {
            // The default tap closes this dialog and opens a search list; the second constructor
            // argument is a callback that shows a new WorkerModeDialog for the same host fragment
            // on the current activity's fragment manager.
            mListener = (position, item, v) -> {
                dismiss();
                new SearchListDialog<BatchListObject>(getFragmentManager(), () -> WorkerModeDialog.newInstance(mFragment)
                .show(DelProTouchApplication.getInstance().getCurrentActivity().getSupportFragmentManager(), null)) {

                    @Override
                    public void getItems() {
                        // List order is the live entry (built with a null second argument), then
                        // the local all-animals list, then the due lists for the tapped mode.
                        final List<BatchListObject> items = new ArrayList<>();
                        items.add(new BatchListObject(DelProTouchApplication.getStringFromRes(R.string.live), null));
                        items.add(new BatchListProvider(mFragment.mRealm).getLocalList(ListType.AllAnimals.name()));
                        items.addAll(new BatchListProvider(mFragment.mRealm).getDueLists((WorkerModes) item));
                        setItems(items);
                    }

                    @Override
                    public void onItemClick(final BatchListObject batchListObject) {
                        // A non-live list opens WorkermodeFragment with that list's reproduction
                        // attention type; the live entry opens the live fragment with the mode's
                        // label id.
                        if (!batchListObject.isLiveList()) {
                            mFragment.changeFragment(WorkermodeFragment.newInstance((WorkerModes) item, batchListObject.getReproductionAttentionType(), false), "WorkerMode");
                        } else {
                            mFragment.changeFragment(WorkermodeLiveFragment.newInstance(((WorkerModes)item).labelId), "WorkerMode");
                        }
                    }
                }.show();
            };
        }

        // The grid starts with the single-selection listener; the check box listener swaps it when
        // multi mode changes.
        mGridLayout.setItemClickListener(mListener);
    }

    /**
     * Both fields are assigned in the constructor and used from onViewCreated onward.
     */
    private GridItemClickListener mMultiSelectModeListener;
    private CompoundButton.OnCheckedChangeListener mMultiSelectCheckListener;

    /**
     * Copies the modes in tap order; tapping X and then Y gives [X, Y].
     */
    private void acceptMultiSelection() {
        List<WorkerModes> selected = new ArrayList<>();
        for (Pair<WorkerModes, View> pair : mSelectedItems) {
            selected.add(pair.first);
        }

        if (mWorkerModeMultiSelectionListener == null) {
            dismiss();
            new SearchListDialog<BatchListObject>(getFragmentManager(),
                    () -> WorkerModeDialog.newInstance(mFragment).show(DelProTouchApplication.getInstance().getCurrentActivity().getSupportFragmentManager(), null)) {

                @Override
                public void getItems() {
                    // Unlike the single-mode list, this one has no due lists, only the live and
                    // all-animals entries.
                    final List<BatchListObject> items = new ArrayList<>();
                    items.add(new BatchListObject(DelProTouchApplication.getStringFromRes(R.string.live), null));
                    items.add(new BatchListProvider(mFragment.mRealm).getLocalList(ListType.AllAnimals.name()));
                    setItems(items);
                }

                @Override
                public void onItemClick(final BatchListObject object) {
                    if (!object.isLiveList()) {
                        // The modes list is captured by the anonymous class and opened with a null
                        // second argument and the flag set to true.
                        mFragment.changeFragment(WorkermodeFragment.newMultiSelectInstance(selected, null, true), "WorkerMode");
                    } else {
                        mFragment.changeFragment(WorkermodeLiveFragment.newMultiSelectInstance(selected), "WorkerMode");
                    }
                }
            }.show();
        } else {
            mWorkerModeMultiSelectionListener.onAcceptModes(selected);
        }
    }
}
