/*
 * Lists calving notes in a ListView, grouped by animal and event date, with one row per group
 * holding a checkbox and a text line per note. setItems builds the groups. The selection methods
 * write each note's selected flag inside a Realm transaction and then redraw. A row's checkbox
 * shows the first note's flag but sets the flag on every note in its group, so a group is selected
 * as one. The Realm passed in is used for every write and for looking up calving ease names.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.CalvingEaseTypeProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.CalvingNoteObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.PropertyUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalvingNotesAdapter extends BaseAdapter {

    /**
     * Rebuilt from scratch by setItems; each entry is one animal/date group.
     */
    public List<CalvingNoteItem> mItems = new ArrayList<>();
    private Realm mRealm;

    /**
     * setItems runs before mRealm is assigned, which works because grouping only reads the notes
     * and never touches the Realm.
     */
    public CalvingNotesAdapter(List<CalvingNoteObject> items, Realm realm) {
        super();
        this.setItems(items);
        this.mRealm = realm;
    }

    /**
     * Sets the flag on every note of the group in one transaction, then redraws so the checkboxes
     * match.
     */
    public void selectItem(CalvingNoteItem item, boolean select) {
        mRealm.beginTransaction();
        for (CalvingNoteObject o : item.notes) {
            o.realmSet$selected(select);
        }
        mRealm.commitTransaction();
        notifyDataSetChanged();
    }

    /**
     * The checkbox has already flipped when the click arrives, so isChecked is the new state
     * passed on.
     */
    private View.OnClickListener mSelectItem = view -> {
        if (view.getTag() != null)
            selectItem((CalvingNoteItem) view.getTag(), ((AppCompatCheckBox) view).isChecked());
    };

    public void setItems(List<CalvingNoteObject> items) {
        mItems.clear();
        // LinkedHashMap keeps groups in the order their first note appears. The key is the animal
        // guid, "/" and the event date, so notes for A on d1, B on d1, then A on d1 again give two
        // rows: A with two notes and B with one. Notes without an animal are dropped.
        Map<String, List<CalvingNoteObject>> groups = new LinkedHashMap<>();
        for (CalvingNoteObject o : items) {
            if (o.realmGet$animal() != null) {
                if (!groups.containsKey(o.realmGet$animal().realmGet$objectGuid() + "/" + o.realmGet$eventDate())) {
                    groups.put(o.realmGet$animal().realmGet$objectGuid() + "/" + o.realmGet$eventDate(), new ArrayList<>());
                }
                groups.get(o.realmGet$animal().realmGet$objectGuid() + "/" + o.realmGet$eventDate()).add(o);
            }
        }

        for (Map.Entry<String, List<CalvingNoteObject>> entry : groups.entrySet()) {
            if (entry.getValue().size() > 0) {
                // The group's animal comes from its first note; every note in a group shares that
                // animal's guid by the key.
                mItems.add(new CalvingNoteItem(entry.getValue(), entry.getValue().get(0).realmGet$animal()));
            }
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        mRealm.beginTransaction();
        for (CalvingNoteItem item : mItems) {
            for (CalvingNoteObject  o : item.notes) {
                o.realmSet$selected(true);
            }
        }
        mRealm.commitTransaction();
        notifyDataSetChanged();
    }

    public void unselectAll() {
        mRealm.beginTransaction();
        for (CalvingNoteItem item : mItems) {
            for (CalvingNoteObject  o : item.notes) {
                o.realmSet$selected(false);
            }
        }
        mRealm.commitTransaction();
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list as well as when every note in every group is selected.
     */
    public boolean isAllSelected() {
        for (CalvingNoteItem item : mItems) {
            for (CalvingNoteObject  o : item.notes) {
                if (!o.realmGet$selected()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Deletes the selected notes in one transaction; mItems and the list view are left as they
     * are.
     */
    public void removeSelected() {
        mRealm.beginTransaction();
        for (CalvingNoteItem item : mItems) {
            for (CalvingNoteObject  o : item.notes) {
                if (o.realmGet$selected()) {
                    o.deleteFromRealm();
                }
            }
        }
        mRealm.commitTransaction();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CalvingNoteItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a group across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; every child view is looked up and reset on
        // each call.
        if (convertView == null) convertView = View.inflate(parent.getContext(), R.layout.item_calving_note, null);

        CalvingNoteItem item = mItems.get(position);

        AppCompatTextView title_left = (AppCompatTextView)convertView.findViewById(R.id.item_calving_note_title_left);
        AppCompatTextView title_center = (AppCompatTextView)convertView.findViewById(R.id.item_calving_note_title_center);
        AppCompatTextView title_right = (AppCompatTextView)convertView.findViewById(R.id.item_calving_note_title_right);
        LinearLayoutCompat title_notes = (LinearLayoutCompat)convertView.findViewById(R.id.item_calving_note_title_notes);
        AppCompatCheckBox title_chb = (AppCompatCheckBox)convertView.findViewById(R.id.item_calving_note_chb);

        title_left.setText(item.animal.realmGet$number());
        // Date and checkbox come from the first note; the group key guarantees all notes share
        // that event date.
        title_right.setText(DateParser.formatDate(item.notes.get(0).realmGet$eventDate()));
        title_center.setVisibility(View.GONE);

        title_chb.setChecked(item.notes.get(0).realmGet$selected());
        title_chb.setOnClickListener(mSelectItem);
        title_chb.setTag(item);

        // Clears note views left from the row's previous use before adding one per note.
        title_notes.removeAllViews();
        int i  = 1;
        for (CalvingNoteObject o : item.notes) {
            StringBuilder text = new StringBuilder();

            // Each note line is "Calving Ease: ", then the ease type's text when set, then "Calf "
            // and the calf number, then sex, animal type and orn when present, each item followed
            // by "; ".
            text.append("Calving Ease: ");
            if(o.realmGet$calvingEaseType() != null && !o.realmGet$calvingEaseType().isEmpty()) {
                text.append(new CalvingEaseTypeProvider(mRealm).getCalvingEaseTypeObject(o.realmGet$calvingEaseType()).toString());
                text.append("; ");
            }

            text.append("Calf ");
            text.append(PropertyUtils.getVal(o.realmGet$number()));
            text.append("; ");

            if(o.realmGet$sex() != null && !o.realmGet$sex().isEmpty()) {text.append(o.realmGet$sex()); text.append("; ");}
            if(o.realmGet$animalType() != null && !o.realmGet$animalType().isEmpty()) {text.append(o.realmGet$animalType()); text.append("; ");}
            if(o.realmGet$orn() != null && !o.realmGet$orn().isEmpty()) {text.append(o.realmGet$orn()); text.append("; ");}


            // i starts at 1, so every note but the last ends with a newline.
            if (i < item.notes.size()) text.append("\n");

            AppCompatTextView title_note = new AppCompatTextView(parent.getContext());
            title_note.setText(text.toString());
            title_notes.addView(title_note);
            ++i;
        }

        return  convertView;
    }

    /**
     * Group of notes sharing one animal and one event date.
     */
    public class CalvingNoteItem {
        public List<CalvingNoteObject> notes;
        public AnimalObject animal;

        CalvingNoteItem(List<CalvingNoteObject> notes, AnimalObject animal) {
            this.notes = notes;
            this.animal = animal;
        }
    }
}
