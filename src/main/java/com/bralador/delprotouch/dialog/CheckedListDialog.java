/*
 * Drives a FormCheckedListDialog from plain code outside the fragment system. show calls the
 * subclass's getItems, which is expected to call setItems or setAdapter. That step builds the
 * adapter from the items, the saved selections and the main item, then creates and shows the form
 * dialog. The form dialog hands its ListView back through onListCreated to receive the adapter.
 */
package com.bralador.delprotouch.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.bralador.delprotouch.adapter.CheckedListAdapter;

import java.util.List;

public abstract class CheckedListDialog<T> implements FormCheckedListDialog.FormChekcedListDialogListener{

  private FragmentManager mFragmentManager;
  private CheckedListAdapter<T> mAdapter;
  private DialogFragment mDialog;
  private boolean mHideTitle;
  private List<T> mSavedItems;
  private T mMainItem;

  public CheckedListDialog(FragmentManager fragmentManager, boolean hideTitle) {
    this(fragmentManager, hideTitle, null);
  }
  public CheckedListDialog(FragmentManager fragmentManager, boolean hideTitle, List<T> savedItems) {
    this(fragmentManager, hideTitle, savedItems, null);
  }
  public CheckedListDialog(FragmentManager fragmentManager, boolean hideTitle, List<T> savedItems, T mainItem) {
    mFragmentManager = fragmentManager;
    mHideTitle = hideTitle;
    mSavedItems = savedItems;
    mMainItem = mainItem;
  }

  public void setItems(List<T> items) {
    setAdapter(new CheckedListAdapter<T>(items, mSavedItems, mMainItem));
  }

  public abstract  void getItems();

  /**
   * Each call creates and shows a new form dialog and replaces the reference kept in mDialog.
   */
  public void setAdapter(CheckedListAdapter<T> adapter) {
    mAdapter = adapter;
    mDialog = FormCheckedListDialog.newInstance(this, mHideTitle);
    mDialog.show(mFragmentManager, null);
  }

  public void show() {
    getItems();
  }

  @Override
  public void onListCreated(ListView list) {
    list.setAdapter(mAdapter);
  }

  /**
   * This and takeResults both return the adapter's checked items. Both need setItems or setAdapter
   * to have run first, since mAdapter is only set there.
   */
  public List<T> getCheckedItems() {
    return mAdapter.getCheckedItems();
  }

  public List<T> takeResults() {
    return mAdapter.getCheckedItems();
  }

  public DialogFragment getmDialog() {
    return mDialog;
  }
}
