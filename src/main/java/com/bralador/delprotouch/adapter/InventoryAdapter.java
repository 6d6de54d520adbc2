/*
 * Keeps the animals scanned for an inventory and shows a filtered, sorted view of them in a
 * swipeable RecyclerView. mItems holds every added animal, in insertion order, with a checked flag
 * and an order number. setMode rebuilds mVisibleItems from it (all, only checked, or only
 * unchecked) and sorts it; the RecyclerView binds only to that list. Checkbox taps, row taps and
 * swipes go to an InventoryAdapterListener, which also keeps the last swiped-away item so a
 * Snackbar action can restore it.
 */
package com.bralador.delprotouch.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class InventoryAdapter
    extends AbstractRecyclerAdapter<InventoryAdapter.InventoryItemHolder>
    implements SwipeableItemAdapter<InventoryAdapter.InventoryItemHolder> {
  /**
   * Display modes for setMode; any other value leaves the visible list empty.
   */
  public static final int TOTAL_MODE = 0;
  public static final int CHECKED_MODE = 1;
  public static final int EXCLUDED_MODE = 2;
  private List<InventoryItem> mItems = new ArrayList<>();
  private int mMode = TOTAL_MODE;
  /**
   * Next order number handed out when animals keep their scan order; order 0 on an item means none
   * has been assigned yet.
   */
  private int mCurrentIndex = 1;
  private InventoryItemComparator mComparator = new InventoryItemComparator();

  /**
   * New items start checked with order 0 until addItem assigns one; id is the animal's objectId
   * and serves as the stable id.
   */
  public class InventoryItem {
    public AnimalObject animal;
    public int id;
    public boolean checked;
    public int order = 0;

    InventoryItem(AnimalObject a) {
      super();
      id = a.realmGet$objectId();
      animal = a;
      checked = true;
    }
  }

  /**
   * Positions from the RecyclerView and the swipe library index into this subset, not into mItems.
   */
  private List<InventoryItem> mVisibleItems;

  private View.OnClickListener mCheckBoxListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      CheckBox checkBox = (CheckBox) v;
      InventoryItem item = (InventoryItem) checkBox.getTag();
      // After the flag is updated and the listener told, setMode filters again, so in CHECKED_MODE
      // or EXCLUDED_MODE the toggled row drops out of view.
      item.checked = checkBox.isChecked();
      mListener.onRefreshSummary();
      mListener.onCheckedChange(item.animal, checkBox.isChecked());
      setMode(mMode);
    }
  };

  private View.OnClickListener mCheckBoxLayoutListener = v -> {
    CheckBox checkBox =
        (CheckBox) ((ViewGroup) v.getParent()).findViewById(R.id.item_batch_checkbox);
    // Flips the box and then fires its click listener, so a tap on the surrounding layout takes
    // the same path as a tap on the box.
    checkBox.setChecked(!checkBox.isChecked());
    checkBox.callOnClick();
  };

  private View.OnClickListener mAnimalListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      mListener.onAnimalClicked((AnimalObject) v.getTag());
    }
  };

  private InventoryAdapterListener mListener;

  class InventoryItemHolder
      extends AbstractSwipeableItemViewHolder {
    ConstraintLayout container;
    CheckBox checkBox;
    View checkBoxLayout;
    TextView leftText;
    TextView rightText;
    View tbc;

    InventoryItemHolder(View itemView) {
      super(itemView);
      container = (ConstraintLayout) itemView.findViewById(R.id.container);
      checkBox = (CheckBox) itemView.findViewById(R.id.item_batch_checkbox);
      checkBoxLayout = itemView.findViewById(R.id.item_batch_checkbox_layout);
      leftText = (TextView) itemView.findViewById(android.R.id.text1);
      rightText = (TextView) itemView.findViewById(android.R.id.text2);
      tbc = itemView.findViewById(R.id.item_batch_tbc);
    }

    @Override
    public View getSwipeableContainerView() {
      return container;
    }
  }

  public InventoryAdapter(InventoryAdapterListener listener) {
    setHasStableIds(true);
    mListener = listener;
    mVisibleItems = new ArrayList<>();
  }

  @Nullable
  public InventoryItem getItemForCow(AnimalObject cow) {
    for (InventoryItem item : mItems) {
      if (cow.realmGet$objectGuid().equals(item.animal.realmGet$objectGuid())) {
        return item;
      }
    }
    return null;
  }

  public void setMode(int mode) {
    mMode = mode;
    mVisibleItems.clear();
    if (mMode == TOTAL_MODE) {
      mVisibleItems.addAll(mItems);
    } else if (mMode == EXCLUDED_MODE) {
      for (InventoryItem item : mItems) {
        if (!item.checked) {
          mVisibleItems.add(item);
        }
      }
    } else if (mMode == CHECKED_MODE) {
      for (InventoryItem item : mItems) {
        if (item.checked) {
          mVisibleItems.add(item);
        }
      }
    }
    // Sorting on every rebuild makes the visible order depend only on order and number, not on the
    // order of mItems.
    Collections.sort(mVisibleItems, mComparator);
    notifyDataSetChanged();
  }

  @Nullable
  public InventoryItem addItem(AnimalObject animal, boolean refreshList) {
    // Don't add an animal twice
    for (InventoryItem item: mItems) {
      // Duplicates are matched by objectGuid; for one, null is returned and neither the list nor
      // the summary changes.
      if (item.animal.realmGet$objectGuid().equals(animal.realmGet$objectGuid())) {
        return null;
      }
    }

    InventoryItem item = new InventoryItem(animal);
    // With FirstScannedFirstOnList each new item takes the next counter value, so scans A, B, C
    // get orders 1, 2, 3. Otherwise the newcomer gets 1 and every item already ordered moves down
    // one: after A, B, C the orders are C = 1, B = 2, A = 3, so the latest scan sorts first.
    if (Preferences.getScannedAnimalOrder() == ScannedAnimalOrder.FirstScannedFirstOnList) {
      item.order = item.order == 0 ? mCurrentIndex++ : item.order;
    } else if (item.order == 0) {
      item.order = 1;
      mCurrentIndex++;
      for (InventoryItem mtItem : mItems) {
        if (mtItem.order > 0 && mtItem != item) {
          mtItem.order++;
        }
      }
    }
    mItems.add(item);
    if (refreshList) {
      // With refreshList false the item appears only after a later setMode call, as refreshList
      // does once after re-adding everything.
      setMode(mMode);
    }
    mListener.onRefreshSummary();
    return item;
  }

  public void refreshList() {
    // Every animal goes back through addItem as a fresh InventoryItem, so checked resets to true
    // and order is recomputed under the current setting, counting on from mCurrentIndex rather
    // than from 1.
    List<InventoryItem> fakeItems = new ArrayList<>(mItems);
    mItems.clear();
    for (InventoryItem item : fakeItems) {
      addItem(item.animal, false);
    }
    setMode(mMode);
  }

  public List<InventoryItem> getItems() {
    return mItems;
  }

  public int getAddedItemCount() {
    int res = 0;
    for (InventoryItem item : mItems) {
      // Items built by addItem always have an animal, since the InventoryItem constructor reads
      // from it.
      res += item.animal != null ? 1 : 0;
    }
    return res;
  }

  public int getExcludedItemCount() {
    int res = 0;
    for (InventoryItem item : mItems) {
      res += !item.checked ? 1 : 0;
    }
    return res;
  }

  public int getCheckedItemCount() {
    int res = 0;
    for (InventoryItem item : mItems) {
      res += item.checked ? 1 : 0;
    }
    return res;
  }

  @Override
  public InventoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new InventoryItemHolder(inflateView(R.layout.item_batch, parent));
  }

  @Override
  public void onBindViewHolder(InventoryItemHolder holder, int position) {
    final InventoryItem item = mVisibleItems.get(position);
    holder.checkBox.setChecked(item.checked);
    holder.checkBoxLayout.setOnClickListener(mCheckBoxLayoutListener);
    holder.leftText.setText(Utils.getAnimalString(item.animal));
    holder.rightText.setText(item.animal.getReproductionStatus());
    holder.tbc.setVisibility(item.animal.realmGet$toBeCulled() ? View.VISIBLE : View.INVISIBLE);
    holder.checkBox.setTag(item);
    holder.checkBox.setOnClickListener(mCheckBoxListener);
    holder.container.setTag(item.animal);
    holder.container.setOnClickListener(mAnimalListener);
  }

  /**
   * Matches by objectGuid like getItemForCow, but skips items whose animal is null.
   */
  public InventoryItem returnItem(AnimalObject cow) {
    for (InventoryItem item : mItems) {
      if (item.animal != null && item.animal.realmGet$objectGuid()
                                            .equals(cow.realmGet$objectGuid())) {
        return item;
      }
    }
    return null;
  }

  @Override
  public int getItemCount() {
    return mVisibleItems.size();
  }

  @Override
  public SwipeResultAction onSwipeItem(InventoryItemHolder holder, int position, int result) {
    if (result == SwipeableItemConstants.RESULT_CANCELED) {
      return new SwipeResultActionDefault();
    } else {
      return new SwipeRemoveItem(this, position);
    }
  }

  @Override
  public long getItemId(int position) {
    return mVisibleItems.get(position).id;
  }

  /**
   * originalPosition is the item's former index in mItems; reinserting there and calling setMode
   * puts it back in the filtered, sorted view.
   */
  public void undoRemoveItemAtPostion(int originalPosition, InventoryItem item) {
    mItems.add(originalPosition, item);
    setMode(mMode);
    notifyItemChanged(mVisibleItems.indexOf(item));
  }

  private static class SwipeRemoveItem
      extends SwipeResultActionRemoveItem {
    private InventoryAdapter adapter;
    private int position;

    SwipeRemoveItem(InventoryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    protected void onPerformAction() {
      // The item's index in mItems is taken before removal so that an undo can restore it to the
      // same place in the full list.
      InventoryItem item = adapter.mVisibleItems.get(position);
      int originalPosition = adapter.mItems.indexOf(item);
      adapter.mItems.remove(item);
      adapter.mVisibleItems.remove(position);
      adapter.notifyItemRemoved(position);
      adapter.mListener.onRemoved(originalPosition, item);
    }
  }

  /**
   * Every row gets the same swipe reaction wherever the touch lands.
   */
  @Override
  public int onGetSwipeReactionType(InventoryItemHolder holder, int position, int x, int y) {
    // swipe-left reaction flags
    return 8194;
  }

  @Override
  public void onSetSwipeBackground(InventoryItemHolder holder, int position, int type) {

  }

  interface Swipeable extends SwipeableItemConstants {
  }

  /**
   * Base for the screen's callbacks that also serves as the Snackbar's undo action, holding the
   * last removed item and its index until onClick restores them or onRemoveUndone clears them.
   * Undo needs setAdapter to have been called.
   */
  public static abstract class InventoryAdapterListener
      implements View.OnClickListener {

    private InventoryAdapter mAdapter;
    private InventoryItem deletedItem = null;
    /**
     * -1 means there is nothing to restore.
     */
    private int deletedItemPosition = -1;
    private Snackbar bar = null;

    public abstract void onCheckedChange(AnimalObject animal, boolean checked);

    public abstract void onAnimalClicked(AnimalObject animal);

    public abstract void onRefreshSummary();

    public void onRemoved(int originalPosition, InventoryItem item) {
      deletedItemPosition = originalPosition;
      deletedItem = item;
      if (bar != null) {
        bar.show();
      }
    }

    public void onRemoveUndone() {
      deletedItem = null;
      deletedItemPosition = -1;
    }

    public void setAdapter(InventoryAdapter adapter) {
      mAdapter = adapter;
    }

    public void setSnackbar(Snackbar bar) {
      this.bar = bar;
      if (this.bar != null) {
        this.bar.setAction(R.string.undo, this);
      }
    }

    @Override
    public void onClick(View v) {
      // A second swipe before undo overwrites the stored item, so only the latest removal can be
      // restored, and only once.
      if (mAdapter != null && deletedItem != null && deletedItemPosition != -1) {
        mAdapter.undoRemoveItemAtPostion(deletedItemPosition, deletedItem);
        onRemoveUndone();
      }
    }
  }

  /**
   * Sorts by ascending order; on equal orders it compares numberInt, and items without an animal
   * come after those that have one.
   */
  private class InventoryItemComparator
      implements Comparator<InventoryItem> {
    @Override
    public int compare(InventoryItem o1, InventoryItem o2) {
      if (o1.order == o2.order) {
        if (o1.animal == null) {
          return o2.animal == null ? 0 : 1;
        }
        if (o2.animal == null) {
          return -1;
        }
        return o1.animal.realmGet$numberInt().compareTo(o2.animal.realmGet$numberInt());
      } else {
        return o1.order > o2.order ? 1 : -1;
      }
    }
  }
}
