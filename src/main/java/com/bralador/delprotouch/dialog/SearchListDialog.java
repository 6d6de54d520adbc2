/*
 * A helper, not a dialog itself, that shows a list of items in a FormListDialog and reports the
 * item tapped. show() only calls the subclass's getItems; the dialog appears once setItems or
 * setAdapter is called. That call builds the FormListDialog, whose setup callback attaches the
 * adapter and sets this object as click listener. A tap passes the item to the abstract
 * onItemClick and dismisses the dialog. An optional translator supplies labels and sort order, and
 * an optional listener hears back-key releases.
 */
package com.bralador.delprotouch.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.bralador.delprotouch.adapter.ListAdapter;
import com.bralador.delprotouch.adapter.SearchListAdapter;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.UtilsKt;

import java.util.List;

public abstract class SearchListDialog<T> implements AdapterView.OnItemClickListener
{
  public SearchListDialog(FragmentManager fm)
  {
    mFragmentManager = fm;
  }

  public SearchListDialog(FragmentManager fm, OptionSection.DisplayName<T> translator)
  {
    mFragmentManager = fm;
    mTranslator = translator;
  }

  /**
   * This constructor leaves mTranslator null, and the translator constructor leaves the back
   * listener null; no constructor sets both.
   */
  public SearchListDialog(FragmentManager fm, SearchDialogBackListener listener)
  {
    this(fm);
    mSearchDialogBackListener = listener;
  }

  public abstract void getItems();

  public abstract void onItemClick(T item);

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // mAdapter is set inside FormListDialog's setup callback, so clicks depend on that callback
    // having run.
    T item = mAdapter.getItem(position);

    onItemClick(item);
    // The AllowingStateLoss variant lets the dismiss go ahead even after the host's state has been
    // saved.
    mDialog.dismissAllowingStateLoss();
  }

  public void setItems(final List<T> items)
  {
    SearchListAdapter<T> adapter = new SearchListAdapter<T>(items)
    {
      @Override
      public String getLabel(T object)
      {
        // Without a translator, labels and order come from SearchListAdapter. With one, labels are
        // its display names and items are sorted by them through sortItemsByName.
        if (mTranslator == null)
          return super.getLabel(object);
        else
          return mTranslator.getDisplayName(object);
      }

      @Override
      public void setItems(List<T> items)
      {
        if (mTranslator == null)
          super.setItems(items);
        else
          super.setItems(UtilsKt.sortItemsByName(items, mTranslator));
      }
    };
    setAdapter(adapter);
  }

  public void setAdapter(ListAdapter<T> adapter)
  {
    mDialog = FormListDialog.newInstance(list -> {
      mAdapter = adapter;
      list.setAdapter(mAdapter);
      list.setOnItemClickListener(SearchListDialog.this);
    });

    ((FormListDialog) mDialog).setOnKeyListener((dialog, keyCode, event) -> {
      // Only the release of the back key is reported, and false is returned, so the dialog still
      // handles the key as usual.
      if (mSearchDialogBackListener != null && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        mSearchDialogBackListener.onBackPressed();
      }
      return false;
    });
    // Each call creates and shows a new dialog, so calling setItems twice shows two dialogs.
    mDialog.show(mFragmentManager, null);
  }

  public void show()
  {
    getItems();
  }

  public DialogFragment getmDialog() {
    return mDialog;
  }

  private ListAdapter<T> mAdapter;
  private OptionSection.DisplayName<T> mTranslator;
  private DialogFragment mDialog;
  private FragmentManager mFragmentManager;
  private SearchDialogBackListener mSearchDialogBackListener;

  public interface SearchDialogBackListener {
    void onBackPressed();
  }
}
