/*
 * Supplies the pages of a pager that holds calving notes, the full animal list and the selected
 * animals. Both animal-list pages share one local batch list, looked up for the reproduction
 * attention type. Created fragments are kept in fields so that refreshList can update the
 * refreshed page along with the counters and right button of the other pages.
 */
package com.bralador.delprotouch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.BatchListProvider;
import com.bralador.delprotouch.fragment.AnimalListCardFragment;
import com.bralador.delprotouch.fragment.CalvingNotesFragment;
import com.bralador.delprotouch.model.BatchListObject;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AnimalListCardAdapter extends FragmentPagerAdapter {

    private AnimalListCardFragment mAllAnimalFragment, mSelectedAnimalFragment;
    private CalvingNotesFragment mCalvingNotesFragment;
    /**
     * Page order follows the enum (CalvingNotes, AllAnimal, SelectedAnimal), and inverse reverses
     * it in place.
     */
    private List<AnimalListCard> mItems = Arrays.asList(AnimalListCard.values());
    private BatchListObject mLocalList;
    private ReproductionAttentionType mReproductionAttentionType;

    public AnimalListCardAdapter(FragmentManager fm, Realm realm, ReproductionAttentionType type, boolean inverse) {
        super(fm);

        BatchListProvider provider = new BatchListProvider(realm);
        // With no attention type the list is looked up under the name of ListType.AllAnimals;
        // otherwise under the type's own name.
        mLocalList = provider.getLocalList(type == null ? ListType.AllAnimals.name() : type.name());
        mReproductionAttentionType = type;

        if (inverse) {
            Collections.reverse(mItems);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Each created fragment is also stored in its field; the fields stay null until the pager has
     * asked for that page.
     */
    @Override
    public Fragment getItem(int position) {
        switch (mItems.get(position)) {
            case CalvingNotes:
                return mCalvingNotesFragment = CalvingNotesFragment.newInstance();
            case SelectedAnimal:
                return mSelectedAnimalFragment = AnimalListCardFragment.newInstance(true, mLocalList, mReproductionAttentionType);
            case AllAnimal:
                return mAllAnimalFragment = AnimalListCardFragment.newInstance(false, mLocalList, mReproductionAttentionType);
            default:
                return null;
        }
    }

    public AnimalListCard getCardItem(int position) {
        return mItems.get(position);
    }

    public void refreshList(int position) {
        refreshList(mItems.get(position));
    }

    /**
     * The CalvingNotes and SelectedAnimal branches use the stored fragments without null checks,
     * so those pages and the all-animal page must already exist; the AllAnimal branch checks only
     * the selected-animal fragment.
     */
    public void refreshList(AnimalListCard animalCard) {
        switch (animalCard) {
            case CalvingNotes:
                mCalvingNotesFragment.refreshList();
                // The all-animal page's right button is hidden in every case except a refresh of
                // the selected-animal page.
                mAllAnimalFragment.hideRightBtn(true);
                break;
            case SelectedAnimal:
                mSelectedAnimalFragment.refreshList();
                mAllAnimalFragment.fillAnimalCounter();
                mSelectedAnimalFragment.fillAnimalCounter();
                mAllAnimalFragment.hideRightBtn(false);
                break;
            case AllAnimal:
                mAllAnimalFragment.refreshList();
                mAllAnimalFragment.fillAnimalCounter();
                if (mSelectedAnimalFragment != null) {
                    mSelectedAnimalFragment.fillAnimalCounter();
                }
                mAllAnimalFragment.hideRightBtn(true);
                break;
        }
    }

    /**
     * Does nothing until the all-animal page has been created.
     */
    public void recreateAnimalList() {
        if (mAllAnimalFragment != null) {
            mAllAnimalFragment.recreateList();
        }
    }

    /**
     * Pages of the pager, each with the string resource used for its title.
     */
    public enum AnimalListCard {
        CalvingNotes(R.string.calving_notes),
        AllAnimal(R.string.animal_list_fragment),
        SelectedAnimal(R.string.my_list);

        private int resId;

        AnimalListCard(int pResId) {
            resId = pResId;
        }

        public int getResId() {
            return resId;
        }
    }
}
