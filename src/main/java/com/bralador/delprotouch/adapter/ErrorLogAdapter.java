/*
 * Lists error log entries in a ListView under a header row, pairing each message with the number
 * of the animal it concerns. The constructor puts a blank ErrorObject at index 0 as the header's
 * placeholder, then the given entries in reverse order. getView draws the header for position 0
 * and looks up every other row's animal in the Realm by its guid.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.ErrorObject;
import com.google.common.collect.Lists;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ErrorLogAdapter
    extends BaseAdapter {
  private Realm mRealm;
  private List<ErrorObject> mItems = new ArrayList<>();

  public ErrorLogAdapter(List<ErrorObject> items, Realm realm) {
    ErrorObject root = new ErrorObject();
    mItems.add(root);
    mItems.addAll(Lists.reverse(items));
    mRealm = realm;
  }

  @Override
  public int getCount() {
    return mItems.size();
  }

  @Override
  public ErrorObject getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(parent.getContext(), R.layout.item_error_log, null);
    }
    TextView leftText = (TextView) convertView.findViewById(R.id.item_error_log_left);
    TextView rightText = (TextView) convertView.findViewById(R.id.item_error_log_right);

    // Views are recycled, so the separator's visibility is set in both branches; only the header
    // row shows it.
    if (position == 0) {
      convertView.findViewById(R.id.item_error_log_separator).setVisibility(View.VISIBLE);
      leftText.setText(R.string.animal);
      rightText.setText(R.string.error_log);
    } else {
      final ErrorObject item = mItems.get(position);
      convertView.findViewById(R.id.item_error_log_separator).setVisibility(View.GONE);
      if (item.getAnimalGuid() != null) {
        // The entry's guid is matched against the objectGuid field; when no animal matches, or the
        // entry has no guid, the left column is left empty.
        AnimalObject animalObject = mRealm.where(AnimalObject.class).equalTo("objectGuid", item.getAnimalGuid()).findFirst();
        leftText.setText(animalObject == null ? "" : animalObject.getNumber());
      } else {
        leftText.setText("");
      }
      rightText.setText(item.getMessage());
    }
    return convertView;
  }
}
