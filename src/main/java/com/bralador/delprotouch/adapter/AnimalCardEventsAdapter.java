/*
 * Shows lactations as one flat list: each lactation's title row is followed by one row per event.
 * Titles and events are wrapped in TitleWrapper and EventWrapper, which carry the lactation's
 * pending flag and a checked flag. Only pending rows show a checkbox. Ticking an event or a title
 * updates those flags, tells the listener through onPendingCheck whether anything is ticked, and
 * rebinds the list. getCheckedEvents collects the ticked pending events, and a tap on an event row
 * hands its event to onEventClick.
 */
package com.bralador.delprotouch.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.card.TitleCard;
import com.bralador.delprotouch.model.LactationObject;
import com.bralador.delprotouch.model.interfaces.Event;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimalCardEventsAdapter extends AbstractRecyclerAdapter {

    private static final int TITLE_TYPE = 1;
    private static final int EVENT_TYPE = 2;

    /**
     * Holds only TitleWrapper and EventWrapper objects, in display order; an index here is the
     * adapter position, and getItemViewType throws on any other type.
     */
    private List<Object> mItems = new ArrayList<>();

    private AnimalCardEventsAdapterListener mListener;

    /**
     * Reports true while at least one pending event is still ticked; for example, unticking the
     * last of two ticked events reports false.
     */
    private EventCardListener mEventCardListener = new EventCardListener() {
        @Override public void onCheck() {
            mListener.onPendingCheck(getCheckedEvents().size() > 0);
            notifyDataSetChanged();
        }
    };

    /**
     * Applies the passed state to every pending title and event in all pending lactations, not
     * only those under this title, and reports that value directly.
     */
    private TitleCard.TitleCardListener mTitleCardListener = new TitleCard.TitleCardListener() {
        @Override public void onCheck(boolean checked) {
            mListener.onPendingCheck(checked);

            for (Object object: mItems) {
                if (object instanceof TitleWrapper && ((TitleWrapper) object).pending) {
                    ((TitleWrapper) object).checked = checked;
                } else if (object instanceof EventWrapper && ((EventWrapper) object).pending){
                    ((EventWrapper) object).checked = checked;
                }
            }

            notifyDataSetChanged();
        }
    };

    /**
     * Flattens lactations into rows. For example, two lactations with 3 and 0 events give 5 rows:
     * a title, its 3 events, then the second title.
     */
    public AnimalCardEventsAdapter(List<LactationObject> items, AnimalCardEventsAdapterListener listener) {
        mListener = listener;
        for (LactationObject lactation : items) {
            mItems.add(new TitleWrapper(lactation.getTitle(), lactation.pending));
            for (Event event : lactation.getEvents()) {
                mItems.add(new EventWrapper(event, lactation.pending));
            }
        }
    }

    /**
     * Tells the listener that nothing is ticked, then clears the checked flag on every pending
     * row.
     */
    public void uncheckAllPendings() {
        mListener.onPendingCheck(false);
        for (Object object: mItems) {
            if (object instanceof TitleWrapper && ((TitleWrapper) object).pending) {
                ((TitleWrapper) object).checked = false;
            } else if (object instanceof EventWrapper && ((EventWrapper) object).pending){
                ((EventWrapper) object).checked = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only rows whose pending and checked flags are both set count, so events of non-pending
     * lactations are never returned.
     */
    public List<Event> getCheckedEvents() {
        List<Event> checkedEvents = new ArrayList<>();
        for (Object object : mItems) {
            if (object instanceof EventWrapper && ((EventWrapper) object).pending && ((EventWrapper) object).checked) {
                checkedEvents.add(((EventWrapper) object).event);
            }
        }
        return checkedEvents;
    }

    /**
     * New wrappers are built, so every checked flag starts false again.
     */
    public void setItems(List<LactationObject> items) {
        mItems.clear();
        for (LactationObject lactation : items) {
            mItems.add(new TitleWrapper(lactation.getTitle(), lactation.pending));
            for (Event event : lactation.getEvents()) {
                mItems.add(new EventWrapper(event, lactation.pending));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE_TYPE) {
            return new TitleCard(inflateView(R.layout.item_animal_card_events_title, parent), mTitleCardListener);
        } else if (viewType == EVENT_TYPE) {
            return new EventCard(inflateView(R.layout.item_animal_card_events_item, parent), mEventCardListener);
        }
        // Reached only for an unknown view type, which getItemViewType never returns without
        // throwing first.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleCard) {
            ((TitleCard) holder).bind((TitleWrapper) mItems.get(position));
        } else if (holder instanceof EventCard) {
            ((EventCard) holder).bind((EventWrapper) mItems.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        if (item instanceof TitleWrapper) {
            return TITLE_TYPE;
        } else if (item instanceof EventWrapper) {
            return EVENT_TYPE;
        } else {
            throw new RuntimeException("Wrong data type!");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private class EventCard extends RecyclerView.ViewHolder {
        private EventCardListener mEventCardListener;

        private AppCompatImageView mIcon;
        private TextView mDate;
        private TextView mDescription;
        private AppCompatCheckBox mCheckBox;

        /**
         * The checkbox tag holds the EventWrapper bound in bind, so a recycled card writes to the
         * row it currently shows.
         */
        private View.OnClickListener mOnCheckClick = view -> {
            ((EventWrapper) view.getTag()).checked = ((AppCompatCheckBox) view).isChecked();
            mEventCardListener.onCheck();
        };

        EventCard(View itemView, EventCardListener listener) {
            super(itemView);
            this.mEventCardListener = listener;
            mIcon = (AppCompatImageView) itemView.findViewById(R.id.item_animal_card_events_icon);
            mDate = (TextView) itemView.findViewById(R.id.item_animal_card_events_date);
            mDescription = (TextView) itemView.findViewById(R.id.item_animal_card_events_description);
            mCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.item_animal_card_events_chb);
            mCheckBox.setOnClickListener(mOnCheckClick);
        }

        void bind(EventWrapper event) {
            mCheckBox.setTag(event);

            final Event eventParsed = event.event;

            mDate.setText(eventParsed.getDate() == null ? "" : DateParser.formatDate(eventParsed.getDate()));

            String description =  eventParsed.getDescription();
            // A missing description, or one made only of spaces, counts as a rest; in that case
            // the row shows translateRest of the event type instead.
            boolean isRest = description == null || description.replaceAll(" ", "").isEmpty();

            if (!isRest) {
                if (eventParsed.getDescription() != null){
                    description = TranslateUtils.translateEventDescription(description);
                    // For events whose type equals the diagnosis_treatment string, each "; "
                    // separator becomes a line break so every part shows on its own line.
                    if(eventParsed.getType().equals(DelProTouchApplication.getStringFromRes(R.string.diagnosis_treatment))){
                        description = description.replace("; ", "\n");
                    }
                    mDescription.setText(description);
                } else {
                    mDescription.setText("");
                }
            } else {
                mDescription.setText(TranslateUtils.translateRest(eventParsed.getType()));
            }

            String lang = LocaleUtil.getCurrentLocale(mDescription.getContext()).getLanguage();
            // Java's Locale reports Hebrew as "iw", so Hebrew descriptions are right-aligned and
            // all others left-aligned.
            if(lang.equals("iw")) {
                mDescription.setGravity(Gravity.RIGHT);
            } else {
                mDescription.setGravity(Gravity.LEFT);
            }

            mIcon.setImageResource(eventParsed.getIcon());

            // Set on every bind so the listener always holds the event of the row now shown.
            itemView.setOnClickListener(view -> mListener.onEventClick(eventParsed));

            // Non-pending rows hide the checkbox; the checked state is shown only when the
            // checkbox is visible.
            if (event.pending) {
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(event.checked);
            } else {
                mCheckBox.setVisibility(View.GONE);
            }

        }

    }

    public class TitleWrapper {
        public String title;
        public boolean pending;
        public boolean checked;

        TitleWrapper(String title, boolean isPending) {
            this.title = title;
            this.pending = isPending;
        }
    }

    public class EventWrapper {
        public Event event;
        public boolean pending;
        public boolean checked;

        EventWrapper(Event event, boolean isPending) {
            this.event = event;
            this.pending = isPending;
        }
    }

    public interface EventCardListener {
        void onCheck();
    }

    /**
     * onPendingCheck tells whether any pending row is ticked after a change, and onEventClick
     * receives the event of a tapped row.
     */
    public interface AnimalCardEventsAdapterListener {
        void onEventClick(Event event);
        void onPendingCheck(boolean has);
    }
}
