/*
 * Lets the user choose and order a subset of animal info properties. The displayed list holds the
 * chosen ids in order, and a second pool holds the rest, which the add button can bring back.
 * Subclasses supply the current ids, optional defaults and what to do on accept. setData splits
 * every known animal info element between the two lists, and each change compares the displayed
 * order with the defaults to show or hide the restore button. Accept passes the displayed ids, in
 * order, to onAccept and leaves the screen; cancel just leaves.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.DragPropertyAdapter;
import com.bralador.delprotouch.form.OnFormListClick;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.AnimalInfoElement;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Abstract settings with draggable properties.
 */
public abstract class AbstractPropertiesSettings extends AbstractFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private DragPropertyAdapter mAdapter;
    /**
     * Holds the adapter after the drag manager and then the swipe manager have wrapped it. The
     * RecyclerView gets this one, while mAdapter keeps the plain list.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * Properties not currently shown. setData fills it, swiping an item off the list appends to
     * it, and picking in the add dialog takes items out of it.
     */
    private List<DragPropertyAdapter.Item> mRestItems = new ArrayList<>();
    private Button mDefaultRestoreButton;
    /**
     * Reads ids from the adapter's items in on-screen order, so onAccept receives the order the
     * user dragged them into.
     */
    private View.OnClickListener mAcceptBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<Long> items = new ArrayList<>();
            for (DragPropertyAdapter.Item item : mAdapter.getItems()) {
                items.add(item.id);
            }

            onAccept(items);
            popBackStack();
        }
    };
    private View.OnClickListener mCancelBtnListener = view -> popBackStack();

    public AbstractPropertiesSettings() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_abstract_properties_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The restore button must be found before setData runs below, because setData ends with
        // onItemChanged, which sets this button's visibility.
        mDefaultRestoreButton = (Button) view.findViewById(R.id.field_button);
        mDefaultRestoreButton.setOnClickListener(this);

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.fragment_abstract_properties_settings_recycler);

        //  touch guard manager (this class is required to suppress scrolling while swipe-dismiss animation is running)
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

        // swipe manager
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        final RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        ArrayList<DragPropertyAdapter.Item> items = new ArrayList<>();
        // The adapter starts empty. setData then clears and refills the list that
        // mAdapter.getItems() returns, and notifies the adapter.
        mAdapter = new DragPropertyAdapter(items);
        setData(getItems());
        mAdapter.setEventListener(new DragPropertyAdapter.EventListener() {
            @Override
            public void onItemRemoved(DragPropertyAdapter.Item item) {
                // A swiped-away property goes back to the pool offered by the add button. It is
                // appended at the end, without re-sorting.
                mRestItems.add(item);
                onItemChanged();
            }

            @Override
            public void onItemMoved(DragPropertyAdapter.Item item, int fromPosition, int toPosition) {
                onItemChanged();
            }
        });

        // Drag support wraps the plain adapter first, and swipe support wraps the result. The
        // RecyclerView must get the outer wrapper, not mAdapter.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter);
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mWrappedAdapter);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter

        // NOTE:
        // The initialization order is very important! This order determines the priority of touch event handling.
        //
        // priority: TouchActionGuard > Swipe > DragAndDrop
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

        getView().findViewById(R.id.fragment_abstract_property_settings_cancel).setOnClickListener(mCancelBtnListener);
        getView().findViewById(R.id.fragment_abstract_property_settings_accept).setOnClickListener(mAcceptBtnListener);
        // The add button opens a list built from mRestItems. A chosen item leaves that pool and is
        // appended to the end of the displayed list.
        getView().findViewById(R.id.fragment_abstract_property_settings_add).setOnClickListener(new OnFormListClick<DragPropertyAdapter.Item>(getFragmentManager()) {
            @Override
            public void getItems() {
                setItems(mRestItems);
            }

            @Override
            public void onItemClick(DragPropertyAdapter.Item item) {
                mRestItems.remove(item);

                mAdapter.getItems().add(item);
                mAdapter.notifyDataSetChanged();

                onItemChanged();
            }
        });
    }

    /**
     * Rebuilds both lists from scratch. Every known animal info element starts in the pool, then
     * each id in items, in its given order, moves to the displayed list. With elements 1 to 5 and
     * items [3, 1], the display shows 3 then 1, and the pool keeps 2, 4 and 5 sorted by text. An
     * id with no matching element is skipped. A repeated id matches nothing the second time,
     * because its item has already left the pool.
     */
    private void setData(Long[] items) {
        List<DragPropertyAdapter.Item> currentItems = mAdapter.getItems();
        currentItems.clear();
        mRestItems.clear();
        List<Long> filter = Arrays.asList(items);

        for (AnimalInfoElement element : AnimalObject.ANIMAL_INFO_ELEMENTS) {
            mRestItems.add(new DragPropertyAdapter.Item(element.id(), getString(element.value())));
        }

        for (long id : filter) {
            for (DragPropertyAdapter.Item item : mRestItems) {
                if (item.id == id) {
                    currentItems.add(item);
                    // The break right after the removal stops the for-each, so it never continues
                    // over the changed pool.
                    mRestItems.remove(item);
                    break;
                }
            }
        }

        // Only the pool is sorted; the displayed list keeps the order given in items.
        Collections.sort(mRestItems, new ItemComparator());

        mAdapter.notifyDataSetChanged();
        onItemChanged();
    }

    /**
     * Orders items by their text with String.compareTo, so the sort is case-sensitive and follows
     * character codes.
     */
    class ItemComparator implements Comparator<DragPropertyAdapter.Item> {

        @Override
        public int compare(DragPropertyAdapter.Item item, DragPropertyAdapter.Item t1) {
            return item.text.compareTo(t1.text);
        }
    }

    /**
     * Hides the restore button while the displayed ids equal the defaults, and shows it otherwise.
     */
    private void onItemChanged() {
        mDefaultRestoreButton.setVisibility(areItemsDefault() ? View.GONE : View.VISIBLE);
    }

    /**
     * Compares the displayed ids with the defaults position by position, so the same ids in a
     * different order count as changed: defaults [1, 2] against shown [2, 1] gives false. When
     * getDefaultItems returns null, nothing is compared and the result is true, which keeps the
     * restore button hidden.
     */
    private boolean areItemsDefault() {
        Long[] defaultItems = getDefaultItems();

        if (defaultItems != null) {
            List<Long> defaultItemsAsList = Arrays.asList(defaultItems);
            List<DragPropertyAdapter.Item> items = mAdapter.getItems();

            if (defaultItemsAsList.size() != items.size()) {
                return false;
            }

            for (int i = 0; i < defaultItemsAsList.size(); i++) {
                if (!defaultItemsAsList.get(i).equals(items.get(i).id)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Subclasses override this to supply defaults. The base null means there is nothing to compare
     * against.
     */
    protected Long[] getDefaultItems() {
        return null;
    }

    protected abstract Long[] getItems();

    protected abstract void onAccept(List<Long> items);

    @Override
    public void onPause() {
        mRecyclerViewDragDropManager.cancelDrag();

        // need to call "cancelDrag()" before call the super implementation
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mAdapter = null;

        super.onDestroyView();
    }

    /**
     * The restore button reloads the display from getDefaultItems and puts every other property
     * back in the pool.
     */
    @Override
    public void onClick(View v) {
        setData(getDefaultItems());
    }
}
