/*
 * One property-list screen serves every text-to-speech mode. mMode, set in newInstance, picks
 * which Preferences getter supplies the stored ids in getItems and which setter receives the
 * checked ids in onAccept. mModeName is a string resource used to build the title, with animal
 * info states (modes below 8) getting an extra animal info prefix. The mode must be one of the
 * constants declared here, matching the literals used by the animal info and parameters screens.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.util.Preferences;

import java.util.List;

/**
 * The getter and setter switches must list the same modes, or a list would show one preference but
 * save into another (or nowhere).
 */
public class TTSPropertySettingsFragment extends AbstractPropertiesSettings {

    /**
     * Assigned only by newInstance and not kept in fragment arguments; an instance built any other
     * way has mode 0, which is the calf list.
     */
    private int mMode;
    /**
     * A string resource id; 0 here would make getString fail when the title is set.
     */
    private int mModeName;

    public static AbstractFragment newInstance(int mode, int subTitle) {
        TTSPropertySettingsFragment fragment = new TTSPropertySettingsFragment();
        fragment.mMode = mode;
        fragment.mModeName = subTitle;
        return fragment;
    }

    /**
     * Values 0 to 7 are animal info states and 8 to 16 are event modes. The literals used by the
     * calling screens must equal these values.
     */
    public static final int ANIMAL_INFO_CALF = 0;
    public static final int ANIMAL_INFO_HEIFER = 1;
    public static final int ANIMAL_INFO_CULLED = 2;
    public static final int ANIMAL_INFO_DRY = 3;
    public static final int ANIMAL_INFO_PREGNANT = 4;
    public static final int ANIMAL_INFO_FRESH = 5;
    public static final int ANIMAL_INFO_BRED = 6;
    public static final int ANIMAL_INFO_OPEN = 7;
    public static final int DRY_OFF_MODE = 8;
    public static final int HEALTH_MODE = 9;
    public static final int INSEMINATION_MODE = 10;
    public static final int PREG_CHECK_MODE = 11;
    public static final int HEAT_MODE = 12;
    public static final int SORT_MODE = 13;
    public static final int GROUP_CHANGE_MODE = 14;
    public static final int INVENTORY_MODE = 15;
    public static final int NOTES_MODE = 16;


    @Override
    protected Long[] getItems() {
        // Each mode reads its own stored id array, so two modes never share a list.
        switch (mMode) {
            case ANIMAL_INFO_CALF:
                return Preferences.getTTSAnimalInfoCalf();
            case ANIMAL_INFO_HEIFER:
                return Preferences.getTTSAnimalInfoHeifer();
            case ANIMAL_INFO_CULLED:
                return Preferences.getTTSAnimalInfoCulled();
            case ANIMAL_INFO_DRY:
                return Preferences.getTTSAnimalInfoDry();
            case ANIMAL_INFO_PREGNANT:
                return Preferences.getTTSAnimalInfoPregnant();
            case ANIMAL_INFO_FRESH:
                return Preferences.getTTSAnimalInfoFresh();
            case ANIMAL_INFO_BRED:
                return Preferences.getTTSAnimalInfoBred();
            case ANIMAL_INFO_OPEN:
                return Preferences.getTTSAnimalInfoOpen();
            case DRY_OFF_MODE:
                return Preferences.getTTSDryOffMode();
            case HEALTH_MODE:
                return Preferences.getTTSHealthMode();
            case INSEMINATION_MODE:
                return Preferences.getTTSInseminationMode();
            case PREG_CHECK_MODE:
                return Preferences.getTTSPregCheckMode();
            case HEAT_MODE:
                return Preferences.getTTSHeatMode();
            case SORT_MODE:
                return Preferences.getTTSSortAnimalMode();
            case GROUP_CHANGE_MODE:
                return Preferences.getTTSGroupChangeMode();
            case INVENTORY_MODE:
                return Preferences.getTTSInventoryMode();
            case NOTES_MODE:
                return Preferences.getTTSNotesMode();
        }
        // A mode outside 0 to 16 yields null, and the base class then gets no items.
        return null;
    }

    @Override
    protected void onAccept(List<Long> checked) {
        switch (mMode) {
            case ANIMAL_INFO_CALF:
                Preferences.setTTSAnimalInfoCalf(checked);
                break;
            case ANIMAL_INFO_HEIFER:
                Preferences.setTTSAnimalInfoHeifer(checked);
                break;
            case ANIMAL_INFO_CULLED:
                Preferences.setTTSAnimalInfoCulled(checked);
                break;
            case ANIMAL_INFO_DRY:
                Preferences.setTTSAnimalInfoDry(checked);
                break;
            case ANIMAL_INFO_PREGNANT:
                Preferences.setTTSAnimalInfoPregnant(checked);
                break;
            case ANIMAL_INFO_FRESH:
                Preferences.setTTSAnimalInfoFresh(checked);
                break;
            case ANIMAL_INFO_BRED:
                Preferences.setTTSAnimalInfoBred(checked);
                break;
            case ANIMAL_INFO_OPEN:
                Preferences.setTTSAnimalInfoOpen(checked);
                break;
            case DRY_OFF_MODE:
                Preferences.setTTSDryOffMode(checked);
                break;
            case HEALTH_MODE:
                Preferences.setTTSHealthMode(checked);
                break;
            case INSEMINATION_MODE:
                Preferences.setTTSInseminationMode(checked);
                break;
            case PREG_CHECK_MODE:
                Preferences.setTTSPregCheckMode(checked);
                break;
            case HEAT_MODE:
                Preferences.setTTSHeatMode(checked);
                break;
            case SORT_MODE:
                Preferences.setTTSSortAnimalMode(checked);
                break;
            case GROUP_CHANGE_MODE:
                Preferences.setTTSGroupChangeMode(checked);
                break;
            case INVENTORY_MODE:
                Preferences.setTTSInventoryMode(checked);
                break;
            case NOTES_MODE:
                Preferences.setTTSNotesMode(checked);
                break;
        }
    }

    /**
     * For example, mode 12 with subtitle heat_mode fills tts with the heat label, while mode 5
     * with subtitle fresh fills tts_2 with the animal info label and then the fresh label.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Modes below 8 are animal info states and get the animal info prefix in the title
        setTitle(mMode >= 8 ? getString(R.string.tts, getString(mModeName)) : getString(R.string.tts_2, getString(R.string.animal_info_fragment), getString(mModeName)));
    }


}
