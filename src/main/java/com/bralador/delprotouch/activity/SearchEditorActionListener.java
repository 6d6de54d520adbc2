/*
 * Runs an exact-match animal search when the keyboard's Done action is pressed in the drawer
 * search field, and hands the result list to MainActivity.openSearchingAnimal.
 */
package com.bralador.delprotouch.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bralador.delprotouch.dataprovider.AnimalProvider;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final MainActivity activity;

    SearchEditorActionListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; any other action returns false so the default
        // editor handling still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The query text is read at the moment Done is pressed, and the lookup uses the
            // activity's Realm instance.
            new AnimalProvider(activity.mRealm).getAnimalEqual(activity::openSearchingAnimal, activity.mSearch.getText().toString());
            return true;
        } else {
            return false;
        }
    }
}
