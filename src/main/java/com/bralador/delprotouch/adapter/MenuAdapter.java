/*
 * Drives the side menu ListView, with one row per MenuItem value and the selected entry drawn in
 * white on the selected background. The Licensing row has no fixed label; it shows the remaining
 * days and a status icon taken from Preferences. Clicks move the selection, except on Licensing
 * and DailySync, and every click is passed to the MenuListener.
 */
package com.bralador.delprotouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.util.Preferences;

public class MenuAdapter
    extends BaseAdapter
    implements AdapterView.OnItemClickListener {

  public interface MenuListener {
    void onMenuClick(MenuItem item);
  }

  private MenuListener mListener;
  /**
   * Home stays highlighted until another item is chosen.
   */
  private MenuItem mSelectedItem = MenuItem.Home;

  public MenuAdapter(MenuListener listener) {
    super();
    mListener = listener;
  }

  public void setSelectedItem(MenuItem item) {
    mSelectedItem = item;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return MenuItem.values().length;
  }

  @Override
  public MenuItem getItem(int position) {
    return MenuItem.values()[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
    }

    TextView text = (TextView) convertView.findViewById(R.id.item_menu_label);
    ImageView icon = (ImageView) convertView.findViewById(R.id.item_menu_icon);
    ImageView middleIcon = (ImageView) convertView.findViewById(R.id.item_menu_middle_icon);

    MenuItem item = getItem(position);
    // Licensing is the only entry with a negative nameId, which marks a label built here from the
    // remaining day count.
    if (item.nameId < 0) {
      text.setText(String.valueOf(Preferences.getRemainingDays()));
    } else {
      text.setText(item.nameId);
    }


    // Rows are recycled, so both branches set the icon, text colour, background and selected
    // state.
    if (mSelectedItem != null && item == mSelectedItem) {
      icon.setImageResource(item.iconWhiteId);
      text.setTextColor(parent.getResources().getColor(R.color.white));
      convertView.setBackgroundResource(R.color.selected);
      convertView.setSelected(true);
    } else {
      icon.setImageResource(item.iconId);
      text.setTextColor(parent.getResources().getColorStateList(R.color.button_text));
      convertView.setBackgroundResource(R.drawable.button_bg);
      convertView.setSelected(false);
    }

    // The extra padding leaves room for the status icon; other rows reset it to zero because a
    // recycled view may come from the Licensing row.
    if (item == MenuItem.Licensing) {
      middleIcon.setVisibility(View.VISIBLE);
      middleIcon.setImageResource(getLicenseIcon());
      text.setPadding(parent.getResources().getDimensionPixelOffset(R.dimen.with_icon_menu_padding), 0, 0, 0);
    } else {
      middleIcon.setVisibility(View.GONE);
      text.setPadding(0, 0, 0, 0);
    }

    return convertView;
  }

  // Maps the stored license validation status code to an icon
  private int getLicenseIcon() {
    // Any status not listed in the two groups falls through to the validated icon.
    switch (Preferences.getValidationStatus()) {
      case 0:
      case 3:
      case 5:
      case 12:
        return R.drawable.ic_license_warning;
      case 1:
      case 2:
      case 4:
      case 7:
      case 9:
      case 10:
      case 11:
        return R.drawable.ic_not_validated;
      default:
        return R.drawable.ic_validated;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> a, View v, int position, long id) {
    MenuItem item = getItem(position);
    // Licensing and DailySync keep the previous highlight, yet their clicks still reach the
    // listener.
    if (item != MenuItem.Licensing && MenuItem.DailySync != item) {
      mSelectedItem = item;
      notifyDataSetChanged();
    }
    mListener.onMenuClick(item);
  }

  /**
   * Each entry holds a label string id, a normal icon and a white icon for the selected state; a
   * label of -1 means getView builds the text.
   */
  public enum MenuItem {
    Home(R.string.home, R.drawable.button_home, R.drawable.ic_home_white), Settings(R.string.settings, R.drawable.button_settings, R.drawable.ic_settings_white),
        Licensing(-1, R.drawable.ic_password, R.drawable.ic_animal_status_white), DailySync(R.string.daily_sync, R.drawable.ic_sync_grey, R.drawable.ic_sync);

    int nameId;
    int iconId;
    int iconWhiteId;

    MenuItem(int nameId, int iconId, int iconWhiteId) {
      this.nameId = nameId;
      this.iconId = iconId;
      this.iconWhiteId = iconWhiteId;
    }
  }
}
