/*
 * Shows a batch of animals as a swipeable list with a divider row, tracking which animals were
 * checked and in what order they were scanned. mItems holds every item plus one divider item with
 * no animal; mVisibleItems is a filtered, sorted copy rebuilt by setMode. Scan and add methods set
 * each item's order, then call setMode to refilter, sort and redraw. Swiping a row removes it from
 * both lists and reports the old mItems index to the listener, and ListListener can put the item
 * back through undoRemoveItemAtPostion from a Snackbar undo action.
 */
package com.bralador.delprotouch.adapter;

import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.model.enums.ScannedAnimalOrder;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.PropertyUtils;
import com.bralador.delprotouch.util.TranslateUtils;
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
import java.util.Objects;

public class BatchAdapter extends AbstractRecyclerAdapter<BatchAdapter.BatchItemHolder> implements SwipeableItemAdapter<BatchAdapter.BatchItemHolder> {

	private static final int ANIMAL_ITEM = 0;
	private static final int DIVIDER = 1;

	public static final int TOTAL_MODE = 0;
	public static final int CHECKED_MODE = 1;
	public static final int SCANNED_MODE = 2;


	interface Swipeable extends SwipeableItemConstants { }


	/**
	 * Object which represents the adapter elements
	 */
	public static class BatchItem {
		/**
		 * The status values work as bits: NEW | INCORRECT equals NEW_INCORRECT, which addNewItem
		 * relies on.
		 */
		public static final int CORRECT = 0;
		public static final int NEW = 1;
		public static final int INCORRECT = 2;
		public static final int NEW_INCORRECT = 3;

        public AnimalObject animal;
		public int status;
		public boolean scanned;
		/**
		 * 0 means not yet ordered by a scan. Positive values come from mCurrentIndex and decide
		 * the sort position.
		 */
		public int order = 0;

		public final long id;

		public BatchItem(AnimalObject animal, int status) {
			// The divider has no animal and gets id 0, which serves as its stable id.
			this.id = animal == null ? 0 : animal.realmGet$objectId().intValue();
			this.animal = animal;
			this.status = status;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			}
			BatchItem cmp = (BatchItem) obj;
			// Items match on status, flags, order and the animal's GUID.
			return status == cmp.status && scanned== cmp.scanned && order == cmp.order && animal.realmGet$objectGuid().equals(cmp.animal.realmGet$objectGuid());
		}

		@Override
		public int hashCode() {
			return Objects.hash(animal,status,scanned,order);
		}
	}


    /**
     * Next order index given to a scanned item
     */
    private int mCurrentIndex = 1;

	private BatchItemComparator mBatchItemComparator = new BatchItemComparator();

	/**
	 * Sorts by order ascending, so unordered items (order 0) come first. Equal orders fall back to
	 * the animal number, with a missing animal or number sorting last. The divider, with order 0
	 * and no animal, therefore sits below all unordered animals and above every scanned one.
	 */
	public static class BatchItemComparator implements Comparator<BatchItem> {
		@Override
		public int compare(BatchItem o1, BatchItem o2) {
			if (o1.order == o2.order) {
                if (o1.animal == null || o1.animal.realmGet$numberInt() == null) {
                    return (o2.animal == null || o2.animal.realmGet$numberInt() == null) ? 0 : 1;
                }
                if (o2.animal == null || o2.animal.realmGet$numberInt() == null) {
                    return -1;
                }
                return o1.animal.realmGet$numberInt().compareTo(o2.animal.realmGet$numberInt());
			} else {
				return o1.order > o2.order ? 1 : -1;
			}
		}
	}

	public interface BatchAdapterListener {
		void onRemoved(int position,BatchItem item);

		void onAnimalClicked(AnimalObject animalId);

		void onCheckClicked(AnimalObject objectGuid, boolean checked);
	}

	private List<BatchItem> mItems;
	private List<BatchItem> mVisibleItems;

	/**
	 * @see BatchAdapter#setMode(int)
	 */
	private int mMode = TOTAL_MODE;
    private ReproductionAttentionType mReproductionAttentionType;

	/**
	 * The given list is kept, not copied, and the divider item is appended to it, so the caller's
	 * list also gains the divider.
	 */
	public BatchAdapter(List<BatchItem> items, ReproductionAttentionType reproductionAttentionType, BatchAdapterListener listener) {
		setHasStableIds(true);
		mItems = items;
		mBatchAdapterListener = listener;
		mItems.add(new BatchItem(null,BatchItem.CORRECT));
		mVisibleItems = new ArrayList<>(mItems);
        mReproductionAttentionType = reproductionAttentionType;
    }

	@Nullable
	public BatchItem getBatchItemForGuuid(String animalGUUID) {
		for (BatchItem item : mItems) {
			if (item != null && item.animal != null && item.animal.realmGet$objectGuid().equals(animalGUUID)) {
				return item;
			}
		}
		return null;
	}

    /**
     * Filters the visible items by the given mode
     */
	public void setMode(int mode) {
		mMode = mode;
		mVisibleItems.clear();
		if (mMode == TOTAL_MODE) {
			mVisibleItems.addAll(mItems);
		} else if (mMode == SCANNED_MODE) {
			for (BatchItem item : mItems) {
				if (item.order > 0 && !item.scanned) {
					mVisibleItems.add(item);
				}
			}
		} else if (mMode == CHECKED_MODE) {
			for (BatchItem item : mItems) {
				if (item.scanned) {
					mVisibleItems.add(item);
				}
			}
		}
        sortAndNotifyDataSetChanged();
	}

	@Override
	public BatchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ANIMAL_ITEM) {
			return new BatchItemHolder(inflateView(R.layout.item_batch, parent), false);
		} else {
			// A divider is a plain blue line whose height is field_border_width, with
			// object_list_element_margin above and below.
			View view = new View(parent.getContext());
			int lineHeight = DelProTouchApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.field_border_width);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
			int margins = DelProTouchApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.object_list_element_margin);
			lp.setMargins(0, margins, 0, margins);
			view.setLayoutParams(lp);
			view.setBackgroundResource(R.color.blue);
			return new BatchItemHolder(view, true);
		}

	}

	@Override
	public int getItemViewType(int position) {
		//this is the animale row divider
		return mVisibleItems.get(position).animal == null ? DIVIDER : ANIMAL_ITEM;
	}


	@Override
	public void onBindViewHolder(BatchItemHolder holder, int position) {
		// Divider rows have no child views to bind.
		if (!holder.divider) {
			final BatchItem item = mVisibleItems.get(position);
			holder.checkBox.setChecked(item.scanned);
			holder.leftText.setText(Utils.getAnimalString(item.animal));
			holder.rightText.setText(TranslateUtils.translateReproductionSatus(item.animal.getReproductionStatus()));
			int textColor = holder.container.getContext().getResources().getColor(R.color.font_color);
            // Each status picks a row background. Only NEW also switches the text to white, which
            // the texts below pick up.
            if (item.status == BatchItem.CORRECT) {
				holder.container.setBackgroundResource(android.R.color.transparent);
			} else if (item.status == BatchItem.INCORRECT) {//Incorrect
				holder.container.setBackgroundResource(R.color.red);
			} else if (item.status == BatchItem.NEW) {//New
				holder.container.setBackgroundResource(R.color.blue);
				textColor = holder.container.getContext().getResources().getColor(R.color.white);
			} else {//NEW_INCORRECT
				holder.container.setBackgroundResource(R.color.orange);
			}
            if (mReproductionAttentionType != null && mReproductionAttentionType == ReproductionAttentionType.PregCheckDue) {
                holder.centerText.setVisibility(View.VISIBLE);
                holder.centerText.setTextColor(textColor);
                holder.centerText.setText(PropertyUtils.getVal(item.animal.realmGet$pregnancyCheckNumber()));
            } else {
                holder.centerText.setVisibility(View.GONE);
            }
			holder.leftText.setTextColor(textColor);
			holder.rightText.setTextColor(textColor);
			// The shared listeners have no other link to the row, so they read the item and the
			// animal back from these tags.
			holder.checkBox.setTag(item);
			holder.checkBox.setOnClickListener(mCheckBoxListener);
			holder.checkBoxLayout.setOnClickListener(mCheckBoxLayoutListener);
            holder.container.setTag(item.animal);
            holder.container.setOnClickListener(mAnimalListener);

            holder.tbc.setVisibility(item.animal.realmGet$toBeCulled() ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * setMode already sorts and notifies, so the final call repeats that work.
	 */
	public void updateOrderIndex(int orderIndex) {
		mCurrentIndex = orderIndex;
        setMode(mMode);
        sortAndNotifyDataSetChanged();
    }

    private BatchAdapterListener mBatchAdapterListener;

	private View.OnClickListener mCheckBoxListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unchecking clears the scanned flag here. Checking leaves the flag to the listener's
			// onCheckClicked, and setMode then refilters with whatever state results.
			CheckBox cb = (CheckBox)v;
			BatchItem tag = (BatchItem)cb.getTag();
			if (!cb.isChecked()) {
				tag.scanned = false;
			}
			mBatchAdapterListener.onCheckClicked( tag.animal, cb.isChecked());
			setMode(mMode);
		}
	};

	private View.OnClickListener mAnimalListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mBatchAdapterListener.onAnimalClicked((AnimalObject) v.getTag());
		}
	};

    /**
     * Tapping the area around the checkbox flips it and fires its click listener, so both taps
     * take the same path.
     */
    private View.OnClickListener mCheckBoxLayoutListener = v -> {
        CheckBox cb = (CheckBox) ((ViewGroup)v.getParent()).findViewById(R.id.item_batch_checkbox);
        cb.setChecked(!cb.isChecked());
        cb.callOnClick();
    };

    public void sortAndNotifyDataSetChanged() {
	    Collections.sort(mVisibleItems,mBatchItemComparator);
        notifyDataSetChanged();
    }

	@Override
	public int getItemCount() {
		return mVisibleItems.size();
	}

	@Override
	public long getItemId(int position) {
		return mVisibleItems.get(position).id;
	}

	/**
	 * @return Returns the total number of added animals
	 */
	public int getAddedItemCount() {
		int result = 0;
		for (BatchItem item : mItems) {
			if (item.animal != null) {
				result ++;
			}
		}
		return result;
	}

	/**
	 * @return Returns the total number of scanned animales
	 */
	public int getScannedItemCount() {
		int result = 0;
		for (BatchItem item : mItems) {
			// Uses the same test as SCANNED_MODE, so it equals the row count in that mode.
			if (item.order > 0 && !item.scanned) {
				result++;
			}
		}
		return result;
	}

    /**
     * Should get called before removing an item from the adapter, gets the item and notifies that it has changed
     */
	public BatchItem getItemAtPostion(int position) {
		// Returns the item from the visible list, so the position must be a visible position.
		notifyItemChanged(position);
		return mVisibleItems.get(position);
	}

    /**
     * Restore an item to the adapter at requested position and notifies that item has changed.
     */
	public void undoRemoveItemAtPostion(int position, BatchItem item) {
		// The position is an index into mItems, as reported by onRemoved, not a visible position.
		// setMode then works out where the item shows up.
		mItems.add(position,item);
        setMode(mMode); //this has to be done only when the mItems set has been changed, if only the mVisibleItem the following steps (like sort and notifyDataSetItemChanged should always be called)!
        int actualPosition = mVisibleItems.indexOf(item);
        //this should be done always after the mVisibleItems has been adapted!
		notifyItemChanged(actualPosition);
	}

	/**
	 * @return Returns the number of checked items
	 */
	public int getCheckedItemCount() {
		int result = 0;
		for (BatchItem item : mItems) {
			if (item.scanned) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Set scanned state to animal
	 */
	public boolean setScanned(AnimalObject objectGuid) {
		// Only the first item with the same GUID is changed. The result is true whenever the
		// animal is in the batch, even if it was already checked, and false only if it is not in
		// the batch.
		for (BatchItem item : mItems) {
			if (item.animal != null && item.animal.realmGet$objectGuid().equals(objectGuid.realmGet$objectGuid())) {
				if (!item.scanned) {
					item.scanned = true;
					// FirstScannedFirstOnList gives the item the next index, so scans list in
					// order (1, 2, 3). Otherwise the new item takes order 1 and each ordered item
					// moves down one: with A=1 and B=2, scanning C gives C=1, A=2, B=3.
					// mCurrentIndex still advances, keeping it one past the highest order.
					if (Preferences.getScannedAnimalOrder() == ScannedAnimalOrder.FirstScannedFirstOnList) {
						if (item.order == 0) {
							item.order = mCurrentIndex++;
						}
					} else {
						if (item.order == 0) {
							item.order = 1;
							mCurrentIndex++;
							for (BatchItem otherItem : mItems) {
								if (otherItem.order > 0 && otherItem != item) {
									otherItem.order++;
								}
							}
						}
					}
					setMode(mMode);
					return true;
				} else {
                    // An already checked item is left unchanged and the list is not refreshed.
                    return true;
                }
			}
		}
		return false;
	}

	/**
	 * Looks up by GUID without changing any state, returning null if the animal is not in the
	 * batch.
	 */
	public BatchItem returnItem(AnimalObject objectGuid) {
		for (BatchItem item : mItems) {
			if (item.animal != null && item.animal.realmGet$objectGuid().equals(objectGuid.realmGet$objectGuid())) {
				return item;
			}
		}
		return null;
	}

    /**
     * This returns an item and sets the scanned state also should be used if a the return type is needed
     */
	public BatchItem setScannedAndReturnItem(AnimalObject objectGuid) {
		for (BatchItem item : mItems) {
			if (item.animal != null && item.animal.realmGet$objectGuid().equals(objectGuid.realmGet$objectGuid())) {
				if (!item.scanned) {
					item.scanned = true;
					if (Preferences.getScannedAnimalOrder() == ScannedAnimalOrder.FirstScannedFirstOnList) {
						if (item.order == 0) {
							item.order = mCurrentIndex++;
						}
					} else {
						if (item.order == 0) {
							item.order = 1;
							mCurrentIndex++;
							for (BatchItem otherItem : mItems) {
								if (otherItem.order > 0 && otherItem != item) {
									otherItem.order++;
								}
							}
						}
					}
					setMode(mMode);
					return item;
				} else {
                    return item;
                }
			}
		}
		return null;
	}

	/**
	 * Checks if the animal state is incorrect
	 */
	public boolean isAnimalWrong(AnimalObject animalGUUID) {
		for (BatchItem item : mItems) {
			if (animalGUUID.equals(item.animal)) {
				// Only INCORRECT and NEW_INCORRECT are greater than NEW.
				return item.status > BatchItem.NEW;
			}
		}
		return false;
	}

	/**
	 * Adds a new item to the adapter and sets the item state to NEW
	 */
	public void addNewItem(BatchItem baItem) {
		// OR-ing turns CORRECT into NEW and INCORRECT into NEW_INCORRECT, and leaves NEW values
		// unchanged.
		baItem.status |= BatchItem.NEW;

		// Orders the new item the same way a scan does, but does not mark it as checked, so it
		// shows up in SCANNED_MODE.
		if (Preferences.getScannedAnimalOrder() == ScannedAnimalOrder.FirstScannedFirstOnList) {
			if (baItem.order == 0) {
				baItem.order = mCurrentIndex++;
			}
		} else {
			if (baItem.order == 0) {
				baItem.order = 1;
				mCurrentIndex++;
				for (BatchItem otherItem : mItems) {
					if (otherItem.order > 0 && otherItem != baItem) {
						otherItem.order++;
					}
				}
			}
		}
		mItems.add(baItem);
		setMode(mMode);
	}

	public List<BatchItem> getItems() {
		return mItems;
	}

	@Override
	public int onGetSwipeReactionType(BatchItemHolder holder, int position, int x, int y) {
        // dividers can't be swiped
        if (holder.divider) {
            // Returning 0 gives the divider no swipe reaction.
            return 0;
        }
        return 8194;
	}

	@Override
	public void onSetSwipeBackground(BatchItemHolder holder, int position, int type) {
	}

	@Override
	public SwipeResultAction onSwipeItem(BatchItemHolder holder, int position, int result) {
		// A result of 1 keeps the row in place; any other result removes it.
		if (result == 1) {
			return new SwipeResultActionDefault();
		} else {
			return new SwipeRemoveItem(this, position);
		}
	}

	private static class SwipeRemoveItem extends SwipeResultActionRemoveItem {

		private BatchAdapter adapter;
		private int position;

        
        SwipeRemoveItem(BatchAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		protected void onPerformAction() {
            // The mItems index is taken before removal so an undo can reinsert the item at the
            // same place in the full list.
            BatchItem cpy = adapter.mVisibleItems.get(position);
			int oldIndex = adapter.mItems.indexOf(cpy);

            adapter.mItems.remove(cpy);
			adapter.mVisibleItems.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.mBatchAdapterListener.onRemoved(oldIndex, cpy);

		}
    }

	/**
	 * mVisibleItems is copied before the divider is appended, but setMode rebuilds it from mItems
	 * right after, so the divider still shows in TOTAL_MODE.
	 */
	public void restore(List<BatchItem> items) {
		mItems.clear();
		mItems.addAll(items);
		mVisibleItems = new ArrayList<>(mItems);
		//Do not forget the divider
		mItems.add(new BatchItem(null,BatchItem.CORRECT));
		setMode(mMode);
	}


	class BatchItemHolder extends AbstractSwipeableItemViewHolder {
		boolean divider;
        View container;
		CheckBox checkBox;
		View checkBoxLayout;
		TextView leftText;
		TextView rightText;
        TextView centerText;
        View tbc;

        BatchItemHolder(View itemView, boolean divider) {
            super(itemView);
            this.divider = divider;
			// Divider holders leave every view field null, so their swipeable container is null
			// too.
			if (!divider) {
				container = itemView.findViewById(R.id.container);
				checkBox = (CheckBox) itemView.findViewById(R.id.item_batch_checkbox);
				checkBoxLayout = itemView.findViewById(R.id.item_batch_checkbox_layout);
				leftText = (TextView) itemView.findViewById(android.R.id.text1);
                rightText = (TextView) itemView.findViewById(android.R.id.text2);
                centerText = (TextView) itemView.findViewById(R.id.item_batch_text_center);
				tbc = itemView.findViewById(R.id.item_batch_tbc);
			}
		}

        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }

	/**
	 * Holds a single pending removal. A new removal replaces the earlier one, so only the latest
	 * can be undone.
	 */
	public abstract static class ListListener implements BatchAdapterListener, View.OnClickListener {
		private BatchItem deletedItem = null;
		private int deletedItemPosition = -1;
		private BatchAdapter mAdapter;
		private Snackbar bar = null;

		public void setAdapter(BatchAdapter adapter) {
			mAdapter = adapter;
		}

		/**
		 * Registers this listener as the Snackbar's undo action, so a tap on undo reaches onClick.
		 */
		public void setSnackbar(Snackbar bar) {
			this.bar = bar;
			if (this.bar != null) {
				this.bar.setAction(R.string.undo,this);
			}
		}

		@Override
		public void onRemoved(int oldIndex, BatchItem item) {
			deletedItemPosition = oldIndex;
			deletedItem = item;
			if (bar != null) {
				bar.show();
			}
		}

		public void onRemoveUndone() {
			deletedItem = null;
			deletedItemPosition = -1;
		}

		@Override
		public void onClick(View v) {
			// Undo runs only once per removal, because onRemoveUndone clears the stored item
			// afterwards.
			if (mAdapter != null && deletedItem != null && deletedItemPosition != -1) {
				mAdapter.undoRemoveItemAtPostion(deletedItemPosition, deletedItem);
				onRemoveUndone();
			}
		}
	}
}
