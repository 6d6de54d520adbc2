/*
 * Shows a grid of batch modes in a dialog and sends the chosen mode to a screen in the owning
 * fragment. The modes come from BatchModes.valuesForDialog, read through a short-lived Realm and
 * wrapped as WrapperObject items for the FixedSizeGridLayout. If no GridItemClickListener was
 * supplied before the view is created, a default one is built. It either opens the inventory
 * screen directly or opens a SearchListDialog of batch lists for the chosen mode.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchFragment;
import com.bralador.delprotouch.fragment.batchmode.BatchLiveFragment;
import com.bralador.delprotouch.fragment.batchmode.InventoryModeFragment;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.enums.BatchModes;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.ui.FixedSizeGridLayout;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.WrapperObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class BatchModeDialog extends AbstractDialog {
  private GridItemClickListener mItemListener;
  /**
   * Passed to BatchModes.valuesForDialog when the grid is built, and copied into any dialog that
   * the list dialog reopens.
   */
  private boolean mWithInventory;

  public static BatchModeDialog newInstance(AbstractFragment fragment, boolean withInventory) {
    BatchModeDialog dialog = new BatchModeDialog();
    dialog.mFragment = fragment;
    dialog.mWithInventory = withInventory;
    return dialog;
  }

  AbstractFragment mFragment;

  /**
   * This only takes effect if it is called before onViewCreated, because that is where the
   * listener is either kept or replaced by the default.
   */
  public void setActionBtnListener(GridItemClickListener listener) {
    mItemListener = listener;
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.dialog_recycler, parent, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // This Realm is opened only to read the mode list and is closed before the grid is filled. The
    // list dialog later reads through the fragment's mRealm instead.
    Realm realm = Realm.getDefaultInstance();
    List<BatchModes> items = BatchModes.valuesForDialog(realm,mWithInventory);
    List<WrapperObject> wrapperObjectList = new ArrayList<>();
    for (BatchModes mode : items) {
      wrapperObjectList.add(new WrapperObject(mode, mode.iconId, mode.labelId));
    }
    realm.close();
    ((TextView) view.findViewById(R.id.dialog_recycler_title)).setText(R.string.batch_mode);
    FixedSizeGridLayout grid = ((FixedSizeGridLayout) view.findViewById(R.id.dialog_recycler_recycler));
    grid.setItems(wrapperObjectList);
    if (mItemListener == null) {
      mItemListener = (position, value, itemView) -> {
        dismiss();
        // Inventory mode is recognised by its label resource and skips the batch list entirely.
        if (((BatchModes) value).labelId == R.string.inventory_mode) {
          mFragment.changeFragment(InventoryModeFragment.newInstance());
          return;
        }
        // The second constructor argument rebuilds a fresh BatchModeDialog with the same fragment
        // and inventory flag, and shows it on the current activity's fragment manager.
        SearchListDialog<BatchListObject> listDialog = new SearchListDialog<BatchListObject>(getFragmentManager(),()->BatchModeDialog.newInstance(mFragment,mWithInventory).show(DelProTouchApplication.getInstance().getCurrentActivity().getSupportFragmentManager(),null)) {
          @Override
          public void getItems() {
            // The item order is fixed: first the live entry, then the all-animals local list, then
            // the due lists for the chosen mode.
            List<BatchListObject> objects = new ArrayList<>();
            objects.add(new BatchListObject(DelProTouchApplication.getStringFromRes(R.string.live), null));
            objects.add(new BatchListProvider(mFragment.mRealm).getLocalList(ListType.AllAnimals.name()));
            objects.addAll(new BatchListProvider(mFragment.mRealm).getDueLists((BatchModes) value));
            setItems(objects);
          }

          @Override
          public void onItemClick(BatchListObject item) {
            // A list reporting isLiveList opens the live batch screen. Every other list opens
            // BatchFragment with that list's reproduction attention type.
            if (!item.isLiveList()) {
              mFragment.changeFragment(BatchFragment.newInstance(((BatchModes) value), item.getReproductionAttentionType(), false));
            }
            else {
              mFragment.changeFragment(BatchLiveFragment.newInstance(((BatchModes) value)));
            }
          }
        };
        listDialog.show();
      };
    }
    grid.setItemClickListener(mItemListener);
  }
}
