/*
 * Hosts a swipeable set of animal list cards from AnimalListCardAdapter, with a dot indicator that
 * follows the current page. Changing pages updates the indicator and title and refreshes that
 * card's list, and the tracked position decides in onStart whether the right-hand button shows. An
 * optional attention type is passed to the card adapter and sets the title of the all-animals
 * card. Pressing back sets a flag that backToMain reads to reopen the attention reports dialog,
 * whose choice opens a fresh instance for the picked type.
 */
package com.bralador.delprotouch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.AnimalListCardAdapter;
import com.bralador.delprotouch.dialog.AttentionReportsDialog;
import com.bralador.delprotouch.model.enums.ReproductionAttentionType;
import com.bralador.delprotouch.util.LocaleUtil;
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

public class AnimalListFragment extends AbstractFragment implements BackToMainListener {
    private DotIndicator mDotIndicator;
    private ViewPager mViewPager;
    /**
     * Set only by onBackButtonPress; backToMain acts only when it is true.
     */
    private boolean mBackPressed;
    private ReproductionAttentionType mReproductionAttentionType;
    private AnimalListCardAdapter mAnimalListCardAdapter;
    /**
     * Drives right-button visibility in onStart; updated only by onPageSelected.
     */
    private int mCurrentPosition = 0;

    public static Fragment newInstance(ReproductionAttentionType rat) {
        final AnimalListFragment fragment = new AnimalListFragment();
        fragment.mReproductionAttentionType = rat;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_animal_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager because the cards are nested fragments; the last
        // argument is true when the current locale language is "iw", Java's legacy code for
        // Hebrew.
        mAnimalListCardAdapter = new AnimalListCardAdapter(getChildFragmentManager(), mRealm, mReproductionAttentionType,
                LocaleUtil.getCurrentLocale(getContext()).getLanguage().equals("iw"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideKeyboardFrom();
        mDotIndicator = (DotIndicator) view.findViewById(R.id.fragment_animal_list_card_dots);
        mDotIndicator.setNumberOfItems(mAnimalListCardAdapter.getCount());
        mViewPager = (ViewPager) view.findViewById(R.id.fragment_animal_list_card_container);
        mViewPager.setAdapter(mAnimalListCardAdapter);
        // Starts on the second card and moves the indicator there without animation.
        mViewPager.setCurrentItem(1);
        mDotIndicator.setSelectedItem(1, false);
        mViewPager.addOnPageChangeListener(new  ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDotIndicator.setSelectedItem(position, true);
                // The all-animals card shows the attention type as its title when one is set;
                // every other card uses its own title.
                if (mAnimalListCardAdapter.getCardItem(position) == AnimalListCardAdapter.AnimalListCard.AllAnimal &&
                        mReproductionAttentionType != null) {
                    setTitle(mReproductionAttentionType.getResId());
                } else {
                    setTitle(mAnimalListCardAdapter.getCardItem(position).getResId());
                }
                // Refreshes the card each time it becomes visible, so changes made on other cards
                // show up.
                mAnimalListCardAdapter.refreshList(position);
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (mReproductionAttentionType != null) {
            setTitle(mReproductionAttentionType.getResId());
        } else {
            setTitle(AnimalListCardAdapter.AnimalListCard.AllAnimal.getResId());
        }
        hideRightBtn(true);
    }

    public void recreateAllAnimalsList() {
        if (mAnimalListCardAdapter != null)
            mAnimalListCardAdapter.recreateAnimalList();
    }

    @Override
    public void onBackButtonPress() {
        mBackPressed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimalListCardAdapter.AnimalListCard animalListCard = mAnimalListCardAdapter.getCardItem(mCurrentPosition);
        // The right-hand button is hidden on the calving notes and all-animals cards and shown on
        // all others.
        if (animalListCard == AnimalListCardAdapter.AnimalListCard.CalvingNotes ||
                animalListCard == AnimalListCardAdapter.AnimalListCard.AllAnimal) {
            hideRightBtn(true);
        } else {
            hideRightBtn(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restartHeader();
    }

    @Override
    public void backToMain(MainFragment mainFragment) {
        // Only after a back press on an attention list: the dialog offers attention types again
        // and a pick opens a new list through the main fragment.
        if (mBackPressed && mReproductionAttentionType != null) {
            AttentionReportsDialog.newInstance((id, object, view) ->
                    mainFragment.changeFragment(AnimalListFragment
                            .newInstance((ReproductionAttentionType) object)))
                    .show(mainFragment.getFragmentManager(), null);
        }
    }
}
