/*
 * Shows scanned animals as swipeable rows in a RecyclerView, kept in a sorted list whose order
 * depends on the scanned-animal-order preference. addItem wraps each animal in a BatchLiveItem,
 * assigns its order value, then resorts and redraws the whole list. A swipe other than a cancel
 * yields SwipeRemoveItem, which removes the row and reports it to the BatchLiveAdapterListener.
 * That listener keeps the last removed item and, when its snackbar undo action is clicked, puts it
 * back through undoRemoveItemAtPostion. Row taps pass the bound animal to onAnimalClicked.
 */
package com.bralador.delprotouch.adapter;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.ScannedAnimalOrder;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.Utils;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BatchLiveAdapter extends AbstractRecyclerAdapter<BatchLiveAdapter.BatchLiveItemHolder> implements SwipeableItemAdapter<BatchLiveAdapter.BatchLiveItemHolder> {

    /**
     * Backing list, sorted by mBatchItemComparator after each addItem; swipe removal and undo
     * change it in place without resorting.
     */
    private List<BatchLiveItem>    mItems;
    private BatchLiveAdapterListener mBatchLiveAdapterListener;

    /**
     * Next order value in first-scanned-first mode; starts at 1 and is incremented on every
     * addItem in both modes.
     */
    private int mCurrentIndex = 1;

    private BatchLiveItemComparator mBatchItemComparator = new BatchLiveItemComparator();

    /**
     * Reinserts at the exact index the item was removed from, without resorting, so it returns to
     * its old row; the position must still lie within 0..size or List.add throws.
     */
    public void undoRemoveItemAtPostion(int postion, BatchLiveItem item) {
        mItems.add(postion,item);
        notifyItemInserted(postion);
    }

    /**
     * Holds only one pending removal: a second onRemoved before undo overwrites the first, and the
     * earlier item can no longer be restored. setAdapter and setSnackbar must both be called for
     * undo to work, since onClick does nothing while mAdapter is null and no snackbar is shown
     * without one.
     */
    public static abstract class BatchLiveAdapterListener implements View.OnClickListener {
        private BatchLiveItem deletedItem = null;
        private int deletedItemPosition = -1;
        private Snackbar bar = null;
        private BatchLiveAdapter mAdapter;

        public void onRemoved(int position, BatchLiveItem boBatchLiveItem){
            deletedItemPosition = position;
            deletedItem = boBatchLiveItem;
            if (bar != null) bar.show();
        }

        public void onRemoveUndone(){
            deletedItem = null;
            deletedItemPosition = -1;
        }

        public void setAdapter(BatchLiveAdapter adapter){
            mAdapter = adapter;
        }

        public void setSnackbar(Snackbar snack){
            bar = snack;
            if (bar != null) {
                // Registers this listener as the snackbar's action handler, so pressing undo runs
                // onClick below.
                bar.setAction(R.string.undo, this);
            }
        }

        public abstract void onAnimalClicked(AnimalObject object);

        @Override
        public void onClick(View v) {
            // Acts only when a removal is recorded; afterwards onRemoveUndone clears it, so a
            // second press does nothing.
            if(mAdapter!=null && deletedItem != null && deletedItemPosition != -1) {
                mAdapter.undoRemoveItemAtPostion(deletedItemPosition, deletedItem);
                onRemoveUndone();
            }
        }
    }

    /**
     * Row model; order drives sorting and is mutable because addItem shifts existing items in
     * last-scanned-first mode.
     */
    public static class BatchLiveItem {
        public final long id;
        public final boolean correct;
        public final AnimalObject animal;
        public int order = 0;


        BatchLiveItem(AnimalObject bo, boolean correct, int order) {
            this.animal = bo;
            // The row id is the animal's objectId taken as an int and widened to long; getItemId
            // returns it as the stable id.
            this.id = bo.realmGet$objectId().intValue();
            this.correct = correct;
            this.order = order;
        }

    }

    public static class BatchLiveItemComparator implements Comparator<BatchLiveItem> {
        @Override
        public int compare(BatchLiveItem object1, BatchLiveItem object2) {
            // Equal order values fall back to the animal's numeric number, ascending; otherwise
            // the lower order sorts first.
            if (object1.order == object2.order) {
                return object1.animal.realmGet$numberInt().compareTo(object2.animal.realmGet$numberInt());
            }
            return object1.order > object2.order ? 1 : -1;
        }
    }


    public BatchLiveAdapter(BatchLiveAdapterListener adapterListener) {
        // Stable ids let RecyclerView track rows by getItemId across full notifyDataSetChanged
        // refreshes.
        setHasStableIds(true);
        mItems = new ArrayList<>();
        mBatchLiveAdapterListener = adapterListener;
    }

    @Nullable
    public BatchLiveItem addItem(AnimalObject object, boolean correct) {
        for (BatchLiveItem boBatchLive : mItems) {
            long id = boBatchLive.id;
            object.realmGet$objectId().intValue();
        }
        BatchLiveItem boItem;
        // In first-scanned mode, scans A, B, C get orders 1, 2, 3 and stay in scan order. In the
        // other mode each new item takes order 1 and every older item with a positive order goes
        // up by one, so after A, B, C the orders are C=1, B=2, A=3 and the newest sits on top.
        if (Preferences.getScannedAnimalOrder() == ScannedAnimalOrder.FirstScannedFirstOnList) {
            //First scanned on top of the list
            boItem = new BatchLiveItem(object, correct, mCurrentIndex++);
            mItems.add(boItem);
        } else {
            //last scanned on top of the list
            boItem = new BatchLiveItem(object, correct, 1);
            mItems.add(boItem);
            mCurrentIndex++;
            for (BatchLiveItem item : mItems) {
                if (item.order > 0 && item != boItem) item.order++;
            }

        }

        // A full sort and refresh is used because the new item and the shifted orders can move any
        // row.
        sortAndNotifyDataSetChanged();

        return boItem;
    }

    private void sortAndNotifyDataSetChanged() {
        Collections.sort(mItems, mBatchItemComparator);
        notifyDataSetChanged();
    }

    public List<BatchLiveItem> getItems() {
        return mItems;
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).id;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /*******************
     * RecyclerViewAdapter
     *****************************************/
    @Override
    public BatchLiveItemHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new BatchLiveItemHolder(inflateView(R.layout.item_batch_live, parent));
    }

    @Override
    public void onBindViewHolder(BatchLiveItemHolder holder, int position) {
        // Incorrect scans get a red background, correct ones a transparent one; the animal is
        // stored as the container's tag so the shared mAnimalListener knows which animal was
        // tapped.
        BatchLiveItem boBatchLive = mItems.get(position);
        holder.leftText.setText(Utils.getAnimalString(boBatchLive.animal));
        holder.rightText.setText(boBatchLive.animal.getReproductionStatus());
        if (boBatchLive.correct) {
            holder.containerView.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.containerView.setBackgroundResource(R.color.red);
        }

        holder.containerView.setTag(boBatchLive.animal);
        holder.containerView.setOnClickListener(mAnimalListener);

        // GONE rather than INVISIBLE, so rows without the to-be-culled marker reserve no space for
        // it.
        holder.tbc.setVisibility(boBatchLive.animal.realmGet$toBeCulled() ? View.VISIBLE : View.GONE);
    }


    /*************************************************************************
     *
     * Swipe Listener
     */
    @Override
    public int onGetSwipeReactionType(BatchLiveAdapter.BatchLiveItemHolder batchLiveItemHolder, int i, int i1, int i2) {
        // swipe reaction flags for left and right swipes
        return 8194;
    }

    @Override
    public void onSetSwipeBackground(BatchLiveAdapter.BatchLiveItemHolder batchLiveItemHolder, int i, int i1) {

    }

    @Override
    public SwipeResultAction onSwipeItem(BatchLiveItemHolder holder, final int position, int result) {
        // a cancelled swipe keeps the item
        if (result == 1) {
            return new SwipeResultActionDefault();
        }

        // Nothing is removed here; the removal happens later in SwipeRemoveItem.onPerformAction.
        return new SwipeRemoveItem(this, position);
    }

    private static class SwipeRemoveItem extends SwipeResultActionRemoveItem {

        private BatchLiveAdapter adapter;
        private int position;

        SwipeRemoveItem(BatchLiveAdapter adapter, int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        protected void onPerformAction() {
            // Fetches the item before removing it so the listener receives it for undo.
            BatchLiveItem boBatchLive = adapter.mItems.get(position);
            adapter.mItems.remove(position);
            adapter.notifyItemRemoved(position);

            // Runs after removal; the listener records position and item and shows the undo
            // snackbar. There is no null check, so the adapter must be built with a listener.
            adapter.mBatchLiveAdapterListener.onRemoved(position,boBatchLive);
        }

    }




    class BatchLiveItemHolder extends AbstractSwipeableItemViewHolder {

        FrameLayout containerView;
        TextView    leftText;
        TextView    rightText;
        View tbc;

        BatchLiveItemHolder(View itemView) {
            super(itemView);

            containerView = (FrameLayout) itemView.findViewById(R.id.container);
            leftText = (TextView) itemView.findViewById(android.R.id.text1);
            rightText = (TextView) itemView.findViewById(android.R.id.text2);
            tbc = itemView.findViewById(R.id.item_batch_tbc);
        }

        @Override
        public View getSwipeableContainerView() {
            // The swipe library moves this container view when the row is swiped.
            return containerView;
        }
    }

    private View.OnClickListener mAnimalListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mBatchLiveAdapterListener.onAnimalClicked((AnimalObject) view.getTag());
        }
    };

    /**
     * Finds an item by objectGuid, skipping items without an animal; returns null when none
     * matches.
     */
    public BatchLiveItem returnItem(AnimalObject object) {
        for (BatchLiveItem item : mItems) {
            if (item.animal != null && item.animal.realmGet$objectGuid().equals(object.realmGet$objectGuid())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Declares nothing of its own and only inherits the swipe constants.
     */
    interface Swipeable extends SwipeableItemConstants {

    }
}
