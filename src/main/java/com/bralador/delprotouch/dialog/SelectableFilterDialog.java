package com.bralador.delprotouch.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.SelectableFilterAdapter;

/**
 * Filter dialog whose list adapter is supplied by the listener. With mustSomethingBeSelected set,
 * accepting an empty selection reverts it instead of applying it.
 */
public class SelectableFilterDialog extends AbstractDialog implements View.OnClickListener, SelectableFilterAdapter.OnCheckChanged
{
  public static SelectableFilterDialog newInstance(SetSelectableFilterAdapter listener)
  {
    // By default, accepting with nothing selected is allowed.
    return newInstance(false, listener);
  }

  public static SelectableFilterDialog newInstance(boolean mustSomethingBeSelected, SetSelectableFilterAdapter listener)
  {
    SelectableFilterDialog dialog = new SelectableFilterDialog();
    dialog.mListener = listener;
    dialog.mustSomethingBeSelected = mustSomethingBeSelected;
    return dialog;
  }

  private ImageView mAcceptButton;
  private ImageView mDismissButton;
  private View mSelectAll;
  private View mUnselectAll;
  private boolean mustSomethingBeSelected = false;

  @Override
  public void onCheckChanged()
  {
    // Only warns. The empty selection stands until accept or decline.
    if (mustSomethingBeSelected && mAdapter != null && mAdapter.isNothingSelected())
    {
      Toast.makeText(getContext(), R.string.filter_must_be_selected_error, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onClick(View v)
  {
    if (v == mSelectAll)
      mAdapter.selectAll();
    else if (v == mUnselectAll)
    {
      // Warns but still clears everything; the rule is enforced on accept.
      if (mustSomethingBeSelected)
      {
        Toast.makeText(getContext(), R.string.filter_must_be_selected_error, Toast.LENGTH_LONG).show();
      }
      mAdapter.unselectAll();
    }
    else
    {
      // Every click other than select all or unselect all closes the dialog.
      if (v == mAcceptButton)
      {
        if (mustSomethingBeSelected)
        {
          // An empty selection is not applied. The checks are reset to their state when the dialog
          // opened, and the dialog closes.
          if (mAdapter.isAnythingSelected())
            mAdapter.onAccept();
          else
          {
            if (mAdapter != null)
            {
              mAdapter.restoreInitialStateOfButtons();
            }
          }
        } else
        {
          mAdapter.onAccept();
        }
      } else if (v == mDismissButton)
      {
        // Declining discards changes by restoring the initial checks.
        if (mAdapter != null)
        {
          mAdapter.restoreInitialStateOfButtons();
        }
      }
      dismiss();
    }
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container)
  {
    return inflater.inflate(R.layout.dialog_events_filter, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    ListView list = (ListView) view.findViewById(R.id.dialog_event_filter_list);
    // The listener must put a SelectableFilterAdapter on this list. A missing adapter throws
    // IllegalStateException below; another type fails the cast.
    mListener.onListCreated(list);
    mAdapter = (SelectableFilterAdapter) list.getAdapter();

    if (mAdapter == null)
    {
      throw new IllegalStateException("Filter adapter must have been set!");
    }

    // Registered so every check change can warn when the selection becomes empty.
    mAdapter.checkChangeListener = this;

    mAcceptButton = (ImageView) view.findViewById(R.id.dialog_text_input_accept);
    mAcceptButton.setOnClickListener(this);

    mDismissButton = (ImageView) view.findViewById(R.id.dialog_text_input_decline);
    mDismissButton.setOnClickListener(this);

    mSelectAll = view.findViewById(R.id.dialog_event_filter_select);
    mSelectAll.setOnClickListener(this);

    mUnselectAll = view.findViewById(R.id.dialog_event_filter_unselect);
    mUnselectAll.setOnClickListener(this);

    if (mustSomethingBeSelected && mAdapter.isNothingSelected())
    {
      Toast.makeText(getContext(), R.string.filter_must_be_selected_error, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // FEATURE_NO_TITLE must be requested before any content is added, hence right after creation.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  private SelectableFilterAdapter mAdapter;
  private SetSelectableFilterAdapter mListener;

  public interface SetSelectableFilterAdapter
  {
    void onListCreated(ListView list);
  }
}
