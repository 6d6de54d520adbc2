/*
 * Adapter over every EventTypes value that shows each value's string resource instead of its
 * toString text.
 */
package com.bralador.delprotouch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.model.enums.EventTypes;

public class EventTypesAdapter
    extends ArrayAdapter<EventTypes> {

  public EventTypesAdapter(Context context) {
    super(context, android.R.layout.simple_list_item_1, EventTypes.values());
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = super.getView(position, convertView, parent);
    TextView text1 = (TextView) v.findViewById(android.R.id.text1);
    // The label is looked up by position in EventTypes.values(), the same array handed to the
    // superclass, so the two stay aligned.
    text1.setText(EventTypes.values()[position].getResId());
    return text1;
  }
}
