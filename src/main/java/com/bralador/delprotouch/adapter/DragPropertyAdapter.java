/*
 * Shows a reorderable list of text items in which each row can be dragged or swiped away,
 * depending on where the touch lands relative to the row's image view. The list given to the
 * constructor is kept as is and changed in place: a drag moves an element, and a completed swipe
 * removes one. An optional EventListener hears of each move, and of each removal once its slide
 * animation ends.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

import java.util.List;

public class DragPropertyAdapter
    extends RecyclerView.Adapter<DragPropertyAdapter.PropertyViewHolder>
    implements DraggableItemAdapter<DragPropertyAdapter.PropertyViewHolder>,
               SwipeableItemAdapter<DragPropertyAdapter.PropertyViewHolder> {
  /**
   * Same list object the caller passed in, not a copy, so getItems returns the live list that
   * drags and swipes modify.
   */
  private List<Item> mItems;
  private EventListener mEventListener;

  public interface EventListener {
    void onItemRemoved(Item item);
    void onItemMoved(Item item, int fromPosition, int toPosition);
  }

  public static class Item {
    public final long id;
    public final String text;

    public Item(long id, String text) {
      this.id = id;
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }
  }

  public DragPropertyAdapter(List<Item> data) {
    // DraggableItemAdapter and SwipeableItemAdapter require stable ID, and also
    // have to implement the getItemId() method appropriately.
    setHasStableIds(true);
    mItems = data;
  }

  public List<Item> getItems() {
    return mItems;
  }

  public void setEventListener(EventListener eventListener) {
    mEventListener = eventListener;
  }

  @Override
  public long getItemId(int position) {
    // Returns the item's own id rather than its position, so the id follows the item when it
    // moves; ids must therefore be unique within the list.
    return mItems.get(position).id;
  }

  @Override
  public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(R.layout.item_property, parent, false);
    return new PropertyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(PropertyViewHolder holder, int position) {
    final Item item = mItems.get(position);
    holder.textView.setText(item.text);
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public void onMoveItem(int fromPosition, int toPosition) {
    // Removing first makes toPosition an index into the shortened list: for [A, B, C] moving 0 to
    // 2, A is taken out leaving [B, C] and then inserted at 2, giving [B, C, A].
    final Item item = mItems.remove(fromPosition);

    mItems.add(toPosition, item);
    if (mEventListener != null) mEventListener.onItemMoved(item, fromPosition, toPosition);
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public boolean onCheckCanStartDrag(PropertyViewHolder holder, int position, int x, int y) {
    // x, y --- relative from the itemView's top-left
    Log.i("POS", "x: " + x + " y: " + y);
    final View containerView = holder.containerView;
    // A touch whose x lies within 1.2 times the image view's width starts a drag, so with a 100 px
    // image x = 120 drags and x = 121 does not. onGetSwipeReactionType tests the same threshold
    // the other way, so each point allows dragging or swiping, never both.
    if (x <= containerView.getWidth() * 1.2F) {
      return true;
    }

    // if the item view is 'swipeable', disable the draggable
    return false;
  }

  @Override
  public void onSetSwipeBackground(PropertyViewHolder holder, int position, int type) {
  }

  @Override
  public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
    // set true, if you allow this item to be dropped on the pinned position, otherwise, set false
    return true;

  }

  @Override
  public int onGetSwipeReactionType(PropertyViewHolder holder, int position, int x, int y) {
    // Past the drag threshold the row returns the swipe flags below; inside it swiping is refused.
    final View containerView = holder.containerView;

    // x, y --- relative from the itemView's top-left
    if (x > containerView.getWidth() * 1.2F) {
      // swipe-left reaction flags
      return 8194;
    }

    return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
  }

  @Override
  public SwipeResultAction onSwipeItem(PropertyViewHolder holder, int position, int result) {
    // A cancelled swipe gets the default action, which leaves the list alone; any other result
    // removes the row at position.
    if (result == SwipeableItemConstants.RESULT_CANCELED) {
      return new SwipeResultActionDefault();
    } else {
      return new SwipeRemoveItem(this, position);
    }
  }

  @Override
  public ItemDraggableRange onGetItemDraggableRange(PropertyViewHolder holder, int position) {
    // no drag-sortable range specified
    return null;
  }

  interface Swipeable extends SwipeableItemConstants {
  }

  /**
   * containerView is the image whose width sets the drag/swipe boundary; textContainer is the part
   * that slides during a swipe.
   */
  class PropertyViewHolder extends AbstractDraggableSwipeableItemViewHolder {
    ImageView containerView;
    TextView textView;
    FrameLayout textContainer;

    PropertyViewHolder(View itemView) {
      super(itemView);
      containerView = (ImageView) itemView.findViewById(R.id.container);
      textView = (TextView) itemView.findViewById(android.R.id.text1);
      textContainer = (FrameLayout) itemView.findViewById(R.id.text_containter);
    }

    @Override
    public View getSwipeableContainerView() {
      return textContainer;
    }
  }

  /**
   * Swipe removal in three steps: the item leaves the list and the adapter in onPerformAction, the
   * listener is told in onSlideAnimationEnd, and onCleanUp drops the adapter reference.
   */
  private static class SwipeRemoveItem extends SwipeResultActionRemoveItem {
    private DragPropertyAdapter adapter;
    private int position;
    private Item deletedItem;

    public SwipeRemoveItem(DragPropertyAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    protected void onPerformAction() {
      super.onPerformAction();
      // The removed item is kept so that it can be reported after the animation rather than at
      // removal time.
      deletedItem = adapter.mItems.remove(position);
      adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onSlideAnimationEnd() {
      super.onSlideAnimationEnd();
      // deletedItem is still null if onPerformAction did not run, and then no removal is reported.
      if (adapter.mEventListener != null && deletedItem != null) {
        adapter.mEventListener.onItemRemoved(deletedItem);
      }
    }

    @Override
    protected void onCleanUp() {
      super.onCleanUp();
      // clear the references
      adapter = null;
    }
  }
}
