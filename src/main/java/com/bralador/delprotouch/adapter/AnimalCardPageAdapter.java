/*
 * Supplies the pages of an animal's card to a view pager. The constructor asks
 * Tabs.valuesWithoutCurrentAction for an ordered tab list, and getItem turns the entry at each
 * position into a fragment. The list depends on three things: whether a current-action fragment
 * was given, whether the animal's reproduction status is "Calf", and which farm modules
 * FarmConfiguration reports. For Hebrew the list is reversed once at construction, so getItem,
 * getTabItem and getTabPosition all work in the reversed order. The Events fragment is kept so its
 * filter listener can be handed out later.
 */
package com.bralador.delprotouch.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AnimalActionsFragment;
import com.bralador.delprotouch.fragment.AnimalCardBcsFragment;
import com.bralador.delprotouch.fragment.AnimalCardEventsFragment;
import com.bralador.delprotouch.fragment.AnimalCardFeedingFragment;
import com.bralador.delprotouch.fragment.AnimalCardFragment;
import com.bralador.delprotouch.fragment.AnimalCardGeneralFragment;
import com.bralador.delprotouch.fragment.AnimalCardMilkingFragment;
import com.bralador.delprotouch.fragment.AnimalCardOngointTreatmentFragment;
import com.bralador.delprotouch.fragment.AnimalCardSortFragment;
import com.bralador.delprotouch.fragment.AnimalCardStatusFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.util.FarmConfiguration;
import com.bralador.delprotouch.util.LocaleUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimalCardPageAdapter extends FragmentPagerAdapter {

    /**
     * Index is the pager position and size is the page count; it is only assigned in the
     * constructor.
     */
    private List<Tabs> mItems;

    private AnimalObject mAnimal;
    private Fragment mCurrentActionFragment;
    private Realm mRealm;

    private Context mContext;

    /**
     * Set only when getItem builds the Events page, so getEventFilterListener returns null before
     * that.
     */
    private AnimalCardEventsFragment mAnimalCardEventsFragment;

    public AnimalCardPageAdapter(FragmentManager fm, Context context, AnimalObject animalObject, Realm realm, Fragment currentActionFragment, boolean hasCurrentAction) {
        super(fm);

        mContext = context;

        mAnimal = animalObject;
        mRealm = realm;

        mCurrentActionFragment = currentActionFragment;

        // CurrentAction enters the list only when a current-action fragment was given, so getItem
        // never returns a null fragment for that tab. The constructor's hasCurrentAction flag is
        // passed on as isWithInfo. The reproduction status must be non-null, since equals is
        // called on it.
        if (mCurrentActionFragment == null) {
            mItems = Tabs.valuesWithoutCurrentAction(mRealm, false, mAnimal.realmGet$reproductionStatus().equals("Calf"), hasCurrentAction);
        } else {
            mItems = Tabs.valuesWithoutCurrentAction(mRealm, true, mAnimal.realmGet$reproductionStatus().equals("Calf"), hasCurrentAction);
        }
        // "iw" is the legacy ISO code for Hebrew; reversing puts the first tab at the far end for
        // right-to-left reading.
        if (LocaleUtil.getCurrentLocale(context).getLanguage().equals("iw")) {
            Collections.reverse(mItems);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // The switch covers all ten Tabs values. Each one builds a new fragment except
        // CurrentAction, which reuses the constructor's fragment.
        switch (mItems.get(position)) {
            case CurrentAction: {
                fragment = mCurrentActionFragment;
                break;
            }
            case Info: {
                fragment = AnimalCardGeneralFragment.newInstance(mAnimal);
                break;
            }
            case Events: {
                // Overwritten whenever the pager asks for this page, so the listener comes from
                // the most recently built Events fragment.
                mAnimalCardEventsFragment = AnimalCardEventsFragment.newInstance(mAnimal, mRealm);
                fragment = mAnimalCardEventsFragment;
                break;
            }
            case Milking: {
                fragment = AnimalCardMilkingFragment.newInstance(mAnimal);
                break;
            }
            case Feeding: {
                fragment = AnimalCardFeedingFragment.newInstance(mAnimal);
                break;
            }
            case Status: {
                fragment = AnimalCardStatusFragment.newInstance(mAnimal);
                break;
            }
            case BCS: {
                fragment = AnimalCardBcsFragment.newInstance(mAnimal);
                break;
            }
            case Sort: {
                fragment = AnimalCardSortFragment.newInstance(mAnimal);
                break;
            }
            case OngoingTreatments: {
                fragment = AnimalCardOngointTreatmentFragment.newInstance(mAnimal);
                break;
            }
            case AddEvent: {
                fragment = AnimalActionsFragment.newInstance(null, mAnimal);
                break;
            }
        }

        return fragment;
    }

    public Tabs getTabItem(int position) {
        return mItems.get(position);
    }

    /**
     * Position of the Info tab in mItems, or -1 when the list has no Info tab.
     */
    public int getInfoTabPosition() {
        int position;

        position = getTabPosition(Tabs.Info);

        return position;
    }

    /**
     * Identity search over the possibly reversed list. Returns -1 when the tab was left out, for
     * example Milking for a calf.
     */
    public int getTabPosition(Tabs target) {

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) == target) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public AnimalCardFragment.EventFilterListener getEventFilterListener() {
        return mAnimalCardEventsFragment == null ? null : mAnimalCardEventsFragment.getEventFilterListener();
    }

    /**
     * Each tab pairs a title string resource with an icon drawable; CurrentAction, Info and
     * AddEvent carry 0 as their icon id.
     */
    public enum Tabs {
        CurrentAction(R.string.current_action_tab, 0),
        Info(R.string.info_tab_name, 0),
        Events(R.string.event_tab_name, R.drawable.button_event_list),
        Milking(R.string.milking_tab, R.drawable.button_milking),
        Feeding(R.string.feeding_tab, R.drawable.button_animal_feeding),
        Status(R.string.status_tab, R.drawable.button_animal_status),
        OngoingTreatments(R.string.ongoing_treatments_tab, R.drawable.button_animal_ongoing),
        BCS(R.string.bcs_tab, R.drawable.button_bcs),
        Sort(R.string.sort_tab, R.drawable.button_sort),
        AddEvent(R.string.add_event_tab, 0);

        private int nameId;
        private int iconId;

        Tabs(int nameId, int iconId) {
            this.nameId = nameId;
            this.iconId = iconId;
        }

        public int getNameId() {
            return nameId;
        }

        public int getIconId() {
            return iconId;
        }

        /**
         * Order is the leading tab or tabs, Events, then the module-dependent tabs, then AddEvent.
         * Example: both flags true, not a calf, with feeding, VMS and BCS, gives CurrentAction,
         * Info, Events, Milking, Feeding, OngoingTreatments, BCS, AddEvent.
         */
        public static List<Tabs> valuesWithoutCurrentAction(Realm realm, boolean hasCurrentAction, boolean isCalf, boolean isWithInfo) {
            List<Tabs> tabList = new ArrayList<>();

            // Both tabs lead only when both flags are true. With hasCurrentAction alone,
            // CurrentAction replaces Info, and getInfoTabPosition then returns -1.
            if (isWithInfo && hasCurrentAction) {
                tabList.add(CurrentAction);
                tabList.add(Info);
            } else {
                tabList.add(hasCurrentAction ? CurrentAction : Info);
            }

            tabList.add(Events);

            if (!isCalf) {
                tabList.add(Milking);
            }

            if (FarmConfiguration.checkIfFeeding(realm)) {
                tabList.add(Feeding);
            }

            // VMS farms get OngoingTreatments plus optional BCS, but no Status or Sort. Other
            // farms add Status, OngoingTreatments, BCS and Sort, and calves keep only
            // OngoingTreatments.
            if (FarmConfiguration.checkIfVMS(realm)) {
                tabList.add(OngoingTreatments);

                if (FarmConfiguration.checkBCSModule(realm) && !isCalf) {
                    tabList.add(BCS);
                }
            } else {
                if (!isCalf) {
                    tabList.add(Status);
                }

                tabList.add(OngoingTreatments);

                if (!isCalf) {
                    if (FarmConfiguration.checkBCSModule(realm)) {
                        tabList.add(BCS);
                    }

                    tabList.add(Sort);
                }
            }

            tabList.add(AddEvent);
            return tabList;
        }

        /**
         * Same module rules, without CurrentAction, Info or AddEvent, but on VMS farms Feeding
         * comes after OngoingTreatments. Example: a non-calf on a non-VMS farm with feeding and
         * BCS gives Events, Milking, Feeding, Status, OngoingTreatments, BCS, Sort.
         */
        public static List<Tabs> valuesForDialog(Realm realm, boolean isCalf) {
            List<Tabs> tabList = new ArrayList<>();

            tabList.add(Events);

            if (!isCalf) {
                tabList.add(Milking);
            }

            if (FarmConfiguration.checkIfVMS(realm)) {
                tabList.add(OngoingTreatments);
            }

            if (FarmConfiguration.checkIfFeeding(realm)) {
                tabList.add(Feeding);
            }

            // checkIfVMS is asked a second time. If both answers match, OngoingTreatments is added
            // once, in this branch or the one above.
            if (!FarmConfiguration.checkIfVMS(realm)) {
                if (!isCalf) {
                    tabList.add(Status);
                }

                tabList.add(OngoingTreatments);

                if (!isCalf) {
                    if (FarmConfiguration.checkBCSModule(realm)) {
                        tabList.add(BCS);
                    }

                    tabList.add(Sort);
                }
            } else {
                if (FarmConfiguration.checkBCSModule(realm) && !isCalf) {
                    tabList.add(BCS);
                }
            }

            return tabList;
        }
    }
}
