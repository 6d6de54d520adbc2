/*
 * Shows a fixed list of animals in the same row layout as the search suggestions, with a
 * translated reproduction status and a to-be-culled marker. The top line comes from the search
 * option preference, read on every bind. Unlike the suggestion adapter, it shows no group.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAnimalListAdapter extends BaseAdapter {
    private List<AnimalObject> mItems;

    public SearchAnimalListAdapter() {
        mItems = new ArrayList<>();
    }

    public void setItems(List<AnimalObject> items) {
        // Copies the given animals into the adapter's own list, so later changes to the caller's
        // list do not reach the rows until setItems is called again.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AnimalObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_search_animal_list, null);
        }

        AnimalObject item = mItems.get(position);
        // Name and ORN searches show that value with the number after it. Any other option shows
        // the number alone.
        switch (Preferences.getSearchOption()) {
            case AnimalName:
                fillItemView(convertView, item.getName() + " - " + item.getNumber(), item.realmGet$reproductionStatus());
                break;
            case ORN:
                fillItemView(convertView, item.getOfficialRegNumber() + " - " + item.getNumber(), item.realmGet$reproductionStatus());
                break;
            case AnimalNumber:
            default:
                fillItemView(convertView, item.getNumber(), item.realmGet$reproductionStatus());
                break;
        }

        // Set on every bind because a recycled view may still show the marker of another animal.
        convertView.findViewById(R.id.item_search_tbc).setVisibility(item.realmGet$toBeCulled() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private void fillItemView(View convertView, String topText, String reproductionStatus) {
        ((TextView)convertView.findViewById(R.id.item_search_animal_list_number)).setText(topText);
        ((TextView)convertView.findViewById(R.id.item_search_animal_list_repro_status))
                .setText(TranslateUtils.translateReproductionSatus(reproductionStatus));
    }
}
