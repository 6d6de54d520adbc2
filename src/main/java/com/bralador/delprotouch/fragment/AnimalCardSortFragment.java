/*
 * Shows the animal's sort setting on a card tab. onViewCreated looks up the animal's milk setting
 * by its GUID, then the sort setting keyed by that milk setting's key, and passes the result to
 * showSort. showSort swaps the hint for the value rows and fills in area, sort-once, pending and
 * last-updated. onResume fills the shared header with this animal. mAnimal must be set through
 * newInstance before the view is created, because onViewCreated reads it without a check.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dataprovider.SortAnimalProvider;
import com.bralador.delprotouch.dataprovider.SortAreaProvider;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.SortAnimalObject;
import com.bralador.delprotouch.model.SortAreaObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.HeaderUtils;

/**
 * Sort tab: the sort setting found through the animal's milk setting, with its sort area.
 */
public class AnimalCardSortFragment extends AbstractFragment {
    /**
     * Set only by newInstance.
     */
    private AnimalObject mAnimal;

    public static AbstractFragment newInstance(AnimalObject animal) {
        AnimalCardSortFragment fragment = new AnimalCardSortFragment();
        fragment.mAnimal = animal;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card_sort, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sort lookup sits inside the milk-setting callback because it needs milkSetting.key.
        // When no milk setting is found, showSort is never called and the hint stays as inflated.
        new AnimalMilkSettingProvider(mRealm).getSettingsForAnimal(milkSetting -> {
            if (milkSetting != null) {
                new SortAnimalProvider(mRealm).getSortForAnimalMilk(sortAnimal -> showSort(view, sortAnimal), milkSetting.key);
            }
        }, mAnimal.getObjectGuid());
    }

    /**
     * Without a sort setting only the hint is shown. An area number of -1 means no area.
     */
    private void showSort(View view, SortAnimalObject sortAnimal) {
        // Returning before the visibility swap leaves the hint visible and the value rows as
        // inflated.
        if (sortAnimal == null) {
            return;
        }
        view.findViewById(R.id.fragment_animal_card_sort_hint).setVisibility(View.GONE);
        view.findViewById(R.id.fragment_animal_card_sort_values).setVisibility(View.VISIBLE);

        // Only area numbers of 0 or more are looked up. For example, number 3 with a stored area
        // shows that area's text, and number 3 with no stored area shows "3". A null or negative
        // number leaves the text empty.
        String area = "";
        if (sortAnimal.sortAreaNumber != null && sortAnimal.sortAreaNumber >= 0) {
            SortAreaObject sortArea = new SortAreaProvider(mRealm).getSortArea(sortAnimal.sortAreaNumber);
            area = sortArea == null ? String.valueOf(sortAnimal.sortAreaNumber) : sortArea.toString();
        }
        ((TextView) view.findViewById(R.id.fragment_animal_card_sort_area)).setText(area);
        ((TextView) view.findViewById(R.id.fragment_animal_card_sort_once)).setText(
                sortAnimal.sortOnce != null && sortAnimal.sortOnce ? R.string.yes : R.string.no);
        ((TextView) view.findViewById(R.id.fragment_animal_card_sort_pending)).setText(sortAnimal.pending ? R.string.yes : R.string.no);
        ((TextView) view.findViewById(R.id.fragment_animal_card_sort_last_updated)).setText(sortAnimal.lastUpdatedTime == null ? ""
                : DateParser.formatToDateWithTime(DateParser.parseToDateTime(sortAnimal.lastUpdatedTime)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to a Handler created on the main thread, so the header is filled after onResume
        // returns, on a later pass of the message queue. The null check skips the fill when no
        // animal was given.
        new Handler().post(() -> {
            if (mAnimal != null)
                HeaderUtils.fillHeader(this, mAnimal);
        });
    }
}
