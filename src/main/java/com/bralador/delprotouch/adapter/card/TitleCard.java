/*
 * Holds one title row of a RecyclerView: a text view and a checkbox, both looked up once in the
 * constructor. bind shows the title and, only for pending entries, the checkbox with the wrapper's
 * checked state; for other entries the box is removed from the layout. Each click on the box
 * reports its new checked state to the listener given at construction.
 */
package com.bralador.delprotouch.adapter.card;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalCardEventsAdapter;

/**
 * Card to carry title for the items in {@link AnimalCardEventsAdapter}.
 */
public class TitleCard extends RecyclerView.ViewHolder {
    private TextView mTitle;
    private AppCompatCheckBox mCheckBox;
    private TitleCardListener mListener;

    public TitleCard(View v, TitleCardListener listener) {
        super(v);

        mListener = listener;

        mTitle = (TextView) v.findViewById(R.id.item_animal_card_events_title);
        mCheckBox = (AppCompatCheckBox) v.findViewById(R.id.item_animal_card_events_chb);
    }

    public void bind(AnimalCardEventsAdapter.TitleWrapper wrapper) {
        mTitle.setText(wrapper.title);
        if (wrapper.pending) {
            mCheckBox.setVisibility(View.VISIBLE);

            mCheckBox.setChecked(wrapper.checked);
        } else {
            mCheckBox.setVisibility(View.GONE);
        }

        // Set on every bind, even when the box is hidden, and the same listener instance is reused
        // each time.
        mCheckBox.setOnClickListener(mCheckListener);
    }

    private View.OnClickListener mCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The box has already toggled when this runs, so the value passed is its state after
            // the click.
            mListener.onCheck(((AppCompatCheckBox) view).isChecked());
        }
    };

    public interface TitleCardListener {
        void onCheck(boolean checked);
    }
}
