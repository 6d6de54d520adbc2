/*
 * Binds the draggable property list to the animal info filter for one mode. The current ids come
 * from the stored filter and the defaults from ObjectListFilter, and accepted ids are written back
 * for the same mode.
 */
package com.bralador.delprotouch.fragment.settings;

import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.util.ObjectListFilter;
import com.bralador.delprotouch.util.Preferences;

import java.util.List;

/**
 * Animal info properties settings fragment.
 */
public class AnimalInfoPropertySettingsFragment extends AbstractPropertiesSettings {

    /**
     * Set only by newInstance, and used for every read and write, so it must be set before the
     * view is created.
     */
    private int mMode;

    public static AbstractFragment newInstance(int mode) {
        AnimalInfoPropertySettingsFragment fragment = new AnimalInfoPropertySettingsFragment();
        fragment.mMode = mode;
        return fragment;
    }

    @Override
    protected Long[] getItems() {
        return Preferences.getAnimalInfoFilter(mMode).arrayFilter;
    }

    @Override
    protected Long[] getDefaultItems() {
        return ObjectListFilter.getDefaultFilter(mMode);
    }

    @Override
    protected void onAccept(List<Long> items) {
        Preferences.setAnimalInfoFilter(items, mMode);
    }
}
