/*
 * Lists pending events as a check list and lets the user remove the checked ones. loadItems asks
 * PendingEventHelper for the pending items and hands them to PendingAdapter. A tap toggles one
 * row, and a tap on the first row checks or unchecks all rows. A long press opens a read-only form
 * for the row's event or update together with its animal. Accept splits the checked rows into
 * event objects and the remaining rows and passes both lists to PendingEventHelper.removePending;
 * decline returns to the previous screen.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.adapter.PendingAdapter;
import com.bralador.delprotouch.dataprovider.AnimalProvider;
import com.bralador.delprotouch.dataprovider.helper.PendingEventHelper;
import com.bralador.delprotouch.form.FormFragment;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * MenuEvent
 * ├── Settings
 * │      ├── <b>PendingSettingsFragment</b>
 */
@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class PendingSettingsFragment extends AbstractFragment {

    private ListView mListView;
    private PendingAdapter mAdapter;

    public static AbstractFragment newInstance() {
        return new PendingSettingsFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        setTitle(R.string.pending_settings_fragment);
        v.findViewById(R.id.fragment_pending_list_accept_button)
                .setOnClickListener(mAcceptClickListener);
        v.findViewById(R.id.fragment_pending_list_decline_button)
                .setOnClickListener(mDeclineClickListener);

        mListView = v.findViewById(R.id.fragment_pending_list);
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnItemLongClickListener(mOnItemLongClickListener);
        mListView.setAdapter(mAdapter = new PendingAdapter());

        loadItems();
    }

    /**
     * The helper is built with the realm and a callback that replaces the adapter's items;
     * getPendingEvents starts the load.
     */
    private void loadItems() {
        new PendingEventHelper(mRealm, list -> {
            mAdapter.setItems(list);
        }).getPendingEvents();
    }

    private AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            PendingEventHelper.PendingEventObject item = mAdapter.getItem(position);

            // A row carries either an event object or an update object. The event object is
            // checked first, and an update is opened only when it is itself a GatewayEventObject.
            if (item.eventObject != null) {
                AnimalProvider animalProvider = new AnimalProvider(mRealm);
                AnimalObject animalObject = animalProvider.getAnimal(item.eventObject.getAnimalGuid());
                // copyFromRealm returns unmanaged copies of the animal and the event, so the form
                // gets objects detached from the realm rather than live managed ones.
                AnimalObject animalCopy = mRealm.copyFromRealm(animalObject);

                changeFragment(FormFragment.newReadOnlyInstance(new GatewayEventObject[] {(GatewayEventObject) mRealm.copyFromRealm((RealmObject) item.eventObject)}, animalCopy));
            } else if (item.updateObject instanceof GatewayEventObject) {
                AnimalProvider animalProvider = new AnimalProvider(mRealm);
                AnimalObject animalObject = animalProvider.getAnimal(item.updateObject.getAnimalGuid());
                AnimalObject animalCopy = mRealm.copyFromRealm(animalObject);

                changeFragment(FormFragment.newReadOnlyInstance(new GatewayEventObject[] {(GatewayEventObject) mRealm.copyFromRealm((RealmObject) item.updateObject)}, animalCopy));
            }

            // Returning true consumes the long press even when nothing was opened, so the ordinary
            // item click does not also fire and toggle the row.
            return true;
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PendingEventHelper.PendingEventObject item = mAdapter.getItem(position);
            // Row 0 works as a select-all toggle: if it is unchecked every row gets checked, and
            // if it is checked every row is cleared; other rows flip one at a time.
            if (position > 0) {
                item.checked = !item.checked;
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.checkAll(!item.checked);
            }
        }
    };

    private View.OnClickListener mDeclineClickListener = v -> popBackStack();

    private View.OnClickListener mAcceptClickListener = v -> {
        List<GatewayEventObject> eventList = new ArrayList<>();
        List<PendingEventHelper.PendingEventObject> updateList = new ArrayList<>();

        // аккумулируем элементы по принадлежности
        for (PendingEventHelper.PendingEventObject obj : mAdapter.getCheckedItems()) {
            // A row with an event object goes to the event list; every other row is passed as a
            // whole PendingEventObject in the update list.
            if (obj.eventObject != null) {
                eventList.add(obj.eventObject);
            } else {
                updateList.add(obj);
            }
        }

        // Both lists are built only from checked rows, so with nothing checked the helper receives
        // two empty lists.
        PendingEventHelper.removePending(eventList, updateList, mRealm);
    };
}
