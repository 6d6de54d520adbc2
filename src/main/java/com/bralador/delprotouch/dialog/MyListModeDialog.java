/*
 * Shows one grid tile for each MyListModes value under the my-list title. Picking a tile closes
 * this dialog and opens either a WorkerModeDialog or a BatchModeDialog for the same fragment,
 * passing on the listeners given to newInstance. The worker-mode tile is told apart by its label
 * resource, and every other value leads to the batch dialog. The click handler reads the fields
 * that newInstance fills, so the dialog has to be built through it.
 */
package com.bralador.delprotouch.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.model.enums.MyListModes;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.ui.FixedSizeGridLayout;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.ui.RoundedLayout;
import com.bralador.delprotouch.ui.WrapperObject;

import java.util.ArrayList;
import java.util.List;

public class MyListModeDialog extends AbstractDialog
{

  /**
   * This only copies the arguments into fields; nothing appears until the caller shows the dialog.
   */
  public static MyListModeDialog newInstance(
          final AbstractFragment fragment,
          final ReproductionAttentionType reproductionAttentionType,
          final GridItemClickListener workerModeListener,
          final WorkerModeDialog.WorkerModeMultiSelectionListener multiWorkerModeListener,
          final GridItemClickListener batchModeListener
  )
  {
    MyListModeDialog dialog = new MyListModeDialog();
    dialog.mFragment = fragment;
    dialog.mReproductionAttentionType = reproductionAttentionType;
    dialog.mWorkerModeListener = workerModeListener;
    dialog.mMultiWorkerModeListener = multiWorkerModeListener;
    dialog.mBatchModeListener = batchModeListener;
    return dialog;
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container)
  {
    View view = inflater.inflate(R.layout.dialog_recycler, container, false);

    RoundedLayout roundedRecyclerLayout = (RoundedLayout) view.findViewById(R.id.dialog_recycler_rounded);
    ViewGroup.LayoutParams params = roundedRecyclerLayout.getLayoutParams();
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the rounded container takes the height of its
    // grid content rather than the height set in the layout file.
    params.height = -2;
    roundedRecyclerLayout.setLayoutParams(params);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    TextView title = (TextView) view.findViewById(R.id.dialog_recycler_title);
    title.setText(R.string.my_list);

    final FixedSizeGridLayout recycler = (FixedSizeGridLayout) view.findViewById(R.id.dialog_recycler_recycler);
    List<WrapperObject> items = new ArrayList<>();
    // Adds one tile per enum constant, in declaration order. Each tile wraps the constant itself,
    // so the click handler can cast the item back to MyListModes.
    for (MyListModes mode : MyListModes.values())
    {
      items.add(new WrapperObject(mode, mode.iconId, mode.labelId));
    }
    recycler.setItems(items);

    recycler.setItemClickListener((pos, item, v) -> {
      // Dismissing first means the next dialog takes this one's place instead of opening on top of
      // it.
      dismiss();
      MyListModes mode = (MyListModes) item;
      // The choice is made by label resource, not by constant, so any mode whose label is not
      // worker_mode goes to the batch dialog.
      if (mode.labelId == R.string.worker_mode)
      {
        // The worker dialog gets both the single-pick listener and the multi-selection listener,
        // so both ways of choosing are handled by the caller.
        WorkerModeDialog dialog = WorkerModeDialog.newInstance(mFragment);
        dialog.setActionBtnListener(mWorkerModeListener);
        dialog.setWorkerModeMultiSelectionListener(mMultiWorkerModeListener);
        dialog.show(getFragmentManager(), null);
      }
      else
      {
        BatchModeDialog dialog = BatchModeDialog.newInstance(mFragment, false);
        dialog.setActionBtnListener(mBatchModeListener);
        dialog.show(getFragmentManager(), null);
      }
    });
  }

  private ReproductionAttentionType mReproductionAttentionType;
  private WorkerModeDialog.WorkerModeMultiSelectionListener mMultiWorkerModeListener;
  private GridItemClickListener mBatchModeListener;
  private GridItemClickListener mWorkerModeListener;
  private AbstractFragment mFragment;
}
