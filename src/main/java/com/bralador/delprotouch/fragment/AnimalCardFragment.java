/*
 * Shows one animal as a swipeable set of tabs supplied by AnimalCardPageAdapter, with a dot
 * indicator, a header, a bottom bar and an event-type filter button. The static factories set
 * fields directly. onCreate then builds the adapter and speaks a spoken summary chosen by
 * reproduction status, and onViewCreated wires swipe gestures, page titles, buttons and the
 * starting tab. A horizontal swipe on the header or toolbar replaces this fragment with a new card
 * for the next or previous animal in the list, keeping the current tab. Event filter choices live
 * in static state shared by all cards, cached per reproduction status, and are pushed to the
 * adapter's filter listener when the filter dialog is accepted.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.AnimalCardPageAdapter;
import com.bralador.delprotouch.adapter.SelectableFilterAdapter;
import com.bralador.delprotouch.dialog.AnimalTabsDialog;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.dialog.SelectableFilterDialog;
import com.bralador.delprotouch.dialog.SelectableFilterWrapper;
import com.bralador.delprotouch.fragment.workermode.DryOffModeFragment;
import com.bralador.delprotouch.fragment.workermode.HealthModeFragment;
import com.bralador.delprotouch.fragment.workermode.InseminationModeFragment;
import com.bralador.delprotouch.fragment.workermode.PregCheckModeFragment;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.enums.EventTypes;
import com.bralador.delprotouch.model.enums.ListType;
import com.bralador.delprotouch.speech.SpeechUtils;
import com.bralador.delprotouch.sync.AnimalFullSyncHandler;
import com.bralador.delprotouch.ui.GridItemClickListener;
import com.bralador.delprotouch.util.HeaderUtils;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.Preferences;
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnimalCardFragment extends AbstractFragment {
    /**
     * Filter lists cached by reproduction status, or by "toBeCulled" for animals marked to be
     * culled. Because it is static, a later card for an animal with the same key reuses the same
     * list object, so choices made on one card carry over.
     */
    private static final HashMap<String, List<SelectableFilterWrapper<EventTypes>>> mEventsFilterMap = new HashMap<>();
    /**
     * Header view that receives the swipe listener; kept so onDestroy can replace that listener.
     */
    View headerAnimal;
    // base animal to display
    private AnimalObject mAnimal;
    private DotIndicator mDotIndicator;
    private ViewPager mViewPager;
    /**
     * -1 means no starting tab was requested. The tab-type factory passes 0 here, but
     * mStarterTabType overrides it in onViewCreated.
     */
    private int mStarterTabIndex = -1;
    /**
     * When set, onViewCreated turns it into a pager index, falling back to the Info tab if the
     * adapter has no such tab.
     */
    private AnimalCardPageAdapter.Tabs mStarterTabType = null;
    /**
     * Non-null while the card is opened from a worker mode: the bottom bar is hidden, the title
     * names the mode and back presses are forwarded to it.
     */
    private AbstractFragment mCurrentActionFragment;

    private ImageView mFilterBtn;
    /**
     * Animals that swipes cycle through. Position is found with indexOf, so the current animal is
     * located by equals on this list.
     */
    private List<AnimalObject> mAnimalsList;

    private View mBottomBar;

    private AnimalTabsDialog mAnimalTabsDialog;
    private AnimalCardPageAdapter mAnimalCardPageAdapter;

    private boolean mShowAnimalInfo;
    private ListType mListType;
    /**
     * Not read here except to forward it to the next card and to the full sync.
     */
    private boolean mSelectedAnimalList;

    // ===========================================================
    // Public methods
    // ===========================================================

    public static AnimalCardFragment newInstance(AnimalObject selectedAnimal, AbstractFragment currentActionFragment,
                                                 ListType listType, boolean showAnimalInfo) {
        // A one-element list means swipes never change animal: the next index is (0 + 1) % 1 = 0,
        // the same object, so switchToNextAnimal does nothing.
        List<AnimalObject> list = new ArrayList<>();
        list.add(selectedAnimal);
        AnimalCardFragment fragment = newInstance(selectedAnimal, currentActionFragment, list, listType);
        fragment.mShowAnimalInfo = showAnimalInfo;
        return fragment;
    }

    public static AnimalCardFragment newInstance(AnimalObject selectedAnimal, AbstractFragment currentActionFragment,
                                                 ListType listType) {
        List<AnimalObject> list = new ArrayList<>();
        list.add(selectedAnimal);
        return newInstance(selectedAnimal, currentActionFragment, list, listType);
    }

    public static AnimalCardFragment newInstance(AnimalObject selectedAnimal, AbstractFragment currentActionFragment,
                                                 List<AnimalObject> selectedAnimalsList, ListType listType) {
        // -1 leaves the pager on its default page, or on the last page for the "iw" locale.
        return newInstance(selectedAnimal, currentActionFragment, selectedAnimalsList, -1, false, listType);
    }

    public static AnimalCardFragment newInstance(AnimalObject selectedAnimal, AbstractFragment currentActionFragment,
                                                 List<AnimalObject> selectedAnimalsList, AnimalCardPageAdapter.Tabs starterTabType,
                                                 boolean selectedAnimalList, ListType listType) {
        // Index 0 is only a placeholder; the tab type set below decides the real starting page.
        AnimalCardFragment fragment = newInstance(selectedAnimal, currentActionFragment, selectedAnimalsList, 0, selectedAnimalList, listType);
        fragment.mStarterTabType = starterTabType;
        return fragment;
    }

    public static AnimalCardFragment newInstance(AnimalObject selectedAnimal,
                                                 AbstractFragment currentActionFragment,
                                                 List<AnimalObject> selectedAnimalsList,
                                                 int starterTabIndex, boolean selectedAnimalList, ListType listType) {
        // State is kept in fields, not an arguments bundle. A card recreated through the no-arg
        // constructor has a null mAnimal, and onCreate handles that by popping itself off the back
        // stack.
        AnimalCardFragment fragment = new AnimalCardFragment();

        fragment.mAnimal = selectedAnimal;
        fragment.mCurrentActionFragment = currentActionFragment;
        fragment.mStarterTabIndex = starterTabIndex;
        fragment.mAnimalsList = selectedAnimalsList;
        fragment.mSelectedAnimalList = selectedAnimalList;
        fragment.mListType = listType;

        return fragment;
    }

    // ===========================================================
    // Hooks, overrides and callbacks
    // ===========================================================
    //holds the filter info
    static List<SelectableFilterWrapper<EventTypes>> mEventsFilter = new ArrayList<>();

    /**
     * Collects the checked types of the current shared filter in list order. It returns an empty
     * list if none are checked or if mEventsFilter is still the initial empty list.
     */
    public static List<EventTypes> getEventTypesToShow() {
        List<EventTypes> ret = new ArrayList<>();
        for (SelectableFilterWrapper<EventTypes> filter : mEventsFilter) {
            if (filter.checked) {
                ret.add(filter.type);
            }
        }
        return ret;
    }


    /**
     * The key is the reproduction status, overridden by "toBeCulled". For example, two "Pregnant"
     * animals get the same cached list object. With a null key the cache is never read, so each
     * such animal gets a new list with one wrapper per EventTypes value.
     */
    private static List<SelectableFilterWrapper<EventTypes>> getEventFilterForAnimal(AnimalObject animalObject) {
        List<SelectableFilterWrapper<EventTypes>> typesList;

        String key = animalObject.realmGet$reproductionStatus();
        if (animalObject.realmGet$toBeCulled())
            key = "toBeCulled";

        if (key != null && mEventsFilterMap.get(key) != null)
            return mEventsFilterMap.get(key);

        typesList = new ArrayList<>();
        for (EventTypes vals : EventTypes.values()) {
            typesList.add(new SelectableFilterWrapper<>(vals));
        }
        mEventsFilterMap.put(key, typesList);
        return typesList;
    }

    public void setAnimal(AnimalObject currentAnimal) {
        mAnimal = currentAnimal;
    }

    @Override
    public void onBackButtonPress() {
        // The worker-mode fragment sees the back press before the default handling.
        if (mCurrentActionFragment != null) {
            mCurrentActionFragment.onBackButtonPress();
        }
        super.onBackButtonPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an animal nothing can be shown; returning here skips building the adapter, which
        // onViewCreated then creates as a fallback.
        if (mAnimal == null) {
            this.popBackStack();
            return;
        }

        // The field points at the cached list rather than a copy, so changes made through
        // mEventsFilter are stored in mEventsFilterMap.
        mEventsFilter = getEventFilterForAnimal(mAnimal);

        mAnimalCardPageAdapter = new AnimalCardPageAdapter(
                getChildFragmentManager(), getContext(), mAnimal, mRealm, mCurrentActionFragment, mShowAnimalInfo);

        // A null status gets no speech, but the adapter has already been built above.
        String reproductionStatus = mAnimal.realmGet$reproductionStatus();
        if (reproductionStatus == null) {
            return;
        }
        // Each known status speaks its own template from Preferences, filled with this animal. Any
        // other status is silent, and the to-be-culled flag plays no part here.
        switch (reproductionStatus) {
            case "Fresh":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoFresh(), mAnimal);
                break;
            case "Calf":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoCalf(), mAnimal);
                break;
            case "Open":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoOpen(), mAnimal);
                break;
            case "Heifer":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoHeifer(), mAnimal);
                break;
            case "Bred":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoBred(), mAnimal);
                break;
            case "Pregnant":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoPregnant(), mAnimal);
                break;
            case "Dry":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoDry(), mAnimal);
                break;
            case "Culled":
                SpeechUtils.getInstance(getContext(), null).speak(Preferences.getTTSAnimalInfoCulled(), mAnimal);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerAnimal = view.findViewById(R.id.header_animal);
        // A swipe must cover at least 10% of the screen width: on a 1080 px wide screen that is
        // 108 px.
        swipeDetection = new View.OnTouchListener() {
            final float swipeMinLenght = getResources().getDisplayMetrics().widthPixels * .1f;
            float downX = -1, upX = -1;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The toolbar belongs to the activity, so gestures are acted on only while an
                // AnimalCardFragment fills the main content frame.
                if(getFragmentManager().findFragmentById(R.id.content_main_frame) instanceof AnimalCardFragment) {
                    // Returning true for ACTION_DOWN keeps the gesture coming to this listener, so
                    // the matching UP or CANCEL arrives and can be measured.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        upX = event.getX();
                        float deltaX = upX - downX;
                        // downX of -1 means no DOWN was recorded. Example: down at 800 and up at
                        // 600 gives deltaX -200; on a 1080 px screen that passes 108, and because
                        // it is negative (a leftward swipe) the next animal opens.
                        if (downX != -1 && Math.abs(deltaX) >= swipeMinLenght) {
                            if (deltaX < 0)
                                switchToNextAnimal();
                            else
                                switchToPreviousAnimal();
                        }
                        // Resetting prevents a later stray UP from pairing with this gesture's
                        // DOWN.
                        downX = -1;//reset value
                        return false;
                    }
                }
                return false;
            }
        };
        headerAnimal.setOnTouchListener(swipeDetection);
        ((MainActivity) getActivity()).getToolbar().setOnTouchListener(swipeDetection);
        this.hideKeyboardFrom();
        // Covers the case where onCreate returned before creating the adapter.
        if (mAnimalCardPageAdapter == null) {
            mAnimalCardPageAdapter = new AnimalCardPageAdapter(getChildFragmentManager(), getContext(), mAnimal, mRealm, mCurrentActionFragment, mShowAnimalInfo);
        }
        mDotIndicator = view.findViewById(R.id.fragment_animal_card_dots);
        mBottomBar = view.findViewById(R.id.bottom_bar_animal);

        // One dot per tab the adapter exposes.
        mDotIndicator.setNumberOfItems(mAnimalCardPageAdapter.getCount());
        mViewPager = view.findViewById(R.id.fragment_animal_card_container);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The filter button appears only on the Events tab, and its selected look is
                // recomputed each time that tab is shown.
                if (mAnimalCardPageAdapter.getTabItem(position) == AnimalCardPageAdapter.Tabs.Events) {
                    mFilterBtn.setVisibility(View.VISIBLE);
                    setFilterBtnSelected();
                } else {
                    mFilterBtn.setVisibility(View.GONE);
                }
                mDotIndicator.setSelectedItem(position, true);
                // Each tab sets its own toolbar title. The CurrentAction tab uses the worker
                // mode's name instead.
                switch (mAnimalCardPageAdapter.getTabItem(position)) {
                    case Info:
                        setTitle(R.string.animal_info_fragment);
                        break;
                    case Events:
                        setTitle(R.string.animal_events_fragment);
                        break;
                    case Milking:
                        setTitle(R.string.animal_milking_fragment);
                        break;
                    case Feeding:
                        setTitle(R.string.animal_feeding_fragment);
                        break;
                    case Status:
                        setTitle(R.string.animal_status_fragment);
                        break;
                    case Sort:
                        setTitle(R.string.animal_sort_fragment);
                        break;
                    case BCS:
                        setTitle(R.string.animal_bcs_fragment);
                        break;
                    case CurrentAction:
                        setCurrentActionTitle();
                        break;
                    case AddEvent:
                        setTitle(R.string.animal_actions);
                        break;
                    case OngoingTreatments:
                        setTitle(R.string.ongoing_treatments_tab);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        view.findViewById(R.id.bottom_bar_animal_add).setOnClickListener(mAddEventBtnListener);
        view.findViewById(R.id.bottom_bar_animal_subtabs).setOnClickListener(mSubTabsBtnListener);
        view.findViewById(R.id.bottom_bar_animal_info).setOnClickListener(mInfoTabBtnListener);
        view.findViewById(R.id.bottom_bar_animal_refresh).setOnClickListener(mRefreshBtnListener);
        mFilterBtn = view.findViewById(R.id.header_filter);
        mFilterBtn.setOnClickListener(mFilterBtnListener);
        // mFilterBtn is assigned above this point because the page listener reads it as soon as
        // the starting page is selected below.
        this.mViewPager.setAdapter(mAnimalCardPageAdapter);


        // In worker mode the bottom bar is hidden, so the dots' bottom margin is set to 10 pixels
        // to sit lower. Otherwise the first title is the Info title, since setting the adapter
        // alone does not trigger onPageSelected.
        if (mCurrentActionFragment != null) {
            setCurrentActionTitle();

            mBottomBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams dotIndicatorLayoutParams = (RelativeLayout.LayoutParams) mDotIndicator.getLayoutParams();
            dotIndicatorLayoutParams.bottomMargin = 10;
            mDotIndicator.setLayoutParams(dotIndicatorLayoutParams);
        } else {
            setTitle(R.string.animal_info_fragment);

            mBottomBar.setVisibility(View.VISIBLE);
        }
        // A starting tab type takes priority over any index; getTabPosition returns -1 when this
        // adapter lacks that tab.
        if (mStarterTabType != null) {
            mStarterTabIndex = mAnimalCardPageAdapter.getTabPosition(mStarterTabType);
            if (mStarterTabIndex == -1) {
                mStarterTabIndex = mAnimalCardPageAdapter.getTabPosition(AnimalCardPageAdapter.Tabs.Info);
            }
        }
        // With no starting tab and the "iw" language code, the pager opens on its last page
        // instead of the first.
        if (mStarterTabIndex >= 0) {
            mViewPager.setCurrentItem(mStarterTabIndex, true);
        } else if (LocaleUtil.getCurrentLocale(getContext()).getLanguage().equals("iw")) {
            mViewPager.setCurrentItem(this.mAnimalCardPageAdapter.getCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fill the header
        if (mAnimal != null) {
            // The header is refilled on every resume, so it reflects the animal after returning
            // from other screens.
            HeaderUtils.fillHeader(this, mAnimal);
        }
    }

    @Override
    public void onDestroy() {
        // The toolbar outlives this fragment, so both listeners are swapped for a no-op that stops
        // touches from reaching this destroyed card.
        swipeDetection = (view, motionEvent) -> false;
        if(headerAnimal != null)
            headerAnimal.setOnTouchListener(swipeDetection);
        if(((MainActivity) getActivity()).getToolbar() != null) {
            ((MainActivity) getActivity()).getToolbar().setOnTouchListener(swipeDetection);
        }

        super.onDestroy();
    }

    /**
     * Compares by reference. The new card keeps the list, the worker mode and the current tab, and
     * replaces this one while popping it, so swiping does not build up the back stack.
     */
    public void switchToAnimal(AnimalObject animalObject) {
        if (animalObject != mAnimal) {
            AnimalCardFragment animalCardFragment = AnimalCardFragment.newInstance(animalObject,
                    mCurrentActionFragment,
                    mAnimalsList,
                    mAnimalCardPageAdapter.getTabItem(mViewPager.getCurrentItem()), mSelectedAnimalList, mListType);
            changeFragmentAndPopPrevious(animalCardFragment);
        }
    }

    public void switchToNextAnimal() {
        // Wraps forward: in a list of 3 at index 2, (2 + 1) % 3 = 0 returns to the first animal.
        // If mAnimal is not in the list, indexOf gives -1 and the first animal is chosen. The list
        // must not be empty.
        AnimalObject animalObject = mAnimalsList.get((mAnimalsList.indexOf(mAnimal) + 1) % mAnimalsList.size());
        if (animalObject != mAnimal) {
            AnimalCardFragment animalCardFragment = AnimalCardFragment.newInstance(animalObject,
                    mCurrentActionFragment,
                    mAnimalsList,
                    mAnimalCardPageAdapter.getTabItem(mViewPager.getCurrentItem()), mSelectedAnimalList, mListType);
            changeFragmentAndPopPrevious(animalCardFragment);
        }
    }

    public void switchToPreviousAnimal() {
        // Wraps backward: from index 0 the index becomes -1 and is moved to the last position. An
        // animal missing from the list gives -2, which also picks the last animal.
        int index = mAnimalsList.indexOf(mAnimal) - 1;
        if (index < 0)
            index = mAnimalsList.size() - 1;
        AnimalObject animalObject = mAnimalsList.get(index);
        if (animalObject != mAnimal) {
            AnimalCardFragment animalCardFragment = AnimalCardFragment.newInstance(animalObject,
                    mCurrentActionFragment,
                    mAnimalsList,
                    mAnimalCardPageAdapter.getTabItem(mViewPager.getCurrentItem()), mSelectedAnimalList, mListType);
            changeFragmentAndPopPrevious(animalCardFragment);
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        // Header colouring from fillHeader is undone whenever the card leaves the screen.
        HeaderUtils.restartHeaderColor(this);
    }

    // ===========================================================
    //  Private methods
    // ===========================================================

    private void setCurrentActionTitle() {
        // A worker-mode fragment of any other type leaves the title unchanged.
        if (mCurrentActionFragment instanceof PregCheckModeFragment) {
            setTitle(R.string.pregnancy_check_mode);
        } else if (mCurrentActionFragment instanceof InseminationModeFragment) {
            setTitle(R.string.insemination_mode);
        } else if (mCurrentActionFragment instanceof DryOffModeFragment) {
            setTitle(R.string.dry_off_mode);
        } else if (mCurrentActionFragment instanceof HealthModeFragment) {
            setTitle(R.string.health_mode);
        }
    }

    /**
     * The button is marked selected when the filter hides anything, meaning some type other than
     * AllReproductionEvents is unchecked. While AllReproductionEvents is checked, the six
     * reproduction types are ignored. Example: All checked and Heat unchecked, with everything
     * else checked, leaves the button unselected.
     */
    final void setFilterBtnSelected() {
        boolean allRepEvSelected = false;
        boolean SelectedFound = false;

        for (SelectableFilterWrapper<EventTypes> item : mEventsFilter) {
            if (item.type == EventTypes.AllReproductionEvents) {
                allRepEvSelected = item.checked;
                break;
            }
        }

        for (SelectableFilterWrapper<EventTypes> item : mEventsFilter) {
            if (allRepEvSelected && (item.type == EventTypes.Heat || item.type == EventTypes.Insemination
                    || item.type == EventTypes.PregnancyCheck || item.type == EventTypes.DryOff || item.type == EventTypes.Calving || item.type == EventTypes.Abortion)) {
                continue;
            }
            if (item.type != EventTypes.AllReproductionEvents && !item.checked) {
                SelectedFound = true;
                break;

            }
        }
        mFilterBtn.setSelected(SelectedFound);
    }
    /**
     * Set in onViewCreated and replaced by a no-op in onDestroy; the same instance is shared by
     * the header and the toolbar.
     */
    View.OnTouchListener swipeDetection;

    private View.OnClickListener mFilterBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog edits the wrappers in mEventsFilter, which is the cached list for this
            // animal's status.
            SelectableFilterDialog.newInstance(listView -> listView.setAdapter(new SelectableFilterAdapter<>(mEventsFilter,
                    new SelectableFilterAdapter.OnItemCheckListener<EventTypes>() {
                        @Override
                        public void onItemCheck(SelectableFilterWrapper<EventTypes> item, CheckBox checkBox, List<SelectableFilterWrapper<EventTypes>> selectedItems) {
                            // Checking or unchecking AllReproductionEvents copies its state to
                            // Heat, Insemination, PregnancyCheck, DryOff, Calving and Abortion.
                            // Toggling any of those six in either direction unchecks the All
                            // entry.
                            if (item.type == EventTypes.AllReproductionEvents) {
                                for (SelectableFilterWrapper<EventTypes> filterWrapper : selectedItems) {
                                    if (filterWrapper.type == EventTypes.Heat
                                            || filterWrapper.type == EventTypes.Insemination
                                            || filterWrapper.type == EventTypes.PregnancyCheck
                                            || filterWrapper.type == EventTypes.DryOff
                                            || filterWrapper.type == EventTypes.Calving
                                            || filterWrapper.type == EventTypes.Abortion) {
                                        filterWrapper.checked = checkBox.isChecked();
                                    }
                                }
                            } else if (item.type == EventTypes.Heat
                                    || item.type == EventTypes.Insemination
                                    || item.type == EventTypes.PregnancyCheck
                                    || item.type == EventTypes.DryOff
                                    || item.type == EventTypes.Calving
                                    || item.type == EventTypes.Abortion) {
                                for (SelectableFilterWrapper<EventTypes> filterWrapper : selectedItems) {
                                    if (filterWrapper.type == EventTypes.AllReproductionEvents) {
                                        filterWrapper.checked = false;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAccept(List<SelectableFilterWrapper<EventTypes>> selectedItems, List<EventTypes> items) {
                            // Replaces the shared list's contents with the accepted wrappers,
                            // refreshes the button state, and sends the checked types to the
                            // adapter's listener so the Events tab can reload.
                            mEventsFilter.clear();
                            mEventsFilter.addAll(selectedItems);
                            setFilterBtnSelected();
                            mAnimalCardPageAdapter.getEventFilterListener().onFilter(getEventTypesToShow());
                        }
                    }))).show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mAddEventBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewPager.setCurrentItem(mAnimalCardPageAdapter.getTabPosition(AnimalCardPageAdapter.Tabs.AddEvent), true);
        }
    };

    private GridItemClickListener mOnSubTabsClickListener = new GridItemClickListener() {
        @Override
        public void onItemClick(int pos, @NotNull Object tabObject, @NonNull View v) {
            if (tabObject instanceof AnimalCardPageAdapter.Tabs) {

                AnimalCardPageAdapter.Tabs clickedTab = (AnimalCardPageAdapter.Tabs) tabObject;
                // A negative index means the adapter lacks that tab, so the page stays put; the
                // dialog is dismissed in either case.
                int index = mAnimalCardPageAdapter.getTabPosition(clickedTab);
                if (index >= 0) {
                    mViewPager.setCurrentItem(index, true);
                }

                if (mAnimalTabsDialog != null && mAnimalTabsDialog.isVisible()) {
                    mAnimalTabsDialog.dismiss();
                }
            }
        }
    };

    private View.OnClickListener mSubTabsBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new dialog is made on each click. The field keeps it so the sub-tab click handler
            // can dismiss it.
            mAnimalTabsDialog = AnimalTabsDialog.newInstance(mAnimal);
            mAnimalTabsDialog.setTabBtnListener(mOnSubTabsClickListener);
            mAnimalTabsDialog.show(getFragmentManager(), null);
        }
    };

    private View.OnClickListener mInfoTabBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewPager.setCurrentItem(mAnimalCardPageAdapter.getInfoTabPosition(), true);
        }
    };


    private View.OnClickListener mRefreshBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After confirmation, a full sync starts for this animal's GUID and receives the
            // current page index, the list flag and the list type.
            ConfirmationDialog.newInstance(R.string.do_you_want_to_do_this, new ConfirmationDialog.ConfirmationDialogListener() {
                @Override
                public void onAccept() {
                    AnimalFullSyncHandler.getInstance().startSync(((MainActivity) getActivity()), mAnimal.getAnimalGuid(), mViewPager.getCurrentItem(), mSelectedAnimalList, mListType);
                }

                @Override
                public void onDecline() {
                }
            }).show(getFragmentManager(), null);
        }
    };

    /**
     * Callback the adapter supplies through getEventFilterListener; it receives only the checked
     * event types.
     */
    public interface EventFilterListener {
        void onFilter(List<EventTypes> filterList);
    }
}
